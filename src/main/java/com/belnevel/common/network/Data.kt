/*
 * Payload carried by BfBean, with every field typed as String.
 */
package com.belnevel.common.network

data class Data(
    val send_time: String,
    val token: String,
    val txn_type: String,
    val url: String,
    val version: String
)
