/*
 * Carries login name, code and password; without @JvmField, Java reads them through getters.
 */
package com.zenvotec.shuye.data.business.request.signio

data class RequestFindbackPasswordEntity(
        val LoginName: String? = null,
        val Code:String? = null,
        val PassWord:  String? = null
)
