/*
 * Payload of PayBean; unlike Data, send_time and token are typed Any.
 */
package com.belnevel.common.network

data class Data1(
    val send_time: Any,
    val token: Any,
    val txn_type: String,
    val url: String,
    val version: String
)
