package com.belnevel.addcard

import java.io.Serializable

/**
 * Serializable, so it can be passed as the "AddressBean" intent extra; the region parts are kept
 * separate so the picker fields can be rebuilt.
 */
data class AddressBean(
    val id: Int, ///地址ID
    var city: String,   ///城市名
    var area: String,  ///县或区名
    var province: String,  ///省份
    val detail: String?,  ///地址详情
    val mobile: String?,  ///手机号码
    val name: String?,    ///收货人姓名
) : Serializable
