/*
 * Runs the splash under Robolectric with native graphics, so views draw real pixels. With
 * permissions granted, it shows the launcher banner, makes the app folders, loads the emojis and
 * counts five seconds to the guide; with permissions refused, it offers the app settings instead.
 * The skip button goes straight to login. The guide's three pages lead to login and set a flag
 * that sends later launches to login, and each test clears that flag first.
 */
package com.zenvotec.shuye.splash

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable
import com.yanzhenjie.permission.PermissionActivity
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.framework.app.config.AppConfiger
import com.zenvotec.shuye.framework.database.store.AppConfigBoxStore
import com.zenvotec.shuye.framework.utils.emoji.EmojiUtil
import com.zenvotec.shuye.ui.extra.activity.WebBrowserActivity
import com.zenvotec.shuye.ui.signio.LoginActivity
import com.zenvotec.shuye.ui.splash.GuideActivity
import com.zenvotec.shuye.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import kotlin.math.abs

/** The launcher's splash (banner, permissions, countdown, skip) and the first-run guide. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    /** Each test is a first run: the app's config store is a singleton that outlives a test's application. */
    @Before
    fun firstRun() {
        // Entering the guide stores "1" under this key, and a stored value sends the countdown to
        // login instead of the guide.
        AppConfigBoxStore.getInstance(app)?.removeIfExists("is_guide_show")
    }

    /** The splash as the launcher starts it, with the storage and phone permissions already allowed. */
    private fun start(): SplashActivity {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Granting both permissions before launch lets the splash go on without asking; the
        // refusal test launches without this and sees the permission screen instead.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
        return launch(SplashActivity::class.java)
    }

    /** The colour in the middle of what [view] draws. */
    private fun colour(view: View): Int {
        // The bitmap takes the view's laid-out size, so the view must already have a non-zero
        // width and height; the centre pixel stands for the view's colour.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap.getPixel(view.width / 2, view.height / 2)
    }

    @Test
    fun launcherBannerShowsAfterThreeSecondsAndATapOpensItsPage() {
        val splash = start()
        val ad = (splash.window.decorView as ViewGroup).getChildAt(0) as ImageView
        val launcherImage = colour(ad)
        // The banner gets its click listener before its picture changes: until three seconds pass
        // it still draws the launcher image.
        await { ad.hasOnClickListeners() }
        assertEquals(launcherImage, colour(ad))
        pass(3000)
        // The stand-in's launcher banner is a purple picture (6A1B9A).
        colour(ad).let { assertTrue(abs(Color.red(it) - 0x6A) + abs(Color.green(it) - 0x1B) + abs(Color.blue(it) - 0x9A) < 8) }

        ad.performClick()
        assertEquals("http://www.reader-app.example/launcher.html", next(WebBrowserActivity::class.java).intent.getStringExtra("url"))
    }

    @Test
    fun allowedPermissionsMakeTheFoldersFillTheEmojisAndCountFiveSecondsToTheGuide() {
        val splash = start()
        assertTrue(File(AppConfiger.APPLICATION_DOWNLOAD).isDirectory)
        assertTrue(AppConfiger.APPLICATION_DOWNLOAD.startsWith(Environment.getExternalStorageDirectory().path))
        assertTrue(EmojiUtil.containsEmoji(app, "微笑"))

        // Each second takes one off the label: 5s at launch and 4s after one second. Four seconds
        // in nothing has started, and the fifth second opens the guide.
        assertEquals("5s", splash.binder.txtSecond.text.toString())
        pass(1000)
        assertEquals("4s", splash.binder.txtSecond.text.toString())
        pass(3000)
        assertNull(shadowOf(app).nextStartedActivity)
        pass(1000)
        next(GuideActivity::class.java)
    }

    @Test
    fun refusedPermissionsLeaveNoCountdownAndOfferTheAppSettings() {
        launch(SplashActivity::class.java)
        // AndPermission asks through its PermissionActivity (once for the rationale check, then for the request).
        next(PermissionActivity::class.java)
        val asking = next(PermissionActivity::class.java)
        val asked = shadowOf(asking).lastRequestedPermission
        // Both permissions are answered as denied, with one result for each of the two that
        // start() would otherwise grant.
        asking.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("权限申请失败"))
        shadowOf(app).clearNextStartedActivities()
        // Six seconds is past the five-second countdown, so no start here shows that the refusal
        // left no countdown running.
        pass(6000)
        assertNull(shadowOf(app).nextStartedActivity)

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        pass(0)
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun skipGoesToLoginAndStopsTheCountdown() {
        val splash = start()
        splash.binder.btnJump.performClick()
        next(LoginActivity::class.java)
        assertTrue(splash.isFinishing)
        // Waiting past the countdown after skipping shows that it was stopped, rather than left to
        // open the guide as well.
        pass(6000)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun guideShowsThreePagesThenEntersAndIsNotShownAgain() {
        val splash = start()
        pass(5000)
        val guide = next(GuideActivity::class.java)
        val pager = guide.binder.bvpGuide.getChildAt(0) as ViewPager
        val colours = (1..3).map { page ->
            pager.setCurrentItem(page, false)
            // Each page is sampled only once every image in the pager has loaded through Glide.
            // Three distinct centre colours show that the pages differ, and only page 3 shows the
            // enter button.
            await { (0 until pager.childCount).all { (pager.getChildAt(it) as ImageView).drawable is GlideBitmapDrawable } }
            assertEquals(page == 3, guide.binder.btnEnter.visibility == View.VISIBLE)
            colour(guide.window.decorView)
        }
        assertEquals(3, colours.toSet().size)

        guide.binder.btnEnter.performClick()
        assertEquals("1", AppConfigBoxStore.getInstance(app)?.getValue("is_guide_show"))
        assertTrue(guide.isFinishing)
        // Robolectric does not deliver the guide's result, so it is handed back to the splash by
        // hand, and the splash then opens login.
        shadowOf(splash).receiveResult(guide.intent, shadowOf(guide).resultCode, null)
        next(LoginActivity::class.java)

        start()
        pass(5000)
        next(LoginActivity::class.java)
    }
}
