/*
 * Reply of oneClickBindApply, wrapping a Data1 payload with a string code.
 */
package com.belnevel.common.network

data class PayBean(
    val code: String,
    val `data`: Data1,
    val message: Any
)
