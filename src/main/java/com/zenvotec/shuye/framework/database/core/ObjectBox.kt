/*
 * Fetches the BoxStore held by the application object and opens typed Boxes from it. Every helper
 * returns null when the context or the store is missing.
 */
package com.zenvotec.shuye.framework.database.core

import android.content.Context
import com.zenvotec.shuye.framework.app.ShuyeEduApplication
import io.objectbox.Box
import io.objectbox.BoxStore
import kotlin.jvm.JvmStatic

/**
 * 对象盒（ObjectBox）
 */
object ObjectBox {

    /**
     * 获取 盒子存储 对象
     */
    @JvmStatic
    fun getBoxStore(context: Context?): BoxStore? {
        // Going through applicationContext lets any Activity or Service context reach the same
        // store. The safe cast yields null if the application is not ShuyeEduApplication.
        return (context?.applicationContext as? ShuyeEduApplication)?.boxStoreInstance
    }

    /**
     * 获取 盒对象
     */
    @JvmStatic
    fun <T> getBox(context: Context?, clazz: Class<T>): Box<T>? = getBoxStore(context)?.boxFor(clazz)

    /**
     * 获取 盒对象
     */
    @JvmStatic
    fun <T> getBox(boxStore: BoxStore?, clazz: Class<T>) = boxStore?.boxFor(clazz)

}
