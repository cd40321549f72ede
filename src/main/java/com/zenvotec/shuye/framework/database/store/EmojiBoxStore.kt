/*
 * Stores emoji entities in an ObjectBox box and looks them up by name. getInstance lazily builds
 * one shared instance. initEmotionBoxStore reads a bundled raw JSON resource, parses it with Gson
 * and hands the list to the batch add, which skips names already stored. Every operation becomes a
 * no-op, a null result or a zero count when no box could be obtained.
 */
package com.zenvotec.shuye.framework.database.store

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.extra.entity.EmojiInfoEntity
import com.zenvotec.shuye.data.extra.entity.EmojiInfoEntity_
import com.zenvotec.shuye.framework.database.core.ObjectBox
import io.objectbox.Box
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.jvm.JvmStatic

/**
 * @description 存储 表情信息（EmojiInfoEntity）
 */
class EmojiBoxStore(val context: Context) {
    /**
     * Null when ObjectBox finds no store, so every call below goes through safe calls.
     */
    private var boxEntity: Box<EmojiInfoEntity>? = ObjectBox.getBox(context, EmojiInfoEntity::class.java)

    companion object {
        // The static field keeps the first caller's Context alive for as long as the singleton
        // lives.
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var emojiBox: EmojiBoxStore? = null

        /**
         * 单例
         */
        @JvmStatic
        fun getInstance(context: Context): EmojiBoxStore? {
            // Double-checked locking. The outer check skips the lock once the instance exists, and
            // the inner check stops two threads from each building one. Contexts passed on later
            // calls are ignored.
            if (null == emojiBox) {
                synchronized(EmojiBoxStore::class.java) {
                    if (null == emojiBox) emojiBox = EmojiBoxStore(context)
                }
            }
            return emojiBox
        }

        /**
         * 初始化 表情 数据
         * @param context 上下文
         */
        @JvmStatic
        fun initEmotionBoxStore(context: Context) {

            // Any read or parse failure is printed and swallowed. Entries already put before a
            // failure stay stored.
            try {
                val inputReader = context.resources.openRawResource(R.raw.emoticon)
                val bufReader = BufferedReader(InputStreamReader(inputReader))
                val result = bufReader.readText()
                bufReader.close()
                // The TypeToken carries the generic List<EmojiInfoEntity> type, so Gson builds
                // entity objects instead of maps.
                val emojis: List<EmojiInfoEntity> = Gson().fromJson(result, object : TypeToken<List<EmojiInfoEntity>>() {}.type)
                getInstance(context)?.add(emojis.toMutableList())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 查询所有
     * @return List<EmojiInfoEntity>
     */
    fun findAll() = boxEntity?.all

    /**
     * 添加
     * @param info 实体对象
     */
    fun add(info: EmojiInfoEntity) = boxEntity?.put(info)

    /**
     * 批量添加
     * @param infos 实体对象集合
     */
    fun add(infos: Collection<EmojiInfoEntity>) {
        // All checks run before any put. An entry is kept only if its name is non-empty and a
        // query finds zero rows with that name. Two new entries sharing a name in one call are
        // therefore both stored. With a null box, the comparison null == 0 is false, so nothing is
        // kept.
        val addInfos = mutableListOf<EmojiInfoEntity>()
        infos.forEach {
            if (!TextUtils.isEmpty(it.name) && boxEntity?.find(EmojiInfoEntity_.name, it.name)?.size == 0) {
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
    fun addIfNotExists(info: EmojiInfoEntity) {
        // A null name is queried as an empty string. The first test is true only when the box is
        // null, and then the put does nothing. So in effect the entity is stored only when no row
        // has its name.
        if (null == boxEntity?.find(EmojiInfoEntity_.name, info.name ?: "") ||
            boxEntity?.find(EmojiInfoEntity_.name, info.name ?: "")?.isEmpty() == true) {
            boxEntity?.put(info)
        }
    }

    /**
     * 获取 表情 代码
     * @param name 表情名
     * @return String?：null表示不存在
     */
    fun getEmoji(name: String) = contains(name).second?.emoji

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
    fun remove(entity: EmojiInfoEntity) = boxEntity?.remove(entity)

    /**
     * 批量删除
     * @param entities 实体对象集合
     */
    fun remove(entities: Collection<EmojiInfoEntity>) = boxEntity?.remove(entities)

    /**
     * 批量删除
     * @param entities 实体对象
     */
    fun remove(vararg entities: EmojiInfoEntity) = boxEntity?.remove(entities.toMutableList())

    /**
     * 查询总数
     * @return Long：值
     */
    fun count() = boxEntity?.count() ?: 0L

    /**
     * 查询 表情名 是否存在<br>
     * first = true：存在<br>
     * first = false 且 second = null：不存在
     * @param name 表情名
     * @return Pair<Boolean, EmojiInfoEntity?>
     */
    fun contains(name: String) = boxEntity?.find(EmojiInfoEntity_.name, name)?.run {
        // When several rows share a name, only the first match is reported.
        if (isNotEmpty()) Pair(true, this[0]) else Pair(false, null)
    } ?: Pair(false, null)

}
