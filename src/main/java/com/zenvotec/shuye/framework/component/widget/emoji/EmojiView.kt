/*
 * A seven-column grid that hands whichever entry is tapped to the registered listener. Because the
 * trailing delete entry comes through the same call, the listener must tell it apart by its name.
 */
package com.zenvotec.shuye.framework.component.widget.emoji

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView
import com.zenvotec.framework.data.adapter.listview.TemplateListAdapter
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.extra.entity.EmojiInfoEntity
import com.zenvotec.shuye.databinding.GriditemEmojiBinding
import com.zenvotec.shuye.framework.database.store.EmojiBoxStore
import com.zenvotec.shuye.framework.utils.emoji.EmojiUtil

/**
 * 表情面板：表情库（EmojiBoxStore）中的全部表情，最后一格为删除键（名为 DeleteEmoticon）
 */
class EmojiView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GridView(context, attrs) {

    fun interface OnEmojiClickListener {
        fun onEmojiClick(emoticon: EmojiInfoEntity?)
    }

    private var onEmojiClickListener: OnEmojiClickListener? = null

    /**
     * The store is read once, at construction; with no store instance, the grid holds only the
     * delete entry.
     */
    private val emojiAdapter = object : TemplateListAdapter<GriditemEmojiBinding, EmojiInfoEntity>(context, R.layout.griditem_emoji,
        (EmojiBoxStore.getInstance(context)?.findAll() ?: listOf()).plus(EmojiInfoEntity(name = "DeleteEmoticon")).toMutableList()) {
        override fun dataBindingValues(binder: GriditemEmojiBinding, position: Int, itemData: EmojiInfoEntity) {
            binder.imgEmoji.setImageResource(
                if (itemData.name == "DeleteEmoticon") android.R.drawable.ic_input_delete else EmojiUtil.getEmojiResId(context, itemData.name ?: ""))
        }
    }

    init {
        numColumns = 7
        adapter = emojiAdapter
        // The position indexes dataSource directly, and the listener is looked up on each tap. It
        // can therefore be set or replaced after construction, and while it is null, taps do
        // nothing.
        setOnItemClickListener { _, _, position, _ -> onEmojiClickListener?.onEmojiClick(emojiAdapter.dataSource[position]) }
    }

    fun setOnEmojiClickListener(listener: OnEmojiClickListener?) {
        onEmojiClickListener = listener
    }
}
