package com.zenvotec.framework.util.ext

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Register, password reset and withdrawal send an SMS code only to a number that passes this
 * check: an 11-digit mainland mobile number starting 13 to 18.
 */
class StringExtTest {

    @Test
    fun acceptsElevenDigitMobileNumbers() {
        listOf("13812345678", "15000000000", "18899990000").forEach { assertTrue(it, it.isMobileNumber()) }
    }

    @Test
    fun rejectsOtherLengthsPrefixesAndNull() {
        listOf("1381234567", "138123456789", "13388888888888", "12812345678", "23812345678", "", null)
            .forEach { assertFalse("$it", it.isMobileNumber()) }
    }
}
