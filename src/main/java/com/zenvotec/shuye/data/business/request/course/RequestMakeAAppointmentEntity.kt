package com.zenvotec.shuye.data.business.request.course

/**
 *    @desc : 预约请求参数
 */
data class RequestMakeAAppointmentEntity(
    @JvmField val UserId: String? = null,
    @JvmField val UserName: String? = null,
    @JvmField val CourseId: String? = null,
    @JvmField val CourseName: String? = null,
    @JvmField val CourseTypeId: String? = null,
    @JvmField val CourseTypeName: String? = null,
    @JvmField val Address: String? = null,
    @JvmField val Phone: String? = null,
)
