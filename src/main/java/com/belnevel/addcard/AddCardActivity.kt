/*
 * Collects card details for an order and runs a 60-second cooldown on the verification-code
 * button. initView reads the order id and amount from the intent and wires both buttons. A code
 * request starts only when all four fields are filled, and the button stays disabled until the
 * timer finishes.
 */
package com.belnevel.addcard

import android.os.Bundle
import android.os.CountDownTimer
import com.belnevel.addcard.databinding.ActivityAddCardBinding
import com.belnevel.common.R
import com.belnevel.common.base.BaseMvvmActivity
import com.belnevel.common.ext.setOnFastClickListener
import com.hjq.toast.Toaster

class AddCardActivity : BaseMvvmActivity<ActivityAddCardBinding, OrderViewModel>() {
    var orderId = 0
    var orderNum=""
    override fun observeViewModel() {
    }

    override fun getViewModelClass() = OrderViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to 0 when the intent has no OrderId. A missing Money extra makes the template
        // below show the text null.
        orderId = intent.getIntExtra("OrderId", 0)
        var money = intent.getStringExtra("Money")
        mBinding.tvMoney.text="$money"
        ///获取短信验证码
        mBinding.tvGetMsm.setOnFastClickListener {
            val name = mBinding.edName.text.toString().trim()
            val num = mBinding.edCard.text.toString().trim()
            val phone = mBinding.edYhk.text.toString().trim()
            val photo = mBinding.edPhoto.text.toString().trim()
            // Each value is trimmed first, so a field holding only spaces counts as empty.
            if (name.isNotEmpty() && num.isNotEmpty() && phone.isNotEmpty() && photo.isNotEmpty()){
            ////更新控件
                mBinding.tvGetMsm.isEnabled = false
                startCountdown()
            }else{///信息不完整
                Toaster.show("请完善信息后再发起操作")
            }

        }
        mBinding.tvPay.setOnFastClickListener {
            val ems = mBinding.edEms.text.toString().trim()

        }

    }
    /*
    * 倒计时
    * */
    fun startCountdown() {
        // Fires onTick every 1000 ms across 60000 ms, then calls onFinish, which re-enables the
        // button disabled by the click.
        val timer = object : CountDownTimer(60000, 1000) {
            ///60s
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder, so 59400 ms left shows 59.
                mBinding.tvGetMsm.text = "${millisUntilFinished / 1000}秒"
                mBinding.tvGetMsm.setBackgroundResource(R.drawable.bg_btn_back_4_disabled)
            }

            override fun onFinish() {
                mBinding.tvGetMsm.text = "获取验证码"
                mBinding.tvGetMsm.isEnabled = true
                mBinding.tvGetMsm.setBackgroundResource(R.drawable.bg_btn_back_4)
            }
        }
        timer.start()
    }
}
