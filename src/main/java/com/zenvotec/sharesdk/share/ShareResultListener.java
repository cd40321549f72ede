/*
 * Turns the callbacks of the Weibo, WeChat and QQ share libraries into a single onShareResult call
 * that subclasses implement, passing the platform, an outcome and a Chinese message for the user.
 * Because the class implements all three callback interfaces, one listener object can be handed to
 * each library. Weibo callbacks and the QQ error and cancel callbacks map straight to an outcome.
 * WeChat responses and QQ completions inspect the response before choosing one.
 */
package com.zenvotec.sharesdk.share;

import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public abstract class ShareResultListener implements WbShareCallback, IWXAPIEventHandler, IUiListener {

    //WeiBo
    @Override
    public void onWbShareSuccess() { onShareResult(SharePlatform.Weibo, ShareResult.Success, "微博分享成功"); }

    @Override
    public void onWbShareCancel() { onShareResult(SharePlatform.Weibo, ShareResult.Cancel, "您已取消微博分享"); }

    @Override
    public void onWbShareFail() { onShareResult(SharePlatform.Weibo, ShareResult.Failed, "微博分享失败，请稍后重试"); }

    //WeChat
    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * Every WeChat response is reported as Wechat. Only ERR_OK counts as Success and user cancel
     * as Cancel; auth denial or any other code gives Failed.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        String msg;
        ShareResult result = ShareResult.Success;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                msg = "微信分享成功";
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                msg = "微信分享被取消";
                result = ShareResult.Cancel;
                break;

            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                msg = "微信分享失败";
                result = ShareResult.Failed;
                break;

            default:
                msg = "微信分享未知";
                result = ShareResult.Failed;
                break;
        }
        onShareResult(SharePlatform.Wechat, result, msg);
    }

    //QQ
    @Override
    public void onComplete(Object response) {
        // Succeeds only when the JSON field ret reads "0". A non-JSON response, a null response or
        // a missing ret throws, and the catch reports Failed.
        boolean flag;
        try {
            JSONObject res = new JSONObject(response.toString());
            flag = res.opt("ret").toString().equals("0");
            onShareResult(SharePlatform.QQ, flag ? ShareResult.Success : ShareResult.Failed, flag ? "QQ分享成功" : "QQ分享失败，请稍后重试");
        } catch (Exception e) {
            e.printStackTrace();
            onShareResult(SharePlatform.QQ, ShareResult.Failed, "QQ分享失败，请稍后重试");
        }
    }

    @Override
    public void onError(UiError uiError) {
        onShareResult(SharePlatform.QQ, ShareResult.Failed, "QQ分享失败，请稍后重试");
    }

    @Override
    public void onCancel() {
        onShareResult(SharePlatform.QQ, ShareResult.Cancel, "您取消了QQ分享");
    }

    /**
     * Reports the outcome of a share together with a message for the user.
     */
    protected abstract void onShareResult(SharePlatform sharePlatform, ShareResult shareResult, String errMsg);
}
