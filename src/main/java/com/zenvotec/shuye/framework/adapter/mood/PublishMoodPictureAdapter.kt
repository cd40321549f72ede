/*
 * Backs the picture grid for publishing a mood. The data list mixes picture file paths with one
 * Int entry, the ic_publish_mood_add_picture drawable id, which acts as the add button. Each bind
 * sizes the cell as a square, wires the delete and tap handlers, and loads either the drawable or
 * the file.
 */
package com.zenvotec.shuye.framework.adapter.mood

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.zenvotec.framework.annotation.ItemView
import com.zenvotec.framework.data.adapter.listview.TemplateListAdapter
import com.zenvotec.framework.plugins.glide.ImageLoader
import com.zenvotec.framework.util.sys.DeviceUtil
import com.zenvotec.framework.util.sys.view.DensityUtil
import com.zenvotec.framework.util.ui.ViewUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.databinding.GriditemPublishMoodImageBinding
import com.zenvotec.shuye.framework.router.previewImages
import com.zenvotec.shuye.framework.router.showPicturePickerDialog

import java.io.File

/**
 * 发布心情图片处理器。
 * @property numColumns Int 9宫格排列格式
 */
@ItemView(R.layout.griditem_publish_mood_image)
class PublishMoodPictureAdapter(context: Context, private val numColumns: Int = 4) :
    TemplateListAdapter<GriditemPublishMoodImageBinding, Any>(context) {

    /**
     * This is the square cell side in pixels: the screen width, minus numColumns + 1 gaps of 8dp,
     * divided over the columns. On a 1080 px screen where 40dp is 120 px, four columns give (1080
     * - 120) / 4 = 240.
     */
    private var imgShowSize: Int =
        (DeviceUtil.screenWidth(context) - DensityUtil.dip2px(context, ((numColumns + 1) * 8F))) / numColumns

    override fun dataBindingValues(binder: GriditemPublishMoodImageBinding, position: Int, itemData: Any) {
        val isAddPictureHolder: Boolean = Companion.isAddPictureHolder(itemData)
        binder.imgPicture.apply {
            ViewUtil.setViewLayoutParams(this) { layoutParams: FrameLayout.LayoutParams ->
                layoutParams.width = imgShowSize
                layoutParams.height = imgShowSize
            }
        }
        binder.imgDelete.setOnClickListener {
            dataSource.removeAt(position)
            // 删除之后处理
            dataSource.lastIndex.let { curIndex ->
                if (curIndex != -1) {
                    // For example, nine pictures with no add button lose one and leave eight, so
                    // the add button is appended as the ninth entry.
                    when (dataSource.size) {
                        in 1..8 -> {
                            if (!Companion.isAddPictureHolder(dataSource[curIndex])) {
                                // 如果最后一个位置不是添加按钮
                                dataSource.add(R.drawable.ic_publish_mood_add_picture)
                            }
                        }
                    }
                    // 删除到一个都没了。。。
                    if (curIndex == 0 && Companion.isAddPictureHolder(dataSource[curIndex])) {
                        dataSource.clear()
                    }
                }
            }
            notifyDataSetChanged()
        }
        // The preview indexes the list without the add button by the grid position. This lines up
        // because the delete handler only ever appends the add button after the pictures.
        binder.imgPicture.setOnClickListener {
            // The picker is offered 9 minus the current picture count, so 3 pictures leave room
            // for 6 more.
            if (isAddPictureHolder) {
                // 选择图片
                context.showPicturePickerDialog(9 - getRealCount(), false)
            } else {
                // 显示大图
                (context as Activity).previewImages(
                    dataSource.filterNot { Companion.isAddPictureHolder(it) }.map { it.toString() },
                    position
                )
            }
        }
        binder.imgDelete.visibility = if (isAddPictureHolder) View.GONE else View.VISIBLE
        // Entries other than the add button become a File through toString, so they must be local
        // file paths.
        ImageLoader.display(
            binder.imgPicture, context, if (isAddPictureHolder) itemData else File(itemData.toString())
        )
    }


    companion object {

        /**
         * Only an Int equal to the drawable id counts as the add button; paths and every other
         * type return false.
         */
        @JvmStatic
        fun isAddPictureHolder(itemData: Any) = itemData is Int && itemData == R.drawable.ic_publish_mood_add_picture
    }

    /**
     * The pictures only, without the add button. For example, 3 pictures plus the button gives 3.
     */
    fun getRealCount(): Int {
        return dataSource.count { !Companion.isAddPictureHolder(it) }
    }
}
