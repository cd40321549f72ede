/*
 * Parcelable pair of a name and an integer value, with the value defaulting to -1; toString
 * returns only the name.
 */
package com.zenvotec.shuye.data.extra.entity

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

data class SexInfoEntity(
  
  @JvmField val name: String? = null,
  
  @JvmField val value: Int? = -1
  
) : Parcelable {
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readValue(Int::class.java.classLoader) as? Int
  )
  
  /**
   * Name is written before value, and the Parcel constructor must read them in that order;
   * writeValue lets a null value come back as null.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeValue(value)
  }
  
  override fun describeContents(): Int {
    return 0
  }
  
  /**
   * A null name gives an empty string, not "null".
   */
  override fun toString(): String {
    return name ?: ""
  }
  
  companion object CREATOR : Parcelable.Creator<SexInfoEntity> {
    override fun createFromParcel(parcel: Parcel): SexInfoEntity {
      return SexInfoEntity(parcel)
    }
    
    // 数组中填充默认实例
    override fun newArray(size: Int): Array<SexInfoEntity> {
      return Array(size) { SexInfoEntity() }
    }
  }
  
}
