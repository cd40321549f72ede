// Stand-in for the Weibo SDK's com.sina.weibo.sdk.share.WbShareHandler. Weibo sharing is not
// rebuilt: a share is logged and answered, as the Weibo app would answer, with a new intent to the
// sharing activity; doResultIntent turns it into onWbShareFail, saying that the Weibo app is absent.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private static final String ERROR = "com.sina.weibo.sdk.share.error";

    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public void registerApp() {
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        WebpageObject page = message.mediaObject;
        Log.i("WbShareHandler", "shareMessage: " + page.title + " | " + page.description + " | " + page.actionUrl + " | "
                + page.defaultText + " | " + (page.thumbImage == null ? "no thumb" : "thumb " + page.thumbImage.getWidth() + "x" + page.thumbImage.getHeight()));
        activity.startActivity(new Intent(activity, activity.getClass())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(ERROR, "The Weibo app is not installed"));
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || !intent.hasExtra(ERROR)) return;
        Log.i("WbShareHandler", intent.getStringExtra(ERROR));
        callback.onWbShareFail();
    }
}
