/*
 * Runs the SMS login flow: loginSme asks the server to send a code, and login exchanges the mobile
 * number and code for user info. Each call sends its parameters as one Gson JSON string inside
 * safeLaunch on viewModelScope. Results reach the UI only as posts to the LiveData fields.
 * Failures are only logged under the tag "http".
 */
package com.dalvotix.qxdtbzbcf.login

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.belnevel.common.base.BaseViewModel
import com.belnevel.common.base.UserManager
import com.belnevel.common.bean.GSBaseResponse
import com.belnevel.common.bean.UserInfoBean
import com.torlavik.common.utlis.UserMKHelper
import com.google.gson.Gson

class LoginViewModel : BaseViewModel() {

    /**
     * An empty string is posted when the code request succeeds; observers only need to know that a
     * value arrived.
     */
    val getLoginSmsLiveData: MutableLiveData<Any> = MutableLiveData()
    val getLoginLiveData: MutableLiveData<UserInfoBean> = MutableLiveData()


    fun loginSme(mobile: String) {
        viewModelScope.safeLaunch(
            block = {
                val map: HashMap<String, String> = HashMap()
                map["mobile"] = mobile
                retrofitManager.apiService.getLoginSms(Gson().toJson(map))
            },
            onSuccess = {
                getLoginSmsLiveData.postValue("")
            },
            onFailure = {
                Log.e("http", it.message.toString())
            }
        )
    }

    /**
     * A successful response with null data posts nothing and logs nothing.
     */
    fun login(mobile: String, smsCode: String) {
        viewModelScope.safeLaunch(
            block = {
                val map: HashMap<String, String> = HashMap()
                map["mobile"] = mobile
                map["smsCode"] = smsCode
                retrofitManager.apiService.getLogin(Gson().toJson(map))
            },
            onSuccess = {
                it.data?.let { data ->
                    UserManager.setUser(data)
                    // The user and token are stored before posting, so observers reacting to the
                    // post can already read them.
                    UserMKHelper.encode(UserMKHelper.ACCESS_TOKEN,data.token)
                    getLoginLiveData.postValue(it.data)
                }
            },
            onFailure = {
                Log.e("http", it.message.toString())
            }
        )
    }

}
