/*
 * Shows a centered, full-width consent dialog. Its body text holds two tappable bracketed titles,
 * and each one opens an in-app web page. Two buttons report the user's choice through the optional
 * callback and then close the dialog. The companion show attaches the dialog to the activity,
 * onCreateView fills the text and wires the buttons, and onStart styles the window.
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

class OrderNoticeDialog(val title: String = "", private val callback: PrivacyPolicyDialogCallback? = null
) : BaseDialogFragment() {
    private lateinit var binding: DialogOrderNoticeBinding
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // A value of 0 turns off the enter and exit animation.
            attributes.windowAnimations = 0
            attributes.gravity = Gravity.CENTER
            //宽度 填充屏幕，高度自适应
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            //dialog背景颜色设为透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreate(savedInstanceState)
        binding = DialogOrderNoticeBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
        binding.tvProtocol.text = title
        setMsg()
        with(binding.tvStart) {
            // Each button runs its callback, if one was given, and then dismisses while allowing
            // state loss, so closing does not throw after the activity has saved its state.
            setOnFastClickListener {
                callback?.onStart()
                dismissAllowingStateLoss()
            }
        }

        with(binding.tvEnd){
            setOnFastClickListener {
                callback?.onEnd()
                dismissAllowingStateLoss()
            }
        }

        return binding.root
    }

    /**
     * Each clickable range starts where indexOf finds the bracketed title and covers its whole
     * length, brackets included. The six-character prefix puts the first title at 6 to 12, and
     * after the one-character joiner the second title covers 13 to 19.
     */
    private fun setMsg() {
        val msg = "请查看我们的《用户协议》和《隐私政策》, 如同意以上全部内容, 请点击“同意”继续"
        val spannableString = SpannableString(msg)
        val linkColor = Color.parseColor("#FF1868E3")
        var protocol_string = "《用户协议》"
        var index = msg.indexOf(protocol_string)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(requireContext(), "http://policy.example/wallpaperUser", "用户协议")
            }

            // Recolors the link and drops its underline, so each range reads as plain colored
            // text.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setColor(linkColor)
                ds.isUnderlineText = false
            }
        }, index, index + protocol_string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocol_string = "《隐私政策》"
        index = msg.indexOf(protocol_string)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(requireContext(), "http://policy.example/wallpaperPrivacy", "隐私政策")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setColor(linkColor)
                ds.isUnderlineText = false
            }
        }, index, index + protocol_string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        with(binding.tvContent) {
            this.text = spannableString
            // Without LinkMovementMethod, taps never reach the spans; the transparent highlight
            // hides the press flash.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    companion object {
        fun show(
            context: Context,
            title: String,
            callback: PrivacyPolicyDialogCallback
        ): OrderNoticeDialog {
            val privacyPolicyDialog = OrderNoticeDialog(title, callback)
            // The context must be an AppCompatActivity, because it is cast to reach the support
            // fragment manager.
            privacyPolicyDialog.show((context as AppCompatActivity).supportFragmentManager, "PrivacyPolicy")
            return privacyPolicyDialog
        }
    }
}
