// Stand-in for the QQ SDK's com.tencent.tauth.Tencent. QQ sharing is not rebuilt: each share is
// logged and answered at once with an error saying that the QQ app is absent.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        absent("shareToQQ", params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        absent("shareToQzone", params, listener);
    }

    /** Shares are answered at once, so no result comes back through an activity. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private void absent(String request, Bundle params, IUiListener listener) {
        Log.i("Tencent", request + " for app " + appId + ": " + params);
        listener.onError(new UiError(-1, "The QQ app is not installed", request));
    }
}
