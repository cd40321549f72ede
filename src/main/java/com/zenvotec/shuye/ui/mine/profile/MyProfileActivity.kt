/*
 * Shows the signed-in user's profile from UserToken.profile and lets the user edit it and save it
 * to the server. A single operator button first unlocks the fields and then submits them. Sex and
 * avatar come back from other screens through onActivityResult. The sex choice is kept as a
 * SexInfoEntity in the txtSex view's tag. The uploaded avatar's URL is kept in nowAvatorUrl. Both
 * are read only when the profile is submitted, so a picked avatar or sex takes effect only after a
 * successful save.
 */
package com.zenvotec.shuye.ui.mine.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.app.router.Router
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.plugins.glide.ImageLoader
import com.zenvotec.framework.util.sys.ApkUtil
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.request.user.profile.RequestModifyUserProfileEntity
import com.zenvotec.shuye.data.eventbus.OnUserProfileChangedEvent
import com.zenvotec.shuye.data.extra.entity.SexInfoEntity
import com.zenvotec.shuye.databinding.ActivityMyProfileBinding
import com.zenvotec.shuye.framework.app.config.AppReqCode
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.database.store.AppConfigBoxStore
import com.zenvotec.shuye.framework.http.api.HttpSystemApi
import com.zenvotec.shuye.framework.http.api.HttpUserApi
import com.zenvotec.shuye.framework.router.showPicturePickerDialog
import com.zenvotec.shuye.framework.router.showSexChooserDialog
import java.io.File
import org.simple.eventbus.EventBus

@BackEventHandler
@ContentView(value = R.layout.activity_my_profile, statusBarColorId = R.color.colorPrimary)
class MyProfileActivity : BaseActivity<ActivityMyProfileBinding>(), View.OnClickListener {

    /**
     * Mirrors the mode shown on screen; setIsEditMode only changes the views, so callers must also
     * update this field.
     */
    private var isEditMode = false
    /**
     * Starts as the stored head image and is replaced by the server URL after an upload; sent
     * unchanged if no upload happens.
     */
    private var nowAvatorUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder.onClickEvent = this
        binder.userProfileInfo = UserToken.profile
        // The tag must always hold a SexInfoEntity because submitModifyUserProfile casts it. Codes
        // 0 and 1 match SexChooserActivity's list, and a null profile or any other code falls back
        // to value -1.
        binder.txtSex.tag = SexInfoEntity(
            when (UserToken.profile?.Sex) {
                0 -> "女"
                1 -> "男"
                else -> "保密"
            },
            UserToken.profile?.Sex ?: -1
        )
        nowAvatorUrl = UserToken.profile?.HeadImg
        setIsEditMode(false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both buttons share one flow: the first press enters edit mode and relabels the
            // button, and a later press submits instead.
            R.id.btnOperator, R.id.btnSubmit -> {
                if (isEditMode) {
                    // 保存前检查
                    submitModifyUserProfile()
                } else {
                    isEditMode = true
                    setIsEditMode(isEditMode)
                    binder.btnOperator.text = "保存"
                }
            }

            R.id.btnChooseAvator -> {
                showPicturePickerDialog()
            }

            R.id.btnChooseSex -> {
                showSexChooserDialog()
            }
        }
    }

    private fun setIsEditMode(isEditMode: Boolean) {
        val drawable = ApkUtil.getDrawable(this, R.drawable.ic_edit_clear)
        // 昵称
        binder.etNickName.isEnabled = isEditMode
        binder.etNickName.setCompoundDrawables(null, null, if (isEditMode) drawable else null, null)
        // 头像
        binder.btnChooseAvator.isEnabled = isEditMode
        // 姓名
        binder.etRealName.isEnabled = isEditMode
        binder.etRealName.setCompoundDrawables(null, null, if (isEditMode) drawable else null, null)
        // 性别
        binder.btnChooseSex.isEnabled = isEditMode
        // 生日
        binder.btnChooseBirthday.isEnabled = isEditMode
        // 电子邮箱
        binder.etEmailAddr.isEnabled = isEditMode
        binder.etEmailAddr.setCompoundDrawables(null, null, if (isEditMode) drawable else null, null)
        // 家庭地址
        binder.etHomeAddr.isEnabled = isEditMode
        binder.etHomeAddr.setCompoundDrawables(null, null, if (isEditMode) drawable else null, null)
        // 个性签名
        binder.etLifeWords.isEnabled = isEditMode
        binder.etLifeWords.setCompoundDrawables(null, null, if (isEditMode) drawable else null, null)

        // The clean-up calls run only when leaving edit mode, after the fields are disabled.
        if (!isEditMode) {
            binder.etNickName.deleteClearDrawable()
            binder.etRealName.deleteClearDrawable()
            binder.etEmailAddr.deleteClearDrawable()
            binder.etHomeAddr.deleteClearDrawable()
            binder.etLifeWords.deleteClearDrawable()
        }

        // Passes the flag into the layout's binding variable so bound views can react to it as
        // well.
        binder.isEditMode = isEditMode
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Results other than RESULT_OK, such as backing out of the chooser, leave the current
            // sex untouched.
            AppReqCode.CHOOSE_SEX -> if (resultCode == RESULT_OK) {
                var sexInfo: SexInfoEntity? = null
                // The key is looked up on the intent first and then in its extras bundle, and both
                // lookups read the same "sex_info" entry.
                if (data != null && data.hasExtra("sex_info")) {
                    sexInfo = data.getParcelableExtra("sex_info")
                } else {
                    if (data != null && data.extras != null && data.extras?.containsKey("sex_info") == true) {
                        sexInfo = data.extras?.getParcelable("sex_info")
                    }
                }
                // Only a non-null result replaces both the shown text and the tag; otherwise the
                // previous choice stays.
                if (sexInfo != null) {
                    binder.txtSex.text = sexInfo.name
                    binder.txtSex.tag = sexInfo
                }
            }

            AppReqCode.APP_FETCH_CONTENT -> if (resultCode == RESULT_OK) {
                var imgFilePaths: ArrayList<String>? = null
                if (data != null && data.hasExtra("img_paths")) {
                    imgFilePaths = data.getStringArrayListExtra("img_paths")
                } else {
                    if (data != null && data.extras != null && data.extras?.containsKey("img_paths") == true) {
                        imgFilePaths = data.extras?.getStringArrayList("img_paths")
                    }
                }

                // Only the first path is used: if the picker returns three paths, just
                // imgFilePaths[0] is uploaded, and an empty list uploads nothing.
                if (imgFilePaths != null && imgFilePaths.size >= 1) {
                    HttpSystemApi.uploadFile(this,
                        UserToken.profile?.Id,
                        UserToken.profile?.UserType?.toString(),
                        UserToken.profile?.ShoolId,
                        File(imgFilePaths[0])
                    ) { success, res, imgUrl ->
                        if (success) {
                            // The preview is loaded from the local file, not from the returned
                            // URL. The URL is only stored for the later save, as the toast tells
                            // the user.
                            binder.imgAvator.setImageResource(0)
                            nowAvatorUrl = res?.URL
                            ImageLoader.display(binder.imgAvator, this, File(imgFilePaths[0]))
                            ToastUtil.showShortToast(this, "头像文件上传成功，保存资料修改后生效")
                        } else {
                            ToastUtil.showShortToast(this, "头像文件上传失败")
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the nickname is required. The other text fields may be submitted as empty strings after
     * trimming.
     */
    private fun submitModifyUserProfile() {
        val nickName = binder.etNickName.text.toString().trim()
        if (nickName.isEmpty()) {
            ToastUtil.showShortToast(this, "请输入您的昵称")
            return
        }
        val realName = binder.etRealName.text.toString().trim()
        val sexInfo = binder.txtSex.tag as SexInfoEntity
        val emailAddr = binder.etEmailAddr.text.toString().trim()
        val homeAddr = binder.etHomeAddr.text.toString().trim()
        val lifeWords = binder.etLifeWords.text.toString().trim()
        // Id, ShoolId, LoginName and BgImg are copied from the cached profile unchanged, so this
        // screen can't alter them.
        HttpUserApi.modifyUserProfile(this,
            RequestModifyUserProfileEntity(
                UserToken.profile?.Id,
                UserToken.profile?.ShoolId,
                UserToken.profile?.LoginName,
                nowAvatorUrl,
                nickName,
                realName,
                sexInfo.value,
                emailAddr,
                homeAddr,
                UserToken.profile?.BgImg,
                lifeWords
            )
        ) { success, entity, message ->
            if (success) {
                isEditMode = false
                binder.btnOperator.text = "编辑"
                // Stores the returned entity's string form under "user-profile" and then notifies
                // EventBus subscribers that the profile changed, before closing the screen.
                AppConfigBoxStore.getInstance(this)?.modify("user-profile", entity?.toString()!!)
                EventBus.getDefault().post(OnUserProfileChangedEvent())
                ToastUtil.showShortToast(this, "用户资料修改成功")
                Router.back(this)
            } else {
                ToastUtil.showShortToast(this, message)
            }
        }
    }

}
