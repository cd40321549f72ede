/*
 * Runs the login screen: it fills the login name from a stored profile, then either tries an
 * automatic login with a stored token or, when no token is stored, asks for app upgrade info.
 * Manual login and automatic login succeed in the same way: they set the in-memory UserToken, save
 * the token and profile to AppConfigBoxStore, post OnLoginStatusChangedEvent with the uid and
 * schoolId, and open the main page. A failed login shows the server message. Pressing back twice
 * within one second closes the app.
 */
package com.zenvotec.shuye.ui.signio

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.app.router.Router
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.data.notification.ActivityFinishNotification
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.request.signio.RequestLoginEntity
import com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity
import com.zenvotec.shuye.data.eventbus.OnLoginStatusChangedEvent
import com.zenvotec.shuye.databinding.ActivityLoginBinding
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.database.store.AppConfigBoxStore
import com.zenvotec.shuye.framework.http.api.HttpSignioApi
import com.zenvotec.shuye.framework.http.api.HttpSystemApi
import com.zenvotec.shuye.framework.router.gotoForgetPasswordPage
import com.zenvotec.shuye.framework.router.gotoMainPage
import com.zenvotec.shuye.framework.router.gotoRegisterPage
import org.simple.eventbus.EventBus

@ContentView(value = R.layout.activity_login, statusBarColorId = R.color.transparent)
class LoginActivity : BaseActivity<ActivityLoginBinding>(), View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private var exitAppTime:Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder.setOnClickEvent(this)
        binder.etLoginPassword.setOnEditorActionListener(this)
        // The stored name is filled in before autoLogin, so it is already visible if automatic
        // login fails and the user stays on this page.
        initPageData()
        autoLogin()
    }

    private fun initPageData(){
        val str = AppConfigBoxStore.getInstance(this)?.getValue("user-profile")
        if (!TextUtils.isEmpty(str)){
            val profile = Gson().fromJson(str, UserProfileInfoEntity::class.java)
            if (profile!=null){
                binder.etLoginName.setText(profile.LoginName)
                // Puts the cursor after the filled-in name; a null name gives position 0.
                binder.etLoginName.setSelection(profile.LoginName?.length?:0)
            }
        }
    }

    /**
     * Any editor action from the password field submits the form, whatever actionId is. Returning
     * true consumes the event.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        submitLogin()
        return true
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.btnRegisterNow->{
                activity?.let { it.gotoRegisterPage() }
            }
            R.id.btnForgetPwd->{
                activity?.let { it.gotoForgetPasswordPage() }
            }
            R.id.btnLoginNow->{
                submitLogin()
            }
        }
    }

    override fun onBackPressed() {
        val millis = System.currentTimeMillis()
        // Example: a press at 5000 ms shows the hint and records 5000; a press at 5600 ms (600 ≤
        // 1000) exits; a press at 7000 ms (2000 > 1000) shows the hint again.
        if (millis - exitAppTime > 1000) {
            exitAppTime = millis
            ToastUtil.showShortToast(this , "再按一次退出应用程序")
        } else {
            super.onBackPressed()
            // The finish notification is posted before exitApplication, so subscribed activities
            // can close themselves.
            EventBus.getDefault().post(ActivityFinishNotification())
            Router.exitApplication()
        }
    }

    // 自动登录
    private fun autoLogin(){
        val token = AppConfigBoxStore.getInstance(this)?.getValue("user-token")
        if (!TextUtils.isEmpty(token)){
            HttpSignioApi.autoLogin(this,token){ isSuccess, userProfile , msg->
                if (isSuccess && userProfile!=null){
                    UserToken.isLogin = true
                    UserToken.profile = userProfile

                    // The stored token is replaced only when the response has a guid. Otherwise
                    // the old token stays.
                    userProfile.guid?.let { AppConfigBoxStore.getInstance(this)?.modify("user-token", it.toString()) }
                    AppConfigBoxStore.getInstance(this)?.modify("user-profile", userProfile.toString())
                    EventBus.getDefault().post(OnLoginStatusChangedEvent(true, mapOf("uid" to userProfile.Id.toString(), "schoolId" to userProfile.ShoolId.toString())))

                    activity?.let { it.gotoMainPage(true) }
                }else{
                    ToastUtil.showShortToast(this, msg)
                }
            }
        }else{
            // The upgrade check runs only when no token is stored, so an automatic login attempt
            // skips it.
            checkAppUpgrade()
        }
    }

    private fun checkAppUpgrade(){
        HttpSystemApi.getAppUpgradeInfo(this,false, false)
    }

    // 提交登录
    private fun submitLogin(){
        val loginName = binder.etLoginName.text.toString().trim()
        if (loginName.isEmpty()){
            ToastUtil.showShortToast(this, "请输入登录手机号或用户名")
            return
        }
        // The password is trimmed like the name, so leading and trailing spaces are never sent.
        val password = binder.etLoginPassword.text.toString().trim()
        if (password.isEmpty()){
            ToastUtil.showShortToast(this, "请输入登录密码")
            return
        }

        val loginEntity = RequestLoginEntity(loginName , password)
        HttpSignioApi.login(this, loginEntity){ isSuccess, userProfile, msg->
            if (isSuccess && userProfile!=null && userProfile.guid!=null){
                UserToken.isLogin = true
                UserToken.profile = userProfile

                AppConfigBoxStore.getInstance(this)?.modify("user-token", userProfile.guid.toString())
                AppConfigBoxStore.getInstance(this)?.modify("user-profile", userProfile.toString())
                EventBus.getDefault().post(OnLoginStatusChangedEvent(true, mapOf("uid" to userProfile.Id.toString(), "schoolId" to userProfile.ShoolId.toString())))
                activity?.let { it.gotoMainPage(true) }
            }else{
                ToastUtil.showShortToast(this, msg)
            }
        }
    }
}
