/*
 * Shows a web page in the bound browser view, loading a URL taken from the launch extras together
 * with flags for opening new pages and overriding URLs. Callbacks from the view keep the header
 * title current, drive a progress bar, and show a blocking progress dialog while a load runs.
 * File-chooser requests from the page are sent to the system content picker, and the result comes
 * back through onActivityResult. One of two stored callbacks answers that result, picked by SDK
 * level. On destruction isPageExit is raised before the view is destroyed, so late progress events
 * are ignored.
 */
package com.zenvotec.shuye.ui.extra.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;

import com.zenvotec.framework.annotation.ContentView;
import com.zenvotec.framework.app.router.Router;
import com.zenvotec.framework.component.ui.base.BaseActivity;
import com.zenvotec.framework.util.sys.data.IntentBundleDataPicker;
import com.zenvotec.framework.util.ui.dialog.DialogUtil;
import com.zenvotec.shuye.R;
import com.zenvotec.shuye.databinding.ActivityWebBrowserBinding;
import com.zenvotec.shuye.framework.component.dialog.common.MaterialProgressDialog;

@ContentView(value = R.layout.activity_web_browser, statusBarColorId = R.color.colorPrimary)
public class WebBrowserActivity extends BaseActivity<ActivityWebBrowserBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * REQUEST_CODE_FILE_CHOOSE is the code getContentFromDevice starts the picker with.
     * REQUEST_CODE_TO_USE_CAMERA is only handled in onActivityResult, where a successful result
     * reloads the current URL.
     */
    private static final int REQUEST_CODE_FILE_CHOOSE = 4;
    private static final int REQUEST_CODE_TO_USE_CAMERA = 11;

    /**
     * Holds the page's pending chooser callback: the single-Uri form here, the Uri-array form
     * below. Each is set by its chooser event and answered in onActivityResult.
     */
    private ValueCallback<Uri> chooseFileHandler;
    private ValueCallback<Uri[]> chooseFile21ApiHandler;

    private MaterialProgressDialog loadingDialog;
    /**
     * Set only by exitWebBrowser. While it is true, progress callbacks leave the dialog and the
     * bar untouched.
     */
    private boolean isPageExit = false;

    private Boolean isSupportShare = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binder.setOnClickEvent(this);

        IntentBundleDataPicker dataPicker = IntentBundleDataPicker.getInstance(this);

        // A missing extra falls back to these defaults, so an absent url loads the empty string.
        String url = (String) dataPicker.getNormalValue("url", "");
        isSupportShare = (Boolean) dataPicker.getNormalValue("isSupportShare", true);
        Boolean isOpenNewBrowserPage = (Boolean) dataPicker.getNormalValue("isOpenNewBrowserPage", false);
        Boolean isShouldOverrideUrl = (Boolean) dataPicker.getNormalValue("isShouldOverrideUrl", true);

        binder.wbBrower.isOpenNewBrowserPage = isOpenNewBrowserPage;
        binder.wbBrower.isShouldOverrideUrl = isShouldOverrideUrl;

        binder.wbBrower.setOnReceivedTitleEvent(title -> {
            binder.txtTitle.setText(title);
            return null;
        });

        binder.wbBrower.setOnPageLoadProgressChangedEvent(progress -> {
            //避免在加载时关闭了webview
            if (!isPageExit) {
                // Only 100 counts as complete. At 40, for example, a dialog is created, but only
                // when none exists, so repeated progress events never stack dialogs. At 100 the
                // dialog is hidden and nulled, so the next load creates a fresh one.
                boolean isComplete = progress == 100;

                if (!isComplete && loadingDialog == null) {
                    loadingDialog = DialogUtil.init(this, MaterialProgressDialog.class);
                    loadingDialog.setCancelable(false);
                    loadingDialog.setCanceledOnTouchOutside(false);

                    DialogUtil.show(loadingDialog);
                }

                if (isComplete && loadingDialog != null) {
                    DialogUtil.hide(loadingDialog);
                    loadingDialog = null;
                }

                binder.pbLoading.setVisibility(isComplete ? View.GONE : View.VISIBLE);
                binder.pbLoading.setProgress(progress);
            }

            return null;
        });

        // Both chooser events store their callback and open the same picker; they differ only in
        // which field receives the callback.
        binder.wbBrower.setOnChooseFileEvent((filePathCallback, acceptMimeTypes) -> {
            chooseFileHandler = filePathCallback;

            getContentFromDevice(acceptMimeTypes);

            return null;
        });

        binder.wbBrower.setOnChooseFileWhen21ApiEvent((filePathCallback, acceptMimeTypes) -> {
            chooseFile21ApiHandler = filePathCallback;

            getContentFromDevice(acceptMimeTypes);

            return null;
        });

        binder.wbBrower.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            Router.back(this);
        }
    }

    @Override
    public void onRefresh() {

        binder.wbBrower.reload();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_TO_USE_CAMERA:
                if (resultCode == RESULT_OK) {
                    binder.wbBrower.loadUrl(binder.wbBrower.getUrl());
                }
                break;
            //文件上传
            case REQUEST_CODE_FILE_CHOOSE:
                if (resultCode == RESULT_OK) {
                    // Below Lollipop the single-Uri callback gets the picked Uri; otherwise the
                    // array callback gets it wrapped in a one-element array.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        chooseFileHandler.onReceiveValue(data.getData());
                    } else {
                        chooseFile21ApiHandler.onReceiveValue(new Uri[]{data.getData()});
                    }
                } else {
                    // On cancel or failure the pending callback is answered with null, so the
                    // page's chooser request is still completed.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        chooseFileHandler.onReceiveValue(null);
                    } else {
                        chooseFile21ApiHandler.onReceiveValue(null);
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // The view is resumed before super and paused before super, keeping its timers and
        // JavaScript in step with the activity.
        binder.wbBrower.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        binder.wbBrower.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Each cleanup step has its own try, so a failure while hiding the dialog still lets the
        // view be stopped and destroyed.
        try {
            DialogUtil.hide(loadingDialog);
            loadingDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            exitWebBrowser();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back first walks the page history and leaves the activity only when there is no
            // history left.
            if (binder.wbBrower.canGoBack()) {
                binder.wbBrower.goBack();//返回上一页面
            } else {
                Router.back(this);
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitWebBrowser() {
        // The flag is raised before stopLoading and destroy, so progress events fired during
        // teardown cannot touch the dialog.
        isPageExit = true;
        binder.wbBrower.stopLoading();
        binder.wbBrower.destroy();
    }

    private void getContentFromDevice(String acceptMimeTypes) {
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);

        acceptMimeTypes = !TextUtils.isEmpty(acceptMimeTypes) && !acceptMimeTypes.trim().isEmpty()
                ? acceptMimeTypes : "image/*";

        getContentIntent.setType(acceptMimeTypes);
        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(getContentIntent, "文件选择"), REQUEST_CODE_FILE_CHOOSE);
    }

}
