/*
 * Shows a list of strings as images, one per row, using view binding for the row and Glide for
 * loading. onCreateViewHolder inflates a new binding through the holder's mask-based constructor.
 * onBindViewHolder loads the trimmed string into the image. For a null or empty item, it clears
 * any Glide request on that image and sets a placeholder background instead.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.apackage.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MediaAdapter extends BaseQuickAdapter<String, MediaAdapter.MediaViewHolder> {

    public static final class MediaViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        public final ItemMediaBinding binding;

        /**
         * Default-argument constructor. With mask bit 2 set, itemBinding is ignored and a new
         * binding is inflated from the parent's context without attaching it. For example, mask 2
         * with null inflates a new binding.
         */
        public MediaViewHolder(ViewGroup viewGroup, ItemMediaBinding itemBinding, int mask, DefaultConstructorMarker marker) {
            this(viewGroup, (mask & 2) != 0 ? ItemMediaBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false) : itemBinding);
        }

        @NonNull
        public final ItemMediaBinding getBinding() {
            return this.binding;
        }

        public MediaViewHolder(@NonNull ViewGroup viewGroup, @NonNull ItemMediaBinding binding) {
            // The binding's root becomes the holder's item view, so the binding must exist before
            // super runs; the mask constructor builds it in the argument.
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    public MediaAdapter() {
        // The item list starts empty.
        super();
    }

    @Override
    @NonNull
    public MediaViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(parent, "parent");
        // A null binding with mask 2 makes the default-argument constructor inflate a new row
        // binding.
        return new MediaViewHolder(parent, null, 2, null);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position, @Nullable String item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Null and empty share one path. Clearing cancels an earlier load on this reused holder,
        // so an older image does not appear in the row.
        if (item == null || item.length() == 0) {
            Glide.with(getContext()).clear(holder.getBinding().image);
            holder.getBinding().image.setBackgroundResource(R.drawable.img_select_media_files);
        } else {
            // Leading and trailing spaces are trimmed, so " a.jpg " loads "a.jpg". A string of
            // only spaces also takes this branch and loads an empty string.
            Glide.with(getContext()).load(StringsKt.trim(item).toString()).into(holder.getBinding().image);
        }
    }
}
