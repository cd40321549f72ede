/*
 * Presents a dialog-styled chooser that either hands off to a publishing page or publishes a
 * single picture itself. The text and article options open the mood publishing page with a
 * MoodType. The image option opens the picture picker, and its result flows through
 * onActivityResult into uploadImages. uploadImages then calls publishPicture with the URL returned
 * by the upload. Both requests read fields from the current UserToken profile.
 */
package com.zenvotec.shuye.ui.friendship.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.app.router.Router
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.request.mood.RequestPublishMoodEntity
import com.zenvotec.shuye.data.extra.enums.MoodType
import com.zenvotec.shuye.databinding.ActivityPublishChooserBinding
import com.zenvotec.shuye.framework.app.config.AppReqCode
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.http.api.HttpMoodApi
import com.zenvotec.shuye.framework.http.api.HttpSystemApi
import com.zenvotec.shuye.framework.router.gotoPublishMoodPage
import com.zenvotec.shuye.framework.router.showPicturePickerDialog
import java.io.File

@ContentView(value = R.layout.activity_publish_chooser, statusBarColorId = R.color.transparent)
@BackEventHandler(enterAnimId = R.anim.slide_in_bottom, exitAnimId = R.anim.slide_out_bottom)
class PublishChooserActivity : BaseActivity<ActivityPublishChooserBinding>(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Routes the layout's button clicks to onClick below.
        binder.apply {
            onClickEvent = this@PublishChooserActivity
        }

        setTitle("")
        // A touch outside the dialog window finishes the activity.
        setFinishOnTouchOutside(true)
    }

    /**
     * Tells BaseActivity to treat this screen as dialog-styled.
     */
    override fun isActivityDialogStyle(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnPublishImage -> {
                // Limits the picker to one image; onActivityResult handles its result under
                // APP_FETCH_CONTENT.
                showPicturePickerDialog(pickImageNum = 1)
            }
            R.id.btnPublishNews -> {
                activity.gotoPublishMoodPage(MoodType.Article)
            }
            R.id.btnPublishMood -> {
                activity.gotoPublishMoodPage(MoodType.Words)
            }
            R.id.btnCancel -> {
                // Closes with the same slide animations declared in @BackEventHandler.
                Router.back(this, enterAnimRes = R.anim.slide_in_bottom, exitAnimRes = R.anim.slide_out_bottom)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result of the picture picker dialog
        if (requestCode == AppReqCode.APP_FETCH_CONTENT) {
            if (Activity.RESULT_OK == resultCode) {
                val imagePaths = data?.extras?.getStringArrayList("img_paths")
                // Only the first returned path is used; a null or empty list does nothing, and the
                // chooser stays open.
                if (imagePaths != null && imagePaths.isNotEmpty()) {
                    uploadImages(files = arrayListOf(File(imagePaths[0])))
                }
            } else {
                ToastUtil.showShortToast(this, "您已取消操作")
                Router.back(this, enterAnimRes = R.anim.slide_in_bottom, exitAnimRes = R.anim.slide_out_bottom)
            }
        }
    }

    /**
     * Uploads with the profile's Id, UserType and ShoolId; on success it passes the returned URL
     * to publishPicture, and on failure it only toasts the message, leaving the chooser open for
     * another try.
     */
    private fun uploadImages(files: List<File>) {
        HttpSystemApi.uploadFiles(
                this,
                UserToken.profile?.Id,
                UserToken.profile?.UserType?.toString(),
                UserToken.profile?.ShoolId,
                files
        ) { status, data, message ->
            if (status && data?.Status == true) {
                publishPicture(data.URL!!)
            } else {
                ToastUtil.showShortToast(this, message)
            }
        }
    }

    private fun publishPicture(imgUrl: String) {
        // Builds the request positionally: the Picture type value, two nulls, the uploaded URL,
        // then the profile fields.
        val request = RequestPublishMoodEntity(
                MoodType.Picture.value,
                null,
                null,
                imgUrl,
                UserToken.profile?.Id,
                UserToken.profile?.ShowName,
                UserToken.profile?.HeadImg,
                UserToken.profile?.ShoolId,
                UserToken.profile?.IsAuth
        )
        // Success and failure both toast and then close, so a failed publish means reopening the
        // chooser.
        HttpMoodApi.publishMood(this, request) { status, _, message ->
            if (status) {
                ToastUtil.showShortToast(this, "发表成功, 审核通过后将给予显示")
                Router.back(this, enterAnimRes = R.anim.slide_in_bottom, exitAnimRes = R.anim.slide_out_bottom)
            } else {
                ToastUtil.showShortToast(this, message)
                Router.back(this, enterAnimRes = R.anim.slide_in_bottom, exitAnimRes = R.anim.slide_out_bottom)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Gives hardware back the same slide animations as the Cancel button.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }
}
