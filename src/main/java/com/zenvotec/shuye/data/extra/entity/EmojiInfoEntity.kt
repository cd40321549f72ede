/*
 * ObjectBox entity pairing a name with an emoji string; both columns are indexed for lookups by
 * either value.
 */
package com.zenvotec.shuye.data.extra.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

import kotlin.jvm.JvmField

@Entity
data class EmojiInfoEntity(
  @Id
  @JvmField
  var id: Long? = null,
  
  @Index
  @JvmField
  var name: String? = null,
  
  @Index
  @JvmField
  var emoji: String? = null
)
