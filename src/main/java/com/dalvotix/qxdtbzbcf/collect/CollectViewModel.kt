/*
 * Loads one page of collected wallpapers. It sends type, pageNum and pageSize to the API as a JSON
 * string, publishes the returned list to LiveData and logs failures.
 */
package com.dalvotix.qxdtbzbcf.collect

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.belnevel.common.base.BaseViewModel
import com.belnevel.common.bean.WallpaperListBean
import com.google.gson.Gson

/**
 * 描述：收藏页面
 */
class CollectViewModel : BaseViewModel() {

    /**
     * Holds only the latest page and carries no page number, so observers must track which page
     * they requested.
     */
    val wallpaperCollectListListLiveData = MutableLiveData<List<WallpaperListBean>>()

    fun wallpaperCollectList(type: Int, pageNum: Int, pageSize: Int) {
        safeLaunch(viewModelScope, {
            val params = hashMapOf(
                "type" to type, "pageNum" to pageNum, "pageSize" to pageSize
            )
            // Passes the three parameters as one JSON-encoded string argument.
            retrofitManager.apiService.wallpaperCollectList(Gson().toJson(params))
        }, { result ->
            result.data?.let {
                // postValue may be called from any thread; observers receive the value on the main
                // thread.
                wallpaperCollectListListLiveData.postValue(it)
            }
        }, { error ->
            Log.e("http", error.message.toString())
        })
    }

}
