/*
 * Routes one ShareContent to the QQ, WeChat or Weibo share manager chosen by its scene field,
 * passing the matching subset of its app name, title, description and links. Each branch gets its
 * manager through getInstance(activity). A scene without a case does nothing.
 */
package com.zenvotec.sharesdk;

import android.app.Activity;

import com.zenvotec.sharesdk.factory.tencent.TencentShareManager;
import com.zenvotec.sharesdk.factory.wechat.WechatShareManager;
import com.zenvotec.sharesdk.factory.weibo.WeiboShareManager;
import com.zenvotec.sharesdk.share.ShareContent;
import com.tencent.tauth.IUiListener;

/**
* @Description:  统一分享管理类（开放）
*/
public class ShareManager {

    public static void shareTo(Activity activity, ShareContent shareContent, IUiListener iUiListener){
        switch (shareContent.scene){
            case QQ:
                // QQ and QZONE call the same method and differ only in the int argument, 2 here
                // and 1 below; only these two branches receive the IUiListener.
                TencentShareManager.getInstance(activity).shareTeletextMessageToQQ(activity, 2, shareContent.appName, shareContent.title, shareContent.description,
                        shareContent.shareUrl, shareContent.imgUrl, iUiListener);

                break;

            case QZONE:
                TencentShareManager.getInstance(activity).shareTeletextMessageToQQ(activity, 1, shareContent.appName, shareContent.title, shareContent.description,
                        shareContent.shareUrl, shareContent.imgUrl, iUiListener);

                break;

            case Wechat:
                // Wechat and WechatZone differ only in the int argument, 1 and 0; no listener is
                // passed, so iUiListener gets no callbacks for these scenes.
                WechatShareManager.getInstance(activity).shareTeletextMessageToWechat(1, shareContent.title, shareContent.description, shareContent.shareUrl, shareContent.imgUrl);

                break;

            case WechatZone:
                WechatShareManager.getInstance(activity).shareTeletextMessageToWechat(0, shareContent.title, shareContent.description, shareContent.shareUrl, shareContent.imgUrl);

                break;
            //微博平台分享
            case Weibo:
                // This method takes imgUrl before shareUrl, the reverse of the QQ and WeChat
                // calls, and takes no listener.
                WeiboShareManager.getInstance(activity).shareTeletextMessageToWeibo(shareContent.appName, shareContent.title, shareContent.description, shareContent.imgUrl, shareContent.shareUrl);
        }
    }

}
