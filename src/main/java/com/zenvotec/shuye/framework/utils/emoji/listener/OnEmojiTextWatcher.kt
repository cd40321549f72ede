/*
 * A TextWatcher that, after every edit, rescans the whole Editable and re-applies emoji images at
 * the TextView's line height. The before and on hooks do nothing.
 */
package com.zenvotec.shuye.framework.utils.emoji.listener

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.zenvotec.shuye.framework.utils.emoji.EmojiUtil

/**
 * 文本变化后，将 "[表情名]" 显示为与行高同大小的表情图片
 */
class OnEmojiTextWatcher(private val context: Context, private val textView: TextView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is skipped.
        if (s != null) EmojiUtil.setEmojiSpans(context, s, textView.lineHeight)
    }
}
