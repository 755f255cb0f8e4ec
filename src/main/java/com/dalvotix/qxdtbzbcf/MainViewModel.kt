/*
 * Sends four network requests through the base view model's safeLaunch, each turning a one-entry
 * map into a JSON string with Gson and passing it to the matching API method. Results go two ways:
 * version and activation outcomes are posted to LiveData for observers, while collection and
 * purchase ID lists are handed to CollectionManager and PurchasedWallpaperManager. Errors are only
 * logged under the "http" tag, so observers receive nothing on failure.
 */
package com.dalvotix.qxdtbzbcf

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnevel.common.base.BaseViewModel
import com.belnevel.common.bean.GSBaseResponse
import com.belnevel.common.bean.UpdateVesionBean
import com.dalvotix.qxdtbzbcf.manager.CollectionManager
import com.dalvotix.qxdtbzbcf.manager.PurchasedWallpaperManager
import com.google.gson.Gson

class MainViewModel : BaseViewModel() {

    /**
     * Posted only when the response has non-null data; a null data field leaves observers
     * untouched.
     */
    val getUpdateVersionLiveData = MutableLiveData<UpdateVesionBean>()

    fun activateAccess(mobileModel: String) {
        viewModelScope.safeLaunch(
            {
                val params = HashMap<String, String>()
                params["mobileModel"] = mobileModel
                // The response body is ignored; success posts an empty string to
                // getActivateAccessLiveData as a plain signal.
                retrofitManager.apiService.activateAccess(Gson().toJson(params))
            },
            { _: GSBaseResponse<Any> ->
                getActivateAccessLiveData.postValue("")
            }, { throwable: Throwable ->
                Log.e("http", throwable.message.toString())
            })
    }

    /**
     * Carries only that signal value, never server data.
     */
    val getActivateAccessLiveData = MutableLiveData<Any>()

    fun updateVersion(versionNo: String) {
        viewModelScope.safeLaunch(
            {
                val params = HashMap<String, String>()
                params["versionNo"] = versionNo
                retrofitManager.apiService.updateVersion(Gson().toJson(params))
            },
            { bean: GSBaseResponse<UpdateVesionBean> ->
                bean.data?.let { it1 -> getUpdateVersionLiveData.postValue(it1) }
            }, { throwable: Throwable ->
                Log.e("http", throwable.message.toString())
            })
    }

    /**
     * Returned IDs are passed to CollectionManager.addAllCollect; nothing here clears earlier
     * entries first.
     */
    fun collectList(accessToken : String) {
        viewModelScope.safeLaunch(
            {
                val params = HashMap<String, String>()
                params["accessToken"] = accessToken
                retrofitManager.apiService.collectList(Gson().toJson(params))
            },
            { bean: GSBaseResponse<List<Int>> ->
                bean.data?.let { it1 -> CollectionManager.addAllCollect(it1) }
            }, { throwable: Throwable ->
                Log.e("http", throwable.message.toString())
            })
    }

    /**
     * Each returned ID is added one at a time with addPurchased; null data adds nothing.
     */
    fun wallpaperBuyList(accessToken : String) {
        viewModelScope.safeLaunch(
            {
                val params = HashMap<String, String>()
                params["accessToken"] = accessToken
                retrofitManager.apiService.wallpaperBuyListAll(Gson().toJson(params))
            },
            { bean: GSBaseResponse<List<Int>> ->
                bean.data?.let { it1 -> for (i in it1)  PurchasedWallpaperManager.addPurchased(i) }
            }, { throwable: Throwable ->
                Log.e("http", throwable.message.toString())
            })
    }
}
