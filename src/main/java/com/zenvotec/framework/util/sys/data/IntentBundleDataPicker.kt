/*
 * Reads values passed to an Activity, first from its Intent extras and then from the Bundle taken
 * from those extras when the picker is built. getNormalValue picks a typed getter from the runtime
 * type of the default it is given. containsKey reports which of the two containers holds a key.
 * Both data and bundle are captured once in init, so an Intent set on the Activity later is not
 * seen.
 */
package com.zenvotec.framework.util.sys.data

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * 从activity的Intent及其extras Bundle中读取传值
 */
class IntentBundleDataPicker(activity: Activity) {
    var data: Intent? = null
        private set
    var bundle: Bundle? = null
        private set

    companion object {
        @JvmStatic
        fun getInstance(activity: Activity): IntentBundleDataPicker {
            return IntentBundleDataPicker(activity)
        }
    }


    /**
     * bundle is null when the Intent has no extras. Reads that miss the Intent then fall back to
     * the default.
     */
    init {
        data = activity.intent
        this.bundle = data?.extras
    }


    /**
     * 获取activity的传值(适用于设置过默认值的)
     * @param key
     * @param t: Any?
     * @return
     */
    @JvmOverloads
    @Suppress("UNCHECKED_CAST")
    fun<T> getNormalValue(key: String, t: Any? = null): T? {
        val containsIntentKey: Boolean = data?.hasExtra(key) ?: false
        return if (t != null) {
            // Order matters here. The boxed primitives, String and the primitive arrays are all
            // Serializable, so they must be matched before the Serializable branch, and String
            // must come before CharSequence. The default t is used only on the bundle path,
            // because the elvis binds to the else branch. For example, with t = "x", a key absent
            // from the Intent yields "x", while a key present in it is read by getStringExtra,
            // which takes no default.
            when (t) {
                is Boolean -> if (containsIntentKey) data!!.getBooleanExtra(key, t) else bundle?.getBoolean(key, t) ?:
                    t
                is Char -> if (containsIntentKey) data!!.getCharExtra(key, t) else bundle?.getChar(key, t) ?: t
                is Short -> if (containsIntentKey) data!!.getShortExtra(key, t) else bundle?.getShort(key, t) ?: t
                is Int -> if (containsIntentKey) data!!.getIntExtra(key, t) else bundle?.getInt(key, t) ?: t
                is Long -> if (containsIntentKey) data!!.getLongExtra(key, t) else bundle?.getLong(key, t) ?: t
                is Float -> if (containsIntentKey) data!!.getFloatExtra(key, t) else bundle?.getFloat(key, t) ?: t
                is Double -> if (containsIntentKey) data!!.getDoubleExtra(key, t) else bundle?.getDouble(key, t) ?: t
                //特殊处理
                is String -> if (containsIntentKey) data!!.getStringExtra(key) else bundle?.getString(key, t) ?: t
                is CharSequence -> if (containsIntentKey) data!!.getCharSequenceExtra(key) else bundle?.getCharSequence(key) ?: t
                is CharArray -> if (containsIntentKey) data!!.getCharArrayExtra(key) else bundle?.getCharArray(key) ?: t
                is BooleanArray -> if (containsIntentKey) data!!.getBooleanArrayExtra(key) else bundle?.getBooleanArray(key) ?: t
                is ShortArray -> if (containsIntentKey) data!!.getShortArrayExtra(key) else bundle?.getShortArray(key) ?:
                    t
                is IntArray -> if (containsIntentKey) data!!.getIntArrayExtra(key) else bundle?.getIntArray(key) ?: t
                is LongArray -> if (containsIntentKey) data!!.getLongArrayExtra(key) else bundle?.getLongArray(key) ?: t
                is FloatArray -> if (containsIntentKey) data!!.getFloatArrayExtra(key) else bundle?.getFloatArray(key)
                    ?: t
                is DoubleArray -> if (containsIntentKey) data!!.getDoubleArrayExtra(key) else bundle?.getDoubleArray(key)
                    ?: t
                is Serializable -> if (containsIntentKey) data!!.getSerializableExtra(key) else bundle?.getSerializable(key) ?: t
                is Parcelable -> if (containsIntentKey) data!!.getParcelableExtra(key) else bundle?.getParcelable(key) ?: t
                else -> t
            } as? T
        } else {
            // Without a default, the value is always read as a String.
            if (containsIntentKey) data!!.getStringExtra(key) else bundle?.getString(key)
        } as? T
    }

    /**
     * 获取activity的传值(适用于未设置过默认值的)
     * @param key
     * @return Pair<Boolean, T?>  返回值的first表示是否包含指定key，second为包含该key的Intent或Bundle，为null表示不存在
     */
    @Suppress("UNCHECKED_CAST")
    fun<T> containsKey(key: String): Pair<Boolean, T?> {
        // The second item is the Intent or Bundle that holds the key, not the value itself, and
        // the Intent is checked first.
        return when {
            data?.hasExtra(key) == true -> true to data as? T
            bundle?.containsKey(key) == true -> true to bundle as? T
            else -> false to null
        }
    }
}
