/*
 * This is a single no-argument method, so callers can pass it as a lambda.
 */
package unnamed;

/** Asked by a list bound with LoadMoreKt.bindLoadMore for its next page. */
public interface HelperLoad {
    void onLoadMore();
}
