/*
 * Loads wallpaper data for the home screen. Each request method builds a small parameter map,
 * serializes it to JSON with Gson and passes the API call to safeLaunch in viewModelScope. On
 * success, the method posts the response data to its own LiveData. Null data posts nothing, and
 * errors are only logged under the "http" tag.
 */
package com.dalvotix.qxdtbzbcf.home

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.belnevel.common.base.BaseViewModel
import com.belnevel.common.bean.WallpaperListBean
import com.dalvotix.qxdtbzbcf.manager.WallpaperManager
import com.google.gson.Gson

class HomeViewModel : BaseViewModel() {

    // 壁纸列表数据
    val getWallpaperListLiveData = MutableLiveData<List<WallpaperListBean>>()

    // 精选壁纸列表数据
    val featuredWallpapersLiveData = MutableLiveData<List<WallpaperListBean>>()

    // 全部精选壁纸列表数据
    val allFeaturedWallpapersLiveData = MutableLiveData<Map<Int, List<WallpaperListBean>>>()

    // 获取常规壁纸列表
    fun wallpaperPhoneList(classify: Int, pageNum: Int) {
        safeLaunch(viewModelScope, {
            // "type" is fixed at 0, while classify and pageNum come from the caller, so each call
            // asks for one page of one category.
            val params = hashMapOf<String, Any>(
                "classify" to classify,
                "type" to 0,
                "pageNum" to pageNum
            )
            retrofitManager.apiService.wallpaperDnList(Gson().toJson(params))
        }, success = {
            it.data?.let { it1 ->
                getWallpaperListLiveData.postValue(it1)
            }
        }, error = {
            Log.e("http", it.message.toString())
        })
    }

    // 获取精选壁纸列表
    fun fetchFeaturedWallpapers(pageNum: Int) {
        safeLaunch(viewModelScope, {
            val params = hashMapOf<String, Any>(
                "type" to 0,
                "choice" to 1,
                "pageNum" to pageNum
            )
            // This uses the same endpoint as wallpaperPhoneList, but "choice" set to 1 replaces
            // the classify filter.
            retrofitManager.apiService.wallpaperDnList(Gson().toJson(params))
        }, success = {
            it.data?.let { it1 ->
                featuredWallpapersLiveData.postValue(it1)
            }
        }, error = {
            Log.e("http", it.message.toString())
        })
    }

    // 获取全部精选壁纸列表
    fun fetchAllFeaturedWallpapers() {
        safeLaunch(viewModelScope, {
            val params = hashMapOf<String, Any>(
                "type" to 0
            )
            // This call uses wallpaperPhoneList with no page number, and its data is a map from an
            // Int key to a list rather than a single list.
            retrofitManager.apiService.wallpaperPhoneList(Gson().toJson(params))
        }, success = {
            it.data?.let { it1 ->
                it1.forEach { key, value ->
                    WallpaperManager.setWallpapers(key, value)
                }
                // The post comes after the loop, so WallpaperManager already holds every entry
                // when observers receive the map.
                allFeaturedWallpapersLiveData.postValue(it1)
            }
        }, error = {
            Log.e("http", it.message.toString())
        })
    }

}
