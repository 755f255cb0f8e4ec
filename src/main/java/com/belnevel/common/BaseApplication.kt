/*
 * Sets up app-wide libraries once per process start. A companion init registers default
 * pull-to-refresh header and footer factories before any refresh layout is built. onCreate stores
 * the instance and then, only in the main process, initializes toasts, utilities, MMKV,
 * screen-size adaptation and routing. The UmengClient starts only when the stored privacy-consent
 * flag is true, and the value it passes back is written to storage.
 */
package com.belnevel.common

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Process
import com.alibaba.android.arouter.launcher.ARouter
import com.belnevel.common.utils.UtilsApp
import com.belnevel.umeng.UmengClient
import com.torlavik.common.utlis.AppMkHelper
import com.torlavik.common.utlis.UserMKHelper
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeConfig

open class BaseApplication : Application() {

    companion object {
        /**
         * Assigned in onCreate for every process, before the main-process check; reading it
         * earlier throws UninitializedPropertyAccessException.
         */
        lateinit var sInstance: BaseApplication

        /**
         * Runs when the class is first loaded, so the factories are in place before any
         * SmartRefreshLayout asks for a header or footer.
         */
        init {
            //设置项目的默认刷新头和加载
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
                //全局设置主题颜色
                layout.setPrimaryColorsId(
                    android.R.color.transparent,
                    R.color.white
                ) //全局设置主题颜色
                // Each layout gets its own new MaterialHeader of size 200 with one spinner color.
                MaterialHeader(context).setSize(200)
                    .setColorSchemeColors(Color.parseColor("#FF03DAC5"))
            }
            // The footer uses the same transparent/white primary colors, with a 13 title text size
            // and a 14 drawable size.
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
                layout.setPrimaryColorsId(android.R.color.transparent, R.color.white)
                ClassicsFooter(context).setTextSizeTitle(13f).setDrawableSize(14f)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        sInstance = this
        // Everything below runs only when the current process name equals the package name; other
        // processes of the app skip it.
        if (getCurProcessName(this) == packageName) {
            //Toast
            Toaster.init(this)
            UtilsApp.init(this)
            //MMKV
            MMKV.initialize(this)
            // The flag defaults to false when it was never stored, so a fresh install skips
            // UmengClient here.
            if (AppMkHelper.decodeBoolean(AppMkHelper.IsAgreePrivacy, false)) {
                UmengClient().init(this) {
                    // The value handed to the callback is stored under the OAID key.
                    AppMkHelper.encode(UserMKHelper.OAID, it)
                }
            }
            // Design size is 375x812 dp; BaseMvvmActivity.onCreate sets the same values again.
            AutoSizeConfig.getInstance().setDesignWidthInDp(375).setDesignHeightInDp(812)
                .isExcludeFontScale =
                true // not follow system font size
            // ARouter.init runs on a Default-dispatcher coroutine, so onCreate does not wait for
            // it; the scope is not tied to any lifecycle.
            CoroutineScope(Dispatchers.Default).launch {
                ARouter.init(this@BaseApplication)
            }
        }
    }


    /**
     * Finds the running process whose pid matches this one and returns its name, or an empty
     * string when no entry matches.
     */
    private fun getCurProcessName(context: Context): String {
        val pid = Process.myPid()
        val mActivityManager =
            context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (appProcess in mActivityManager.runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName
            }
        }
        return ""
    }
}
