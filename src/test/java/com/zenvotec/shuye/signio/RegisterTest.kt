/*
 * Registers a new phone number through the register screen. It sends an SMS code and follows the
 * 60-second resend countdown, then picks a school area through the chooser. Finally it logs in and
 * finds the chosen area's school id on the profile, and a second test walks the screen's checks in
 * order.
 */
package com.zenvotec.shuye.signio

import android.content.Intent
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.stub.server.BackendStubServer
import com.zenvotec.shuye.ui.extra.dialog.SchoolAreaChooserActivity
import com.zenvotec.shuye.ui.index.MainActivity
import com.zenvotec.shuye.ui.signio.LoginActivity
import com.zenvotec.shuye.ui.signio.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class RegisterTest : AppTest() {

    @Test
    fun registersWithAnSmsCodeAndASchoolAreaThenLogsIn() {
        // This number differs from DEMO_PHONE, so the registration makes a new account.
        val phone = "13900000009"
        forgetLogin()
        val login = launch(LoginActivity::class.java)
        login.binder.btnRegisterNow.performClick()
        val register = next(RegisterActivity::class.java)
        val sms = register.binder.btnSendSms
        register.binder.etPhoneNumber.setText(phone)
        sms.performClick()
        await { toast() == "验证码发送成功，60秒后可重新发送" }
        assertFalse(sms.isEnabled)
        pass(1_500)
        // After 1.5 s of the 60 s wait the label may read 58 or 59 seconds, depending on how the
        // countdown rounds, so the pattern allows both.
        assertTrue(sms.text.toString(), sms.text.matches(Regex("重新发送\\(5[89]s\\)")))
        pass(60_000)
        assertEquals("重新发送", sms.text.toString())
        assertTrue(sms.isEnabled)

        register.binder.trChooseSchoolArea.performClick()
        val chooser = next(SchoolAreaChooserActivity::class.java)
        chooser.binder.wvSchoolArea.selection = 1
        pass(100)
        chooser.binder.btnOk.performClick()
        // Robolectric does not deliver an activity result by itself, so the chooser's result code
        // and intent are handed to the register screen here.
        shadowOf(register).receiveResult(Intent(register, SchoolAreaChooserActivity::class.java),
                shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        assertEquals("实验小学", register.binder.txtSchoolArea.text.toString())

        register.binder.etSmsCode.setText(BackendStubServer.smsCode(phone))
        register.binder.etLoginPassword.setText("secret1")
        register.binder.btnRegisterNow.performClick()
        await { register.isFinishing }
        assertEquals("注册成功", toast())

        login.binder.etLoginName.setText(phone)
        login.binder.etLoginPassword.setText("secret1")
        login.binder.btnLoginNow.performClick()
        next(MainActivity::class.java)
        // The wheel's second entry (selection 1), shown by name above, becomes school id s2 on the
        // logged-in profile.
        assertEquals("s2", UserToken.profile?.ShoolId)
    }

    @Test
    fun refusesBadInputWithoutARequest() {
        val register = launch(RegisterActivity::class.java)
        with(register.binder) {
            etPhoneNumber.setText("1380000")
            refuses(btnSendSms, "请输入正确的电话号码")
            refuses(btnRegisterNow, "请输入有效的电话号码")
            etPhoneNumber.setText("13900000009")
            // The password is checked before the SMS code here, the reverse of the forget-password
            // screen.
            refuses(btnRegisterNow, "请输入登录密码")
            etLoginPassword.setText("12345")
            refuses(btnRegisterNow, "请输入6-20位字符组成的密码")
            etLoginPassword.setText("123456")
            refuses(btnRegisterNow, "请输入验证码")
            etSmsCode.setText("123456")
            refuses(btnRegisterNow, "请选择校区")
        }
    }
}
