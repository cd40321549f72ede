package com.zenvotec.shuye.data.eventbus

/**
 * 书豆变化事件
 */
class OnUserBeansChangedEvent
