/*
 * Checks the login screen. A stored profile prefills the name, and a wrong password stores no
 * token. A right password stores the profile's guid as the token and the profile as JSON. A stored
 * token logs in without typing, and empty fields are refused before any request.
 */
package com.zenvotec.shuye.signio

import com.google.gson.Gson
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.ui.index.MainActivity
import com.zenvotec.shuye.ui.signio.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginTest : AppTest() {

    @Test
    fun logsInWithTheStoredNameAndKeepsTheToken() {
        forgetLogin()
        store().modify("user-profile", UserProfileInfoEntity(LoginName = DEMO_PHONE).toString())
        val login = launch(LoginActivity::class.java)
        assertEquals(DEMO_PHONE, login.binder.etLoginName.text.toString())

        login.binder.etLoginPassword.setText("654321")
        login.binder.btnLoginNow.performClick()
        await { toast() == "用户名或密码错误" }
        // A failed login must leave no token behind, since a stored token is enough to log in on
        // the next launch.
        assertNull(store().getValue("user-token"))

        login.binder.etLoginPassword.setText(DEMO_PASSWORD)
        login.binder.btnLoginNow.performClick()
        next(MainActivity::class.java)
        assertTrue(UserToken.isLogin)
        assertEquals(UserToken.profile!!.guid, store().getValue("user-token"))
        assertEquals("小书虫", Gson().fromJson(store().getValue("user-profile"), UserProfileInfoEntity::class.java).ShowName)
    }

    @Test
    fun autoLogsInByTheStoredToken() {
        logIn()
        val token = store().getValue("user-token")
        // Only the in-memory login is cleared and the stored token stays, so launching the login
        // screen must reach the main screen by that token alone.
        UserToken.isLogin = false
        UserToken.profile = null
        launch(LoginActivity::class.java)
        next(MainActivity::class.java)
        assertTrue(UserToken.isLogin)
        assertEquals(token, UserToken.profile?.guid)
    }

    @Test
    fun refusesAnEmptyNameOrPasswordWithoutARequest() {
        forgetLogin()
        val login = launch(LoginActivity::class.java)
        // The name is checked before the password, so with both empty the name message comes
        // first.
        refuses(login.binder.btnLoginNow, "请输入登录手机号或用户名")
        login.binder.etLoginName.setText(DEMO_PHONE)
        refuses(login.binder.btnLoginNow, "请输入登录密码")
    }
}
