/*
 * Runs the splash-screen startup each time the screen resumes. With no network it only shows a
 * toast. Otherwise it checks a stored privacy-consent flag. Without consent it shows the privacy
 * dialog: accepting initializes the Umeng client, stores the id it returns and starts the
 * initial-data request, while declining closes the screen. With consent already stored it reuses
 * the saved id. When the view model's request calls back, the consent flag is saved and the app
 * moves to MainActivity.
 */
package com.dalvotix.qxdtbzbcf.splash

import android.content.Intent
import android.os.Bundle
import com.belnevel.common.BaseApplication
import com.belnevel.common.Constants
import com.belnevel.common.base.BaseMvvmActivity
import com.belnevel.common.utils.Android_ID_Utils
import com.belnevel.umeng.UmengClient
import com.efs.sdk.base.core.util.NetworkUtil
import com.dalvotix.qxdtbzbcf.MainActivity
import com.dalvotix.qxdtbzbcf.databinding.ActivitySplashBinding
import com.dalvotix.qxdtbzbcf.dialog.PrivacyDialog
import com.dalvotix.qxdtbzbcf.dialog.PrivacyPolicyDialogCallback
import com.torlavik.common.utlis.AppMkHelper
import com.torlavik.common.utlis.UserMKHelper
import com.hjq.toast.Toaster

class SplashActivity : BaseMvvmActivity<ActivitySplashBinding, SplashViewModel>() {

    override fun getViewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun observeViewModel() {
    }


    override fun onResume() {
        super.onResume()

        // The whole check sits in onResume, so it runs again whenever the screen returns to the
        // foreground.
        if (NetworkUtil.isConnected(this)) {
            val isAgreePrivacy = AppMkHelper.decodeBoolean(AppMkHelper.IsAgreePrivacy, false)
            if (!isAgreePrivacy) {
                PrivacyDialog.show(
                    this@SplashActivity,
                    object : PrivacyPolicyDialogCallback {
                        override fun onStart() {
                            showDialog("")
                            UmengClient().init(BaseApplication.sInstance) { useId ->
                                AppMkHelper.encode(
                                    UserMKHelper.OAID,
                                    useId
                                )
                                requestAtTheSameTime(useId)
                            }
                        }

                        override fun onEnd() {
                            finish()
                        }
                    })
            } else {
                // Reads the id written by the Umeng callback on the first accepted launch.
                requestAtTheSameTime(AppMkHelper.decodeString(UserMKHelper.OAID))
            }
        } else {
            Toaster.show("请检查网络连接状态")
        }
    }

    fun requestAtTheSameTime(oaId: String) {
        viewModel.fetchInitialData(
            "",
            Constants.merchantNumber,
            Android_ID_Utils.getAndroidId(this@SplashActivity),
            oaId
        ) {
            // Within this activity the consent flag is set only here, after the request calls
            // back, so a failed first request leaves consent unset.
            AppMkHelper.encode(AppMkHelper.IsAgreePrivacy, true)
            val intent = Intent(this@SplashActivity, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

}
