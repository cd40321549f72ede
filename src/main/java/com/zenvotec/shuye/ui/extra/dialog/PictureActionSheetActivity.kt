/*
 * Shows a dialog-style action sheet that gets images from the camera or the album, compresses
 * them, optionally crops a single image, and returns the file paths under "img_paths". onCreate
 * reads the pick count, the crop flag and the crop aspect from the launching intent through
 * dataPicker. The camera path first asks for camera permission, then ImageUtil.takePhoto writes to
 * singleTmpFile. The album path gets its paths back in "select_result". Both paths go through
 * compressImage, whose callback either starts a crop that writes into singleTmpFile and finishes
 * under APP_CROP_IMAGE, or returns the compressed paths directly. Cancel, an outside touch and a
 * failed compression all end with RESULT_CANCELED.
 */
package com.zenvotec.shuye.ui.extra.dialog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import com.boyou.advert.fewk.util.io.ImageUtil
import com.zenvotec.framework.annotation.BackEventHandler
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.app.router.Router
import com.zenvotec.framework.component.ui.base.BaseActivity
import com.zenvotec.framework.plugins.luban.compressImages
import com.zenvotec.framework.plugins.photoview.MultiImageSelectorActivity
import com.zenvotec.framework.util.sys.ApkUtil
import com.zenvotec.framework.util.sys.data.IntentBundleDataPicker
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.framework.util.ui.dialog.DialogUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.databinding.ActivityPictureActionSheetBinding
import com.zenvotec.shuye.framework.app.config.AppConfiger
import com.zenvotec.shuye.framework.app.config.AppReqCode
import com.zenvotec.shuye.framework.component.dialog.common.MaterialProgressDialog
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.PermissionNo
import com.yanzhenjie.permission.PermissionYes

import java.io.File
import java.util.ArrayList
import java.util.UUID

@ContentView(value = R.layout.activity_picture_action_sheet, statusBarColorId = R.color.transparent)
@BackEventHandler(enterAnimId = R.anim.slide_in_bottom, exitAnimId = R.anim.slide_out_bottom)
class PictureActionSheetActivity: BaseActivity<ActivityPictureActionSheetBinding>(), View.OnClickListener {

    private val dataPicker by lazy { IntentBundleDataPicker.getInstance(this) }

    /**
     * Being lazy, the random name stays fixed for this activity instance: the camera writes its
     * photo here, the crop writes its output here too, and APP_CROP_IMAGE returns this same path.
     */
    private val singleTmpFile by lazy { File("${AppConfiger.APPLICATION_CACHE_IMAGE}/${UUID.randomUUID()}.jpg") }

    /**
     * This ends up true only when the caller allows cropping and pickImageNum is 1; see onCreate.
     */
    private var isNeedCropImage: Boolean = true

    private var pickImageNum: Int = 1

    /**
     * cropAspectX and cropAspectY are read from the intent only when cropping is on, so otherwise
     * they stay at 1:1.
     */
    private var cropAspectX: Int = 1

    private var cropAspectY: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("")
        setFinishOnTouchOutside(true)
        binder.setOnClickEvent(this)
        // A missing or null value falls back to 1, and the next line raises anything below 1, such
        // as 0 or -3, to 1.
        pickImageNum = (dataPicker.getNormalValue("pickImageNum", 1) as Int?) ?: 1
        pickImageNum = if (pickImageNum < 1) 1 else pickImageNum
        isNeedCropImage = (dataPicker.getNormalValue("isCropImage", true) as Boolean?) ?: true
        // Cropping only applies to a single image: with pickImageNum 3, cropping is turned off
        // even if the caller asked for it.
        isNeedCropImage = isNeedCropImage && pickImageNum == 1
        if (isNeedCropImage) {
            cropAspectX = (dataPicker.getNormalValue("cropAspectX", 1) as Int?) ?: 1
            cropAspectY = (dataPicker.getNormalValue("cropAspectY", 1) as Int?) ?: 1
        }
    }

    override fun isActivityDialogStyle(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnTakePicture -> {
                // The request code must match the @PermissionYes and @PermissionNo handlers
                // below.
                AndPermission.with(this)
                        .callback(this)
                        .permission(Manifest.permission.CAMERA)
                        .rationale { _, rationale -> AndPermission.rationaleDialog(this, rationale).show() }
                        .requestCode(AppReqCode.APP_PERMISSION)
                        .start()
            }
            R.id.btnOpenAlbum -> {
                // APP_SELECT_FROM_ALBUM is handled in onActivityResult. The last argument is 1 when more
                // than one image may be picked, else 0.
                MultiImageSelectorActivity.startSelect(this, AppReqCode.APP_SELECT_FROM_ALBUM, pickImageNum, if (pickImageNum > 1) 1 else 0)
            }
            R.id.btnCancel -> Router.back(this, Activity.RESULT_CANCELED, null, R.anim.slide_in_bottom, R.anim.slide_out_bottom)
        }
    }

    @PermissionYes(AppReqCode.APP_PERMISSION)
    fun onRequestCameraPermissionOk(grantedList: List<String>) {
        // The photo is written to singleTmpFile, and the result comes back in onActivityResult
        // under APP_SELECT_FROM_CAMERA.
        ImageUtil.takePhoto(this, singleTmpFile, AppReqCode.APP_SELECT_FROM_CAMERA)
    }

    @PermissionNo(AppReqCode.APP_PERMISSION)
    fun onRequestCameraPermissionNo(grantedList: List<String>) {
        ToastUtil.showShortToast(this@PictureActionSheetActivity, "请开启相机权限，否则拍照功能将不能使用")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            AppReqCode.APP_SELECT_FROM_CAMERA ->  {
                if (resultCode == Activity.RESULT_OK) {
                    // The camera result carries no data, so the success check is whether
                    // singleTmpFile exists.
                    if (singleTmpFile.exists()) compressImage(arrayListOf(singleTmpFile.absolutePath))
                    else ToastUtil.showShortToast(this, "获取相机拍摄的照片失败，请稍后重试")
                }
            }
            AppReqCode.APP_SELECT_FROM_ALBUM -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val selectResult = data.getStringArrayListExtra("select_result")
                    // A missing or empty selection only shows a toast, and the sheet stays open.
                    if (selectResult != null && selectResult.size > 0) compressImage(selectResult)
                    else ToastUtil.showShortToast(this, "您未选择图片")
                }
            }
            AppReqCode.APP_CROP_IMAGE -> {
                // A successful crop returns singleTmpFile, which now holds the cropped output. A
                // failed crop only shows a toast and leaves the sheet open.
                if (resultCode == Activity.RESULT_OK) {
                    Bundle().apply {
                        putStringArrayList("img_paths", arrayListOf(singleTmpFile.absolutePath))
                    }.let {
                        Router.back(this, Activity.RESULT_OK, it, R.anim.slide_in_bottom, R.anim.slide_out_bottom)
                    }
                } else ToastUtil.showShortToast(this, "获取截图失败，请稍后重试")
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A touch outside the window cancels the sheet with RESULT_CANCELED and consumes the
        // event.
        if (MotionEvent.ACTION_OUTSIDE == event.action) {
            Router.back(this, Activity.RESULT_CANCELED, null, R.anim.slide_in_bottom, R.anim.slide_out_bottom)
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    private fun compressImage(sourceImages: List<String>) {
        // The class array gives the parameter types that match the two values in the argument
        // array. The callback hides the dialog first, whatever the outcome.
        val dialog = DialogUtil.initAndShow<MaterialProgressDialog>(
                this, MaterialProgressDialog::class.java, arrayOf<Class<*>>(String::class.java, Boolean::class.java), arrayOf<Any>("图片压缩中...", false))

        // Compressed copies go into the app's image cache directory, and only these copies, not
        // the original files, are returned or cropped.
        activity.compressImages(sourceImages, File(AppConfiger.APPLICATION_CACHE_IMAGE)) { isSuccess, list, _ ->
            DialogUtil.hide(dialog)
            if (isSuccess && list != null && list.size > 0) {
                // The crop decision checks the number of source images, not the number of results.
                // The first compressed file is turned into a Uri for the crop input, and
                // singleTmpFile receives the output.
                if (sourceImages.size == 1 && isNeedCropImage) {
                    ImageUtil.cropImage(this, cropAspectX, cropAspectY, ApkUtil.getStandardUri(this, list[0]), singleTmpFile, AppReqCode.APP_CROP_IMAGE)
                } else {
                    // Each compressed File becomes its absolute path, for example two files give a
                    // list of two path strings, and the list is wrapped in a Bundle under
                    // "img_paths".
                    ArrayList<String>().apply {
                        list.forEach { this.add(it.absolutePath) }
                    }.let {
                        Bundle().apply {
                            putStringArrayList("img_paths", it)
                        }
                    }.let {
                        Router.back(this, Activity.RESULT_OK, it, R.anim.slide_in_bottom, R.anim.slide_out_bottom)
                    }
                }
            } else {
                // After a compression failure the sheet closes with RESULT_CANCELED instead of
                // staying open, unlike the album and crop failures.
                ToastUtil.showShortToast(this, "图片压缩失败，请稍后重试")
                Router.back(this, Activity.RESULT_CANCELED, null, R.anim.slide_in_bottom, R.anim.slide_out_bottom)
            }
        }
    }
}
