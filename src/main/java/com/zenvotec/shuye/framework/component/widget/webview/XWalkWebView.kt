/*
 * Wraps an Android WebView inside a FrameLayout, together with an error view that is shown when
 * the main page fails with a network error, and passes navigation, loading and lifecycle calls
 * through to that WebView. Construction reads the XML attributes first and then configures the
 * settings, the download listener, the JavaScript bridge and the two clients, so flags such as
 * isBrowserNoScale are set before the code that reads them. Every link navigation is intercepted
 * by XWalkWebClient. It decides whether the URL is a redirect, caching the answer in
 * UrlRedirectBoxStore, and then either loads the URL in place or opens a new page. Page events
 * reach the host through the nullable lambda properties, and the shared isPageLoadSuccess flag
 * links error callbacks to the error view's visibility.
 */
package com.zenvotec.shuye.framework.component.widget.webview

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Base64
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import com.zenvotec.framework.util.ext.encryptToMD5
import com.zenvotec.framework.util.io.file.FileDownloader
import com.zenvotec.framework.util.io.http.common.HttpUtil
import com.zenvotec.framework.util.sys.ApkUtil
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.framework.util.ui.ViewUtil
import com.zenvotec.framework.util.ui.dialog.DialogUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.http.UrlRedirectStoreInfoEntity
import com.zenvotec.shuye.framework.app.config.AppConfiger
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.component.dialog.common.DownloadFileDialog
import com.zenvotec.shuye.framework.component.dialog.common.MaterialProgressDialog
import com.zenvotec.shuye.framework.component.dialog.common.MessageDialog
import com.zenvotec.shuye.framework.database.store.UrlRedirectBoxStore
import com.zenvotec.shuye.framework.router.gotoLoginPage
import com.zenvotec.shuye.framework.router.gotoWebPage
import com.zenvotec.shuye.framework.utils.emoji.EmojiUtil
import com.zenvotec.shuye.framework.utils.system.log.LogUtil

import java.io.File

class XWalkWebView : FrameLayout {
    companion object {
        /**
         * Page scripts reach XWalkShuyeJavascriptHandler under this name, and the script sent in
         * onPageFinished calls window.shuye.resize, so the two must change together.
         */
        private const val SHUYE_JS_NAME = "shuye"
    }

    /**
     * 是否允许重新布局浏览器对象
     */
    @JvmField
    var isAllowReLayoutBrowser = false

    /**
     * 是否开启新的浏览器加载页面
     */
    @JvmField
    var isOpenNewBrowserPage = false

    /**
     * 是否不应该自动重定向
     */
    @JvmField
    var isShouldOverrideUrl = false

    /**
     * 浏览器等比缩放
     */
    @JvmField
    var isBrowserNoScale = true
    /**
     * 页面网络是否正常
     */
    private var isPageLoadSuccess = true

    /**
     * 网络连接不上等异常的视图
     */
    private var errorView: View? = null

    /**
     * 加载页面进度变化事件
     */
    var onPageLoadProgressChangedEvent: ((progress: Int) -> Unit)? = null

    /**
     * 接收到标题
     */
    var onReceivedTitleEvent: ((title: String) -> Unit)? = null

    /**
     * 点击文件选择事件
     */
    var onChooseFileEvent: ((uploadFile: ValueCallback<Uri>, acceptType: String?) -> Unit)? = null

    /**
     * 点击文件选择事件（21或者以上才能执行）
     */
    var onChooseFileWhen21ApiEvent: ((filePathCallback: ValueCallback<Array<Uri>>?, acceptType: String?) -> Unit)? = null

    /**
     * 浏览器对象
     */
    internal var webBrowser: WebView? = null

    /**
     * Every constructor hands its attributes to initWebBrowser. This one has none, so the
     * attribute-driven flags keep the defaults passed to getBoolean, which match the field
     * defaults.
     */
    constructor(context: Context?) : super(context) {
        initWebBrowser(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initWebBrowser(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initWebBrowser(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initWebBrowser(context, attrs)
    }

    /**
     * 初始化浏览器的
     */
    private fun initWebBrowser(context: Context?, attrs: AttributeSet?) {
        // 获取自定义属性值
        context?.let {
            // Attributes are read before the WebView is configured because initWebBrowser(context)
            // reads isBrowserNoScale. With a null context this step is skipped and the fields keep
            // their defaults.
            it.obtainStyledAttributes(attrs, R.styleable.XWalkWebView).let { typedArray ->
                this.isShouldOverrideUrl = typedArray.getBoolean(R.styleable.XWalkWebView_x_should_override_url, false)
                this.isOpenNewBrowserPage = typedArray.getBoolean(R.styleable.XWalkWebView_x_is_open_new_browser_page, false)
                this.isBrowserNoScale = typedArray.getBoolean(R.styleable.XWalkWebView_x_is_no_bs_scale, true)
                this.isAllowReLayoutBrowser = typedArray.getBoolean(R.styleable.XWalkWebView_x_is_allow_re_browser_layout, false)
                // The TypedArray is recycled after the last getter and must not be read after this
                // point.
                typedArray.recycle()
            }
        }
        // 初始化浏览器对象
        webBrowser = WebView(context, attrs).apply {
            // The WebView receives the same attrs, so standard view attributes from the layout XML
            // apply to it as well.
            setScrollContainer(true)
            setHorizontalScrollBarEnabled(false)
        }
        initWebBrowser(context)
        // Long presses go to dealWebBrowserLongClick, whose return value decides whether the
        // WebView's default long-press behaviour still runs.
        webBrowser?.setOnLongClickListener { view -> dealWebBrowserLongClick(view, context) }
        addView(webBrowser, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // 添加页面
        errorView = View.inflate(context, R.layout.content_error_load_failed, null)
        // Reload requests the current page again. onPageStarted then resets isPageLoadSuccess, and
        // the error view is hidden once the load finishes or reaches 100 without a network error.
        errorView?.findViewById<View>(R.id.btnReload)?.setOnClickListener { webBrowser?.reload() }
        // Added after the WebView, so as the later FrameLayout child it is drawn over the page
        // while visible.
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Starts hidden. Only dealReceivedErrorMessage shows it, and the page-finished and
        // progress callbacks hide it again.
        errorView?.visibility = View.GONE
    }

    /**
     * 初始化浏览器
     */
    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    private fun initWebBrowser(context: Context?) {
        // 设置水平
        this.setHorizontalScrollBarEnabled(false)
        
        // 对象自适应布局
        if (!isBrowserNoScale) webBrowser?.setInitialScale(100)

        // 允许执行js
        webBrowser?.settings?.javaScriptEnabled = true
        // 开启本地DOM存储
        webBrowser?.settings?.domStorageEnabled = true
        webBrowser?.settings?.defaultFontSize = 15
        webBrowser?.settings?.allowFileAccessFromFileURLs = false
        // 设置下载监听器
        webBrowser?.setDownloadListener(XWalkDownloadListener(context))

        // Each zoom setting sits in its own try, so an exception from one still lets the next run.
        // Zoom is marked as supported while the built-in zoom controls and their on-screen display
        // are switched off.
        try {
            webBrowser?.settings?.displayZoomControls = false
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            webBrowser?.settings?.builtInZoomControls = false
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            webBrowser?.settings?.setSupportZoom(true)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        webBrowser?.settings?.allowUniversalAccessFromFileURLs = false
        webBrowser?.settings?.databaseEnabled = true
        // LOAD_CACHE_ELSE_NETWORK uses any cached copy, even an expired one, and goes to the
        // network only when nothing is cached, so stale content can appear.
        webBrowser?.settings?.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        // 开启app本地缓存
        webBrowser?.settings?.setAppCacheEnabled(true)
        // 设置app本地缓存路径
        webBrowser?.settings?.setAppCachePath(AppConfiger.APPLICATION_CACHE_WEBVIEW)

        webBrowser?.settings?.setGeolocationEnabled(true)

        // 添加浏览器内部方法的调用
        webBrowser?.addJavascriptInterface(XWalkShuyeJavascriptHandler(), SHUYE_JS_NAME)

        // setAcceptThirdPartyCookies exists only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许跨越访问
            val cookieManager : CookieManager = CookieManager.getInstance()
            cookieManager.setAcceptThirdPartyCookies(webBrowser, true)
        }

        // 设置浏览器多媒体chrome事件监听事件
        webBrowser?.webChromeClient= XWalkWebChromeClient()

        // 设置web客户端
        webBrowser?.webViewClient = XWalkWebClient()
    }

    /**
     * 处理浏览器长按内容
     */
    private fun dealWebBrowserLongClick(view: View?, context: Context?): Boolean {
        (view as WebView).hitTestResult?.also { hitTestResult ->
            when (hitTestResult.type) {
                // 电话类型
                WebView.HitTestResult.PHONE_TYPE -> {
                    // For a phone hit the extra holds the number, which is handed to the dialer.
                    // The method then returns true, so the default long press does not run.
                    ApkUtil.showCallDial(context, hitTestResult.extra)
                }
                // 图片类型
                WebView.HitTestResult.IMAGE_TYPE, WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> {
                    // Image hits with an empty extra, which holds the image URL, return false and
                    // fall back to default handling.
                    if (!TextUtils.isEmpty(hitTestResult.extra)) {
                        // 保存图片到本地
                        showSaveImageFileDialog(context, hitTestResult)
                    } else {
                        return false
                    }
                }
                else -> return false
            }
        } ?: return false
        // Reached only for handled hits. A null hit test result and any other hit type return
        // false earlier.
        return true
    }

    /**
     * 加载链接
     */
    fun loadUrl(url: String?) = webBrowser?.loadUrl(url)

    /**
     * 重新加载
     */
    fun reload() = webBrowser?.reload()

    /**
     * 获取当前url
     */
    fun getUrl(): String? = webBrowser?.url

    /**
     * 会否可以返回之前页面
     */
    fun canGoBack(): Boolean = webBrowser?.canGoBack() ?: false

    /**
     * 返回上页
     */
    fun goBack() = webBrowser?.goBack()

    /**
     * 是否可以前进到下页
     */
    fun canForward(): Boolean = webBrowser?.canGoForward() ?: false

    /**
     * 前进到下页
     */
    fun goForward() = webBrowser?.goForward()

    /**
     * 加载数据
     */
    fun loadData(data: String?, mimeType: String?, encoding: String?) = webBrowser?.loadData(data, mimeType, encoding)

    /**
     * 添加html文本
     */
    fun loadData(htmlText: String?) = loadData(htmlText?.let { Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_PADDING) }, "text/html; charset=UTF-8", "base64")

    /**
     * 添加html文本
     */
    fun loadData(htmlTitle: String?, htmlContent: String?): Unit? {
        // Content is passed through EmojiUtil before it is placed in the body. The title goes into
        // the title tag as given.
        val htmlString = EmojiUtil.getEmojiHtmlString(context, htmlContent)
        // The viewport fixes the scale at 1 and disables user scaling. The style stretches every
        // image not tagged data-img-type="emoji" to full width, so content images fit the screen
        // while emoji stay inline.
        val html = "<!DOCTYPE html>" +
                "<html><head>" +
                "<meta charset=\"utf-8\"/>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\" />" +
                "<title>${htmlTitle}</title>" +
                "<style type=\"text/css\"> img:not([data-img-type=\"emoji\"]){ width: 100%; vertical-align: middle; }</style>" +
                "</head>" +
                "<body style=\"color:#707070;background-color:white;padding: 8px; margin: 0;\">" +
                htmlString +
                "</body></html>"
        // There is no base URL or history URL, so relative links in the content have nothing to
        // resolve against.
        return webBrowser?.loadDataWithBaseURL(null, html, "text/html; charset=UTF-8", null, null)
    }

    /**
     * 停止加载
     */
    fun stopLoading() = webBrowser?.stopLoading()

    /**
     * The host screen forwards its own resume, pause and destroy to these three methods, which
     * pass straight through to the WebView.
     */
    fun onResume() = webBrowser?.onResume()

    fun onPause() = webBrowser?.onPause()

    fun destroy() = webBrowser?.destroy()

    /***************************** 保存图片到本地 *****************************/
    /**
     * 显示保存图片对话框
     */
    private fun showSaveImageFileDialog(context: Context?, hitResult : WebView.HitTestResult) {
        // A null context throws NullPointerException instead of silently skipping the dialog.
        if(context != null) {
            val messageDialog = DialogUtil.init(
                context,
                MessageDialog::class.java,
                false,
                arrayOf(String::class.java),
                arrayOf("确定保存该图片吗?")
            )?.also { dialog ->
                dialog.setButtonText("取消", "保存")
                // Only btnOk starts the download. Any click, including cancel, hides the dialog.
                dialog.onDialogClickEvent = { view, id ->
                    when (id) {
                        R.id.btnOk -> {
                            downloadImageFile(context, hitResult)
                        }
                    }
                    DialogUtil.hide(dialog)
                }
            }
            DialogUtil.show(messageDialog)
        } else {
            throw NullPointerException()
        }
    }

    /**
     * 下载图片文件
     */
    private fun downloadImageFile(context: Context, hitResult: WebView.HitTestResult) {
        // 设置下载图片存储的目录和文件
        val imageName = hitResult.extra.substring(hitResult.extra.lastIndexOf('/') + 1)
        // imageName is the text after the last '/' of the image URL: ".../pics/cat.png" gives
        // "cat.png". Without a '/', lastIndexOf returns -1, so the index becomes 0 and the whole
        // URL is used. The file is placed in AppConfiger.APPLICATION_DOWNLOAD.
        val destinationFile = File(AppConfiger.APPLICATION_DOWNLOAD, imageName)

        // Nothing downloads until start() is called. The progress and cancel callbacks are left
        // empty, so the user sees only the start toast and the result toast.
        FileDownloader(context, hitResult.extra, destinationFile, object :
            FileDownloader.OnDownloadListener {
            override fun onStart() {
                ToastUtil.showShortToast(context, "正在下载并保存图片...")
            }
            override fun onDownloading(total: Int, progress: Int) { }
            override fun onCompleted(isSuccessful: Boolean, downloadFile: File?, message: String?) {
                // Success requires the flag, a non-null file and the file existing on disk. Only
                // then is the media scan requested.
                if (isSuccessful && downloadFile != null && downloadFile.exists()) {
                    // 扫描更新手机资源文件
                    ApkUtil.syncDeviceResources(context, downloadFile)
                    // 吐丝提示
                    ToastUtil.showShortToast(context,"图片保存成功，保存在内存卡目录【shuye/image】下")
                } else {
                    // 吐丝提示
                    ToastUtil.showShortToast(context,"图片保存失败，请稍后重试")
                }
            }
            override fun onCanceled() { }
        }).start()
    }

    /**
     * 下载文件监听器
     */
    class XWalkDownloadListener(private val context: Context?) : DownloadListener {
        /**
         * The file name comes from Content-Disposition first and from the URL second. If neither
         * yields a name, the URL is opened with ACTION_VIEW instead of being downloaded.
         */
        override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
            // 获取文件名字
            var fileName:String? = if(contentDisposition.isNullOrBlank()) {
                null
            } else {
                // Example: 'attachment; filename="a.pdf"; size=10' splits at "filename=". The
                // second piece is cut at ';', trimmed, and loses its quotes, leaving a.pdf.
                contentDisposition?.split("filename=")?.run {
                    // Two or more pieces means "filename=" occurred. Only the text after its first
                    // occurrence is used.
                    if(isNotEmpty() && size >= 2) {
                        this[1].substringBefore(";").trim().trim('"')
                    } else {
                        null
                    }
                }
            }

            // 链接不为空白，从链接提取文件名字
            if(fileName.isNullOrBlank() && url != null) {
                // An APK MIME type, compared in lower case, is named after the URL's MD5 with '=',
                // '/' and '\' removed, plus ".apk", so the same URL always yields the same name.
                fileName = if(mimetype?.toLowerCase() == "application/vnd.android.package-archive") {
                    "${url.encryptToMD5()?.replace("=", "")?.replace("/", "")?.replace("\\", "")}.apk"
                } else if(url.isNotBlank()){
                    try {
                        // Example: a URL ending in "/report.pdf?v=2" gives "report.pdf". Without
                        // '?', everything after the last '/' is used.
                        if (url.contains("?")) {
                            url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("?"))
                        } else {
                            url.substring(url.lastIndexOf("/") + 1)
                        }
                    } catch (e : Exception) {
                        // A '?' before the last '/' makes the start index greater than the end
                        // index. substring then throws, and the name stays null.
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
            }

            // 没有获取到文件名字，走打开页面
            if(!fileName.isNullOrBlank()) {
                // Once a non-blank name is found, the choice is handed to DownloadFileDialog with
                // the original URL.
                DownloadFileDialog(context!!, url, fileName).show()
            } else {
                // With no name, the URL goes to whichever app handles ACTION_VIEW. A null context
                // does nothing.
                context?.also {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    context?.startActivity(intent)
                }
            }
        }
    }

    /***************************** 设置浏览器内部事件 *****************************/
    /**
     * 浏览器多媒体chrome事件监听事件
     */
    inner class XWalkWebChromeClient : WebChromeClient() {
        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?) : Boolean {
            // A non-null alert message becomes a toast and is confirmed at once, so the page's
            // alert() returns immediately and no native dialog appears.
            if (message != null) {
                context.applicationContext.also { context ->
                    ToastUtil.showShortToast(context, message)
                }
                result?.confirm()
                return true
            } else {
                return super.onJsAlert(view, url, message, result)
            }
        }

        override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            // The message and the two button labels are passed as the MessageDialog constructor
            // arguments, matching the three String classes listed above.
            val messageDialog = DialogUtil.init(
                context,
                MessageDialog::class.java,
                false,
                arrayOf(String::class.java, String::class.java, String::class.java),
                arrayOf(message!!, "取消", "确认")
            )?.also { dialog ->

                dialog.onDialogClickEvent = { view, id ->
                    when (id) {
                        R.id.btnOk -> result?.confirm()
                        R.id.btnCancel -> result?.cancel()
                    }
                    DialogUtil.hide(dialog)
                }
            }
            DialogUtil.show(messageDialog)
            // Returning true keeps the page's confirm() waiting until a dialog button calls
            // confirm or cancel on the result.
            return true
        }

        override fun onConsoleMessage(message: String?, lineNumber: Int, sourceID: String?) {
            super.onConsoleMessage(message, lineNumber, sourceID)
            // Both console callbacks log at warn level. This older one logs only the message text,
            // while the newer one also logs the line number.
            LogUtil.warn(XWalkWebView::class.java.simpleName, "XWalkWebView---->log信息： ${message}")
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            LogUtil.warn(XWalkWebView::class.java.simpleName, "XWalkWebView---->log信息： 行号 - ${consoleMessage?.lineNumber()}， 错误： ${consoleMessage?.message()}")
            return super.onConsoleMessage(consoleMessage)
        }

        /**
         *  5.0以下会调用
         */
        fun openFileChooser(uploadFile: ValueCallback<Uri>) {
            // All three chooser overloads feed onChooseFileEvent. This one has no accept type and
            // passes null, and the three-argument form drops capture.
            onChooseFileEvent?.invoke(uploadFile, null)
        }

        /**
         *  5.0以下会调用
         */
        fun openFileChooser(uploadFile: ValueCallback<Uri>, acceptType: String) {
            onChooseFileEvent?.invoke(uploadFile, acceptType)
        }

        /**
         * 5.0以下会调用
         */
        override fun openFileChooser(uploadFile: ValueCallback<Uri>, acceptType: String, capture: String) {
            onChooseFileEvent?.invoke(uploadFile, acceptType)
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
            // With no listener set, the safe call yields null and the method returns false, so no
            // chooser is opened. With a listener, only the first accept type is passed on, and the
            // listener then owns filePathCallback and must answer it.
            onChooseFileWhen21ApiEvent?.invoke(filePathCallback, fileChooserParams?.acceptTypes?.first()) ?: return false
            return true
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // A null title falls back to the app name, so the listener always receives a string.
            onReceivedTitleEvent?.invoke(title ?: context.getString(R.string.app_name))
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            onPageLoadProgressChangedEvent?.invoke(newProgress)
            // At 100% the error view is hidden if the last load had no network error. The
            // visibility check skips setting GONE when it is already GONE.
            if(newProgress == 100 && isPageLoadSuccess  && !(errorView?.visibility == View.GONE)) {
                errorView?.visibility = View.GONE
            }
        }
    }

    /**
     * 浏览器客户端监听事件
     */
    inner class XWalkWebClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Reset at each page start so that an error from a previous load does not keep the
            // error view up.
            isPageLoadSuccess = true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if(isPageLoadSuccess && !(errorView?.visibility == View.GONE)) {
                errorView?.visibility = View.GONE
            }

            if(isAllowReLayoutBrowser) {
                // When relayout is allowed, the script reports the body's bottom edge in CSS
                // pixels to XWalkShuyeJavascriptHandler.resize, which resizes this WebView.
                view?.loadUrl("javascript:window.shuye.resize(document.body.getBoundingClientRect().bottom);")
            }
        }

        /**
         * The request-based override below does not call super. From API 23, errors reach
         * dealReceivedErrorMessage through that override, and only for the main frame.
         */
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            // ERROR_AUTHENTICATION - -4， 服务器或代理身份验证失败
            // ERROR_BAD_URL - -12， URL格式错误
            // ERROR_CONNECT - -6， 连接服务器失败
            // ERROR_FAILED_SSL_HANDSHAKE - -11， 未能执行SSL握手。
            // ERROR_FILE - -13， 通用文件错误
            // ERROR_FILE_NOT_FOUND - -14， 找不到文件
            // ERROR_HOST_LOOKUP - -2， 服务器ip无法识别
            // ERROR_IO - -7， io异常
            // ERROR_PROXY_AUTHENTICATION - -5， 在代理进行用户认证失败
            // ERROR_REDIRECT_LOOP - -9， 网页重定向太多
            // ERROR_TIMEOUT - -8， 操作超时

            dealReceivedErrorMessage(errorCode)
        }

        @TargetApi(Build.VERSION_CODES.M)
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // Errors in sub-resources are ignored. A null error gives a null code, which counts as
            // a successful load.
            if (request?.isForMainFrame == true) dealReceivedErrorMessage(error?.errorCode)
        }

        /**
         * Only host lookup, timeout, connect and bad URL errors set isPageLoadSuccess to false.
         * For example, ERROR_HOST_LOOKUP shows the error view, while ERROR_FILE_NOT_FOUND sets the
         * flag to true and leaves the view unchanged.
         */
        private fun dealReceivedErrorMessage(errorCode : Int?) {
            // 网络异常
            isPageLoadSuccess = !(
                    (errorCode == WebViewClient.ERROR_HOST_LOOKUP) or       // 服务器ip无法识别
                    (errorCode == WebViewClient.ERROR_TIMEOUT) or           // java.net.SocketTimeoutException
                    (errorCode == WebViewClient.ERROR_CONNECT) or           // java.net.ConnectException
                    (errorCode == WebViewClient.ERROR_BAD_URL)              // URL格式错误
                    )

            // Shown only when it is not already visible. Hiding happens later, in onPageFinished
            // or onProgressChanged.
            if(!isPageLoadSuccess && !(errorView?.visibility == View.VISIBLE)) {
                errorView?.visibility = View.VISIBLE
            }
        }

        /*
         * res设置true表示还是使用webview打开
         * res设置false表示使用其他应用来加载网页（使用手机默认浏览器）
         */

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // The legacy callback cannot tell whether the URL is a redirect, so it passes -1 and
            // the store or a network check decides.
            return dealShouldOverrideUrlLoading(view, url, -1)
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString()
            // isRedirect exists only from N. Below that the value is -1, which means unknown.
            val isRedirect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { if (request?.isRedirect == true) 1 else 0 } else { -1 }
            return dealShouldOverrideUrlLoading(view, url, isRedirect)
        }

        /**
         * Always returns true, so the WebView never navigates on its own: each branch calls
         * loadUrl itself or opens a new page. A null URL therefore loads nothing.
         */
        private fun dealShouldOverrideUrlLoading(view: WebView?, url: String?, isRedirect: Int = -1) : Boolean {
            if(url != null) {
                when (isRedirect) {
                    0 -> {
                        // A known non-redirect is recorded only if it is not already stored, and
                        // then routed through dealSpecialUrl, which may open a new page.
                        UrlRedirectBoxStore.getInstance(context).addIfNotExists(UrlRedirectStoreInfoEntity(0L, url, false))
                        dealSpecialUrl(view, url)
                    }
                    1 -> {
                        // A redirect is recorded and always loaded in place, never in a new page,
                        // so redirect chains stay inside this view.
                        UrlRedirectBoxStore.getInstance(context).addIfNotExists(UrlRedirectStoreInfoEntity(0L, url, true))
                        // 需要重定向
                        view?.loadUrl(url)
                    }
                    else -> {
                        // pair.first tells whether the URL was already checked, and pair.second
                        // holds the stored redirect flag.
                        val pair = UrlRedirectBoxStore.getInstance(context).contains(url)
                        // 是否已经判断过是否重定向
                        if (pair.first) {
                            // 重定向已经判断为true
                            if (pair.second!!) {
                                view?.loadUrl(url)
                            } else {
                                dealSpecialUrl(view, url)
                            }
                        } else {
                            // For an unchecked URL a progress dialog stays up while
                            // HttpUtil.isRedirectUrl runs. Navigation waits for its callback,
                            // which hides the dialog, stores the result with add, and then routes
                            // the URL the same way as a stored answer.
                            DialogUtil.initAndShow(context, MaterialProgressDialog::class.java).let { dialog ->
                                HttpUtil.isRedirectUrl(context, url) {
                                    DialogUtil.hide(dialog)
                                    UrlRedirectBoxStore.getInstance(context).add(UrlRedirectStoreInfoEntity(0L, url, it))
                                    if (it) {
                                        view?.loadUrl(url)
                                    } else {
                                        dealSpecialUrl(view, url)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return true
        }

        /**
         * isOpenNewBrowserPage is read on every call, so changing it affects the next navigation.
         */
        fun dealSpecialUrl(view: WebView?, url: String) {
            // 是否在新页面打开--而非跳转
            if (isOpenNewBrowserPage) {
                context.gotoWebPage(url, true)
            }
            // 直接浏览器加载跳转
            else {
                view?.loadUrl(url)
            }
        }
    }

    /**
     * Its methods are callable from page scripts through SHUYE_JS_NAME. JavascriptInterface calls
     * arrive on a WebView background thread, not the UI thread.
     */
    inner class XWalkShuyeJavascriptHandler {

        @JavascriptInterface
        fun isLogin() : Boolean {
            // Lets a page check the app's login state before it acts.
            return UserToken.isLogin
        }

        @JavascriptInterface
        fun login() {
            // Lets a page open the app's login screen.
            context.gotoLoginPage()
        }

        @JavascriptInterface
        fun resize(documentBodyHeight : Int) {
            // Ignored unless relayout is allowed, the same flag that makes onPageFinished send the
            // height.
            if(isAllowReLayoutBrowser) {
                (context as? Activity)?.runOnUiThread(object: Runnable {
                    // The layout change is posted to the UI thread because bridge calls arrive off
                    // it. A context that is not an Activity drops the call.
                    override fun run() {
                        webBrowser?.also { webView ->
                            ViewUtil.setViewLayoutParams<android.view.ViewGroup.LayoutParams>(webView) { params ->
                                params.width = context.resources.displayMetrics.widthPixels
                                // CSS pixels are scaled by density: a bottom of 640 at density 3.0
                                // gives a height of 1920 px. The width is set to the full screen
                                // width.
                                params.height = (context.resources.displayMetrics.density * documentBodyHeight).toInt()
                            }
                        } ?: throw NullPointerException()
                    }
                })
            }
        }
    }
}
