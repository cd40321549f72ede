/*
 * Holds the user id and school id sent with a sign request, both nullable.
 */
package com.zenvotec.shuye.data.business.request.user.sign

data class RequestUserSignEntity(
    @JvmField val UserId: String? = null,
    @JvmField val SchoolId: String? = null,
) {

}
