/*
 * Builds each row of a ListView-style mood feed from a list of MoodInfoEntity records, choosing
 * one of three data-bound layouts by the entity's Type. getItemViewType maps Type to a layout
 * constant; getView inflates that layout once per recycled row, keeps its binding in a ViewHolder
 * stored in the view tag, and then binds the entity, a click dispatcher and a whole-row click on
 * every call. Delete and cancel-collection clicks show a confirmation dialog, call HttpMoodApi,
 * and on success remove the entity from the shared list and refresh the list. Edits through add,
 * addAll and clear only redraw the list when isRefreshSync is true.
 */
package com.zenvotec.shuye.framework.adapter.mood

import android.app.Activity
import android.content.Context
import android.databinding.DataBindingUtil
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.lzy.ninegrid.ImageInfo
import com.zenvotec.framework.util.sys.DeviceUtil
import com.zenvotec.framework.util.sys.view.DensityUtil
import com.zenvotec.framework.util.sys.view.ToastUtil
import com.zenvotec.framework.util.ui.ViewUtil
import com.zenvotec.framework.util.ui.dialog.DialogUtil
import com.zenvotec.shuye.R
import com.zenvotec.shuye.data.business.response.mood.MoodInfoEntity
import com.zenvotec.shuye.databinding.ListitemFriendshipArticleBinding
import com.zenvotec.shuye.databinding.ListitemFriendshipImageBinding
import com.zenvotec.shuye.databinding.ListitemFriendshipMoodBinding
import com.zenvotec.shuye.framework.app.token.UserToken
import com.zenvotec.shuye.framework.component.dialog.common.MessageDialog
import com.zenvotec.shuye.framework.http.api.HttpMoodApi
import com.zenvotec.shuye.framework.router.gotoFriendHomePage
import com.zenvotec.shuye.framework.router.gotoFriendshipDetailPage
import com.zenvotec.shuye.framework.router.previewImages
import com.zenvotec.shuye.framework.utils.system.extension.replaceHtmlTags
import com.zenvotec.shuye.framework.utils.system.extension.toRelativeTime

/**
 * Stores the caller's list reference itself, so changes the caller makes to that list show up in
 * this adapter once notifyDataSetChanged runs.
 */
class GlobalMoodAdapter
    @JvmOverloads
    constructor(context: Context?, dataSource: MutableList<MoodInfoEntity>?=ArrayList(),
                isSupportDelete: Boolean = false, isShowCancelCollection: Boolean = false) : BaseAdapter() {
    val context: Context? = context
    val dataSource: MutableList<MoodInfoEntity>?=dataSource
    // Assigned in the init block, which runs after context is set because property initializers
    // and init blocks run in declaration order.
    protected var inflator: LayoutInflater

    val isSupportDelete: Boolean = isSupportDelete
    val isShowCancelCollection: Boolean = isShowCancelCollection

    // Synchronized on the adapter instance. With the default isRefreshSync of false, the caller
    // must call notifyDataSetChanged before the new item is drawn.
    @JvmOverloads
    @Synchronized
    fun add(item: MoodInfoEntity, isRefreshSync: Boolean = false) {
        this.dataSource?.add(item)

        if (isRefreshSync)
            this.notifyDataSetChanged()
    }

    // Same rule as add: nothing is redrawn unless isRefreshSync is true or the caller refreshes
    // later.
    @JvmOverloads
    @Synchronized
    fun addAll(items: List<MoodInfoEntity>, isRefreshSync: Boolean = false) {
        this.dataSource?.addAll(items)

        if (isRefreshSync)
            this.notifyDataSetChanged()
    }

    // A null dataSource makes this a no-op.
    @JvmOverloads
    @Synchronized
    fun clear(isRefreshSync: Boolean = false) {
        this.dataSource?.clear()

        if (isRefreshSync)
            this.notifyDataSetChanged()
    }

    // Called for every visible row. Inflation happens only for new rows, but binding and click
    // wiring are redone on every call, because a recycled view may have shown a different entity.
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        // The !! throws if dataSource is null. getCount returns 0 in that case, so the list should
        // not ask for any rows.
        val entity = this.dataSource?.get(position)!!

        val type = this.getItemViewType(position)

        //数据holder
        val holder: ViewHolder
        //实体view
        var entityView: View? = null

        //是否重用
        if (convertView == null) {
            // Only the binder that matches this row's type is filled in. The other two fields stay
            // null, which is why the later binding steps use ?. calls.
            holder = ViewHolder()

            //初始化
            when (type) {
                TYPE_ITEM_MOOD -> {
                    //获取对应item的数据绑定类
                    holder.moodBinder = DataBindingUtil.inflate<ListitemFriendshipMoodBinding>(this.inflator,
                            R.layout.listitem_friendship_mood, null, false)
                    //获取根视图
                    entityView = holder.moodBinder?.root
                }

                TYPE_ITEM_IMAGE -> {
                    //获取对应item的数据绑定类
                    holder.imgBinder = DataBindingUtil.inflate<ListitemFriendshipImageBinding>(this.inflator,
                            R.layout.listitem_friendship_image, null, false)
                    //获取根视图
                    entityView = holder.imgBinder?.root
                }

                TYPE_ITEM_ARTICLE -> {
                    //获取对应item的数据绑定类
                    holder.articleBinder = DataBindingUtil.inflate<ListitemFriendshipArticleBinding>(this.inflator,
                            R.layout.listitem_friendship_article, null, false)
                    //获取根视图
                    entityView = holder.articleBinder?.root
                }
            }

            if (entityView != null)//将数据holder存放到控件的tag中
                entityView.tag = holder
        } else {
            //取出holder
            entityView = convertView

            // Safe to reuse because the list only passes back a convertView created for the same
            // view type, and getViewTypeCount reports all three types.
            holder = entityView.tag as ViewHolder
        }

        //删除事件
        val funDelete = {
            val messageDialog = MessageDialog(this.context!!, "确定要删除吗？", "取消", "是的")

            messageDialog.onDialogClickEvent = { _, id ->
                if (id == R.id.btnOk) {
                    // The profile may be null, in which case a null user Id is passed to the
                    // delete call.
                    val user = UserToken.profile

                    // The callback captures this row's entity, so a success removes that exact
                    // record by equality even if the row has since been recycled.
                    HttpMoodApi.deleteMood(this.context, user?.Id, entity.ID) { success: Boolean, _: Any?, msg: String? ->
                        if (success) {
                            // Removes the entity this row was bound to.
                            this.dataSource!!.remove(entity)

                            // Removing the entity shifts later positions, so the list must be
                            // redrawn to stay in step with dataSource.
                            this.notifyDataSetChanged()

                            ToastUtil.showShortToast(this.context, "删除成功")
                        } else {
                            ToastUtil.showShortToast(this.context, msg)
                        }
                    }
                }

                DialogUtil.hide(messageDialog)
            }

            DialogUtil.show(messageDialog)
        }

        //取消收藏事件
        val funCancelFavorite = {
            val messageDialog = MessageDialog(this.context!!, "确定要取消收藏吗？", "返回", "是的")

            messageDialog.onDialogClickEvent = { _, id ->
                if (id == R.id.btnOk) {
                    val user = UserToken.profile

                    // Same confirm, request and remove flow as the delete action, using the
                    // collection-cancel endpoint.
                    HttpMoodApi.cancelCollectOrSupport(this.context, user?.Id, entity.ID, 1) { success: Boolean, _: Any?, msg: String? ->
                        if (success) {
                            this.dataSource!!.remove(entity)

                            this.notifyDataSetChanged()

                            ToastUtil.showShortToast(this.context, "取消收藏成功")
                        } else {
                            ToastUtil.showShortToast(this.context, msg)
                        }
                    }
                }

                DialogUtil.hide(messageDialog)
            }

            DialogUtil.show(messageDialog)
        }

        // The converted relative time is written back onto the entity itself, and the bound layout
        // reads it from there.
        entity.CreationTime = entity.CreationTime?.toRelativeTime()

        //动态数据转换、赋值
        when (type) {
            TYPE_ITEM_MOOD -> {
                // Uses reflection to set the grid's private singleImageSize field. If the field is
                // missing or the set fails, the exception is only printed and the grid keeps its
                // own default.
                try {
                    val clazz = holder.moodBinder?.gvPicture?.javaClass
                    val field = clazz?.getDeclaredField("singleImageSize")
                    field?.isAccessible = true
                    // Size is screen width minus 24dp, divided by 3. For example, a 1080px screen
                    // at density 3 gives (1080 - 72) / 3 = 336px.
                    field?.set(holder.moodBinder?.gvPicture, (DeviceUtil.screenWidth(this.context) - DensityUtil.dip2px(this.context, (8 + 8 + 8).toFloat())) / 3)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                var imageUrls: List<String>? = null
                // A null, empty or blank Img leaves imageUrls null, so the grid is hidden.
                if (!TextUtils.isEmpty(entity.Img?.trim())) {
                    // Splits on a comma or a pipe, so "a.jpg|b.jpg,c.jpg" yields three URLs.
                    imageUrls = entity.Img?.split("[,\\|]".toRegex())
                }

                holder.moodBinder?.gvPicture?.let { gvPicture ->
                    if (imageUrls != null && imageUrls.isNotEmpty()) {
                        //传递显示数据
                        holder.moodBinder?.gvPicture?.adapter = MoodPictureAdapter(this.context!!,
                                imageUrls.map { url ->
                                    ImageInfo().let {
                                        // The same URL is used for both the full image and the
                                        // thumbnail.
                                        it.bigImageUrl=url

                                        it.thumbnailUrl=url

                                        it
                                    }
                                } as MutableList<ImageInfo>)
                        gvPicture.visibility = View.VISIBLE
                    } else {
                        gvPicture.visibility = View.GONE
                    }
                }

                // One listener handles all clickable children and dispatches on the clicked view's
                // id. Ids it does not list are ignored.
                holder.moodBinder?.setOnClickEvent(View.OnClickListener { view ->
                    when (view?.id) {
                        R.id.imgDelete -> funDelete()

                        R.id.imgCancelCollection -> funCancelFavorite()

                        R.id.imgAvator->this.context?.gotoFriendHomePage(entity.UserId)
                    }
                })

                holder.moodBinder?.setMoodInfo(entity)
                holder.moodBinder?.setIsSupportDelete(this.isSupportDelete)
                holder.moodBinder?.setIsShowCancelCollection(this.isShowCancelCollection)
            }

            TYPE_ITEM_IMAGE -> {
                // The !! throws if the image layout has no imgPicture view.
                val parent = holder.imgBinder?.imgPicture!!

                ViewUtil.setViewLayoutParams<ViewGroup.LayoutParams>(parent) {
                    // Makes the picture a square one third of the usable width, using the same
                    // formula as the mood grid, so both layouts line up.
                    it.width = (DeviceUtil.screenWidth(context) - DensityUtil.dip2px(context, (8 + 8 + 8).toFloat())) / 3

                    it.height = it.width
                }

                holder.imgBinder?.setOnClickEvent(View.OnClickListener { view ->
                    when (view?.id) {
                        R.id.imgDelete -> funDelete()

                        R.id.imgCancelCollection -> funCancelFavorite()

                        R.id.imgAvator->this.context?.gotoFriendHomePage(entity.UserId)

                        // Requires the context to be an Activity, otherwise the cast throws. A
                        // null Img is passed as an empty string.
                        R.id.imgPicture->(this.context as Activity).previewImages(arrayListOf(entity.Img?:""))
                    }
                })

                holder.imgBinder?.setMoodInfo(entity)
                holder.imgBinder?.setIsSupportDelete(this.isSupportDelete)
                holder.imgBinder?.setIsShowCancelCollection(this.isShowCancelCollection)
            }

            TYPE_ITEM_ARTICLE -> {
                // Strips the HTML from the content and collects the images it referenced, then
                // stores the plain result back into entity.Content.
                val htmlInfo = entity.Content?.replaceHtmlTags()

                val hasArticleImage = htmlInfo?.images?.isNotEmpty() == true
                entity.Content = htmlInfo?.html
                // Picks the cover image: Img if it is non-empty, else the first image found in the
                // content, else an empty string.
                val articleImage = if (TextUtils.isEmpty(entity.Img)) {
                    if (hasArticleImage) htmlInfo!!.images?.get(0) else ""
                } else entity.Img

                // Written back so the binding and the preview click both see the chosen cover.
                entity.Img = articleImage

                holder.articleBinder?.setMoodInfo(entity)
                holder.articleBinder?.setIsSupportDelete(this.isSupportDelete)
                holder.articleBinder?.setIsShowCancelCollection(this.isShowCancelCollection)

                holder.articleBinder?.setOnClickEvent(View.OnClickListener { view ->
                    when (view?.id) {
                        R.id.imgDelete -> funDelete()

                        R.id.imgCancelCollection -> funCancelFavorite()

                        R.id.imgPicture->(this.context as Activity).previewImages(arrayListOf(entity.Img?:""))
                    }
                })
            }
        }

        // A tap anywhere on the row that no child listener handles opens the detail page for this
        // entity's ID.
        entityView?.setOnClickListener {
            this.context.gotoFriendshipDetailPage(entity.ID)
        }

        return entityView
    }

    init {
        this.inflator = LayoutInflater.from(this.context)
    }

    // Returns null when dataSource is null. Otherwise an out-of-range position throws from the
    // list.
    override fun getItem(position: Int): Any? {
        return this.dataSource?.get(position)
    }

    // The id is just the position, so ids are not stable across removals.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return if (this.dataSource == null) 0 else this.dataSource!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // Type 2 maps to mood (1), Type 3 to image (2), and any other value to article (0). A null
        // Type throws through the !!.
        return when (this.dataSource!![position].Type!!) {
            2 -> TYPE_ITEM_MOOD//正常朋友圈消息

            3 -> TYPE_ITEM_IMAGE//图片类型的消息（类似于微信）

            else -> TYPE_ITEM_ARTICLE//博客
        }
    }

    // Must match the three constants, whose values 0 to 2 fill the range the list expects.
    override fun getViewTypeCount(): Int {
        return 3
    }

    // Kept in the row's tag so that a recycled view reuses its binding without another inflate.
    class ViewHolder {
        var articleBinder: ListitemFriendshipArticleBinding? = null

        var moodBinder: ListitemFriendshipMoodBinding? = null

        var imgBinder: ListitemFriendshipImageBinding? = null
    }

    // Values start at 0 and are contiguous, because view types must lie between 0 and
    // getViewTypeCount() - 1.
    companion object {
        const val TYPE_ITEM_MOOD = 1

        const val TYPE_ITEM_IMAGE = 2

        const val TYPE_ITEM_ARTICLE = 0
    }
}
