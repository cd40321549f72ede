/*
 * Shows two friend lists as tabs over a ViewPager, each page a FragmentMyFriend whose friend_type
 * argument is 1 for the first tab and 2 for the second. setTabMenuAdapter builds the tabs,
 * fragments and titles once from onCreate, then links the tab strip to the pager. Fragments are
 * prepared lazily: the first one directly after setup, and each later one through onPageSelected
 * when its page is chosen.
 */
package com.zenvotec.shuye.ui.mine.friend

import android.os.Build
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.data.adapter.viewpager.FragmentPagerAdapter
import com.zenvotec.shuye.R
import com.zenvotec.shuye.databinding.ActivityMyFriendBinding

/**
 * 我的好友
 */
@BackEventHandler
@ContentView(value = R.layout.activity_my_friend, statusBarColorId = R.color.colorPrimary)
class MyFriendActivity : BaseActivity<ActivityMyFriendBinding>(), ViewPager.OnPageChangeListener {

    /**
     * Holds one fragment per initial category, in tab order; onPageSelected looks a fragment up by
     * its pager position.
     */
    private val fragments = ArrayList<FragmentMyFriend>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTabMenuAdapter()
    }

    private fun setTabMenuAdapter() {
        val categories = arrayListOf("我的术业文友", "我的关注")

        // Only the initial entries are iterated; each one is appended again to the list
        val size = categories.size
        for (index in 0 until size) {
            val category = categories[index]
            categories.add(category)

            val tab = binder.tbFriendCategory.newTab().setText(category)
            if (index == 0) {
                tab.select()
            }
            binder.tbFriendCategory.addTab(tab)

            val fragmentMyFriend = FragmentMyFriend()
            val bundle = Bundle()
            bundle.putInt("friend_type", if (index == 0) 1 else 2)
            fragmentMyFriend.arguments = bundle
            fragments.add(fragmentMyFriend)
        }

        // After the loop the title list holds four entries, so 4 >= 5 is false and the tabs use
        // fixed mode.
        binder.tbFriendCategory.tabMode = if (categories.size >= 5) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
        binder.vpFriendContainer.adapter = FragmentPagerAdapter(supportFragmentManager, fragments, categories)
        binder.tbFriendCategory.setupWithViewPager(binder.vpFriendContainer)
        if (android.os.Build.VERSION.SDK_INT > 21) {
            binder.vpFriendContainer.addOnPageChangeListener(this)
        } else {
            binder.vpFriendContainer.setOnPageChangeListener(this)
        }

        // The first page is on screen without any page change, so its fragment is prepared here
        // rather than in onPageSelected.
        fragments[0].initPrepared()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        fragments[position].initPrepared()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
