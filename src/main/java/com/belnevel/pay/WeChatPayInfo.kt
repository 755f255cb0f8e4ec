package com.belnevel.pay

/**
 * 微信支付信息
 * @property appId 应用程序 ID
 * @property partnerId 微信支付 商户号
 * @property prepayId 微信支付 预支付交易会话ID
 * @property nonceStr 随机字符串
 * @property timeStamp 时间戳
 * @property sign 签名
 */
data class WeChatPayInfo(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val nonceStr: String,
    val timeStamp: String,
    val sign: String
)
