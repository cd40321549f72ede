/*
 * Runs app start-up: it shows the launcher drawable, fetches a remote launcher banner and asks for
 * storage and phone-state permissions. After the granted callback it creates app directories, sets
 * up the emoji store and starts a five-second countdown. At its end, the countdown opens login if
 * "is_guide_show" is "1", or the guide otherwise. On refusal it opens a settings dialog under
 * APP_PERMISSION, and returning from that dialog runs the request again. The skip button and
 * onStop both cancel and clear splashTimeCounter.
 */
package com.zenvotec.shuye.ui.splash

import android.Manifest
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.app.router.Router
import com.zenvotec.framework.component.tool.timer.CountDownTimer
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.data.notification.ActivityFinishNotification
import com.zenvotec.shuye.R
import com.zenvotec.shuye.databinding.ActivitySplashBinding
import com.zenvotec.shuye.framework.app.ShuyeEduApplication
import com.zenvotec.shuye.framework.app.config.AppReqCode
import com.zenvotec.shuye.framework.database.store.AppConfigBoxStore
import com.zenvotec.shuye.framework.http.api.HttpSystemApi
import com.zenvotec.shuye.framework.router.gotoGuidePage
import com.zenvotec.shuye.framework.router.gotoLoginPage
import com.zenvotec.shuye.framework.router.gotoWebPage
import com.zenvotec.shuye.framework.utils.emoji.EmojiUtil
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.PermissionNo
import com.yanzhenjie.permission.PermissionYes
import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RationaleListener
import org.simple.eventbus.EventBus

@ContentView(value = R.layout.activity_splash, statusBarColorId = R.color.transparent)
class SplashActivity : BaseActivity<ActivitySplashBinding>(), View.OnClickListener {
    /**
     * This stays null until permissions are granted, and again after
     * stopAndReleaseSplashTimeCounter clears it.
     */
    private var splashTimeCounter: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder.setOnClickEvent(this)
        setDecorBackground(R.drawable.img_launcher)

        loadLauncherImage()

        requestImportantPermission()
    }

    override fun onBeforeSetContentView() {
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            window.addFlags(134217728) //设置半透明导航栏
        }
        super.onBeforeSetContentView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnJump -> {
                stopAndReleaseSplashTimeCounter()
                gotoLoginPage(true)
            }
            else -> {
            }
        }
    }

    private fun initAndRunSplashTimeCounter() {
        // The timer counts 5000ms in total and ticks every 1000ms.
        splashTimeCounter = CountDownTimer(5000, 1000)

        // The text truncates: 4321ms left gives 4.321, then 4, shown as "4s".
        splashTimeCounter?.onProgressEvent = { idx, millisUntilFinished -> binder.txtSecond.text = "${(millisUntilFinished / 1000f).toInt()}s" }
        // A missing key or any value other than "1" sends the user to the guide. The guide writes
        // "1" when its enter button is pressed.
        splashTimeCounter?.onFinishedEvent = {
            val isGuideShow = AppConfigBoxStore.getInstance(this)?.getValue("is_guide_show")
            if (isGuideShow != null && isGuideShow == "1") {
                gotoLoginPage(true)
            } else {
                gotoGuidePage()
            }
        }
        splashTimeCounter?.start()
    }

    /**
     * The null check and reset make every call after the first do nothing, so the skip button and
     * onStop can both call it.
     */
    private fun stopAndReleaseSplashTimeCounter() {
        if (splashTimeCounter != null) {
            splashTimeCounter?.cancel()
            splashTimeCounter = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result from the guide leads to login, whatever the resultCode.
        if (requestCode == AppReqCode.GUIDE) gotoLoginPage(true)
        // APP_PERMISSION returns from the settings dialog opened in onRequestPermissionNo. Asking
        // again means the countdown starts only once the permissions are granted.
        if (requestCode == AppReqCode.APP_PERMISSION) requestImportantPermission()
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen, for example to the login page or the guide, cancels the countdown so
        // its finish handler cannot navigate later.
        stopAndReleaseSplashTimeCounter()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The notification is posted before Router.exitApplication is called.
        EventBus.getDefault().post(ActivityFinishNotification())
        Router.exitApplication()
    }

    private fun requestImportantPermission() {
        // The request code routes the result to the @PermissionYes and @PermissionNo methods
        // through callback(this).
        AndPermission.with(this).requestCode(AppReqCode.APP_PERMISSION).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE).callback(this).rationale(object : RationaleListener {
            override fun showRequestPermissionRationale(requestCode: Int, rationale: Rationale) {
                AndPermission.rationaleDialog(this@SplashActivity, rationale).show()
            }
        }).start()
    }

    @PermissionYes(AppReqCode.APP_PERMISSION)
    fun onRequestPermissionOk(grantedList: MutableList<String>) {
        // These steps and the countdown run only on the granted path, so a user who refuses stays
        // on the splash until they grant the permissions.
        ShuyeEduApplication.createApplicationImportantDirectories()
        EmojiUtil.initEmojiStore(this)

        initAndRunSplashTimeCounter()
    }

    @PermissionNo(AppReqCode.APP_PERMISSION)
    fun onRequestPermissionNo(grantedList: MutableList<String>) {
        // Passing APP_PERMISSION here routes the settings screen's result back to
        // onActivityResult.
        AndPermission.defaultSettingDialog(this, AppReqCode.APP_PERMISSION).setTitle("权限申请失败").setMessage("您拒绝了程序运行的必要的一些权限，已经没法愉快的玩耍了，请在应用设置中去授权！").setPositiveButton("好，去设置").show()
    }

    private fun loadLauncherImage() {
        // The time is taken before the request, so the three-second minimum counts from when
        // loading began.
        val startTime = System.currentTimeMillis()
        HttpSystemApi.getLauncherBanner(this) { isOk, result, response ->
            if (isOk && result != null) {
                setDecorBackground(result.ImgUrl, View.OnClickListener {
                    if (!TextUtils.isEmpty(result.LinkUrl) && result.LinkUrl!!.matches(Regex("http[s]?://.*", RegexOption.IGNORE_CASE))) {
                        gotoWebPage(result.LinkUrl, true, false, true)
                    }
                }, object : BaseActivity.OnBackgroundImageLoadImageStateChangedListener {
                    override fun onLoadSuccess(imgBackground: ImageView?, result: GlideDrawable?) {
                        //启动图至少展示3秒后再替换为广告图
                        val waitTimeDiff = 3000 - (System.currentTimeMillis() - startTime)
                        if (waitTimeDiff > 0) {
                            binder.txtSecond.postDelayed({ imgBackground?.setImageDrawable(result?.current?.current) }, waitTimeDiff)
                        } else {
                            imgBackground?.setImageDrawable(result?.current?.current)
                        }
                    }

                    override fun onLoadFailed(imgBackground: ImageView?, result: Drawable?) {
                    }
                })
            }
        }
    }
}
