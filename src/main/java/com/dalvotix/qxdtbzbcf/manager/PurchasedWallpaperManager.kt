/*
 * Holds the ids of purchased wallpapers as a shared observable set, working the same way as the
 * collect set: changes happen in place, and the same set is reassigned to trigger observers. There
 * is no way to remove a single id.
 */
package com.dalvotix.qxdtbzbcf.manager

import androidx.lifecycle.MutableLiveData

object PurchasedWallpaperManager {

    // 用于监听数据变化
    val purchasedListLiveData: MutableLiveData<MutableSet<Int>> = MutableLiveData<MutableSet<Int>>().apply { value = mutableSetOf() }

    // 添加已获取壁纸id
    fun addPurchased(id: Int) {
        val currentList = purchasedListLiveData.value ?: return
        if (!currentList.contains(id)) {
            currentList.add(id)
            purchasedListLiveData.value = currentList
        }
    }

    // 批量添加已获取壁纸id
    fun addAllPurchased(ids: List<Int>) {
        val currentList = purchasedListLiveData.value ?: return
        currentList.addAll(ids.toSet())
        // Observers are notified even when every id in the list was already present.
        purchasedListLiveData.value = currentList
    }


    // 判断已获取壁纸id是否已经存在
    fun isPurchased(id: Int): Boolean {
        return purchasedListLiveData.value?.contains(id) ?: false
    }

    // 清空已获取壁纸列表
    fun clearPurchased() {
        purchasedListLiveData.value?.clear()
        // Reassigns the cleared set so that observers receive the empty state.
        purchasedListLiveData.value = purchasedListLiveData.value
    }
}
