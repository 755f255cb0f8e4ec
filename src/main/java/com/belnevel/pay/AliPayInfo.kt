package com.belnevel.pay

/**
 * 支付宝支付信息
 * @property orderInfo 完整订单字符串
 */
data class AliPayInfo(
    val orderInfo: String
)
