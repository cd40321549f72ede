/*
 * Each swap runs in the same order: lock the content panel to its current pixel height, change
 * which of panel and keyboard is showing, then post a restore of the saved layout params 200 ms
 * later. The window is put in adjust-resize mode at construction, so without the lock the keyboard
 * would resize the content mid-swap. savedHeight is non-null exactly while a lock is active. The
 * listener hears of each show and hide, including one from a back press.
 */
package com.zenvotec.shuye.framework.utils.emoji

import android.content.Context
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

/**
 * 表情面板与软键盘的切换：点击切换按钮在两者之间切换，点击输入框时收起表情面板；
 * 切换期间锁定内容区的高度，避免界面跳动
 */
class EmojiKeyboardUtil(
    context: Context,
    window: Window,
    private val editText: EditText,
    private val emojiView: View,
    btnToggle: View,
    private val contentPanel: View
) {
    interface OnEmojiPanelVisibilityChangeListener {
        fun onShowEmojiPanel()
        fun onHideEmojiPanel()
    }

    private val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    private var listener: OnEmojiPanelVisibilityChangeListener? = null

    init {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        emojiView.visibility = View.GONE
        btnToggle.setOnClickListener {
            lockContentHeight()
            if (emojiView.visibility == View.VISIBLE) hideEmojiPanel(true) else showEmojiPanel()
            unlockContentHeightDelayed()
        }
        editText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && emojiView.visibility == View.VISIBLE) {
                lockContentHeight()
                hideEmojiPanel(true)
                unlockContentHeightDelayed()
            }
            false
        }
    }

    fun setEmoticonPanelVisibilityChangeListener(listener: OnEmojiPanelVisibilityChangeListener) {
        this.listener = listener
    }

    /**
     * 返回键：表情面板显示时收起面板并消费该事件
     * @return true 已处理
     */
    fun interceptBackPress(): Boolean {
        // Back hides the panel without raising the keyboard.
        if (emojiView.visibility != View.VISIBLE) return false
        hideEmojiPanel(false)
        return true
    }

    private fun showEmojiPanel() {
        inputManager.hideSoftInputFromWindow(editText.windowToken, 0)
        emojiView.visibility = View.VISIBLE
        listener?.onShowEmojiPanel()
    }

    private fun hideEmojiPanel(showSoftInput: Boolean) {
        emojiView.visibility = View.GONE
        if (showSoftInput) {
            editText.requestFocus()
            inputManager.showSoftInput(editText, 0)
        }
        listener?.onHideEmojiPanel()
    }

    private var savedHeight: Int? = null
    private var savedWeight = 0f

    private fun lockContentHeight() {
        val params = contentPanel.layoutParams
        // The originals are saved only on the first lock, so a second tap within 200 ms keeps the
        // real height and weight rather than the locked pixels.
        if (savedHeight == null) {
            savedHeight = params.height
            savedWeight = (params as? LinearLayout.LayoutParams)?.weight ?: 0f
        }
        params.height = contentPanel.height
        (params as? LinearLayout.LayoutParams)?.weight = 0f
        contentPanel.requestLayout()
    }

    private fun unlockContentHeightDelayed() {
        // Each swap posts its own restore. The first to run puts the originals back and clears
        // savedHeight; later ones find it null and change nothing.
        Handler().postDelayed({
            savedHeight?.let {
                contentPanel.layoutParams.height = it
                (contentPanel.layoutParams as? LinearLayout.LayoutParams)?.weight = savedWeight
                contentPanel.requestLayout()
            }
            savedHeight = null
        }, 200)
    }
}
