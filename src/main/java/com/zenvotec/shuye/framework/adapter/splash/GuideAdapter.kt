/*
 * Builds the guide pager's pages: buildItemViews inflates pageitem_image once for each dataSource
 * item and runs the lambda, which passes that item to ImageLoader for imgPicture, with a default
 * drawable and a failure drawable.
 */
package com.zenvotec.shuye.framework.adapter.splash

import android.content.Context
import android.widget.ImageView

import com.zenvotec.framework.data.adapter.viewpager.BasePageAdpater
import com.zenvotec.framework.plugins.glide.ImageLoader
import com.zenvotec.shuye.R

class GuideAdapter(private val context: Context, dataSource: List<Any>) : BasePageAdpater(
        BasePageAdpater.buildItemViews(
                context,
                GuideAdapter::class.java,
                dataSource,
                R.layout.pageitem_image, { itemView, itemData ->

        ImageLoader.display(
                itemView.findViewById<ImageView>(R.id.imgPicture),
                context,
                itemData,
                R.drawable.ic_image_load_default_rectangle,
                R.drawable.ic_image_load_fail_rectangle)
    }))
