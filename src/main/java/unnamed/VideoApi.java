/*
 * Sends video-app requests: a system message posted to an endpoint path chosen by the caller, and
 * a like flag for an item when a user id is known. Each request sends a JSON body through the
 * HttpClient builder chain. A callback then relays the reply to the listener that was supplied.
 * Instances come from Companion, which creates a new VideoApi on every call.
 */
package unnamed;

import com.app.apackage.bean.GoLike;
import com.app.apackage.bean.SystemMeassBean;
import com.hjq.toast.Toaster;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoApi {
    @bf4
    public static final Companion Companion = new Companion(null);

    @p63
    @bf4
    public final static VideoApi getInstance() {
        // Returns a new instance on each call rather than a cached one.
        return Companion.getInstance();
    }

    //postmessage:
    public void postSystemMessage(@bf4 Token context, @bf4 String mjson, @bf4 String src_api, @bf4 hj2<SystemMeassBean> mListener) {
        cu2.p(context, "context");
        cu2.p(mjson, "mjson");
        cu2.p(src_api, "src_api");
        cu2.p(mListener, "mListener");
        // src_api is appended to the base URL as it stands, so it must include its own leading
        // slash.
        RequestBuilder.Builder B = HttpClient
                .c("https://api.videoapp.example/app" + src_api)
                .j(mjson.toString()).i().k();
        B.a(new SystemMessageCallback(mListener, new SystemMeassBean(null, null,null,7,null)));

    }

    /** Sends the like flag for the given item, or asks the user to log in first. */
    public void likeVideo(@bf4 Token context, @bf4 String pingid, int zanFlag,  @bf4 hj2<GoLike> mListener) {
        cu2.p(context, "context");
        cu2.p(pingid, "pingid");
        cu2.p(mListener, "mListener");
        CharSequence userid ;
        // The like is sent only when DeviceInfo.k holds a non-empty user id. Otherwise the user is
        // asked by toast to log in, and the listener is never called.
        userid = DeviceInfo.k;
        if(userid!=null && !(userid.length()==0)) {
            JSONObject json = new JSONObject();
            try {
                json.put("pingid", pingid);
                json.put("userid", userid);
                json.put("zanflag", zanFlag);
            } catch (JSONException e) {
                // A JSON failure is rethrown unchecked, so no request is sent.
                throw new RuntimeException(e);
            }
            RequestBuilder.Builder B = HttpClient
                    .c("https://api.videoapp.example/app/video/goLike")
                    .j(json.toString()).i().k();
            B.a(new LikeCallback(mListener, new GoLike(null,null,null,7,null)));
        }
        else{
            Toaster.show((CharSequence)"请先登录！");
        }

    }


    /**
     * Factory for VideoApi. The f41 constructor ignores its argument and delegates to the
     * no-argument one.
     */
    public static final class Companion
    {
        public Companion(f41 marker) {
            this();
        }

        public Companion() {
        }

        @p63
        @bf4
        public final VideoApi getInstance() {
            return new VideoApi();
        }
    }
}
