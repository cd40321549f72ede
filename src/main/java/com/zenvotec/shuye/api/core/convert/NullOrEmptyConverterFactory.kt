package com.zenvotec.shuye.api.core.convert

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class NullOrEmptyConverterFactory :  Converter.Factory(){


    override fun responseBodyConverter(type: Type?, annotations: Array<Annotation>?, retrofit: Retrofit?): Converter<ResponseBody, *>? {
        // Asks for the converter registered after this factory, so this factory must be added
        // before the one that actually parses bodies.
        val converter = retrofit!!.nextResponseBodyConverter<Any>(this, type!!, annotations!!)
        // An empty body is returned as null instead of being passed to the next converter
        return Converter<ResponseBody, Any> { body -> if (body.contentLength() == 0L) null else converter.convert(body) }
    }


    companion object {
        @JvmStatic  fun create():   NullOrEmptyConverterFactory {
            return NullOrEmptyConverterFactory()
        }
    }

}
