/*
 * Builds a Uri for a file: a FileProvider content Uri from API 24 on, and a plain file Uri on
 * older versions.
 */
package com.zenvotec.framework.util.io.file

import android.content.Context
import android.net.Uri
import android.os.Build
import android.support.v4.content.FileProvider
import java.io.File
import kotlin.jvm.JvmStatic

object UriExt {

    /**
     * 相对 [Uri.fromFile] 限制文件资源的暴漏
     */
    @JvmStatic
    fun Uri.toCompactUri(ctx: Context, targetFile: File): Uri {
        return if (Build.VERSION.SDK_INT >= 24) {
            // The authority is the package name plus ".FileProvider", so a provider must be
            // registered under exactly that name.
            FileProvider.getUriForFile(ctx, "${ctx.packageName}.FileProvider", targetFile)
        } else {
            Uri.fromFile(targetFile)
        }
    }
}
