package com.zenvotec.framework.data.adapter.viewpager

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenvotec.framework.annotation.ItemView

/**
 * Adapter over prebuilt pages; each page View is itself the key object that instantiateItem
 * returns to the pager.
 */
open class BasePageAdpater(
    dataSource: MutableList<View>
) : PagerAdapter() {
    private var dataSource: MutableList<View>? = dataSource

    override fun getCount(): Int = dataSource?.size ?: 0

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself, so a page matches only its own view.
        return view == `object`
    }


    override fun instantiateItem(container: ViewGroup?, position: Int): Any {
        container?.addView(dataSource?.get(position))
        return dataSource!![position]
    }

    override fun destroyItem(container: ViewGroup?, position: Int, `object`: Any?) {
        // The page is looked up by position, not by the passed object, so the list order must stay
        // the same while pages are attached.
        container?.removeView(dataSource?.get(position))
    }

    companion object {
        /**
         * @params: [context, clazz, dataSource, itemVariant, funItemViewEvent]
         * @describe: use this create the item view collection for your dataSource(reduced Repetitive Handling)
         * -------if your define the item view using the layout and add @ItemView annotation
         * Note: keys make sure the item view layout @ItemView with add in
         * @result: <BV("item viewDataBinding"),E(dataSource E)>
         */
        @JvmStatic
        @JvmOverloads
        fun <B : ViewDataBinding, P : PagerAdapter, E> buildItemViews(
            context: Context,
            clazz: Class<P>,
            dataSource: MutableList<E>?,
            itemVariant: Int,
            funItemViewEvent: ((view: View, data: E) -> Unit)? = null
        ): MutableList<View> {
            val listItemViews = mutableListOf<View>()
            val inflater = LayoutInflater.from(context)
            // The layout comes from the @ItemView annotation on clazz; without it, or with a null
            // dataSource, an empty list is returned.
            val itemViewAnnotation = clazz.getAnnotation(ItemView::class.java)
            val layoutItemViewId: Int? = itemViewAnnotation?.value
            if (layoutItemViewId != null && dataSource != null) {
                dataSource.forEach {
                    // inflate a item view
                    val irvBinding = DataBindingUtil.inflate<B>(inflater, layoutItemViewId, null, false)
                    // set a E to item view and rebind
                    irvBinding.setVariable(itemVariant, it)
                    // Binds right away so each page already shows its element when the pager first
                    // attaches it.
                    irvBinding.executePendingBindings()
                    // add item click listener
                    irvBinding.root.setOnClickListener { _ ->
                        funItemViewEvent?.invoke(irvBinding.root, it)
                    }
                    // One page per element, in dataSource order; a click passes that page's root
                    // and its element.
                    listItemViews.add(irvBinding.root)
                }
            }
            return listItemViews
        }
    }
}
