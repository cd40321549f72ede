/*
 * Carries the login name, current and new password, and a code; any of them may be null.
 */
package com.zenvotec.shuye.data.business.request.signio

data class RequestChangePasswordEntity(
        @JvmField
        val LoginName       : String? = null,
        @JvmField
        val PassWord        : String? = null,
        @JvmField
        val NewPassWord     : String? = null,
        @JvmField
        val Code            : String? = null
)
