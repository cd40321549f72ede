/*
 * Follows one banner tap into WebBrowserActivity and checks it through the Robolectric shadow of
 * its WebView. The checks cover the loaded URL, the title taken from the page, the shuye
 * JavaScript bridge, the file chooser round trip, downloads into the app's download folder, and
 * how the WebViewClient treats redirect-flagged and older unflagged URL callbacks. request builds
 * a bare main-frame GET request so shouldOverrideUrlLoading can be called with or without the
 * redirect flag. Every step shares one browser activity and its UrlRedirectBoxStore, so their
 * order matters.
 */
package com.zenvotec.shuye.extra

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.support.v4.view.ViewPager
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.framework.app.ShuyeEduApplication
import com.zenvotec.shuye.framework.app.config.AppConfiger
import com.zenvotec.shuye.framework.component.widget.webview.XWalkWebView
import com.zenvotec.shuye.framework.database.store.UrlRedirectBoxStore
import com.zenvotec.shuye.mine.mainAfterLogin
import com.zenvotec.shuye.ui.extra.activity.WebBrowserActivity
import com.zenvotec.shuye.ui.index.FragmentMainIndex
import com.zenvotec.shuye.ui.signio.LoginActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

class WebBrowserTest : AppTest() {

    /**
     * The base of every URL in the test, including the page the first banner opens.
     */
    private val host = "http://file.reader-app.example"

    /**
     * Only getUrl and isRedirect vary between calls; the rest fix a main-frame GET with no gesture
     * and no headers.
     */
    private fun request(url: String, redirect: Boolean) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = redirect
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun opensABannerLinkWithItsTitleBridgeFileChooserDownloadsAndRedirects() {
        // the app's start sets up its folders on the storage card
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShuyeEduApplication.createApplicationImportantDirectories()
        val main = mainAfterLogin()
        val index = main.supportFragmentManager.findFragmentByTag(FragmentMainIndex.TAG) as FragmentMainIndex
        // The banner's first child is its ViewPager, whose pages appear only after the banner data
        // loads.
        val pager = index.headerBinder!!.advertBanner.getChildAt(0) as ViewPager
        await { pager.childCount > 0 }
        // a tap on each banner page: only the first banner links to a page
        (0 until pager.childCount).forEach { pager.getChildAt(it).performClick() }
        val browser = next(WebBrowserActivity::class.java)
        // wbBrower holds the real WebView as its first child.
        val web = browser.binder.wbBrower.getChildAt(0) as WebView
        val shadow = shadowOf(web)
        assertEquals("$host/page/opening.html", shadow.lastLoadedUrl)
        // Calls the chrome client by hand, as a page that declares this title would, and the
        // activity copies the title into its header.
        shadow.webChromeClient.onReceivedTitle(web, "开学季")
        assertEquals("开学季", browser.binder.txtTitle.text.toString())

        val shuye = shadow.getJavascriptInterface("shuye") as XWalkWebView.XWalkShuyeJavascriptHandler
        assertTrue(shuye.isLogin())
        shuye.resize(5000) // the browser does not re-layout for its page
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, web.layoutParams.height)
        shuye.login()
        // The bridge's login starts LoginActivity through the application, so the application's
        // shadow records it.
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        var chosen: Array<Uri>? = null
        // The callback keeps whatever the browser hands back, and the params ask for one image of
        // any image type.
        shadow.webChromeClient.onShowFileChooser(web, ValueCallback { chosen = it }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent()
        })
        // The browser asks for the file as an ACTION_CHOOSER intent that wraps an intent carrying
        // the accepted type.
        val picker = shadowOf(browser).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.action)
        assertEquals("image/*", (picker.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.type)
        val picture = Uri.parse("content://media/external/images/1")
        // Returns the picture as the chooser would, and the browser passes it to the callback as a
        // one-element array.
        shadowOf(browser).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picture))
        assertArrayEquals(arrayOf(picture), chosen)

        // Zero length and an empty user agent are given; the saved file takes the URL's last
        // segment as its name, as the banner2.png check shows.
        shadow.downloadListener.onDownloadStart("$host/pic/banner2.png", "", null, "image/png", 0)
        await { ShadowToast.getTextOfLatestToast() == "文件已经下载完成，保存在${AppConfiger.APPLICATION_DOWNLOAD}下" }
        assertTrue(File(AppConfiger.APPLICATION_DOWNLOAD, "banner2.png").length() > 0)

        val client = shadow.webViewClient
        val store = UrlRedirectBoxStore.getInstance(browser)
        // The redirect-flagged request is not loaded, while the plain one that follows is.
        client.shouldOverrideUrlLoading(web, request("$host/page/redirect.html", true))
        client.shouldOverrideUrlLoading(web, request("$host/page/direct.html", false))
        assertEquals("$host/page/direct.html", shadow.lastLoadedUrl)
        // an older WebView asks without telling: the browser checks the link once, then remembers
        @Suppress("DEPRECATION") client.shouldOverrideUrlLoading(web, "$host/pic/banner3.png")
        // The first unflagged URL is loaded only after its check completes, so the test waits for
        // it.
        await { shadow.lastLoadedUrl == "$host/pic/banner3.png" }
        @Suppress("DEPRECATION") client.shouldOverrideUrlLoading(web, "$host/page/redirect.html")
        // redirect.html is already in the store, so it loads at once without a wait.
        assertEquals("$host/page/redirect.html", shadow.lastLoadedUrl)
        // contains yields a pair for each URL: all three are known, and only the redirect page has
        // true in second place.
        assertEquals(listOf(true to true, true to false, true to false),
                listOf("$host/page/redirect.html", "$host/page/direct.html", "$host/pic/banner3.png").map { store.contains(it) })
    }
}
