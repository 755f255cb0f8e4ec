/*
 * Holds channel and name strings with integer id, method and type values.
 */
package com.belnevel.common.bean

data class PayConfigBean(
    val channel: String,
    val id: Int,
    val method: Int,
    val name: String,
    val type: Int
)
