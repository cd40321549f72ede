/*
 * A progress dialog that shows a tip text, built either from a Bundle or from a string or string
 * resource plus a cancel flag. Every constructor passes through the primary one, so the Bundle
 * init block runs first; a secondary constructor then overwrites the text and the cancel
 * behaviour. Setters return the dialog so calls can be chained.
 */
package com.zenvotec.shuye.framework.component.dialog.common

import android.content.Context
import android.os.Bundle
import android.support.annotation.StringRes

import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.component.dialog.BaseDialog
import com.zenvotec.shuye.R
import com.zenvotec.shuye.databinding.DialogMaterialProgressBinding

import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

@ContentView(R.layout.dialog_material_progress)
class MaterialProgressDialog @JvmOverloads constructor(context: Context, data: Bundle? = null) : BaseDialog<DialogMaterialProgressBinding>(context) {

    init {
        // Only keys present in the Bundle are applied; missing keys leave the layout's text and
        // the base dialog's cancel settings.
        if (data != null) {
            if (data.containsKey(MaterialProgressDialog.TIP_TEXT_KEY))
                binder.txtTip.text = data.getString(MaterialProgressDialog.TIP_TEXT_KEY)
            if (data.containsKey(MaterialProgressDialog.CANCELABLE_KEY))
                setIsCanCancel(data.getBoolean(MaterialProgressDialog.CANCELABLE_KEY, true))
        }
    }

    @JvmOverloads constructor(context: Context, tipText: String, isCancelable: Boolean = true) : this(context) {
        binder.txtTip.text = tipText
        setIsCanCancel(isCancelable)
    }

    constructor(context: Context, @StringRes tipTextId: Int) : this(context, context.getString(tipTextId), true)

    constructor(context: Context, @StringRes tipTextId: Int, isCancelable: Boolean?) : this(context, context.getString(tipTextId), isCancelable!!)

    override fun getWindowAnimationId(): Int {
        return 0
    }

    fun setLoadingText(loadingText: String): MaterialProgressDialog {
        binder.txtTip.text = loadingText
        return this
    }

    fun setLoadingText(@StringRes textResId: Int): MaterialProgressDialog {
        binder.txtTip.text = context.getString(textResId)
        return this
    }

    /**
     * Back-press cancel and outside-touch cancel are always set together, to the same value.
     */
    fun setIsCanCancel(isCancelable: Boolean): MaterialProgressDialog {
        setCancelable(isCancelable)
        setCanceledOnTouchOutside(isCancelable)
        return this
    }

    companion object {

        @JvmField var TIP_TEXT_KEY = "tip_text"

        @JvmField var CANCELABLE_KEY = "cacelable"
    }
}
