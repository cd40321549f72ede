/*
 * Builds OkHttp request bodies: JSON bodies from strings or Gson-serialized objects, and
 * octet-stream bodies from files.
 */
package com.zenvotec.framework.util.io.http.restapi.request

import com.google.gson.GsonBuilder
import java.io.File
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

object HttpRequestFactory {

    /**
     * convert a value to a json [RequestBody]
     * (1)String直接作为json使用
     * (2)其他值经过Gson序列化为json
     */
    @JvmStatic
    @JvmOverloads
    fun toJsonRequestBody(value: Any, isSerializeNulls: Boolean = false): RequestBody {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                if (value is String) value else GsonBuilder().apply {
                    if (isSerializeNulls) {
                        // Without this, Gson leaves null fields out of the output instead of
                        // writing them as null.
                        serializeNulls()
                    }
                }.create().toJson(value))
    }

    @JvmStatic
    fun toFileRequestBody(file: File): RequestBody =
            MultipartBody.create(MediaType.parse("application/octet-stream"), file)

}
