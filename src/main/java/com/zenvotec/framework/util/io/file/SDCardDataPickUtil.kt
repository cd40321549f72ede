/*
 * Turns the result of a gallery or document pick into a local filesystem path. getFilePath sorts
 * document URIs by provider authority and maps them either to storage paths or to MediaStore rows.
 * Plain content URIs are read through the DATA column by getDataColumn, and file URIs give their
 * path. fetchImageFromPhotos runs a chain of fallbacks on a background thread. It reports to a
 * Handler with MSG_FETCH_IMAGE_OK, carrying the path, or with MSG_FETCH_IMAGE_ERROR, so callers
 * must handle both codes.
 */
package com.zenvotec.framework.util.io.file

import android.annotation.TargetApi
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Environment
import android.os.Handler
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLDecoder
import java.util.UUID
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * 选择相册中的图片
 */
object SDCardDataPickUtil {

    /**
     * 相册选图读取失败
     */
    @JvmField
    var MSG_FETCH_IMAGE_ERROR = 511
    /**
     * 相册选图读取成功
     */
    @JvmField
    var MSG_FETCH_IMAGE_OK = 767


    /**
     * 解析通过 [android.provider.MediaStore.ACTION_PICK] 得到的 intent.getData() 对应的文件路径
     * @param uri    实际是 intent.getData()
     * @return 文件路径，无法解析时返回 null
     */
    @JvmStatic
    @TargetApi(VERSION_CODES.KITKAT)
    fun getFilePath(context: Context, uri: Uri): String? {
        // A storage id such as "primary:DCIM/a.jpg" maps to the external storage directory plus
        // "/DCIM/a.jpg"; ids for other volumes fall through to null.
        if (VERSION.SDK_INT >= VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if ("primary".equals(split[0], ignoreCase = true)) {
                    return "${Environment.getExternalStorageDirectory()}/${split[1]}"
                }
            } else if (isDownloadsDocument(uri)) {
                // The downloads id is parsed as a number and appended to the public downloads URI,
                // then read through its DATA column.
                val id = DocumentsContract.getDocumentId(uri)
                val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(id))
                return getDataColumn(context, contentUri, null, null)
            } else if (isMediaDocument(uri)) {
                // A media id such as "image:42" selects the images table and queries the row whose
                // _id is 42; only the types image, video and audio set contentUri.
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]
                var contentUri: Uri? = null
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])
                return getDataColumn(context, contentUri!!, selection, selectionArgs)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // For the photos-provider authority, the last path segment is returned as the path,
            // and every other content authority is resolved through the DATA column.
            return if (isGooglePhotosUri(uri)) uri.lastPathSegment else getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null
    }

    /**
     * Queries only the DATA column and returns the first row's value, or null for a null or empty
     * cursor; the finally block closes the cursor on every path.
     */
    @JvmStatic
    fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        val column = MediaStore.MediaColumns.DATA
        val projection = arrayOf(column)
        try {
            cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(column)
                val s = cursor.getString(columnIndex)
                return s
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    @JvmStatic
    fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    @JvmStatic
    fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    @JvmStatic
    fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is Google Photos.
     */
    @JvmStatic
    fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }

    /**
     * 从如下方式选图返回的结果中读取图片路径
     * `intent = new Intent(Intent.ACTION_PICK);
     * intent.setType("image/jpeg");
     * startActivityForResult(intent,0 );`
     *
     * @param data    必须是 Activity.onActivityResult 中得到到 Intent
     */
    @JvmStatic
    fun getImagePath(context: Context, data: Intent): String? {
        val selectedimage = data.data
        if (selectedimage != null) {
            val uriString = selectedimage.toString()
            if (uriString.substring(10).startsWith("com.sec.android.gallery3d")) {   //是不是三星自动的图片备份
                Log.e("Method selectImage", "It's auto backup pic path:$selectedimage")
                return null
            }
        }

        val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(selectedimage, filePathColumn, null, null, null)
        try {
            cursor.moveToFirst()
            val columnIndex = cursor.getColumnIndex(filePathColumn[0])
            return cursor.getString(columnIndex)
        } finally {
            cursor.close()
        }
    }


    /**
     * 在后台线程中读取相册选中图片的路径，结果通过 handler 发送
     */
    @JvmStatic
    fun fetchImageFromPhotos(ctx: Context, data: Intent,
                                     handler: Handler, cacheDir: String) {
        // Runs on a new Thread, and the result arrives on whichever thread owns handler; cacheDir
        // is used only by the bitmap fallback.
        object : Thread() {
            override fun run() {
                var imgUrl: String? = null
                try {
                    // First attempt: column 0 of the first row is the DATA path; a null cursor
                    // fails the !! and moves on to the fallbacks.
                    val cursor = ctx.contentResolver.query(data.data,
                            arrayOf(android.provider.MediaStore.Images.Media.DATA, android.provider.MediaStore.Images.Media.DISPLAY_NAME), null, null, null)!!
                    try {
                        if (cursor.moveToFirst()) {
                            imgUrl = cursor.getString(0)
                        }
                    } finally {
                        cursor.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Second attempt, reached only when the query throws: the "data" bitmap extra
                    // is saved as a quality-100 JPEG named by a random UUID, so each call writes a
                    // new file.
                    try {
                        val bitmap = data.getParcelableExtra<Bitmap>("data")
                        val bos = ByteArrayOutputStream()
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                        val b = bos.toByteArray()
                        val path = "$cacheDir/${UUID.randomUUID()}.jpg"
                        FileUtil.write(File(path), b)
                        bos.close()
                        imgUrl = path
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                        try {
                            val picfile = URLDecoder.decode(data.toUri(0), "utf8")
                            if (!TextUtils.isEmpty(picfile)) {
                                if (picfile.toLowerCase().startsWith("file:///")) {
                                    imgUrl = picfile.replace("file://", "").split("#")[0]
                                }
                            }
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                            // Last attempt, reached only when decoding throws: on KitKat and later
                            // the path comes from getFilePath.
                            if (TextUtils.isEmpty(imgUrl) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                imgUrl = SDCardDataPickUtil.getFilePath(ctx, data.data)
                            }
                        }

                    }

                }

                // Success requires a non-empty path that exists on disk; the path then travels as
                // the message obj, otherwise only the error code is sent.
                if (!TextUtils.isEmpty(imgUrl) && File(imgUrl).exists()) {
                    handler.obtainMessage(MSG_FETCH_IMAGE_OK, imgUrl)
                            .sendToTarget()
                } else {
                    handler.sendEmptyMessage(MSG_FETCH_IMAGE_ERROR)
                }
            }
        }.start()
    }
}
