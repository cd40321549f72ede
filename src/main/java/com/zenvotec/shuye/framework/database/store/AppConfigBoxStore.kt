package com.zenvotec.shuye.framework.database.store

import android.content.Context
import com.zenvotec.shuye.data.app.AppConfigInfoBean
import com.zenvotec.shuye.data.app.AppConfigInfoBean_
import com.zenvotec.shuye.framework.database.core.ObjectBox
import io.objectbox.Box
import kotlin.jvm.JvmStatic

/**
 * @description 存储 应用 配置信息（AppConfigInfoBean）
 */
class AppConfigBoxStore private constructor(context: Context?) {
    /**
     * Null when no store is reachable. Then writes do nothing and lookups report not found.
     */
    private var box: Box<AppConfigInfoBean>? = ObjectBox.getBox(context, AppConfigInfoBean::class.java)

    /**
     * 单例
     */
    companion object {
        @Volatile
        private var appConfigBoxStore: AppConfigBoxStore? = null

        @JvmStatic
        fun getInstance(context: Context?): AppConfigBoxStore? {
            if (null == appConfigBoxStore) {
                synchronized(AppConfigBoxStore::class.java) {
                    if (null == appConfigBoxStore) appConfigBoxStore = AppConfigBoxStore(context)
                }
            }
            return appConfigBoxStore
        }
    }

    /**
     * 添加密钥，如果不存在
     * @param name 密钥名
     * @param value 密钥名对应的值
     * @return Long 数据 id
     */
    fun addIfNotExists(name: String, value: String): Long? =
        if (contains(name).first) {
            // 0L is returned both when the name already exists and when there is no box, so the id
            // cannot tell these cases apart.
            0L
        } else {
            // An id of 0 lets ObjectBox assign a new id on put.
            box?.put(AppConfigInfoBean(0L, name, value)) ?: 0L
        }

    /**
     * 删除密钥，如果存在
     * @param name 密钥名
     */
    fun removeIfExists(name: String): AppConfigBoxStore {
        val result = contains(name)
        if (result.first) {
            result.second?.run {
                box?.remove(this)
            }
        }
        return this
    }

    /**
     * 修改密钥
     * @param name 密钥名
     * @param value 密钥名对应的值
     */
    fun modify(name: String, value: String): AppConfigBoxStore {
        // An existing record keeps its id and only its value changes. A missing name is inserted
        // as a new record.
        contains(name).apply {
            if (first)
                second?.run {
                    this.value = value
                    box?.put(this)
                }
            else
                box?.put(AppConfigInfoBean(0L, name, value))
        }
        return this
    }

    /**
     * 获取 密钥 对应的值
     * @param name 密钥名
     */
    fun getValue(name: String) = box?.find(AppConfigInfoBean_.name, name)?.run {
        // Only the first record with this name is read. Null means no record or no box.
        if (isNotEmpty()) this[0].value else null
    }

    /**
     * 查询 密钥名 是否存在<br>
     * first = true：存在<br>
     * first = false 且 second = null：不存在
     * @param name 密钥名
     * @return Pair<Boolean, AppConfigInfoBean?>
     */
    fun contains(name: String) = box?.find(AppConfigInfoBean_.name, name)?.run {
        // When several records share a name, only the first is returned.
        if (isNotEmpty()) Pair(true, this[0]) else Pair(false, null)
    } ?: Pair(false, null)
}
