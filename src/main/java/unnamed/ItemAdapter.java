/*
 * Serves one list of items to both a RecyclerView and an AdapterView through the ListAdapter
 * interface, inflating every row from a single layout resource. The adapter keeps its own copy of
 * the items. Filling rows with data is left to an optional OnBindListener, and the click listeners
 * are handed to each new ItemViewHolder. getView reuses the holder stored in a recycled view's
 * tag, so both paths run through onCreateViewHolder and onBindViewHolder. A row fades in only when
 * it is shown at a position above the highest one animated so far.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ItemAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> implements ListAdapter {

 /**
  * Highest position that has faded in. The starting value -1 lets position 0 animate first, and
  * setItems and replaceItemsAt reset it so that new contents fade in again.
  */
 public int lastAnimatedPosition = -1;
 public boolean animationEnabled = true;
 public final int layoutResId;
 public Context context;
 public AdapterView.OnItemClickListener itemClickListener;
 public AdapterView.OnItemLongClickListener itemLongClickListener;
 public final List<T> items;
 /**
  * When this is 0, getItemViewType reports each position as its own type; any other value is
  * returned for every position.
  */
 public int viewType;
 public OnBindListener bindListener;

 /**
  * Holds the observers registered through the ListAdapter interface. These are separate from
  * RecyclerView's observers, so notifyDataSetChanged does not reach them; refreshData or
  * invalidateData must be called instead.
  */
 public final DataSetObservable observable = new DataSetObservable();

 public ItemAdapter(Context context, Collection<T> items, @LayoutRes int layoutResId) {
  setHasStableIds(false);
  this.context = context;
  // Copies the collection, so later changes to the caller's collection do not reach the adapter.
  this.items = new ArrayList<>(items);
  this.layoutResId = layoutResId;
 }

 public ItemAdapter(Context context, @LayoutRes int layoutResId) {
  setHasStableIds(false);
  this.context = context;
  this.items = new ArrayList<>();
  this.layoutResId = layoutResId;
 }

 public void setOnBindListener(OnBindListener onBindListener) {
  this.bindListener = onBindListener;
 }

 public interface OnBindListener {

  void onBindViewHolderbh(ItemViewHolder holder, int position);
 }

 /**
  * Unlike setItems, this leaves lastAnimatedPosition as it is, so positions that have already
  * faded in do not animate again.
  */
 public ItemAdapter<T> updateItems(Collection<T> items) {
  this.items.clear();
  this.items.addAll(items);
  notifyDataSetChanged();
  return this;
 }

 @Override
 public void registerDataSetObserver(DataSetObserver observer) {
  observable.registerObserver(observer);
 }

 @Override
 public void unregisterDataSetObserver(DataSetObserver observer) {
  observable.unregisterObserver(observer);
 }

 public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
  withItemClickListener(itemClickListener);
 }

 public void setItemLongClickListener(AdapterView.OnItemLongClickListener itemLongClickListener) {
  withItemLongClickListener(itemLongClickListener);
 }

 public ItemAdapter<T> setItems(Collection<T> items) {
  this.items.clear();
  this.items.addAll(items);
  this.notifyDataSetChanged();
  this.lastAnimatedPosition = -1;
  return this;
 }

 @Override
 public int getCount() {
  return items == null ? 0 : items.size();
 }

 @Override
 public Object getItem(int position) {
  return items.get(position);
 }

 @Override
 public int getItemViewType(int position) {
  // With viewType 0, position 3 yields type 3; with viewType 2, every position yields 2.
  return viewType == 0 ? position : viewType;
 }

 @Override
 public View getView(int position, View convertView, ViewGroup parent) {
  ItemViewHolder viewHolder;
  View resultView;
  // A recycled view carries the holder that was stored in its tag when the view was first created
  // here. A new view gets its holder stored in the tag so that later reuse finds it.
  if (convertView != null) {
   viewHolder = (ItemViewHolder) convertView.getTag();
   resultView = convertView;
  } else {
   viewHolder = onCreateViewHolder(parent, getItemViewType(position));
   resultView = viewHolder.itemView;
   resultView.setTag(viewHolder);
  }

  // The holder's position is updated on both paths before binding, because a reused holder still
  // carries its old row's position.
  viewHolder.setPosition(position);
  onBindViewHolder(viewHolder, position);
  animateItem(viewHolder, position);

  return resultView;
 }

 @Override
 public int getViewTypeCount() {
  return 1;
 }

 @Override
 public boolean isEmpty() {
  return getCount() == 0;
 }

 /**
  * Replaces the entire list but reports only positions index through the new last item as changed.
  * With index 2 and five new items, positions 2, 3 and 4 are reported.
  */
 public ItemAdapter<T> replaceItemsAt(int index, Collection<T> item) {
  this.items.clear();
  this.items.addAll(item);
  this.notifyItemRangeChanged(index, this.items.size() - index);
  this.lastAnimatedPosition = -1;
  return this;
 }

 public T getItemAt(int index) {
  return this.items.get(index);
 }

 public void setAnimationEnabled(boolean enabled) {
  this.animationEnabled = enabled;
 }

 public ItemAdapter<T> removeItem(int index) {
  this.items.remove(index);
  // After the removal, index holds the item that followed, so the change notice refreshes that
  // row.
  this.notifyItemRemoved(index);
  this.notifyItemChanged(index);
  return this;
 }

 /**
  * Reaches only the ListAdapter observers, not the RecyclerView.
  */
 public void invalidateData() {
  this.observable.notifyInvalidated();
 }

 public void refreshData() {
  this.observable.notifyChanged();
 }

 /**
  * Replaces the whole list, then reports rangeSize rows removed starting at fromRange and the rows
  * from fromRange to the new end as changed. With fromRange 1, rangeSize 2 and four new items,
  * positions 1 and 2 are reported removed and positions 1 to 3 changed.
  */
 public ItemAdapter<T> replaceItemRange(int fromRange, int rangeSize, Collection<T> item) {
  this.items.clear();
  this.items.addAll(item);
  this.notifyItemRangeRemoved(fromRange, rangeSize);
  this.notifyItemRangeChanged(fromRange, items.size() - fromRange);
  return this;
 }

 public final void animateItem(ItemViewHolder holder, int position) {
  // set alpha of the current view holder to 0
  // and animate to alpha 1
  if (animationEnabled && lastAnimatedPosition < position) {
   holder.itemView.setAlpha(0.0f);
   holder.itemView.animate().alpha(1).start();
   lastAnimatedPosition = position;
  }
 }

 @Override
 public boolean isEnabled(int position) {
  return true;
 }

 @Override
 public boolean areAllItemsEnabled() {
  return true;
 }

 @Override
 public void onBindViewHolder(ItemViewHolder holder, int position) {
  // Without a bind listener, rows keep their inflated layout unchanged.
  if (bindListener != null) {
   bindListener.onBindViewHolderbh(holder, position);
  }
 }

 @Override
 public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
  // The viewType argument is ignored, since every row comes from layoutResId. The listeners passed
  // to the holder are the ones set at the time it is created.
  View view = LayoutInflater.from(parent.getContext())
   .inflate(layoutResId, parent, false);
  return new ItemViewHolder(context, view, itemClickListener, itemLongClickListener);
 }

 @Override
 public void onViewAttachedToWindow(ItemViewHolder holder) {
  super.onViewAttachedToWindow(holder);
  // RecyclerView rows animate on attach using their layout position, so one lastAnimatedPosition
  // mark governs both adapter paths.
  animateItem(holder, holder.getLayoutPosition());
 }

 @Override
 public int getItemCount() {
  return items.size();
 }

 public void setViewType(int type) {
  this.viewType = type;
 }

 public ItemAdapter<T> withItemClickListener(AdapterView.OnItemClickListener clickListener) {
  this.itemClickListener = clickListener;
  return this;
 }

 public ItemAdapter<T> withItemLongClickListener(AdapterView.OnItemLongClickListener longClickListener) {
  this.itemLongClickListener = longClickListener;
  return this;
 }
}
