/*
 * Pairs a nullable user id and school id for a request, both defaulting to null.
 */
package com.zenvotec.shuye.data.business.request.user.sign

data class RequestGetUserIsSignEntity(
    @JvmField val UserId: String? = null,
    @JvmField val SchoolId: String? = null,
) {

}
