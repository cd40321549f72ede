/*
 * Receives what FingerValidator forwards: system errors, help hints, success, and each failed
 * match with the remaining count; the no-argument error marks the fifth failure.
 */
package com.zenvotec.framework.util.sys

import android.support.v4.hardware.fingerprint.FingerprintManagerCompat

interface OnFingerValidateResultListener {

    fun onAuthenticationError()

    fun onAuthenticationError(errMsgId: Int, errString: CharSequence?)

    fun onAuthenticationFailed()

    fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence?)

    fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?)

    fun onAuthenticationAvailableCount(availabelCount: Int)
}
