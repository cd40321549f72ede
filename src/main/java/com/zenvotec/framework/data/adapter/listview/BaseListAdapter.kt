package com.zenvotec.framework.data.adapter.listview

import android.content.Context
import android.support.annotation.IdRes
import android.support.annotation.LayoutRes
import android.support.annotation.StringRes
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.zenvotec.framework.annotation.ItemView
import com.zenvotec.framework.plugins.glide.ImageLoader

/**
 * [ AdapterView ] 通用适配器
 *
 * 在构造方法中指定 layoutId, 可使用 [ItemView] 注解
 *
 */
abstract class BaseListAdapter<E>
/**
 * Passing -1 as layoutId means the layout is taken from the ItemView annotation on the concrete
 * subclass instead.
 */
@JvmOverloads constructor(context: Context, @LayoutRes layoutId: Int = -1, dataSource: MutableList<E>? = ArrayList()) : BaseAdapter() {

    /**
     * 上下文环境, 可在子类中直接使用,不需要再保存 context
     */
    var context: Context
        protected set

    /**
     * [AdapterView] 数据源
     */
    protected var dataSource: MutableList<E>? = null

    /**
     * 适配器元素布局文件
     */
    protected var layoutId: Int = -1

    init {
        this.context = context
        this.dataSource = dataSource
        if (layoutId == -1) {
            // javaClass is the runtime subclass, so the annotation must sit on the subclass
            // itself; if it is absent, layoutId stays -1.
            val itemView = javaClass.getAnnotation(ItemView::class.java)
            if (itemView != null) {
                this.layoutId = itemView.value
            }
        } else {
            this.layoutId = layoutId
        }
    }

    /**
     * Lets callers pass dataSource without a layoutId, so the layout always comes from ItemView.
     */
    constructor(context: Context, dataSource: MutableList<E>? = ArrayList()) : this(context, -1, dataSource) {}

    /**
     * 向数据源中添加数据
     *
     * synchronized 键字来实现多线程异步添加时的线程同步
     *
     * @param e         需要添加的数据项
     * @param isRefresh 是否刷新界面
     */
    @Synchronized
    @JvmOverloads
    fun add(e: E, isRefresh: Boolean = false) {
        // When dataSource is null, every add, remove, update and clear does nothing and throws
        // nothing.
        this.dataSource?.add(e)
        // With the default false, the view is not redrawn until notifyDataSetChanged is called, so
        // several changes can be batched before one refresh.
        if (isRefresh) {
            notifyDataSetChanged()
        }
    }

    /**
     * 向数据源中添加数据
     *
     * synchronized 键字来实现多线程异步添加时的线程同步
     *
     * @param e         需要添加的数据项
     * @param index     添加的位置下标
     * @param isRefresh 是否刷新界面
     */
    @Synchronized
    @JvmOverloads
    fun add(e: E, index: Int, isRefresh: Boolean = false) {
        // The index may range from 0 to size. Inserting x at index 1 into [a, b] gives [a, x, b].
        this.dataSource?.add(index, e)
        if (isRefresh) {
            notifyDataSetChanged()
        }
    }

    /**
     * 向数据源中添加一组数据
     *
     * synchronized 键字来实现多线程异步添加时的线程同步
     *
     * @param elements  多个添加的数据项
     * @param isRefresh 是否刷新界面
     */
    @Synchronized
    @JvmOverloads
    fun add(elements: List<E>, isRefresh: Boolean = false) {
        this.dataSource?.addAll(elements)
        if (isRefresh) {
            notifyDataSetChanged()
        }
    }

    /**
     * 向数据源中添加一组数据
     *
     * synchronized 键字来实现多线程异步添加时的线程同步
     *
     * @param es        多个添加的数据项
     * @param isRefresh 是否刷新界面
     */
    @Synchronized
    @JvmOverloads
    fun add(vararg es: E, isRefresh: Boolean = false) {
        // Because isRefresh follows the vararg, it has to be passed by name; otherwise a Boolean
        // would be taken as another element.
        this.dataSource?.addAll(es.toMutableList())
        if (isRefresh) {
            notifyDataSetChanged()
        }
    }

    /**
     * 将数据源中的数据删除
     *
     * synchronized 键字来实现多线程异步更新时的线程同步
     *
     * @param e         待删除的对像
     * @param isRefresh 是否刷新界面
     */
    @Synchronized
    @JvmOverloads
    fun remove(e: E, isRefresh: Boolean = false) {
        // Only the first element equal to e is removed.
        this.dataSource?.remove(e)
        if (isRefresh) {
            notifyDataSetChanged()
        }
    }

    /**
     * 将数据源中的数据删除
     *
     * synchronized 键字来实现多线程异步更新时的线程同步
     *
     * @param index     待删除的数据所在位置
     * @param isRefresh 是否刷新界面
     */
    @Synchronized
    @JvmOverloads
    fun remove(index: Int, isRefresh: Boolean = false) {
        this.dataSource?.removeAt(index)
        if (isRefresh) {
            notifyDataSetChanged()
        }
    }

    /**
     * 将数据源中的数据删除
     *
     * synchronized 键字来实现多线程异步更新时的线程同步
     *
     * @param elements  待删除的对像的集合
     * @param isRefresh 是否刷新界面
     */
    @Synchronized
    @JvmOverloads
    fun remove(elements: List<E>, isRefresh: Boolean = false) {
        this.dataSource?.removeAll(elements)
        if (isRefresh) {
            notifyDataSetChanged()
        }
    }

    /**
     * 更新相关数据实体
     *
     * synchronized 键字来实现多线程异步更新时的线程同步
     *
     * @param index     待更新的位置
     * @param e         待更新的数据源
     * @param isRefresh 是否刷新界面
     */
    @Synchronized
    @JvmOverloads
    fun update(index: Int, e: E, isRefresh: Boolean = false) {
        // The index must lie in 0 until size, or set throws IndexOutOfBoundsException.
        this.dataSource?.set(index, e)
        if (isRefresh) {
            notifyDataSetChanged()
        }
    }

    /**
     * 清空集合数据
     *
     * @param isRefresh 是否刷新界面
     */
    @Synchronized
    @JvmOverloads
    fun clear(isRefresh: Boolean = false) {
        this.dataSource?.clear()
        if (isRefresh) {
            notifyDataSetChanged()
        }
    }

    /**
     * A null dataSource reports zero rows, so getView is not asked for any position.
     */
    override fun getCount(): Int = this.dataSource?.size ?: 0

    override fun getItem(position: Int): Any? = this.dataSource?.get(position)

    /**
     * The id is the position, so an item's id changes whenever rows are inserted or removed before
     * it.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val holder = ViewHolder.getInstance(context, position, convertView, parent, layoutId)
        bindValues(holder, position, this.dataSource!![position])
        return holder.convertView
    }

    /**
     * 通过映射关系，将数据源中属性与页面元素对应起来，避免在操作页面元素时进行类型转换
     *
     * @param holder   持有对应元素的 [ViewHolder]
     * @param position 该项的位置
     * @param itemData 该项的数据
     */
    abstract fun bindValues(holder: ViewHolder, position: Int, itemData: E)

    /**
     * 在 Adapter 中使用的 ViewHolder
     *
     */
    class ViewHolder(var context: Context, position: Int, convertView: View?, parent: ViewGroup?, @LayoutRes layoutId: Int) {

        var convertView: View? = convertView
            private set

        init {
            if (null == this.convertView) {
                this.convertView = View.inflate(context, layoutId, null)
            }
            // Storing the holder in the view's tag is what lets getInstance recover it when the
            // AdapterView hands the view back for reuse.
            this.convertView?.tag = this
        }

        companion object {

            /**
             * 获取 ViewHolder 实例
             *
             * @param context    上下文
             * @param position   位置
             * @param convertView  ItemView
             * @param parent     ItemView 父容器
             * @param layoutId   ItemView 对应的 layoutId
             * @return ViewHolder 实例
             */
            @JvmStatic
            fun getInstance(context: Context, position: Int, convertView: View?, parent: ViewGroup?, layoutId: Int): ViewHolder {
                val holder: ViewHolder
                if (null != convertView) {
                    // The cast holds only for views made by ViewHolder, since its init stores the
                    // holder in the tag; a convertView carrying another tag would fail here.
                    holder = convertView.tag as ViewHolder
                } else {
                    holder = ViewHolder(context, position, convertView, parent, layoutId)
                }
                return holder
            }
        }

        /**
         * 通过 id 获取 View
         *
         * @param id id
         * @param T View
         * @return View
         */
        fun <T : View> getViewById(@IdRes id: Int): T {
            return this.convertView?.findViewById(id) as T
        }

        /**
         * 设置 TextView 的值
         *
         * @param id   id
         * @param text 文本内容
         * @return ViewHolder
         */
        fun setText(@IdRes id: Int, text: CharSequence): ViewHolder {
            val textView = getViewById(id) as TextView
            textView.text = text
            return this
        }

        /**
         * 设置 TextView 的值
         *
         * @param id     id
         * @param textId 文本资源 id
         * @return ViewHolder
         */
        fun setText(@IdRes id: Int, @StringRes textId: Int): ViewHolder {
            val value = context.getString(textId)
            return setText(id, value)
        }

        /**
         * 通过网络获取资源设置图片的值
         *
         * @param id  id
         * @param url 网络资源
         * @return 当前持有者
         */
        fun setImage(@IdRes id: Int, url: Any): ViewHolder {
            val imageView = getViewById(id) as ImageView
            ImageLoader.display(imageView, context, url, true)
            return this
        }
    }
}
