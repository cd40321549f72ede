package com.zenvotec.framework.util.ext

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * encryptToMD5
 * @return String?
 */
fun String?.encryptToMD5(): String? {
    try {
        val md5 = MessageDigest.getInstance("MD5")
        val bytes = this?.toByteArray() ?: return null
        md5.update(bytes, 0, bytes.size)
        val i = BigInteger(1, md5.digest())
        // BigInteger drops leading zero bytes, so the format pads the result back to 32 hex
        // digits.
        return String.format("%1\$032x", i)
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }

    return null
}

/**
 * isMobileNumber
 * @return Boolean
 */
fun String?.isMobileNumber(): Boolean {
    // The whole string must match: a 1, one digit 3 to 8, then exactly nine digits, 11 in all.
    return if (this != null) """^[1][3-8]\d{9}""".toRegex().matches(this) else false
}

/**
 * 检测是否是emoji字符
 * @return 是emoji字符返回 true，为空返回 false
 */
fun Char?.isEmojiCharacter(): Boolean {
    this ?: return false
    val codePoint = this.code
    // Returns true outside the XML-valid ranges. A Char never reaches 0x10000, so each surrogate
    // half of an emoji pair yields true.
    return !(codePoint == 0x0 || codePoint == 0x9 || codePoint == 0xA ||
            codePoint == 0xD || codePoint in 0x20..0xD7FF ||
            codePoint in 0xE000..0xFFFD || codePoint in 0x10000..0x10FFFF)
}
