/*
 * Resets a password by SMS code from the login screen. It proves the reset by seeing the old
 * password refused and the new one accepted, and a second test walks the screen's checks in order.
 */
package com.zenvotec.shuye.signio

import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.stub.server.BackendStubServer
import com.zenvotec.shuye.ui.index.MainActivity
import com.zenvotec.shuye.ui.signio.ForgetPasswordActivity
import com.zenvotec.shuye.ui.signio.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class ForgetPasswordTest : AppTest() {

    @Test
    fun resetsThePasswordBySmsCode() {
        forgetLogin()
        val login = launch(LoginActivity::class.java)
        login.binder.btnForgetPwd.performClick()
        val forget = next(ForgetPasswordActivity::class.java)
        forget.binder.etPhoneNumber.setText(DEMO_PHONE)
        forget.binder.btnSendSms.performClick()
        // The code is read from BackendStubServer only after the send has succeeded, as its toast
        // shows.
        await { toast() == "验证码发送成功，60秒后可重新发送" }
        forget.binder.etSmsCode.setText(BackendStubServer.smsCode(DEMO_PHONE))
        forget.binder.etLoginPassword.setText("newpass")
        forget.binder.btnFindbackNow.performClick()
        await { forget.isFinishing }
        assertEquals("密码找回成功", toast())

        login.binder.etLoginName.setText(DEMO_PHONE)
        login.binder.etLoginPassword.setText(DEMO_PASSWORD)
        login.binder.btnLoginNow.performClick()
        await { toast() == "用户名或密码错误" }
        login.binder.etLoginPassword.setText("newpass")
        login.binder.btnLoginNow.performClick()
        next(MainActivity::class.java)
    }

    @Test
    fun refusesBadInputWithoutARequest() {
        val forget = launch(ForgetPasswordActivity::class.java)
        with(forget.binder) {
            // The number has eleven digits but a leading 2, so it fails the format check; the send
            // button and the reset button refuse it with different messages.
            etPhoneNumber.setText("23800000000")
            refuses(btnSendSms, "请输入正确的电话号码")
            refuses(btnFindbackNow, "请输入有效的电话号码")
            etPhoneNumber.setText(DEMO_PHONE)
            refuses(btnFindbackNow, "请输入短信验证码")
            // With a code present and no password, the next refusal is the password length
            // message.
            etSmsCode.setText("123456")
            refuses(btnFindbackNow, "请输入6-20个字符的登录密码")
        }
    }
}
