/*
 * Sets up a Banner to show a list of images. Each image loads through the Glide-based loader with
 * placeholder and failure drawables and is center-cropped. The banner's tag records whether images
 * were set before: the first call uses setImages and later calls use update. When auto play is on,
 * playback stops before setup and restarts at the end.
 */
package com.zenvotec.shuye.framework.utils.view

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView

import com.zenvotec.framework.plugins.glide.ImageLoader as GlideImageLoader
import com.zenvotec.shuye.R
import com.youth.banner.Banner
import com.youth.banner.Transformer
import com.youth.banner.loader.ImageLoader

/**
 * Every call goes through banner?, so a null banner makes the whole function do nothing.
 */
fun setBannerAttributes(banner: Banner?, imageUrls: List<Any>?, isAutoPlay: Boolean = true, indicationGravity: Int = 7) {
    if (isAutoPlay) {
        banner?.stopAutoPlay()
        banner?.setBannerStyle(1)
    }
    banner?.setImageLoader(object : ImageLoader() {
        override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
            GlideImageLoader.display(imageView, context, path, R.drawable.ic_image_load_default_rectangle, R.drawable.ic_image_load_fail_rectangle)
            imageView?.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    })
    // On the first call the tag is empty, so the images are set and the tag becomes "True". Any
    // later call finds a non-empty tag, sets it to "False" (still non-empty) and calls update, so
    // every call after the first takes the update branch.
    if (TextUtils.isEmpty(banner?.tag as CharSequence?)) {
        //首次轮播
        banner?.setImages(imageUrls)
        banner?.tag = "True"
    } else {
        //非首次轮播
        banner?.tag = "False"
        banner?.update(imageUrls)
    }
    banner?.setIndicatorGravity(indicationGravity)
    banner?.setBannerAnimation(Transformer.Default)
    banner?.isAutoPlay(isAutoPlay)
    // With isAutoPlay false, start() is never called here.
    if (isAutoPlay) {
        banner?.setDelayTime(5000)
        banner?.start()
    }
}
