/*
 * Splits a fetched wallpaper list into phone and computer caches by type, replacing the previous
 * contents on each call.
 */
package com.dalvotix.qxdtbzbcf.manager

import com.belnevel.common.bean.WallpaperBean

object WallpaperCacheManager {

    // 缓存电脑端和手机端数据
    var phoneWallpapers: List<WallpaperBean> = emptyList()
    var computerWallpapers: List<WallpaperBean> = emptyList()

    fun cacheWallpaperCategories(list: List<WallpaperBean>) {
        // 先清空缓存
        clear()
        // 根据类型分别缓存手机和电脑壁纸
        phoneWallpapers = list.filter { it.type == 0 }
        // Items whose type is neither 0 nor 1 are dropped. For example, types [0,1,2] leave one
        // phone item and one computer item.
        computerWallpapers = list.filter { it.type == 1 }
    }

    // 清空缓存
    fun clear() {
        phoneWallpapers = emptyList()
        computerWallpapers = emptyList()
    }
}
