/*
 * Shows a dialog that starts downloading one file into the app download directory as soon as it is
 * built and reports progress on a bar and two labels. When the file is an APK, it then installs
 * it. The constructor resolves the target file, deletes any old copy and starts a FileDownloader
 * with this dialog as its listener; onStart, onDownloading, onCompleted and onCanceled update the
 * views. curAction records what the single button does next: retry after a failure, or install
 * after a success. Cancelling the dialog terminates the downloader.
 */
package com.zenvotec.shuye.framework.component.dialog.common;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.format.Formatter;
import android.view.View;

import com.zenvotec.framework.annotation.ContentView;
import com.zenvotec.framework.component.dialog.BaseDialog;
import com.zenvotec.framework.util.io.file.FileDownloader;
import com.zenvotec.framework.util.sys.ApkUtil;
import com.zenvotec.framework.util.sys.view.ToastUtil;
import com.zenvotec.shuye.R;
import com.zenvotec.shuye.databinding.DialogDownloadFileBinding;
import com.zenvotec.shuye.framework.app.config.AppConfiger;

import com.zenvotec.shuye.framework.app.config.AppReqCode;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * 下载文件的对话框
 */
@ContentView(R.layout.dialog_download_file)
public class DownloadFileDialog extends BaseDialog<DialogDownloadFileBinding> implements FileDownloader.OnDownloadListener {

    // 按钮动作
    private static final int ACTION_DEFAULT = -1; // 默认动作
    /**
     * These are the curAction values; the click handler switches on their literal numbers -1, 1
     * and 2, so changing a value needs the matching case changed too.
     */
    private static final int ACTION_DOWNLOAD = 0; // 下载
    private static final int ACTION_INSTALL = 1; // 安装
    private static final int ACTION_FAILED = 2; // 失败
    private int curAction = ACTION_DEFAULT;

    private String downloadUrl; //下载路径
    private String fileName; //下载的文件名字

    /**
     * Target file inside the download directory; onCompleted replaces it with the listener's file
     * when that file is an APK.
     */
    private File downloadFile; //下载的文件
    private FileDownloader fileDownloader;

    public DownloadFileDialog(@NonNull Context context, String downloadUrl, String fileName) {
        super(context);
        this.fileName = fileName;
        this.downloadUrl = downloadUrl;
        // Throws IllegalArgumentException before anything else runs if fileName would land outside
        // the download directory.
        downloadFile = resolveDownloadFile(fileName);
        if (downloadFile.exists()){
            downloadFile.delete();
        }
        // onCreate is run here, after fileName is stored, because isInitializeCallOnCreate returns
        // false; the binder is used right after.
        onCreate();
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // Cancelling by the back key or an outside touch terminates the download before the dialog
        // closes.
        setOnCancelListener(dialog -> {
            stopDownloadThread();
            dismiss();
        });
        curAction =ACTION_DOWNLOAD;
        // Disabled until onCompleted re-enables it, so a second download cannot be started
        // mid-transfer.
        binder.btnDownload.setEnabled(false);
        startDownloadThread();
    }

    /**
     * Joins fileName onto the download directory and keeps it only if its canonical path still
     * starts with the directory path plus a separator. For example, app.apk passes, while
     * ../app.apk resolves one level up and is rejected. A canonicalization IOException is rethrown
     * as IllegalArgumentException.
     */
    private static File resolveDownloadFile(String fileName) {
        File baseDir = new File(AppConfiger.APPLICATION_DOWNLOAD + "/");
        File target = new File(AppConfiger.APPLICATION_DOWNLOAD + "/" + fileName);
        try {
            String basePath = baseDir.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            if (target.getCanonicalPath().startsWith(prefix)) {
                return target;
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Invalid file name: " + fileName, e);
        }
        throw new IllegalArgumentException("Invalid file name: " + fileName);
    }

    @Override
    protected Boolean isInitializeCallOnCreate() {
        return false;
    }

    @Override
    protected void onInitView() {
        binder.setOnClickEvent(onSingleClickListener);
        binder.setDownloadFileName(fileName);
    }

    private View.OnClickListener onSingleClickListener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btnDownload) {
                // -1 (default) and 2 (failed) restart the download and 1 installs; 0, set while a
                // download runs, falls to default and does nothing.
                switch (curAction){
                    case -1:
                    case 2: //下载开始
                        curAction = ACTION_DOWNLOAD;
                        binder.btnDownload.setEnabled(false);
                        startDownloadThread();
                        break;

                    case 1: //安装
                        if (downloadFile!=null&&downloadFile.exists()){
                            // An APK is handed to the installer with request code APP_INSTALL_APK,
                            // which requires context to be an Activity for the cast; other files
                            // only get a toast with the save location.
                            if (downloadFile.getName().toLowerCase().endsWith(".apk")){ // 安装文件
                                ApkUtil.installApk((Activity) context,downloadFile.getAbsolutePath(), AppReqCode.APP_INSTALL_APK);
                            }else {
                                ToastUtil.showShortToast(context,"文件已经下载完成，保存在"+AppConfiger.APPLICATION_DOWNLOAD+"下");
                                DownloadFileDialog.this.dismiss();
                            }

                        }else {
                            ToastUtil.showShortToast(context,"下载文件出错");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * 开始下载线程
     */
    private void startDownloadThread(){
        if (fileDownloader!=null){
            fileDownloader = null;
        }
        // A partial file from a failed attempt is deleted so each retry starts from an empty
        // target.
        if (downloadFile!=null&&downloadFile.exists()){
            downloadFile.delete();
        }
        fileDownloader = new FileDownloader(context,downloadUrl,downloadFile,this);
        fileDownloader.start();
    }

    /**
     * 停止下载线程
     */
    private void stopDownloadThread() {
        if (this.fileDownloader != null) {
            this.fileDownloader.terminate();
        }
    }

    @Override
    public void onStart() {
        binder.pbDownload.setMax(100);
        binder.pbDownload.setProgress(0);
    }

    @Override
    public void onDownloading(int max, int progress) {
        binder.btnDownload.setText("正在下载...");
        binder.pbDownload.setMax(max);
        binder.pbDownload.setProgress(progress);
        // Formats the fraction as a percentage with up to two decimals; e.g. progress 1 of max 3
        // gives 0.3333 and shows 33.33%.
        binder.txtStartProgress.setText(new DecimalFormat("#.##%").format(progress*1.0f/max));
        // Shows current and total bytes as readable sizes, as current/total.
        binder.txtEndProgress.setText(String.format("%s/%s", Formatter.formatFileSize(context, progress), Formatter.formatFileSize(context, max)));
    }

    @Override
    public void onCompleted(boolean success, File downloadFile, String message) {
        binder.btnDownload.setEnabled(true);
        if (success) {
            // Success switches the button to install mode, and the dialog is dismissed at the end
            // of this branch in both the APK and non-APK cases.
            curAction = ACTION_INSTALL;
            boolean isApk = downloadFile.getName().toLowerCase().endsWith(".apk");
            binder.btnDownload.setText(String.format("下载完成%s", isApk ? "，点击安装" : ""));
            if (isApk){
                this.downloadFile = downloadFile;

                if (this.downloadFile.exists()) {
                    ApkUtil.installApk((Activity) context, this.downloadFile.getAbsolutePath(), AppReqCode.APP_INSTALL_APK);
                } else {
                    ToastUtil.showShortToast(context, "安装文件不存在，不能完成安装");
                }
            } else {
                ToastUtil.showShortToast(context, "文件已经下载完成，保存在" + AppConfiger.APPLICATION_DOWNLOAD + "下");
            }
            this.dismiss();
        } else {
            // Failure leaves the dialog open with the button enabled, so the next click restarts
            // the download via case 2.
            curAction = ACTION_FAILED;
            binder.btnDownload.setText("下载出错，点击重新下载");
        }
    }

    @Override
    public void onCanceled() {
        ToastUtil.showShortToast(context,"下载已被取消!");
    }
}
