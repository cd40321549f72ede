/*
 * Hosts a rich-text article editor and publishes what is written in it. Toolbar clicks apply
 * formatting to the editor and flip binding flags that track which formatting buttons are on.
 * Picked images are uploaded, and the URLs that come back are inserted as images. Links from a
 * dialog are inserted at the cursor. The publish button checks the title and HTML content, then
 * sends them with the user's profile fields as an article-type mood and leaves the screen on
 * success.
 */
package com.zenvotec.shuye.ui.friendship.publish

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.app.router.Router
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.request.mood.RequestPublishMoodEntity
import com.zenvotec.shuye.data.business.response.system.FileUploadResultInfoEntity
import com.zenvotec.shuye.data.extra.enums.MoodType
import com.zenvotec.shuye.databinding.ActivityPublishArticleBinding
import com.zenvotec.shuye.framework.app.config.AppReqCode
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.component.dialog.editor.AddUrlLinkDialog
import com.zenvotec.shuye.framework.http.api.HttpMoodApi
import com.zenvotec.shuye.framework.http.api.HttpSystemApi
import com.zenvotec.shuye.framework.router.showPicturePickerDialog
import com.zenvotec.shuye.framework.utils.system.extension.getHtmlFirstImageUrl
import java.io.File

@ContentView(R.layout.activity_publish_article, statusBarColorId = R.color.colorPrimary)
@BackEventHandler
class PublishArticleActivity : BaseActivity<ActivityPublishArticleBinding>(), View.OnClickListener
    , View.OnFocusChangeListener {

    // The activity is handed to the binding as its click handler, so every toolbar button and the
    // publish button land in onClick. The title field also reports focus changes here.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder.setOnClickEvent(this)
        binder.etTitle.onFocusChangeListener = this
        binder.reArticle.setPadding(8, 8, 8, 8)
        binder.reArticle.setPlaceholder("请输入文章内容（不少于10个字）")
        binder.reArticle.setBackgroundColor(Color.WHITE)
    }

    override fun onClick(v: View?) {
        // Dispatch is by view id. A null view yields a null id, which matches no branch.
        when (v?.id) {
            R.id.action_undo -> binder.reArticle.undo()
            R.id.action_redo -> binder.reArticle.redo()
            R.id.action_bold -> {
                binder.reArticle.setBold()
                // Each flag is flipped by negation, with null counted as false, so the first click
                // sets it true. The flags follow the number of clicks and are never read back from
                // the editor's own state.
                binder.isBoldText = !(binder.isBoldText ?: false)
            }
            R.id.action_italic -> {
                binder.reArticle.setItalic()
                binder.isItalicText = !(binder.isItalicText ?: false)
            }
            R.id.action_subscript -> binder.reArticle.setSubscript()
            R.id.action_superscript -> binder.reArticle.setSuperscript()
            R.id.action_strikethrough -> {
                binder.reArticle.setStrikeThrough()
                binder.isStrikethroughText = !(binder.isStrikethroughText ?: false)
            }
            R.id.action_underline -> {
                binder.reArticle.setUnderline()
                binder.isUnderlineText = !(binder.isUnderlineText ?: false)
            }
            R.id.action_heading1 -> {
                binder.reArticle.setHeading(1)
                binder.isHeading1Text = !(binder.isHeading1Text ?: false)
            }
            R.id.action_heading2 -> {
                binder.reArticle.setHeading(2)
                binder.isHeading2Text = !(binder.isHeading2Text ?: false)
            }
            R.id.action_heading3 -> {
                binder.reArticle.setHeading(3)
                binder.isHeading3Text = !(binder.isHeading3Text ?: false)
            }
            R.id.action_heading4 -> {
                binder.reArticle.setHeading(4)
                binder.isHeading4Text = !(binder.isHeading4Text ?: false)
            }
            R.id.action_heading5 -> binder.reArticle.setHeading(5)
            R.id.action_heading6 -> binder.reArticle.setHeading(6)
            // These two buttons are matched but do nothing.
            R.id.action_txt_color ->{}
            R.id.action_bg_color -> {}
            R.id.action_indent -> binder.reArticle.setIndent()
            R.id.action_outdent -> binder.reArticle.setOutdent()
            R.id.action_align_left -> binder.reArticle.setAlignLeft()
            R.id.action_align_center -> binder.reArticle.setAlignCenter()
            R.id.action_align_right -> binder.reArticle.setAlignRight()
            R.id.action_blockquote -> binder.reArticle.setBlockquote()
            R.id.action_insert_bullets -> {
                binder.reArticle.setBullets()
                binder.isOrderList = !(binder.isOrderList ?: false)
            }
            R.id.action_insert_numbers -> {
                binder.reArticle.setNumbers()
                binder.isOrderedList = !(binder.isOrderedList ?: false)
            }
            R.id.action_insert_image -> {
                // The chosen paths are handled in onActivityResult under the APP_FETCH_CONTENT
                // request code.
                showPicturePickerDialog(9)
            }
            R.id.action_insert_link -> showAddUrlLinkDialog()
            R.id.action_insert_checkbox -> binder.reArticle.insertTodo()
            R.id.btnPublish -> publishArticle()
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The formatting board is hidden while the title has focus and shown again once it loses
        // focus.
        binder.isShowEditorBoard = !hasFocus
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful fetch-content result is handled. A missing "img_paths" extra or an
        // empty list uploads nothing.
        if (requestCode == AppReqCode.APP_FETCH_CONTENT
            && resultCode == Activity.RESULT_OK) {
            val picPaths = data?.extras?.getStringArrayList("img_paths")
            picPaths?.let {
                if (it.isNotEmpty()) {
                    val files = mutableListOf<File>()
                    // Each path becomes a File as given, with no existence check before upload.
                    it.forEach { path -> files.add(File(path)) }
                    uploadImages(files)
                }
            }
        }
    }

    /**
     * 显示添加网址Dialog
     */
    private fun showAddUrlLinkDialog() {
        val dialog = AddUrlLinkDialog(this)
        // The dialog passes the name first and the address second, while insertLink takes the
        // address first.
        dialog.funOnAddUrlLinkEvent = { urlName, urlAddr ->
            binder.reArticle.insertLink(urlAddr, urlName)
        }
        dialog.show()
    }

    /**
     * 上传图片文件
     */
    private fun uploadImages(files: List<File>) {
        // Profile fields are passed as-is and may be null when no profile is loaded.
        HttpSystemApi.uploadFiles(this, UserToken.profile?.Id, UserToken.profile?.UserType?.toString()
            , UserToken.profile?.ShoolId, files) { isSuccess: Boolean
                                                   , response: FileUploadResultInfoEntity?
                                                   , error: String? ->
            if (!isSuccess || !(response?.Status ?: false)) {
                ToastUtil.showShortToast(this@PublishArticleActivity, error)
            } else {
                // URL holds several addresses joined by "|". For example, "a.jpg|b.jpg" inserts
                // two images in that order. A null URL inserts nothing.
                response!!.URL?.split("|")?.forEach {
                    binder.reArticle.insertImage(it, "示例课堂APP")
                }
            }
        }
    }

    /**
     * 添加文章
     */
    private fun publishArticle() {
        // The title is trimmed before its length is checked. For example, "  abcd " becomes
        // "abcd", whose length 4 is rejected.
        val title = binder.etTitle.text.toString().trim()
        if (title.length < 5) {
            ToastUtil.showShortToast(this, "标题不能少于5个字")
            return
        }
        val content = binder.reArticle.html
        // The length counts the HTML string including its markup. For example, "<b>hi</b>" has
        // length 9 and passes with only two visible characters.
        if (content.length < 8) {
            ToastUtil.showShortToast(this, "内容不能少于8个字")
            return
        }

        // The first image URL found in the HTML content is sent along with the title and content.
        HttpMoodApi.publishMood(this, RequestPublishMoodEntity(
            MoodType.Article.value, title, content,
            content.getHtmlFirstImageUrl(),
            UserToken.profile?.Id, UserToken.profile?.ShowName,
            UserToken.profile?.HeadImg, UserToken.profile?.ShoolId,
            UserToken.profile?.IsAuth
        )) { isSuccess, _, error ->
            if (isSuccess) {
                ToastUtil.showShortToast(this, "发表成功, 审核通过后将给予显示")
                // The screen is left only after a successful publish. On failure the user stays
                // with the draft intact.
                Router.back(this)
            } else {
                ToastUtil.showShortToast(this, error)
            }
        }
    }
}
