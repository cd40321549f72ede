/*
 * Retrofit calls for courses; each posts a caller-built RequestBody to a relative path and returns
 * an unexecuted Call, which the caller must enqueue or execute.
 */
package com.zenvotec.shuye.api.service

import com.zenvotec.shuye.api.model.ResponsePaginationModel
import com.zenvotec.shuye.data.business.response.course.CourseListInfoEntity
import com.zenvotec.shuye.data.business.response.course.CourseTypeInfoEntity
import com.zenvotec.shuye.data.business.response.user.homepage.UserAlbumInfoEntity
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CourseService {

    @POST("GetCourseTypeList")
    fun getCourseTypes(@Body parameter: RequestBody): Call<List<CourseTypeInfoEntity>>

    @POST("GetCoursePageList")
    fun getCourses(@Body parameter: RequestBody): Call<ResponsePaginationModel<CourseListInfoEntity>>

    /**
     * The reply is parsed as a paginated album-info model, not as a course type.
     */
    @POST("MakeAppointment")
    fun makeAAppointment(@Body parameter: RequestBody): Call<ResponsePaginationModel<UserAlbumInfoEntity>>
}
