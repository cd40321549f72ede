package com.zenvotec.shuye.data.business.request.course

/**
 *    @desc : 筛选项参数bean
 */
data class RequestCourseTypesEntity(
    @JvmField val ID: String? = null,
    @JvmField val Type: Int? = null,
    @JvmField val SchoolId: String? = null,
    @JvmField val Name: String? = null,
)
