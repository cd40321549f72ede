/*
 * Wraps starting and closing activities: forward builds an Intent for the target class, launches
 * it from the calling activity, applies slide animations and can finish the caller with a result.
 * back sets an optional result and finishes the given activity, and exitApplication terminates the
 * running process.
 */
package com.zenvotec.framework.app.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.annotation.AnimRes
import com.zenvotec.framework.R

/**
 * 路由管理器
 */
object Router {

    @JvmStatic
    @JvmOverloads
    fun forward(
            context: Context?,
            jclass: Class<*>,
            finishCur: Boolean = false,
            data: Bundle? = null,
            requestCode: Int = 0,
            backData: Intent? = null,
            resultCode: Int = 0,
            @AnimRes enterAnimRes: Int = R.anim.slide_in_right,
            @AnimRes exitAnimRes: Int = R.anim.slide_out_left
    ) {

        // The context must be an Activity, because it is cast below for launching, transitions and
        // finishing.
        val intent = Intent(context, jclass)
        data?.run {
            intent.putExtras(data)
        }
        (context as Activity).run {
            // A requestCode of zero means no result is expected, so plain startActivity is used;
            // any other value goes through startActivityForResult.
            if (requestCode != 0) {
                startActivityForResult(intent, requestCode)
            } else {
                startActivity(intent)
            }
            overridePendingTransition(enterAnimRes, exitAnimRes)
            if (finishCur) {
                // A resultCode of 0 leaves the result untouched; otherwise backData is attached
                // when present before the caller finishes.
                if (resultCode != 0) {
                    backData?.let {
                        setResult(resultCode, it)
                    } ?: setResult(resultCode)
                }
                finish()
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun back(
            activity: Activity?,
            resultCode: Int = 0,
            data: Bundle? = null,
            @AnimRes enterAnimRes: Int = android.R.anim.slide_in_left,
            @AnimRes exitAnimRes: Int = android.R.anim.slide_out_right
    ) {
        // The Bundle becomes extras of a fresh Intent so it can be returned as the result; with
        // resultCode 0 no result is set at all.
        if (resultCode != 0) {
            data?.run {
                val backData = Intent()
                backData.putExtras(data)
                activity?.run {
                    setResult(resultCode, backData)

                }
            } ?: run {
                activity?.run {
                    setResult(resultCode)
                }
            }
        }
        activity?.finish()
        // Called after finish so the given animations replace the default exit transition.
        activity?.overridePendingTransition(enterAnimRes, exitAnimRes)
    }

    @JvmStatic
    fun exitApplication() {
        // Exceptions from the shutdown calls are printed, not rethrown.
        try {
            System.exit(0)
            android.os.Process.killProcess(android.os.Process.myPid())
            android.os.Process.killProcess(android.os.Process.myTid())
            android.os.Process.killProcess(android.os.Process.myUid())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
