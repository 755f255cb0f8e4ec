/*
 * Loads VIP plans and payment options, creates a payment order and queries an order's status, each
 * result going to its own MutableLiveData. Every request puts its arguments into a HashMap and
 * serializes it with Gson into a JSON string for the API call. It runs through safeLaunch on
 * viewModelScope: success posts the response's data, and failure only logs it. No method calls
 * another.
 */
package com.dalvotix.qxdtbzbcf.vip

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.belnevel.common.Constants
import com.belnevel.common.base.BaseViewModel
import com.belnevel.common.bean.CreatePayBean
import com.belnevel.common.bean.GSBaseResponse
import com.belnevel.common.bean.PayConfigBean
import com.belnevel.common.bean.VipBean
import com.google.gson.Gson

class VipViewModel : BaseViewModel() {
    /**
     * Filled by getVipList. A failed request leaves it unchanged, so observers get no error
     * signal.
     */
    val getVipListLiveData = MutableLiveData<List<VipBean>>()

    fun getVipList() {
        safeLaunch(viewModelScope, block = {
            val map = HashMap<String, Any>()
            map["channel"] = Constants.merchantNumber
            retrofitManager.apiService.getVipList(Gson().toJson(map))
        }, success = {
            getVipListLiveData.postValue(it.data)
        }, error = {
            Log.e("http", it.message.toString())
        })
    }

    val getPayConfigListLiveData = MutableLiveData<List<PayConfigBean>>()

    /**
     * Results for every payType are posted to the same LiveData, so only the latest response is
     * kept.
     */
    fun payConfigList(payType: Int) {
        safeLaunch(viewModelScope, block = {
            val map = HashMap<String, Any>()
            map["payType"] = payType
            retrofitManager.apiService.payConfigList(Gson().toJson(map))
        }, success = {
            getPayConfigListLiveData.postValue(it.data)
        }, error = {
            Log.e("http", it.message.toString())
        })
    }

    /**
     * 创建支付订单
     */
    val getCreatePay = MutableLiveData<CreatePayBean>()

    /**
     * Each argument becomes a JSON field of the same name; createPay(3, 1, 2) sends id 3,
     * payChannel 1 and source 2.
     */
    fun createPay(id: Int, payChannel: Int, source: Int) {
        safeLaunch(viewModelScope, block = {
            val map = HashMap<String, Any>()
            map["id"] = id
            map["payChannel"] = payChannel
            map["source"] = source
            retrofitManager.apiService.createPay(Gson().toJson(map))
        }, success = {
            getCreatePay.postValue(it.data)
        }, error = {
            Log.e("http", it.message.toString())
        })
    }

    /**
     * 请求状态
     */
    val getPayStutas = MutableLiveData<String>()

    /**
     * The argument is sent under the key orderId, and the result goes to the property that shares
     * this method's name.
     */
    fun getPayStutas(id: Int) {
        safeLaunch(viewModelScope, block = {
            val map = HashMap<String, Any>()
            map["orderId"] = id
            retrofitManager.apiService.payStatus(Gson().toJson(map))
        }, success = {
            getPayStutas.postValue(it.data)
        }, error = {
            Log.e("http", it.message.toString())
        })
    }
}
