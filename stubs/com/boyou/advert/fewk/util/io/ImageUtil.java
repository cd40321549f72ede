// Stand-in for com.boyou.advert.fewk.util.io.ImageUtil: starts the camera and the crop screen for a
// result, writing to the given file (shared through the app's "<package>.FileProvider" from API 24).
package com.boyou.advert.fewk.util.io;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

public class ImageUtil {
    public static void takePhoto(Activity activity, File output, int requestCode) {
        output.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uriOf(activity, output))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void cropImage(Activity activity, int aspectX, int aspectY, Uri source, File output, int requestCode) {
        output.getParentFile().mkdirs();
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(source, "image/*")
                .putExtra("crop", "true")
                .putExtra("aspectX", aspectX)
                .putExtra("aspectY", aspectY)
                .putExtra("scale", true)
                .putExtra("return-data", false)
                .putExtra(MediaStore.EXTRA_OUTPUT, uriOf(activity, output))
                .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    private static Uri uriOf(Context context, File file) {
        return Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file)
                : Uri.fromFile(file);
    }
}
