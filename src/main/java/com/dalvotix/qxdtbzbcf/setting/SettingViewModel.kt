/*
 * Sends the account-deletion request for SettingActivity and signals success through a LiveData
 * that it observes.
 */
package com.dalvotix.qxdtbzbcf.setting

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnevel.common.base.BaseViewModel
import com.google.gson.Gson

class SettingViewModel : BaseViewModel() {

    val getUserLogoutLiveData = MutableLiveData<Any>()

    fun userLogout(accessToken: String) {
        safeLaunch(
            viewModelScope,
            block = {
                val params = hashMapOf<String, String>()
                params["accessToken"] = accessToken
                retrofitManager.apiService.userLogout(Gson().toJson(params))
            },
            success = { response ->
                getUserLogoutLiveData.postValue("")
            },
            error = { throwable ->
                Log.e("http", throwable.message.toString())
            }
        )
    }
}
