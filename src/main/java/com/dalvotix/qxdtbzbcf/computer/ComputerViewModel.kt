/*
 * Sends a wallpaper-list request through safeLaunch and posts the result list to
 * wallpaperListLiveData; a null data field posts nothing, leaving observers' last list in place,
 * and failures are only logged.
 */
package com.dalvotix.qxdtbzbcf.computer

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.belnevel.common.base.BaseViewModel
import com.belnevel.common.bean.WallpaperListBean
import com.google.gson.Gson

class ComputerViewModel: BaseViewModel() {

    val wallpaperListLiveData = MutableLiveData<List<WallpaperListBean>>()

    fun fetchWallpapers(type: Int = 1, classify: Int? = null, choice: Int? = null, pageNum: Int? = null) {
        safeLaunch(viewModelScope, {
            // type is always sent, and each optional argument joins the JSON only when non-null,
            // so fetchWallpapers(classify = 5) sends {"type":1,"classify":5}.
            val params = hashMapOf<String, Any>()
            params["type"] = type
            classify?.let { params["classify"] = it }
            choice?.let { params["choice"] = it }
            pageNum?.let { params["pageNum"] = it }
            retrofitManager.apiService.wallpaperDnList(Gson().toJson(params))
        }, { response ->
            response.data?.let { list ->
                wallpaperListLiveData.postValue(list)
            }
        }, { e ->
            Log.e("http",e.message.toString())
        })
    }

}
