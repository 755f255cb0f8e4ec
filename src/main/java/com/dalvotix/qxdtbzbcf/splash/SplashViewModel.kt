/*
 * Loads startup data for the splash screen: device activation, wallpaper categories, featured
 * wallpapers and dictionary entries. Each is one request whose body is a map serialized to JSON
 * with Gson. fetchInitialData starts all four together in viewModelScope and calls onComplete once
 * all of them succeed. Each fetch stores its result in a shared manager object
 * (WallpaperCacheManager, WallpaperManager or DictionaryManager) instead of returning it.
 */
package com.dalvotix.qxdtbzbcf.splash

import android.util.Log
import com.belnevel.common.Constants
import com.belnevel.common.base.BaseViewModel
import com.belnevel.common.manager.DictionaryManager
import com.dalvotix.qxdtbzbcf.manager.WallpaperCacheManager
import com.dalvotix.qxdtbzbcf.manager.WallpaperManager
import com.google.gson.Gson
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class SplashViewModel : BaseViewModel() {
    fun fetchInitialData(
        dictType: String,
        channel: String,
        deviceId: String,
        oaId: String?,
        onComplete: () -> Unit
    ) {
        viewModelScope.launch {
            // The four requests run concurrently; awaitAll waits for all of them, and if one
            // throws the others are cancelled, onComplete is not called and the error is logged
            // (the splash stays, and the next resume asks again).
            try {
                coroutineScope {
                    listOf(
                        async { activate(channel, deviceId, oaId) },
                        async { fetchWallpaperCategories() },
                        async { fetchAllFeaturedWallpapers() },
                        async { serviceDictData(dictType) }
                    ).awaitAll()
                }
                onComplete()
            } catch (e: Exception) {
                Log.e("http", e.message.toString())
            }
        }
    }
    /**
     * 激活
     */
    suspend fun activate(
        channel: String,
        deviceId: String,
        oaId: String?
    ) {
        retrofitManager.apiService.activate(
            Gson().toJson(
                HashMap<String, String>().apply {
                    put("channel", channel)
                    put("deviceId", deviceId)
                    // The string template turns a null oaId into the text "null", so the key is
                    // always sent.
                    put("oaId", "$oaId")
                }
            )
        )
    }

    suspend fun serviceDictData(dictType: String) {
        // A null data field adds nothing; otherwise each returned entry goes to
        // DictionaryManager.addEntry in order.
        retrofitManager.apiService.serviceDictData(
            Gson().toJson(hashMapOf("dictType" to dictType))
        ).data?.forEach(DictionaryManager::addEntry)
    }

    // 获取分类数据并缓存
    suspend fun fetchWallpaperCategories() {
        // The channel sent here comes from Constants.merchantNumber, not from fetchInitialData's
        // channel argument. A null data field leaves the cache unchanged.
        retrofitManager.apiService
            .wallpaperList(Gson().toJson(hashMapOf("channel" to Constants.merchantNumber)))
            .data?.let { categories ->
                WallpaperCacheManager.cacheWallpaperCategories(categories)
            }
    }
    /**
     * 加载精选
     */
    suspend fun fetchAllFeaturedWallpapers() {
        // The type is fixed at 0. Each returned entry is split into an id and its wallpapers,
        // which are stored under that id.
        retrofitManager.apiService
            .wallpaperPhoneList(Gson().toJson(hashMapOf("type" to 0)))
            .data?.forEach { (id, wallpapers) -> WallpaperManager.setWallpapers(id, wallpapers) }
    }
}
