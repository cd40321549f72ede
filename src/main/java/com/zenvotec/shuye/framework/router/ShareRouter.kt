/*
 * Builds share requests and hands them to WXEntryActivity through Router.forward with the same
 * forwarding arguments in every case. Each entry point fills a Bundle with isShowShareUI set to
 * true and a Parcelable ShareContent under the key shareContent, so the receiving activity must
 * read those two keys. The methods differ only in the ShareContent fields: fixed app text, a
 * message that embeds the referral code, or a title, description and link supplied by the caller
 * with an optional image.
 */
package com.zenvotec.shuye.framework.router

import android.app.Activity
import android.os.Bundle
import com.zenvotec.framework.app.router.Router
import com.zenvotec.sharesdk.share.ShareContent
import com.zenvotec.shuye.R
import com.zenvotec.shuye.wxapi.WXEntryActivity

object ShareRouter {
    @JvmStatic
    fun shareApp(activity: Activity) {
        val bundle = Bundle()
        bundle.putBoolean("isShowShareUI", true) //  true：弹出分享界面
        bundle.putParcelable("shareContent", ShareContent("乐学课堂", "乐学课堂APP下载",
                activity.getString(R.string.app_introduce),
                "http://api.eduapp.example/html/images/logo.png", null, "http://api.eduapp.example/html/download.html"))
        Router.forward(activity, WXEntryActivity::class.java, false, bundle, 0, null, 0, R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    @JvmStatic
    fun shareAppWithReferralCode(activity: Activity, referralCode: String) {
        val bundle = Bundle()
        bundle.putBoolean("isShowShareUI", true) //  true：弹出分享界面
        bundle.putParcelable("shareContent", ShareContent(activity.getString(R.string.app_name),
                "赶快来下载注册#乐学课堂APP#吧!",
                "这是我的邀请码【$referralCode】，注册时输入！谢谢！",
                "http://api.eduapp.example/html/images/logo.png", null, "http://api.eduapp.example/html/download.html"))
        Router.forward(activity, WXEntryActivity::class.java, false, bundle, 0, null, 0, R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    /**
     * 微信分享网页
     */
    @JvmStatic
    @JvmOverloads
    fun shareWebPage(activity: Activity, title: String, description: String, shareUrl: String, imgPath: String? = null) {
        val bundle = Bundle()
        bundle.putBoolean("isShowShareUI", true) //  true：弹出分享界面
        // imgPath fills the fifth ShareContent slot, which the other two methods leave null.
        // Because imgPath defaults to null, @JvmOverloads also gives Java callers a four-argument
        // overload.
        bundle.putParcelable("shareContent", ShareContent("乐学课堂APP下载", title, description, "http://api.eduapp.example/html/images/logo.png", imgPath, shareUrl))
        Router.forward(activity, WXEntryActivity::class.java, false, bundle, 0, null, 0, R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }
}
