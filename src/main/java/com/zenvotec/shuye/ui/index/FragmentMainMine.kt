/*
 * Shows the logged-in user's profile on the Mine tab, sends the daily sign-in request from its
 * sign button, and sends every other tapped row to its page through the router extensions on
 * context. The sign-in flag is stored in MainActivity.isUserSigned. onResume reads that flag into
 * the button, and a successful sign-in writes it back through setIsSignStatus. MainActivity can
 * also push the flag in directly through setSignStatus. Profile data is bound from
 * UserToken.profile in initView and bound again whenever an OnUserProfileChangedEvent arrives.
 */
package com.zenvotec.shuye.ui.index

import android.view.View
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.component.ui.base.BaseFragment
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.request.user.sign.RequestUserSignEntity
import com.zenvotec.shuye.data.eventbus.OnUserProfileChangedEvent
import com.zenvotec.shuye.databinding.FragmentMainMineBinding
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.http.api.HttpSignApi
import com.zenvotec.shuye.framework.router.gotoAppAboutUsPage
import com.zenvotec.shuye.framework.router.gotoAppSettingsPage
import com.zenvotec.shuye.framework.router.gotoChangePasswordPage
import com.zenvotec.shuye.framework.router.gotoMyBeansPage
import com.zenvotec.shuye.framework.router.gotoMyFriendPage
import com.zenvotec.shuye.framework.router.gotoMyHomePage
import com.zenvotec.shuye.framework.router.gotoMyIntegrationPage
import com.zenvotec.shuye.framework.router.gotoMyProfilePage
import com.zenvotec.shuye.framework.router.gotoMySignPage
import com.zenvotec.shuye.utils.showSignResultToast
import org.simple.eventbus.Subscriber

@ContentView(value = R.layout.fragment_main_mine)
class FragmentMainMine : BaseFragment<FragmentMainMineBinding>(), View.OnClickListener {
    companion object {
        @JvmField
        val TAG = FragmentMainMine::class.java.simpleName
    }

    override fun isEventBusAvailable(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        // Routes all the layout's click bindings to onClick. The profile is bound once here and
        // refreshed after that only by the profile-change event.
        binder.setOnClickEvent(this)
        binder.userProfileInfo = UserToken.profile
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnSign -> {
                // The request entity is built from the nullable profile fields as they are. On
                // failure, the callback's msg is shown as a short toast.
                HttpSignApi.userSign(context, RequestUserSignEntity(UserToken.profile?.Id, UserToken.profile?.ShoolId)) { success, result, msg ->
                    if (success && result != null) {
                        //同步主页面的签到状态
                        if (context is MainActivity) {
                            (context as MainActivity).setIsSignStatus(true)
                        }
                        // Disables the button with the signed image, so a second tap cannot send
                        // the request again.
                        setSignStatus(true)
                        // Falls back to the fixed success text when the server result has no
                        // Message.
                        context.showSignResultToast(result.Message ?: "签到成功")
                    } else {
                        ToastUtil.showShortToast(context, msg)
                    }
                }
            }

            //个人资料
            R.id.btnShowMyProfile -> context.gotoMyProfilePage()

            //我的主页
            R.id.dtHomePage -> context.gotoMyHomePage()

            //我的米豆
            R.id.dtMyBeans -> context.gotoMyBeansPage()

            //我的签到记录
            R.id.dtMySignRecord -> context.gotoMySignPage()

            //我的积分中心
            R.id.dtMyIntegration -> context.gotoMyIntegrationPage()

            //我的好友
            R.id.dtMyFriends -> context.gotoMyFriendPage()

            //修改密码
            R.id.dtChangePassword -> context.gotoChangePasswordPage()

            //应用设置
            R.id.dtAppSettings -> context.gotoAppSettingsPage()

            //关于我们
            R.id.dtAboutUs -> context.gotoAppAboutUsPage()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resyncs the button with the flag MainActivity last stored. If the host is another
        // activity, the button is left unchanged.
        if (context is MainActivity) {
            //获取签到状态
            setSignStatus((context as MainActivity).isUserSigned)
        }
    }

    /**
     * true disables the button and shows the signed image; false re-enables it with the default
     * image. It is called here after signing in and from MainActivity.setSignImageResource.
     */
    fun setSignStatus(isSign: Boolean) {
        if (isSign) {
            binder.btnSign.isEnabled = false
            binder.btnSign.setImageResource(R.drawable.ic_common_user_sign_successful)
        } else {
            binder.btnSign.isEnabled = true
            binder.btnSign.setImageResource(R.drawable.ic_commont_user_sign)
        }
    }

    @Subscriber
    fun onReceivedUserProfileChangedEvent(event: OnUserProfileChangedEvent) {
        // Ignores the event's contents and rebinds whatever UserToken.profile currently holds.
        binder.userProfileInfo = UserToken.profile
    }
}
