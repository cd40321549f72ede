/*
 * Resolves a "[name]" token in two steps: the store maps the name to a code, and the code is
 * looked up as a drawable name in the app package, with 0 meaning not found. setEmojiSpans lays
 * image spans over tokens in place, getEmojiSpannableString does the same on a copy at 20dp, and
 * getEmojiHtmlString swaps each token for an inline image tag.
 */
package com.zenvotec.shuye.framework.utils.emoji

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.Base64
import com.zenvotec.shuye.framework.database.store.EmojiBoxStore

/**
 * 表情工具：文本中的 "[表情名]" 对应表情库（EmojiBoxStore）中的表情，表情代码即表情图片的 drawable 资源名
 */
object EmojiUtil {
    /**
     * Matches brackets holding at least one non-bracket character: "[[ok]]" yields the inner
     * "[ok]", and "[]" is left alone.
     */
    private val EMOJI_REGEX = Regex("\\[([^\\[\\]]+)\\]")

    /**
     * 初始化表情库（从 raw/emoticon 读取）
     */
    @JvmStatic
    fun initEmojiStore(context: Context) = EmojiBoxStore.initEmotionBoxStore(context)

    /**
     * 表情名是否存在
     */
    @JvmStatic
    fun containsEmoji(context: Context, name: String) = EmojiBoxStore.getInstance(context)?.contains(name)?.first == true

    /**
     * 表情名对应的表情图片资源ID，0表示不存在
     */
    @JvmStatic
    fun getEmojiResId(context: Context, name: String): Int {
        val emoji = EmojiBoxStore.getInstance(context)?.getEmoji(name) ?: return 0
        return context.resources.getIdentifier(emoji, "drawable", context.packageName)
    }

    /**
     * 将文本中的 "[表情名]" 显示为表情图片（保留原有的样式）
     */
    @JvmStatic
    fun getEmojiSpannableString(context: Context, text: CharSequence): SpannableString =
        SpannableString(text).apply { setEmojiSpans(context, this, (context.resources.displayMetrics.density * 20).toInt()) }

    /**
     * 重新设置文本中所有表情的图片，size 为图片边长（px）
     */
    @JvmStatic
    fun setEmojiSpans(context: Context, text: Spannable, size: Int) {
        // Every ImageSpan is removed first, not only emoji ones. Re-running after an edit
        // therefore does not stack images, and tokens that were broken by the edit lose theirs.
        text.getSpans(0, text.length, ImageSpan::class.java).forEach { text.removeSpan(it) }
        EMOJI_REGEX.findAll(text).forEach { match ->
            val resId = getEmojiResId(context, match.groupValues[1])
            val drawable = if (resId != 0) ContextCompat.getDrawable(context, resId) else null
            if (drawable != null) {
                drawable.setBounds(0, 0, size, size)
                // range.last is inclusive, hence the +1: a "[ok]" at the start is covered by a
                // span from 0 to 4.
                text.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), match.range.first, match.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * 将 html 中的 "[表情名]" 替换为表情图片标签（图片以 data URI 内嵌）
     */
    @JvmStatic
    fun getEmojiHtmlString(context: Context, html: String?): String = EMOJI_REGEX.replace(html ?: "") { match ->
        val resId = getEmojiResId(context, match.groupValues[1])
        // Unknown names stay as text; for a known one, the raw file is read in full on every
        // match.
        if (resId == 0) match.value else {
            val bytes = context.resources.openRawResource(resId).use { it.readBytes() }
            "<img data-img-type=\"emoji\" src=\"data:image/png;base64,${Base64.encodeToString(bytes, Base64.NO_WRAP)}\" style=\"width: 1.4em; height: 1.4em; vertical-align: middle;\" />"
        }
    }
}
