package com.zenvotec.shuye.framework.database.store

import android.content.Context
import com.zenvotec.shuye.data.http.UrlRedirectStoreInfoEntity
import com.zenvotec.shuye.data.http.UrlRedirectStoreInfoEntity_
import com.zenvotec.shuye.framework.database.core.ObjectBox
import io.objectbox.Box
import kotlin.jvm.JvmStatic

/**
 * @description 存储 URL 地址重定向（UrlRedirectStoreInfoEntity）
 */
class UrlRedirectBoxStore(context: Context) {
    /**
     * Null when no store is reachable. Then every method does nothing and count returns 0.
     */
    private var boxEntity: Box<UrlRedirectStoreInfoEntity>? = ObjectBox.getBox(context, UrlRedirectStoreInfoEntity::class.java)

    /**
     * 单例
     */
    companion object {
        @Volatile
        private var addrBox: UrlRedirectBoxStore? = null

        // Returns the cached instance when set. Otherwise it builds one inside the lock and caches
        // it.
        @JvmStatic
        fun getInstance(context: Context) =
            addrBox ?:
            synchronized(UrlRedirectBoxStore::class.java) {
                addrBox ?: UrlRedirectBoxStore(context).apply {
                    addrBox = this
                }
            }
    }

    /**
     * 查询所有
     * @return List<UrlRedirectStoreInfoEntity>
     */
    fun findAll() = boxEntity?.all

    /**
     * 添加
     * @param info 实体对象
     */
    fun add(info: UrlRedirectStoreInfoEntity) = boxEntity?.put(info)

    /**
     * 批量添加
     * @param infos 实体对象集合
     */
    fun add(infos: Collection<UrlRedirectStoreInfoEntity>) {
        val addInfos = mutableListOf<UrlRedirectStoreInfoEntity>()
        infos.forEach {
            // Here a record counts as present by id, while addIfNotExists matches by url. With no
            // box, size is null, so nothing is added.
            if (boxEntity?.find(UrlRedirectStoreInfoEntity_.id, it.id)?.size == 0) {
                addInfos.add(it)
            }
        }
        addInfos.forEach {
            boxEntity?.put(it)
        }
    }

    /**
     * 添加 实体对象（若不存在）
     * @param info 实体对象
     */
    fun addIfNotExists(info: UrlRedirectStoreInfoEntity) {
        // A record is stored only when no record with the same url exists.
        if (null == boxEntity?.find(UrlRedirectStoreInfoEntity_.url, info.url) ||
            boxEntity?.find(UrlRedirectStoreInfoEntity_.url, info.url)?.isEmpty() == true) {
            boxEntity?.put(info)
        }
    }

    /**
     * 删除所有
     */
    fun clear() = boxEntity?.removeAll()

    /**
     * 删除
     * @param id long，主键
     */
    fun remove(id: Long) = boxEntity?.remove(id)

    /**
     * 删除
     * @param entity 实体对象
     */
    fun remove(entity: UrlRedirectStoreInfoEntity) = boxEntity?.remove(entity)

    /**
     * 批量删除
     * @param entities 实体对象集合
     */
    fun remove(entities: Collection<UrlRedirectStoreInfoEntity>) = boxEntity?.remove(entities)

    /**
     * 批量删除
     * @param entities 实体对象
     */
    fun remove(vararg entities: UrlRedirectStoreInfoEntity) = boxEntity?.remove(entities.toMutableList())

    /**
     * 查询总数
     * @return Long：值
     */
    fun count() = boxEntity?.count() ?: 0L

    /**
     * 查询 url 是否存在，并返回重定向状态<br>
     * first = true：存在<br>
     * first = false 且 second = null：不存在
     * @param url String
     * @return Pair<Boolean, Boolean?>，第二个为是否需要重定向（false：直接访问，true：需要重定向）
     */
    fun contains(url: String) = boxEntity?.find(UrlRedirectStoreInfoEntity_.url, url)?.run {
        // Only the first record for the url decides the redirect flag. Null in second means the
        // url is not stored.
        if (isNotEmpty()) Pair(true, this[0].isRedirect) else Pair(false, null)
    } ?: Pair(false, null)

}
