/*
 * Maps Android layout resource ids and root-view tags to new binding objects for a fixed set of 72
 * layouts, and maps integer binding-variable ids to their names. InnerLayoutIdLookup holds the
 * tag-to-layout-id table, and both getLayoutId and the single-view getDataBinder read it.
 * getLayoutId turns a root view's tag string into a layout id. getDataBinder takes such an id plus
 * the view, checks that the view's tag agrees with the id, and builds the matching binding.
 * InnerBrLookup is a name array indexed by id, read only by convertBrIdToString. Nothing in this
 * class writes either table after its static initialization, and the mapper keeps no per-instance
 * state.
 */
package android.databinding;

import android.view.View;

import com.zenvotec.shuye.R;
import com.zenvotec.shuye.databinding.ActivityAboutUsBinding;
import com.zenvotec.shuye.databinding.ActivityBankChooserBinding;
import com.zenvotec.shuye.databinding.ActivityBeansWithdrawRecordDetailBinding;
import com.zenvotec.shuye.databinding.ActivityChangePasswordBinding;
import com.zenvotec.shuye.databinding.ActivityCourseAppointmentBinding;
import com.zenvotec.shuye.databinding.ActivityCourseDetailBinding;
import com.zenvotec.shuye.databinding.ActivityForgetPasswordBinding;
import com.zenvotec.shuye.databinding.ActivityFriendHomePageBinding;
import com.zenvotec.shuye.databinding.ActivityFriendshipDetailBinding;
import com.zenvotec.shuye.databinding.ActivityGuideBinding;
import com.zenvotec.shuye.databinding.ActivityLoginBinding;
import com.zenvotec.shuye.databinding.ActivityMainBinding;
import com.zenvotec.shuye.databinding.ActivityMyAlbumBinding;
import com.zenvotec.shuye.databinding.ActivityMyBeansBinding;
import com.zenvotec.shuye.databinding.ActivityMyCollectionBinding;
import com.zenvotec.shuye.databinding.ActivityMyFriendBinding;
import com.zenvotec.shuye.databinding.ActivityMyHomepageBinding;
import com.zenvotec.shuye.databinding.ActivityMyIntegralBinding;
import com.zenvotec.shuye.databinding.ActivityMyMessageBinding;
import com.zenvotec.shuye.databinding.ActivityMyProfileBinding;
import com.zenvotec.shuye.databinding.ActivityMySignBinding;
import com.zenvotec.shuye.databinding.ActivityPictureActionSheetBinding;
import com.zenvotec.shuye.databinding.ActivityPublishArticleBinding;
import com.zenvotec.shuye.databinding.ActivityPublishChooserBinding;
import com.zenvotec.shuye.databinding.ActivityPublishMoodBinding;
import com.zenvotec.shuye.databinding.ActivityRegisterBinding;
import com.zenvotec.shuye.databinding.ActivitySchoolAreaChooserBinding;
import com.zenvotec.shuye.databinding.ActivitySettingsBinding;
import com.zenvotec.shuye.databinding.ActivitySexChooserBinding;
import com.zenvotec.shuye.databinding.ActivitySplashBinding;
import com.zenvotec.shuye.databinding.ActivityWebBrowserBinding;
import com.zenvotec.shuye.databinding.ActivityWithdrawCashBinding;
import com.zenvotec.shuye.databinding.ActivityWithdrawCashRecordBinding;
import com.zenvotec.shuye.databinding.ActivityWithdrawToAlipayWechatBinding;
import com.zenvotec.shuye.databinding.ActivityWithdrawToBankCardBinding;
import com.zenvotec.shuye.databinding.DialogAddCommentBinding;
import com.zenvotec.shuye.databinding.DialogAddUrlLinkBinding;
import com.zenvotec.shuye.databinding.DialogDownloadFileBinding;
import com.zenvotec.shuye.databinding.DialogIntegralExchangeBinding;
import com.zenvotec.shuye.databinding.DialogMaterialProgressBinding;
import com.zenvotec.shuye.databinding.DialogMessageBinding;
import com.zenvotec.shuye.databinding.DialogUpgradeApplicationBinding;
import com.zenvotec.shuye.databinding.FragmentCourseListBinding;
import com.zenvotec.shuye.databinding.FragmentMainCourseBinding;
import com.zenvotec.shuye.databinding.FragmentMainFriendshipBinding;
import com.zenvotec.shuye.databinding.FragmentMainIndexBinding;
import com.zenvotec.shuye.databinding.FragmentMainMineBinding;
import com.zenvotec.shuye.databinding.FragmentMyFriendBinding;
import com.zenvotec.shuye.databinding.GriditemCourseBinding;
import com.zenvotec.shuye.databinding.GriditemEmojiBinding;
import com.zenvotec.shuye.databinding.GriditemHomepageUserAlbumBinding;
import com.zenvotec.shuye.databinding.GriditemMoodImageBinding;
import com.zenvotec.shuye.databinding.GriditemPublishMoodImageBinding;
import com.zenvotec.shuye.databinding.HeaderForFriendHomepageBinding;
import com.zenvotec.shuye.databinding.HeaderForMainFriendshipBinding;
import com.zenvotec.shuye.databinding.HeaderForMainIndexBinding;
import com.zenvotec.shuye.databinding.HeaderForMyHomepageBinding;
import com.zenvotec.shuye.databinding.ListitemAlbumImageBinding;
import com.zenvotec.shuye.databinding.ListitemBeansBalancePaymentBinding;
import com.zenvotec.shuye.databinding.ListitemBeansWithdrawRecordBinding;
import com.zenvotec.shuye.databinding.ListitemFriendshipArticleBinding;
import com.zenvotec.shuye.databinding.ListitemFriendshipImageBinding;
import com.zenvotec.shuye.databinding.ListitemFriendshipMoodBinding;
import com.zenvotec.shuye.databinding.ListitemIntegralRecordBinding;
import com.zenvotec.shuye.databinding.ListitemMoodCommentBinding;
import com.zenvotec.shuye.databinding.ListitemMoodCommentReplyBinding;
import com.zenvotec.shuye.databinding.ListitemMyFriendBinding;
import com.zenvotec.shuye.databinding.ListitemMyMessageBinding;
import com.zenvotec.shuye.databinding.ListitemMySignRecordBinding;
import com.zenvotec.shuye.databinding.ListitemWithdrawRecordBinding;
import com.zenvotec.shuye.databinding.PageitemImageBinding;
import com.zenvotec.shuye.databinding.ToastShowSignResultBinding;

import java.util.HashMap;

/**
 * Package-private, so only code in the android.databinding package can name it. It overrides four
 * DataBinderMapper methods and keeps all its lookup data in two static nested holders, so every
 * instance shares the same two tables.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing to set up: every method reads only its arguments and the static tables, so any
   * instance answers exactly like any other.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for one inflated root view, with four outcomes. A layout id that is not
   * among InnerLayoutIdLookup's values yields null without the view being read. A known id with a
   * null tag throws RuntimeException. A known id whose tag differs from the expected string throws
   * IllegalArgumentException. Only a known id with the exact tag returns a binding, and a new one
   * is built on every call with nothing cached. The guard uses containsValue, which scans all 72
   * values rather than hashing. Example: R.layout.activity_main with tag "layout/activity_main_0"
   * returns a new ActivityMainBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The tag is only checked for layouts that have a generated binding
    if(InnerLayoutIdLookup.sKeys.containsValue(layoutId)) {
      // The tag is read once into a local, so the null check and the comparison inside the
      // matching case both see the same object.
      final Object tag = view.getTag();
      // This check runs only after the id has passed the table guard. For an unknown id the method
      // returns null even when the view has no tag at all.
      if(tag == null) {
        // Unchecked, so callers are not forced to catch it. Unlike the per-case exceptions below,
        // its message does not say which layout was expected.
        throw new RuntimeException("view must have a tag");
      }
      // Java requires case labels to be compile-time constants, so this switch depends on the
      // R.layout fields being constants. Two layouts sharing one id value would fail to compile as
      // duplicate labels. Every branch either returns or throws, so no case falls through into the
      // next. The case order has no effect on results.
      switch(layoutId) {
        // Each case compares the tag with the one string of the form "layout/<layout name>_0" that
        // InnerLayoutIdLookup stores as the key for that same layout. A tag turned into an id by
        // getLayoutId and passed back here with that id therefore always matches. Because the
        // literal is on the left of equals, a tag of any non-String type simply fails to match
        // instead of throwing.
        case  R.layout.pageitem_image: {
          if ("layout/pageitem_image_0".equals(tag)) {
            // The view and bindingComponent are passed straight to the binding's constructor. This
            // method never checks bindingComponent, so whatever the caller supplied, null
            // included, reaches the binding as given.
            return new PageitemImageBinding(bindingComponent, view);
          }
          // Thrown when the id is known but the tag differs. Example: R.layout.pageitem_image with
          // a tag of "layout/pageitem_image_1", or with another layout's tag such as
          // "layout/dialog_message_0". String concatenation prints the received tag through
          // String.valueOf, so a non-String tag appears as its toString text.
          throw new IllegalArgumentException("The tag for pageitem_image is invalid. Received: " + tag);
        }
        case  R.layout.toast_show_sign_result: {
          if ("layout/toast_show_sign_result_0".equals(tag)) {
            return new ToastShowSignResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toast_show_sign_result is invalid. Received: " + tag);
        }
        // From here on the cases run in alphabetical order of layout name, grouped by prefix, with
        // only the first two placed out of order. A new layout case can go anywhere in the switch
        // without changing behavior.
        case  R.layout.activity_about_us: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  R.layout.activity_bank_chooser: {
          if ("layout/activity_bank_chooser_0".equals(tag)) {
            return new ActivityBankChooserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_chooser is invalid. Received: " + tag);
        }
        case  R.layout.activity_beans_withdraw_record_detail: {
          if ("layout/activity_beans_withdraw_record_detail_0".equals(tag)) {
            return new ActivityBeansWithdrawRecordDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_beans_withdraw_record_detail is invalid. Received: " + tag);
        }
        case  R.layout.activity_change_password: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  R.layout.activity_course_appointment: {
          if ("layout/activity_course_appointment_0".equals(tag)) {
            return new ActivityCourseAppointmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_appointment is invalid. Received: " + tag);
        }
        case  R.layout.activity_course_detail: {
          if ("layout/activity_course_detail_0".equals(tag)) {
            return new ActivityCourseDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
        }
        case  R.layout.activity_forget_password: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  R.layout.activity_friend_home_page: {
          if ("layout/activity_friend_home_page_0".equals(tag)) {
            return new ActivityFriendHomePageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_home_page is invalid. Received: " + tag);
        }
        case  R.layout.activity_friendship_detail: {
          if ("layout/activity_friendship_detail_0".equals(tag)) {
            return new ActivityFriendshipDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_friendship_detail is invalid. Received: " + tag);
        }
        case  R.layout.activity_guide: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        // Full round trip: getLayoutId("layout/activity_login_0") returns R.layout.activity_login.
        // Passing that id and the same view here passes the table guard and the null check,
        // reaches this case, matches the tag and returns a new ActivityLoginBinding.
        case  R.layout.activity_login: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Mismatch example: a view tagged "layout/activity_login_0" passed with
        // R.layout.activity_main passes the guard, because activity_main is a known id. It then
        // lands here and throws with "Received: layout/activity_login_0" rather than building the
        // login binding.
        case  R.layout.activity_main: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  R.layout.activity_my_album: {
          if ("layout/activity_my_album_0".equals(tag)) {
            return new ActivityMyAlbumBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_album is invalid. Received: " + tag);
        }
        case  R.layout.activity_my_beans: {
          if ("layout/activity_my_beans_0".equals(tag)) {
            return new ActivityMyBeansBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_beans is invalid. Received: " + tag);
        }
        case  R.layout.activity_my_collection: {
          if ("layout/activity_my_collection_0".equals(tag)) {
            return new ActivityMyCollectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collection is invalid. Received: " + tag);
        }
        case  R.layout.activity_my_friend: {
          if ("layout/activity_my_friend_0".equals(tag)) {
            return new ActivityMyFriendBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_friend is invalid. Received: " + tag);
        }
        case  R.layout.activity_my_homepage: {
          if ("layout/activity_my_homepage_0".equals(tag)) {
            return new ActivityMyHomepageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_homepage is invalid. Received: " + tag);
        }
        case  R.layout.activity_my_integral: {
          if ("layout/activity_my_integral_0".equals(tag)) {
            return new ActivityMyIntegralBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_integral is invalid. Received: " + tag);
        }
        case  R.layout.activity_my_message: {
          if ("layout/activity_my_message_0".equals(tag)) {
            return new ActivityMyMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_message is invalid. Received: " + tag);
        }
        case  R.layout.activity_my_profile: {
          if ("layout/activity_my_profile_0".equals(tag)) {
            return new ActivityMyProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_profile is invalid. Received: " + tag);
        }
        case  R.layout.activity_my_sign: {
          if ("layout/activity_my_sign_0".equals(tag)) {
            return new ActivityMySignBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_sign is invalid. Received: " + tag);
        }
        case  R.layout.activity_picture_action_sheet: {
          if ("layout/activity_picture_action_sheet_0".equals(tag)) {
            return new ActivityPictureActionSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_action_sheet is invalid. Received: " + tag);
        }
        case  R.layout.activity_publish_article: {
          if ("layout/activity_publish_article_0".equals(tag)) {
            return new ActivityPublishArticleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_article is invalid. Received: " + tag);
        }
        case  R.layout.activity_publish_chooser: {
          if ("layout/activity_publish_chooser_0".equals(tag)) {
            return new ActivityPublishChooserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_chooser is invalid. Received: " + tag);
        }
        case  R.layout.activity_publish_mood: {
          if ("layout/activity_publish_mood_0".equals(tag)) {
            return new ActivityPublishMoodBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_mood is invalid. Received: " + tag);
        }
        case  R.layout.activity_register: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  R.layout.activity_school_area_chooser: {
          if ("layout/activity_school_area_chooser_0".equals(tag)) {
            return new ActivitySchoolAreaChooserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_school_area_chooser is invalid. Received: " + tag);
        }
        case  R.layout.activity_settings: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  R.layout.activity_sex_chooser: {
          if ("layout/activity_sex_chooser_0".equals(tag)) {
            return new ActivitySexChooserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sex_chooser is invalid. Received: " + tag);
        }
        case  R.layout.activity_splash: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  R.layout.activity_web_browser: {
          if ("layout/activity_web_browser_0".equals(tag)) {
            return new ActivityWebBrowserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_browser is invalid. Received: " + tag);
        }
        case  R.layout.activity_withdraw_cash: {
          if ("layout/activity_withdraw_cash_0".equals(tag)) {
            return new ActivityWithdrawCashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_cash is invalid. Received: " + tag);
        }
        case  R.layout.activity_withdraw_cash_record: {
          if ("layout/activity_withdraw_cash_record_0".equals(tag)) {
            return new ActivityWithdrawCashRecordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_cash_record is invalid. Received: " + tag);
        }
        case  R.layout.activity_withdraw_to_alipay_wechat: {
          if ("layout/activity_withdraw_to_alipay_wechat_0".equals(tag)) {
            return new ActivityWithdrawToAlipayWechatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_to_alipay_wechat is invalid. Received: " + tag);
        }
        case  R.layout.activity_withdraw_to_bank_card: {
          if ("layout/activity_withdraw_to_bank_card_0".equals(tag)) {
            return new ActivityWithdrawToBankCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_to_bank_card is invalid. Received: " + tag);
        }
        case  R.layout.dialog_add_comment: {
          if ("layout/dialog_add_comment_0".equals(tag)) {
            return new DialogAddCommentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_comment is invalid. Received: " + tag);
        }
        case  R.layout.dialog_add_url_link: {
          if ("layout/dialog_add_url_link_0".equals(tag)) {
            return new DialogAddUrlLinkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_url_link is invalid. Received: " + tag);
        }
        case  R.layout.dialog_download_file: {
          if ("layout/dialog_download_file_0".equals(tag)) {
            return new DialogDownloadFileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download_file is invalid. Received: " + tag);
        }
        case  R.layout.dialog_integral_exchange: {
          if ("layout/dialog_integral_exchange_0".equals(tag)) {
            return new DialogIntegralExchangeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_integral_exchange is invalid. Received: " + tag);
        }
        case  R.layout.dialog_material_progress: {
          if ("layout/dialog_material_progress_0".equals(tag)) {
            return new DialogMaterialProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_material_progress is invalid. Received: " + tag);
        }
        case  R.layout.dialog_message: {
          if ("layout/dialog_message_0".equals(tag)) {
            return new DialogMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
        }
        case  R.layout.dialog_upgrade_application: {
          if ("layout/dialog_upgrade_application_0".equals(tag)) {
            return new DialogUpgradeApplicationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upgrade_application is invalid. Received: " + tag);
        }
        case  R.layout.fragment_course_list: {
          if ("layout/fragment_course_list_0".equals(tag)) {
            return new FragmentCourseListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_list is invalid. Received: " + tag);
        }
        case  R.layout.fragment_main_course: {
          if ("layout/fragment_main_course_0".equals(tag)) {
            return new FragmentMainCourseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_course is invalid. Received: " + tag);
        }
        case  R.layout.fragment_main_friendship: {
          if ("layout/fragment_main_friendship_0".equals(tag)) {
            return new FragmentMainFriendshipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_friendship is invalid. Received: " + tag);
        }
        case  R.layout.fragment_main_index: {
          if ("layout/fragment_main_index_0".equals(tag)) {
            return new FragmentMainIndexBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_index is invalid. Received: " + tag);
        }
        case  R.layout.fragment_main_mine: {
          if ("layout/fragment_main_mine_0".equals(tag)) {
            return new FragmentMainMineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_mine is invalid. Received: " + tag);
        }
        case  R.layout.fragment_my_friend: {
          if ("layout/fragment_my_friend_0".equals(tag)) {
            return new FragmentMyFriendBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_friend is invalid. Received: " + tag);
        }
        case  R.layout.griditem_course: {
          if ("layout/griditem_course_0".equals(tag)) {
            return new GriditemCourseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for griditem_course is invalid. Received: " + tag);
        }
        case  R.layout.griditem_emoji: {
          if ("layout/griditem_emoji_0".equals(tag)) {
            return new GriditemEmojiBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for griditem_emoji is invalid. Received: " + tag);
        }
        case  R.layout.griditem_homepage_user_album: {
          if ("layout/griditem_homepage_user_album_0".equals(tag)) {
            return new GriditemHomepageUserAlbumBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for griditem_homepage_user_album is invalid. Received: " + tag);
        }
        case  R.layout.griditem_mood_image: {
          if ("layout/griditem_mood_image_0".equals(tag)) {
            return new GriditemMoodImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for griditem_mood_image is invalid. Received: " + tag);
        }
        case  R.layout.griditem_publish_mood_image: {
          if ("layout/griditem_publish_mood_image_0".equals(tag)) {
            return new GriditemPublishMoodImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for griditem_publish_mood_image is invalid. Received: " + tag);
        }
        case  R.layout.header_for_friend_homepage: {
          if ("layout/header_for_friend_homepage_0".equals(tag)) {
            return new HeaderForFriendHomepageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_for_friend_homepage is invalid. Received: " + tag);
        }
        case  R.layout.header_for_main_friendship: {
          if ("layout/header_for_main_friendship_0".equals(tag)) {
            return new HeaderForMainFriendshipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_for_main_friendship is invalid. Received: " + tag);
        }
        case  R.layout.header_for_main_index: {
          if ("layout/header_for_main_index_0".equals(tag)) {
            return new HeaderForMainIndexBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_for_main_index is invalid. Received: " + tag);
        }
        case  R.layout.header_for_my_homepage: {
          if ("layout/header_for_my_homepage_0".equals(tag)) {
            return new HeaderForMyHomepageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_for_my_homepage is invalid. Received: " + tag);
        }
        case  R.layout.listitem_album_image: {
          if ("layout/listitem_album_image_0".equals(tag)) {
            return new ListitemAlbumImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for listitem_album_image is invalid. Received: " + tag);
        }
        case  R.layout.listitem_beans_balance_payment: {
          if ("layout/listitem_beans_balance_payment_0".equals(tag)) {
            return new ListitemBeansBalancePaymentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for listitem_beans_balance_payment is invalid. Received: " + tag);
        }
        case  R.layout.listitem_beans_withdraw_record: {
          if ("layout/listitem_beans_withdraw_record_0".equals(tag)) {
            return new ListitemBeansWithdrawRecordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for listitem_beans_withdraw_record is invalid. Received: " + tag);
        }
        case  R.layout.listitem_friendship_article: {
          if ("layout/listitem_friendship_article_0".equals(tag)) {
            return new ListitemFriendshipArticleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for listitem_friendship_article is invalid. Received: " + tag);
        }
        case  R.layout.listitem_friendship_image: {
          if ("layout/listitem_friendship_image_0".equals(tag)) {
            return new ListitemFriendshipImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for listitem_friendship_image is invalid. Received: " + tag);
        }
        case  R.layout.listitem_friendship_mood: {
          if ("layout/listitem_friendship_mood_0".equals(tag)) {
            return new ListitemFriendshipMoodBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for listitem_friendship_mood is invalid. Received: " + tag);
        }
        case  R.layout.listitem_integral_record: {
          if ("layout/listitem_integral_record_0".equals(tag)) {
            return new ListitemIntegralRecordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for listitem_integral_record is invalid. Received: " + tag);
        }
        case  R.layout.listitem_mood_comment: {
          if ("layout/listitem_mood_comment_0".equals(tag)) {
            return new ListitemMoodCommentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for listitem_mood_comment is invalid. Received: " + tag);
        }
        // Matching is exact equality, not prefix matching. A view tagged
        // "layout/listitem_mood_comment_0" sent with the reply layout's id throws here, even
        // though that tag is the start of the expected "layout/listitem_mood_comment_reply_0".
        case  R.layout.listitem_mood_comment_reply: {
          if ("layout/listitem_mood_comment_reply_0".equals(tag)) {
            return new ListitemMoodCommentReplyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for listitem_mood_comment_reply is invalid. Received: " + tag);
        }
        case  R.layout.listitem_my_friend: {
          if ("layout/listitem_my_friend_0".equals(tag)) {
            return new ListitemMyFriendBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for listitem_my_friend is invalid. Received: " + tag);
        }
        case  R.layout.listitem_my_message: {
          if ("layout/listitem_my_message_0".equals(tag)) {
            return new ListitemMyMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for listitem_my_message is invalid. Received: " + tag);
        }
        case  R.layout.listitem_my_sign_record: {
          if ("layout/listitem_my_sign_record_0".equals(tag)) {
            return new ListitemMySignRecordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for listitem_my_sign_record is invalid. Received: " + tag);
        }
        // Last case. The 72 cases cover exactly the 72 layout ids stored in InnerLayoutIdLookup,
        // so any id that passes the guard reaches a case, and every case returns or throws. The
        // path that falls out of the switch is therefore taken only when the two lists get out of
        // step.
        case  R.layout.listitem_withdraw_record: {
          if ("layout/listitem_withdraw_record_0".equals(tag)) {
            return new ListitemWithdrawRecordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for listitem_withdraw_record is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not one of the table's values, and neither the view nor its tag is
    // examined on this path. Feeding getLayoutId's not-found result of 0 back in ends here with
    // null, as long as no table value equals 0.
    return null;
  }

  /**
   * Overload for a binding spread over several root views. It ignores all three arguments and
   * returns null on every call, so none of the 72 layouts in this mapper is produced through it,
   * and callers using it must handle null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returned for any input, including an empty or null views array and any layoutId, known or
    // not.
    return null;
  }

  /**
   * Turns a root view's tag into a layout id using the same strings that the switch cases in
   * getDataBinder accept. A null tag and an unknown tag both yield 0, so 0 is the only not-found
   * signal. Example: "layout/griditem_emoji_0" gives R.layout.griditem_emoji, while
   * "layout/griditem_emoji_1" or "griditem_emoji" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here leaves InnerLayoutIdLookup unread, so a null tag never triggers that holder's
    // static initializer.
    if(tag == null) {
      return 0;
    }
    // The map stores boxed Integer values, and null here means the tag is not a key. Lookup uses
    // String hashCode and equals, so case and every character must match exactly.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing. Returning tmpVal straight into an int when the tag
    // is unknown would throw NullPointerException during auto-unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks a binding variable id up by position in InnerBrLookup.sKeys. With 44 names, valid ids
   * are 0 to 43. Example: 0 gives "_all", 32 gives "message", 43 gives "userProfileInfo", and 44
   * or -1 gives null.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both bounds are checked, so an out-of-range id returns null instead of raising
    // ArrayIndexOutOfBoundsException. The length is read at call time, so adding names widens the
    // accepted range with no change here. Reading sKeys.length also triggers InnerBrLookup's
    // initialization on the first call.
    if(id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // A hit is a single array read with no search; the returned name is the array element itself.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Holder class for the id-to-name array. Since nothing outside convertBrIdToString touches it,
   * the array is created on that method's first call, not when the mapper is constructed.
   */
  private static class InnerBrLookup {
    /**
     * The position of each name is its id, so inserting, removing or reordering a name shifts
     * every id after it and changes what convertBrIdToString returns for them. The names are in
     * ASCII order with "_all" first, because '_' sorts before the lowercase letters.
     */
    static String[] sKeys = new String[]{
        "_all"
            ,"beanRecordInfo"
            ,"commentInfo"
            ,"constancySignDays"
            ,"courseInfo"
            ,"curTabIndex"
            ,"downloadFileName"
            ,"friendInfo"
            ,"imgLogoUrl"
            ,"imgUrl"
            ,"isAlipay"
            ,"isBoldText"
            ,"isEditMode"
            ,"isEmojiBoardShow"
            ,"isFocusEnabled"
            ,"isHeading1Text"
            ,"isHeading2Text"
            ,"isHeading3Text"
            ,"isHeading4Text"
            ,"isItalicText"
            ,"isNewPasswordVisible"
            ,"isOldPasswordVisible"
            ,"isOnlyOneButton"
            ,"isOrderList"
            ,"isOrderedList"
            ,"isPasswordVisible"
            ,"isShowCancelCollection"
            ,"isShowEditorBoard"
            ,"isShowExchange"
            ,"isStrikethroughText"
            ,"isSupportDelete"
            ,"isUnderlineText"
            ,"message"
            ,"messageInfo"
            ,"moodInfo"
            ,"onClickEvent"
            ,"profileInfo"
            ,"recordInfo"
            ,"schoolInfo"
            ,"signInfo"
            ,"upgradeInfo"
            ,"userBeanInfo"
            ,"userProfile"
            ,"userProfileInfo"
    };
  }

  /**
   * Holder for the tag-to-layout-id table. It is initialized on first access to sKeys, through
   * either getDataBinder's containsValue guard or getLayoutId's get. The keys are exactly the tag
   * strings the switch cases accept, and the values are the layout ids the switch cases test.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 73, HashMap rounds up to 128 buckets and, at the default 0.75
     * load factor, resizes only past 96 entries. The 72 puts below therefore never trigger a
     * rehash; adding more than 24 further layouts would cause one resize during initialization,
     * with no effect on lookups.
     */
    static HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // Insertion order here is unrelated to the switch order and to iteration order, which
      // HashMap does not keep. Keys must be unique, because a second put with the same key
      // replaces the earlier layout id. A layout added here without a switch case makes
      // getDataBinder return null for a tagged view instead of a binding. A case added without an
      // entry here is never reached, because the containsValue guard rejects its id first.
      sKeys.put("layout/listitem_beans_withdraw_record_0", com.zenvotec.shuye.R.layout.listitem_beans_withdraw_record);
      sKeys.put("layout/listitem_friendship_article_0", com.zenvotec.shuye.R.layout.listitem_friendship_article);
      sKeys.put("layout/listitem_integral_record_0", com.zenvotec.shuye.R.layout.listitem_integral_record);
      sKeys.put("layout/activity_my_collection_0", com.zenvotec.shuye.R.layout.activity_my_collection);
      sKeys.put("layout/activity_my_friend_0", com.zenvotec.shuye.R.layout.activity_my_friend);
      sKeys.put("layout/fragment_main_index_0", com.zenvotec.shuye.R.layout.fragment_main_index);
      sKeys.put("layout/listitem_album_image_0", com.zenvotec.shuye.R.layout.listitem_album_image);
      sKeys.put("layout/dialog_material_progress_0", com.zenvotec.shuye.R.layout.dialog_material_progress);
      sKeys.put("layout/activity_change_password_0", com.zenvotec.shuye.R.layout.activity_change_password);
      sKeys.put("layout/griditem_course_0", com.zenvotec.shuye.R.layout.griditem_course);
      sKeys.put("layout/fragment_main_friendship_0", com.zenvotec.shuye.R.layout.fragment_main_friendship);
      sKeys.put("layout/listitem_my_sign_record_0", com.zenvotec.shuye.R.layout.listitem_my_sign_record);
      sKeys.put("layout/fragment_my_friend_0", com.zenvotec.shuye.R.layout.fragment_my_friend);
      sKeys.put("layout/dialog_integral_exchange_0", com.zenvotec.shuye.R.layout.dialog_integral_exchange);
      sKeys.put("layout/activity_bank_chooser_0", com.zenvotec.shuye.R.layout.activity_bank_chooser);
      sKeys.put("layout/dialog_upgrade_application_0", com.zenvotec.shuye.R.layout.dialog_upgrade_application);
      sKeys.put("layout/dialog_add_url_link_0", com.zenvotec.shuye.R.layout.dialog_add_url_link);
      sKeys.put("layout/activity_publish_article_0", com.zenvotec.shuye.R.layout.activity_publish_article);
      sKeys.put("layout/listitem_mood_comment_0", com.zenvotec.shuye.R.layout.listitem_mood_comment);
      sKeys.put("layout/dialog_add_comment_0", com.zenvotec.shuye.R.layout.dialog_add_comment);
      sKeys.put("layout/activity_my_message_0", com.zenvotec.shuye.R.layout.activity_my_message);
      sKeys.put("layout/listitem_friendship_mood_0", com.zenvotec.shuye.R.layout.listitem_friendship_mood);
      sKeys.put("layout/activity_publish_chooser_0", com.zenvotec.shuye.R.layout.activity_publish_chooser);
      sKeys.put("layout/fragment_course_list_0", com.zenvotec.shuye.R.layout.fragment_course_list);
      sKeys.put("layout/fragment_main_mine_0", com.zenvotec.shuye.R.layout.fragment_main_mine);
      sKeys.put("layout/activity_beans_withdraw_record_detail_0", com.zenvotec.shuye.R.layout.activity_beans_withdraw_record_detail);
      sKeys.put("layout/listitem_withdraw_record_0", com.zenvotec.shuye.R.layout.listitem_withdraw_record);
      sKeys.put("layout/activity_settings_0", com.zenvotec.shuye.R.layout.activity_settings);
      sKeys.put("layout/activity_my_profile_0", com.zenvotec.shuye.R.layout.activity_my_profile);
      sKeys.put("layout/activity_friend_home_page_0", com.zenvotec.shuye.R.layout.activity_friend_home_page);
      sKeys.put("layout/fragment_main_course_0", com.zenvotec.shuye.R.layout.fragment_main_course);
      sKeys.put("layout/activity_login_0", com.zenvotec.shuye.R.layout.activity_login);
      sKeys.put("layout/activity_guide_0", com.zenvotec.shuye.R.layout.activity_guide);
      sKeys.put("layout/activity_my_sign_0", com.zenvotec.shuye.R.layout.activity_my_sign);
      sKeys.put("layout/activity_my_homepage_0", com.zenvotec.shuye.R.layout.activity_my_homepage);
      sKeys.put("layout/activity_withdraw_cash_0", com.zenvotec.shuye.R.layout.activity_withdraw_cash);
      sKeys.put("layout/activity_sex_chooser_0", com.zenvotec.shuye.R.layout.activity_sex_chooser);
      sKeys.put("layout/listitem_my_friend_0", com.zenvotec.shuye.R.layout.listitem_my_friend);
      sKeys.put("layout/header_for_main_friendship_0", com.zenvotec.shuye.R.layout.header_for_main_friendship);
      sKeys.put("layout/activity_course_appointment_0", com.zenvotec.shuye.R.layout.activity_course_appointment);
      sKeys.put("layout/activity_forget_password_0", com.zenvotec.shuye.R.layout.activity_forget_password);
      sKeys.put("layout/activity_main_0", com.zenvotec.shuye.R.layout.activity_main);
      sKeys.put("layout/activity_my_integral_0", com.zenvotec.shuye.R.layout.activity_my_integral);
      sKeys.put("layout/listitem_my_message_0", com.zenvotec.shuye.R.layout.listitem_my_message);
      sKeys.put("layout/toast_show_sign_result_0", com.zenvotec.shuye.R.layout.toast_show_sign_result);
      sKeys.put("layout/listitem_mood_comment_reply_0", com.zenvotec.shuye.R.layout.listitem_mood_comment_reply);
      sKeys.put("layout/activity_withdraw_to_bank_card_0", com.zenvotec.shuye.R.layout.activity_withdraw_to_bank_card);
      sKeys.put("layout/header_for_main_index_0", com.zenvotec.shuye.R.layout.header_for_main_index);
      sKeys.put("layout/activity_about_us_0", com.zenvotec.shuye.R.layout.activity_about_us);
      sKeys.put("layout/activity_school_area_chooser_0", com.zenvotec.shuye.R.layout.activity_school_area_chooser);
      sKeys.put("layout/dialog_message_0", com.zenvotec.shuye.R.layout.dialog_message);
      sKeys.put("layout/griditem_homepage_user_album_0", com.zenvotec.shuye.R.layout.griditem_homepage_user_album);
      sKeys.put("layout/listitem_beans_balance_payment_0", com.zenvotec.shuye.R.layout.listitem_beans_balance_payment);
      sKeys.put("layout/activity_course_detail_0", com.zenvotec.shuye.R.layout.activity_course_detail);
      sKeys.put("layout/activity_picture_action_sheet_0", com.zenvotec.shuye.R.layout.activity_picture_action_sheet);
      sKeys.put("layout/activity_friendship_detail_0", com.zenvotec.shuye.R.layout.activity_friendship_detail);
      sKeys.put("layout/activity_my_album_0", com.zenvotec.shuye.R.layout.activity_my_album);
      sKeys.put("layout/activity_splash_0", com.zenvotec.shuye.R.layout.activity_splash);
      sKeys.put("layout/activity_withdraw_to_alipay_wechat_0", com.zenvotec.shuye.R.layout.activity_withdraw_to_alipay_wechat);
      sKeys.put("layout/pageitem_image_0", com.zenvotec.shuye.R.layout.pageitem_image);
      sKeys.put("layout/header_for_friend_homepage_0", com.zenvotec.shuye.R.layout.header_for_friend_homepage);
      sKeys.put("layout/activity_publish_mood_0", com.zenvotec.shuye.R.layout.activity_publish_mood);
      sKeys.put("layout/listitem_friendship_image_0", com.zenvotec.shuye.R.layout.listitem_friendship_image);
      sKeys.put("layout/header_for_my_homepage_0", com.zenvotec.shuye.R.layout.header_for_my_homepage);
      sKeys.put("layout/griditem_emoji_0", com.zenvotec.shuye.R.layout.griditem_emoji);
      sKeys.put("layout/griditem_mood_image_0", com.zenvotec.shuye.R.layout.griditem_mood_image);
      sKeys.put("layout/griditem_publish_mood_image_0", com.zenvotec.shuye.R.layout.griditem_publish_mood_image);
      sKeys.put("layout/activity_register_0", com.zenvotec.shuye.R.layout.activity_register);
      sKeys.put("layout/dialog_download_file_0", com.zenvotec.shuye.R.layout.dialog_download_file);
      sKeys.put("layout/activity_web_browser_0", com.zenvotec.shuye.R.layout.activity_web_browser);
      sKeys.put("layout/activity_withdraw_cash_record_0", com.zenvotec.shuye.R.layout.activity_withdraw_cash_record);
      // Last entry; once this static block finishes, the map holds 72 keys, one for each case in
      // getDataBinder's switch.
      sKeys.put("layout/activity_my_beans_0", com.zenvotec.shuye.R.layout.activity_my_beans);
    }
  }
}
