/*
 * System calls: school lookups by GET, an SMS code send, banner and upgrade queries posted with a
 * caller-built body, and a multipart file upload. Most paths resolve against the Retrofit base
 * URL. The upload instead names a full URL, which Retrofit uses in place of the base URL, and
 * fills in its user, school and user-type segments from path arguments. Every method returns an
 * unexecuted Call.
 */
package com.zenvotec.shuye.api.service

import com.zenvotec.shuye.api.model.ResponsePaginationModel
import com.zenvotec.shuye.data.business.response.system.AdvertBannerInfoEntity
import com.zenvotec.shuye.data.business.response.system.AppUpgradeInfoEntity
import com.zenvotec.shuye.data.business.response.system.FileUploadResultInfoEntity
import com.zenvotec.shuye.data.business.response.system.SchoolAreaInfoEntity
import java.util.LinkedHashMap
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * If getSchool gets a null schoolId, Retrofit leaves the id query parameter out. A null value for
 * any path argument of uploadFiles makes Retrofit throw instead.
 */
interface SystemService {
    /**
     * 获取所有学校
     */
    @GET("GetShoolList")
    fun getSchools(): Call<List<SchoolAreaInfoEntity>>

    /**
     * 获取指定学校
     */
    @GET("GetShool")
    fun getSchool(
        @Query("id") schoolId: String?
    ): Call<SchoolAreaInfoEntity>

    /**
     * 发送验证码
     */
    @POST("SendMsgCode")
    fun sendSMS(@Body paramter: RequestBody): Call<Any>


    /**
     * 上传图片
     */
    @Multipart
    @POST("http://file.app-service.example/api/Doc/Upload/Post/{userId}/{schoolId}/-1/{userType}")
    fun uploadFiles(
            @Path("userId") uid: String?,
            @Path("schoolId") schoolId: String?,
            @Path("userType") uType: String?,
            @PartMap fileMaps: LinkedHashMap<String, RequestBody>): Call<FileUploadResultInfoEntity>


    /**
     * 首页banner
     */
    @POST("GetBanners")
    fun getAdvertBanners(@Body paramter: RequestBody): Call<ResponsePaginationModel<AdvertBannerInfoEntity>>

    /**
     * 获取APP更新信息
     */
    @POST("GetAppUpgrad")
    fun getAppUpgradeInfo(@Body requestBody: RequestBody): Call<AppUpgradeInfoEntity>


}
