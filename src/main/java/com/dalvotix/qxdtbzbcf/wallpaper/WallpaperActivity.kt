/*
 * Shows one wallpaper passed in the intent and lets the user favourite it or download it.
 * Favourite taps go to WallpaperViewModel, and the flag, the icon and CollectionManager change
 * only when the matching LiveData fires in observeViewModel, so a failed request leaves them as
 * they were. The download tap checks the purchased list, the price and the VIP status. It then
 * either opens OpenVipDialog or goes through requestAndDownloadImage, which makes sure media
 * permission is granted before passing the URL to ImageDownloader.
 */
package com.dalvotix.qxdtbzbcf.wallpaper

import android.os.Build
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnevel.common.base.BaseMvvmActivity
import com.belnevel.common.base.UserManager
import com.belnevel.common.bean.VipBean
import com.belnevel.common.bean.WallpaperListBean
import com.belnevel.common.ext.loadImage
import com.belnevel.common.ext.setOnFastClickListener
import com.belnevel.common.utils.DeviceUtils
import com.dalvotix.qxdtbzbcf.R
import com.dalvotix.qxdtbzbcf.databinding.ActivityWallpaperBinding
import com.dalvotix.qxdtbzbcf.dialog.CommonDialog
import com.dalvotix.qxdtbzbcf.dialog.OpenVipDialog
import com.dalvotix.qxdtbzbcf.manager.CollectionManager
import com.dalvotix.qxdtbzbcf.manager.PurchasedWallpaperManager
import com.dalvotix.qxdtbzbcf.utils.ImageDownloader
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import java.math.BigDecimal

class WallpaperActivity : BaseMvvmActivity<ActivityWallpaperBinding, WallpaperViewModel>() {
    /**
     * Picks whether the next tap collects or removes. It is read from CollectionManager on start
     * and flipped only by the observers.
     */
    var isCollection = false
    /**
     * Stays 0 when the intent has no bean, so a favourite tap then sends id 0.
     */
    var wallpaperId = 0
    override fun initView(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        // If the extra is missing, no image or icon is set and the download tap does nothing.
        val dataBean: WallpaperListBean? = intent.getParcelableExtra("wallpaperBean")
        dataBean?.apply {
            mBinding.imWallpaper.loadImage(url)
            wallpaperId = id
            isCollection =CollectionManager.isCollectExists(id)
            mBinding.imWsc.setImageResource(if (isCollection) R.mipmap.icon_ysc else R.mipmap.icon_wsc)
        }
        mBinding.imWsc.setOnFastClickListener {
            if (!isCollection) {
                viewModel.collectWallpaper(wallpaperId)
            } else {
                viewModel.removeCollectWallpaper(wallpaperId)
            }
        }
        // The cast needs imReturn's parent to be a ConstraintLayout, or it throws
        // ClassCastException.
        val layoutParams = mBinding.imReturn.layoutParams as ConstraintLayout.LayoutParams
        // 设置新的 topMargin 值
        layoutParams.topMargin = DeviceUtils.getStatusBarHeight(this) // 状态栏高度
        // 应用修改后的参数
        mBinding.imReturn.layoutParams = layoutParams
        mBinding.imReturn.setOnFastClickListener {
            finish()
        }
        mBinding.tvDownload.setOnFastClickListener {
            dataBean?.apply {
                // The value is null before the list is loaded, and orEmpty treats that as nothing
                // purchased.
                val currentPurchasedList = PurchasedWallpaperManager.purchasedListLiveData.value.orEmpty()
                if (currentPurchasedList.contains(dataBean.id)) {
                    requestAndDownloadImage(dataBean.url)
                } else{
                    // compareTo gives 1 only for a price above zero. A price of 0.00 gives 0, and
                    // a null price gives null, so both take the free branch.
                    if (dataBean.price?.compareTo(BigDecimal.ZERO) == 1){
                        val user = UserManager.user
                        // With no logged-in user, a paid wallpaper tap does nothing.
                        if (user != null) {
                            // A vipStatus of 0 opens the purchase dialog. Any other value
                            // downloads straight away.
                            if (user.vipStatus == 0){
                                // The price is not null here, because the check above passes only
                                // for a non-null price.
                                OpenVipDialog(
                                    VipBean(
                                        dataBean.price!!,
                                        "",
                                        "",
                                        0,
                                        dataBean.id,
                                        "0",
                                        "购买这张壁纸",
                                        2,
                                        ""
                                    )
                                ).show(
                                    supportFragmentManager,
                                    "OpenVipDialog"
                                )
                            }else{
                                requestAndDownloadImage(dataBean.url)
                            }
                        }
                    }else{
                        requestAndDownloadImage(dataBean.url)
                    }
                }
            }
        }
    }

    /**
     * Downloads at once if permission is held. Otherwise it explains why in a dialog and asks only
     * after the user confirms; cancel does nothing.
     */
    fun requestAndDownloadImage(imageUrl: String) {
        // 已有权限时直接下载
        val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            XXPermissions.isGranted(this, Permission.READ_MEDIA_IMAGES)
        } else {
            XXPermissions.isGranted(
                this,
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.READ_EXTERNAL_STORAGE
            )
        }
        if (granted) {
            downloadImageToGallery(imageUrl)
            return
        }
        CommonDialog.show(
            supportFragmentManager, "", "下载壁纸需要获取您的\n照片和视频权限", "取消", "前往授权",
            onCancel = {}, onConfirm = {
                // 根据 Android 版本选择权限
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    listOf(Permission.READ_MEDIA_IMAGES)
                } else {
                    listOf(
                        Permission.WRITE_EXTERNAL_STORAGE,
                        Permission.READ_EXTERNAL_STORAGE
                    )
                }
                XXPermissions.with(this)
                    .permission(permissions)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            // allGranted is false when only some of the permissions were given,
                            // for example one of the two on older versions. In that case no
                            // download starts.
                            if (allGranted) {
                                downloadImageToGallery(imageUrl)
                            } else {
                                Toaster.show("请授权访问存储权限")
                            }
                        }

                        // Whatever doNotAskAgain says, this opens the settings page for the denied
                        // permissions.
                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            super.onDenied(permissions, doNotAskAgain)
                            Toaster.show("请授权访问存储权限")
                            XXPermissions.startPermissionActivity(
                                this@WallpaperActivity,
                                permissions
                            )
                        }
                    })
            })
    }

    internal fun downloadImageToGallery(imageUrl: String) {
        ImageDownloader.downloadAndSaveImage(this, imageUrl)
    }


    override fun observeViewModel() {
        // Runs on each posted success and marks the wallpaper as collected in the UI and in
        // CollectionManager.
        viewModel.collectWallpaperLiveData.observe(this) {
            Toaster.show("已收藏")
            isCollection = true
            mBinding.imWsc.setImageResource(if (isCollection) R.mipmap.icon_ysc else R.mipmap.icon_wsc)
            CollectionManager.addCollect(wallpaperId)
        }
        // The mirror of the collect observer. It clears the flag and drops the id from
        // CollectionManager.
        viewModel.removeCollectWallpaperLiveData.observe(this) {
            Toaster.show("取消收藏")
            isCollection = false
            mBinding.imWsc.setImageResource(if (isCollection) R.mipmap.icon_ysc else R.mipmap.icon_wsc)
            CollectionManager.removeCollect(wallpaperId)
        }

    }

    override fun getViewModelClass(): Class<WallpaperViewModel> = WallpaperViewModel::class.java
}
