/*
 * Starts WeChat Pay and Alipay payments and reports each outcome to an OnPayResultListener. init
 * must run first; otherwise wxApi stays null and WeChat payments fail at once. A WeChat payment
 * stores its listener and sends a PayReq; handleWeChatIntent later reports the response, clears
 * the listener and finishes the calling activity. An Alipay payment runs PayTask on a new thread
 * and posts the result to the main thread. Each provider keeps a single listener slot, so a second
 * payment started early replaces the first listener.
 */
package com.belnevel.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object PayManager {

    private var wxApi: IWXAPI? = null
    internal var wxListener: OnPayResultListener? = null
    private var aliListener: OnPayResultListener? = null

    fun init(context: Context, wxAppId: String){
        wxApi = WXAPIFactory.createWXAPI(context.applicationContext,wxAppId,true)?.apply {
            registerApp(wxAppId)
        }
    }

    fun isWeChatInstalled(): Boolean{
        // Both checks must pass: the app must be installed and report an API level of at least
        // PAY_SUPPORTED_SDK_INT. A null wxApi counts as level 0 and fails.
        return wxApi?.isWXAppInstalled == true && (wxApi?.wxAppSupportAPI?:0) >= Build.PAY_SUPPORTED_SDK_INT
    }

    fun payWithWeChat(context: Context, info: WeChatPayInfo, listener: OnPayResultListener){
        if(!isWeChatInstalled()){
            listener.onFailure("未安装微信或不支持支付")
            return
        }
        wxListener = listener
        val req = PayReq().apply {
            appId = info.appId
            partnerId = info.partnerId
            prepayId = info.prepayId
            // A fixed package value sent with every request; every other field is copied from info
            // unchanged.
            packageValue = "Sign=WXPay"
            nonceStr = info.nonceStr
            timeStamp = info.timeStamp
            sign = info.sign
        }
        wxApi?.sendReq(req)
    }

    fun handleWeChatIntent(activity: Activity, intent: Intent){
        wxApi?.handleIntent(intent, object: IWXAPIEventHandler{
            override fun onReq(req: BaseReq?) {}
            override fun onResp(resp: BaseResp?) {
                when(resp?.errCode){
                    // Other codes give no callback, but the listener is still cleared.
                    BaseResp.ErrCode.ERR_OK -> wxListener?.onSuccess()
                    BaseResp.ErrCode.ERR_COMM -> wxListener?.onFailure("支付失败")
                    BaseResp.ErrCode.ERR_USER_CANCEL -> wxListener?.onCancel()
                }
                wxListener = null
                activity.finish()
            }
        })
    }

    fun payWithAlipay(activity: Activity, info: AliPayInfo, listener: OnPayResultListener){
        aliListener = listener
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread. The Handler
        // post brings the callback back to the main thread.
        Thread{
            val alipay = PayTask(activity)
            val result = alipay.payV2(info.orderInfo, true)
            Handler(Looper.getMainLooper()).post {
                handleAlipayResult(result)
            }
        }.start()
    }

    private fun handleAlipayResult(result: Map<String, String>?){
        // A null map gives a null status, which falls to the else branch and reports failure with
        // a null message. For example, resultStatus "4000" with memo "x" calls onFailure("x").
        val status = result?.get("resultStatus")
        when(status){
            "9000" -> aliListener?.onSuccess()
            "6001" -> aliListener?.onCancel()
            else -> aliListener?.onFailure(result?.get("memo"))
        }
        aliListener = null
    }
}
