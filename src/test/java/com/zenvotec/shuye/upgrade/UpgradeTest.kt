/*
 * Checks the upgrade offer. When BackendStubServer offers version 28, the login screen and then
 * the main screen each show an upgrade dialog. Its download button writes the package to the app's
 * download folder and hands it to the installer, or opens the unknown-apps settings page when
 * installs are not allowed. From settings, an equal version gives only a toast, while a newer one
 * first marks the check item and a second tap opens the dialog.
 */
package com.zenvotec.shuye.upgrade

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.provider.Settings
import android.view.View
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.R
import com.zenvotec.shuye.framework.app.config.AppConfiger
import com.zenvotec.shuye.framework.component.dialog.common.UpgradeApplicationDialog
import com.zenvotec.shuye.framework.database.store.AppConfigBoxStore
import com.zenvotec.shuye.stub.server.BackendStubServer
import com.zenvotec.shuye.ui.index.FragmentMainMine
import com.zenvotec.shuye.ui.index.MainActivity
import com.zenvotec.shuye.ui.mine.settings.SettingsActivity
import com.zenvotec.shuye.ui.signio.LoginActivity
import com.zenvotec.shuye.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The upgrade check (login screen, main screen, settings) and the download handed to the installer. */
class UpgradeTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    /** A first run with no stored login (the config store is a singleton that outlives a test's application). */
    @Before
    fun firstRun() {
        // Without a stored token the login screen stays put instead of logging in by itself.
        AppConfigBoxStore.getInstance(app)?.removeIfExists("user-token")
    }

    /** From the launcher (permissions allowed, so the app folders are made) through skip to the login screen. */
    private fun loginScreen(): LoginActivity {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
        launch(SplashActivity::class.java).binder.btnJump.performClick()
        return next(LoginActivity::class.java)
    }

    private fun logIn(login: LoginActivity): MainActivity {
        login.binder.etLoginName.setText("13800000000")
        login.binder.etLoginPassword.setText("123456")
        login.binder.btnLoginNow.performClick()
        return next(MainActivity::class.java)
    }

    private fun upgradeDialog(shownBefore: Any? = null): UpgradeApplicationDialog {
        // Only a showing dialog other than shownBefore counts, compared by identity. The wait for
        // the main screen's offer is therefore not met by the login screen's dialog still being
        // the latest.
        await { ShadowDialog.getLatestDialog().let { it is UpgradeApplicationDialog && it !== shownBefore && it.isShowing } }
        return ShadowDialog.getLatestDialog() as UpgradeApplicationDialog
    }

    @Test
    fun newerVersionIsOfferedOnLoginAndMainAndItsDownloadGoesToTheInstaller() {
        BackendStubServer.offerVersion(28)
        val login = loginScreen()
        // The login screen shows its own offer first, so the main screen's dialog must be a second
        // one.
        val silent = upgradeDialog()
        logIn(login)
        val dialog = upgradeDialog(silent)
        assertTrue(dialog.binder.root.let { texts(it).any { t -> t.contains("1.28") } })

        dialog.binder.btnDownload.performClick()
        var install: Intent? = null
        // The started intent is kept while waiting, because reading Robolectric's next started
        // activity removes it from the queue.
        await { shadowOf(app).nextStartedActivity?.also { install = it } != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // The file name is built from the offered version, 1.28 and 28, inside the app's download
        // folder.
        val apk = File(AppConfiger.APPLICATION_DOWNLOAD, "shuye_1.28_28.apk")
        assertTrue(install!!.data.toString().endsWith("/shuye/download/shuye_1.28_28.apk"))
        assertEquals("placeholder package for the upgrade download", apk.readText())

        // tapped again while the app may not install unknown apps: its page in settings opens, and once allowed the install starts
        dialog.binder.btnDownload.performClick()
        val allow = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, allow.action)
        assertEquals("package:" + app.packageName, allow.dataString)
        // This is Robolectric's switch for PackageManager.canRequestPackageInstalls; once it is
        // true, the next tap starts the install instead of opening the settings page.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        dialog.binder.btnDownload.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun settingsOfferANewerVersionWhileAnEqualOneShowsNothing() {
        val main = logIn(loginScreen())
        main.binder.tabItem3.performClick()
        pass(0)
        main.supportFragmentManager.findFragmentByTag(FragmentMainMine.TAG)!!.view!!.findViewById<View>(R.id.dtAppSettings).performClick()
        val settings = next(SettingsActivity::class.java)

        settings.binder.dtCheckUpgrade.performClick()
        await { ShadowToast.getTextOfLatestToast() == "已是最新版本" }
        assertFalse(ShadowDialog.getShownDialogs().any { it is UpgradeApplicationDialog })
        // An equal version leaves the message circle on the check item hidden.
        assertFalse(settings.binder.dtCheckUpgrade.getIsShowMessageCircle())

        BackendStubServer.offerVersion(28)
        settings.binder.dtCheckUpgrade.performClick()
        // With version 28 offered, the first tap only shows the circle; the dialog comes from the
        // second tap.
        await { settings.binder.dtCheckUpgrade.getIsShowMessageCircle() }
        settings.binder.dtCheckUpgrade.performClick()
        upgradeDialog()
    }
}
