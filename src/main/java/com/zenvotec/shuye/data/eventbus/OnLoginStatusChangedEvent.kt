/*
 * Event carrying a nullable login flag plus optional extra key-value data.
 */
package com.zenvotec.shuye.data.eventbus

import kotlin.jvm.JvmField

data class OnLoginStatusChangedEvent(
  @JvmField
  var isLogin: Boolean? = false,
  
  @JvmField
  var extraData: Map<String, Any>? = null
)
