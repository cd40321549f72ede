package com.zenvotec.framework.data.adapter.viewpager

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.view.ViewGroup

/**
 * One page per fragment; titles[position] is the page title that a TabLayout shows. A page keeps its
 * view once made, since BaseFragment loads a fragment's data only once.
 */
class FragmentPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragments: List<out Fragment>,
    private val titles: List<String>
) : android.support.v4.app.FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // the fragment stays attached when its page goes off screen
    }
}
