/*
 * Pairs an HTML string with a nullable list of image strings.
 */
package com.zenvotec.shuye.data.extra.entity

import kotlin.jvm.JvmField

data class HtmlInfoEntity(
  @JvmField var html: String?,
  
  @JvmField var images: List<String>?
)
