package com.zenvotec.shuye.framework.http.api

import android.content.Context
import com.zenvotec.shuye.api.core.HttpApiExecutor
import com.zenvotec.shuye.api.service.SignioService
import com.zenvotec.shuye.data.business.request.signio.RequestChangePasswordEntity
import com.zenvotec.shuye.data.business.request.signio.RequestFindbackPasswordEntity
import com.zenvotec.shuye.data.business.request.signio.RequestLoginEntity
import com.zenvotec.shuye.data.business.request.signio.RequestRegisterEntity
import com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity
import com.zenvotec.shuye.framework.http.request.HttpRequestFactory
import okhttp3.RequestBody

/**
 * Register, login, logout and password APIs.
 */
object HttpSignioApi {

    /**
     * 用户注册
     * @param args 实体参数
     * @param funCallback 请求回调
     */
    @JvmStatic fun register(context: Context, args: RequestRegisterEntity, funCallback: (Boolean, Any?, String) -> Unit) {
        // As in HttpSignApi, cs holds the parameter types and os the matching values. Each call
        // here sends one RequestBody.
        val cs = arrayOf<Class<*>>(RequestBody::class.java)
        val os = arrayOf<Any?>(HttpRequestFactory.toJsonRequestBody(context, parameter = args))
        // Named arguments put the callback last as funCallback and leave the skipped parameters at
        // their defaults. loadingMessage labels the dialog shown while isShowLoadingDialog is true.
        HttpApiExecutor.request(context, SignioService::class.java, "register", cs, os, 
            isShowLoadingDialog = true, loadingMessage = "正在注册...", funCallback = funCallback)
    }

    /**
     * 用户登录
     * @param args 实体参数
     * @param funCallback 请求回调
     */
    @JvmStatic fun login(context: Context, args: RequestLoginEntity, funCallback: (Boolean, UserProfileInfoEntity?, String) -> Unit) {
        val cs = arrayOf<Class<*>>(RequestBody::class.java)
        val os = arrayOf<Any?>(HttpRequestFactory.toJsonRequestBody(context, parameter = args))
        // On success the result arrives as UserProfileInfoEntity, the same type autoLogin yields.
        HttpApiExecutor.request(context, SignioService::class.java, "login", cs, os, 
            isShowLoadingDialog = true, loadingMessage = "正在登录...", funCallback = funCallback)
    }

    /**
     * 用户自动登录
     * @param guid 登录信息guid
     * @param funCallback 请求回调
     */
    @JvmStatic fun autoLogin(context: Context, guid: String?, funCallback: (Boolean, UserProfileInfoEntity?, String) -> Unit) {
        val cs = arrayOf<Class<*>>(RequestBody::class.java)
        // Here guid goes in positionally rather than as parameter, and it may be null.
        val os = arrayOf<Any?>(HttpRequestFactory.toJsonRequestBody(context, guid))
        HttpApiExecutor.request(context, SignioService::class.java, "autoLogin", cs, os, 
            isShowLoadingDialog = true, loadingMessage = "自动登录中...", funCallback = funCallback)
    }

    /**
     * 用户登出
     * @param guid 登录信息guid
     * @param funCallback 请求回调
     */
    @JvmStatic fun logout(context: Context, guid: String?, funCallback: (Boolean, Any?, String) -> Unit) {
        val cs = arrayOf<Class<*>>(RequestBody::class.java)
        val os = arrayOf<Any?>(HttpRequestFactory.toJsonRequestBody(context, guid))
        // isShowLoadingDialog is false, so logout shows no dialog and gives the user no visible wait.
        HttpApiExecutor.request(context, SignioService::class.java, "logout", cs, os, 
            isShowLoadingDialog = false, funCallback = funCallback)
    }

    /**
     * 找回密码
     * @param args 实体参数
     * @param funCallback 请求回调
     */
    @JvmStatic fun findbackPassword(context: Context, args: RequestFindbackPasswordEntity, funCallback: (Boolean, Any?, String) -> Unit) {
        val cs = arrayOf<Class<*>>(RequestBody::class.java)
        val os = arrayOf<Any?>(HttpRequestFactory.toJsonRequestBody(context, parameter = args))
        // findbackPassword and changePassword share the same progress text.
        HttpApiExecutor.request(context, SignioService::class.java, "findbackPassword", cs, os, 
            isShowLoadingDialog = true, loadingMessage = "正在提交信息...", funCallback = funCallback)
    }

    /**
     * 修改密码
     * @param args 实体参数
     * @param funCallback 请求回调
     */
    @JvmStatic fun changePassword(context: Context, args: RequestChangePasswordEntity, funCallback: (Boolean, Any?, String) -> Unit) {
        val cs = arrayOf<Class<*>>(RequestBody::class.java)
        val os = arrayOf<Any?>(HttpRequestFactory.toJsonRequestBody(context, parameter = args))
        HttpApiExecutor.request(context, SignioService::class.java, "changePassword", cs, os, 
            isShowLoadingDialog = true, loadingMessage = "正在提交信息...", funCallback = funCallback)
    }
}
