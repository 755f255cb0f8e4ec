/*
 * Holds five read-only strings together as one immutable data-class value.
 */
package com.belnevel.common.bean

data class BindCardBean(
    val send_time: String,
    val token: String,
    val txn_type: String,
    val url: String,
    val version: String
)
