/*
 * Robolectric tests cover the settings and about screens. The settings test seeds an image cache
 * file, checks its size is shown and cleared, and checks the customer call intent. It then lowers
 * the installed version code and reopens settings to see the upgrade mark and dialog. The about
 * test reads the page HTML the web view was given and checks the call button's dial intent.
 */
package com.zenvotec.shuye.mine

import android.content.Intent
import android.os.Environment
import android.text.format.Formatter
import android.view.View
import android.webkit.WebView
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.R
import com.zenvotec.shuye.framework.app.ShuyeEduApplication
import com.zenvotec.shuye.framework.app.config.AppConfiger
import com.zenvotec.shuye.framework.component.dialog.common.UpgradeApplicationDialog
import com.zenvotec.shuye.ui.mine.about.AboutUsActivity
import com.zenvotec.shuye.ui.mine.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

class SettingsTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Returns the action and data of the next activity started on the application context, which
     * is where the dial intents are expected.
     */
    private fun dial() = shadowOf(app).nextStartedActivity.let { it.action to it.dataString }

    @Test
    fun clearsTheCacheCallsAndChecksForAnUpgrade() {
        // the app's start sets up its folders on the storage card
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Creates the app's directories so the cache folder exists before the file is written into
        // it.
        ShuyeEduApplication.createApplicationImportantDirectories()
        // A 20,000-byte file gives a known size. The screen's subtext must then match the platform
        // formatter's text for that size.
        val cached = File(AppConfiger.APPLICATION_CACHE_IMAGE, "cached.jpg").apply { writeBytes(ByteArray(20_000)) }
        val mine = openFromMine(R.id.dtAppSettings)
        var settings = next(SettingsActivity::class.java)
        await { settings.binder.dtClearCache.getSubText() == Formatter.formatFileSize(settings, 20_000) }
        settings.binder.dtClearCache.performClick()
        // After clearing, the subtext reads "无需清理", a toast confirms, and the file is deleted.
        await { settings.binder.dtClearCache.getSubText() == "无需清理" }
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast())
        assertFalse(cached.exists())

        settings.binder.dtCustomerCall.performClick()
        assertEquals(Intent.ACTION_DIAL to "tel:400-000-0000", dial())

        // an older build installed: the opened screen marks the upgrade, a tap offers it
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 26
        // Settings is reopened so that it reads the lowered version code when it starts.
        mine.findViewById<View>(R.id.dtAppSettings).performClick()
        settings = next(SettingsActivity::class.java)
        // The message circle marks that an upgrade is available.
        await { settings.binder.dtCheckUpgrade.getIsShowMessageCircle() }
        settings.binder.dtCheckUpgrade.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is UpgradeApplicationDialog)
    }

    @Test
    fun aboutUsShowsTheSchoolsSummaryAndCallsIt() {
        openFromMine(R.id.dtAboutUs)
        val about = next(AboutUsActivity::class.java)
        // The call button is shown only after the school data has loaded.
        await { about.binder.btnCall.visibility == View.VISIBLE }
        // The about text sits in a WebView inside `wbAboutUs`. Its HTML is read from the last
        // `loadDataWithBaseURL` call.
        val page = shadowOf(about.binder.wbAboutUs.getChildAt(0) as WebView).lastLoadDataWithBaseURL.data
        assertTrue(page.contains("<title>第一中学</title>") && page.contains("示例校区一"))
        about.binder.btnCall.performClick()
        assertEquals(Intent.ACTION_DIAL to "tel:010-00000001", dial())
    }
}
