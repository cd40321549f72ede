/*
 * Groups six optional string and integer values, each null by default; @JvmField exposes them as
 * plain Java fields.
 */
package com.zenvotec.shuye.data.business.request.course

data class RequestCoursesEntity(
    @JvmField val Id: String? = null,
    @JvmField val GradeId: String? = null,
    @JvmField val SubjectId: String? = null,
    @JvmField val SchoolId: String? = null,
    @JvmField val Params: String? = null,
    @JvmField val IsPerfect: Int? = null
)
