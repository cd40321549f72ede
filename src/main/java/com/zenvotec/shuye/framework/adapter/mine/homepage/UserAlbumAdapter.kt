/*
 * Shows a user's album as a grid of square thumbnails. The thumbnails are sized from the screen
 * width and the column count. Each cell loads a URL rewritten to that pixel size. A tap opens a
 * preview of every album URL, starting at the tapped position.
 */
package com.zenvotec.shuye.framework.adapter.mine.homepage

import android.app.Activity
import android.content.Context
import com.zenvotec.framework.annotation.ItemView
import com.zenvotec.framework.data.adapter.listview.TemplateListAdapter
import com.zenvotec.framework.util.sys.DeviceUtil
import com.zenvotec.framework.util.sys.view.DensityUtil
import com.zenvotec.framework.util.ui.ViewUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.response.user.homepage.UserAlbumInfoEntity
import com.zenvotec.shuye.databinding.GriditemHomepageUserAlbumBinding
import com.zenvotec.shuye.framework.router.previewImages

/**
 * 描述：用户相册列表对应的数据项模板
 */
@ItemView(R.layout.griditem_homepage_user_album)
class UserAlbumAdapter(context: Context, private val numColumns: Int = 4) :
    TemplateListAdapter<GriditemHomepageUserAlbumBinding, UserAlbumInfoEntity>(context) {

    /**
     * This leaves an 8dp gap between columns. For example, a 1080px screen with 4 columns at
     * density 3 gives dip2px(24) = 72, so the size is (1080 - 72) / 4 = 252.
     */
    private var imgShowSize = (DeviceUtil.screenWidth(context) - DensityUtil.dip2px(context, 8 * (numColumns - 1F))) / numColumns

    /**
     * 为每个列表项绑定数据
     *
     * @param binder   句柄
     * @param position 数据项在数据源中的索引位置
     * @param itemData 数据项
     */
    override fun dataBindingValues(binder: GriditemHomepageUserAlbumBinding, position: Int, itemData: UserAlbumInfoEntity) {
        // Width and height are set on every bind so each cell stays square.
        ViewUtil.setViewLayoutParams<android.view.ViewGroup.LayoutParams>(binder.imgPicture) {
            it.width = imgShowSize
            it.height = imgShowSize
        }
        binder.imgPicture.setOnClickListener {
            val imageList = arrayListOf<String>()
            // The list is built from the whole dataSource so that position indexes the same image;
            // a null Url becomes "" to keep the indices aligned.
            for (item in dataSource) {
                imageList.add(item.Url ?: "")
            }
            (context as Activity).previewImages(imageList, position)
        }
        // Each "/pic/" segment becomes the size segment, for example "/252x252/". A null Url
        // passes null.
        binder.setImgUrl(itemData.Url?.replace("/pic/".toRegex(), "/${imgShowSize}x$imgShowSize/"))
    }
}
