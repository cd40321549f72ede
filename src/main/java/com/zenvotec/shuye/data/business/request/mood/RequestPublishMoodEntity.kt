/*
 * Holds the values of one mood post request; all nine properties are nullable and default to null,
 * so callers pass only the fields they have as named arguments.
 */
package com.zenvotec.shuye.data.business.request.mood

data class RequestPublishMoodEntity(
        @JvmField
        val Type                : Int?      = null,

        @JvmField
        val Title               : String?   = null,

        @JvmField
        val Content             : String?   = null,

        /**
         * 图片地址
         */
        @JvmField
        val Img                 : String?   = null,

        @JvmField
        val UserId              : String?   = null,
        @JvmField
        val UserName            : String?   = null,

        @JvmField
        val HeadUrl             : String?   = null,

        @JvmField
        val SchoolId            : String?   = null,

        @JvmField
        val IsAuth              : Int?      = null
)
