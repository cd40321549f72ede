/*
 * Gathers login credentials and account profile values in one data class; all fifteen properties
 * are nullable and default to null, so a caller can fill only LoginName and PassWord and leave the
 * rest out.
 */
package com.zenvotec.shuye.data.business.request.signio

/**
 * As a data class it gets equals, hashCode and copy over all fifteen properties; CreationTime
 * stays a String and is not parsed here.
 */
data class RequestLoginEntity (

        @JvmField
        val LoginName       : String?   = null,
        @JvmField
        val PassWord        : String?   = null,
        @JvmField
        val Email           : String?   = null,
        @JvmField
        val Address         : String?   = null,
        @JvmField
        val Sex             : Int?      = null,
        @JvmField
        val UserCode        : String?   = null,
        @JvmField
        val IsVip           : Int?      = null,
        @JvmField
        val ShowName        : String?   = null,
        @JvmField
        val CreationTime    : String?   = null,
        @JvmField
        val Id              : String?   = null,
        @JvmField
        val RealName        : String?   = null,
        @JvmField
        val HeadImg         : String?   = null,
        @JvmField
        val UserType        : Int?      = null,
        @JvmField
        val IsValid         : Int?      = null,
        @JvmField
        val ShoolId         : String?   = null
)
