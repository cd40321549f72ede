/*
 * Shows Android toasts, either plain text with a short or long duration or a custom view placed by
 * gravity. The string-resource overloads resolve the text with context.getString and hand it to
 * the CharSequence versions. Those skip a null text and return null instead of Unit. The view
 * versions build a Toast directly, set its view, duration and gravity with zero offsets, then show
 * it.
 */
package com.zenvotec.framework.util.sys.view

import android.content.Context
import android.support.annotation.LayoutRes
import android.support.annotation.StringRes
import android.view.Gravity
import android.view.View
import android.widget.Toast

object ToastUtil {

    @JvmStatic
    fun showShortToast(context: Context, text: CharSequence?): Unit? =
        text?.let {
            // The call returns Unit when the toast is shown, so a caller can tell a shown toast
            // from a skipped null text.
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }

    @JvmStatic
    fun showShortToast(context: Context, @StringRes textId: Int): Unit? =
        showShortToast(context,context.getString(textId))

    @JvmStatic
    fun showLongToast(context: Context, text: CharSequence?): Unit? =
        text?.let {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show()
        }

    @JvmStatic
    fun showLongToast(context: Context, @StringRes textId: Int): Unit? =
        showLongToast(context,context.getString(textId))

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context,@LayoutRes viewId:Int,gravity:Int = Gravity.CENTER,duration:Int = Toast.LENGTH_SHORT) {
        val toast = Toast(context)
        toast.view = View.inflate(context,viewId,null)
        toast.duration = duration
        toast.setGravity(gravity,0,0)
        toast.show()
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(context:Context,@LayoutRes contentView:View,gravity: Int = Gravity.CENTER,duration: Int = Toast.LENGTH_SHORT) {
        val toast = Toast(context)
        toast.view = contentView
        toast.duration = duration
        toast.setGravity(gravity ,0,0)
        toast.show()
    }

}
