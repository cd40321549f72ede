/*
 * Maps integer codes to mood content kinds, and parse falls back to Article when no entry has the
 * given code.
 */
package com.zenvotec.shuye.data.extra.enums

enum class MoodType(val value: Int, val description: String) {
    Article(1, "文章"),
    Words(2, "文字"),
    Picture(3, "图片");

    companion object {
        @JvmStatic
        fun parse(value: Int): MoodType {
            return values().firstOrNull { it.value == value } ?: Article
        }
    }
}
