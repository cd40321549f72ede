// Stand-in for the Weibo SDK's com.sina.weibo.sdk.WbSdk. Weibo is not rebuilt: install only logs.
package com.sina.weibo.sdk;

import android.content.Context;
import android.util.Log;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    public static void install(Context context, AuthInfo authInfo) {
        Log.i("WbSdk", "install for app key " + authInfo.appKey);
    }
}
