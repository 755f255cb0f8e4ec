/*
 * Pairs a title and id with a WallpaperListBean list whose contents stay mutable.
 */
package com.belnevel.common.bean

data class HomeWallpaperBean(
    val title: String,
    val id: Int,
    val bean: MutableList<WallpaperListBean>
)
