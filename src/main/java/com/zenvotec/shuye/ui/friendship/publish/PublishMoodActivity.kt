/*
 * Composes and publishes a text "mood" post that can carry up to nine pictures and emoji tokens
 * written as "[name]". The publish button runs publishMoodFinal, which uploads any picked pictures
 * through HttpSystemApi and passes the returned URLs to publishMood; that method builds a
 * RequestPublishMoodEntity from the trimmed text and the UserToken profile and posts it through
 * HttpMoodApi. A failed upload or post opens a retry dialog that re-enters the matching step.
 * EmojiKeyboardUtil handles switching between the soft keyboard and the emoji board, and it also
 * gets the first chance to handle the back key. The picture adapter's data source holds the picked
 * file paths first, followed by an optional add-picture drawable id at the end.
 */
package com.zenvotec.shuye.ui.friendship.publish

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.app.router.Router
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.util.sys.ApkUtil
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.framework.util.ui.dialog.DialogUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.request.mood.RequestPublishMoodEntity
import com.zenvotec.shuye.data.extra.entity.EmojiInfoEntity
import com.zenvotec.shuye.data.extra.enums.MoodType
import com.zenvotec.shuye.databinding.ActivityPublishMoodBinding
import com.zenvotec.shuye.framework.adapter.mood.PublishMoodPictureAdapter
import com.zenvotec.shuye.framework.app.config.AppReqCode
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.component.dialog.common.MessageDialog
import com.zenvotec.shuye.framework.component.widget.emoji.EmojiView
import com.zenvotec.shuye.framework.http.api.HttpMoodApi
import com.zenvotec.shuye.framework.http.api.HttpSystemApi
import com.zenvotec.shuye.framework.router.showPicturePickerDialog
import com.zenvotec.shuye.framework.utils.emoji.EmojiKeyboardUtil
import com.zenvotec.shuye.framework.utils.emoji.EmojiUtil
import com.zenvotec.shuye.framework.utils.emoji.listener.OnEmojiTextWatcher
import java.io.File

@ContentView(R.layout.activity_publish_mood, statusBarColorId = R.color.colorPrimary)
@BackEventHandler
class PublishMoodActivity : BaseActivity<ActivityPublishMoodBinding>(), TextWatcher, View.OnClickListener, EmojiView.OnEmojiClickListener {

    private val pictureAdapter by lazy { PublishMoodPictureAdapter(this, 3) }
    /**
     * Stays null until onCreate runs, so onBackPressed reaches it only through a safe call.
     */
    private var emojiKeyboradUtil: EmojiKeyboardUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binder.onClickEvent = this

        // The emoji watcher is registered before this activity's own watcher, so both run on every
        // edit, in that order.
        binder.etContent.addTextChangedListener(OnEmojiTextWatcher(this, binder.etContent))
        binder.etContent.addTextChangedListener(this)
        binder.etContent.setOnClickListener(this)

        binder.evEmojiBoard.setOnEmojiClickListener(this)

        binder.gvPicture.adapter = pictureAdapter

        emojiKeyboradUtil = EmojiKeyboardUtil(this@PublishMoodActivity, window, binder.etContent, binder.evEmojiBoard, binder.btnShowEmojiBoard, binder.contentPanel)
        emojiKeyboradUtil?.setEmoticonPanelVisibilityChangeListener(object : EmojiKeyboardUtil.OnEmojiPanelVisibilityChangeListener {
            override fun onShowEmojiPanel() {
                binder.isEmojiBoardShow = true
                setEmojiButtonDrawableTint(true)
            }

            override fun onHideEmojiPanel() {
                binder.isEmojiBoardShow = false
                setEmojiButtonDrawableTint(false)
            }
        })

        setEmojiButtonDrawableTint(false)
    }

    private fun setEmojiButtonDrawableTint(isDrawableTint: Boolean) {
        // The tint is applied only below Lollipop. On Lollipop and later this method does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val emojiDrawable = ApkUtil.getCompactDrawableTint(this, R.drawable.ic_publish_mood_emoji, if (isDrawableTint) R.color.colorPrimary else R.color.gray_80)
            binder.btnShowEmojiBoard.setImageDrawable(emojiDrawable)
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(text: Editable?) {
        // The count is the raw character length, so an emoji token such as "[xx]" counts as 4. For
        // example, 12 characters show "12字/500字", while empty or null text shows "500字".
        binder.txtLetterCount.text = (if ((text?.length ?: 0) > 0) "${text!!.length}字/" else "") + "500字"
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnAddPicture -> {
                // The total is capped at nine pictures, so the picker is asked for only the
                // remaining slots; with 3 pictures it allows 6.
                showPicturePickerDialog(9 - pictureAdapter.getRealCount(), false)
            }
            R.id.btnPublish -> {
                publishMoodFinal()
            }
        }
    }

    override fun onEmojiClick(emoticon: EmojiInfoEntity?) {
        when (emoticon?.name) {
            "DeleteEmoticon" -> {
                // Only selectionStart is used, so a highlighted range is not deleted as a whole.
                // When the cursor is at 0, nothing happens.
                val pos = binder.etContent.selectionStart
                if (pos > 0) {
                    val textBefore = binder.etContent.text.toString().substring(0, pos)
                    val index = textBefore.lastIndexOf("[")
                    if (index != -1) {
                        val emoticonStr = textBefore.subSequence(index, pos).toString()
                        // A whole token is removed only when the text from the last "[" up to the
                        // cursor is a single bracket pair with no nested brackets and its inner
                        // name is a known emoji. For "hi[xx]" with the cursor at 6, characters 2
                        // to 6 are deleted.
                        if (emoticonStr.matches(Regex("\\[([^\\[\\]])+\\]"))) {
                            if (EmojiUtil.containsEmoji(this, emoticonStr.substring(1, emoticonStr.length - 1))) {
                                binder.etContent.text.delete(index, pos)
                                return
                            }
                        }
                    }
                    // Otherwise the single character before the cursor is deleted (pos - 1 to
                    // pos).
                    binder.etContent.text.delete(textBefore.length - 1, pos)
                }
            }
            else -> {
                // The token is inserted at selectionEnd, so it lands after any selected text
                // rather than replacing it.
                binder.etContent.text?.insert(binder.etContent.selectionEnd, "[${emoticon?.name}]")
            }
        }
    }

    //get image paths when images pick complete [RequestCode : 4]
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            AppReqCode.APP_FETCH_CONTENT -> {
                if (resultCode == Activity.RESULT_OK) {
                    val imagePaths = data?.extras?.getStringArrayList("img_paths")
                    if (imagePaths != null && imagePaths.isNotEmpty()) {
                        // The trailing add-picture placeholder is removed first, so that new paths
                        // are appended directly after the existing ones and the paths stay at the
                        // front of the list.
                        val lastPosition = pictureAdapter.dataSource.lastIndex
                        if (lastPosition != -1 && PublishMoodPictureAdapter.isAddPictureHolder(pictureAdapter.dataSource[lastPosition])) {
                            pictureAdapter.removeAt(lastPosition)
                        }
                        imagePaths.forEach {
                            pictureAdapter.add(it)
                        }
                        // The placeholder comes back only while fewer than nine pictures are held;
                        // 6 existing plus 3 new gives 9, so no placeholder is added.
                        if (pictureAdapter.getRealCount() <= 8) {
                            pictureAdapter.add(R.drawable.ic_publish_mood_add_picture)
                        }
                        pictureAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Resets the emoji button to the untinted gray drawable.
        setEmojiButtonDrawableTint(false)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The back press goes to the activity only when the emoji helper does not consume it and
        // returns false.
        if (!(emojiKeyboradUtil?.interceptBackPress() ?: false)) {
            super.onBackPressed()
        }
    }

    private fun showRetryUploadImagesDialog() {
        var dialog: MessageDialog? = null
        // The dialog is declared before it is assigned, so that its own click lambda can hide it.
        dialog = DialogUtil.init(this, MessageDialog::class.java, false, arrayOf(String::class.java, String::class.java, String::class.java),
                arrayOf("图片上传失败，请重新上传", "取消", "重试"))
        dialog?.onDialogClickEvent = { _, whichButton ->
            if (whichButton == R.id.btnOk) {
                // Retrying calls publishMoodFinal, which runs the content check again and
                // re-uploads every picture.
                publishMoodFinal()
            }
            DialogUtil.hide(dialog)
        }
        DialogUtil.show(dialog)
    }

    private fun showRetryPublishMoodDialog(imgArray: List<String>? = null) {
        var dialog: MessageDialog? = null
        dialog = DialogUtil.init(this, MessageDialog::class.java, false, arrayOf(String::class.java, String::class.java, String::class.java),
                arrayOf("说说发表失败，请重试发表", "取消", "重试"))
        dialog?.onDialogClickEvent = { _, whichButton ->
            if (whichButton == R.id.btnOk) {
                // Retrying reuses the URL list that was already uploaded, so no pictures are
                // uploaded again.
                publishMood(imgArray)
            }
            DialogUtil.hide(dialog)
        }
        DialogUtil.show(dialog)
    }

    private fun publishMoodFinal() {
        val imgCount = pictureAdapter.getRealCount()
        if (imgCount > 0) {
            // check content
            val content = binder.etContent.text.toString()
            // The length check runs before the upload, so short content never triggers one.
            // publishMood checks again because the no-picture path and the retry dialog call it
            // directly.
            if (content.trim().length < 8) {
                ToastUtil.showShortToast(this, "内容不能少于8个字")
                return
            }

            // upload image all
            val imgPathList = (0 until imgCount).map { File(pictureAdapter.dataSource[it].toString()) }.toMutableList()
            HttpSystemApi.uploadFiles(this@PublishMoodActivity, UserToken.profile?.Id, UserToken.profile?.UserType?.toString(),
                    UserToken.profile?.ShoolId, imgPathList) { success, data, _ ->
                if (success) { // upload image success
                    // The server's URL string is split on "," or "|". When data or URL is null,
                    // the list is null and the mood is published without images.
                    publishMood(data?.URL?.split(Regex("[,\\|]")))
                } else { // failed to upload image
                    showRetryUploadImagesDialog()
                }
            }
        } else {
            publishMood()
        }
    }

    private fun publishMood(imgArray: List<String>? = null) {
        var imgUrls = ""
        imgArray?.forEach { item ->
            if ("${item.toLowerCase()}".matches(Regex("http[s]?://.*"))) {
                imgUrls += "$item,"
            }
        }

        // The text is trimmed here, so leading and trailing whitespace is neither counted toward
        // the 8-character minimum nor sent.
        val content = binder.etContent.text.toString().trim()

        // check content
        if (content.length < 8) {
            ToastUtil.showShortToast(this, "内容不能少于8个字")
            return
        }

        // publish mood
        val mood = RequestPublishMoodEntity(MoodType.Words.value, null, content, imgUrls.trimEnd(','),
                UserToken.profile?.Id, UserToken.profile?.ShowName, UserToken.profile?.HeadImg,
                UserToken.profile?.ShoolId, UserToken.profile?.IsAuth)
        // On success the screen closes through Router.back. On failure the same imgArray is handed
        // to the retry dialog.
        HttpMoodApi.publishMood(this@PublishMoodActivity, mood) { success, _, _ ->
            if (success) {
                ToastUtil.showShortToast(this, "发表成功, 审核通过后将给予显示")
                Router.back(this)
            } else {
                showRetryPublishMoodDialog(imgArray)
            }
        }
    }
}
