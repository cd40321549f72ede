/*
 * Shows a list of E items in a ListView by turning each row into a data-binding object and letting
 * a subclass fill it through dataBindingValues. The row layout comes from the constructor or, if
 * none is given, from an ItemView annotation on the subclass. The add, remove, update and clear
 * methods change dataSource while synchronized on the adapter. They redraw the list only when
 * isRefresh is true, so several edits can be followed by one notifyDataSetChanged.
 */
package com.zenvotec.framework.data.adapter.listview

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.annotation.LayoutRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.zenvotec.framework.annotation.ItemView

/**
 * 用来处理ListView列表模板，包含数据的添加、删除、更新、查询等方法
 *
 * 通过实现dataBindingValues方法对DataBinder进行赋值处理。E为集合数据类型
 *
 * @type Adapter
 */
abstract class TemplateListAdapter<B : ViewDataBinding, E : Any>
@JvmOverloads constructor(context: Context, @LayoutRes layoutId: Int = -1, dataSource: MutableList<E>? = arrayListOf()) : BaseAdapter() {
    /**
     * Stays -1 when no layout is passed and the class has no ItemView annotation.
     */
    protected var layoutId: Int = -1
    @JvmField var context: Context
    protected var layoutInflator: LayoutInflater
    @JvmField var dataSource: MutableList<E>
    /**
     * Holds the binding of the row handled by the latest getView call, and is overwritten on each
     * call.
     */
    protected var binder: B? = null

    init {
        // 未指定布局时从类上的ItemView注解读取布局
        if (layoutId == -1) {
            val annotation = javaClass.getAnnotation(ItemView::class.java)
            if (annotation != null) {
                this.layoutId = annotation.value
            }
        } else {
            this.layoutId = layoutId
        }
        this.context = context
        this.layoutInflator = LayoutInflater.from(this.context)
        // A non-null list is stored by reference, so the caller's list and the adapter share the
        // same items.
        this.dataSource = dataSource ?: arrayListOf()
    }

    /**
     * 添加指定数据
     */

    @JvmOverloads
    @Synchronized fun add(e: E, isRefresh: Boolean = false) {
        dataSource.add(e)
        if (isRefresh) notifyDataSetChanged()
    }

    @JvmOverloads
    @Synchronized fun add(vararg es: E, isRefresh: Boolean = false){
        // The vararg items are appended in their given order, after the existing items.
        dataSource.addAll(es.toMutableList())
        if (isRefresh) notifyDataSetChanged()
    }


    @JvmOverloads
    @Synchronized fun add(e: E, index: Int, isRefresh: Boolean = false) {
        dataSource.add(index, e)
        if (isRefresh) notifyDataSetChanged()
    }


    @JvmOverloads
    @Synchronized fun add(elements: List<E>, isRefresh: Boolean = false) {
        dataSource.addAll(elements)
        if (isRefresh) notifyDataSetChanged()
    }

    /**
     * 删除指定数据
     */

    @JvmOverloads
    @Synchronized fun remove(e: E, isRefresh: Boolean = false) {
        // Removes only the first element equal to e, and does nothing if none matches.
        dataSource.remove(e)
        if (isRefresh) notifyDataSetChanged()
    }

    @JvmOverloads
    @Synchronized fun remove(index: Int, isRefresh: Boolean = false) {
        // Does the same as removeAt.
        dataSource.removeAt(index)
        if (isRefresh) notifyDataSetChanged()
    }

    @JvmOverloads
    @Synchronized fun remove(elements: List<E>, isRefresh: Boolean = false) {
        dataSource.removeAll(elements)
        if (isRefresh) notifyDataSetChanged()
    }

    @JvmOverloads
    @Synchronized fun removeAt(index: Int, isRefresh: Boolean = false) {
        dataSource.removeAt(index)
        if (isRefresh) notifyDataSetChanged()
    }
    /**
     * 更新指定数据
     */

    @JvmOverloads
    @Synchronized fun update(index: Int, e: E, isRefresh: Boolean = false) {
        dataSource.set(index, e)
        if (isRefresh) notifyDataSetChanged()
    }


    /**
     * 清空数据源
     */
    @JvmOverloads
    @Synchronized fun clear(isRefresh: Boolean = false) {
        dataSource.clear()
        if (isRefresh) notifyDataSetChanged()
    }


    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(position: Int): Any? {
        return dataSource[position]
    }

    /**
     * The id is just the position, so an item's id changes when items before it are added or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        if (convertView == null) {
            // Inflates without a parent and keeps the binding in the root's tag, so a recycled row
            // can get it back.
            binder = DataBindingUtil.inflate(layoutInflator, layoutId, null, false)
            binder?.root?.tag = binder
        } else {
            // A recycled row reuses the binding stored in its tag instead of inflating again.
            binder = convertView.tag as? B
        }

        dataBindingValues(binder!!, position, dataSource[position])
        // Applies the new values right away, so a recycled row does not briefly show its old item.
        binder?.executePendingBindings()
        return binder?.root
    }

    /**
     * 数据绑定实现方法，在这里实现数据绑定（需实现该方法）
     *
     * @param binder
     * @param position
     * @param itemData
     */
    abstract fun dataBindingValues(binder: B, position: Int, itemData: E)
}
