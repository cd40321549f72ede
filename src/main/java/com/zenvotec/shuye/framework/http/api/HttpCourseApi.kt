/*
 * Wraps three course endpoints as static calls that take a context, an argument and a callback.
 * Each call turns its argument into a JSON okhttp3 RequestBody through HttpRequestFactory. It then
 * hands that body, a matching one-element type array, CourseService and a method name string to
 * HttpApiExecutor. Results come back only through the callback, as a success flag, typed data and
 * a message.
 */
package com.zenvotec.shuye.framework.http.api

import android.content.Context

import com.zenvotec.shuye.api.core.HttpApiExecutor
import com.zenvotec.shuye.api.model.RequestPaginationModel
import com.zenvotec.shuye.api.model.ResponsePaginationModel
import com.zenvotec.shuye.api.service.CourseService
import com.zenvotec.shuye.data.business.request.course.RequestCourseTypesEntity
import com.zenvotec.shuye.data.business.request.course.RequestCoursesEntity
import com.zenvotec.shuye.data.business.request.course.RequestMakeAAppointmentEntity
import com.zenvotec.shuye.data.business.response.course.CourseListInfoEntity
import com.zenvotec.shuye.data.business.response.course.CourseTypeInfoEntity
import com.zenvotec.shuye.framework.http.request.HttpRequestFactory

import kotlin.jvm.JvmStatic

/**
 ** 课程模块Api
 */
object HttpCourseApi {


    /**
     ** 获取码表信息列表
     */
    @JvmStatic
    fun getCourseTypes(context: Context,
                          args: RequestCourseTypesEntity,
                          funCallback: ((Boolean, List<CourseTypeInfoEntity>?, String?) -> Unit)) {

        // The type array and the value array below must line up one to one. Here each holds
        // exactly one RequestBody. Together with the name string, they identify the CourseService
        // method that HttpApiExecutor calls.
        val parameterTyps = arrayOf<Class<*>>(
            okhttp3.RequestBody::class.java
        )

        val parameterValues = arrayOf<Any>(
            HttpRequestFactory.toJsonRequestBody(context, parameter =  args)
        )

        // The first type argument is the data type the callback receives. No loading dialog is
        // shown.
        HttpApiExecutor.request<List<CourseTypeInfoEntity>, CourseService>(
            context, CourseService::class.java, "getCourseTypes", parameterTyps, parameterValues,
            funCallback = funCallback, isShowLoadingDialog = false
        )
    }


    /**
     ** 获取课程列表
     */
    @JvmStatic
    fun getCourses(context: Context,
                      args: RequestPaginationModel<RequestCoursesEntity>,
                      funCallback: ((Boolean, ResponsePaginationModel<CourseListInfoEntity>?, String?) -> Unit),
                      funOnFetchCompleted: ((Boolean) -> Unit)? = null) {

        val parameterTyps = arrayOf<Class<*>>(
            okhttp3.RequestBody::class.java
        )

        val parameterValues = arrayOf<Any>(
            HttpRequestFactory.toJsonRequestBody(context, parameter =  args)
        )

        // The pagination model carries page index and size together with the filter entity in a
        // single body. funOnFetchCompleted defaults to null and is forwarded unchanged.
        HttpApiExecutor.request<ResponsePaginationModel<CourseListInfoEntity>, CourseService>(
            context, CourseService::class.java, "getCourses", parameterTyps, parameterValues, funCallback,
            funOnFetchCompleted = funOnFetchCompleted, isShowLoadingDialog = false
        )
    }


    /**
     ** 创建预约课程
     */
    @JvmStatic
    fun makeAAppointment(context: Context,
                         args: RequestMakeAAppointmentEntity,
                         funCallback: ((Boolean, Any?, String?) -> Unit)) {

        val parameterTyps = arrayOf<Class<*>>(
            okhttp3.RequestBody::class.java
        )

        val parameterValues = arrayOf<Any>(
            HttpRequestFactory.toJsonRequestBody(context, parameter =  args)
        )

        // The result is typed Any, so callers rely only on the success flag and message. A loading
        // dialog with the given text is shown during submission.
        HttpApiExecutor.request<Any, CourseService>(
            context, CourseService::class.java, "makeAAppointment", parameterTyps, parameterValues, funCallback,
            isShowLoadingDialog = true, loadingMessage = "正在提交信息..."
        )
    }
}
