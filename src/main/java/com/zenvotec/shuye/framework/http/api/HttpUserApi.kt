/*
 * Wraps each user endpoint of UserService in a static function that packs its arguments into one
 * JSON RequestBody and passes it to HttpApiExecutor.request. Each call sends the service class,
 * the service method name as a string, a one-element parameter-type array and a matching argument
 * array, so the name and types must fit a method on UserService. Results come back through
 * funCallback as (success, body, message), and paginated calls also forward funOnFetchCompleted.
 * The boolean after that is the flag getUserBeanInfo calls isShowLoadingDialog, and some calls add
 * a message string after it. modifyUserProfile also writes its changes into the cached
 * UserToken.profile.
 */
package com.zenvotec.shuye.framework.http.api

import android.content.Context

import com.google.gson.internal.LinkedTreeMap
import com.zenvotec.shuye.api.core.HttpApiExecutor
import com.zenvotec.shuye.api.model.RequestPaginationModel
import com.zenvotec.shuye.api.model.ResponsePaginationModel
import com.zenvotec.shuye.api.service.UserService
import com.zenvotec.shuye.data.business.request.user.bean.RequestBeanRecordsEntity
import com.zenvotec.shuye.data.business.request.user.bean.RequestWithdrawEntity
import com.zenvotec.shuye.data.business.request.user.bean.RequestWithdrawRecordsEntity
import com.zenvotec.shuye.data.business.request.user.profile.RequestModifyUserProfileEntity
import com.zenvotec.shuye.data.business.response.user.beans.UserBeanInfoEntity
import com.zenvotec.shuye.data.business.response.user.beans.UserBeanRecordInfoEntity
import com.zenvotec.shuye.data.business.response.user.beans.UserBeanWithdrawRecordInfoEntity
import com.zenvotec.shuye.data.business.response.user.homepage.UserAlbumInfoEntity
import com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.http.request.HttpRequestFactory

import okhttp3.RequestBody

/**
 * @ClassName HttpUserApi
 * @Description 用户模块请求API
 */
object HttpUserApi {

    /**
     * @Description 获取用户资料
     */
    @JvmStatic
    fun getUserProfile(
        context: Context,
        userId: String?,
        funCallback: (bool: Boolean, body: UserProfileInfoEntity?, msg: String?) -> Unit
    ) {
        // The caller's callback is wrapped rather than passed straight through. On success the
        // server's message is replaced by a fixed success text. On failure the body is forced to
        // null and the server message is kept.
        HttpApiExecutor.request(
            context, UserService::class.java,
            "getUserProfile",
            arrayOf(RequestBody::class.java),
            arrayOf(HttpRequestFactory.toJsonRequestBody(context, parameter = mapOf("UserId" to userId))),
            { bool: Boolean, body: UserProfileInfoEntity?, msg: String? ->
                if (bool) {
                    // The fixed text is used even when the server sent its own message.
                    funCallback.invoke(true, body, "获取用户资料成功")
                } else {
                    funCallback.invoke(false, null, msg)
                }
            }, null, true, "正在获取用户资料..."
        )
    }

    /**
     * Sends the whole args object as the JSON body. On success it copies eight fields from args
     * into the cached profile and returns that cached object rather than the server's response.
     */
    @JvmStatic
    fun modifyUserProfile(
        context: Context,
        args: RequestModifyUserProfileEntity,
        funCallback: (bool: Boolean, body: UserProfileInfoEntity?, msg: String?) -> Unit
    ) {
        // The response body is typed Any? and never read, so the profile the caller receives comes
        // only from local data.
        HttpApiExecutor.request(
            context,
            UserService::class.java,
            "modifyUserProfile",
            arrayOf(RequestBody::class.java),
            arrayOf(HttpRequestFactory.toJsonRequestBody(context, parameter = args)),
            { bool: Boolean, body: Any?, msg: String? ->
                if (bool) {
                    // 修改成功后同步本地缓存的用户资料
                    UserToken.profile?.apply {
                        // Each field is copied as given, so whatever args holds, including null
                        // where the field type allows it, overwrites the cached value. If
                        // UserToken.profile is null, every one of these blocks is skipped.
                        HeadImg = args.HeadImg
                    }
                    UserToken.profile?.apply {
                        ShowName = args.ShowName
                    }
                    UserToken.profile?.apply {
                        RealName = args.RealName
                    }
                    UserToken.profile?.apply {
                        Sex = args.Sex
                    }
                    UserToken.profile?.apply {
                        Email = args.Email
                    }
                    UserToken.profile?.apply {
                        Address = args.Address
                    }
                    UserToken.profile?.apply {
                        BgImg = args.BgImg
                    }
                    UserToken.profile?.apply {
                        Proverbs = args.Proverbs
                    }
                    // This is the same cached instance held by UserToken, not a copy. If no
                    // profile is cached, the callback reports success with a null body.
                    funCallback.invoke(
                        true,
                        UserToken.profile,
                        "用户资料修改成功"
                    )
                } else {
                    // On failure the cached profile is left untouched.
                    funCallback.invoke(false, null, msg)
                }
            }, null, false
        )
    }

    /**
     * The callback is forwarded unchanged, so success and failure messages come straight from
     * HttpApiExecutor. The dialog flag is taken from the caller instead of being fixed.
     */
    @JvmStatic
    fun getUserBeanInfo(
        context: Context,
        uid: String?, schoolId: String?,
        funCallback: (Boolean, UserBeanInfoEntity, String) -> Unit,
        isShowLoadingDialog: Boolean
    ) {
        // Both ids go into one JSON object. For example, uid "u1" and schoolId "s9" give the keys
        // UserId "u1" and SchoolId "s9"; null ids are passed on as they are.
        HttpApiExecutor.request(
            context, UserService::class.java,
            "getUserBeanInfo",
            arrayOf(RequestBody::class.java),
            arrayOf(
                HttpRequestFactory.toJsonRequestBody(
                    context, parameter = mapOf(
                        "UserId" to uid,
                        "SchoolId" to schoolId
                    )
                )
            ),
            funCallback,
            null,
            isShowLoadingDialog
        )
    }

    /**
     * Serializes the whole pagination model, including its nested filter entity, as the body. The
     * completion callback is forwarded so list screens can end their refresh or load-more state.
     */
    @JvmStatic
    fun getUserBeanRecords(
        context: Context,
        args: RequestPaginationModel<RequestBeanRecordsEntity>,
        funCallback: (bool: Boolean, body: ResponsePaginationModel<UserBeanRecordInfoEntity>, msg: String) -> Unit,
        funOnFetchCompleted: (bool: Boolean) -> Unit
    ) {
        // The flag is fixed to false here, unlike the single-item calls that pass true.
        HttpApiExecutor.request(
            context, UserService::class.java,
            "getUserBeanRecords",
            arrayOf(RequestBody::class.java),
            arrayOf(HttpRequestFactory.toJsonRequestBody(context, parameter = args)),
            funCallback,
            funOnFetchCompleted,
            false
        )
    }

    /**
     * Uses the flag true without a message string, unlike getUserProfile and cancelFocusUser,
     * which supply one.
     */
    @JvmStatic
    fun withdrawByBeans(
        context: Context,
        args: RequestWithdrawEntity,
        funCallback: (bool: Boolean, body: Any?, msg: String) -> Unit
    ) {
        HttpApiExecutor.request(
            context, UserService::class.java,
            "withdrawByBeans",
            arrayOf(RequestBody::class.java),
            arrayOf(HttpRequestFactory.toJsonRequestBody(context, parameter = args)),
            funCallback,
            null,
            true
        )
    }

    /**
     * Works the same way as getUserBeanRecords, but returns withdrawal records.
     */
    @JvmStatic
    fun getBeansWithrawRecords(
        context: Context,
        args: RequestPaginationModel<RequestWithdrawRecordsEntity>,
        funCallback: (bool: Boolean, body: ResponsePaginationModel<UserBeanWithdrawRecordInfoEntity>, msg: String) -> Unit,
        funOnFetchCompleted: (bool: Boolean) -> Unit
    ) {
        HttpApiExecutor.request(
            context, UserService::class.java,
            "getBeansWithrawRecords",
            arrayOf(RequestBody::class.java),
            arrayOf(HttpRequestFactory.toJsonRequestBody(context, parameter = args)),
            funCallback,
            funOnFetchCompleted,
            false
        )
    }

    /**
     * Builds the pagination model in place from the page index, page size and a filter map with
     * UserId. Null page values are passed on without defaults.
     */
    @JvmStatic
    fun getUserAlbums(
        context: Context,
        uid: String?,
        curPageIndex: Int?,
        pageSize: Int?,
        funCallback: (bool: Boolean, body: ResponsePaginationModel<UserAlbumInfoEntity>?, msg: String) -> Unit,
        funOnFetchCompleted: (bool: Boolean) -> Unit
    ) {
        HttpApiExecutor.request(
            context, UserService::class.java,
            "getUserAlbums",
            arrayOf(RequestBody::class.java),
            arrayOf(
                HttpRequestFactory.toJsonRequestBody(
                    context, parameter = RequestPaginationModel(
                        curPageIndex,
                        pageSize,
                        mapOf("UserId" to uid)
                    )
                )
            ),
            funCallback,
            funOnFetchCompleted,
            false
        )
    }

    /**
     * For example, uid "u1", type 1, curPageIndex 1 and pageSize 20 build
     * RequestPaginationModel(1, 20, {UserId: "u1", Type: 1}). Type is sent as given and has no
     * check here.
     */
    @JvmStatic
    fun getShuyeFriends(
        context: Context,
        uid: String?,
        type: Int?,
        curPageIndex: Int?,
        pageSize: Int?,
        funCallback: (bool: Boolean, body: ResponsePaginationModel<UserProfileInfoEntity>, msg: String) -> Unit,
        funOnFetchCompleted: (bool: Boolean) -> Unit
    ) {
        HttpApiExecutor.request(
            context, UserService::class.java,
            "getShuyeFriends",
            arrayOf(RequestBody::class.java),
            arrayOf(
                HttpRequestFactory.toJsonRequestBody(
                    context, parameter = RequestPaginationModel(
                        curPageIndex,
                        pageSize,
                        mapOf(
                            "UserId" to uid,
                            "Type" to type
                        )
                    )
                )
            ),
            funCallback,
            funOnFetchCompleted,
            false
        )
    }

    /**
     * The body is a Gson LinkedTreeMap, the generic map Gson produces for untyped JSON objects, so
     * callers read the status by key. A message string is passed even though the flag is false.
     */
    @JvmStatic
    fun getFocusUserStatus(
        context: Context,
        uid: String?,
        friendId: String?,
        funCallback: (Boolean, LinkedTreeMap<String, Any?>, String) -> Unit
    ) {
        // The target user travels under the key ReceiveId, the same key used by focusUser and
        // cancelFocusUser.
        HttpApiExecutor.request(
            context, UserService::class.java,
            "getFocusUserStatus",
            arrayOf(RequestBody::class.java),
            arrayOf(
                HttpRequestFactory.toJsonRequestBody(
                    context, parameter = mapOf(
                        "UserId" to uid,
                        "ReceiveId" to friendId
                    )
                )
            ),
            funCallback,
            null,
            false,
            "正在获取关注状态..."
        )
    }

    /**
     * Sends the same UserId and ReceiveId payload as getFocusUserStatus and sets the flag to true.
     * The response body is left untyped.
     */
    @JvmStatic
    fun focusUser(
        context: Context, uid: String?,
        friendId: String?,
        funCallback: (Boolean, Any?, String) -> Unit
    ) {
        HttpApiExecutor.request(
            context, UserService::class.java,
            "focusUser",
            arrayOf(RequestBody::class.java),
            arrayOf(
                HttpRequestFactory.toJsonRequestBody(
                    context, parameter = mapOf(
                        "UserId" to uid,
                        "ReceiveId" to friendId
                    )
                )
            ),
            funCallback,
            null, true
        )
    }

    /**
     * Differs from focusUser only in the service method name and the added progress message. The
     * request body has the same two keys.
     */
    @JvmStatic
    fun cancelFocusUser(
        context: Context,
        uid: String?,
        friendId: String?,
        funCallback: (Boolean, Any?, String) -> Unit
    ) {
        HttpApiExecutor.request(
            context, UserService::class.java,
            "cancelFocusUser", arrayOf(RequestBody::class.java),
            arrayOf(
                HttpRequestFactory.toJsonRequestBody(
                    context, parameter = mapOf(
                        "UserId" to uid,
                        "ReceiveId" to friendId
                    )
                )
            ),
            funCallback,
            null,
            true, "正在取消关注..."
        )
    }
}
