/*
 * Drives the course tab of the main screen under Robolectric. openTab logs in and switches to the
 * second tab. list selects a category tab by its text and returns the binding of the page fragment
 * at the same index. names reads course names from that page's grid, and pullUp fakes an upward
 * swipe at the grid's end to load the next page. The tests check the category titles, paging from
 * 15 to 17 courses, the last-page toast, refreshing back to page 1, and the loader layout's empty,
 * error and reload states.
 */
package com.zenvotec.shuye.course

import android.os.SystemClock
import android.view.MotionEvent
import com.zenvotec.framework.component.widget.loaderlayout.LoaderLayout.LoaderState
import com.zenvotec.framework.component.widget.pulltorefresh.PullToRefreshGridView
import com.zenvotec.framework.data.adapter.viewpager.FragmentPagerAdapter
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.data.business.response.course.CourseListInfoEntity
import com.zenvotec.shuye.databinding.FragmentCourseListBinding
import com.zenvotec.shuye.databinding.FragmentMainCourseBinding
import com.zenvotec.shuye.index.binding
import com.zenvotec.shuye.index.loginToMain
import com.zenvotec.shuye.index.tab
import com.zenvotec.shuye.ui.index.FragmentMainCourse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

class CoursesTabTest : AppTest() {

    /**
     * Set by openTab and read by list and the tests, so every test must call openTab first.
     */
    private lateinit var tabs: FragmentMainCourseBinding

    private fun openTab() {
        val main = loginToMain()
        main.binder.tabItem2.performClick()
        tabs = tab<FragmentMainCourse>(main, FragmentMainCourse.TAG).binding()
        // Category tabs arrive after a request, and until then tabCount is 0 and list would find
        // no titles.
        await { tabs.tbCourseCategory.tabCount > 0 }
    }

    /** Selects the type tab [title] and returns its list. */
    private fun list(title: String): FragmentCourseListBinding {
        // If the title is absent, indexOf gives -1, getTabAt returns null and the !! throws.
        val titles = (0 until tabs.tbCourseCategory.tabCount).map { tabs.tbCourseCategory.getTabAt(it)!!.text.toString() }
        tabs.tbCourseCategory.getTabAt(titles.indexOf(title))!!.select()
        // the pager's smooth scroll ends in a draw, which Robolectric does not make: end it as two frames would
        pass(1000)
        repeat(2) { tabs.vpCourseContainer.computeScroll() }
        pass(50)
        // The page fragment is looked up by the tab's index, so tab order and page order must
        // match.
        val fragment = (tabs.vpCourseContainer.adapter as FragmentPagerAdapter).getItem(titles.indexOf(title))
        await { fragment.view != null }
        return fragment.binding()
    }

    /**
     * Reads items through the grid's adapter rather than its child views, so courses scrolled off
     * screen still count.
     */
    private fun names(list: FragmentCourseListBinding) = list.gvCourse.refreshableView.let { grid ->
        (0 until grid.count).map { (grid.getItemAtPosition(it) as CourseListInfoEntity).CourseName }
    }

    /** Scrolls the list to its end and draws a finger up from its bottom. */
    private fun pullUp(view: PullToRefreshGridView) {
        // Moves the grid to its last item, where an upward drag loads more instead of scrolling.
        view.refreshableView.setSelection(view.refreshableView.count - 1)
        pass(50)
        val t = SystemClock.uptimeMillis()
        // Goes down at y 400, moves to 250 and then 50, and lifts at 50, a 350-pixel upward drag
        // with every event stamped at the same time t.
        listOf(MotionEvent.ACTION_DOWN to 400f, MotionEvent.ACTION_MOVE to 250f, MotionEvent.ACTION_MOVE to 50f, MotionEvent.ACTION_UP to 50f)
                .forEach { (action, y) -> view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0)) }
    }

    @Test
    fun typeTabsListTheirCoursesPageByPage() {
        openTab()
        val featured = list("精选课程")
        assertEquals(listOf("精选课程", "语文", "数学", "英语", "美术"),
                (0 until tabs.tbCourseCategory.tabCount).map { tabs.tbCourseCategory.getTabAt(it)!!.text.toString() })
        await { featured.loaderLayout.loaderState == LoaderState.State_None }
        assertEquals(listOf("古诗词阅读", "趣味数学", "数学5班", "数学6班", "数学7班"), names(featured))

        val maths = list("数学")
        // Page 1 holds 15 courses.
        await { names(maths).size == 15 }
        pullUp(maths.gvCourse)
        await { names(maths).size == 17 && !maths.gvCourse.isRefreshing }
        // The 17 names are the one course plus maths classes 5 to 20: page 1 gives the first 15
        // (up to class 18) and page 2 adds classes 19 and 20.
        assertEquals(listOf("趣味数学") + (5..20).map { "数学${it}班" }, names(maths))

        // the last page is loaded: a further pull asks nothing
        pullUp(maths.gvCourse)
        assertEquals("已是最后一页", ShadowToast.getTextOfLatestToast())
        pass(100)
        // Still 17 after 100 ms, so no third page was fetched.
        assertEquals(17, names(maths).size)

        // pull to refresh starts again from page 1
        maths.gvCourse.setRefreshing()
        await { !maths.gvCourse.isRefreshing }
        // A refresh replaces the list rather than appending to it, which leaves page 1's 15
        // courses.
        assertEquals(15, names(maths).size)

        // a tab two away and back: the page keeps its list
        val art = list("美术")
        await { art.loaderLayout.loaderState == LoaderState.State_NoData }
        assertEquals(15, names(list("数学")).size)
    }

    @Test
    fun anEmptyTypeShowsNoDataAndAFailedRequestOffersAReload() {
        openTab()
        val proxyPort = System.getProperty("http.proxyPort")
        // ServerSocket(0) binds a free port and use closes it at once, so requests sent through
        // that proxy port find nothing listening and fail.
        System.setProperty("http.proxyPort", ServerSocket(0).use { it.localPort }.toString())
        val english = list("英语")
        await { english.loaderLayout.loaderState == LoaderState.State_Error }
        // Restores the earlier port so the reload can reach the server.
        System.setProperty("http.proxyPort", proxyPort)
        // The loader's last child is clicked as the error view that offers the reload.
        english.loaderLayout.getChildAt(english.loaderLayout.childCount - 1).performClick()
        await { english.loaderLayout.loaderState == LoaderState.State_None }
        assertEquals(listOf("英语口语"), names(english))

        val art = list("美术")
        await { art.loaderLayout.loaderState == LoaderState.State_NoData }
        // The empty state shows only the no-data text.
        assertEquals(listOf("暂无数据"), texts(art.loaderLayout))
    }
}
