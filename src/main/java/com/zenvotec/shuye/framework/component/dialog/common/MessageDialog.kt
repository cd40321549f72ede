/*
 * Shows a message with a cancel and an OK button through a data-binding object for the
 * dialog_message layout. Every constructor delegates to the primary one, which stores the texts,
 * builds the view with onCreate, and copies each non-empty text into the binding. The setters
 * write to the binding and return the dialog for chaining, so they rely on the constructor having
 * already run onCreate. Clicks on both buttons go through one listener to onDialogClickEvent along
 * with the clicked view's id.
 */
package com.zenvotec.shuye.framework.component.dialog.common

import android.app.Dialog
import android.content.Context
import android.support.annotation.StringRes
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import com.zenvotec.framework.annotation.ContentView
import com.zenvotec.framework.component.dialog.BaseDialog
import com.zenvotec.shuye.R
import com.zenvotec.shuye.databinding.DialogMessageBinding

@ContentView(R.layout.dialog_message)
class MessageDialog : BaseDialog<DialogMessageBinding> {

    private var message: String? = null
    private var buttonCancelText: String? = null
    private var buttonOkText: String? = null

    /**
     * Called with the dialog and the clicked view's id, such as R.id.btnOk; while it is null,
     * clicks have no effect.
     */
    var onDialogClickEvent: ((dialog: Dialog, buttonId: Int) -> Unit)? = null

    @JvmOverloads
    constructor(context: Context,
                message: String?,
                buttonCancelText: String? = null,
                buttonOkText: String? = null) : super(context) {
        this.message = message
        this.buttonCancelText = buttonCancelText
        this.buttonOkText = buttonOkText
        // the base class does not call onCreate itself, so the fields above are set before the view is built
        this.onCreate()
        // An empty or null message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(this.message)) {
            binder.txtMessage.text = this.message
        }
        if (!TextUtils.isEmpty(this.buttonCancelText)) {
            binder.btnCancel.text = this.buttonCancelText
        } else {
            // With no cancel text the binding switches to one-button mode, so MessageDialog(ctx,
            // "Saved") sets isOnlyOneButton to true.
            binder.isOnlyOneButton = true
        }

        if (!TextUtils.isEmpty(this.buttonOkText)) {
            binder.btnOk.text = this.buttonOkText
        }

        // One listener serves both buttons, and the id it passes on tells them apart.
        binder.setOnClickEvent(object : View.OnClickListener {
            override fun onClick(v: View) {
                onDialogClickEvent?.invoke(this@MessageDialog, v.id)
            }
        })
    }

    /**
     * Returns false, matching the explicit onCreate call in the primary constructor.
     */
    override fun isInitializeCallOnCreate(): Boolean? = false

    constructor(context: Context,
                @StringRes messageTextId: Int) : this(context, context.getString(messageTextId))

    /**
     * Passes a null message, so the layout's own message text stays.
     */
    constructor(context: Context,
                @StringRes buttonCancelTextId: Int,
                @StringRes buttonOkTextId: Int) : this(context, null, context.getString(buttonCancelTextId), context.getString(buttonOkTextId))

    constructor(context: Context,
                @StringRes messageTextId: Int,
                @StringRes buttonCancelTextId: Int,
                @StringRes buttonOkTextId: Int) : this(context, context.getString(messageTextId), context.getString(buttonCancelTextId), context.getString(buttonOkTextId))

    fun setMessage(message: String): MessageDialog {
        this.message = message
        binder.txtMessage.text = this.message
        return this
    }

    /**
     * The field keeps only the plain text, while the view gets the spans, so any styling exists
     * only in the TextView.
     */
    fun setMessage(message: Spanned): MessageDialog {
        this.message = message.toString()
        binder.txtMessage.text = message
        return this
    }

    /**
     * Ids other than R.id.btnCancel and R.id.btnOk change nothing.
     */
    fun setButtonVisibility(buttonId: Int, visibility: Int): MessageDialog {
        when (buttonId) {
            R.id.btnCancel -> binder.btnCancel.visibility = visibility
            R.id.btnOk -> binder.btnOk.visibility = visibility
        }
        return this
    }

    fun setButtonCancelText(buttonCancelText: String?): MessageDialog {
        this.buttonCancelText = buttonCancelText
        // Empty text turns one-button mode on and non-empty text turns it off, so unlike the
        // constructor this can also return to two buttons.
        setOnlyOneButton(TextUtils.isEmpty(buttonCancelText))
        binder.btnCancel.text = this.buttonCancelText
        return this
    }

    fun setButtonCancelText(@StringRes buttonOkTextId: Int): MessageDialog {
        return setButtonCancelText(context.getString(buttonOkTextId))
    }

    /**
     * An empty OK text does not change the button mode; the OK button just shows no text.
     */
    fun setButtonOkText(buttonOkText: String?): MessageDialog {
        this.buttonOkText = buttonOkText
        binder.btnOk.text = this.buttonOkText
        return this
    }

    fun setButtonOkText(@StringRes buttonOkTextId: Int): MessageDialog {
        return setButtonOkText(context.getString(buttonOkTextId))
    }

    /**
     * The fields are assigned here and again inside the two setters, with the same values.
     */
    fun setButtonText(buttonCancelText: String, buttonOkText: String): MessageDialog {
        this.buttonCancelText = buttonCancelText
        this.buttonOkText = buttonOkText
        setButtonCancelText(this.buttonCancelText)
        setButtonOkText(this.buttonOkText)
        return this
    }

    fun setButtonText(@StringRes buttonCancelTextId: Int, @StringRes buttonOkTextId: Int): MessageDialog {
        return setButtonText(context.getString(buttonCancelTextId), context.getString(buttonOkTextId))
    }

    fun setOnlyOneButton(isOnlyOneButton: Boolean): MessageDialog {
        binder.isOnlyOneButton = isOnlyOneButton
        return this
    }
}
