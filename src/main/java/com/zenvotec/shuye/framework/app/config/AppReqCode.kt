/*
 * Integer request codes as compile-time constants, so each use is inlined as its literal value and
 * can serve as a when branch.
 */
package com.zenvotec.shuye.framework.app.config

object AppReqCode {

    const val APP_PERMISSION = 0x01

    const val APP_INSTALL_APK = 0x02

    const val APP_FETCH_CONTENT = 0x04

    const val APP_SELECT_FROM_CAMERA = 0x05

    const val APP_SELECT_FROM_ALBUM = 0x06

    const val APP_CROP_IMAGE = 0x07

    const val APP_COMPRESS_IMAGE = 0x08

    const val APP_OPEN_WEBPAGE = 0x09

    const val GUIDE = 0x0a

    const val LOGIN = 0x0b

    const val CHOOSE_SCHOOL_AREA = 0x0c

    const val CHOOSE_SEX = 0x0d

    const val CHOOSE_BANK = 0x0d
}
