/*
 * Shows a course passed as "course_info" and binds it to the layout. It sizes the banner from the
 * screen width and fills it with the course's comma-separated images, or hides it. The course
 * summary goes into the web view, with fixed fallback text when there is none. The call button
 * dials the course's Tel, and the appointment button opens the appointment page with the same
 * course.
 */
package com.zenvotec.shuye.ui.course

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.util.sys.ApkUtil
import com.zenvotec.framework.util.sys.DeviceUtil
import com.zenvotec.framework.util.ui.ViewUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.response.course.CourseListInfoEntity
import com.zenvotec.shuye.databinding.ActivityCourseDetailBinding
import com.zenvotec.shuye.framework.router.gotoCourseAppointmentPage
import com.zenvotec.shuye.framework.utils.system.extension.toNormalTime
import com.zenvotec.shuye.framework.utils.view.setBannerAttributes

@BackEventHandler
@ContentView(R.layout.activity_course_detail, statusBarColorId = R.color.colorPrimary)
class CourseDetailActivity : BaseActivity<ActivityCourseDetailBinding>(), View.OnClickListener {

    private var courseInfo: CourseListInfoEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder.setOnClickEvent(this)
        //修改尺寸
        ViewUtil.setViewLayoutParams<android.view.ViewGroup.LayoutParams>(binder.courseBanner) {
            // Banner height is the screen width divided by 2.494226. For example, 1080 px gives
            // about 433.0001, which truncates to 433.
            it.height = (DeviceUtil.screenWidth(this) / 2.494226f).toInt()
        }
        courseInfo = intent?.extras?.getParcelable("course_info")
        // The time is converted before binder.courseInfo is assigned, so the layout binds the
        // converted value.
        courseInfo?.StartTime = if (courseInfo != null && courseInfo?.StartTime != null) courseInfo?.StartTime?.toNormalTime() else null

        binder.courseInfo = courseInfo

        //设置banner图片
        val imgs = courseInfo?.Imgs?.split(",".toRegex())?.toMutableList()
        if(imgs != null && imgs.isNotEmpty()) {
            setBannerAttributes(binder.courseBanner, imgs)
        }else {
            binder.courseBanner.visibility = View.GONE
        }

        // Uses the fixed notice text when Summary is null or empty.
        binder.wbCourseDetail.loadData(courseInfo?.CourseName, if (TextUtils.isEmpty(courseInfo?.Summary)) "暂无相关信息" else courseInfo?.Summary)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.btnCall -> ApkUtil.showCallDial(this, courseInfo?.Tel)
            // Navigates only when activity is non-null. It passes the same courseInfo, whose
            // StartTime has already been converted.
            R.id.btnMakeAppointment -> activity?.let { it.gotoCourseAppointmentPage(courseInfo) }
        }
    }
}
