/*
 * Presents a bottom-anchored share sheet when launched with isShowShareUI true, reading a
 * ShareContent from the launch data and listing six targets in a grid. Tapping one of the first
 * five sets the target platform on the content and hands it to ShareManager. The sixth copies a
 * formatted link to the clipboard. Platform results arrive through onNewIntent (Weibo, WeChat) or
 * onActivityResult (Tencent), and all go to one listener that toasts the message and closes. Taps
 * outside the sheet, the cancel button, or missing share data close it through goBack with slide
 * animations.
 */
package com.zenvotec.shuye.wxapi;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.zenvotec.framework.annotation.ItemView;
import com.zenvotec.framework.app.router.Router;
import com.zenvotec.framework.data.adapter.listview.BaseListAdapter;
import com.zenvotec.framework.util.sys.data.IntentBundleDataPicker;
import com.zenvotec.framework.util.sys.view.ToastUtil;
import com.zenvotec.framework.util.ui.dialog.DialogUtil;
import com.zenvotec.sharesdk.ShareManager;
import com.zenvotec.sharesdk.factory.tencent.TencentShareManager;
import com.zenvotec.sharesdk.factory.wechat.WechatShareManager;
import com.zenvotec.sharesdk.factory.weibo.WeiboShareManager;
import com.zenvotec.sharesdk.share.ShareContent;
import com.zenvotec.sharesdk.share.SharePlatform;
import com.zenvotec.sharesdk.share.ShareResult;
import com.zenvotec.sharesdk.share.ShareResultListener;
import com.zenvotec.shuye.R;
import com.zenvotec.shuye.framework.component.dialog.common.MaterialProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public class WXEntryActivity extends Activity {
    /**
     * Stays null when the shareContent extra is absent; initViews then closes the activity.
     */
    private ShareContent shareContent;

    /**
     * Created only on the share-UI path; otherwise it stays null.
     */
    private MaterialProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentBundleDataPicker dataPicker = IntentBundleDataPicker.getInstance(this);
        Boolean isShowShareUI = (Boolean) dataPicker.getNormalValue("isShowShareUI", false);
        // The null check guards the unboxing of the Boolean read from the extras.
        if (isShowShareUI != null && isShowShareUI) {
            // As used here, the pair's first value tells whether the key exists, and the second is
            // the Intent or Bundle holding it. The parcelable is then read from whichever type
            // that is.
            Pair pair = dataPicker.containsKey("shareContent");
            if ((Boolean) pair.getFirst()) {
                Object obj = pair.getSecond();
                if (obj instanceof Intent)
                    shareContent = (ShareContent) ((Intent) obj).getParcelableExtra("shareContent");
                else if (obj instanceof Bundle)
                    shareContent = ((Bundle) obj).getParcelable("shareContent");
            }

            // Order matters: the window is configured, then the layout is set, then views are
            // bound, then the dialog is created.
            setWindowAttribute();

            setContentView(R.layout.activity_wx_entry);

            initViews();

            initLoadingDialog();
        }
    }

    private void initViews() {

        GridView gvShare = findViewById(R.id.gvShare);
        TextView btnCancel = findViewById(R.id.btnCancel);
        gvShare.setAdapter(getShareAdapter());
        gvShare.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
        btnCancel.setOnClickListener(v -> onClick(v));

        // This check runs after the grid is bound. With no content, the user sees a toast and the
        // activity closes at once.
        if (shareContent == null) {
            ToastUtil.showShortToast(getApplicationContext(), "分享数据有误，不能完成内容分享!");
            goBack();
        }
    }

    private void setWindowAttribute() {
        Window window = getWindow();
        FrameLayout windowDecorView = (FrameLayout) window.getDecorView();

        // A full-size view is inserted at index 0 of the decor view, behind the layout, so a tap
        // on the dimmed area outside the sheet closes it.
        View view = new View(this);
        view.setOnClickListener(v -> goBack());
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(frameLayoutParams);
        windowDecorView.addView(view, 0);

        // FLAG_NOT_TOUCH_MODAL with FLAG_WATCH_OUTSIDE_TOUCH makes touches outside the window
        // arrive as ACTION_OUTSIDE, which onTouchEvent turns into goBack.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        WindowManager.LayoutParams wl = window.getAttributes();
        // The window sits at the bottom, centred horizontally, and dims what lies behind it by
        // half.
        wl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        wl.dimAmount = 0.5f;

        window.setAttributes(wl);
    }

    private void initLoadingDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("tip_text", "分享中...");
        // The dialog is built with a Bundle constructor argument whose tip_text is shown while a
        // share is in progress.
        loadingDialog = DialogUtil.init(this, MaterialProgressDialog.class, false, new Class[]{Bundle.class}, new Object[]{bundle});
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 5 is the last grid entry. For title "A", url "u" and appName "N", the clipboard
        // gets "#A#： u  来自【N】".
        if (position == 5) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The success toast and close happen even when no clipboard service is returned.
            if (cmb != null)
                cmb.setText("#" + shareContent.title + "#： "
                        + shareContent.shareUrl + "  来自【" + shareContent.appName + "】");

            ToastUtil.showShortToast(getApplicationContext(), "复制链接成功!");

            goBack();
        } else {
            // The dialog is shown before handing off; onResume hides it when the user returns from
            // the platform app.
            DialogUtil.show(loadingDialog);

            // Positions must match the order of the arrays in getShareAdapter: 0 WechatZone, 1
            // Wechat, 2 QQ, 3 QZONE, 4 Weibo.
            switch (position) {
                case 0:
                    shareContent.scene = SharePlatform.WechatZone;
                    break;
                case 1:
                    shareContent.scene = SharePlatform.Wechat;
                    break;
                case 2:
                    shareContent.scene = SharePlatform.QQ;
                    break;
                case 3:
                    shareContent.scene = SharePlatform.QZONE;
                    break;
                case 4:
                    shareContent.scene = SharePlatform.Weibo;
                    break;
            }

            ShareManager.shareTo(this, shareContent, onShareResultListener);
        }
    }

    //region 分享事件
    private ShareResultListener onShareResultListener = new ShareResultListener() {
        @Override
        protected void onShareResult(SharePlatform sharePlatform, ShareResult shareResult, String message) {
            // One listener serves every platform path, so each result, success or not, ends in a
            // toast of its message and a close.
            ToastUtil.showShortToast(getApplicationContext(), message);
            goBack();
        }
    };
    //endregion

    private void onClick(View v) {
        if (v.getId() == R.id.btnCancel) {
            goBack();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Every new intent is passed to both the Weibo and WeChat managers with the shared
        // listener.
        WeiboShareManager.getInstance(this).doResultIntent(intent, onShareResultListener);
        WechatShareManager.getInstance(this).doResultIntent(intent, onShareResultListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // QQ and Qzone results come back here and are passed to the Tencent manager.
        TencentShareManager.getInstance(this).onActivityResult(requestCode, responseCode, data, onShareResultListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_OUTSIDE is reported because of the outside-touch flags set in setWindowAttribute.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            goBack();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from a platform app hides the sharing dialog, even when no result has come in
        // yet.
        DialogUtil.hide(loadingDialog);
    }

    @Override
    protected void onDestroy() {
        // Releases the dialog created in initLoadingDialog.
        DialogUtil.release(loadingDialog);

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same slide animations as goBack, so system back and in-sheet closes look alike.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    private void goBack() {
        Router.back(this, 0, null, R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    private ShareAdapter getShareAdapter() {
        String[] names = {"朋友圈",
                "微信好友",
                "QQ好友",
                "QQ空间",
                "新浪微博",
                "复制链接"};

        int[] imgs = {R.drawable.ic_share_to_wechat_zone,
                R.drawable.ic_share_to_wechat,
                R.drawable.ic_share_to_qq,
                R.drawable.ic_share_to_qzone,
                R.drawable.ic_share_to_weibo,
                R.drawable.ic_share_to_website_url};

        List<HashMap<String, Object>> values = new ArrayList<>();
        // The loop runs to imgs.length, so names must have at least as many entries; both have
        // six.
        for (int i = 0; i < imgs.length; i++) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("icon", imgs[i]);
            hashMap.put("text", names[i]);

            values.add(hashMap);
        }

        return new ShareAdapter(this, values);
    }

    @ItemView(R.layout.griditem_wx_entry_share)
    private static class ShareAdapter extends BaseListAdapter<HashMap<String, Object>> {

        ShareAdapter(@NotNull Context context, @Nullable List<HashMap<String, Object>> data) {
            super(context, -1, data);
        }

        @Override
        public void bindValues(@NotNull ViewHolder holder, int position, @NotNull HashMap<String, Object> item) {
            // The icon is stored boxed in the map and unboxed to a resource id here; the text is
            // read back with toString.
            holder.setImage(R.id.imgLogo, (int) item.get("icon"));
            holder.setText(R.id.txtName, item.get("text").toString());
        }
    }
}
