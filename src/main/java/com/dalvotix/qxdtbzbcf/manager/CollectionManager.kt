/*
 * Keeps the app-wide set of collected ids in one LiveData so that observers see every change. Each
 * mutator edits the shared set in place and then reassigns the same instance, because that
 * reassignment is what makes LiveData notify observers.
 */
package com.dalvotix.qxdtbzbcf.manager

import androidx.lifecycle.MutableLiveData

object CollectionManager {

    // 用于监听数据变化
    val collectListLiveData: MutableLiveData<MutableSet<Int>> = MutableLiveData<MutableSet<Int>>().apply { value = mutableSetOf() }

    // 添加收藏id
    fun addCollect(id: Int) {
        val currentList = collectListLiveData.value ?: return
        if (!currentList.contains(id)) {
            currentList.add(id)
            // This uses setValue, so calls must come from the main thread, and adding an id that
            // is already present sends no notification.
            collectListLiveData.value = currentList
        }
    }

    // 批量添加收藏id
    fun addAllCollect(ids: List<Int>) {
        val currentList = collectListLiveData.value ?: return
        currentList.addAll(ids.toSet())
        collectListLiveData.value = currentList
    }

    // 删除收藏id
    fun removeCollect(id: Int) {
        val currentList = collectListLiveData.value ?: return
        if (currentList.contains(id)) {
            currentList.remove(id)
            collectListLiveData.value = currentList
        }
    }

    // 判断收藏id是否已经存在
    fun isCollectExists(id: Int): Boolean {
        return collectListLiveData.value?.contains(id) ?: false
    }

    // 清空收藏列表
    fun clearCollect() {
        collectListLiveData.value?.clear()
        // Reassigning the cleared set notifies observers even if the set was already empty.
        collectListLiveData.value = collectListLiveData.value
    }
}
