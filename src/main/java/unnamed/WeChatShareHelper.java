/*
 * Sends share, login and merchant-transfer requests through the WeChat OpenSDK IWXAPI held by a
 * lazily created singleton; setApi must be called before any request, or sendReq is called on
 * null. Image and webpage shares render a View to a bitmap, scale a thumbnail and PNG-encode it
 * with compressToPngBytes. Text shares wrap the text directly. Every share tags its request with
 * buildTransaction and maps the scene label to a WeChat scene. Before sending, each method writes
 * an action label to the shared DeviceInfo.currentAction field, and requestTransfer also records
 * or clears DeviceInfo.outBillNo.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.app.apackage.application.MyApp;
import com.app.apackage.bean.ConfirmCollect;
import com.hjq.toast.Toaster;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class WeChatShareHelper {

    public IWXAPI api;

    public static  WeChatShareHelper instance;

    /**
     * The null check is repeated inside the class lock so that two threads racing on first use
     * create only one instance.
     */
    public static final WeChatShareHelper getInstance(){
        if( instance == null ){
            synchronized( WeChatShareHelper.class ){
                if( instance == null){
                    instance= new WeChatShareHelper();
                }
            }
        }
        return instance;
    }

    public void shareImage(View view, String sceneType){
        // The label is written before the bitmap check, so it changes even when nothing is sent.
        DeviceInfo.currentAction="分享";
        Bitmap bmp = ViewBitmapHelper.getInstance().toBitmap(view);
        if( bmp == null){
            return;
        }
        // 缩略图宽度固定，高度按宽高比计算
        float widthAim = 100f;
        // E.g. with a 750 by 1334 design size, heightAim is 100 / 750 * 1334 ≈ 177.9; the int
        // results of the two scale helpers become the thumbnail's width and height.
        float heightAim = widthAim / MyApp.designWidthPx * MyApp.designHeightPx;
        int width = TopLevelFunctionKt.scaleWidthToInt(widthAim);
        int height = TopLevelFunctionKt.scaleHeightToInt(heightAim);

        WXImageObject imgObj = new WXImageObject(bmp);
        // The thumbnail is scaled before bmp is recycled, because a recycled bitmap can no longer
        // be read.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, width, height, true);
        bmp.recycle();
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The true flag recycles the thumbnail once its PNG bytes are taken.
        msg.thumbData = compressToPngBytes(thumbBmp,true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        // Only the labels for a friend chat and for Moments pick a scene; any other label leaves
        // req.scene as the Req constructor set it.
        switch (sceneType){
            case "微信好友":
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case "朋友圈":
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
        }
        api.sendReq(req);
    }

    /**
     * Same as shareImage, except that the caller supplies the DeviceInfo.currentAction label.
     */
    public void shareImageWithLabel(String label,View view, String sceneType){
        DeviceInfo.currentAction=label;
        Bitmap bmp = ViewBitmapHelper.getInstance().toBitmap(view);
        if( bmp == null){
            return;
        }
        // 缩略图宽度固定，高度按宽高比计算
        float widthAim = 100f;
        float heightAim = widthAim / MyApp.designWidthPx * MyApp.designHeightPx;
        int width = TopLevelFunctionKt.scaleWidthToInt(widthAim);
        int height = TopLevelFunctionKt.scaleHeightToInt(heightAim);

        WXImageObject imgObj = new WXImageObject(bmp);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, width, height, true);
        bmp.recycle();
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.thumbData = compressToPngBytes(thumbBmp,true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        switch (sceneType){
            case "微信好友":
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case "朋友圈":
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
        }
        api.sendReq(req);
    }

    /**
     * Shares a link card: the URL, title and description go into a WXWebpageObject message, and
     * the rendered view only supplies the thumbnail.
     */
    public void shareWebpage(View view, String sceneType ,String Url,String title,String des){
        DeviceInfo.currentAction="分享";
        Bitmap bmp = ViewBitmapHelper.getInstance().toBitmap(view);
        if( bmp == null){
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl =Url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = des;
        // 缩略图宽度固定，高度按宽高比计算
        float widthAim = 100f;
        float heightAim = widthAim / MyApp.designWidthPx * MyApp.designHeightPx;
        int width = TopLevelFunctionKt.scaleWidthToInt(widthAim);
        int height = TopLevelFunctionKt.scaleHeightToInt(heightAim);

        Bitmap thumBmp = Bitmap.createScaledBitmap(bmp, width, height, true);
        msg.thumbData = compressToPngBytes(thumBmp,true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        switch (sceneType){
            case "微信好友":
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case "朋友圈":
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
        }
        api.sendReq(req);
    }

    /**
     * Same as shareWebpage, with a caller-supplied action label.
     */
    public void shareWebpageWithLabel(String label,View view, String sceneType ,String Url,String title,String des){
        DeviceInfo.currentAction=label;
        Bitmap bmp = ViewBitmapHelper.getInstance().toBitmap(view);
        if( bmp == null){
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl =Url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = des;
        // 缩略图宽度固定，高度按宽高比计算
        float widthAim = 100f;
        float heightAim = widthAim / MyApp.designWidthPx * MyApp.designHeightPx;
        int width = TopLevelFunctionKt.scaleWidthToInt(widthAim);
        int height = TopLevelFunctionKt.scaleHeightToInt(heightAim);

        Bitmap thumBmp = Bitmap.createScaledBitmap(bmp, width, height, true);
        msg.thumbData = compressToPngBytes(thumBmp,true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        switch (sceneType){
            case "微信好友":
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case "朋友圈":
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
        }
        api.sendReq(req);
    }

    /**
     * Sends plain text as a WXTextObject; null or empty text shows a toast and sends nothing,
     * though currentAction has already been set.
     */
    public void shareText(String sceneType,String title,String text){
        DeviceInfo.currentAction="分享";
        WXAppExtendObject appdata = new WXAppExtendObject();
        appdata.extInfo="自定义扩展信息";
        if( text == null || text.equals("") ){
            Toaster.show("分享内容不能为空");
            return;
        }
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        switch (sceneType){
            case "微信好友":
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case "朋友圈":
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
        }
        api.sendReq(req);
    }

    /**
     * Same as shareText, with a caller-supplied action label.
     */
    public void shareTextWithLabel(String label,String sceneType,String title,String text){
        DeviceInfo.currentAction=label;
        WXAppExtendObject appdata = new WXAppExtendObject();
        appdata.extInfo="自定义扩展信息";
        if( text == null || text.equals("") ){
            Toaster.show("分享内容不能为空");
            return;
        }
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        switch (sceneType){
            case "微信好友":
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case "朋友圈":
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
        }
        api.sendReq(req);
    }
    /**
     * Bitmap 转 PNG byte[]
     */
    public final byte[] compressToPngBytes(Bitmap bmp, boolean needRecycle) {
        // PNG is lossless, so the quality 100 has no effect; when needRecycle is true, the bitmap
        // is recycled after encoding and must not be used by the caller again.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        // Closing a ByteArrayOutputStream has no effect, so this catch is not expected to run.
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public final String buildTransaction(final String type) {
        // Transaction ids are the type followed by the current millisecond count, such as img plus
        // those digits; a null type gives the digits alone, and two calls in the same millisecond
        // get the same id.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    public void sendAuthRequest() {
        DeviceInfo.currentAction="授权";
        // Asks WeChat for authorization with the snsapi_userinfo scope; the fixed state string is
        // returned with the response so it can be matched.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_essc_login";
        api.sendReq(req);
    }

    public void requestTransfer(ConfirmCollect.CollectData data){
        // The transfer page needs a minimum WeChat API level; below it, only a toast asks the user
        // to upgrade.
        if( api.getWXAppSupportAPI() >= 620889344){
            DeviceInfo.currentAction="领取转账";
            WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
            req.businessType = "requestMerchantTransfer";
            try {
                // The package info is URL-encoded as UTF-8 so it stays one query parameter; UTF-8
                // is always supported, so the wrapped UnsupportedEncodingException is not
                // expected.
                String packageInfo = URLEncoder.encode(data.getPackageInfo(), StandardCharsets.UTF_8.toString());
                String query =String.format("mchId=%s&appId=%s&package=%s",
                        WeChatConfig.MCH_ID,
                        WeChatConfig.APP_ID,
                        packageInfo);

                req.query =query;
                // outBillNo is kept only when sendReq reports that the request was handed to
                // WeChat, and is reset to an empty string otherwise.
                if(api.sendReq(req)){
                    DeviceInfo.outBillNo=data.getOutBillNo();
                }else{
                    DeviceInfo.outBillNo="";
                }
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }else{
            Toaster.show("您微信版本过低，请升级微信！");
        }
    }

    public void setApi(IWXAPI api) {
        this.api = api;
    }
}
