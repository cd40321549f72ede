/*
 * A bottom-anchored dialog with a transparent, undimmed window that lets the user write a comment
 * or reply on a mood post, with an emoji panel, and sends it to the server. Callers first call
 * setReplyProperties, which stores the target ids and sets the input hint, and then show the
 * dialog. onInitView wires the send and dismiss clicks, emoji insertion and deletion, and the
 * emoji button tint that follows the panel's visibility. onStart raises the soft keyboard.
 * submitComment builds the request from the stored fields and the logged-in profile.
 */
package com.zenvotec.shuye.framework.component.dialog.mood

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.component.dialog.BaseDialog
import com.zenvotec.framework.util.sys.ApkUtil
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.request.mood.RequestAddCommentEntity
import com.zenvotec.shuye.data.business.response.mood.MoodCommentInfoEntity
import com.zenvotec.shuye.databinding.DialogAddCommentBinding
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.http.api.HttpMoodApi
import com.zenvotec.shuye.framework.router.gotoLoginPage
import com.zenvotec.shuye.framework.utils.emoji.EmojiKeyboardUtil
import com.zenvotec.shuye.framework.utils.emoji.EmojiUtil
import com.zenvotec.shuye.framework.utils.emoji.listener.OnEmojiTextWatcher

/**
 * 新增评论对话框
 */
@ContentView(R.layout.dialog_add_comment)
class AddCommentDialog(context: Context) : BaseDialog<DialogAddCommentBinding>(context) {
    private var emojiKeyboradUtil: EmojiKeyboardUtil? = null
    private var itemIndex: Int? = null
    private var moodId: String? = null
    private var replayId: String? = null
    private var targetType: Int? = null
    private var receiverId: String? = null
    private var receiverName: String? = null

    /**
     * 接收者类型：1 回复；2 评论
     */
    private var receiverType: Int? = null
    /**
     * Called with the comment returned by the server after a successful send; if it is null,
     * nobody is notified.
     */
    private var onReplySuccessEvent: ((entity: MoodCommentInfoEntity) -> Unit)? = null

    /**
     * 设置回复的属性
     * @param itemIndex 点击的下标
     * @param moodId 心情ID
     * @param replayId 回复ID
     * @param targetType 目标类型
     * @param receiverId 接收者id
     * @param receiverName 接收者名称
     * @param receiverType 接收者类型：1 回复；2 评论
     * @param onReplySuccessEvent 回复成功的事件
     */
    fun setReplyProperties(
        itemIndex: Int?,
        moodId: String?,
        replayId: String?,
        targetType: Int?,
        receiverId: String?,
        receiverName: String?,
        receiverType: Int?,
        onReplySuccessEvent: ((entity: MoodCommentInfoEntity) -> Unit)? = null
    ): AddCommentDialog {
        this.itemIndex = itemIndex
        this.moodId = moodId
        this.replayId = replayId
        this.targetType = targetType
        this.receiverId = receiverId
        this.receiverName = receiverName
        this.receiverType = receiverType
        this.onReplySuccessEvent = onReplySuccessEvent

        // Only receiver types 1 and 2 change the hint; any other value keeps whatever hint the
        // edit text already has.
        if (receiverType == 1) binder.etComment.hint = "回复：$receiverName"
        else if (receiverType == 2) binder.etComment.hint = "请输入您的评论"

        // Returns the dialog itself so the setup call can be chained, for example straight into
        // show().
        return this
    }

    override fun onInitView() {
        super.onInitView()

        // Dismissing resets the panel flag and the button tint and hides the soft keyboard, so the
        // keyboard does not stay up over the screen underneath.
        setOnDismissListener {
            binder.isEmojiBoardShow = false
            setEmojiButtonDrawableTint(false)
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(binder.etComment.windowToken, 0)
        }

        binder.setOnClickEvent { v: View? ->
            when (v?.id) {
                // A tap on contentPanel closes the dialog.
                R.id.contentPanel -> dismiss()
                R.id.btnSend -> submitComment()
            }
        }

        binder.etComment.addTextChangedListener(OnEmojiTextWatcher(context, binder.etComment))
        binder.emojiBoard.setOnEmojiClickListener { entity ->
            when (entity?.name) {
                "DeleteEmoticon" -> {
                    // Deletion removes a whole emoji token when the text before the cursor ends in
                    // one EmojiUtil knows. For example, with "hi[smile]" and the cursor at 9,
                    // startIndex is 2 and "[smile]" matches the pattern, so the key is "smile" and
                    // range 2..9 is deleted, leaving "hi". With the cursor at 0, nothing happens.
                    val selectionStart = binder.etComment.selectionStart
                    if (selectionStart > 0) {
                        val strBefore = binder.etComment.text.toString().substring(0, selectionStart)
                        val startIndex = strBefore.lastIndexOf("[")
                        if (startIndex != -1 && strBefore.subSequence(startIndex, selectionStart)
                                .toString().matches(Regex("\\[([^\\[\\]])+\\]"))
                        ) {
                            val key = strBefore.subSequence(startIndex, selectionStart)
                                .toString().let { it.substring(1, it.length - 1) }
                            if (EmojiUtil.containsEmoji(context, key)) {
                                binder.etComment.text.delete(startIndex, selectionStart)
                                return@setOnEmojiClickListener
                            }
                        }
                        // Otherwise only one character is removed, the one just before the cursor,
                        // since strBefore.length - 1 equals selectionStart - 1.
                        binder.etComment.text.delete(strBefore.length - 1, selectionStart)
                    }
                }
                else -> {
                    // Any other emoji is inserted as "[name]" at selectionEnd; a selected range is
                    // not replaced.
                    binder.etComment.text?.insert(
                        binder.etComment.selectionEnd,
                        "[${entity?.name}]"
                    )
                }
            }
        }

        // EmojiKeyboardUtil gets the window, the input, the board, its toggle button and the
        // content panel, and reports through the listener below when the panel is shown or hidden.
        emojiKeyboradUtil = EmojiKeyboardUtil(context, window, binder.etComment, binder.emojiBoard,
            binder.btnShowEmojiBoard, binder.contentPanel)
        emojiKeyboradUtil?.apply {
            setEmoticonPanelVisibilityChangeListener(object : EmojiKeyboardUtil.OnEmojiPanelVisibilityChangeListener{
                override fun onShowEmojiPanel() {
                    binder.isEmojiBoardShow = true
                    setEmojiButtonDrawableTint(true)
                }

                override fun onHideEmojiPanel() {
                    binder.isEmojiBoardShow = false
                    setEmojiButtonDrawableTint(false)
                }
            })
        }
    }

    /***
     * 设置表情按钮的颜色
     */
    private fun setEmojiButtonDrawableTint(isDrawableTint: Boolean) {
        // The tint is only swapped below Lollipop; on newer versions this method changes nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val drawable = ApkUtil.getCompactDrawableTint(context,
                R.drawable.ic_publish_mood_emoji, if(isDrawableTint) R.color.colorPrimary else R.color.gray_80)
            binder.btnShowEmojiBoard.setImageDrawable(drawable)
        }
    }

    override fun onStart() {
        super.onStart()
        // The forced soft-input request is posted 200 ms after onStart so that it runs after the
        // dialog has begun showing, not during start-up.
        Handler().postDelayed({
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(binder.etComment, InputMethodManager.SHOW_FORCED)
        }, 200)
    }

    /**
     * Together with the overrides below, this gives a window with no dimming, a transparent
     * background, no window animation, and placement at the bottom of the screen.
     */
    override fun getWindowDimAmount(): Float {
        return 0f
    }

    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getWindowAnimationId(): Int {
        return 0
    }

    override fun getWindowGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * 提交评论
     */
    private fun submitComment() {
        // A user who is not logged in is sent to the login page; the dialog and its text stay as
        // they are.
        val isLogin = UserToken.isLogin
        if (!isLogin) {
            context.gotoLoginPage(false)
            return
        }
        val comment = binder.etComment.text.toString().trim()
        // The text is trimmed first, so input made only of whitespace is also rejected with a
        // toast.
        if (comment.isEmpty()) {
            ToastUtil.showShortToast(context, "请输入您的评论")
            return
        }

        // PId carries replayId only for replies (receiverType 1) and is null for plain comments.
        // The profile fields are null when there is no profile.
        val entity = RequestAddCommentEntity(
            PId = if(receiverType == 1) replayId else null,
            NewId = moodId,
            SchoolId = UserToken.profile?.ShoolId,
            UserId = UserToken.profile?.Id,
            UserName = UserToken.profile?.ShowName,
            HeadUrl = UserToken.profile?.HeadImg,
            IsAuth = UserToken.profile?.IsAuth,
            Receiver = receiverId,
            ReceiverType = receiverType,
            ReceiverName = receiverName,
            Type = targetType,
            Content = comment
        )

        // On success the caller's callback gets the new comment, then the input is cleared so the
        // next use starts empty, a toast is shown and the dialog closes. On failure the server
        // message is shown and the dialog stays open with its text.
        HttpMoodApi.addComment(context, entity) { success: Boolean, commentInfo: MoodCommentInfoEntity?, message: String? ->
            if (success) {
                onReplySuccessEvent?.run {
                    this(commentInfo!!)
                }
                binder.etComment.text.clear()
                ToastUtil.showShortToast(context, "评论成功")
                dismiss()
            } else ToastUtil.showShortToast(context, message)
        }
    }
}
