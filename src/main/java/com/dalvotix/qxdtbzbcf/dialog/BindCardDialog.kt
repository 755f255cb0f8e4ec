/*
 * Shows a bottom-anchored form whose Next button checks three trimmed fields before handing them
 * to the caller, and whose agreement paragraph gets clickable links. onCreateView inflates the
 * binding, and onViewCreated then places the window, builds the links and wires Next, so binding
 * must not be read before onCreateView runs. The links are built from the text already in tvXy, so
 * that text must contain each agreement title exactly for its link to appear.
 */
package com.dalvotix.qxdtbzbcf.dialog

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
import android.widget.Toast
import com.belnevel.common.base.BaseDialogFragment
import com.dalvotix.qxdtbzbcf.databinding.DialogBindCardBinding

/**
 * Bottom sheet that collects name, ID number and phone, and turns three agreement titles in tvXy
 * into links. The callbacks are constructor arguments, so a dialog recreated by the system after a
 * configuration change gets none of them and closes at once.
 */
class BindCardDialog(
    private val onNextClick: ((name: String, idCard: String, phone: String) -> Unit)? = null,
    private val onProtocol1Click: (() -> Unit)? = null,
    private val onProtocol2Click: (() -> Unit)? = null,
    private val onProtocol3Click: (() -> Unit)? = null
) : BaseDialogFragment() {
    
    /**
     * Set in onCreateView; because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogBindCardBinding
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog framework adds the returned root to its window
        // itself.
        binding = DialogBindCardBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // If there is no dialog or window, the placement below is skipped silently.
        dialog?.window?.apply {
            // The attributes object is edited in place, and the setLayout call below pushes the
            // changed attributes to the window, so the gravity and zero animation take effect.
            attributes.let { params ->
                params.windowAnimations = 0
                params.gravity = Gravity.BOTTOM
                // Full width and content height; with BOTTOM gravity this pins the sheet to the
                // bottom edge.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // A transparent window background leaves only the layout's own drawing visible,
                // without the default dialog background.
                setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            }
        }
        
        setAgreementText()
        
        // The checks run in the order name, ID, phone, and only the first empty field gets a
        // toast; with all three empty, only the name message shows. Whitespace-only input counts
        // as empty because of trim.
        binding.tvNext.setOnClickListener {
            val name = binding.edName.text.toString().trim()
            val idCard = binding.edId.text.toString().trim()
            val phone = binding.edPhoto.text.toString().trim()
            
            when {
                name.isEmpty() -> {
                    Toast.makeText(requireContext(), "请输入姓名", Toast.LENGTH_SHORT).show()
                }
                idCard.isEmpty() -> {
                    Toast.makeText(requireContext(), "请输入身份证号", Toast.LENGTH_SHORT).show()
                }
                phone.isEmpty() -> {
                    Toast.makeText(requireContext(), "请输入手机号", Toast.LENGTH_SHORT).show()
                }
                else -> {
                    // The callback receives the trimmed values, and dismiss runs even when
                    // onNextClick is null.
                    onNextClick?.invoke(name, idCard, phone)
                    dismiss()
                }
            }
        }
    }
    
    private fun setAgreementText() {
        // The layout text is used as is; indexOf below finds only the first occurrence of each
        // title.
        val fullText = binding.tvXy.text
        val spannableText = SpannableString(fullText)
        val highlightColor = Color.parseColor("#A59BFF")
        
        // Makes the first occurrence of targetText clickable, coloured and without underline
        fun applyClickableSpan(targetText: String, onClick: () -> Unit) {
            // indexOf gives -1 when the title is absent, and the check below then skips it. For
            // example, a title at index 10 with length 10 gets a span over 10 until 20, end
            // excluded.
            val startIndex = fullText.indexOf(targetText)
            val endIndex = startIndex + targetText.length
            if (startIndex >= 0) {
                spannableText.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            onClick()
                        }
                        
                        override fun updateDrawState(ds: TextPaint) {
                            // super applies the default link colour and underline; the next two
                            // lines replace both.
                            super.updateDrawState(ds)
                            ds.color = highlightColor
                            ds.isUnderlineText = false
                        }
                    },
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        
        // The callback is read only when the link is clicked, so a null callback makes the link do
        // nothing.
        applyClickableSpan("《一键绑卡服务协议》") {
            onProtocol1Click?.invoke()
        }
        applyClickableSpan("《宝付支付服务协议合并版》") {
            onProtocol2Click?.invoke()
        }
        applyClickableSpan("《自动续费协议》") {
            onProtocol3Click?.invoke()
        }
        
        // Clickable spans only receive touches once LinkMovementMethod is set on the view.
        binding.tvXy.setText(spannableText)
        binding.tvXy.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight removes the tint normally drawn behind a pressed link.
        binding.tvXy.highlightColor = Color.TRANSPARENT
    }
}
