/*
 * A screen for changing the signed-in user's password: the user types the old and new passwords,
 * can show or hide each one with an eye icon, and taps save to submit. onCreate makes this
 * activity the click handler for the binding. onClick sends eye taps to the visibility toggles and
 * the save tap to submitChangePassword. After a successful change, the stored token and profile
 * are removed, logout and finish events are posted, and the login screen opens in a fresh task.
 */
package com.zenvotec.shuye.ui.mine.profile

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ImageView

import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.data.notification.ActivityFinishNotification
import com.zenvotec.framework.util.sys.ApkUtil
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.request.signio.RequestChangePasswordEntity
import com.zenvotec.shuye.data.eventbus.OnLoginStatusChangedEvent
import com.zenvotec.shuye.databinding.ActivityChangePasswordBinding
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.database.store.AppConfigBoxStore
import com.zenvotec.shuye.framework.http.api.HttpSignioApi
import com.zenvotec.shuye.ui.signio.LoginActivity

import org.simple.eventbus.EventBus

@BackEventHandler
@ContentView(value = R.layout.activity_change_password, statusBarColorId = R.color.colorPrimary)
class ChangePasswordActivity : BaseActivity<ActivityChangePasswordBinding>(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder.setOnClickEvent(this)
        // Both icons start in the gray, hidden-state tint. In onClick a null visibility flag is
        // handled the same as false.
        setImagePasswordEyeDrawableTint(binder.imgPasswordEye, false)
        setImagePasswordEyeDrawableTint(binder.imgNewPasswordEye, false)
    }

    // Below API 21 the eye icon is tinted manually
    private fun setImagePasswordEyeDrawableTint(imgView: ImageView, isDrawableTint: Boolean) {
        if (Build.VERSION.SDK_INT < 21) {
            // Uses colorPrimary while the password is visible and gray_80 while it is hidden.
            imgView.setImageDrawable(ApkUtil.getCompactDrawableTint(this, R.drawable.ic_password_eye, if (isDrawableTint) R.color.colorPrimary else R.color.gray_80))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgPasswordEye -> {
                // The flag is a nullable Boolean, so it is compared with == true. When it is null
                // or false, the else branch runs and the text is revealed. The first tap on a
                // fresh screen therefore shows the password.
                if (binder.isOldPasswordVisible == true) {
                    binder.etOldPassword.transformationMethod = PasswordTransformationMethod()
                    binder.isOldPasswordVisible = false
                    setImagePasswordEyeDrawableTint(binder.imgPasswordEye, false)
                } else {
                    // HideReturnsTransformationMethod shows the typed characters as plain text.
                    binder.etOldPassword.transformationMethod = HideReturnsTransformationMethod()
                    binder.isOldPasswordVisible = true
                    setImagePasswordEyeDrawableTint(binder.imgPasswordEye, true)
                }
            }
            R.id.imgNewPasswordEye -> {
                // Same toggle as the old-password branch, applied to the new-password field and
                // its own flag.
                if (binder.isNewPasswordVisible == true) {
                    binder.etNewPassword.transformationMethod = PasswordTransformationMethod()
                    binder.isNewPasswordVisible = false
                    setImagePasswordEyeDrawableTint(binder.imgNewPasswordEye, false)
                } else {
                    binder.etNewPassword.transformationMethod = HideReturnsTransformationMethod()
                    binder.isNewPasswordVisible = true
                    setImagePasswordEyeDrawableTint(binder.imgNewPasswordEye, true)
                }
            }
            R.id.btnSaveNow -> {
                submitChangePassword()
            }
        }
    }

    private fun submitChangePassword() {
        // The input is trimmed, so surrounding spaces don't count toward the length. The trimmed
        // text is also what gets sent.
        val oldPassword = binder.etOldPassword.text.toString().trim()
        when {
            // Checks run in order: empty first, then a length outside 6 to 20 inclusive. For
            // example, 5 characters shows the length toast, while 6 or 20 pass. The new password
            // is only read after the old one passes, so only one toast appears at a time.
            oldPassword.isEmpty() -> ToastUtil.showShortToast(this, "请输入旧密码")
            (oldPassword.length < 6 || oldPassword.length > 20) -> ToastUtil.showShortToast(this, "请输入由6-20位字符组成的旧密码")
            else -> {
                val newPassword = binder.etNewPassword.text.toString().trim()
                when {
                    newPassword.isEmpty() -> ToastUtil.showShortToast(this, "请输入新密码")
                    (newPassword.length < 6 || newPassword.length > 20) -> ToastUtil.showShortToast(this, "请输入由6-20位字符组成的新密码")
                    else -> {
                        // The login name comes from the cached profile and is null if no profile
                        // is loaded. The fourth request field is always null here.
                        HttpSignioApi.changePassword(
                            this,
                            RequestChangePasswordEntity(
                                UserToken.profile?.LoginName,
                                oldPassword,
                                newPassword,
                                null
                            )
                        ) { isSuccess, _, message ->
                            if (isSuccess) {
                                ToastUtil.showShortToast(this, "密码修改成功，请重新登录")
                                // getInstance may return null. In that case the safe-call chain
                                // skips both removals.
                                AppConfigBoxStore.getInstance(this)
                                    ?.removeIfExists("user-token")
                                    ?.removeIfExists("user-profile")
                                // false marks the user as logged out for any subscribers.
                                EventBus.getDefault().post(OnLoginStatusChangedEvent(false))
                                EventBus.getDefault().post(ActivityFinishNotification())
                                val intent = Intent(this@ChangePasswordActivity, LoginActivity::class.java)
                                // CLEAR_TASK together with NEW_TASK empties the existing back
                                // stack, so pressing back on the login screen can't return here.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)
                            } else {
                                // On failure the message from the response is shown, and both
                                // fields keep their input so the user can retry.
                                ToastUtil.showShortToast(this, message)
                            }
                        }
                    }
                }
            }
        }
    }
}
