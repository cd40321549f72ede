package com.zenvotec.shuye.data.eventbus

/**
 * 用户资料变化事件
 */
class OnUserProfileChangedEvent
