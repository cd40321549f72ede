/*
 * Builds the course screen as tabs paired with ViewPager pages. After view setup it requests the
 * course types for the user's school. On a non-empty result it puts a featured entry first and
 * creates one FragmentCourseList per type. The fragments list uses the same indexes as the pager,
 * so each page selection maps straight to a fragment's initPrepared. The first page is prepared
 * explicitly once setup ends.
 */
package com.zenvotec.shuye.ui.index

import android.os.Build
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.component.ui.base.BaseFragment
import com.zenvotec.framework.data.adapter.viewpager.FragmentPagerAdapter
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.request.course.RequestCourseTypesEntity
import com.zenvotec.shuye.data.business.response.course.CourseTypeInfoEntity
import com.zenvotec.shuye.databinding.FragmentMainCourseBinding
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.http.api.HttpCourseApi
import com.zenvotec.shuye.ui.course.FragmentCourseList

/**
 * @desc 课程
 */
@ContentView(R.layout.fragment_main_course)
class FragmentMainCourse : BaseFragment<FragmentMainCourseBinding>(), ViewPager.OnPageChangeListener {

    companion object {
        @JvmField
        val TAG = FragmentMainCourse::class.java.simpleName
    }

    /**
     * Filled only by setTabMenuAdapter; index i holds the page at pager position i, which
     * onPageSelected relies on.
     */
    private val fragments = mutableListOf<FragmentCourseList>()

    override fun initView() {
        super.initView()
        getCourseTypes()
    }

    private fun setTabMenuAdapter(courseTypes: MutableList<CourseTypeInfoEntity>) {
        // The inserted entry shifts the server types up by one, so 4 server types give 5 tabs, and
        // only index 0 gets is_perfect true below.
        courseTypes.add(0, CourseTypeInfoEntity(Name = "精选课程"))
        val titles = mutableListOf<String>()
        courseTypes.forEachIndexed { index, typeInfo: CourseTypeInfoEntity ->
            val typeName = typeInfo.Name ?: ""
            titles.add(typeName)
            val tab = binder.tbCourseCategory.newTab().setText(typeName)
            if (index == 0) {
                tab.select()
            }
            binder.tbCourseCategory.addTab(tab)

            val courses = FragmentCourseList()
            val args = Bundle()
            args.putBoolean("is_perfect", index == 0)
            args.putParcelable("course_type", courseTypes[index])
            courses.arguments = args
            fragments.add(courses)
        }

        // Five or more tabs scroll instead of sharing the width: 4 server types plus the inserted
        // entry make 5, so MODE_SCROLLABLE.
        binder.tbCourseCategory.tabMode = if (titles.size >= 5) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
        binder.vpCourseContainer.adapter = FragmentPagerAdapter(childFragmentManager, fragments, titles)
        binder.tbCourseCategory.setupWithViewPager(binder.vpCourseContainer)
        if (Build.VERSION.SDK_INT > 21) {
            binder.vpCourseContainer.addOnPageChangeListener(this)
        } else {
            binder.vpCourseContainer.setOnPageChangeListener(this)
        }
        // ViewPager does not report onPageSelected for the page it starts on, so the first page is
        // prepared here.
        fragments[0].initPrepared()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        fragments[position].initPrepared()
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    private fun getCourseTypes() {
        // The !! throws if no profile is stored, so a signed-in user is required before initView
        // runs.
        val requestParams = RequestCourseTypesEntity(Type = 1, SchoolId = UserToken.profile!!.ShoolId)
        HttpCourseApi.getCourseTypes(context, requestParams) { isSuccess: Boolean, courseTypes: List<CourseTypeInfoEntity>?, msgHint: String? ->
            if (isSuccess) {
                // An empty list creates no tabs or pages; only a toast is shown, as with a failed
                // request.
                if (null != courseTypes && courseTypes.size > 0) {
                    setTabMenuAdapter(courseTypes.toMutableList())
                } else {
                    ToastUtil.showShortToast(context, "暂无课程分类信息")
                }
            } else {
                ToastUtil.showShortToast(context, msgHint)
            }
        }
    }
}
