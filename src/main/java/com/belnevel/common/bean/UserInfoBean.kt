package com.belnevel.common.bean

/**
 * 用户信息bean
 */
data class UserInfoBean(
    val headImg: String,
    val mobile: String,
    val nickName: String,
    val token: String,
    val vipExpireTime: String,
    var vipStatus: Int,
    var userId: String,
    var uuid: String,
    var vipType: Int,
    var buyNum: Int,
    var days: Int,
)
