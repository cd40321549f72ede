package com.zenvotec.shuye.api.model

import android.content.Context
import android.os.Build

import com.zenvotec.framework.util.sys.DeviceUtil

import kotlin.jvm.JvmField

/**
 * 请求类
 */
data class RequestModel<T>(
        @Transient
        @JvmField
        var context: Context? = null,
        @JvmField
        var platform: Int = 1,
        @JvmField
        var version: String = "1.27",
        @JvmField
        var devicebrand: String = Build.BRAND,
        @JvmField
        var deviceversion: String = Build.VERSION.RELEASE,
        @JvmField
        var devicename: String = Build.MODEL,
        @JvmField
        var devicenumber: String = DeviceUtil.getDeviceUniqueID(context),
        @JvmField
        var source: String? = null,
        @JvmField
        var guid: String? = null,
        @JvmField
        var data: T? = null)
