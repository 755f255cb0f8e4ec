/*
 * Builds a centred two-button confirm dialog through the companion show(), which creates the
 * fragment, copies texts and callbacks into its fields and shows it under a fixed tag.
 * onViewCreated reads those fields once to fill the views, chooses between a title-only and a
 * content-only layout, and wires each button to run its callback and then dismiss. onStart sizes
 * the window each time the dialog starts.
 */
package com.dalvotix.qxdtbzbcf.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.belnevel.common.base.BaseDialogFragment
import com.dalvotix.qxdtbzbcf.databinding.DialogCommonBinding

/**
 * Centred confirm dialog. Its text and callbacks are plain fields set by show(), not arguments, so
 * after recreation they fall back to the defaults and the callbacks are null: such a dialog closes
 * at once.
 */
class CommonDialog : BaseDialogFragment() {

    private lateinit var binding: DialogCommonBinding
    /**
     * An empty title selects the content-only layout in onViewCreated.
     */
    private var titleText: String = ""
    private var contentText: String = ""
    private var cancelText: String = "取消"
    private var confirmText: String = "确定"
    /**
     * Either callback may be null; its button still dismisses.
     */
    private var onCancelClick: (() -> Unit)? = null
    private var onConfirmClick: (() -> Unit)? = null

    companion object {
        /**
         * Only content is required. The fields are assigned before dialog.show, so they are
         * already set when the views are created.
         */
        fun show(
            fragmentManager: FragmentManager,
            title: String = "",
            content: String,
            cancelText: String = "取消",
            confirmText: String = "确定",
            onCancel: (() -> Unit)? = null,
            onConfirm: (() -> Unit)? = null
        ) {
            val dialog = CommonDialog()
            dialog.titleText = title
            dialog.contentText = content
            dialog.cancelText = cancelText
            dialog.confirmText = confirmText
            dialog.onCancelClick = onCancel
            dialog.onConfirmClick = onConfirm
            // Every instance is shown under this same tag.
            dialog.show(fragmentManager, "CommonDialog")
        }
    }

    /**
     * Runs on every start, so the window placement is applied again when the dialog comes back to
     * the foreground.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes.let { params ->
                params.windowAnimations = 0
                params.gravity = Gravity.CENTER
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCommonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // show(fm, content = "X") shows tvContent with "X". show(fm, title = "T", content = "X")
        // shows only "T", although tvContent still receives "X" below.
        if (titleText.isEmpty()) {
            binding.tvProtocol.visibility = View.GONE
            binding.tvContent.visibility = View.VISIBLE
        } else {
            binding.tvProtocol.visibility = View.VISIBLE
            binding.tvContent.visibility = View.GONE
            binding.tvProtocol.text = titleText
        }

        binding.tvContent.text = contentText
        binding.tvCancel.text = cancelText
        binding.tvConfirm.text = confirmText

        // The callback runs before dismiss, while the dialog is still attached.
        binding.tvCancel.setOnClickListener {
            onCancelClick?.invoke()
            dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            onConfirmClick?.invoke()
            dismiss()
        }
    }
}
