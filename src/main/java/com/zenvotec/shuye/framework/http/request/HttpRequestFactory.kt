/*
 * Builds a JSON request body: it logs the parameter serialized with Gson, then wraps context, uid
 * as guid and parameter as data in a RequestModel and delegates to the framework's factory of the
 * same name.
 */
package com.zenvotec.shuye.framework.http.request

import android.content.Context
import com.google.gson.Gson
import com.zenvotec.shuye.api.model.RequestModel
import com.zenvotec.shuye.framework.utils.system.log.LogUtil
import okhttp3.RequestBody

object HttpRequestFactory {

    /**
     * Together these let Java call the method statically with one, two or three arguments.
     */
    @JvmOverloads
    @JvmStatic
    fun toJsonRequestBody(context: Context?, uid: String? = null, parameter: Any? = null): RequestBody {
        LogUtil.info("HttpApiExecutor", "请求参数：${Gson().toJson(parameter)}")
        return com.zenvotec.framework.util.io.http.restapi.request.HttpRequestFactory.toJsonRequestBody(RequestModel(context, guid = uid, data = parameter))
    }
}
