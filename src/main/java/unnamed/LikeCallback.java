/*
 * Handles the reply to a like request. Code 200 counts as success and the result goes to the
 * listener's success handler; any other code goes to its failure handler. The server message is
 * shown as a toast in both cases, while transport errors only report failure.
 */
package unnamed;

import com.app.apackage.bean.GoLike;
import com.hjq.toast.Toaster;

public final class LikeCallback extends ResponseCallback<GoLike> {
    public final hj2<GoLike> listener;

    public LikeCallback(hj2<GoLike> listener, GoLike result)
    {
        super(result);
        this.listener = listener;
    }

    @Override
    public void onResponse(GoLike result)
    {
        cu2.p(result, "result");
        Integer code = result.getCode();
        // A null code counts as failure instead of being unboxed into a NullPointerException.
        boolean result200 =  code != null && code == 200;
        if(!result200){
            this.listener.onHttpFail();

        }else{
            this.listener.onHttpSuccess(result);
        }

        Toaster.show((CharSequence)result.getMsg());

    }

    @Override
    public void onError(ApiError error, String msg) {
        this.listener.onHttpFail();

    }
}
