/*
 * Reports a file upload's status, message and URL; only URL can be reassigned after construction.
 */
package com.zenvotec.shuye.data.business.response.system

data class FileUploadResultInfoEntity(
    @JvmField val Status: Boolean? = null,
    @JvmField val Message: String? = null,
    @JvmField var URL: String? = null
)
