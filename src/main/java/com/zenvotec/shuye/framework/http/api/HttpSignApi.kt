/*
 * Wraps the user sign calls. Each method turns its argument entity into a request body with
 * HttpRequestFactory.toJsonRequestBody. It then passes that body to HttpApiExecutor.request along
 * with SignService's class, a method name string and the caller's callback.
 */
package com.zenvotec.shuye.framework.http.api

import android.content.Context
import com.zenvotec.shuye.api.core.HttpApiExecutor
import com.zenvotec.shuye.api.model.RequestPaginationModel
import com.zenvotec.shuye.api.model.ResponsePaginationModel
import com.zenvotec.shuye.api.service.SignService
import com.zenvotec.shuye.data.business.request.user.sign.RequestGetUserIsSignEntity
import com.zenvotec.shuye.data.business.request.user.sign.RequestUserSignEntity
import com.zenvotec.shuye.data.business.response.user.sign.UserSignResultInfoEntity
import com.zenvotec.shuye.framework.http.request.HttpRequestFactory
import okhttp3.RequestBody

/**
 * User sign-in, sign records and sign status APIs.
 */
object HttpSignApi {

    /** 用户签到 */
    @JvmStatic fun userSign(context: Context, args: RequestUserSignEntity, funCallback: (Boolean, UserSignResultInfoEntity?, String) -> Unit) {
        // cs and os line up by index: cs[0] gives RequestBody as the type of the value in os[0],
        // and each method below builds the same pair.
        val cs = arrayOf<Class<*>>(RequestBody::class.java)
        val os = arrayOf<Any?>(HttpRequestFactory.toJsonRequestBody(context, parameter = args))
        // userSign is the only call in this object that sets isShowLoadingDialog to true.
        HttpApiExecutor.request(context, SignService::class.java, "userSign", cs, os, funCallback, isShowLoadingDialog = true)
    }

    /** 获取用户签到日志记录 */
    @JvmStatic fun getSignRecords(context: Context, args: RequestPaginationModel<RequestUserSignEntity>, funCallback: (Boolean, ResponsePaginationModel<UserSignResultInfoEntity>?, String) -> Unit, funOnFetchCompleted: (Boolean) -> Unit) {
        val cs = arrayOf<Class<*>>(RequestBody::class.java)
        val os = arrayOf<Any?>(HttpRequestFactory.toJsonRequestBody(context, parameter = args))
        // Unlike the other calls, this one also hands funOnFetchCompleted to the executor after
        // funCallback, and its argument and result are wrapped in the pagination models.
        HttpApiExecutor.request(context, SignService::class.java, "getSignRecords", cs, os, funCallback, funOnFetchCompleted, isShowLoadingDialog = false)
    }

    /** 获取用户已签到天数 */
    @JvmStatic fun getSignDayNum(context: Context, args: RequestUserSignEntity, funCallback: (Boolean, UserSignResultInfoEntity?, String) -> Unit) {
        val cs = arrayOf<Class<*>>(RequestBody::class.java)
        val os = arrayOf<Any?>(HttpRequestFactory.toJsonRequestBody(context, parameter = args))
        // The request is built the same way as userSign's, but no dialog is shown and the result
        // arrives typed as UserSignResultInfoEntity.
        HttpApiExecutor.request(context, SignService::class.java, "getSignDayNum", cs, os, funCallback, isShowLoadingDialog = false)
    }

    /** 检查用户是否已签到 */
    @JvmStatic fun getSignStatus(context: Context, args: RequestGetUserIsSignEntity, funCallback: (Boolean, Boolean?, String) -> Unit) {
        val cs = arrayOf<Class<*>>(RequestBody::class.java)
        val os = arrayOf<Any?>(HttpRequestFactory.toJsonRequestBody(context, parameter = args))
        // funCallback's second value is typed Boolean?, so the status reaches the caller as a
        // nullable Boolean rather than an entity.
        HttpApiExecutor.request(context, SignService::class.java, "getSignStatus", cs, os, funCallback, isShowLoadingDialog = false)
    }
}
