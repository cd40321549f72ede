/*
 * Hosts the four bottom tabs in one container. Each tab fragment is created on first use and is
 * only hidden and shown after that, while the current index is kept in the data binding and saved
 * with the instance state. The activity also owns the user's sign-in flag: onResume and login
 * events fetch it through HttpSignApi, and setSignImageResource pushes it to whichever of the
 * index and Mine fragments already exist. A back press first returns to tab 0; from there, a
 * second press within one second exits, posting ActivityFinishNotification and calling
 * Router.exitApplication.
 */
package com.zenvotec.shuye.ui.index

import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.view.View
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.app.router.Router
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.component.ui.base.BaseFragment
import com.zenvotec.framework.data.notification.ActivityFinishNotification
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.request.user.sign.RequestGetUserIsSignEntity
import com.zenvotec.shuye.data.eventbus.OnLoginStatusChangedEvent
import com.zenvotec.shuye.databinding.ActivityMainBinding
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.http.api.HttpSignApi
import com.zenvotec.shuye.framework.http.api.HttpSystemApi
import com.zenvotec.shuye.framework.router.showPublishChooserDialog
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

@ContentView(value = R.layout.activity_main, statusBarColorId = R.color.colorPrimary)
class MainActivity : BaseActivity<ActivityMainBinding>(), View.OnClickListener {
    /**
     * Starts at 0, so the first back press on tab 0 always falls outside the one-second window and
     * only shows the hint.
     */
    private var exitAppTime = 0L        //退出应用软件的时间戳，用于检测双击退出程序防意外事件
    /**
     * Keyed by each fragment class's TAG. A key is added once, either when initOrShowFragment
     * creates the fragment or when hideAllTabFragments finds it already in the fragment manager.
     */
    private val tabFragments = HashMap<String, BaseFragment<*>?>()

    //用户是否已签到，供首页[FragmentMainIndex]和我的页面[FragmentMainMine]使用
    var isUserSigned = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder.setOnClickEvent(this)
        // -1 matches no tab, so the switchFragment(0) call that follows is never skipped by its
        // same-tab check.
        binder.curTabIndex = -1
        switchFragment(0)

        //检测版本升级
        checkAppUpgrade()
    }

    /**
     * 检测版本升级
     */
    private fun checkAppUpgrade() {
        //检测app版本升级
        HttpSystemApi.getAppUpgradeInfo(this, false, false)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            //首页
            R.id.tabItem0 -> switchFragment(0)
            //交友
            R.id.tabItem1 -> switchFragment(1)
            //课程
            R.id.tabItem2 -> switchFragment(2)
            //我的
            R.id.tabItem3 -> switchFragment(3)
            //【+】号
            R.id.btnPublish -> showPublishChooserDialog()
        }
    }

    fun switchFragment(position: Int) {
        // Selecting the tab already shown does nothing. position must be 0 to 3, or the class
        // array lookup throws.
        if (binder.curTabIndex == null || position != binder.curTabIndex) {
            binder.curTabIndex = position
            val fm = supportFragmentManager
            val ft = fm.beginTransaction()
            // Hiding every existing tab first leaves only the one shown or added below visible
            // after the commit.
            hideAllTabFragments(fm, ft)
            // The order must match the tabItem ids in onClick and the TAG array in
            // hideAllTabFragments.
            val clazz = arrayOf(FragmentMainIndex::class.java, FragmentMainFriendship::class.java,
                    FragmentMainCourse::class.java, FragmentMainMine::class.java)[position]
            initOrShowFragment(ft, clazz)
            ft.setTransition(FragmentTransaction.TRANSIT_NONE)
            // Unlike commit, this does not throw if the state is already saved, which matters
            // because switchFragment also runs from onRestoreInstanceState and onBackPressed.
            ft.commitAllowingStateLoss()
        }
    }

    private fun hideAllTabFragments(fm: FragmentManager, ft: FragmentTransaction) {
        val tags = arrayOf(FragmentMainIndex.TAG, FragmentMainFriendship.TAG,
                FragmentMainCourse.TAG, FragmentMainMine.TAG)
        for (i in tags.indices) {
            // Searches the fragment manager rather than only the cache, so fragments the system
            // recreated are cached and hidden as well.
            val fragment = fm.findFragmentByTag(tags[i]) as? BaseFragment<*>
            fragment?.also { frag ->
                if (!tabFragments.containsKey(tags[i]))
                    tabFragments[tags[i]] = frag
                ft.hide(frag)
            }
        }
    }


    private fun initOrShowFragment(ft: FragmentTransaction, clazz: Class<*>) {
        try {
            var isNew = false
            val fieldTagName = clazz.getDeclaredField("TAG")
            fieldTagName.isAccessible = true
            // get(null) reads a static field. For FragmentMainMine, the value is its simple class
            // name.
            val tagName = fieldTagName.get(null)!!.toString()
            var fragment = tabFragments[tagName]
            if (fragment == null) {
                isNew = true
                fragment = clazz.getDeclaredConstructor().newInstance() as? BaseFragment<*>
                ft.add(R.id.flContainer, fragment!!, tagName)
            }

            if (!tabFragments.containsKey(tagName)) tabFragments[tagName] = fragment

            // A freshly added fragment is already visible, so show is needed only for a cached one
            // that hideAllTabFragments just hid.
            if (!isNew) {
                ft.show(fragment!!)
            }

            fragment?.initPrepared()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        if (null != outState) {
            // A null index is saved as 0.
            outState.putInt("curTabIndex", binder.curTabIndex ?: 0)
        }

        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // Example: with a saved 3, onCreate has already shown tab 0 and this call switches to tab
        // 3. A saved 0 is skipped because tab 0 is already current.
        switchFragment(savedInstanceState?.getInt("curTabIndex", 0) ?: 0)
    }

    override fun onResume() {
        super.onResume()
        //获取签到状态
        getSignStatus()
    }

    override fun onBackPressed() {
        // Any tab other than the first goes back to the first instead of leaving.
        if (binder.curTabIndex == null || binder.curTabIndex!! != 0) {
            switchFragment(0)
        } else {
            val curTime = System.currentTimeMillis()
            // Presses at 5000 ms and 5600 ms exit, since 600 ≤ 1000. Presses at 5000 and 6200 do
            // not, because the second only restarts the window.
            if (curTime - exitAppTime > 1000) {
                exitAppTime = curTime
                ToastUtil.showShortToast(this, "再按一次退出应用程序")
            } else {
                super.onBackPressed()

                //应用程序开始退出，发出通知，各个当前页面需要一个一个的销毁退出
                EventBus.getDefault().post(ActivityFinishNotification())
                Router.exitApplication()
            }
        }
    }

    /**
     * 获取用户签到状态
     */
    private fun getSignStatus() {
        // The profile fields are sent as they are. A failed call or any result other than true
        // counts as not signed.
        HttpSignApi.getSignStatus(this, RequestGetUserIsSignEntity(UserToken.profile?.Id, UserToken.profile?.ShoolId)) { success, result, _ ->
            isUserSigned = success && result == true
            setSignImageResource(isUserSigned)
        }
    }

    /**
     * 签到完成后，设置用户签到状态
     */
    fun setIsSignStatus(isSign: Boolean) {
        // Stores the flag before updating the fragments, so FragmentMainMine.onResume later reads
        // the same value.
        isUserSigned = isSign
        setSignImageResource(isUserSigned)
    }

    @Subscriber
    fun onLoginStatusChangedEvent(event: OnLoginStatusChangedEvent) {
        // isLogin is compared with true, so a null value takes the logout branch and clears the
        // flag.
        if (event.isLogin == true) {
            //登录成功，获取签到状态
            if (event.extraData != null && event.extraData!!.containsKey("uid") && event.extraData!!.containsKey("schoolId")) {
                // uid and schoolId come from the event payload rather than UserToken, and no
                // request is sent unless both keys are present.
                val uid = event.extraData!!["uid"]?.toString()
                val schoolId = event.extraData!!["schoolId"]?.toString()
                HttpSignApi.getSignStatus(this, RequestGetUserIsSignEntity(uid, schoolId)) { success, result, _ ->
                    setIsSignStatus(success && result == true)
                }
            }
        } else {
            //退出登录，重置未签到状态
            setIsSignStatus(false)
        }
    }

    /**
     * 设置签到按钮图片
     */
    private fun setSignImageResource(isSign: Boolean) {
        // Only fragments that have already been created are updated. FragmentMainMine created
        // later picks the flag up in its own onResume.
        if (tabFragments.containsKey(FragmentMainIndex.TAG)) {
            (tabFragments[FragmentMainIndex.TAG] as FragmentMainIndex).setSignStatus(isSign)
        }
        if (tabFragments.containsKey(FragmentMainMine.TAG)) {
            (tabFragments[FragmentMainMine.TAG] as FragmentMainMine).setSignStatus(isSign)
        }
    }
}
