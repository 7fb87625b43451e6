package unnamed;

/** The result of one of the app's requests: the parsed answer, or that it failed. */
public interface HttpListener<T> {
    /**
     * onHttpFail takes no argument, so failure details are not passed through.
     */
    void onHttpSuccess(T result);

    void onHttpFail();
}
