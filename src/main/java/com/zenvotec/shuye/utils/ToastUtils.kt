/*
 * Shows a short, screen-centered toast whose view is a data-binding layout with the message bound
 * in; callable on any Context.
 */
package com.zenvotec.shuye.utils

import android.content.Context
import android.databinding.DataBindingUtil
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.zenvotec.shuye.R
import com.zenvotec.shuye.databinding.ToastShowSignResultBinding

fun Context.showSignResultToast(msg: String) {
    val toast = Toast(this)

    // Inflated without a parent so the root stays detached and can become the toast's view.
    val binding = DataBindingUtil.inflate<ToastShowSignResultBinding>(
        LayoutInflater.from(this),
        R.layout.toast_show_sign_result,
        null,
        false
    ).apply {
        this.message = msg
    }

    toast.apply {
        this.duration = Toast.LENGTH_SHORT
        this.setGravity(Gravity.CENTER, 0, 0)
        this.view = binding.root
        show()
    }
}
