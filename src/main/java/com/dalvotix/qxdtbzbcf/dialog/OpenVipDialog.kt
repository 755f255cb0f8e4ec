/*
 * Shows a bottom sheet where the user picks a plan, accepts the payment terms and pays in an
 * external browser. VipViewModel supplies the plan list, and the bean passed to the constructor is
 * put at index 0, so the list starts selected on it. Tapping pay loads payment channels for the
 * selected type, which leads to PayDialog or straight to createPay. A returned order id is opened
 * in the browser and queried once in onResume. The status result updates local state and closes
 * the sheet. Every step reads the plan through selectedPosition, the one index shared by the
 * adapter and the payment calls.
 */
package com.dalvotix.qxdtbzbcf.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.belnevel.common.base.BaseDialogFragment
import com.belnevel.common.base.UserManager
import com.belnevel.common.bean.VipBean
import com.belnevel.common.ext.formatAmount
import com.belnevel.common.ext.setOnFastClickListener
import com.belnevel.common.ext.setVisible
import com.belnevel.common.manager.DictionaryManager
import com.dalvotix.qxdtbzbcf.R
import com.dalvotix.qxdtbzbcf.databinding.DialogOpenVipBinding
import com.dalvotix.qxdtbzbcf.manager.PurchasedWallpaperManager
import com.dalvotix.qxdtbzbcf.vip.VipViewModel
import com.dalvotix.qxdtbzbcf.webview.WebViewActivity
import com.hjq.toast.Toaster
import java.math.BigDecimal

class OpenVipDialog(var bean: VipBean) : BaseDialogFragment() {
    /** For the system's recreation only, after which the dialog closes at once (BaseDialogFragment). */
    constructor() : this(VipBean(BigDecimal.ZERO, "", "", 0, 0, "", "", 0, ""))

    private lateinit var binding: DialogOpenVipBinding
    /**
     * State of the agreement checkbox. Payment is only started while this is true.
     */
    var isSelect = false
    /**
     * Index into vipAdapter.items. Position 0 is always the constructor bean because the list
     * observer inserts it there.
     */
    private var selectedPosition = 0
    private lateinit var viewModel: VipViewModel
    /**
     * -1 means no order is waiting. It is set when the browser opens and consumed by onResume.
     */
    var myOrderId = -1

    /**
     * Pins the window to the bottom at full width. The transparent background lets the layout's
     * own background show.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setWindowAnimations(R.style.DialogBottomAnim)
            attributes.apply {
                // The animation is set by style through setWindowAnimations and kept.
                gravity = Gravity.BOTTOM
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the width and height come from the window layout set in
        // onStart.
        binding = DialogOpenVipBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
        viewModel = ViewModelProvider(this)[VipViewModel::class.java]
        viewModel.getVipList()
        binding.rcvLise.adapter = vipAdapter
        viewModel.getVipListLiveData.observe(this) { list ->
            (list as MutableList<VipBean>).add(0, bean)
            vipAdapter.submitList(list)
            // Type 1 selects the auto-renewal agreement list, and other types select the plain
            // one.
            setClickableText(binding.tvMsg, vipAdapter.items[selectedPosition].type == 1)
        }

        viewModel.getPayConfigListLiveData.observe(this) { list ->
            if (list.size > 1) {
                val dialog = PayDialog(vipAdapter.items[selectedPosition].type)
                dialog.onPaySelected = { payType ->
                    viewModel.createPay(vipAdapter.items[selectedPosition].id, payType, vipAdapter.items[selectedPosition].type)
                }
                dialog.show(requireActivity().supportFragmentManager, "PayDialog")
            } else if (list.size == 1) {
                viewModel.createPay(vipAdapter.items[selectedPosition].id, list[0].type, vipAdapter.items[selectedPosition].type)
            } else {
                Toaster.show("未找到支付渠道")
            }
        }
        viewModel.getCreatePay.observe(this) {
            // Only payUrlType 0 is handled, by opening payUrl in the browser; other types do
            // nothing here.
            if (it.payUrlType == 0) {
                myOrderId = it.orderId
                openUrlInBrowser(requireActivity(), it.payUrl)
            }
        }
        viewModel.getPayStutas.observe(this) {
            // "1" is success. Type 2 records the constructor bean's id as purchased, and other
            // types set vipStatus on the in-memory user. Any other status shows a failure toast
            // and keeps the sheet open.
            if (it == "1") {
                if (vipAdapter.items[selectedPosition].type == 2) {
                    Toaster.show("支付成功，请重新点击【下载】按钮进行下载")
                    PurchasedWallpaperManager.addPurchased(bean.id)
                } else {
                    Toaster.show("开通成功")
                    UserManager.user?.vipStatus=1
                }
                dismissAllowingStateLoss()
            } else {
                Toaster.show("支付失败，请重试")
            }
        }

        binding.imSelect.setOnFastClickListener {
            isSelect = !isSelect
            binding.imSelect.setImageResource(if (isSelect) R.mipmap.icon_select else R.mipmap.icon_unselect)
        }

        // notifyDataSetChanged rebinds every row, so only the new position shows the selected
        // background. The renewal line is shown only for type 1.
        vipAdapter.setOnItemClickListener { adapter, view, position ->
            selectedPosition = position
            binding.tvXf.setVisible(vipAdapter.items[selectedPosition].type == 1)
            setClickableText(binding.tvMsg, vipAdapter.items[selectedPosition].type == 1)
            if (vipAdapter.items[selectedPosition].type == 1) {
                binding.tvXf.text = "次月按照${formatAmount(vipAdapter.items[selectedPosition].amount)}元/月自动续费，可取消"
            }
            vipAdapter.notifyDataSetChanged()
        }
        //开通支付
        binding.tvOpenPay.setOnFastClickListener {
            // Without agreement, the notice dialog opens, and its onEnd ticks the checkbox. The
            // user must then tap pay again.
            if (isSelect) {
                viewModel.payConfigList(vipAdapter.items[selectedPosition].type)
            } else {
                VipNoticeDialog.show(requireActivity(), vipAdapter.items[selectedPosition].type == 1, "下单须知", object : PrivacyPolicyDialogCallback {
                    override fun onEnd() {
                        isSelect = !isSelect
                        binding.imSelect.setImageResource(if (isSelect) R.mipmap.icon_select else R.mipmap.icon_unselect)
                    }

                    override fun onStart() {
                    }
                })
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs when returning from the browser. The id is reset right after the query, so each
        // order's status is requested once.
        if (myOrderId != -1) {
            viewModel.getPayStutas(myOrderId)
            myOrderId = -1
        }
    }

    /**
     * Created as a property initializer, so it exists before onCreateView attaches it and
     * registers listeners.
     */
    private val vipAdapter = object : BaseQuickAdapter<VipBean, QuickViewHolder>() {
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: VipBean?) {
            item?.let {
                // A null or empty title falls back to a fixed label.
                holder.setText(R.id.tvTitle, it.title.orEmpty().ifEmpty { "未知套餐" })
                val tvRecommend = holder.getView<TextView>(R.id.tvRecommend)
                if (it.recommend == "1") {
                    //推荐
                    tvRecommend.visibility = View.VISIBLE
                } else {
                    tvRecommend.visibility = View.GONE
                }
                holder.setText(R.id.tvMoney, formatAmount(it.amount));
                val content1 = it.content1
                // Blank or null content lines are hidden rather than left empty.
                if (content1.isNullOrBlank()) {
                    holder.setGone(R.id.tvMsg1, true)
                } else {
                    holder.setGone(R.id.tvMsg1, false)
                    holder.setText(R.id.tvMsg1, content1)
                }
                val content2 = it.content2
                if (content2.isNullOrBlank()) {
                    holder.setGone(R.id.tvMsg2, true)
                } else {
                    holder.setGone(R.id.tvMsg2, false)
                    holder.setText(R.id.tvMsg2, content2)
                }
                val rootView = holder.itemView.findViewById<ConstraintLayout>(R.id.rootView)!!
                val ivSelect = holder.getView<ImageView>(R.id.ivSelect)
                // The selection look comes only from comparing the row position to
                // selectedPosition, so rows must be rebound after it changes.
                if (holder.adapterPosition == selectedPosition) {
                    rootView.setBackgroundResource(R.drawable.bg_vip_select)
                    ivSelect.setImageResource(R.mipmap.icon_select)
                } else {
                    rootView.setBackgroundResource(R.drawable.bg_vip_unselect)
                    ivSelect.setImageResource(R.mipmap.icon_unselect)
                }
            }

        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            return QuickViewHolder(R.layout.item_vip_list, parent)
        }
    }

    /**
     * ACTION_VIEW lets the system choose a handler. Any exception, such as no app accepting the
     * link, becomes a toast with its message.
     */
    fun openUrlInBrowser(context: FragmentActivity, url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            Toaster.show("打开浏览器失败: ${e.message}")
        }
    }

    /**
     * Builds the prefix followed by every agreement title joined with no separator. Each title
     * gets its own clickable span that opens WebViewActivity with that entry's description and
     * value. The result is written to binding.tvMsg. With a null or empty list it returns early
     * and leaves the old text in place.
     */
    private fun setClickableText(
        tv: TextView,
        notice_ext: Boolean//true 自动续费
    ) {
        val list = if (!notice_ext) {
            DictionaryManager.findEntryByDescriptionList(DictionaryManager.DICTIONARY_PAYMENT_AGREEMENT)
        } else {
            DictionaryManager.findEntryByDescriptionList(DictionaryManager.DICTIONARY_PAYMENT_AGREEMENT_AUTO)
        }

        if (list.isNullOrEmpty()) return

        val baseText = "我已阅读并同意" + list.joinToString(separator = "") { it.value }
        val spannable = SpannableString(baseText)

        val highlightColor = Color.parseColor("#FF693B18") // 深橙色

        // 7 must equal the prefix's length. For titles "AB" and "CDE", the spans are 7 to 9 and 9
        // to 12, each starting where the last ended.
        var start = 7  // 从“我已阅读并同意”之后开始
        list.forEach { item ->
            val end = start + item.value.length
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(this@OpenVipDialog.requireActivity(), item.description, item.value)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = highlightColor
                    ds.isUnderlineText = false // 不显示下划线
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = end
        }

        binding.tvMsg.text = spannable
        // ClickableSpan only receives taps when a LinkMovementMethod is set on the TextView.
        binding.tvMsg.movementMethod = LinkMovementMethod.getInstance() // 启用点击
        binding.tvMsg.highlightColor = Color.TRANSPARENT                // 取消点击时背景
    }


}
