/*
 * Gives each view model a main-thread coroutine scope and one request path: safeLaunch runs a
 * suspending call, closes the top activity's dialog, then routes the response by its code.
 * getUserInfo uses that path to fetch the profile, keep it in UserManager and post it to
 * getUserInfoLiveData. The scope lives until onCleared cancels it, so any request started after
 * that never runs.
 */
package com.belnevel.common.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belnevel.common.bean.GSBaseResponse
import com.belnevel.common.bean.UserInfoBean
import com.belnevel.common.network.RetrofitManager
import com.belnevel.common.utils.UtilsApp
import com.torlavik.common.utlis.UserMKHelper
import com.google.gson.Gson
import com.hjq.toast.Toaster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    /**
     * Bound to Dispatchers.Main, so the success and failure lambdas can touch views directly.
     */
    protected val viewModelScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    var retrofitManager = RetrofitManager()
        protected set

    public override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * Carries an empty string as a signal, not data: observers only learn that a request ended
     * without a usable result.
     */
    val onBuyErrorLiveData = MutableLiveData<Any>()
    val getUserInfoLiveData = MutableLiveData<UserInfoBean>()

    fun getUserInfo(accessToken: String) {
        viewModelScope.safeLaunch({
            val map = hashMapOf<String, String>(
                "accessToken" to accessToken //传参
            )
            // The token is sent as a JSON string, e.g. {"accessToken":"abc"}, built by a new Gson
            // on each call.
            retrofitManager.apiService.userInfo(Gson().toJson(map))
        }, onSuccess = {
            it.data?.let {
                UserManager.setUser(it)
                getUserInfoLiveData.postValue(it)
            }
        }, onFailure = {
            Log.e("http", it.message.toString())
        })
    }

    /**
     * Only code "0" reaches onSuccess. "200001" clears stored login data with no message, and any
     * other code shows the message and posts to onBuyErrorLiveData. A request that fails (no
     * answer) goes to onFailure and then posts to onBuyErrorLiveData too, so a page's indicator
     * ends either way.
     */
    fun <T : GSBaseResponse<*>> CoroutineScope.safeLaunch(
        block: suspend () -> T,
        onSuccess: (T) -> Unit,
        onFailure: (Throwable) -> Unit = {}
    ) {
        launch {
            kotlin.runCatching {
                block()
            }.fold(
                onSuccess = { result ->
                    val activity = UtilsApp.getTopActivity()
                    if (activity is BaseMvvmActivity<*, *>) {
                        activity.dismissDialog()
                    }
                    if (result.code == "0") {
                        onSuccess(result)
                    } else if(result.code=="200001"){//需要强制登录
                        UserMKHelper.clearAll()
                    }else{
                        Toaster.show(result.message)
                        onBuyErrorLiveData.postValue("")
                    }
                },
                onFailure = { throwable ->
                    onFailure(throwable)
                    onBuyErrorLiveData.postValue("")
                    try {
                        // The cast throws when the top activity is null or of another type, and
                        // the empty catch keeps that from reaching the coroutine.
                        val activity = UtilsApp.getTopActivity()
                        (activity as BaseMvvmActivity<*, *>).dismissDialog()
                    } catch (e: Exception) {

                    }
                }
            )

        }
    }

    /**
     * The same call with the scope passed first.
     */
    @JvmName("safeLaunchIn") fun <T : GSBaseResponse<*>> safeLaunch(
        scope: CoroutineScope, block: suspend () -> T, success: (T) -> Unit,
        error: (Throwable) -> Unit = {}
    ) = scope.safeLaunch(block, success, error)


}
