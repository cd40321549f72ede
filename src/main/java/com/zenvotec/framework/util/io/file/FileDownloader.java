/*
 * Downloads one URL to a local file on its own thread and reports back through a Handler to an
 * OnDownloadListener. run() first sends a start message. It then streams the HTTP body into the
 * file in chunks of up to 2048 bytes, with a progress message after each chunk, and ends with a
 * succeed, cancel or failure message. terminate(), called from another thread, sets a volatile
 * flag that the copy loop polls; a cancelled download deletes its partial file. Build it on a
 * thread that has a Looper, then call start().
 */
package com.zenvotec.framework.util.io.file;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader extends Thread{
    private Context context;
    private MessageHandler handler;
    private String  downloadUrl;
    private File downloadFile;
    private volatile boolean isStopThread = false;


    public FileDownloader(Context context, String downloadUrl, File downloadFile, OnDownloadListener onDownloadListener) {
        this.context = context;
        this.downloadUrl = downloadUrl;
        this.downloadFile = downloadFile;
        this.isStopThread = false;
        // The no-argument Handler constructor binds to the Looper of the thread running this
        // constructor. Every listener callback runs on that thread, not on the download thread.
        this.handler = new MessageHandler(context, onDownloadListener);
    }

    @Override
    public void run() {
        super.run();

        HttpURLConnection connection = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            handler.obtainMessage(MessageHandler.MSG_DOWNLOAD_START).sendToTarget();

            URL url = new URL(downloadUrl);
            connection = (HttpURLConnection) url.openConnection();
            // Only status 200 counts as success; any other code, including other 2xx codes, ends
            // with a failure message carrying fixed text.
            if(connection.getResponseCode() == 200){
                in = connection.getInputStream();
                if(in != null){
                    File parentFile =  downloadFile.getParentFile();
                    parentFile.mkdirs();

                    //如果旧文件存在，删除
                    if(downloadFile != null && downloadFile.exists()){
                        downloadFile.delete();
                    }

                    out = new FileOutputStream(downloadFile);

                    byte[] bytes = new byte[2048];

                    int len = -1;
                    int total = 0;

                    // The flag is checked before each read, so after terminate() the loop ends
                    // once the current blocking read returns.
                    while(!isStopThread && (len =  in.read(bytes, 0, bytes.length)) != -1){
                        out.write(bytes, 0, len);

                        total += len ;
                        // arg1 is the Content-Length value (-1 when the server sends none) and
                        // arg2 is the bytes written so far; a 5000-byte body read in full chunks
                        // reports (5000, 2048), (5000, 4096), (5000, 5000).
                        handler.obtainMessage(MessageHandler.MSG_DOWNLOAD_LOADING, connection.getContentLength(), total).sendToTarget();

                    }

                    out.flush();
                    in.close();
                    out.close();

                    // The flag is read again here, so a terminate() that arrives after the last
                    // read still deletes the finished file and reports cancel.
                    if(!isStopThread){
                        handler.obtainMessage(MessageHandler.MSG_DOWNLOAD_SUCCEED, downloadFile).sendToTarget();
                    } else {    //取消下载操作
                        if(downloadFile != null && downloadFile.exists()){
                            downloadFile.delete();
                        }

                        handler.obtainMessage(MessageHandler.MSG_DOWNLOAD_CANCEL).sendToTarget();
                    }
                } else{
                    handler.obtainMessage(MessageHandler.MSG_DOWNLOAD_FAILED, "下载内容为空").sendToTarget();
                }
            } else {
                handler.obtainMessage(MessageHandler.MSG_DOWNLOAD_FAILED, "获取图片失败").sendToTarget();
            }

        } catch (Exception e) {
            e.printStackTrace();
            handler.obtainMessage(MessageHandler.MSG_DOWNLOAD_FAILED, e.getMessage()).sendToTarget();
        } finally {
            // These close calls cover the exception paths; on the normal path the streams were
            // already closed above, and closing a closed stream has no effect.
            closeQuietly(out);
            closeQuietly(in);
            if(connection != null){
                connection.disconnect();
            }
        }

    }

    private static void closeQuietly(Closeable closeable){
        if(closeable == null){
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only sets the flag and does not interrupt the thread.
     */
    public void terminate(){
        this.isStopThread = true;
    }

    private static class MessageHandler extends Handler{
        public static final int MSG_DOWNLOAD_START = 0x01;  // 开始下载
        public static final int MSG_DOWNLOAD_LOADING = 0x02; // 正在下载
        public static final int MSG_DOWNLOAD_SUCCEED = 0x03; // 下载成功
        public static final int MSG_DOWNLOAD_FAILED = 0x04; // 下载失败
        public static final int MSG_DOWNLOAD_CANCEL = 0x05; // 取消下载

        private WeakReference<Context> contextWeakReference;
        private OnDownloadListener onDownloadListener;

        public MessageHandler(Context context, OnDownloadListener onDownloadListener) {
            this.contextWeakReference = new WeakReference<Context>(context);
            this.onDownloadListener = onDownloadListener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Context context = contextWeakReference.get();

            // Once the weakly held Context has been collected, or if no listener was given, every
            // message is dropped, including the final one.
            if(context == null || onDownloadListener == null){
                return;
            }

            switch (msg.what){
                case MSG_DOWNLOAD_LOADING:
                    onDownloadListener.onDownloading(msg.arg1, msg.arg2);
                    break;

                case MSG_DOWNLOAD_FAILED:
                    onDownloadListener.onCompleted(false, null, msg.obj == null ? null : msg.obj.toString());
                    break;

                case MSG_DOWNLOAD_SUCCEED:
                    onDownloadListener.onCompleted(true, (File) msg.obj, "下载成功");
                    break;

                case MSG_DOWNLOAD_START:
                    onDownloadListener.onStart();
                    break;

                case MSG_DOWNLOAD_CANCEL:
                    onDownloadListener.onCanceled();
                    break;
            }
        }
    }

    /**
     * In onDownloading, total is the content length (possibly -1) and current is the byte count
     * written so far.
     */
    public interface OnDownloadListener{
        void onStart();
        void onDownloading(int total, int current);
        void onCompleted(boolean isSuccessful, File downloadFile, String statusDesc);
        void onCanceled();
    }
}
