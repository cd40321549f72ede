/*
 * Names the share targets; None marks content with no chosen target.
 */
package com.zenvotec.sharesdk.share;

public enum SharePlatform {
    None, QQ, QZONE, Wechat, WechatZone, Weibo
}
