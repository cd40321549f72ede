/*
 * Builds BaseDialog subclasses by reflection from a Context plus optional extra constructor
 * arguments, and optionally shows them. Every creation path ends in show, whose visibility check
 * keeps an already showing dialog from being shown again. Callers keep the returned dialog and
 * later pass it to hide or release.
 */
package com.zenvotec.framework.util.ui.dialog

import android.content.Context
import com.zenvotec.framework.component.dialog.BaseDialog

object DialogUtil {
    @JvmStatic
    @JvmOverloads
    fun <T : BaseDialog<*>> init(context: Context, clazz: Class<T>, isShow: Boolean = false): T? {
        // getConstructor only matches a public constructor whose single parameter is Context.
        val constructor = clazz.getConstructor(Context::class.java)
        if (constructor != null) {
            val t = constructor.newInstance(context)
            if (isShow) show(t)
            return t
        }
        return null
    }

    @JvmStatic
    @JvmOverloads
    fun <T : BaseDialog<*>> init(context: Context, clazz: Class<T>, isShow: Boolean = false, constructorParamsClasses: Array<Class<*>>, constructorParams: Array<Any>): T? {
        // The signature is Context followed by constructorParamsClasses in order, and
        // constructorParams must match it. For example, the classes [String::class.java] with the
        // params ["title"] call the (Context, String) constructor.
        val constructor = clazz.getDeclaredConstructor(Context::class.java, *constructorParamsClasses)
        if (constructor != null) {
            val t = constructor.newInstance(context, *constructorParams)
            if (isShow) show(t)
            return t
        }
        return null
    }

    @JvmStatic
    fun <T : BaseDialog<*>> initAndShow(context: Context, clazz: Class<T>): T? {
        val constructor = clazz.getConstructor(Context::class.java)
        if (constructor != null) {
            val t = constructor.newInstance(context)
            show(t)
            return t
        }
        return null
    }

    @JvmStatic
    fun <T : BaseDialog<*>> initAndShow(context: Context, clazz: Class<T>, constructorParamsClasses: Array<Class<*>>, constructorParams: Array<Any>): T? {
        val constructor = clazz.getDeclaredConstructor(Context::class.java, *constructorParamsClasses)
        if (constructor != null) {
            val t = constructor.newInstance(context, *constructorParams)
            show(t)
            return t
        }
        return null
    }

    @JvmStatic
    fun <T : BaseDialog<*>> show(t: T?): Unit? {
        if (t != null) {
            if (!t.isShowing) {
                t.show()
            }
            return Unit
        }
        return null
    }

    @JvmStatic
    fun <T : BaseDialog<*>> hide(t: T?): Unit? {
        if (t != null) {
            if (t.isShowing) {
                t.dismiss()
            }
            return Unit
        }
        return null
    }

    /**
     * Dismisses only a visible dialog, then calls cancel either way; a null dialog is ignored.
     */
    @JvmStatic
    fun <T : BaseDialog<*>> release(t: T?) {
        if (t == null) return
        if (t.isShowing) {
            t.dismiss()
        }
        t.cancel()
    }
}
