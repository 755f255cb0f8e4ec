/*
 * Shows an app-update dialog with the version name and release notes, downloads a new APK with
 * on-screen progress, and in force mode turns the secondary button into a customer-service call.
 * The companion show() builds the dialog and attaches it to the activity's fragment manager.
 * onCreateView binds the text and wires both buttons, and onStart then sets up the window and
 * cancelability once the dialog exists. The confirm button feeds UpdateManager's progress stream
 * into the progress bar. In force mode, the secondary button checks SIM state and CALL_PHONE
 * permission before dialing.
 */
package com.dalvotix.qxdtbzbcf.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.belnevel.common.base.BaseDialogFragment
import com.belnevel.common.ext.gone
import com.belnevel.common.ext.invisible
import com.belnevel.common.ext.setOnFastClickListener
import com.belnevel.common.ext.visible
import com.dalvotix.qxdtbzbcf.databinding.DialogUpdateVersionBinding
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.tapmechat.chat.update.UpdateManager

/**
 * Every parameter has a default, which gives the class the no-argument constructor used when
 * fragments are instantiated. An empty apkUrl makes the confirm button only show an error toast.
 */
class UpdateVersionDialog(
    private val updateContent: String = "",
    private val apkUrl: String = "",
    private val versionName: String = "",
    private val forceUpdate: Boolean = false
) : BaseDialogFragment() {

    companion object {
        /**
         * @param forceUpdate 强制更新时，强制弹框 且点击外部和返回键不消失
         */
        fun show(
            context: Context,
            updateContent: String,
            apkUrl: String,
            versionName: String,
            forceUpdate: Boolean = false
        ): UpdateVersionDialog {
            val dialog = UpdateVersionDialog(updateContent, apkUrl, versionName, forceUpdate)
            // The context must be an AppCompatActivity, or this cast throws ClassCastException.
            dialog.show((context as AppCompatActivity).supportFragmentManager, "UpdateVersionDialog")
            return dialog
        }
    }
    override fun onStart() {
        super.onStart()
        // Window attributes are set here because the dialog window exists only once the dialog is
        // started. The result is full width, content height, centered, with no animation and no
        // window background of its own.
        dialog?.window?.apply {
            attributes.windowAnimations = 0
            attributes.gravity = Gravity.CENTER
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCancelable(!forceUpdate) // 是否可以取消
        dialog?.setCanceledOnTouchOutside(!forceUpdate) // 是否可以取消

    }

    /**
     * Assigned in onCreateView, so the click handlers and download callbacks can rely on it being
     * set.
     */
    internal lateinit var binding: DialogUpdateVersionBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the window size comes from setLayout in onStart rather
        // than from a container.
        binding = DialogUpdateVersionBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
        if (forceUpdate){
            binding.tvCancel.text = "联系客服"
        }
        binding.tvVersion.text = versionName
        binding.tvContent.text = updateContent
        // Shown in both cases: with forceUpdate it reads "联系客服" and calls support instead of
        // closing the dialog.
        binding.tvCancel.visibility = View.VISIBLE
        binding.tvCancel.setOnFastClickListener {
            if (forceUpdate){
                // Only a SIM in the READY state allows the call; any other state shows a toast
                // instead.
                if (hasSimCard(requireContext())){
                    // If permission is already granted, the number is dialed at once; otherwise
                    // CommonDialog explains why, and its confirm callback requests the permission.
                    if (XXPermissions.isGranted(requireActivity(), Permission.CALL_PHONE)) {
                        makePhoneCall("4001234567")
                    } else {
                        CommonDialog.show(
                            requireActivity().supportFragmentManager,
                            "",
                            "拨打客服电话需要获取您的\n电话权限",
                            "取消",
                            "授权并拨打",
                            {},
                            {
                                XXPermissions.with(this).permission(Permission.CALL_PHONE).request(object : OnPermissionCallback {
                                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                        // Dials only when every requested permission was granted;
                                        // a denial has no handler, so nothing further happens.
                                        if (all){
                                            makePhoneCall("4001234567")
                                        }

                                    }

                                })
                            }
                        )
                    }
                }else Toaster.show("请检查SIM卡是否可用")

            }else dismissAllowingStateLoss()

        }
        binding.tvConfirm.setOnFastClickListener {
            if (TextUtils.isEmpty(apkUrl)) {
                Toaster.show("下载链接异常")
                return@setOnFastClickListener
            }
            // A progress of 0 is treated as no download running, so taps during a download do not
            // start a second one.
            if (UpdateManager.getDownLoadProgress() == 0) {
                UpdateManager.updateNewApk(requireActivity(), apkUrl)
                    .doOnNext { progress: Int ->
                        binding.llView.invisible()
                        binding.progressBar.visible()
                        binding.progressBar.progress = progress
                        binding.tvUpdateProgress.visible()
                        Log.e("tag", progress.toString())
                        binding.tvUpdateProgress.text = "正在下载 $progress%"
                    }.subscribe(object : UpdateManager.ProgressObserver(requireActivity()) {
                        // On completion the button row comes back and the bar is hidden; the
                        // progress text is cleared but stays visible.
                        override fun onComplete() {
                            super.onComplete()
                            binding.tvUpdateProgress.text = ""
                            binding.llView.visible()
                            binding.progressBar.gone()
                            Log.e("tag", "1111111111")
                        }
                    })
            }
        }
        return binding.root
    }

    private fun makePhoneCall(phoneNumber: String) {
        // ACTION_CALL places the call directly rather than opening the dialer, which is why
        // CALL_PHONE is checked first.
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)
    }

    fun hasSimCard(context: Context):Boolean{
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.simState == TelephonyManager.SIM_STATE_READY
    }
}
