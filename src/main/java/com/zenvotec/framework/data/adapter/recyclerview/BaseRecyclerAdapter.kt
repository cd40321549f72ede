/*
 * A generic RecyclerView adapter that keeps a mutable list of items, inflates one item layout for
 * every row and leaves the binding to subclasses through bindValues. The layout id is fixed once
 * in init, either from the constructor or, when -1 is passed, from the ItemView annotation on the
 * concrete class. The add, remove, update and clear methods change the list under the instance
 * lock and notify RecyclerView only when isRefresh is true, so callers that batch changes must
 * refresh afterwards. GenericViewHolder offers text setters, and OnItemClickListener receives
 * clicks wired during binding.
 */
package com.zenvotec.framework.data.adapter.recyclerview

import android.content.Context
import android.support.annotation.IdRes
import android.support.annotation.LayoutRes
import android.support.annotation.StringRes
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenvotec.framework.annotation.ItemView

abstract class BaseRecyclerAdapter<E> @JvmOverloads constructor(context: Context, @LayoutRes itemId: Int = -1, dataSource: MutableList<E>? = null)
    : RecyclerView.Adapter<BaseRecyclerAdapter.GenericViewHolder>() {

    var onItemClickListener: OnItemClickListener<E>? = null

    protected var itemId: Int

    protected var context: Context

    protected var inflater: LayoutInflater

    protected var dataSource: MutableList<E>? = null


    constructor(context: Context, dataSource: MutableList<E>) : this(context, -1, dataSource)

    init {

        this.context = context

        this.inflater = LayoutInflater.from(this.context)

        // -1 means the layout comes from the @ItemView annotation on the subclass
        if (itemId == -1) {
            val annotation = javaClass.getAnnotation(ItemView::class.java)
            // Falls back to 0 when the concrete class has no ItemView annotation, and that value
            // is what onCreateViewHolder then inflates.
            this.itemId = annotation?.value ?: 0
        } else {
            this.itemId = itemId
        }

        // A null list is replaced by an empty ArrayList, so dataSource is non-null after
        // construction, which the `!!` in onBindViewHolder relies on.
        this.dataSource = dataSource ?: ArrayList()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder {
        val view = inflater.inflate(itemId, parent, false)
        return GenericViewHolder(view)
    }


    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        // Throws for a position outside the list, so the list must not shrink without a matching
        // notify call before the next bind.
        val item = dataSource!![position]

        if (onItemClickListener != null) {
            // The click handler is attached only if a listener is set at bind time. It passes
            // holder.adapterPosition read at click time, while dataPosition and item are captured
            // when the row is bound.
            holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(holder, holder.adapterPosition, position, item) }
        }

        bindValues(holder, holder.adapterPosition, position, item)
    }


    override fun getItemCount(): Int {
        return dataSource?.size ?: 0
    }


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
        dataSource?.removeAt(position)
        // Only this overload and update notify a single position; the other mutators request a
        // full data-set refresh.
        if (isRefresh) notifyItemRemoved(position)
    }


    @JvmOverloads
    @Synchronized
    fun remove(items: List<E>, isRefresh: Boolean = false) {
        // removeAll drops every element equal to any in items, including duplicates, whereas
        // remove(item) drops only the first match.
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


    fun getItem(position: Int): E? {
        // Returns null only when dataSource is null; an out-of-range position throws instead.
        return dataSource?.get(position)
    }


    abstract fun bindValues(holder: GenericViewHolder, viewPosition: Int, dataPosition: Int, item: E)


    class GenericViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        fun setText(@IdRes id: Int, text: String) {
            val textView = itemView.findViewById<TextView>(id)
            if (textView != null) {
                // An id that is not in the item layout is skipped without error.
                textView.text = text
            }
        }


        fun setText(@IdRes id: Int, @StringRes textId: Int, vararg params: Any) {
            val textView = itemView.findViewById<TextView>(id)
            if (textView != null) {
                // Formats the string resource with params, for example a format of "%1$d items"
                // with 3 gives "3 items".
                textView.text = itemView.context.getString(textId, *params)
            }
        }


    }


    interface OnItemClickListener<E> {


        /**
         * viewPosition is the holder's adapter position when clicked, and dataPosition is the list
         * index it was bound with.
         */
        fun onItemClick(holder: GenericViewHolder, viewPosition: Int, dataPosition: Int, item: E)


    }


}
