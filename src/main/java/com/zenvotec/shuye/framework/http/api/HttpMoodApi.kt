/*
 * Exposes the mood endpoints of MoodService as static calls. They cover publishing and deleting
 * moods, listing moods, collecting or supporting and undoing that, fetching one mood's detail,
 * listing collected moods, adding and listing comments, and listing the user's messages. Every
 * call sends one JSON RequestBody, built from a request entity or from a map of server field
 * names, and names the MoodService method by string for HttpApiExecutor. The write calls show a
 * loading dialog. The list calls default to none and take a funOnFetchCompleted hook.
 * getMoodDetail reuses the getMoods endpoint and reduces its page result to one item.
 */
package com.zenvotec.shuye.framework.http.api

import android.content.Context

import com.zenvotec.shuye.api.core.HttpApiExecutor
import com.zenvotec.shuye.api.model.RequestPaginationModel
import com.zenvotec.shuye.api.model.ResponsePaginationModel
import com.zenvotec.shuye.api.service.MoodService
import com.zenvotec.shuye.data.business.request.mood.RequestAddCommentEntity
import com.zenvotec.shuye.data.business.request.mood.RequestCollectOrSupportEntity
import com.zenvotec.shuye.data.business.request.mood.RequestGetCommentsEntity
import com.zenvotec.shuye.data.business.request.mood.RequestMoodsEntity
import com.zenvotec.shuye.data.business.request.mood.RequestPublishMoodEntity
import com.zenvotec.shuye.data.business.response.mood.MoodCommentInfoEntity
import com.zenvotec.shuye.data.business.response.mood.MoodInfoEntity
import com.zenvotec.shuye.data.business.response.mood.MoodMessageInfoEntity
import com.zenvotec.shuye.framework.http.request.HttpRequestFactory

import kotlin.jvm.JvmStatic

/**
 ** 心情模块Api
 */
object HttpMoodApi {

    /**
     ** 发表心情
     */
    @JvmStatic
    fun publishMood(context: Context,
                         args: RequestPublishMoodEntity,
                         funCallback: ((Boolean, Any?, String?) -> Unit)) {

        // Every method in this object uses this same single-entry type array. It must line up with
        // the single-entry value array built after it.
        val parameterTyps = arrayOf<Class<*>>(
            okhttp3.RequestBody::class.java
        )

        // The entity is serialised as the body's data. Any field added to
        // RequestPublishMoodEntity is sent with it.
        val parameterValues = arrayOf<Any>(
            HttpRequestFactory.toJsonRequestBody(context, parameter =  args)
        )

        // A loading dialog with its own message is shown while publishing. The data is typed Any,
        // so only the success flag and message are meaningful.
        HttpApiExecutor.request<Any, MoodService>(
            context, MoodService::class.java, "publishMood", parameterTyps, parameterValues, funCallback,
            isShowLoadingDialog = true, loadingMessage = "正在发表..."
        )
    }


    /**
     ** 删除心情信息
     */
    @JvmStatic
    fun deleteMood(context: Context,
                        userId: String?,
                        moodId: String?,
                        funCallback: ((Boolean, Any?, String?) -> Unit)) {

        val parameterTyps = arrayOf<Class<*>>(
            okhttp3.RequestBody::class.java
        )

        // The mood id is sent under the key NewId. A null userId or moodId goes to the serializer
        // as is, since nothing here rejects it.
        val parameterValues = arrayOf<Any>(
            HttpRequestFactory.toJsonRequestBody(context, parameter = mapOf("UserId" to userId, "NewId" to moodId))
        )

        HttpApiExecutor.request<Any, MoodService>(
            context, MoodService::class.java, "deleteMood", parameterTyps, parameterValues, funCallback,
            isShowLoadingDialog = true, loadingMessage = "正在删除..."
        )
    }


    /**
     ** 获取心情信息列表
     */
    @JvmStatic
    fun getMoods(context: Context,
                       args: RequestPaginationModel<RequestMoodsEntity>,
                       funCallback: ((Boolean, ResponsePaginationModel<MoodInfoEntity>?, String?) -> Unit),
                      funOnFetchCompleted: (Boolean) -> Unit) {

        val parameterTyps = arrayOf<Class<*>>(
            okhttp3.RequestBody::class.java
        )

        val parameterValues = arrayOf<Any>(
            HttpRequestFactory.toJsonRequestBody(context, parameter =  args)
        )

        // Unlike getCourses, funOnFetchCompleted is a required parameter here, so every caller
        // must pass a completion hook.
        HttpApiExecutor.request<ResponsePaginationModel<MoodInfoEntity>, MoodService>(
            context, MoodService::class.java, "getMoods", parameterTyps, parameterValues, funCallback,
            funOnFetchCompleted = funOnFetchCompleted, isShowLoadingDialog = false)
    }

    /**
     ** 收藏赞心情 或者 支持赞课程
     */
    @JvmStatic
    fun collectOrSupport(context: Context,
                         args: RequestCollectOrSupportEntity,
                         funCallback: ((Boolean, Any?, String?) -> Unit)) {

        val parameterTyps = arrayOf<Class<*>>(
            okhttp3.RequestBody::class.java
        )

        val parameterValues = arrayOf<Any>(
            HttpRequestFactory.toJsonRequestBody(context, parameter =  args)
        )

        // One endpoint serves both collecting and supporting; the entity's contents select which.
        // No loadingMessage is passed, so the executor's default message parameter applies.
        HttpApiExecutor.request<Any, MoodService>(
            context, MoodService::class.java, "collectOrSupport", parameterTyps, parameterValues, funCallback,
            isShowLoadingDialog = true
        )
    }

    /**
     ** 取消收藏赞心情 或者 支持赞课程
     */
    @JvmStatic
    fun cancelCollectOrSupport(context: Context,
                               userId: String?,
                               targetId: String?,
                               type: Int?,
                         funCallback: ((Boolean, Any?, String?) -> Unit)) {

        val parameterTyps = arrayOf<Class<*>>(
            okhttp3.RequestBody::class.java
        )

        // targetId is sent as Receiver and type as IsCollection. The same call therefore undoes
        // either a collect or a support, depending on type.
        val parameterValues = arrayOf<Any>(
            HttpRequestFactory.toJsonRequestBody(
                context, parameter =  mapOf("UserId" to userId, "Receiver" to targetId, "IsCollection" to type))
        )

        HttpApiExecutor.request<Any, MoodService>(
            context, MoodService::class.java, "cancelCollectOrSupport", parameterTyps, parameterValues, funCallback,
            isShowLoadingDialog = true
        )
    }

    /**
     ** 获取指定的心情信息详细，与 HttpMoodApi.getMoods 的接口一样
     */
    @JvmStatic
    fun getMoodDetail(context: Context,
                      userId: String?,
                      moodId: String?,
                       funCallback: ((Boolean, MoodInfoEntity?, String?) -> Unit),
                      isShowLoadingDialog: Boolean = true) {

        val parameterTyps = arrayOf<Class<*>>(
            okhttp3.RequestBody::class.java
        )

        // Requests page 1 with page size 1, filtered by the mood and user, so the list endpoint
        // returns at most the one wanted mood. RequestMoodsEntity is given moodId first and userId
        // second.
        val parameterValues = arrayOf<Any>(
            HttpRequestFactory.toJsonRequestBody(
                context,
                parameter =  RequestPaginationModel(1, 1, RequestMoodsEntity(moodId, userId))
            )
        )

        // 取列表的第一条作为详细信息返回
        var function: ((Boolean, ResponsePaginationModel<MoodInfoEntity>?, String?) -> Unit) ={ isSuccess, resultData, message ->
            val moods = resultData?.Datas

            if (isSuccess && moods?.isNotEmpty() == true) {
                // The emptiness check above guarantees that index 0 exists. The server's message
                // is passed through unchanged.
                funCallback(true, moods?.get(0), message)
            } else {
                // A failed request and a successful one with an empty or null list are reported
                // alike, as false with null data. Only the message can tell them apart.
                funCallback(false, null, message)
            }
        }

        // The wrapper lambda is registered in place of funCallback, so the caller only ever
        // receives a single MoodInfoEntity or null. No completion hook is passed.
        HttpApiExecutor.request<ResponsePaginationModel<MoodInfoEntity>, MoodService>(
            context, MoodService::class.java, "getMoods", parameterTyps, parameterValues,
            funCallback = function, isShowLoadingDialog = isShowLoadingDialog
        )
    }

    /**
     ** 获取用户已经收藏的心情列表
     */
    @JvmStatic
    fun getCollectedMoods(context: Context,
                          uid: String?,
                          schoolId: String?,
                          curPageIndex: Int?,
                          pageSize: Int?,
                       funCallback: ((Boolean, ResponsePaginationModel<MoodInfoEntity>?, String?) -> Unit),
                          funOnFetchCompleted: (Boolean) -> Unit) {

        val parameterTyps = arrayOf<Class<*>>(
            okhttp3.RequestBody::class.java
        )

        // Page index and size are forwarded as given, including null. The filter is a plain map of
        // UserId and SchoolId placed inside the pagination model.
        val parameterValues = arrayOf<Any>(
            HttpRequestFactory.toJsonRequestBody(context,
                parameter =  RequestPaginationModel(curPageIndex, pageSize, mapOf("UserId" to uid, "SchoolId" to schoolId)))
        )

        HttpApiExecutor.request<ResponsePaginationModel<MoodInfoEntity>, MoodService>(
            context, MoodService::class.java, "getCollectedMoods", parameterTyps, parameterValues,
            funCallback = funCallback, funOnFetchCompleted = funOnFetchCompleted, isShowLoadingDialog = false
        )
    }

    /**
     ** 添加新的评论
     */
    @JvmStatic
    fun addComment(context: Context,
                         args: RequestAddCommentEntity,
                         funCallback: ((Boolean, MoodCommentInfoEntity?, String?) -> Unit)) {

        val parameterTyps = arrayOf<Class<*>>(
            okhttp3.RequestBody::class.java
        )

        val parameterValues = arrayOf<Any>(
            HttpRequestFactory.toJsonRequestBody(context, parameter =  args)
        )

        // Unlike the other writes here, the result is typed as MoodCommentInfoEntity, so the
        // callback receives the created comment.
        HttpApiExecutor.request<MoodCommentInfoEntity, MoodService>(
            context, MoodService::class.java, "addComment", parameterTyps, parameterValues, funCallback,
            isShowLoadingDialog = true, loadingMessage = "正在添加评论..."
        )
    }

    /**
     ** 获取评论列表
     */
    @JvmStatic
    fun getMoodComments(context: Context,
                           args: RequestPaginationModel<RequestGetCommentsEntity>,
                           funCallback: ((Boolean, ResponsePaginationModel<MoodCommentInfoEntity>?, String?) -> Unit),
                        funOnFetchCompleted: (Boolean) -> Unit,
                        isShowLoadingDialog: Boolean = false) {

        val parameterTyps = arrayOf<Class<*>>(
            okhttp3.RequestBody::class.java
        )

        val parameterValues = arrayOf<Any>(
            HttpRequestFactory.toJsonRequestBody(context, parameter =  args)
        )

        // The dialog flag defaults to false; callers can switch it on per request. The completion
        // hook is required.
        HttpApiExecutor.request<ResponsePaginationModel<MoodCommentInfoEntity>, MoodService>(
            context, MoodService::class.java, "getMoodComments", parameterTyps, parameterValues,
            funCallback = funCallback, funOnFetchCompleted = funOnFetchCompleted,
            isShowLoadingDialog = isShowLoadingDialog
        )
    }

    /**
     ** 获取我的消息列表
     */
    @JvmStatic
    fun getMyMessage(context: Context,
                           userId: String?,
                           schoolId: String?,
                           type: Int?,
                           curPageIndex: Int?,
                           pageSize: Int?,
                           funCallback: ((Boolean, ResponsePaginationModel<MoodMessageInfoEntity>?, String?) -> Unit),
                           funOnFetchCompleted: (Boolean) -> Unit,
                           isShowLoadingDialog: Boolean = false) {

        val parameterTyps = arrayOf<Class<*>>(
            okhttp3.RequestBody::class.java
        )

        // The school id goes under the key SchollId and the message kind under CommentType. These
        // keys are sent verbatim, so they must match what the server reads.
        val parameterValues = arrayOf<Any>(
            HttpRequestFactory.toJsonRequestBody(
                context,
                parameter =  RequestPaginationModel(curPageIndex, pageSize, mapOf("UserId" to userId, "SchollId" to schoolId, "CommentType" to type))
            )
        )

        // Follows the same paging pattern as getMoodComments: a completion hook is required and
        // the dialog is off unless the caller asks for it.
        HttpApiExecutor.request<ResponsePaginationModel<MoodMessageInfoEntity>, MoodService>(
            context, MoodService::class.java, "getMyMessage", parameterTyps, parameterValues,
            funCallback = funCallback, funOnFetchCompleted = funOnFetchCompleted,
            isShowLoadingDialog = isShowLoadingDialog
        )
    }
}
