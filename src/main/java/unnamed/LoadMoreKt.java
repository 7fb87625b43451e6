/*
 * Adds paging ("load more") to a RecyclerView through one QuickAdapterHelper held in a static
 * field. bindLoadMore must run first: it builds the helper around the content adapter with a
 * trailing load-state footer, stores it, and installs the helper's adapter on the list.
 * updateLoadState and setLoadIdle then drive that footer. Called before binding, they throw,
 * because getHelper rejects an unset field. Binding another list replaces the helper, so only the
 * list bound last is controlled.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.QuickAdapterHelper;
import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.hjq.toast.Toaster;

import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreKt {

    public static QuickAdapterHelper helper;

    public static final void bindLoadMore(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull RecyclerView rlv, @NonNull final HelperLoad mHelperLoad) {
        Intrinsics.checkNotNullParameter(adapter, "contentAdapter");
        Intrinsics.checkNotNullParameter(rlv, "rlv");
        Intrinsics.checkNotNullParameter(mHelperLoad, "mHelperLoad");
        // Loads triggered by scrolling go to the caller's callback. Loading is never vetoed, and a
        // failed retry only shows a toast.
        QuickAdapterHelper quickHelper = new QuickAdapterHelper.Builder(adapter).setTrailingLoadStateAdapter(new TrailingLoadStateAdapter.OnTrailingListener() {
            @Override
            public void onLoad() {
                mHelperLoad.onLoadMore();
            }

            @Override
            public boolean isAllowLoading() {
                return true;
            }

            @Override
            public void onFailRetry() {
                Toaster.show("加载失败，请重新加载");
            }
        }).build();
        setHelper(quickHelper);
        TrailingLoadStateAdapter<?> loadMore = getHelper().getTrailingLoadStateAdapter();
        if (loadMore != null) {
            // Asks the footer to start loading when 2 items remain before the end.
            loadMore.setPreloadSize(2);
        }
        // Sets the helper's adapter rather than the content adapter, so the footer is part of the
        // list.
        rlv.setAdapter(getHelper().getAdapter());
    }

    /**
     * When size is below count, e.g. 7 against 10, the footer becomes NotLoading with the end
     * reached. With 10 against 10 it stays open for another load.
     */
    public static final void updateLoadState(int size, int count) {
        TrailingLoadStateAdapter<?> loadMore = getHelper().getTrailingLoadStateAdapter();
        if (loadMore != null) {
            // Turns off load more when the items don't fill the screen, so a short first page
            // doesn't trigger a load by itself.
            loadMore.checkDisableLoadMoreIfNotFullPage();
        }
        if (size < count) {
            getHelper().setTrailingLoadState(new LoadState.NotLoading(true));
        } else {
            getHelper().setTrailingLoadState(new LoadState.NotLoading(false));
        }
    }

    @NonNull
    public static final QuickAdapterHelper getHelper() {
        QuickAdapterHelper result = helper;
        if (result != null) {
            return result;
        }
        // Throws for a helper that was never set, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("helper");
        return null;
    }

    public static final void setLoadIdle() {
        // Resets the footer to the None state.
        getHelper().setTrailingLoadState(LoadState.None.INSTANCE);
    }

    public static final void setHelper(@NonNull QuickAdapterHelper newHelper) {
        Intrinsics.checkNotNullParameter(newHelper, "<set-?>");
        helper = newHelper;
    }
}
