/*
 * Shows the VIP plan list and runs the purchase flow for the chosen plan. initView reads the VIP
 * status and expiry time from the intent and requests the plans, and observeViewModel fills the
 * adapter and the renewal note. The pay button works only while the agreement box is ticked, and
 * then asks for payment channels. A browser payment stores its order id so onResume can check the
 * status once after the user comes back. selectedPosition is shared with VipAdapter, which reads
 * it to draw the highlighted row.
 */
package com.dalvotix.qxdtbzbcf.vip

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belnevel.common.base.BaseMvvmActivity
import com.belnevel.common.base.UserManager
import com.belnevel.common.ext.formatAmount
import com.belnevel.common.ext.setOnFastClickListener
import com.belnevel.common.ext.setVisible
import com.belnevel.common.manager.DictionaryManager
import com.dalvotix.qxdtbzbcf.R
import com.dalvotix.qxdtbzbcf.databinding.ActivityVipBinding
import com.dalvotix.qxdtbzbcf.dialog.PayDialog
import com.dalvotix.qxdtbzbcf.webview.WebViewActivity
import com.hjq.toast.Toaster
import java.text.SimpleDateFormat
import java.util.Locale

class VipActivity : BaseMvvmActivity<ActivityVipBinding, VipViewModel>() {
    /**
     * Agreement tick state; payment channels are only requested while this is true.
     */
    var isSelect = false
    /**
     * Index into vipAdapter.items of the chosen plan, read directly by VipAdapter when binding
     * rows; starting at 0 preselects the first plan.
     */
    var selectedPosition = 0
    var vipStatusZi: Int = 0//1为vip
    var vipExpireTimeZi: String? = ""//到期时间
    /**
     * -1 means no order is pending; it is set when a browser payment opens and reset in onResume
     * after one status query.
     */
    var myOrderId: Int = -1
    /**
     * Receives this activity so it can compare each row with selectedPosition.
     */
    private val vipAdapter = VipAdapter(this)
    override fun getViewModelClass(): Class<VipViewModel> {
        return VipViewModel::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        vipStatusZi = intent.getIntExtra("vipStatus", 0)
        vipExpireTimeZi = intent.getStringExtra("vipExpireTime")
        viewModel.getVipList()
        membershipDates()
        mBinding.rcvList.adapter = vipAdapter
        mBinding.imSelect.setOnFastClickListener {
            isSelect = !isSelect
            mBinding.imSelect.setImageResource(if (isSelect) R.mipmap.icon_select else R.mipmap.icon_unselect)
        }
        mBinding.tvOpenPay.setOnFastClickListener {
            if (isSelect) {
                // The channel list for this plan type comes back through getPayConfigListLiveData.
                viewModel.payConfigList(vipAdapter.items[selectedPosition].type)
            } else {
                Toaster.show("请先阅读并勾选协议")
            }
        }
        vipAdapter.setOnItemClickListener { _, _, position ->

            selectedPosition = position
            // A plan of type 0 hides the renewal note and uses the plain agreement entries; any
            // other type shows the monthly renewal note and the auto-renew agreement entries.
            mBinding.tvXf.setVisible(vipAdapter.items[selectedPosition].type != 0)
            mBinding.tvMsg.setClickableText(vipAdapter.items[selectedPosition].type != 0)
            if (vipAdapter.items[selectedPosition].type != 0) {
                mBinding.tvXf.text =
                    "次月按照${formatAmount(vipAdapter.items[selectedPosition].amount)}元/月自动续费，可取消"
            }
            // Rebinds every row, because both the old and the new selected row change background
            // and icon.
            vipAdapter.notifyDataSetChanged()
        }
    }

    private fun membershipDates() {
        if (vipStatusZi == 0) {
            mBinding.exclusivePrivileges.text = "开通VIP会员享专属特权"
        } else {
            // Parses "yyyy-MM-dd HH:mm:ss" and writes year, month and day without leading zeros,
            // so 2025-03-07 10:00:00 becomes 2025年3月7日; if anything throws, the raw string is
            // shown instead.
            val formattedDate = try {

                val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val date = inputFormat.parse(vipExpireTimeZi ?: "")
                val outputFormat = SimpleDateFormat("yyyy年M月d日", Locale.getDefault())
                outputFormat.format(date ?: "")
            } catch (e: Exception) {
                vipExpireTimeZi
            }
            mBinding.exclusivePrivileges.text =formattedDate + "到期"
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only after a browser payment set the id; resetting it to -1 makes the status check
        // happen once per order rather than on every resume.
        if (myOrderId != -1) {
            viewModel.getPayStutas(myOrderId)
            myOrderId = -1
        }
    }

    fun openUrlInBrowser(context: FragmentActivity, url: String) {
        // Any exception from starting the view intent, such as no app able to open the URI, ends
        // in a failure toast instead of a crash.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            Toaster.show("打开浏览器失败")
        }
    }


    override fun observeViewModel() {
        viewModel.getVipListLiveData.observe(this) {
            // The size check keeps the saved index in range when the new list is shorter; the list
            // is submitted either way.
            if (it.size >selectedPosition) {
                mBinding.tvXf.setVisible(it[selectedPosition].type != 0)
                mBinding.tvMsg.setClickableText(it[selectedPosition].type != 0)

                if (it[selectedPosition].type != 0) {
                    mBinding.tvXf.text =
                        "次月按照${formatAmount(it[selectedPosition].amount)}元/月自动续费，可取消"
                }
            }
            vipAdapter.submitList(it)
        }
        viewModel.getPayConfigListLiveData.observe(this) {
            when {
                // The number of channels decides the flow: several open PayDialog so the user can
                // choose, exactly one pays at once with its type, and none shows a toast.
                it.size > 1 -> {
                    val payDialog = PayDialog(vipAdapter.items[selectedPosition].type)
                    // The lambda reads selectedPosition when the user picks a channel, so it uses
                    // the plan selected at that moment.
                    payDialog.onPaySelected = { type ->
                        viewModel.createPay(vipAdapter.items[selectedPosition].id, type,vipAdapter.items[selectedPosition].type)
                    }
                    payDialog.show(supportFragmentManager, "PayDialog")
                }

                it.size == 1 -> viewModel.createPay(vipAdapter.items[selectedPosition].id, it[0].type,vipAdapter.items[selectedPosition].type)
                else -> Toaster.show("未找到支付渠道")
            }
        }
        viewModel.getCreatePay.observe(this) {
            // Only payUrlType 0 is handled here: the URL opens outside the app and the order id is
            // kept for the check in onResume.
            if (it.payUrlType == 0) {
                myOrderId = it.orderId
                openUrlInBrowser(this, it.payUrl)
            }
        }
        viewModel.getPayStutas.observe(this) {
            // Only the string "1" counts as success; it marks the cached user as VIP and closes
            // the screen, and any other value shows the failure toast.
            if (it == "1") {
                Toaster.show("开通成功")
                UserManager.user?.vipStatus = 1
                finish()
            } else {
                Toaster.show("支付失败，请重试")
            }

        }
    }

    /**
     * Builds the agreement sentence as a fixed prefix followed by every dictionary entry's value,
     * and makes each value a link that opens WebViewActivity with that entry's description and
     * value. An empty or null entry list leaves the text as it was.
     */
    private fun TextView.setClickableText(noticeExt: Boolean) {
        val entries = when {
            !noticeExt -> DictionaryManager.findEntryByDescriptionList(DictionaryManager.DICTIONARY_PAYMENT_AGREEMENT)
            else -> DictionaryManager.findEntryByDescriptionList(DictionaryManager.DICTIONARY_PAYMENT_AGREEMENT_AUTO)
        }
        if (entries.isNullOrEmpty()) return
        val content = "我已阅读并同意" + entries.joinToString(separator = "") { it.value }
        val spannableString = SpannableString(content)
        val highlightColor = Color.parseColor("#FF693B18")
        // Spans are laid end to end after the 7-character prefix; with values of length 4 and 6
        // they cover 7–11 and 11–17.
        var currentIndex = "我已阅读并同意".length
        for (entry in entries) {
            val startIndex = currentIndex
            val endIndex = currentIndex + entry.value.length
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(mBinding.tvMsg.context, entry.description, entry.value)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = highlightColor
                    ds.isUnderlineText = false
                }
            }
            spannableString.setSpan(
                clickableSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            currentIndex = endIndex
        }
        mBinding.tvMsg.text = spannableString
        mBinding.tvMsg.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops the colour flash on the link background when it is tapped.
        mBinding.tvMsg.highlightColor = Color.TRANSPARENT
    }
}
