/*
 * Covers the password change from the mine tab. A logged-in user saves a new password, is sent to
 * the login screen with the stored token removed, and then logs in with the new password. A second
 * test checks that the screen refuses each bad field in turn without sending a request.
 */
package com.zenvotec.shuye.signio

import android.view.View
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.R
import com.zenvotec.shuye.ui.index.MainActivity
import com.zenvotec.shuye.ui.mine.profile.ChangePasswordActivity
import com.zenvotec.shuye.ui.signio.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ChangePasswordTest : AppTest() {

    @Test
    fun changesThePasswordAndLogsOut() {
        val main = logIn()
        main.binder.tabItem3.performClick()
        // The mine tab's view is not there at once, so the test waits for the item before tapping
        // it.
        await { main.findViewById<View>(R.id.dtChangePassword) != null }
        main.findViewById<View>(R.id.dtChangePassword).performClick()
        val change = next(ChangePasswordActivity::class.java)
        change.binder.etOldPassword.setText(DEMO_PASSWORD)
        change.binder.etNewPassword.setText("abcdef")
        change.binder.btnSaveNow.performClick()
        val login = next(LoginActivity::class.java)
        assertEquals("密码修改成功，请重新登录", toast())
        assertNull(store().getValue("user-token"))

        login.binder.etLoginName.setText(DEMO_PHONE)
        login.binder.etLoginPassword.setText("abcdef")
        login.binder.btnLoginNow.performClick()
        next(MainActivity::class.java)
    }

    @Test
    fun refusesBadInputWithoutARequest() {
        val change = launch(ChangePasswordActivity::class.java)
        with(change.binder) {
            refuses(btnSaveNow, "请输入旧密码")
            // Five characters is one short of the 6-20 range, so the length message comes after
            // the empty-field one.
            etOldPassword.setText("12345")
            refuses(btnSaveNow, "请输入由6-20位字符组成的旧密码")
            etOldPassword.setText(DEMO_PASSWORD)
            refuses(btnSaveNow, "请输入新密码")
            etNewPassword.setText("12345")
            refuses(btnSaveNow, "请输入由6-20位字符组成的新密码")
        }
    }
}
