package com.zenvotec.shuye.api.service

import com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

//登录注册
interface SignioService {

    /**
     * 用户登录
     */
    @POST("Login")
    fun login(@Body paramter: RequestBody): Call<UserProfileInfoEntity>

    /**
     * 用户自动登录
     */
    @POST("GuidLogin")
    fun autoLogin(@Body paramter: RequestBody): Call<UserProfileInfoEntity>

    /**
     * 用户注册
     */
    @POST("Register")
    fun register(@Body paramter: RequestBody): Call<Any>

    /**
     * 找回密码
     */
    @POST("FindBackPwd")
    fun findbackPassword(@Body paramter: RequestBody): Call<Any>

    /**
     * 用户修改密码
     */
    @POST("UpdatePwd")
    fun changePassword(@Body paramter: RequestBody): Call<Any>

    /**
     * 用户注销
     */
    @POST("LogOut")
    fun logout(@Body paramter: RequestBody): Call<Any>

}
