/*
 * Calls one method of a Retrofit service interface chosen by name at runtime: request finds the
 * method by its parameter types, invokes it on a proxy from the shared Retrofit instance and
 * enqueues the returned Call. An anonymous OnHttpRequestCallback adapts the outcome to funCallback
 * and funOnFetchCompleted and dismisses the optional loading dialog. Exceptions thrown while
 * finding, invoking or enqueuing are fed to the same callback's onFailure, so the caller sees them
 * as a failed request rather than a crash.
 */
package com.zenvotec.shuye.api.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zenvotec.framework.util.io.http.restapi.callback.OnHttpRequestCallback
import com.zenvotec.shuye.BuildConfig
import com.zenvotec.shuye.api.core.convert.NullOrEmptyConverterFactory
import com.zenvotec.shuye.framework.component.dialog.common.MaterialProgressDialog
import com.zenvotec.shuye.framework.utils.system.log.LogUtil
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 接口请求执行器：按方法名和参数类型调用 Retrofit 服务接口
 */
object HttpApiExecutor {

    private const val TAG = "HttpApiExecutor"

    /**
     * Built on first use and shared by every request; each request still creates a fresh service
     * proxy from it with create.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)
                // 空响应体转为 null，须在 Gson 转换器之前
                .addConverterFactory(NullOrEmptyConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                // 回调在主线程执行
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
    }

    /**
     * 执行请求
     * @param funCallback 结果回调：是否成功、结果、消息
     * @param funOnFetchCompleted 请求结束回调：false 在结果回调之前，true 在其之后
     */
    @JvmStatic
    fun <Result, Service> request(context: Context,
                                  serviceClass: Class<Service>,
                                  methodName: String,
                                  paramTypes: Array<out Class<*>> = arrayOf(),
                                  paramValues: Array<out Any?> = arrayOf(),
                                  funCallback: (Boolean, Result, String) -> Unit,
                                  funOnFetchCompleted: ((Boolean) -> Unit)? = null,
                                  isShowLoadingDialog: Boolean = false,
                                  loadingMessage: String = "正在加载...") {
        // Shown before the request is looked up, and dismissed only in onFetchCompleted.
        val dialog = if (isShowLoadingDialog) MaterialProgressDialog(context, loadingMessage).apply { show() } else null
        val callback = object : OnHttpRequestCallback<Result>() {
            // The response's status message, handed on success as on failure.
            private var message = ""

            // Keeps the HTTP status message before handing the response to the base class, so
            // onFetchOk can pass it to funCallback.
            override fun onResponse(call: Call<Result>, response: Response<Result>) {
                message = response.message()
                super.onResponse(call, response)
            }

            override fun onFetchCompleted() {
                dialog?.dismiss()
                funOnFetchCompleted?.invoke(false)
            }

            override fun onFetchOk(response: Result) {
                funCallback(true, response, message)
            }

            // Logs under the method name, then reports failure with a null result and the
            // throwable's message, or an empty string when it has none.
            override fun onFetchError(error: Throwable) {
                LogUtil.error(TAG, "$methodName: ${error.message}")
                @Suppress("UNCHECKED_CAST")
                funCallback(false, null as Result, error.message ?: "")
            }

            override fun onFinished() {
                funOnFetchCompleted?.invoke(true)
            }
        }
        try {
            LogUtil.info(TAG, "请求接口：${serviceClass.simpleName}.$methodName")
            @Suppress("UNCHECKED_CAST")
            val call = serviceClass.getMethod(methodName, *paramTypes)
                    .invoke(retrofit.create(serviceClass), *paramValues) as Call<Result>
            call.enqueue(callback)
        } catch (e: Exception) {
            // No Call exists yet here, so null is passed; the exception may be a
            // NoSuchMethodException, an InvocationTargetException wrapping an error from the
            // proxy, or a ClassCastException.
            callback.onFailure(null, e)
        }
    }
}
