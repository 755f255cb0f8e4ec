/*
 * Shows a centred, full-width dialog that asks the user to accept the payment agreement, and also
 * the auto-renewal agreement when isXf is true. Each agreement name in the message is a tappable
 * link that opens that agreement in WebViewActivity. The companion show builds the dialog and adds
 * it to the activity's fragment manager. onCreateView then sets the title, builds the linked
 * message through setMsg and wires the two buttons. Each button reports to the optional callback
 * and then dismisses the dialog.
 */
package com.dalvotix.qxdtbzbcf.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import androidx.appcompat.app.AppCompatActivity
import com.belnevel.common.base.BaseDialogFragment
import com.belnevel.common.ext.setOnFastClickListener
import com.dalvotix.qxdtbzbcf.databinding.DialogOrderNoticeBinding
import com.dalvotix.qxdtbzbcf.webview.WebViewActivity

class VipNoticeDialog(val title:String = "",val isXf:Boolean = false,private val callback:PrivacyPolicyDialogCallback? = null) :
    BaseDialogFragment() {
    /**
     * Assigned in onCreateView before setMsg runs, so setMsg can use it safely.
     */
    private lateinit var binding: DialogOrderNoticeBinding

    override fun onStart() {
        super.onStart()
        // The window is adjusted here, once the dialog exists: no enter/exit animation, full width
        // with content height, and a transparent background so only the inflated layout is drawn.
        dialog?.window?.run {
            attributes.windowAnimations = 0
            attributes.gravity = Gravity.CENTER     //设置出现位置
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreate(savedInstanceState)
        binding = DialogOrderNoticeBinding.inflate(LayoutInflater.from(requireActivity()),null,false)

        binding.tvProtocol.text = title
        setMsg()
        // The callback may be null; either button still dismisses the dialog.
        // dismissAllowingStateLoss avoids an exception if state was already saved.
        binding.tvStart.setOnFastClickListener {
            callback?.onStart()
        dismissAllowingStateLoss()

        }


        binding.tvEnd.setOnFastClickListener {
            callback?.onEnd()
            dismissAllowingStateLoss()
        }

        return binding.root
    }

    private fun setMsg() {
        // Only the isXf variant contains the auto-renewal name, so the second link below has text
        // to attach to only in that case.
        val fullText = if (isXf) {
            "请查看我们的《付费协议》和《自动续费协议》, 如同意以上全部内容, 请点击“同意”继续"
        } else {
            "请查看我们的《付费协议》, 如同意以上全部内容, 请点击“同意”继续"
        }

        val spannableString = SpannableString(fullText)
        // One colour is shared by both links.
        val linkColor = Color.parseColor("#FF1868E3")

        // 处理《付费协议》
        val paymentAgreementText = "《付费协议》"
        // Only the first occurrence is linked. The end index is start plus length. In both texts
        // the payment name starts at 6 and is 6 chars long, so the span covers [6, 12).
        val paymentAgreementIndex = fullText.indexOf(paymentAgreementText)
        if (paymentAgreementIndex >= 0) {
            val paymentClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(this@VipNoticeDialog.requireContext(),"http://agreement.example/wallpaperVipPay",
                        "付费协议")
                }

                // Keeps the default link styling but overrides the colour and removes the
                // underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = linkColor
                    ds.isUnderlineText = false
                }
            }
            spannableString.setSpan(
                paymentClickableSpan,
                paymentAgreementIndex,
                paymentAgreementIndex + paymentAgreementText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // 处理《自动续费协议》
        if (isXf) {
            val autoRenewalText = "《自动续费协议》"
            // In the isXf text the payment name ends at 11, then one joining character follows, so
            // this finds 13. With length 8 the span covers [13, 21).
            val autoRenewalIndex = fullText.indexOf(autoRenewalText)
            if (autoRenewalIndex >= 0) {
                val autoClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebViewActivity.start(this@VipNoticeDialog.requireContext(),"http://agreement.example/wallpaperAutoRenew",
                            "自动续费协议")

                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = linkColor
                        ds.isUnderlineText = false
                    }
                }
                spannableString.setSpan(
                    autoClickableSpan,
                    autoRenewalIndex,
                    autoRenewalIndex + autoRenewalText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        binding.tvContent.text = spannableString
        // ClickableSpan receives taps only with LinkMovementMethod set. The transparent highlight
        // hides the press tint on tapped links.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.highlightColor = Color.TRANSPARENT
    }

    companion object {
        fun show(context: Context,isXf: Boolean, title:String,callback: PrivacyPolicyDialogCallback): VipNoticeDialog {
            val dialog = VipNoticeDialog(title,isXf,callback)
            // context must be an AppCompatActivity, or the cast throws ClassCastException.
            dialog.show((context as AppCompatActivity).supportFragmentManager, "PrivacyPolicy")
            return dialog
        }

    }

}
