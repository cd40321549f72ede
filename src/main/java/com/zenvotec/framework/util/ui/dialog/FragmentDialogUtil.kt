/*
 * Creates DialogFragment instances through their public no-argument constructor and attaches an
 * optional arguments Bundle. It then adds them to a FragmentActivity's or a Fragment's fragment
 * manager, either through show or through a transaction committed with commitAllowingStateLoss.
 * Any other handler type skips the show step entirely. Tags join the class simple name with
 * System.currentTimeMillis(), so repeated shows get distinct tags.
 */
package com.zenvotec.framework.util.ui.dialog

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import com.zenvotec.framework.component.dialog.BaseDialogFragment

object FragmentDialogUtil {
    @JvmStatic
    @JvmOverloads
    fun <T : DialogFragment> getInstance(clazz: Class<T>, argument: Bundle? = null): T? {
        val constructor = clazz.getConstructor()
        if (constructor != null) {
            val t = constructor.newInstance()
            // A null Bundle leaves the fragment's arguments untouched.
            if (argument != null && t != null) {
                t.arguments = argument
            }
            return t
        }
        return null
    }

    @JvmStatic
    @JvmOverloads
    fun <T : DialogFragment> T?.show(handler: Any, isWithStateLoss: Boolean = false) {
        if (handler is FragmentActivity) {
            if (!isWithStateLoss) {
                this?.show(handler.supportFragmentManager, this.javaClass.simpleName + System.currentTimeMillis())
            } else {
                // commitAllowingStateLoss lets the add go through even after the host has saved
                // its state, but the add can then be missing when that state is restored.
                val fragmentTransaction = handler.supportFragmentManager.beginTransaction()
                // For example, the simple name "TipDialog" at millis 1000 gives the tag
                // "TipDialog1000".
                fragmentTransaction.add(this, this?.javaClass?.simpleName + System.currentTimeMillis())
                fragmentTransaction.commitAllowingStateLoss()
            }
        } else if (handler is Fragment) {
            if (!isWithStateLoss) {
                this?.show(handler.childFragmentManager, this.javaClass.simpleName + System.currentTimeMillis())
            } else {
                // This path uses the fragment's own fragmentManager, while the path without state
                // loss uses childFragmentManager.
                val fragmentTransaction = handler.fragmentManager.beginTransaction()
                // With a null receiver, isAdded is null rather than false, so nothing is added and
                // an empty transaction is committed.
                if (this?.isAdded == false) {
                    fragmentTransaction.add(this, this.javaClass.simpleName + System.currentTimeMillis())
                }
                fragmentTransaction.commitAllowingStateLoss()
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun <T : BaseDialogFragment<*>> initAndShow(handler: Any, clazz: Class<T>, argument: Bundle? = null, isWithStateLoss: Boolean = false): T? {
        val t = getInstance(clazz, argument)
        if (handler is FragmentActivity) {
            if (!isWithStateLoss) {
                t?.show(handler.supportFragmentManager)
            } else {
                val fragmentTransaction = handler.supportFragmentManager.beginTransaction()
                fragmentTransaction.add(t, clazz.simpleName + System.currentTimeMillis())
                fragmentTransaction.commitAllowingStateLoss()
            }
        } else if (handler is android.support.v4.app.Fragment) {
            if (!isWithStateLoss) {
                t?.show(handler.childFragmentManager)
            } else {
                val fragmentTransaction = handler.fragmentManager.beginTransaction()
                if (t?.isAdded == false) {
                    fragmentTransaction.add(t, clazz.simpleName + System.currentTimeMillis())
                }
                fragmentTransaction.commitAllowingStateLoss()
            }
        }
        return t
    }

    @JvmStatic
    @JvmOverloads
    fun DialogFragment?.hide(isWithStateLoss: Boolean = false): Unit? {
        return if (!isWithStateLoss) {
            this?.dismiss()
        } else this?.dismissAllowingStateLoss()
    }
}
