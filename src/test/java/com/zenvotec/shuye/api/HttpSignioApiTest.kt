package com.zenvotec.shuye.api

import android.app.Activity
import android.os.Looper
import com.zenvotec.shuye.data.business.request.signio.RequestLoginEntity
import com.zenvotec.shuye.data.business.request.signio.RequestRegisterEntity
import com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity
import com.zenvotec.shuye.framework.http.api.HttpSignioApi
import com.zenvotec.shuye.framework.http.api.HttpSystemApi
import com.zenvotec.shuye.stub.server.BackendStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Register and log in through the app's own API classes against the backend stand-in, reached as a proxy. */
@RunWith(RobolectricTestRunner::class)

class HttpSignioApiTest {

    @Before
    fun startServer() {
        val port = BackendStubServer.start()
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", port.toString())
    }

    @After
    fun stopServer() {
        BackendStubServer.stop()
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
    }

    @Test
    fun registersLogsInAndRejectsAWrongPassword() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val phone = "13900000001"

        var sent: Boolean? = null
        HttpSystemApi.sendSMS(activity, phone, 1) { isOk, _ -> sent = isOk }
        await { sent != null }
        assertEquals(true, sent)

        var registered: Pair<Boolean, String>? = null
        HttpSignioApi.register(activity, RequestRegisterEntity(phone, "secret", BackendStubServer.smsCode(phone), "s1", "第一中学")) { isOk, _, msg ->
            registered = isOk to msg
        }
        await { registered != null }
        assertEquals(true to "", registered)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        var login: Triple<Boolean, UserProfileInfoEntity?, String>? = null
        HttpSignioApi.login(activity, RequestLoginEntity(phone, "secret")) { isOk, profile, msg -> login = Triple(isOk, profile, msg) }
        await { login != null }
        assertEquals(true, login!!.first)
        assertEquals(phone, login!!.second?.LoginName)
        assertEquals("第一中学", login!!.second?.ShoolName)
        assertNotNull(login!!.second?.guid)

        login = null
        HttpSignioApi.login(activity, RequestLoginEntity(phone, "wrong")) { isOk, profile, msg -> login = Triple(isOk, profile, msg) }
        await { login != null }
        assertEquals(Triple(false, null, "用户名或密码错误"), login)
    }

    /** Runs the main looper, where the executor delivers its callbacks, until the answer has come. */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "no answer from the backend stand-in" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
