/*
 * Retrofit calls for user data: reading and updating the profile, albums, the balance and its
 * records, withdrawals, following and the friend list. Each method posts a caller-built
 * RequestBody to a path relative to the Retrofit base URL. It returns a Call that runs only when
 * executed or enqueued. Replies typed Call<Any> give the converted body no declared type, so
 * callers either check only for success or inspect the value themselves.
 */
package com.zenvotec.shuye.api.service

import com.zenvotec.shuye.api.model.ResponsePaginationModel
import com.zenvotec.shuye.data.business.response.user.beans.UserBeanInfoEntity
import com.zenvotec.shuye.data.business.response.user.beans.UserBeanRecordInfoEntity
import com.zenvotec.shuye.data.business.response.user.beans.UserBeanWithdrawRecordInfoEntity
import com.zenvotec.shuye.data.business.response.user.homepage.UserAlbumInfoEntity
import com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paged lists share ResponsePaginationModel with the other services. The friend list reuses
 * UserProfileInfoEntity, the same type the profile call and the login calls return.
 */
interface UserService {

    /**
     * 获取用户资料
     */
    @POST("GetUserInfo")
    fun getUserProfile(@Body requestBody: RequestBody): Call<UserProfileInfoEntity>

    /**
     * 修改用户资料
     */
    @POST("UpdateUserInfo")
    fun modifyUserProfile(@Body requestBody: RequestBody): Call<Any>

    /**
     * 获取用户的相册列表
     */
    @POST("GetAlbumPageList")
    fun getUserAlbums(@Body requestBody: RequestBody): Call<ResponsePaginationModel<UserAlbumInfoEntity>>

    /**
     * 获取用户的余额
     */
    @POST("GetUserFunds")
    fun getUserBeanInfo(@Body requestBody: RequestBody): Call<UserBeanInfoEntity>

    /**
     * 获取用户的余额记录
     */
    @POST("GetFundsPageList")
    fun getUserBeanRecords(@Body requestBody: RequestBody): Call<ResponsePaginationModel<UserBeanRecordInfoEntity>>

    /**
     * 获取用户提现记录
     */
    @POST("GetFundsWithDrawPageList")
    fun getBeansWithrawRecords(@Body requestBody: RequestBody): Call<ResponsePaginationModel<UserBeanWithdrawRecordInfoEntity>>

    /**
     * 豆子提现
     */
    @POST("CreateFundsWithDraw")
    fun withdrawByBeans(@Body requestBody: RequestBody): Call<Any>

    /**
     * 关注用户
     */
    @POST("CreateReceiveUser")
    fun focusUser(@Body requestBody: RequestBody): Call<Any>

    /**
     * 取消关注用户
     */
    @POST("CancelReceiveUser")
    fun cancelFocusUser(@Body requestBody: RequestBody): Call<Any>

    /**
     * 获取关注用户的状态
     */
    @POST("ChkIsReceiveUser")
    fun getFocusUserStatus(@Body requestBody: RequestBody): Call<Any>

    /**
     * 获取好友列表
     */
    @POST("GetPageReceiveUser")
    fun getShuyeFriends(@Body requestBody: RequestBody): Call<ResponsePaginationModel<UserProfileInfoEntity>>
}
