/*
 * Plain data holder for one wallpaper record, with no custom behavior.
 */
package com.belnevel.common.bean

data class WallpaperBean(
    val classifyId: String,
    val createTime: String,
    val id: Int,
    val merNo: String,
    val name: String,
    val type: Int,
    val updateTime: String,
    val visible: Int
)
