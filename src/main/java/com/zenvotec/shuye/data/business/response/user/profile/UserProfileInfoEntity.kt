/*
 * Holds a user profile as mutable nullable fields, each defaulting to null, and replaces the data
 * class's generated toString with a JSON rendering of the whole object.
 */
package com.zenvotec.shuye.data.business.response.user.profile

import com.google.gson.GsonBuilder

data class UserProfileInfoEntity constructor(
    @JvmField
    var guid: String? = null,
    @JvmField
    var Id: String? = null,
    @JvmField
    var HeadImg: String? = null,
    @JvmField
    var LoginName: String? = null,
    @JvmField
    var ShowName: String? = null,
    @JvmField
    var RealName: String? = null,
    @JvmField
    var Email: String? = null,
    @JvmField
    var Address: String? = null,
    @JvmField
    var Sex: Int? = null,
    @JvmField
    var Birthday: String? = null,
    @JvmField
    var Proverbs: String? = null,
    @JvmField
    var UserCode: String? = null,
    @JvmField
    var IsVip: Int? = null,
    @JvmField
    var PassWord: String? = null,
    @JvmField
    var CreationTime: String? = null,
    @JvmField
    var UserType: Int? = null,
    @JvmField
    var IsAuth: Int? = null,
    @JvmField
    var ShoolId: String? = null,
    @JvmField
    var ShoolName: String? = null,
    @JvmField
    var IsValid: Int? = null,
    @JvmField
    var BgImg: String? = null
) {
    /**
     * Builds a new Gson with default settings on each call and serialises this object with it;
     * those settings leave null fields out, so an all-null profile prints as {}.
     */
    override fun toString(): String {
        return GsonBuilder().create().toJson(this)
    }
}
