/*
 * Adapts the platform countdown to optional lambdas: each tick reports the total and remaining
 * milliseconds, and completion calls onFinishedEvent.
 */
package com.zenvotec.framework.component.tool.timer

/**
 * 计时器
 */
class CountDownTimer @JvmOverloads constructor(private val totalMillis: Long, countDownInterval: Long = 1000) : android.os.CountDownTimer(totalMillis, countDownInterval) {
    //region OPEN VARIABLES

    var onFinishedEvent: (() -> Unit)? = null
    var onProgressEvent: ((Long, Long) -> Unit)? = null

    //endregion


    //region OVERRIDE TOOL

    override fun onTick(millisUntilFinished: Long) {
        // Elapsed time is total minus remaining, e.g. 10000 − 7000 = 3000 ms.
        onProgressEvent?.invoke(totalMillis, millisUntilFinished)
    }

    override fun onFinish() {
        onFinishedEvent?.invoke()
    }

    //endregion
}
