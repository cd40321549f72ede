package com.zenvotec.shuye

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvotec.shuye.stub.server.BackendStubServer
import com.zenvotec.shuye.ui.index.MainActivity
import com.zenvotec.shuye.ui.signio.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Base of the job tests: the backend stand-in runs in-process and the app reaches it through the JVM's proxy setting,
 * as it would reach its real hosts; activities are started with the intents the app itself hands on.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun startBackend() {
        // FileProvider keeps its roots in a static cache, but every test has its own data folder.
        android.support.v4.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        val port = BackendStubServer.start()
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", port.toString())
    }

    @After
    fun stopBackend() {
        BackendStubServer.stop()
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
    }

    /** Runs the main looper, where answers from the backend arrive, until [done] holds. */
    fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Lets [millis] of the app's clock pass (timers, countdowns, delayed posts). */
    fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Logs in on the login screen as a person would; returns the main screen the app opens. */
    fun logInThroughLoginScreen(name: String = "13800000000", password: String = "123456"): MainActivity {
        val login = launch(LoginActivity::class.java)
        login.binder.etLoginName.setText(name)
        login.binder.etLoginPassword.setText(password)
        login.binder.btnLoginNow.performClick()
        return next(MainActivity::class.java)
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
            Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type)).setup().get()

    /** The activity the app started last, checked to be of [type] and started with the app's own intent. */
    fun <T : Activity> next(type: Class<T>): T {
        var intent: Intent? = null
        await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        assertEquals(type.name, intent!!.component!!.className)
        return launch(type, intent)
    }

    /** The texts on screen, in the order of the view tree. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)
}
