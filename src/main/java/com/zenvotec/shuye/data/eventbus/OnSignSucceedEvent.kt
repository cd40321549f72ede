package com.zenvotec.shuye.data.eventbus

/**
 *  签到成功的消息
 */
class OnSignSucceedEvent {
}
