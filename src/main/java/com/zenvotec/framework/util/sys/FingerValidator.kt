/*
 * Checks whether fingerprint authentication is usable and runs it through
 * FingerprintManagerCompat, forwarding each system callback to an optional listener.
 * isFingerValidateEnabled reports readiness, authenticate starts listening with a held
 * CancellationSignal, and release cancels that signal. An inner callback logs each event and
 * counts failed matches in a field shared by every authentication of the same instance.
 */
package com.zenvotec.framework.util.sys

import android.annotation.TargetApi
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat
import android.support.v4.os.CancellationSignal
import android.util.Log

import com.zenvotec.framework.util.sys.view.ToastUtil

import kotlin.jvm.JvmOverloads

/**
 * 指纹验证工具
 */
@TargetApi(Build.VERSION_CODES.M)
class FingerValidator(private val context: Context) {

    private val fingerManager by lazy { FingerprintManagerCompat.from(context) }
    /**
     * Both managers are fetched on first use, so constructing the validator touches no system
     * service.
     */
    private val keyGuardManage by lazy { context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager }
    private var cancellationSignal: CancellationSignal? = null
    /**
     * Only onAuthenticationFailed increments it, and no method of this class resets it.
     */
    private var callFailedCount = 0
    var onValidateResultListener: OnFingerValidateResultListener? = null

    //1、开启手机指纹功能；
    //2、在系统设置中启用锁屏（屏幕锁定方式为无，则无法启用）；
    //3、在系统设置中至少注册一个指纹。
    fun isHardwareSupported() = fingerManager.isHardwareDetected

    fun hasEnrolledFingerprints() = fingerManager.hasEnrolledFingerprints()

    fun isKeyguardSecure() = keyGuardManage.isKeyguardSecure

    /**
     * Checks run in the order hardware, secure lock screen, enrolled fingerprints. Only the first
     * unmet requirement is shown as a toast, and true means all three hold.
     */
    fun isFingerValidateEnabled(): Boolean {
        //硬件是否支持
        if (!isHardwareSupported()) {
            ToastUtil.showShortToast(context, "您的设备硬件不支持指纹验证")
            return false
        }
        //是否开启指纹锁屏
        if (!isKeyguardSecure()) {
            ToastUtil.showShortToast(context, "请开始指纹锁屏后再使用指纹验证")
            return false
        }
        //是否有录入指纹
        if (!hasEnrolledFingerprints()) {
            ToastUtil.showShortToast(context, "请在手机设置里先录入指纹后再试")
            return false
        }
        return true
    }


    /**
     * 启动指纹验证
     * @param isReAuthenticate 指定重新启动指纹验证
     */
    @JvmOverloads
    fun authenticate(isReAuthenticate: Boolean = false) {
        // A new signal is made on request, when none exists, or once the current one is canceled;
        // otherwise the existing one is reused.
        if (isReAuthenticate || cancellationSignal == null || cancellationSignal?.isCanceled == true) {
            //cancellationSignal不会自己停止，只能通过调用其cancel()方法来停止收听
            cancellationSignal = CancellationSignal()
        }
        // Passes no crypto object, flags 0 and no handler. Each call makes a new callback, which
        // reports to whatever listener is set when an event arrives.
        fingerManager.authenticate(null, 0, cancellationSignal, FingerValidatorCallBack(), null)
    }

    /**
     * Cancels any running authentication and clears the signal so the next authenticate creates a
     * fresh one; with no signal it does nothing.
     */
    fun release() {
        cancellationSignal?.cancel()
        cancellationSignal = null
    }

    private inner class FingerValidatorCallBack : FingerprintManagerCompat.AuthenticationCallback() {

        private val TAG = "FingerValidatorCallBack"


        //验证出错
        override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
            Log.d(TAG, "onAuthenticationError: ${errString!!}")
            onValidateResultListener?.onAuthenticationError(errMsgId, errString)
        }

        //指纹不匹配",指纹模糊或者移动幅度过快时，都会回调这个方法；
        override fun onAuthenticationFailed() {
            Log.d(TAG, "onAuthenticationFailed: 验证失败")
            // Example: after the third failure the listener hears 2 remaining; on the fifth it
            // hears 0, then the no-argument error, then onAuthenticationFailed.
            callFailedCount++
            onValidateResultListener?.onAuthenticationAvailableCount(5 - callFailedCount)
            if (callFailedCount == 5) {
                onValidateResultListener?.onAuthenticationError()
            }
            onValidateResultListener?.onAuthenticationFailed()
        }

        //识别失败帮助";指纹移动幅度过快
        override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence?) {
            Log.d(TAG, "onAuthenticationHelp: ${helpString!!}")
            onValidateResultListener?.onAuthenticationHelp(helpMsgId, helpString)
        }

        override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
            Log.d(TAG, "onAuthenticationSucceeded: 验证成功")
            onValidateResultListener?.onAuthenticationSucceeded(result)
        }
    }

}
