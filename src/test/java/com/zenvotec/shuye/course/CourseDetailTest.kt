/*
 * Runs against the in-process backend stub. Each test logs in, waits for the home tab's course
 * grid and opens a course detail screen from it, then checks what the screens show and how the
 * backend answers.
 */
package com.zenvotec.shuye.course

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import com.zenvotec.shuye.AppTest
import com.zenvotec.shuye.index.loginToMain
import com.zenvotec.shuye.index.started
import com.zenvotec.shuye.index.tab
import com.zenvotec.shuye.index.tap
import com.zenvotec.shuye.ui.course.CourseAppointmentActivity
import com.zenvotec.shuye.ui.course.CourseDetailActivity
import com.zenvotec.shuye.ui.index.FragmentMainIndex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class CourseDetailTest : AppTest() {

    /** Opens 数学5班 (two pictures) from the home tab's featured courses. */
    private fun openDetail(): CourseDetailActivity {
        val courses = tab<FragmentMainIndex>(loginToMain(), FragmentMainIndex.TAG).headerBinder!!.gvCourse
        // The grid fills only after the backend answers; tapping earlier would find no item at
        // position 2.
        await { courses.count == 4 }
        courses.tap(2)
        return next(CourseDetailActivity::class.java)
    }

    @Test
    fun detailShowsItsPicturesAndSummaryAndDialsItsPhone() {
        val detail = openDetail()
        // The banner's second child holds one view per picture, and this course has two.
        assertEquals(2, (detail.binder.courseBanner.getChildAt(1) as ViewGroup).childCount)
        // single() fails unless exactly one WebView sits among the container's direct children.
        val web = detail.binder.wbCourseDetail.let { w -> (0 until w.childCount).map { w.getChildAt(it) } }.filterIsInstance<WebView>().single()
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("<p>数学提高课</p>"))

        detail.binder.btnCall.performClick()
        val dial = started()
        assertEquals(Intent.ACTION_DIAL to "tel:13800000005", dial.action to dial.dataString)
    }

    @Test
    fun bookingIsStoredAndAnEmptyAddressIsRefused() {
        val detail = openDetail()
        detail.binder.btnMakeAppointment.performClick()
        val booking = next(CourseAppointmentActivity::class.java)
        // The booking screen shows the course and the logged-in account; 13800000000 is the
        // default login name.
        assertTrue(texts(booking).containsAll(listOf("数学  数学5班", "小书虫", "13800000000")))

        booking.binder.btnMakeAppointment.performClick()
        // An empty address is refused with a toast, and the screen stays open.
        assertEquals("请输入您的联系地址", ShadowToast.getTextOfLatestToast())
        assertFalse(booking.isFinishing)

        booking.binder.etAddress.setText("教学楼 201")
        booking.binder.btnMakeAppointment.performClick()
        // A valid booking waits for the backend's answer before the screen finishes.
        await { booking.isFinishing }
        assertEquals("预约信息已提交，请耐心等待客服联系", ShadowToast.getTextOfLatestToast())

        // the server keeps the booking: the same one again is refused
        val again = launch(CourseAppointmentActivity::class.java, booking.intent)
        again.binder.etAddress.setText("教学楼 201")
        again.binder.btnMakeAppointment.performClick()
        // Relaunching with the same intent submits the same booking again, and the backend refuses
        // it.
        await { ShadowToast.getTextOfLatestToast() == "您已预约过该课程" }
    }
}
