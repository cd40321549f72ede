/*
 * Retrofit calls for the user's beans: the balance, a paged log of changes, and a withdrawal to
 * the balance. Each method posts a caller-built RequestBody and returns a Call that does nothing
 * until it is executed or enqueued.
 */
package com.zenvotec.shuye.api.service

import com.zenvotec.shuye.api.model.ResponsePaginationModel
import com.zenvotec.shuye.data.business.response.user.integral.IntegralInfoEntity
import com.zenvotec.shuye.data.business.response.user.integral.IntegralRecordInfoEntity
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 用户豆子
 */
interface IntegralService {
    /**
     * The path resolves against the Retrofit base URL, and the reply converts into one
     * IntegralInfoEntity.
     */
    @POST("GetUserIntegral")
    fun getUserIntegralInfo(@Body requestBody: RequestBody): Call<IntegralInfoEntity>

    /**
     * 获取用户豆子日志
     */
    @POST("GetIntgralPageList")
    fun getIntegralRecrods(@Body requestBody: RequestBody): Call<ResponsePaginationModel<IntegralRecordInfoEntity>>

    /**
     * 提现豆子到余额
     */
    @POST("CreateIntegralWithDrawFunds")
    fun withdrawToBeans(@Body requestBody: RequestBody): Call<Any>
}
