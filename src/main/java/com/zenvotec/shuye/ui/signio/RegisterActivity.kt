/*
 * Runs a sign-up screen where the user picks a school area, requests an SMS code and submits
 * phone, password, code and area to a register request. Clicks from the bound layout go through
 * onClick to the password-visibility toggle, the school-area fetch, the SMS send or the submit.
 * The picked area comes back through onActivityResult under AppReqCode.CHOOSE_SCHOOL_AREA and is
 * kept as an "id|name" tag on the area text view. submitRegister later reads and splits that tag,
 * so an area must be chosen before a submit can get past validation. After a successful SMS send,
 * the send button stays disabled for a 60-second countdown.
 */
package com.zenvotec.shuye.ui.signio

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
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
import com.zenvotec.shuye.data.business.request.signio.RequestRegisterEntity
import com.zenvotec.shuye.data.business.response.system.SchoolAreaInfoEntity
import com.zenvotec.shuye.databinding.ActivityRegisterBinding
import com.zenvotec.shuye.framework.app.config.AppReqCode
import com.zenvotec.shuye.framework.http.api.HttpSignioApi
import com.zenvotec.shuye.framework.http.api.HttpSystemApi
import com.zenvotec.shuye.framework.router.showSchoolAreaChooserDialog
import java.util.Locale

@BackEventHandler
@ContentView(R.layout.activity_register, statusBarColorId = R.color.colorPrimary)
class RegisterActivity : BaseActivity<ActivityRegisterBinding>(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binder.setOnClickEvent(this)
        // Starts the eye icon in its untinted gray state, matching a password that is masked at
        // first.
        setImagePasswordEyeDrawableTint(false)
    }

    private fun setImagePasswordEyeDrawableTint(isDrawableTint: Boolean) {
        // Only below API 21 is the drawable retinted here; on API 21 and above this method changes
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val drawable = ApkUtil.getCompactDrawableTint(this, R.drawable.ic_password_eye, if (isDrawableTint) R.color.colorPrimary else R.color.gray_80)
            binder.imgPasswordEye.setImageDrawable(drawable)
        }
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgPasswordEye -> {
                // isPasswordVisible is nullable, so comparing with true treats null as hidden, and
                // the first tap reveals the password.
                if (binder.isPasswordVisible == true) {
                    binder.etLoginPassword.transformationMethod = PasswordTransformationMethod()
                    binder.isPasswordVisible = false
                    setImagePasswordEyeDrawableTint(false)
                } else {
                    // HideReturnsTransformationMethod shows the characters as typed, while
                    // PasswordTransformationMethod in the other branch masks them.
                    binder.etLoginPassword.transformationMethod = HideReturnsTransformationMethod()
                    binder.isPasswordVisible = true
                    setImagePasswordEyeDrawableTint(true)
                }
            }

            R.id.trChooseSchoolArea -> getSchoolAreas()

            R.id.btnSendSms -> sendSmsCode()

            R.id.btnRegisterNow -> submitRegister()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppReqCode.CHOOSE_SCHOOL_AREA && resultCode == Activity.RESULT_OK) {
            var schoolAreaInfo: SchoolAreaInfoEntity?= null
            // Reads the area first as a direct extra and then from the extras bundle; if neither
            // holds "school_area", schoolAreaInfo stays null and the view is left as it was.
            if (data != null && data.hasExtra("school_area")) {
                schoolAreaInfo = data.getParcelableExtra<SchoolAreaInfoEntity>("school_area")
            } else if (data != null && data.extras != null && data.extras.containsKey("school_area")) {
                schoolAreaInfo = data.extras?.getParcelable("school_area")
            }
            schoolAreaInfo?.let {
                binder.txtSchoolArea.text = it.ShoolName
                // Joins id and name with "|" so submitRegister can recover both, for example Id 7
                // and name "East" give "7|East".
                binder.txtSchoolArea.tag = "${it.Id}|${it.ShoolName}"
            }
        }
    }

    private fun getSchoolAreas() {
        HttpSystemApi.getSchools(this) { isSuccess: Boolean, results: List<SchoolAreaInfoEntity>?, errorMsg: String? ->
            if (isSuccess) {
                // Only a non-null empty list shows the no-area toast; a null list on success goes
                // to the chooser dialog as it is.
                if (results != null && results.isEmpty()) {
                    ToastUtil.showShortToast(this@RegisterActivity, "暂无校区信息")
                } else {
                    this@RegisterActivity.showSchoolAreaChooserDialog(results)
                }
            } else {
                ToastUtil.showShortToast(this@RegisterActivity, errorMsg)
            }
        }
    }

    private fun sendSmsCode() {
        val phoneNumber = binder.etPhoneNumber.text.toString().trim()
        if (!phoneNumber.isMobileNumber()) {
            ToastUtil.showShortToast(this, "请输入正确的电话号码")
            return
        }

        HttpSystemApi.sendSMS(this, phoneNumber, 1) { succeed, errorMsg ->
            if (succeed) {
                binder.btnSendSms.setTextColor(ApkUtil.getColor(this, R.color.gray_90))
                binder.btnSendSms.isEnabled = false
                // Counts 60,000 ms in 1,000 ms ticks, and the button stays disabled until
                // onFinishedEvent enables it again.
                val timer = CountDownTimer(60_000, 1_000)
                // The tick value is divided by 1000 for display, so a remaining value of 45,000
                // shows as "(45s)".
                timer.onProgressEvent = { _, i ->
                    binder.btnSendSms.text = String.format(Locale.CHINESE, "重新发送(%ds)", i / 1000)
                }
                timer.onFinishedEvent = {
                    binder.btnSendSms.text = "重新发送"
                    binder.btnSendSms.setTextColor(ApkUtil.getColor(this, R.color.colorPrimary))
                    binder.btnSendSms.isEnabled = true
                }
                timer.start()
                ToastUtil.showShortToast(this, "验证码发送成功，60秒后可重新发送")
            } else {
                ToastUtil.showShortToast(this, errorMsg)
            }
        }
    }

    private fun submitRegister() {
        val phoneNumber = binder.etPhoneNumber.text.toString().trim()
        // Validation runs in order of phone, password, SMS code and then school area, and it stops
        // at the first failure with its own toast.
        if (!phoneNumber.isMobileNumber()) {
            ToastUtil.showShortToast(this, "请输入有效的电话号码")
            return
        }

        val loginPwd = binder.etLoginPassword.text.toString().trim()
        if (loginPwd.isEmpty()) {
            ToastUtil.showShortToast(this, "请输入登录密码")
            return
        }
        // The length is checked after trimming, so spaces around the password don't count, and the
        // trimmed value is what gets sent; 6 and 20 characters both pass, while 5 or 21 fail.
        if (!(loginPwd.length in 6..20)) {
            ToastUtil.showShortToast(this, "请输入6-20位字符组成的密码")
            return
        }
        val smsCode = binder.etSmsCode.text.toString().trim()
        if (smsCode.isEmpty()) {
            ToastUtil.showShortToast(this, "请输入验证码")
            return
        }
        // The tag is the only source of the chosen area, and it stays null until onActivityResult
        // sets it, so without a selection the check below stops the submit.
        var school: String? = null
        if (binder.txtSchoolArea.tag != null) {
            school = binder.txtSchoolArea.tag.toString().trim()
        }
        if (TextUtils.isEmpty(school)) {
            ToastUtil.showShortToast(this, "请选择校区")
            return
        }

        // The tag holds "id|name" as set in onActivityResult
        val schoolArray = school!!.split("|")
        // Index 0 of the split tag is sent as the area id and index 1 as the area name.
        HttpSignioApi.register(
                this,
                RequestRegisterEntity(phoneNumber, loginPwd, smsCode, schoolArray[0], schoolArray[1])
        ) { isSuccess: Boolean, result: Any?, errorMsg: String? ->
            if (isSuccess) {
                ToastUtil.showShortToast(this@RegisterActivity, "注册成功")
                // On success the toast is shown and the screen closes through Router.back; on
                // failure the user stays on the form with the server message.
                Router.back(this@RegisterActivity)
            } else {
                ToastUtil.showShortToast(this@RegisterActivity, errorMsg)
            }
            Unit
        }
    }

}
