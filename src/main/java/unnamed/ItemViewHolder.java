/*
 * A RecyclerView row holder that keeps a Context and reports taps and long presses to
 * AdapterView-style listeners. It passes a null AdapterView, the position last given to
 * setPosition, and getItemId(). getView and setText look up views under itemView by id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row of an ItemAdapter: finds the row's views by id and passes clicks on the row to the
 * adapter's item click listeners.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    private int position;

    public ItemViewHolder(Context context, View itemView, AdapterView.OnItemClickListener clickListener,
                          AdapterView.OnItemLongClickListener longClickListener) {
        super(itemView);
        this.context = context;
        if (clickListener != null) {
            // The lambda reads the position field at click time rather than at construction. If
            // setPosition was never called, a tap reports position 0.
            itemView.setOnClickListener(v -> clickListener.onItemClick(null, v, position, getItemId()));
        }
        if (longClickListener != null) {
            itemView.setOnLongClickListener(v -> longClickListener.onItemLongClick(null, v, position, getItemId()));
        }
    }

    /** The row's position, for rows drawn by the adapter as a ListAdapter. */
    public void setPosition(int position) {
        this.position = position;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // The cast is unchecked: the caller's expected type decides V, and a mismatch throws at
        // the call site. An id not found under itemView gives null.
        return (V) itemView.findViewById(id);
    }

    /**
     * This returns this so calls can be chained. An id with no view throws NullPointerException at
     * setText.
     */
    public ItemViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }
}
