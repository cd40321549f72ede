package com.zenvotec.shuye.signio

import android.os.Looper
import android.view.View
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.database.store.AppConfigBoxStore
import com.zenvotec.shuye.ui.index.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

const val DEMO_PHONE = "13800000000"
const val DEMO_PASSWORD = "123456"

/** The app's config store; it outlives a test, so each test sets the login state it starts from. */
fun store() = AppConfigBoxStore.getInstance(RuntimeEnvironment.getApplication())!!

fun forgetLogin() {
    store().removeIfExists("user-token").removeIfExists("user-profile")
    UserToken.isLogin = false
    UserToken.profile = null
}

fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

/** Logs in on the login screen as a person would; returns the main screen it opens. */
fun AppTest.logIn(name: String = DEMO_PHONE, password: String = DEMO_PASSWORD): MainActivity {
    forgetLogin()
    return logInThroughLoginScreen(name, password)
}

/** Clicks [button]: the screen refuses with [message] and sends nothing (every request here shows a loading dialog). */
fun refuses(button: View, message: String) {
    button.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(message, toast())
    assertNull(ShadowDialog.getLatestDialog())
}
