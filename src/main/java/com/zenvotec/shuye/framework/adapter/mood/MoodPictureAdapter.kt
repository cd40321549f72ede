/*
 * Extends the nine-grid image adapter so that tapping a thumbnail runs the base handling, then
 * opens a preview of every image's bigImageUrl starting at the tapped index.
 */
package com.zenvotec.shuye.framework.adapter.mood

import android.app.Activity
import android.content.Context

import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.NineGridView
import com.lzy.ninegrid.NineGridViewAdapter
import com.zenvotec.shuye.framework.router.previewImages

class MoodPictureAdapter(context: Context, dataSource: List<ImageInfo>) : NineGridViewAdapter(context, dataSource) {

    override fun onImageItemClick(context: Context?, nineGridView: NineGridView?, index: Int, imageInfo: List<ImageInfo>?) {
        super.onImageItemClick(context, nineGridView, index, imageInfo)
        val imageUrls = ArrayList<String>()
        // The context passed in must be an Activity, or the cast that follows throws
        // ClassCastException.
        imageInfo?.forEach { imageUrls.add(it.bigImageUrl) }
        (context as Activity).previewImages(imageUrls, index)
    }
}
