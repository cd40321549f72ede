package com.zenvotec.shuye.api.model

import kotlin.jvm.JvmField

/**
 * 字段名采用 PascalCase 风格。
 */
data class ResponsePaginationModel<T>(
        @JvmField
        val Page: Int? = null,
        @JvmField
        val TotalPage: Int? = null,
        @JvmField
        val Size: Int? = null,
        @JvmField
        val TotalCount: Int? = null,
       @JvmField

        val Datas: List<T>? = null
)
