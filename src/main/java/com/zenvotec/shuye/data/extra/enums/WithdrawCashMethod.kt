/*
 * Maps integer codes to withdrawal methods, and parse returns the matching entry or Alipay for any
 * unknown code, such as 0.
 */
package com.zenvotec.shuye.data.extra.enums

enum class WithdrawCashMethod(val value: Int, val description: String) {
    Alipay(1, "支付宝"),
    Wechat(2, "微信"),
    BankCard(3, "银行卡");

    companion object {
        @JvmStatic
        fun parse(value: Int): WithdrawCashMethod {
            return values().firstOrNull { it.value == value } ?: Alipay
        }
    }
}
