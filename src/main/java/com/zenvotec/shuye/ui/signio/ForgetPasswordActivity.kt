/*
 * Lets a user reset a forgotten password by entering a phone number, requesting an SMS code, then
 * submitting that code with a new password. Every click goes through onClick, which either toggles
 * password visibility or calls sendSmsCode or submitFindbackPassword. The visible/hidden flag is
 * kept in the binding, and the eye icon's tint is updated each time that flag changes. After a
 * successful reset the screen shows a toast and leaves through Router.back.
 */
package com.zenvotec.shuye.ui.signio

import android.os.Build
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.app.router.Router
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.component.tool.timer.CountDownTimer
import com.zenvotec.framework.util.ext.isMobileNumber
import com.zenvotec.framework.util.sys.ApkUtil
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.request.signio.RequestFindbackPasswordEntity
import com.zenvotec.shuye.databinding.ActivityForgetPasswordBinding
import com.zenvotec.shuye.framework.http.api.HttpSignioApi
import com.zenvotec.shuye.framework.http.api.HttpSystemApi
import java.util.Locale

@BackEventHandler
@ContentView(R.layout.activity_forget_password, statusBarColorId = R.color.colorPrimary)
class ForgetPasswordActivity : BaseActivity<ActivityForgetPasswordBinding>(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Registers this activity as the binding's click handler, so view clicks arrive in
        // onClick.
        binder.onClickEvent = this

        // Starts the eye icon in its untinted, gray state.
        setImagePasswordEyeDrawableTint(false)
    }

    /**
     * Only acts below API 21; on API 21 and above this method changes nothing.
     */
    private fun setImagePasswordEyeDrawableTint(isDrawableTint: Boolean) {

        // api 21 以下版本，使用兼容方法进行着色
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            // true gives the primary color for a visible password, and false gives gray_80 for a
            // hidden one.
            val tintColorId: Int = when (isDrawableTint) {
                true -> R.color.colorPrimary
                false -> R.color.gray_80
            }

            val compactDrawableWrapper = ApkUtil.getCompactDrawableTint(this, R.drawable.ic_password_eye, tintColorId)
            binder.imgPasswordEye.setImageDrawable(compactDrawableWrapper)
        }
    }

    override fun onClick(v: View?) {

        when (v?.id) {

            // 密码可见性切换
            R.id.imgPasswordEye -> {

                // 切换
                when (binder.getIsPasswordVisible()) {
                    // The password is currently visible, so it is masked again, the flag is
                    // cleared and the icon turns gray.
                    true -> {

                        binder.etLoginPassword.transformationMethod = PasswordTransformationMethod()
                        binder.setIsPasswordVisible(false)

                        setImagePasswordEyeDrawableTint(false)
                    }
                    else -> {

                        // HideReturnsTransformationMethod shows the password as plain text, so the
                        // flag is set and the icon is tinted.
                        binder.etLoginPassword.transformationMethod = HideReturnsTransformationMethod()
                        binder.setIsPasswordVisible(true)

                        setImagePasswordEyeDrawableTint(true)
                    }
                }
            }

            // 发送短信验证码
            R.id.btnSendSms -> sendSmsCode()

            // 立即找回密码
            R.id.btnFindbackNow -> submitFindbackPassword()
        }
    }

    private fun sendSmsCode() {

        // The input is trimmed so that spaces at either end do not fail the mobile-number check.
        val phoneNumber: String = binder.etPhoneNumber.text.toString().trim()

        // 手机号是否有效
        if (!phoneNumber.isMobileNumber()) {
            ToastUtil.showShortToast(this, "请输入正确的电话号码")
            return
        }


        // 发送短信
        HttpSystemApi.sendSMS(this, phoneNumber, 2) { isOk: Boolean, message: String? ->

            if (isOk) {

                // The button is greyed out and disabled while the countdown runs, which blocks
                // repeated sends.
                binder.btnSendSms.setTextColor(ApkUtil.getColor(this, R.color.gray_90))
                binder.btnSendSms.setEnabled(false)

                // The countdown runs for 60000 ms and ticks every 1000 ms; the label shows millis
                // / 1000 in whole seconds, so 45300 is shown as 45.
                CountDownTimer(60000, 1000L).apply {

                    onProgressEvent = { total: Long, millis: Long ->

                        binder.btnSendSms.text = String.format(Locale.CHINESE, "重新发送(%ds)", millis / 1000)
                    }

                    // When the countdown ends, the label, the primary color and the enabled state
                    // are all restored so a new code can be requested.
                    onFinishedEvent = {

                        binder.btnSendSms.text = "重新发送"
                        binder.btnSendSms.setTextColor(ApkUtil.getColor(this@ForgetPasswordActivity, R.color.colorPrimary))
                        binder.btnSendSms.setEnabled(true)
                    }
                }.start()

                ToastUtil.showShortToast(this, "验证码发送成功，60秒后可重新发送")
            } else {

                // On failure the message from the server is shown exactly as it was returned.
                ToastUtil.showShortToast(this, message)
            }
        }
    }

    private fun submitFindbackPassword() {

        val phoneNumber = binder.etPhoneNumber.text.toString().trim()

        // 验证手机号码
        if (!phoneNumber.isMobileNumber()) {
            ToastUtil.showShortToast(this, "请输入有效的电话号码")
            return
        }

        val smsCode = binder.etSmsCode.text.toString().trim()

        // 验证短信验证码
        if (smsCode.isEmpty()) {
            ToastUtil.showShortToast(this, "请输入短信验证码")
            return
        }

        // The password is trimmed before the length check, so " abc123 " counts as 6 characters
        // and passes the 6..20 range.
        val password = binder.etLoginPassword.text.toString().trim()

        // 验证密码
        if (password.length !in 6..20) {
            ToastUtil.showShortToast(this, "请输入6-20个字符的登录密码")
            return
        }


        // 请求找回密码接口
        HttpSignioApi.findbackPassword(this, RequestFindbackPasswordEntity(phoneNumber, smsCode, password)) { isOk: Boolean, responseData: Any?, message: String? ->

            ToastUtil.showShortToast(this, if (isOk) "密码找回成功" else message)

            // Only a successful reset closes the screen; on failure the screen stays open so the
            // user can correct the input.
            if (isOk) {
                Router.back(this)
            }
        }
    }
}
