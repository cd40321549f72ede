package com.zenvotec.shuye.framework.http.api

import android.content.Context
import android.text.TextUtils
import com.zenvotec.framework.util.sys.ApkUtil
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.framework.util.ui.dialog.DialogUtil
import com.zenvotec.shuye.api.core.HttpApiExecutor
import com.zenvotec.shuye.api.model.RequestPaginationModel
import com.zenvotec.shuye.api.model.ResponsePaginationModel
import com.zenvotec.shuye.api.service.SystemService
import com.zenvotec.shuye.data.business.request.system.RequestAdvertBannerInfoEntity
import com.zenvotec.shuye.data.business.response.system.AdvertBannerInfoEntity
import com.zenvotec.shuye.data.business.response.system.AppUpgradeInfoEntity
import com.zenvotec.shuye.data.business.response.system.FileUploadResultInfoEntity
import com.zenvotec.shuye.data.business.response.system.SchoolAreaInfoEntity
import com.zenvotec.shuye.data.extra.enums.AdvertBannerLocation
import com.zenvotec.shuye.framework.component.dialog.common.UpgradeApplicationDialog
import com.zenvotec.shuye.framework.http.request.HttpRequestFactory
import okhttp3.RequestBody
import java.io.File

object HttpSystemApi {
    /**
     * 获取APP更新信息
     */
    @JvmStatic
    @JvmOverloads
    fun getAppUpgradeInfo(
        context: Context,
        isShowLoadingDialog: Boolean = false,
        isShowTipInfo: Boolean = true,
        funCallback: ((isSuccess: Boolean, entity: AppUpgradeInfoEntity?) -> Unit)? = null,
        funOnFinished: (() -> Unit)? = null
    ) {
        val params = mapOf<String, Any?>(
            Pair("Platform", 1),
            Pair("VersionValue", ApkUtil.getVersionCode(context))
        )
        HttpApiExecutor.request(
            context,
            SystemService::class.java,
            "getAppUpgradeInfo",
            arrayOf(RequestBody::class.java),
            arrayOf(HttpRequestFactory.toJsonRequestBody(context, params = params)),
            { isSuccess, entity: AppUpgradeInfoEntity?, _: String? ->
                if (isSuccess) {
                    // A missing entity or version reads as 0, so it never counts as newer than a
                    // non-negative installed version code.
                    val latestVersion = entity?.VersionValue?.toInt() ?: 0
                    val curVersion = ApkUtil.getVersionCode(context)
                    if (latestVersion > curVersion) {
                        // Without a callback, a newer version opens the upgrade dialog directly.
                        // The entity is non-null here because a null one yields 0.
                        if (funCallback == null) {
                            // 自动检测更新
                            DialogUtil.initAndShow(
                                context,
                                UpgradeApplicationDialog::class.java,
                                arrayOf(AppUpgradeInfoEntity::class.java),
                                arrayOf<Any>(entity!!)
                            )
                        } else {
                            // The callback runs only when a newer version exists, and always with
                            // true. Failure and up-to-date results reach it only through
                            // funOnFinished.
                            funCallback.invoke(true, entity)
                        }
                    } else {
                        // Tip toasts are suppressed when isShowTipInfo is false.
                        if (isShowTipInfo) {
                            ToastUtil.showShortToast(context, "已是最新版本")
                        }
                    }
                } else {
                    if (isShowTipInfo) {
                        ToastUtil.showShortToast(context, "获取更新信息失败，请稍后重试")
                    }
                }
                // This runs after every outcome, whether success, failure or already up to date.
                funOnFinished?.invoke()
            },
            isShowLoading = isShowLoadingDialog
        )
    }

    /**
     * 获取学校信息
     */
    @JvmStatic
    fun getSchools(
        context: Context,
        funCallback: ((isSuccess: Boolean, data: List<SchoolAreaInfoEntity>?, message: String?) -> Unit)
    ) {
        HttpApiExecutor.request(
            context,
            SystemService::class.java,
            "getSchools",
            funCallback = funCallback,
            isShowLoading = true
        )
    }

    /**
     * 获取学校信息
     */
    @JvmStatic
    fun getSchool(
        context: Context,
        schoolId: String?,
        funCallback: ((isSuccess: Boolean, entity: SchoolAreaInfoEntity?, message: String?) -> Unit)
    ) {
        HttpApiExecutor.request(
            context,
            SystemService::class.java,
            "getSchool",
            arrayOf(String::class.java),
            arrayOf(schoolId),
            { isSuccess, data: SchoolAreaInfoEntity?, message: String? ->
                if (isSuccess && data != null) {
                    funCallback.invoke(true, data, message)
                } else {
                    funCallback.invoke(false, null, message)
                }
            },
            isShowLoading = false
        )
    }

    /**
     * 获取启动图
     */
    @JvmStatic
    fun getLauncherBanner(
        context: Context,
        funCallback: ((isSuccess: Boolean, entity: AdvertBannerInfoEntity?, message: String?) -> Unit)
    ) {
        // Only enabled launcher banners are requested, and only the first returned item is used.
        // An empty or missing list is reported as failure.
        HttpApiExecutor.request(
            context,
            SystemService::class.java,
            "getAdvertBanners",
            arrayOf(RequestBody::class.java),
            arrayOf<Any?>(
                HttpRequestFactory.toJsonRequestBody(
                    context, params = RequestPaginationModel(
                        1,
                        1,
                        RequestAdvertBannerInfoEntity(
                            Type = 1,
                            Location = AdvertBannerLocation.Launcher.type.toString()
                        )
                    )
                )
            ),
            { isSuccess, data: ResponsePaginationModel<AdvertBannerInfoEntity>?, message: String? ->
                if (isSuccess && data != null && !data.Datas.isNullOrEmpty()) {
                    funCallback.invoke(true, data.Datas[0], message)
                } else {
                    funCallback.invoke(false, null, message)
                }
            }
        )
    }

    /**
     * 获取Banners
     */
    @JvmStatic
    fun getAdvertBanners(
        context: Context,
        args: RequestPaginationModel<RequestAdvertBannerInfoEntity>,
        funCallback: ((isSuccess: Boolean, data: ResponsePaginationModel<AdvertBannerInfoEntity>?, message: String?) -> Unit)
    ) {
        // The paginated response is handed to the caller unchanged, with no empty-list check.
        HttpApiExecutor.request(
            context,
            SystemService::class.java,
            "getAdvertBanners",
            arrayOf(RequestBody::class.java),
            arrayOf<Any?>(HttpRequestFactory.toJsonRequestBody(context, params = args)),
            funCallback
        )
    }

    /**
     * 上传文件
     */
    @JvmStatic
    fun uploadFile(
        context: Context,
        uid: String?,
        uType: String?,
        schoolId: String?,
        file: File,
        funCallback: ((isSuccess: Boolean, data: FileUploadResultInfoEntity?, message: String?) -> Unit)
    ) {
        // The single file is sent through the list path, so its part key is always targetImage0.
        uploadFiles(context, uid, uType, schoolId, arrayListOf(file), funCallback)
    }

    /**
     * 上传文件集合
     */
    @JvmStatic
    fun uploadFiles(
        context: Context,
        uid: String?,
        uType: String?,
        schoolId: String?,
        files: List<File>?,
        funCallback: ((isSuccess: Boolean, data: FileUploadResultInfoEntity?, message: String?) -> Unit)
    ) {
        // Only an empty list is rejected here. A null list passes this check and is sent with an
        // empty part map.
        if (files?.isEmpty() == true) {
            funCallback.invoke(false, null, "请选择您要上传的文件")
            return
        }
        val fileMaps = mutableMapOf<String, RequestBody>()
        if (files != null) {
            var index = 0
            for (item in files) {
                // The key closes the quoted part name and appends a filename attribute. For
                // example, a.jpg at index 0 gives targetImage0"; filename="a.jpg, and a file named
                // README gives filename "README" with no trailing dot.
                fileMaps[
                        "targetImage${index++}\"; filename=\"${item.nameWithoutExtension}${
                            if (TextUtils.isEmpty(
                                    item.extension
                                )
                            ) "" else ".${item.extension}"
                        }"
                ] = com.zenvotec.framework.util.io.http.restapi.request.HttpRequestFactory.toFileRequestBody(item)
            }
        }
        // Values go in uid, schoolId, uType order, unlike this method's parameters. The class
        // array and value array are matched by position, so both must follow the service method's
        // parameter order.
        HttpApiExecutor.request(
            context,
            SystemService::class.java,
            "uploadFiles",
            arrayOf(String::class.java, String::class.java, String::class.java, fileMaps.javaClass),
            arrayOf(uid, schoolId, uType, fileMaps),
            funCallback = funCallback,
            isShowLoading = true
        )
    }

    /**
     * 发送短信
     */
    @JvmStatic
    fun sendSMS(
        context: Context,
        phoneNumber: String?,
        type: Int?,
        funCallback: ((isSuccess: Boolean, message: String?) -> Unit)
    ) {
        val params = mapOf<String, Any?>(
            Pair("Phone", phoneNumber),
            Pair("Type", type)
        )
        HttpApiExecutor.request(
            context,
            SystemService::class.java,
            "sendSMS",
            arrayOf(RequestBody::class.java),
            arrayOf(HttpRequestFactory.toJsonRequestBody(context, params = params)),
            { isSuccess, _: Any?, message: String? -> funCallback.invoke(isSuccess, message) },
            loadingText = "正在提交信息...",
            isShowLoading = true
        )
    }

}
