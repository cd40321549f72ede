/*
 * Adapts a mutable list to a RecyclerView. Each row is inflated from one layout resource through
 * data binding, and the row's binding and item are handed to the subclass's bindValues. The layout
 * id comes from the constructor, or from an @ItemView annotation on the concrete class when the
 * constructor value is left at -1. onCreateViewHolder inflates the row, and onBindViewHolder
 * attaches the optional click listener and then calls bindValues. The add, remove, update and
 * clear methods edit the shared dataSource and notify the RecyclerView only when isRefresh is
 * true.
 */
package com.zenvotec.framework.data.adapter.recyclerview

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvotec.framework.annotation.ItemView
import kotlin.jvm.JvmOverloads

/**
 * RecyclerView adapter whose item views are bound through data binding
 */
abstract class TemplateRecyclerAdapter<B : ViewDataBinding, E> @JvmOverloads constructor(
        protected var context: Context,
        @LayoutRes itemId: Int = -1,
        dataSource: MutableList<E>? = null
) : RecyclerView.Adapter<TemplateRecyclerAdapter.TemplateViewHolder<B>>() {

    protected var onItemClickListener: OnItemClickListener<B, E>? = null
    protected var itemId: Int = 0
    protected var inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * A null list passed in is replaced by an empty ArrayList. The var can still be set to null
     * later, and the ?. calls below then do nothing.
     */
    protected var dataSource: MutableList<E>? = dataSource ?: ArrayList()

    interface OnItemClickListener<B : ViewDataBinding, E> {
        fun onItemClick(holder: TemplateViewHolder<B>, position: Int, item: E)
    }

    class TemplateViewHolder<B : ViewDataBinding>(binder: B, itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binder: B? = binder
    }

    init {
        // In this block itemId refers to the constructor parameter, not the property. With -1 and
        // no annotation present, the property keeps its initial value of 0.
        if (itemId == -1) {
            // no layout given: take it from the @ItemView annotation, if present
            val template = javaClass.getAnnotation(ItemView::class.java)
            if (template != null) {
                this.itemId = template.value
            }
        } else {
            this.itemId = itemId
        }
    }

    constructor(context: Context, dataSource: MutableList<E>) : this(context, -1, dataSource)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder<B> {
        val binder = DataBindingUtil.inflate(inflater,
                this.itemId,
                parent,
                false) as B
        return TemplateViewHolder(binder, binder.root)
    }

    override fun onBindViewHolder(holder: TemplateViewHolder<B>, position: Int) {
        val item = (dataSource!![position])
        if (null != onItemClickListener) {
            // The item is captured when the row is bound, but the position is read from
            // adapterPosition when the click happens. A listener set after a row was bound only
            // reaches rows bound later.
            holder.itemView.setOnClickListener {
                onItemClickListener!!.onItemClick(holder,
                        holder.adapterPosition,
                        item)
            }

        }
        bindValues(holder, holder.binder!!, position, item)
    }

    override fun getItemCount(): Int {
        return dataSource?.size ?: 0
    }

    abstract fun bindValues(holder: TemplateViewHolder<B>, binder: B, position: Int, item: E)

    @JvmOverloads
    @Synchronized
    fun add(item: E, isRefresh: Boolean = false) {
        dataSource?.add(item)
        if (isRefresh) notifyDataSetChanged()
    }

    @JvmOverloads
    @Synchronized
    fun add(item: E, position: Int, isRefresh: Boolean = false) {
        dataSource?.add(position, item)
        if (isRefresh) notifyDataSetChanged()
    }

    @JvmOverloads
    @Synchronized
    fun add(items: List<E>, isRefresh: Boolean = false) {
        dataSource?.addAll(items)
        if (isRefresh) notifyDataSetChanged()
    }

    @JvmOverloads
    @Synchronized
    fun add(vararg items: E, isRefresh: Boolean = false) {
        dataSource?.addAll(items)
        if (isRefresh) notifyDataSetChanged()
    }

    @JvmOverloads
    @Synchronized
    fun remove(item: E, isRefresh: Boolean = false) {
        dataSource?.remove(item)
        if (isRefresh) notifyDataSetChanged()
    }

    @JvmOverloads
    @Synchronized
    fun remove(position: Int, isRefresh: Boolean = false) {
        // This removal and update use item-level notifications instead of a full refresh. For
        // example, removeAt(2) followed by notifyItemRemoved(2) redraws only that row.
        dataSource?.removeAt(position)
        if (isRefresh) notifyItemRemoved(position)
    }

    @JvmOverloads
    @Synchronized
    fun remove(items: List<E>, isRefresh: Boolean = false) {
        dataSource?.removeAll(items)
        if (isRefresh) notifyDataSetChanged()
    }

    @JvmOverloads
    @Synchronized
    fun update(item: E, position: Int, isRefresh: Boolean = false) {
        dataSource?.set(position, item)
        if (isRefresh) notifyItemChanged(position)
    }

    @JvmOverloads
    @Synchronized
    fun clear(isRefresh: Boolean = false) {
        dataSource?.clear()
        if (isRefresh) notifyDataSetChanged()
    }

    /**
     * Returns null only when dataSource is null. An index outside 0 until size throws.
     */
    fun getItem(position: Int): E? {
        return dataSource?.get(position)
    }
}
