/*
 * Shows an appointment form for the course passed in the intent extras under "course_info", with
 * the UserToken profile bound to the layout. Tapping btnMakeAppointment checks the address field
 * first. It then builds a request from the profile, the course and the address and sends it
 * through HttpCourseApi. On success it shows a confirmation toast and goes back; on failure it
 * shows the returned message.
 */
package com.zenvotec.shuye.ui.course

import android.os.Bundle
import android.view.View

import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.app.router.Router
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.request.course.RequestMakeAAppointmentEntity
import com.zenvotec.shuye.data.business.response.course.CourseListInfoEntity
import com.zenvotec.shuye.databinding.ActivityCourseAppointmentBinding
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.http.api.HttpCourseApi
import com.zenvotec.shuye.framework.utils.system.extension.toNormalTime

@BackEventHandler
@ContentView(R.layout.activity_course_appointment, statusBarColorId = R.color.colorPrimary)
class CourseAppointmentActivity : BaseActivity<ActivityCourseAppointmentBinding>(), View.OnClickListener {

    /**
     * Stays null if the extra is missing. Every later read is null-safe, so the request's course
     * fields would then be null.
     */
    private var courseInfo: CourseListInfoEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder.setOnClickEvent(this)
        courseInfo = intent?.extras?.getParcelable("course_info")
        // Replaces StartTime in place with its toNormalTime() form. It stays null when the course
        // or its time is missing.
        courseInfo?.StartTime = if (courseInfo != null && courseInfo?.StartTime != null) courseInfo?.StartTime?.toNormalTime() else null
        binder.txtCourseName.text = "${courseInfo?.GradeName}  ${courseInfo?.CourseName}"
        binder.profileInfo = UserToken.profile
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btnMakeAppointment -> makeAAppointment()
        }
    }

    private fun makeAAppointment() {
        val address = binder.etAddress.text.toString().trim()
        // The text is trimmed first, so a whitespace-only address is also rejected, and no request
        // is sent.
        if(address.isEmpty()) {
            ToastUtil.showShortToast(this, "请输入您的联系地址")
            return
        }
        // The constructor is positional, so the order matters: profile Id, ShowName, course ID,
        // CourseName, SubjectId, SubjectName, address, LoginName.
        val entity = RequestMakeAAppointmentEntity(UserToken.profile?.Id, UserToken.profile?.ShowName, courseInfo?.ID, courseInfo?.CourseName, courseInfo?.SubjectId, courseInfo?.SubjectName, address, UserToken.profile?.LoginName)
        // The callback gets a success flag, an ignored second value and a message.
        HttpCourseApi.makeAAppointment(this, entity) {success, _, message ->
            if(success) {
                ToastUtil.showShortToast(this, "预约信息已提交，请耐心等待客服联系")
                // Closes this page only after a successful submission.
                Router.back(this)
            }else {
                ToastUtil.showShortToast(this, message)
            }
        }
    }
}
