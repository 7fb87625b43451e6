/*
 * Supplies the load-more footer through the base TrailingLoadStateAdapter, which calls
 * getStateViewType, onCreateViewHolder and onBindViewHolder with the current LoadState. Every
 * state maps to the same view type, so one kind of holder is made from the
 * brvah_trailing_load_more layout. Each bind only changes the visibility of the holder's four
 * child views. A click on the fail view asks the base class to retry, and a click on the
 * load-complete view asks it to load more. The holder looks up the four child views once, so
 * rebinding does no lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;

import com.chad.library.adapter4.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Trailing load-more footer that shows one of four child views depending on the current
 * LoadState.
 */
public final class LoadMoreAdapter extends TrailingLoadStateAdapter<LoadMoreAdapter.LoadMoreViewHolder> {

    public LoadMoreAdapter(boolean enableInitialLoad) {
        super(enableInitialLoad);
    }

    // Bit 1 of mask means enableInitialLoad was not given and defaults to true.
    public LoadMoreAdapter(boolean enableInitialLoad, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : enableInitialLoad);
    }

    public LoadMoreAdapter() {
        // Mask 1 makes the delegated constructor ignore the false passed here, so the no-argument
        // form enables the initial load.
        this(false, 1, null);
    }

    public static final void onFailViewClick(LoadMoreAdapter adapter, View view) {
        adapter.invokeFailRetry();
    }

    /**
     * Attached to the load-complete view, not the end view, which gets no click listener.
     */
    public static final void onEndViewClick(LoadMoreAdapter adapter, View view) {
        adapter.invokeLoadMore();
    }

    @Override
    public void onBindViewHolder(@NotNull LoadMoreViewHolder holder, @NotNull LoadState loadState) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(loadState, "loadState");

        if (loadState instanceof LoadState.NotLoading) {
            // NotLoading has two looks: with pagination finished only the end view shows,
            // otherwise only the load-complete view, which is also the tap target for loading
            // more.
            if (loadState.getEndOfPaginationReached()) {
                holder.getLoadCompleteView().setVisibility(View.GONE);
                holder.getLoadingView().setVisibility(View.GONE);
                holder.getLoadFailView().setVisibility(View.GONE);
                holder.getLoadEndView().setVisibility(View.VISIBLE);
            } else {
                holder.getLoadCompleteView().setVisibility(View.VISIBLE);
                holder.getLoadingView().setVisibility(View.GONE);
                holder.getLoadFailView().setVisibility(View.GONE);
                holder.getLoadEndView().setVisibility(View.GONE);
            }
        } else if (loadState instanceof LoadState.Loading) {
            holder.getLoadCompleteView().setVisibility(View.GONE);
            holder.getLoadingView().setVisibility(View.VISIBLE);
            holder.getLoadFailView().setVisibility(View.GONE);
            holder.getLoadEndView().setVisibility(View.GONE);
        } else if (loadState instanceof LoadState.Error) {
            holder.getLoadCompleteView().setVisibility(View.GONE);
            holder.getLoadingView().setVisibility(View.GONE);
            holder.getLoadFailView().setVisibility(View.VISIBLE);
            holder.getLoadEndView().setVisibility(View.GONE);
        } else if (loadState instanceof LoadState.None) {
            holder.getLoadCompleteView().setVisibility(View.GONE);
            holder.getLoadingView().setVisibility(View.GONE);
            holder.getLoadFailView().setVisibility(View.GONE);
            holder.getLoadEndView().setVisibility(View.GONE);
        } else {
            // Any LoadState subtype not handled above throws rather than leaving stale
            // visibility.
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public int getStateViewType(@NotNull LoadState loadState) {
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        // Every state gets the same view type, so moving between states rebinds the existing
        // holder instead of creating a new one.
        return R.layout.brvah_trailing_load_more;
    }

    @NotNull
    @Override
    public LoadMoreViewHolder onCreateViewHolder(@NotNull ViewGroup parent, @NotNull LoadState loadState) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(loadState, "loadState");

        // Mask 2 makes the synthetic constructor ignore the null view and inflate the default
        // layout for parent without attaching it.
        LoadMoreViewHolder holder = new LoadMoreViewHolder(parent, null, 2, null);
        // Listeners are set once per holder here rather than in onBindViewHolder, and they capture
        // this adapter.
        holder.getLoadFailView().setOnClickListener(v -> LoadMoreAdapter.onFailViewClick(LoadMoreAdapter.this, v));
        holder.getLoadCompleteView().setOnClickListener(v -> LoadMoreAdapter.onEndViewClick(LoadMoreAdapter.this, v));

        return holder;
    }

    public static final class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final View loadCompleteView;

        @NotNull
        public final View loadingView;

        @NotNull
        public final View loadFailView;

        @NotNull
        public final View loadEndView;

        // Bit 2 of mask means no view was given, so the default layout is inflated.
        public LoadMoreViewHolder(ViewGroup parent, View view, int mask, DefaultConstructorMarker marker) {
            // For example, new LoadMoreViewHolder(parent, null, 2, null) gives 2 & 2 = 2, so the
            // layout is inflated with attachToRoot false and the given view is not used.
            this(parent,
                    (mask & 2) != 0
                    ? LayoutInflater.from(parent.getContext()).inflate(R.layout.brvah_trailing_load_more, parent, false)
                    : view);
        }

        /**
         * parent is only null-checked here; itemView is the view passed to super.
         */
        public LoadMoreViewHolder(@NotNull ViewGroup parent, @NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(view, "view");

            // Each lookup is checked at once, so a layout missing any of the four IDs fails with
            // NullPointerException while the holder is built, not later during bind.
            View completeView = itemView.findViewById(R.id.load_more_load_complete_view);
            Intrinsics.checkNotNullExpressionValue(completeView, "findViewById(...)");
            loadCompleteView = completeView;

            View loadingTmpView = itemView.findViewById(R.id.load_more_loading_view);
            Intrinsics.checkNotNullExpressionValue(loadingTmpView, "findViewById(...)");
            loadingView = loadingTmpView;

            View failView = itemView.findViewById(R.id.load_more_load_fail_view);
            Intrinsics.checkNotNullExpressionValue(failView, "findViewById(...)");
            loadFailView = failView;

            View endView = itemView.findViewById(R.id.load_more_load_end_view);
            Intrinsics.checkNotNullExpressionValue(endView, "findViewById(...)");
            loadEndView = endView;
        }

        @NotNull
        public final View getLoadCompleteView() {
            return loadCompleteView;
        }

        @NotNull
        public final View getLoadingView() {
            return loadingView;
        }

        @NotNull
        public final View getLoadFailView() {
            return loadFailView;
        }

        @NotNull
        public final View getLoadEndView() {
            return loadEndView;
        }
    }
}
