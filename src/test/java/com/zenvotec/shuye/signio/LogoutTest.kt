/*
 * Logs out from the settings screen and checks that the stored token and profile are gone and that
 * the main screen's sign button is enabled again. It also checks that the old token, put back by
 * hand, is refused on the next launch.
 */
package com.zenvotec.shuye.signio

import android.view.View
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.R
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.ui.mine.settings.SettingsActivity
import com.zenvotec.shuye.ui.signio.LoginActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LogoutTest : AppTest() {

    @Test
    fun logsOutFromTheSettings() {
        val main = logIn()
        val guid = UserToken.profile!!.guid!!
        val sign = main.findViewById<View>(R.id.btnSign)
        sign.performClick()
        await { !sign.isEnabled }
        main.binder.tabItem3.performClick()
        await { main.findViewById<View>(R.id.dtAppSettings) != null }
        main.findViewById<View>(R.id.dtAppSettings).performClick()
        val settings = next(SettingsActivity::class.java)
        settings.binder.btnLgout.performClick()
        next(LoginActivity::class.java)
        assertNull(store().getValue("user-token"))
        assertNull(store().getValue("user-profile"))
        assertTrue("the main screen hears of the logout", sign.isEnabled)

        // The guid saved before logout is written back as a stale token; the login screen tries it
        // and reports that the login has expired.
        store().modify("user-token", guid)
        launch(LoginActivity::class.java)
        await { toast() == "登录已失效，请重新登录" }
    }
}
