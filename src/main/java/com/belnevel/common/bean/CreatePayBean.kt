/*
 * Groups an integer orderId, a payUrl string and an integer payUrlType immutably.
 */
package com.belnevel.common.bean

data class CreatePayBean(
    val orderId: Int,
    val payUrl: String,
    val payUrlType: Int
)
