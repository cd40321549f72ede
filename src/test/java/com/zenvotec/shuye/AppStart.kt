package com.zenvotec.shuye

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start, as Android's host would do it: the manifest's launcher with the real Application, then each activity
 * the app starts in turn. Prints each screen's class and texts and saves it as target/screens/NN-Class.png.
 * Run: mvn -o -q -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val live = ArrayList<Activity>()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var top: Activity? = null
        var screen = 0
        var quiet = 0
        // Lets the app's clock and the network run, following each activity it starts, until nothing new starts for 8 s.
        while (screen < 5 && quiet < 40) {
            intent?.let { live += Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get() }
            intent = shadowOf(app).nextStartedActivity
            if (intent?.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
                // The host's permission dialog: the user allows what the app asks for.
                val asked = shadowOf(live.last()).lastRequestedPermission
                println("${live.last().javaClass.name} asks for ${asked.requestedPermissions.joinToString()}: allowed")
                shadowOf(app).grantPermissions(*asked.requestedPermissions)
                live.last().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
                intent = null
            }
            live.removeAll { it.isFinishing }
            if (live.lastOrNull() !== top) {
                top?.let { show(it, ++screen) }
                top = live.lastOrNull() ?: return
                quiet = 0
            }
            if (intent == null) {
                quiet++
                Thread.sleep(50)
                pass(200)
            }
        }
        show(top!!, ++screen)
    }

    private fun show(activity: Activity, screen: Int) {
        val name = String.format("%02d-%s.png", screen, activity.javaClass.simpleName)
        println("Screen $name: ${activity.javaClass.name}\n  texts: ${texts(activity)}")
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens").apply { mkdirs() }.resolve(name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
