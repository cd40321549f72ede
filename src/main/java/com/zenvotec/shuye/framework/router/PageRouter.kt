/*
 * Extension functions that each open one screen of the app, passing the nullable Context or
 * Activity receiver on unchanged. Most build a Bundle of extras under fixed string keys and hand
 * it to Router.forward with the target activity class, a flag, a request code and enter or exit
 * animations. The image selector and preview instead call their plugin activities' own static
 * starters. The show functions open sheet-style screens that slide in and out from the bottom.
 * Only gotoFriendHomePage reads the signed-in profile from UserToken to pick its target, and no
 * call order is required.
 */
package com.zenvotec.shuye.framework.router

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.zenvotec.framework.app.router.Router
import com.zenvotec.framework.plugins.photoview.MultiImageSelectorActivity
import com.zenvotec.framework.plugins.photoview.PreviewPicturesActivity
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.response.course.CourseListInfoEntity
import com.zenvotec.shuye.data.business.response.user.beans.UserBeanInfoEntity
import com.zenvotec.shuye.data.business.response.user.beans.UserBeanWithdrawRecordInfoEntity
import com.zenvotec.shuye.data.extra.enums.MoodType
import com.zenvotec.shuye.data.extra.enums.WithdrawCashMethod
import com.zenvotec.shuye.framework.app.config.AppReqCode
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.ui.course.CourseAppointmentActivity
import com.zenvotec.shuye.ui.course.CourseDetailActivity
import com.zenvotec.shuye.ui.extra.activity.WebBrowserActivity
import com.zenvotec.shuye.ui.extra.dialog.BankChooserActivity
import com.zenvotec.shuye.ui.extra.dialog.PictureActionSheetActivity
import com.zenvotec.shuye.ui.extra.dialog.SchoolAreaChooserActivity
import com.zenvotec.shuye.ui.friendship.content.FriendshipDetailActivity
import com.zenvotec.shuye.ui.friendship.publish.PublishArticleActivity
import com.zenvotec.shuye.ui.friendship.publish.PublishChooserActivity
import com.zenvotec.shuye.ui.friendship.publish.PublishMoodActivity
import com.zenvotec.shuye.ui.index.MainActivity
import com.zenvotec.shuye.ui.mine.about.AboutUsActivity
import com.zenvotec.shuye.ui.mine.beans.BeansWithdrawRecordDetailActivity
import com.zenvotec.shuye.ui.mine.beans.MyBeansActivity
import com.zenvotec.shuye.ui.mine.beans.WithdrawCashActivity
import com.zenvotec.shuye.ui.mine.beans.WithdrawCashRecordActivity
import com.zenvotec.shuye.ui.mine.beans.WithdrawToAlipayWechatActivity
import com.zenvotec.shuye.ui.mine.beans.WithdrawToBankCardActivity
import com.zenvotec.shuye.ui.mine.friend.FriendHomePageActivity
import com.zenvotec.shuye.ui.mine.friend.MyFriendActivity
import com.zenvotec.shuye.ui.mine.homepage.MyAlbumActivity
import com.zenvotec.shuye.ui.mine.homepage.MyCollectionActivity
import com.zenvotec.shuye.ui.mine.homepage.MyHomepageActivity
import com.zenvotec.shuye.ui.mine.homepage.MyMessageActivity
import com.zenvotec.shuye.ui.mine.integral.MyIntegralActivity
import com.zenvotec.shuye.ui.mine.profile.ChangePasswordActivity
import com.zenvotec.shuye.ui.mine.profile.MyProfileActivity
import com.zenvotec.shuye.ui.mine.profile.SexChooserActivity
import com.zenvotec.shuye.ui.mine.settings.SettingsActivity
import com.zenvotec.shuye.ui.mine.sign.MySignActivity
import com.zenvotec.shuye.ui.signio.ForgetPasswordActivity
import com.zenvotec.shuye.ui.signio.LoginActivity
import com.zenvotec.shuye.ui.signio.RegisterActivity
import com.zenvotec.shuye.ui.splash.GuideActivity

/**
 * 跳转网页
 *
 * @param webUrl              网址
 * @param isSupportShare       是否支持分享，默认为true
 * @param isOpenNewBrowserPage 是否打开新的网页实例，默认为true
 * @param isShouldOverrideUrl  是否处理内部链接跳转，默认为true
 */
@JvmOverloads
fun Context?.gotoWebPage(webUrl: String?, isSupportShare: Boolean = true, isOpenNewBrowserPage: Boolean = true, isShouldOverrideUrl: Boolean = true) {
    // Keys are plain literals, so any screen reading these extras must use exactly the same
    // spelling and value types.
    val bundle = Bundle()
    bundle.putString("url", webUrl)
    bundle.putBoolean("isSupportShare", isSupportShare)
    bundle.putBoolean("isOpenNewBrowserPage", isOpenNewBrowserPage)
    bundle.putBoolean("isShouldOverrideUrl", isShouldOverrideUrl)
    // The third argument is the flag that gotoLoginPage and gotoMainPage fill from
    // isFinishCurrentPage; it is false here, and APP_OPEN_WEBPAGE tags this launch.
    Router.forward(this, WebBrowserActivity::class.java, false, bundle, AppReqCode.APP_OPEN_WEBPAGE)
}

fun Activity?.gotoMultiImageSelectorPage(maxNum: Int = 9, mode: Int = 1) {
    // APP_FETCH_CONTENT is also used by showPicturePickerDialog, so a screen opening both must tell
    // the results apart by more than the code.
    MultiImageSelectorActivity.startSelect(this, AppReqCode.APP_FETCH_CONTENT, maxNum, mode)
}

fun Activity?.gotoSingleImageSelectorPage() {
    // Reuses the multi selector with maxNum 1 and mode 0 instead of the defaults 9 and 1, so
    // results come back under the same APP_FETCH_CONTENT code.
    gotoMultiImageSelectorPage(1, 0)
}

fun Activity?.previewImages(imgUrls: List<String>, curShowIndex: Int = 0) {
    // Only the list and the starting index vary; the trailing false and -1 are fixed for every
    // caller.
    PreviewPicturesActivity.previewPicture(this, imgUrls, curShowIndex, false, -1)
}

fun Context?.gotoGuidePage() {
    // Opens the guide without the finish flag and tags it with the GUIDE request code.
    Router.forward(this, GuideActivity::class.java, false, requestCode = AppReqCode.GUIDE)
}

/**
 * Java gets two overloads, with and without isFinishCurrentPage, which goes to Router.forward as
 * the third argument.
 */
@JvmOverloads
fun Context?.gotoLoginPage(isFinishCurrentPage: Boolean = false) {
    Router.forward(this, LoginActivity::class.java, isFinishCurrentPage, requestCode = AppReqCode.LOGIN)
}

fun Context?.gotoRegisterPage() {
    Router.forward(this, RegisterActivity::class.java)
}

fun Context?.gotoForgetPasswordPage() {
    Router.forward(this, ForgetPasswordActivity::class.java)
}

/**
 * Unlike gotoLoginPage, this passes no request code, so only the finish flag varies.
 */
@JvmOverloads
fun Context?.gotoMainPage(isFinishCurrentPage: Boolean = false) {
    Router.forward(this, MainActivity::class.java, isFinishCurrentPage)
}

fun Context?.gotoPublishMoodPage(type: MoodType) {
    val bundle = Bundle()
    // Both possible targets receive the same mood_type key holding type.value.
    bundle.putInt("mood_type", type.value)
    // Only MoodType.Words opens PublishMoodActivity; every other value opens
    // PublishArticleActivity, and the flag is always true here.
    Router.forward(
        this,
        if (type == MoodType.Words) PublishMoodActivity::class.java else PublishArticleActivity::class.java, true,
        bundle
    )
}

fun Context?.gotoCourseDetailPage(courseInfo: CourseListInfoEntity) {
    val bundle = Bundle()
    // courseInfo is non-null here, while gotoCourseAppointmentPage accepts null and then stores a
    // null parcelable under the same course_info key.
    bundle.putParcelable("course_info", courseInfo)
    Router.forward(this, CourseDetailActivity::class.java, data = bundle)
}

fun Context?.gotoCourseAppointmentPage(courseInfo: CourseListInfoEntity?) {
    val bundle = Bundle()
    bundle.putParcelable("course_info", courseInfo)
    Router.forward(this, CourseAppointmentActivity::class.java, data = bundle)
}

fun Context?.gotoFriendshipDetailPage(moodId: String?) {
    val bundle = Bundle()
    // toString turns a null moodId into the text "null", so the moodId key always holds a non-null
    // string.
    bundle.putString("moodId", moodId.toString())
    Router.forward(this, FriendshipDetailActivity::class.java, data = bundle)
}

fun Context?.gotoFriendHomePage(userId: String?) {
    val profile = UserToken.profile
    // If no profile is loaded, profile?.Id is null, so a null userId also matches and opens
    // MyHomepageActivity.
    if (userId == profile?.Id) {
        Router.forward(this, MyHomepageActivity::class.java)// 进入自己的主页
    } else {
        // Only other users' pages get a bundle, with the id under userId; MyHomepageActivity is
        // opened without extras.
        val bundle = Bundle()
        bundle.putString("userId", userId)
        Router.forward(this, FriendHomePageActivity::class.java, data = bundle)
    }
}

fun Context?.gotoMyProfilePage() {
    Router.forward(this, MyProfileActivity::class.java)
}

fun Context?.gotoChangePasswordPage() {
    Router.forward(this, ChangePasswordActivity::class.java)
}

fun Context?.gotoMyHomePage() {
    Router.forward(this, MyHomepageActivity::class.java)
}

fun Context?.gotoMyAlbumPage() {
    Router.forward(this, MyAlbumActivity::class.java)
}

fun Context?.gotoMyCollectionPage() {
    Router.forward(this, MyCollectionActivity::class.java)
}

fun Context?.gotoMyMessagePage() {
    Router.forward(this, MyMessageActivity::class.java)
}

fun Context?.gotoMyBeansPage() {
    Router.forward(this, MyBeansActivity::class.java)
}

fun Context?.gotoWithdrawCashRecordPage() {
    Router.forward(this, WithdrawCashRecordActivity::class.java)
}

fun Context?.gotoWithdrawCashPage(method: WithdrawCashMethod, beanInfo: UserBeanInfoEntity) {
    val bundle = Bundle()
    // when is used as an expression over the enum, so the compiler requires every
    // WithdrawCashMethod to be handled and a new value must be added here.
    val c = when (method) {
        WithdrawCashMethod.Alipay, WithdrawCashMethod.Wechat -> WithdrawToAlipayWechatActivity::class.java
        WithdrawCashMethod.BankCard -> WithdrawToBankCardActivity::class.java
    }
    // Alipay and Wechat open the same screen, so their bundles differ only in this withdraw_method
    // value.
    bundle.putInt("withdraw_method", method.value)
    bundle.putParcelable("bean_info", beanInfo)
    // Passes true as the third argument and sets only the exit animation, with no request code.
    Router.forward(this, c, true, bundle, exitAnimRes = R.anim.slide_out_bottom)
}

fun Context?.gotoWithdrawRecordDetailPage(beanWithdrawRecordInfo: UserBeanWithdrawRecordInfoEntity) {
    val bundle = Bundle()
    bundle.putParcelable("record_detail_info", beanWithdrawRecordInfo)
    Router.forward(this, BeansWithdrawRecordDetailActivity::class.java, data = bundle)
}

fun Context?.gotoMyFriendPage() {
    Router.forward(this, MyFriendActivity::class.java)
}

fun Context?.gotoMySignPage() {
    Router.forward(this, MySignActivity::class.java)
}

fun Context?.gotoMyIntegrationPage() {
    Router.forward(this, MyIntegralActivity::class.java)
}

fun Context?.gotoAppSettingsPage() {
    Router.forward(this, SettingsActivity::class.java)
}

fun Context?.gotoAppAboutUsPage() {
    Router.forward(this, AboutUsActivity::class.java)
}

fun Context?.showPublishChooserDialog() {
    // This is the only show function that passes no request code.
    Router.forward(this, PublishChooserActivity::class.java, false, enterAnimRes = R.anim.slide_in_bottom, exitAnimRes = R.anim.slide_out_bottom)
}

fun Context?.showPicturePickerDialog(pickImageNum: Int = 1, isCropImage: Boolean = true, cropAspectX: Int = 1, cropAspectY: Int = 1) {
    val bundle = Bundle()
    bundle.putInt("pickImageNum", pickImageNum)
    bundle.putBoolean("isCropImage", isCropImage)
    // Crop aspect keys are written only for a single cropped pick; for example, pickImageNum 3
    // with isCropImage true stores only pickImageNum and isCropImage, and pickImageNum 1 with
    // isCropImage false also skips them.
    if (pickImageNum == 1 && isCropImage) {
        bundle.putInt("cropAspectX", cropAspectX)
        bundle.putInt("cropAspectY", cropAspectY)
    }
    Router.forward(this, PictureActionSheetActivity::class.java, data = bundle, requestCode = AppReqCode.APP_FETCH_CONTENT, enterAnimRes = R.anim.slide_in_bottom, exitAnimRes = R.anim.slide_out_bottom)
}

/**
 * Java callers also get a no-argument overload, which leaves school_data out of the bundle.
 */
@JvmOverloads
fun Context?.showSchoolAreaChooserDialog(dataSource: List<Parcelable>? = null) {
    val bundle = Bundle()
    if (dataSource != null) {
        // The list is copied into a java.util.ArrayList, so any list type is accepted. An
        // empty list is still put; only null leaves the key absent.
        bundle.putParcelableArrayList("school_data", ArrayList<Parcelable>(dataSource))
    }
    Router.forward(this, SchoolAreaChooserActivity::class.java, false, data = bundle, requestCode = AppReqCode.CHOOSE_SCHOOL_AREA, enterAnimRes = R.anim.slide_in_bottom, exitAnimRes = R.anim.slide_out_bottom)
}

fun Context?.showWithdrawCashDialog(beanInfo: UserBeanInfoEntity) {
    val bundle = Bundle()
    bundle.putParcelable("bean_info", beanInfo)
    // Unlike the other sheets, this uses the literal request code 12 rather than an AppReqCode
    // constant, and it sends bean_info under the same key as gotoWithdrawCashPage.
    Router.forward(this, WithdrawCashActivity::class.java, false, data = bundle, requestCode = 12, enterAnimRes = R.anim.slide_in_bottom, exitAnimRes = R.anim.slide_out_bottom)
}

fun Context?.showBankChooserDialog() {
    // No bundle is passed, only the CHOOSE_BANK request code and the bottom slide animations.
    Router.forward(this, BankChooserActivity::class.java, false, requestCode = AppReqCode.CHOOSE_BANK, enterAnimRes = R.anim.slide_in_bottom, exitAnimRes = R.anim.slide_out_bottom)
}

fun Context?.showSexChooserDialog() {
    // Same pattern as the bank chooser, tagged with CHOOSE_SEX.
    Router.forward(this, SexChooserActivity::class.java, false, requestCode = AppReqCode.CHOOSE_SEX, enterAnimRes = R.anim.slide_in_bottom, exitAnimRes = R.anim.slide_out_bottom)
}
