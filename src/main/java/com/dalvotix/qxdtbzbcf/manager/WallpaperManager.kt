/*
 * Caches wallpaper lists in memory, keyed by an integer category, with lookups, removal by key and
 * a full reset.
 */
package com.dalvotix.qxdtbzbcf.manager

import com.belnevel.common.bean.WallpaperListBean

object WallpaperManager {

    // 使用 Map 存储壁纸数据，每个分类对应一个壁纸列表
    private val wallpaperMap = mutableMapOf<Int, List<WallpaperListBean>>()

    // 设置某个分类的壁纸数据
    fun setWallpapers(key: Int, wallpapers: List<WallpaperListBean>) {
        // Overwrites any list already stored under the same key.
        wallpaperMap[key] = wallpapers
    }

    // 获取某个分类的壁纸数据
    fun getWallpapers(key: Int): List<WallpaperListBean>? {
        // Returns null when the key was never set or has been cleared.
        return wallpaperMap[key]
    }

    // 获取所有分类的壁纸数据
    fun getAllWallpapers(): Map<Int, List<WallpaperListBean>> {
        // Returns a copied map, so callers can't change the cache through it, but the lists inside
        // are still shared.
        return wallpaperMap.toMap()
    }

    // 清除某个分类的壁纸数据
    fun clearWallpapers(key: Int) {
        wallpaperMap.remove(key)
    }

    // 清除所有壁纸数据
    fun clearAll() {
        wallpaperMap.clear()
    }
}
