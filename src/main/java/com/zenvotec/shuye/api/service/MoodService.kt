package com.zenvotec.shuye.api.service

import com.zenvotec.shuye.api.model.ResponsePaginationModel
import com.zenvotec.shuye.data.business.response.mood.MoodCommentInfoEntity
import com.zenvotec.shuye.data.business.response.mood.MoodInfoEntity
import com.zenvotec.shuye.data.business.response.mood.MoodMessageInfoEntity
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

///心情
interface MoodService {

    /**
     * 获取所有的心情说说
     */
    @POST("GetNews")
    fun getMoods(@Body parameter: RequestBody): Call<ResponsePaginationModel<MoodInfoEntity>>

    /**
     * 发表心情说说
     */
    @POST("CreateNew")
    fun publishMood(@Body parameter: RequestBody): Call<Any>

    /**
     * 获取指定心情说说所有评论
     */
    @POST("getCommentPageList")
    fun getMoodComments(@Body parameter: RequestBody): Call<ResponsePaginationModel<MoodCommentInfoEntity>>

    /**
     * 评论心情说说
     */
    @POST("CreateComment")
    fun addComment(@Body parameter: RequestBody): Call<MoodCommentInfoEntity>


    /**
     * 点赞和收藏
     * To"ChannelId":"心情说说ID" / "ChannelId":"-1"
     * To"DataType":"0"心情说说 / "DataType":0用户
     */
    @POST("CreateLaudCollection")
    fun collectOrSupport(@Body parameter: RequestBody): Call<Any>

    /**
     * 取消点赞和收藏
     * To"ChannelId":"心情说说ID" / "ChannelId":"-1"
     * To"DataType":"0"心情说说 / "DataType":0用户
     */
    @POST("CanCelCollection")
    fun cancelCollectOrSupport(@Body parameter: RequestBody): Call<Any>


    /**
     * 获取我收藏的心情说说
     */
    @POST("GetCollectionNews")
    fun getCollectedMoods(@Body parameter: RequestBody): Call<ResponsePaginationModel<MoodInfoEntity>>


    /**
     * 删除心情说说
     */
    @POST("DeleteNew")
    fun deleteMood(@Body parameter: RequestBody): Call<Any>

    /**
     * 获取我的消息
     */
    @POST("getMyCommentPageList")
    fun getMyMessage(@Body parameter: RequestBody): Call<ResponsePaginationModel<MoodMessageInfoEntity>>
}
