/*
 * Shares a link card with a downloaded thumbnail to Weibo. Construction installs the Weibo SDK
 * with an AuthInfo and registers a WbShareHandler bound to the first Activity. getInstance
 * rebuilds and re-registers that handler whenever a different context is passed. The share method
 * starts an ImageDownloader and returns at once. The message is built and sent later on the UI
 * thread, and doResultIntent forwards the share outcome to a callback.
 */
package com.zenvotec.sharesdk.factory.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.zenvotec.sharesdk.extras.ImageDownloader;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

public class WeiboShareManager {

    private static WeiboShareManager weiboShareManager;

    private Context context;

    private WbShareHandler shareHandler;

    /**
     * The latest context is kept. It must be an Activity, because it is cast for the share handler
     * and the callbacks cast it again.
     */
    public static WeiboShareManager getInstance(Context context){
        if (weiboShareManager == null){
            synchronized (WeiboShareManager.class){
                weiboShareManager = new WeiboShareManager(context);
            }
        } else if (weiboShareManager.context != context){
            weiboShareManager.context = context;
            weiboShareManager.shareHandler = new WbShareHandler((Activity)context);
            weiboShareManager.shareHandler.registerApp();
        }
        return weiboShareManager;
    }

    private WeiboShareManager(Context context){
        this.context=context;
        // The SDK install uses the given context directly and happens only here, so the key,
        // redirect URL and scope are fixed by the first call.
        AuthInfo authInfo = new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "all");
        WbSdk.install(context,authInfo);
        shareHandler = new WbShareHandler((Activity)context);
        shareHandler.registerApp();
    }


    /**
     * 微博分享 图文链接
     * @param appName 分享来源 任意字符
     * @param title 标题
     * @param description 描述
     * @param shareUrl 分享落地的链接，影响LOGO 点击后的跳转地址
     * @param imgUrl 分享的图片地址
     */
    public WeiboShareManager shareTeletextMessageToWeibo(final String appName, final String title, final String description,String imgUrl, final String shareUrl) {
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
                    @Override
                    public void run() {
                        if(result){
                            byte[] imageData = (byte[]) content;
                            WeiboMultiMessage multiMessage = new WeiboMultiMessage();
                            WebpageObject webpageObject = new WebpageObject();
                            webpageObject.title = title;
                            webpageObject.description = description;
                            webpageObject.setThumbImage(BitmapFactory.decodeByteArray(imageData, 0, imageData.length));
                            webpageObject.actionUrl = shareUrl;
                            // appName becomes the default post text rather than a source label.
                            webpageObject.defaultText = appName;
                            multiMessage.mediaObject = webpageObject;
                            shareHandler.shareMessage(multiMessage, true);
                        }else{
                            Toast.makeText(context.getApplicationContext(),"获取分享资源异常",Toast.LENGTH_SHORT).show();
                            ((Activity)context).finish();
                        }
                    }
                });
            }
        }).start();


        // Returns before the image arrives, so the caller cannot tell from here whether the share
        // was sent.
        return this;
    }



    public WeiboShareManager doResultIntent(Intent data,WbShareCallback callback){
        if(shareHandler!=null){
            shareHandler.doResultIntent(data,callback);
        }
        return this;
    }
}
