/*
 * Global login state: the current profile and a flag, both plain mutable fields with no
 * synchronisation.
 */
package com.zenvotec.shuye.framework.app.token

import com.zenvotec.shuye.data.business.response.user.profile.UserProfileInfoEntity

import kotlin.jvm.JvmField

/**
 * 说明： 保存登录信息
 */
object UserToken {

    @JvmField var profile: UserProfileInfoEntity? = null

    @JvmField var isLogin = false
}
