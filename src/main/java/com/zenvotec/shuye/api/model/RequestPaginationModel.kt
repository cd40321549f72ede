/*
 * Holds a page index, page size and generic parameter for one paged request.
 */
package com.zenvotec.shuye.api.model

import kotlin.jvm.JvmField

/**
 * All three fields default to null, so an empty constructor leaves each unset.
 */
data class RequestPaginationModel<T>(
        @JvmField
        val PageIndex: Int? = null,
        @JvmField
        val PageSize: Int? = null,
        @JvmField
        val Parameter: T? = null
)
