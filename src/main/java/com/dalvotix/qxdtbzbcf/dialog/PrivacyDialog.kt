/*
 * Shows a centered, full-width privacy consent dialog with three text lines: two with a bolded
 * phrase and one with two tappable links that open a titled web page. The show function creates
 * the fragment with a callback and adds it through the activity's fragment manager. onCreateView
 * builds the styled texts and wires the agree, decline and close controls to that callback, and
 * onStart then sizes the window. Agree calls onStart on the callback, while decline and close both
 * call onEnd.
 */
package com.dalvotix.qxdtbzbcf.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.belnevel.common.base.BaseDialogFragment
import com.belnevel.common.ext.setOnFastClickListener
import com.dalvotix.qxdtbzbcf.databinding.DialogPrivacyBinding
import com.dalvotix.qxdtbzbcf.webview.WebViewActivity

/**
 * The callback is held as a constructor argument, so a fragment the system recreates will not have
 * it and closes at once; show must be used to create the dialog.
 */
class PrivacyDialog(
    private val callback: PrivacyPolicyDialogCallback? = null
) : BaseDialogFragment() {

    /**
     * Set in onCreateView; because it is lateinit, any use before that throws.
     */
    private lateinit var binding: DialogPrivacyBinding

    /**
     * The dialog window exists by onStart, so layout attributes set here take effect; the width
     * fills the screen while the height follows the content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Zero removes any window enter and exit animation.
            attributes.windowAnimations = 0
            attributes.gravity = Gravity.CENTER
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            //背景置为透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreate(savedInstanceState)
        binding = DialogPrivacyBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
        binding.apply {
            initPrivacyText(tvMsg1, tvMsg2, tvMsg3)

            // These handlers make no dismiss call, and with a null callback the clicks do nothing.
            btnAgree.setOnFastClickListener {
                callback?.onStart()
            }
            btnDecline.setOnFastClickListener {
                callback?.onEnd()
            }
            // The close icon reports the same result as decline.
            ivClose.setOnFastClickListener {
                callback?.onEnd()
            }
        }
        return binding.root
    }

    /**
     * Each line is wrapped in a SpannableString, and spans are placed by finding the target phrase
     * with indexOf. In the first line the device-information phrase starts at index 18 and is 13
     * characters long, so characters 18 to 31 are bolded and recoloured.
     */
    private fun initPrivacyText(tvMsg1: TextView, tvMsg2: TextView, tvMsg3: TextView) {
        var text = "1.为了防止您的账号被盗，我们可能会收集或使用您的硬件设备信息。"
        var ssb = SpannableString(text)
        var startIndex = text.indexOf(
            "收集或使用您的硬件设备信息",
            0,
            false
        )
        // If the phrase is not found, the line is shown without styling.
        if (startIndex != -1) {
            ssb.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                startIndex + "收集或使用您的硬件设备信息".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF212121")),
                startIndex,
                startIndex + "收集或使用您的硬件设备信息".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tvMsg1.text = ssb

        text = "2.未经您同意，我们不会向任何第三方提供您的信息。"
        ssb = SpannableString(text)
        startIndex = text.indexOf(
            "我们不会向任何第三方提供您的信息",
            0,
            false
        )
        if (startIndex != -1) {
            ssb.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                startIndex + "我们不会向任何第三方提供您的信息".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF212121")),
                startIndex,
                startIndex + "我们不会向任何第三方提供您的信息".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tvMsg2.text = ssb

        text = "更多详细信息，请您点击查看《用户协议》和《隐私政策》"
        ssb = SpannableString(text)
        // Overriding updateDrawState without calling super replaces the default link look with
        // blue text and no underline.
        val clickSpanAgreement: ClickableSpan = object : ClickableSpan() {
            // 自定义点击事件
            override fun onClick(widget: View) {
                WebViewActivity.start(
                    requireContext(),
                    "http://policy-host.example/wallpaperUser",
                    "用户协议"
                )
            }

            // 自定义Span样式
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#1868E3")
                ds.isUnderlineText = false
            }
        }
        val clickSpanPrivacy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(
                    requireContext(),
                    "http://policy-host.example/wallpaperPrivacy",
                    "隐私政策"
                )
            }

            // 自定义Span样式
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#1868E3")
                ds.isUnderlineText = false
            }
        }
        // 获取需要设置可点击的文字的位置
        val agreementStartIndex = text.indexOf("《用户协议》")
        val privacyStartIndex = text.indexOf("《隐私政策》")

        // 设置文字可点击效果
        ssb.setSpan(
            clickSpanAgreement,
            agreementStartIndex,
            agreementStartIndex + "《用户协议》".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            clickSpanPrivacy,
            privacyStartIndex,
            privacyStartIndex + "《隐私政策》".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tvMsg3.text = ssb
        // 设置TextView的MovementMethod对象
        tvMsg3.movementMethod = LinkMovementMethod.getInstance()
        // 设置TextView的HighlightColor对象
        tvMsg3.highlightColor = Color.TRANSPARENT
    }

    companion object {
        /**
         * The context must be an AppCompatActivity, because it is cast to one to reach the
         * fragment manager; the returned fragment is already added under the tag PrivacyPolicy.
         */
        fun show(context: Context, callback: PrivacyPolicyDialogCallback): PrivacyDialog {
            val dialog = PrivacyDialog(callback)
            dialog.show((context as AppCompatActivity).supportFragmentManager, "PrivacyPolicy")
            return dialog
        }
    }
}
