/*
 * Before TextView stores any non-empty text, it is wrapped in a SpannableString, with emoji images
 * sized to the current line height laid over its "[name]" tokens.
 */
package com.zenvotec.shuye.framework.component.widget.emoji

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.widget.TextView
import com.zenvotec.shuye.framework.utils.emoji.EmojiUtil

/**
 * 将文本中的 "[表情名]" 显示为表情图片的 TextView
 */
class EmojiTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    TextView(context, attrs, defStyleAttr) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Null and empty text go straight through.
        if (text.isNullOrEmpty()) return super.setText(text, type)
        super.setText(SpannableString(text).apply { EmojiUtil.setEmojiSpans(context, this, lineHeight) }, type)
    }
}
