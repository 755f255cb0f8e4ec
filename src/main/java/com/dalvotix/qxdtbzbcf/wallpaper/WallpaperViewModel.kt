/*
 * Sends collect and uncollect requests for a wallpaper id as JSON of the form {"id": id}. On
 * success it posts the response to one of two LiveData that WallpaperActivity observes. On failure
 * it does nothing, so no LiveData fires.
 */
package com.dalvotix.qxdtbzbcf.wallpaper

import androidx.lifecycle.MutableLiveData
import com.belnevel.common.base.BaseViewModel
import com.google.gson.Gson

class WallpaperViewModel : BaseViewModel(){
    /**
     * The Activity uses only the fact that a value arrived, not its content.
     */
    val collectWallpaperLiveData = MutableLiveData<Any>()
    val removeCollectWallpaperLiveData = MutableLiveData<Any>()
    fun collectWallpaper(wallpaperId:Int) {
        safeLaunch(viewModelScope,{
            val map = hashMapOf<String,Any>("id" to wallpaperId)
            retrofitManager.apiService.wallpaperCollect(Gson().toJson(map))
        },{
           // postValue can be called from any thread.
           collectWallpaperLiveData.postValue(it)
        },{
            // 请求失败时不处理
        })
    }

    fun removeCollectWallpaper(wallpaperId:Int) {
        safeLaunch(viewModelScope,{
            val map = hashMapOf<String,Any>("id" to wallpaperId)
            retrofitManager.apiService.wallpaperRemoveCollect(Gson().toJson(map))
        },{
            removeCollectWallpaperLiveData.postValue(it)
        },{
            // 请求失败时不处理
        })
    }
}
