/*
 * Issues two account requests and exposes their results as LiveData. Each method packs its
 * parameters into a map and serialises it with Gson into a JSON string for the API call. It then
 * hands that call to safeLaunch along with a success callback and a failure callback. On success,
 * non-null data is posted to the matching LiveData; on failure, the message is only logged.
 */
package com.dalvotix.qxdtbzbcf.mine

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.belnevel.common.base.BaseViewModel
import com.belnevel.common.bean.BindCardBean
import com.belnevel.common.bean.GSBaseResponse
import com.belnevel.common.bean.WallpaperListBean
import com.google.gson.Gson

class MineViewModel : BaseViewModel() {

    /**
     * Receives the purchased-wallpaper page from wallpaperBuyList, and each success replaces the
     * value rather than appending to earlier pages.
     */
    val wallpaperBuyListLiveData = MutableLiveData<List<WallpaperListBean>>()
    val bindCardLiveData = MutableLiveData<BindCardBean>()

    /**
     * 获取用户已经购买的壁纸
     */
    fun wallpaperBuyList(type: Int, status: Int, pageNum: Int, pageSize: Int) {
        safeLaunch(viewModelScope, {
            val map = HashMap<String, Any?>()
            map["type"] = type
            map["status"] = status
            map["pageSize"] = pageSize
            map["pageNum"] = pageNum

            retrofitManager.apiService.wallpaperBuyList(
                Gson().toJson(map)
            )
        }, { bean: GSBaseResponse<List<WallpaperListBean>> ->
            // 成功回调
            bean.data?.let {
                // postValue can be called off the main thread, and a response with null data
                // leaves the previous value in place.
                wallpaperBuyListLiveData.postValue(it)
            }

        }, {
            // 失败回调
            Log.e("http", it.message.toString())
        })

    }


    /**
     * 绑定银行卡
     */
    fun bandCardapi(accIdNo: String, accName: String, mobile: String) {
        safeLaunch(viewModelScope, {
            val map = HashMap<String, Any?>()
            map["accIdNo"] = accIdNo
            map["accName"] = accName
            map["mobile"] = mobile
            // bankCode is fixed here and is not taken from the caller.
            map["bankCode"] = "BOC"

            retrofitManager.apiService.bindCard(
                Gson().toJson(map)
            )
        }, { bean: GSBaseResponse<BindCardBean> ->
            // 成功回调
            bean.data?.let {
                bindCardLiveData.postValue(it)
            }
        }, {
            // 失败回调
            Log.e("http", it.message.toString())
        })
    }
}
