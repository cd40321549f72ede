/*
 * Wraps one Tencent SDK instance to send QQ and Qzone shares. getInstance builds the single
 * manager on first use from the application context of whatever context it receives, and later
 * calls return it unchanged. Each share method packs its arguments into a Bundle under the keys
 * the SDK reads. It then hands the Bundle, with the caller's Activity and listener, to shareToQQ
 * or shareToQzone. Results come back through onActivityResult, which passes them to the SDK's
 * static handler for delivery to a listener.
 */
package com.zenvotec.sharesdk.factory.tencent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class TencentShareManager {

    private Tencent tencent;

    private static TencentShareManager tencentShareManager;

    /**
     * Only the context from the first call is used, and contexts passed later are ignored.
     */
    public static TencentShareManager getInstance(Context context){
        if (tencentShareManager == null){
            synchronized (TencentShareManager.class){
                tencentShareManager = new TencentShareManager(context);
            }
        }

        return tencentShareManager;
    }

    private TencentShareManager(Context context){
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID",context.getApplicationContext());
    }


    /**
     * 分享图文 至 QQ好友
     * @param context
     * @param appName 分享来源 任意字符
     * @param title 标题
     * @param description 描述
     * @param shareUrl 分享落地的链接，影响LOGO 点击后的跳转地址
     * @param imgUrl 分享的图片地址
     * @param listener
     */
    public void shareTeletextMessageToQQ(Activity context,int shareWhere, String appName,String title,String description,String shareUrl,String imgUrl,IUiListener listener){
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", description);
        params.putString("targetUrl", shareUrl);
        params.putString("imageUrl", imgUrl);
        params.putString("appName",appName);
        // shareWhere is passed through unchanged as the cflag value, while shareImageToQQ always
        // sends 1.
        params.putInt("cflag",shareWhere);
        tencent.shareToQQ(context,params,listener);
    }

    /**
     * 分享 图片 本地地址
     * @param context
     * @param appName 分享来源 任意字符
     * @param imgUrl 本地图片地址
     * @param listener
     */
    public void shareImageToQQ(Activity context,String appName,String imgUrl,IUiListener listener){
        Bundle params = new Bundle();
        params.putString("imageLocalUrl",imgUrl);
        params.putString("appName",appName);
        // This request uses req_type 5 with a local path key, where the image-and-text share uses
        // 1 with an image URL.
        params.putInt("req_type", 5);
        params.putInt("cflag",1);
        tencent.shareToQQ(context,params,listener);
    }

    /**
     * 分享到QQ 空间
     * @param context
     * @param title 标题
     * @param description 描述
     * @param shareUrl 分享落地的链接
     * @param imgUrls 分享的图片地址集合
     */
    public void shareToQzone(Activity context,String title,String description,String shareUrl, ArrayList<String> imgUrls,IUiListener listener){
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title",title);
        params.putString("summary",description);
        params.putString("targetUrl",shareUrl);
        // A null or empty list leaves the imageUrl key out, so the Qzone share is sent with title,
        // summary and link only.
        if(imgUrls!=null && imgUrls.size()>0){
            params.putStringArrayList("imageUrl", imgUrls);
        }
        tencent.shareToQzone(context,params,listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, IUiListener listener) {
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }


}
