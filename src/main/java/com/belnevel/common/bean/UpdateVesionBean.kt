/*
 * Holds seven strings; only downloadLink is var, so it can be reassigned after construction.
 */
package com.belnevel.common.bean

data class UpdateVesionBean(
    val channelName: String,// 渠道名称
    val description: String,
    var downloadLink: String,
    val iteratedVersionNo: String,
    val type: String,
    val updateVersionNo: String,
    val versionName: String // 版本号名称
)
