/*
 * Receives WeChat Pay results. onCreate hands the intent to PayManager, which reports the outcome
 * to the pending listener and finishes this activity.
 */
package com.belnevel.pay

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity: Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PayManager.handleWeChatIntent(this, intent)
    }

    override fun onReq(req: BaseReq?) {}

    /**
     * Any code other than the three listed finishes without a toast.
     */
    override fun onResp(resp: BaseResp?) {
        when (resp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show()
            BaseResp.ErrCode.ERR_COMM -> Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show()
            BaseResp.ErrCode.ERR_USER_CANCEL -> Toast.makeText(this, "已取消支付", Toast.LENGTH_SHORT).show()
        }
        finish()
    }
}
