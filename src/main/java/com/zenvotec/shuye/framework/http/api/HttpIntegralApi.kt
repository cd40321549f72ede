/*
 * Exposes the points calls of IntegralService as static methods: reading a user's points summary,
 * paging through point records and converting points to beans. Unlike the course calls, these
 * build the JSON body from loose parameters, put into maps keyed with the server's field names.
 * The paged call wraps that map in RequestPaginationModel. Each body is handed to HttpApiExecutor
 * as a single RequestBody, and the outcome arrives only through funCallback.
 */
package com.zenvotec.shuye.framework.http.api

import android.content.Context

import com.zenvotec.shuye.api.core.HttpApiExecutor
import com.zenvotec.shuye.api.model.RequestPaginationModel
import com.zenvotec.shuye.api.model.ResponsePaginationModel
import com.zenvotec.shuye.api.service.IntegralService
import com.zenvotec.shuye.data.business.response.user.integral.IntegralInfoEntity
import com.zenvotec.shuye.data.business.response.user.integral.IntegralRecordInfoEntity
import com.zenvotec.shuye.framework.http.request.HttpRequestFactory

import kotlin.jvm.JvmStatic

/**
 ** 积分模块Api
 */
object HttpIntegralApi {


    /**
     ** 获取用户积分信息
     */
    @JvmStatic
    fun getUserIntegralInfo( context: Context,
                             uid: String?,
                             schoolId: String?,
                                  funCallback: ((Boolean, IntegralInfoEntity?, String?) -> Unit)
    ) {

        val parameterTyps = arrayOf<Class<*>>(
            okhttp3.RequestBody::class.java
        )

        // A null uid or schoolId stays in the map as a null value. How it appears in the JSON
        // depends on HttpRequestFactory's serializer, since nothing here rejects it.
        val parameterValues = arrayOf<Any>(
            HttpRequestFactory.toJsonRequestBody(context,
                parameter =  mapOf( "UserId" to uid, "SchoolId" to schoolId))
        )

        HttpApiExecutor.request<IntegralInfoEntity, IntegralService>(
            context, IntegralService::class.java, "getUserIntegralInfo", parameterTyps, parameterValues,
            funCallback, isShowLoadingDialog = false,
            loadingMessage = "正在获取积分信息..."
        )
    }

    /**
     ** 获取积分记录列表
     */
    @JvmStatic
    fun getIntegralRecords(context: Context,
                           uid: String?,
                           schoolId: String?,
                           pageIndex: Int?,
                           pageSize: Int?,
                           funCallback: ((Boolean, ResponsePaginationModel<IntegralRecordInfoEntity>?, String?) -> Unit),
                           funOnFinished: ((Boolean) -> Unit),
                           isShowLoadingDialog: Boolean) {

        val parameterTyps = arrayOf<Class<*>>(
            okhttp3.RequestBody::class.java
        )

        // Page index and size may be null and are passed through unchanged. The UserId/SchoolId
        // map becomes the data part of the pagination model, not top-level fields of the body.
        val parameterValues = arrayOf<Any>(
            HttpRequestFactory.toJsonRequestBody(context,
                parameter =  RequestPaginationModel(pageIndex, pageSize,
                mapOf("UserId" to uid, "SchoolId" to schoolId)))
        )

        // The name string is matched as text, so it must equal the IntegralService method name
        // exactly. funOnFinished is required here and is forwarded as the fetch-completed hook.
        // The caller decides whether a dialog appears.
        HttpApiExecutor.request<ResponsePaginationModel<IntegralRecordInfoEntity>, IntegralService>(
            context, IntegralService::class.java, "getIntegralRecrods", parameterTyps, parameterValues,
            funCallback = funCallback, funOnFetchCompleted = funOnFinished, isShowLoadingDialog = isShowLoadingDialog,
            loadingMessage = "正在获取积分记录..."
        )
    }

    /**
     ** 积分提现(兑换书豆)
     */
    @JvmStatic
    fun withdrawToBeans(context: Context,
                        uid: String?,
                        schoolId: String?,
                        beanCount: Int?,
                        funCallback: ((Boolean, Any?, String?) -> Unit)) {

        val parameterTyps = arrayOf<Class<*>>(
            okhttp3.RequestBody::class.java
        )

        // beanCount is sent under the key Integral, next to UserId and SchoolId. For example, 100
        // travels as Integral: 100.
        val parameterValues = arrayOf<Any>(
            HttpRequestFactory.toJsonRequestBody(context,
                parameter =  mapOf("UserId" to uid, "SchoolId" to schoolId, "Integral" to beanCount))
        )

        // A loading dialog is shown while the conversion is submitted. The data is typed Any, so
        // only the flag and message matter to callers.
        HttpApiExecutor.request<Any, IntegralService>(
            context, IntegralService::class.java, "withdrawToBeans", parameterTyps, parameterValues,
            funCallback, isShowLoadingDialog = true,
            loadingMessage = "正在提交信息..."
        )
    }
}
