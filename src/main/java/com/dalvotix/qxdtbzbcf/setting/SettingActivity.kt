/*
 * Settings screen that opens the user agreement and privacy pages in a web view and handles
 * sign-out and account deletion. Sign-out is local only: the dialog's trailing callback clears
 * collections, purchased wallpapers and UserMKHelper data, then finishes. Deletion first sends the
 * current token through SettingViewModel.userLogout, and only when its LiveData emits does
 * observeViewModel do the same clearing and finish.
 */
package com.dalvotix.qxdtbzbcf.setting

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnevel.common.base.BaseMvvmActivity
import com.belnevel.common.ext.getToken
import com.belnevel.common.ext.isLogin
import com.belnevel.common.ext.setOnFastClickListener
import com.belnevel.common.ext.setVisible
import com.dalvotix.qxdtbzbcf.databinding.ActivitySettingBinding
import com.dalvotix.qxdtbzbcf.dialog.CommonDialog
import com.dalvotix.qxdtbzbcf.manager.CollectionManager
import com.dalvotix.qxdtbzbcf.manager.PurchasedWallpaperManager
import com.dalvotix.qxdtbzbcf.webview.WebViewActivity
import com.torlavik.common.utlis.UserMKHelper
import com.hjq.toast.Toaster

class SettingActivity : BaseMvvmActivity<ActivitySettingBinding, SettingViewModel>() {


    override fun initView(savedInstanceState: Bundle?) {
        // Visibility is set once from the login state at creation, so it does not change if that
        // state changes while this screen is open.
        mBinding.clLogout.setVisible(isLogin())
        mBinding.clUserAgreement.setOnFastClickListener {
            WebViewActivity.start(
                this,
                "http://app.example/wallpaperUser",
                "\u7528\u6237\u534f\u8bae"
            )
        }
        mBinding.clPrivacyPolicy.setOnFastClickListener {
            WebViewActivity.start(
                this,
                "http://app.example/wallpaperPrivacy",
                "\u9690\u79c1\u534f\u8bae"
            )
        }

        mBinding.clDeleteAccount.setOnFastClickListener {
            // Login is checked at click time, so the server call is made only when a token exists;
            // otherwise a toast replaces the dialog.
            if (isLogin()) {
                CommonDialog.show(
                    supportFragmentManager,
                    "\u6ce8\u9500\u540e,\n\u60a8\u5c06\u65e0\u6cd5\u518d\u4f7f\u7528app",
                    "",
                    "\u4f9d\u65e7\u6ce8\u9500",
                    "\u53d6\u6d88\u6ce8\u9500",
                    {
                        // This only starts the request; local cleanup waits for
                        // getUserLogoutLiveData, so a failed request leaves the data and this
                        // screen in place.
                        viewModel.userLogout(getToken())
                    }) {

                }
            } else {
                Toaster.show("\u60a8\u672a\u767b\u5f55\uff0c\u8bf7\u5148\u767b\u5f55")
            }
        }


        mBinding.clLogout.setOnFastClickListener {
            CommonDialog.show(
                supportFragmentManager,
                "\u786e\u5b9a\u9000\u51fa\u8d26\u53f7\u5417\uff1f",
                "",
                "\u53d6\u6d88",
                "\u786e\u5b9a",
                {}) {
                // These are the same cleanup steps as the deletion path in observeViewModel; keep
                // both in step when adding stored user data.
                CollectionManager.clearCollect()
                PurchasedWallpaperManager.clearPurchased()
                UserMKHelper.clearAll()
                finish()
            }
        }
    }

    override fun observeViewModel() {
        // Any emitted value counts as success; as on logout, collections and purchased wallpapers
        // are cleared.
        viewModel.getUserLogoutLiveData.observe(this) {
            Toaster.show("\u8d26\u53f7\u6ce8\u9500\u6210\u529f")
            CollectionManager.clearCollect()
            PurchasedWallpaperManager.clearPurchased()
            UserMKHelper.clearAll()
            finish()
        }
    }

    override fun getViewModelClass(): Class<SettingViewModel> = SettingViewModel::class.java
}
