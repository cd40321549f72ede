/*
 * Downloads an image over HTTP on its own thread, re-encodes it as JPEG and reports the bytes
 * through a listener. run calls onStart, fetches the URL, and on a 200 response decodes and
 * compresses the image, then calls onCompleted with true and a byte array. Every other outcome
 * calls onCompleted with false and a message string. Callbacks run on this worker thread, so
 * callers that touch UI must switch threads themselves.
 */
package com.zenvotec.sharesdk.extras;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloader extends Thread{

    private Context context;

    private String imgUrl;

    private OnDownloadListener listener;

    public ImageDownloader(Context context,String imgUrl,OnDownloadListener listener){
        this.context = context;
        this.imgUrl =imgUrl;
        this.listener = listener;
    }

    @Override
    public void run() {
        super.run();

        String msg = "未知错误";
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try{
            if(listener !=null){
                listener.onStart();
            }

            connection = (HttpURLConnection) new URL(imgUrl).openConnection();
            if (connection.getResponseCode() == 200) {
                inputStream = connection.getInputStream();
                if (inputStream != null) {
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    // lower the JPEG quality step by step until the data fits in 32 KB
                    int options = 95;
                    // Each pass re-encodes the original bitmap, not the previous output, at 95, 90
                    // and so on down to 5. If the result is still over 32768 bytes at quality 5,
                    // options drops to 0 and the larger data is kept as it is.
                    while (baos.toByteArray().length > 32768 && options>0)  {
                        baos.reset();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                        options -= 5;
                    }
                    if(listener !=null){
                        listener.onCompleted(true,baos.toByteArray());
                        // Returning here skips the failure callback below, while the finally block
                        // still closes the stream and disconnects.
                        return;
                    }
                }else{
                    msg = "下载内容为空";
                }

            }else{
                msg = "获取图片失败";
            }
        }catch (Exception e){
            e.printStackTrace();
            msg = e.getMessage();
        }finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        if(listener != null){
            listener.onCompleted(false,"下载错误, Msg: "+msg);
        }

    }




    public interface OnDownloadListener{

        void onStart();

        void onDownloading(int progress,int max);

        /**
         * content is a byte[] when result is true and a String when it is false.
         */
        void onCompleted(boolean result,Object content);

    }

}
