/*
 * Sends text, image and link-card shares to WeChat chats or Moments through one shared IWXAPI
 * registered once with the application context. Text goes out at once. The image and link shares
 * first run an ImageDownloader on a background thread, then hop to the UI thread of the stored
 * Activity to build and send the request from the downloaded JPEG bytes. The stored context is
 * whatever the last getInstance call passed, and it is read only when a download finishes, so it
 * must still be a live Activity then. Failed downloads show a toast and finish that Activity.
 */
package com.zenvotec.sharesdk.factory.wechat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.zenvotec.sharesdk.extras.ImageDownloader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatShareManager {

    private static WechatShareManager wechatShareManager;

    private IWXAPI wxapi;

    private Context context;

    /**
     * The latest context is kept, exactly as given. It must be an Activity, because the image
     * share callbacks cast it and may finish it.
     */
    public static WechatShareManager getInstance(Context context){
        if (wechatShareManager == null){
            synchronized (WechatShareManager.class){
                wechatShareManager = new WechatShareManager(context);
            }
        }
        // This overwrites the context on every call, even right after construction, so later
        // callbacks use the newest caller's Activity.
        wechatShareManager.context = context;
        return wechatShareManager;
    }

    private WechatShareManager(Context context){
        this.context = context;
        // Only the application context reaches the IWXAPI, and this runs once, so later context
        // changes do not affect registration.
        wxapi = WXAPIFactory.createWXAPI(context.getApplicationContext(),"YOUR_WECHAT_APP_ID",true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 分享文字 至微信好友或朋友圈
     * @param shareWhere 0：朋友圈 其他：朋友
     * @param content 文字内容
     */
    public void shareTextToWechat(int shareWhere, String content){
        WXTextObject wxTextObject =  new WXTextObject(content);
        SendMessageToWX.Req textReq = new SendMessageToWX.Req();
        textReq.message = new WXMediaMessage(wxTextObject);
        textReq.transaction = buildTransaction("text");
        // A shareWhere of 0 picks the Moments timeline, and any other value, including negative
        // ones, picks a chat session.
        textReq.scene = shareWhere == 0 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxapi.sendReq(textReq);
    }

    /**
     * 分享 图片 至微信好友或朋友圈
     * @param shareWhere 0：朋友圈 其他：朋友
     * @param imgUrl 图片网络地址
     */
    public void shareImageToWechat(final int shareWhere, String imgUrl){
        new ImageDownloader(context, imgUrl, new ImageDownloader.OnDownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onDownloading(int progress, int max) {

            }

            @Override
            public void onCompleted(final boolean result, final Object content) {
                ((Activity)context).runOnUiThread(new Runnable() {
                    public void run() {
                        if(result){
                            byte[] imageData = (byte[]) content;
                            // The same compressed bytes serve twice: they are decoded back into a
                            // Bitmap for the image object and passed raw as the thumbnail.
                            WXImageObject wxImageObject = new WXImageObject(BitmapFactory.decodeByteArray(imageData, 0, imageData.length));
                            WXMediaMessage wxMediaMessage = new WXMediaMessage();
                            wxMediaMessage.mediaObject = wxImageObject;
                            wxMediaMessage.thumbData = imageData;
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.message = wxMediaMessage;
                            req.transaction = buildTransaction("img");
                            req.scene = shareWhere == 0 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                            wxapi.sendReq(req);
                        }else{
                            // Failure covers a non-200 response, an empty body and any exception
                            // during download or compression. The message string carried in
                            // content is not shown.
                            Toast.makeText(context.getApplicationContext(),"获取分享资源异常",Toast.LENGTH_SHORT).show();
                            ((Activity)context).finish();
                        }
                    }
                });
            }
        }).start();

    }

    /**
     * 分享图文 至微信好友或朋友圈
     * @param shareWhere 0：朋友圈 其他：朋友
     * @param title 标题
     * @param description 描述
     * @param shareUrl 分享落地的链接，影响LOGO 点击后的跳转地址
     * @param imgUrl 分享的图片地址
     */
    public void shareTeletextMessageToWechat(final int shareWhere,final String title,final String description,final String shareUrl,String imgUrl){
        new ImageDownloader(context, imgUrl, new ImageDownloader.OnDownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onDownloading(int progress, int max) {

            }

            @Override
            public void onCompleted(final boolean result, final Object content) {
                ((Activity)context).runOnUiThread(new Runnable() {
                    public void run() {
                        if(result){
                            WXWebpageObject  wxWebpageObject = new WXWebpageObject();
                            wxWebpageObject.webpageUrl =shareUrl;
                            byte[] imageData = (byte[]) content;
                            WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
                            wxMediaMessage.title=title;
                            wxMediaMessage.description=description;
                            wxMediaMessage.thumbData=imageData;
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.message = wxMediaMessage;
                            // This transaction also uses the img prefix, so both image-bearing
                            // shares tag their requests the same way.
                            req.transaction = buildTransaction("img");
                            req.scene = shareWhere == 0 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                            wxapi.sendReq(req);
                        }else{
                            Toast.makeText(context.getApplicationContext(),"获取分享资源异常",Toast.LENGTH_SHORT).show();
                            ((Activity)context).finish();
                        }
                    }
                });
            }
        }).start();
    }


    /**
     * Passes an incoming intent to the SDK, which reports to handler, and returns this so calls
     * can be chained.
     */
    public WechatShareManager doResultIntent(Intent data, IWXAPIEventHandler handler){
        if(wxapi!=null){
            wxapi.handleIntent(data,handler);
        }
        return this;
    }

    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type, so type img at time 1234 gives
        // img1234. A null type yields the bare number.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
