/*
 * Wraps a SharedPreferences file chosen by setConfigProperties or the secondary constructor, and
 * stores, reads, checks and clears typed values in it by key. Every method goes through the
 * nullable preference field, so before a file is chosen, writes and clears do nothing and reads
 * return null.
 */
package com.zenvotec.framework.util.sys.config

import android.content.Context
import android.content.SharedPreferences

/**
 * config工具类
 */
class ConfigUtil(private var mContext: Context) {
    constructor(context: Context, fileName: String, mode: Int = Context.MODE_PRIVATE) : this(context) {
        setConfigProperties(fileName, mode)
    }

    private var preference: SharedPreferences? = null

    @JvmOverloads
    fun setConfigProperties(fileName: String, mode: Int = Context.MODE_PRIVATE) {
        preference = mContext.getSharedPreferences(fileName, mode)
    }

    /**
     * Boolean, Int, Long and Float keep their own type. Any other value, Double included, is
     * stored as its toString() text, so it must be read back through get with a String default.
     */
    fun save(key: String, value: Any) {
        val editor: SharedPreferences.Editor? = preference?.edit()
        when (value) {
            is Boolean -> editor?.putBoolean(key, value)
            is Int -> editor?.putInt(key, value)
            is Long -> editor?.putLong(key, value)
            is Float -> editor?.putFloat(key, value)
            else -> editor?.putString(key, value.toString())
        }

        // If apply() throws, the same editor is written with the synchronous commit() instead.
        try {
            editor?.apply()
        } catch (e: Exception) {
            editor?.commit()
        }
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(key: String, default: T): T? {
        // The runtime type of default picks the getter. Any other type reads a String, with
        // default.toString() as the fallback.
        return when (default) {
            is Boolean -> preference?.getBoolean(key, default)
            is Int -> preference?.getInt(key, default)
            is Long -> preference?.getLong(key, default)
            is Float -> preference?.getFloat(key, default)
            else -> preference?.getString(key, default.toString())
        } as? T
    }

    fun contains(key: String): Boolean? {
        return preference?.contains(key)
    }

    fun clear() {
        val editor: SharedPreferences.Editor? = preference?.edit()
        editor?.clear()
        try {
            editor?.apply()
        } catch (e: Exception) {
            editor?.commit()
        }
    }

    val values: Map<String, *>?
        get() = preference?.all
}
