/*
 * Forwards a system-message response straight to the listener's success handler without checking
 * any status code. On a request error it reports failure to the listener and writes a log line
 * under the tag "imss".
 */
package unnamed;

import com.app.apackage.bean.SystemMeassBean;
import com.app.apackage.utils.MyLog;

public final class SystemMessageCallback extends ResponseCallback<SystemMeassBean> {
    public final hj2<SystemMeassBean> listener;

    public SystemMessageCallback(hj2<SystemMeassBean> listener, SystemMeassBean result)
    {
        super(result);
        this.listener = listener;
    }

    @Override
    public void onResponse(SystemMeassBean result)
    {
        cu2.p(result, "result");
        this.listener.onHttpSuccess(result);
    }

    @Override
    public void onError(ApiError error, String msg) {
        this.listener.onHttpFail();
        MyLog.j("imss", "sb");

    }
}
