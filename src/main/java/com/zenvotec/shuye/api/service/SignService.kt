package com.zenvotec.shuye.api.service

import com.zenvotec.shuye.api.model.ResponsePaginationModel
import com.zenvotec.shuye.data.business.response.user.sign.UserSignResultInfoEntity
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

//签到
interface SignService {

    /**
     * 获取用户的签到状态
     */
    @POST("GetUserIsSign")
    fun getSignStatus(@Body requestBody: RequestBody): Call<Any>

    /**
     * 查询用户签到日历记录
     */
    @POST("GetSignList")
    fun getSignRecords(@Body requestBody: RequestBody): Call<ResponsePaginationModel<UserSignResultInfoEntity>>

    /**
     * 获取累计签到天数
     */
    @POST("GetSignDayNum")
    fun getSignDayNum(@Body requestBody: RequestBody): Call<UserSignResultInfoEntity>

    /**
     * 签到
     */
    @POST("UserSign")
    fun userSign(@Body requestBody: RequestBody): Call<UserSignResultInfoEntity>
}
