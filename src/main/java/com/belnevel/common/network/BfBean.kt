/*
 * Reply holding a string code, a Data payload and an untyped message.
 */
package com.belnevel.common.network

data class BfBean(
    val code: String,
    val `data`: Data,
    val message: Any
)
