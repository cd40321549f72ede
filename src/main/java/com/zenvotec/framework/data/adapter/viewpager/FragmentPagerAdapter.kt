package com.zenvotec.framework.data.adapter.viewpager

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

/**
 * One page per fragment; titles[position] is the page title that a TabLayout shows.
 */
class FragmentPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragments: List<out Fragment>,
    private val titles: List<String>
) : android.support.v4.app.FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
