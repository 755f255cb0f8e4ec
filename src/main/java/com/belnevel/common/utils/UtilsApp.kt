/*
 * Holds the Application and tracks live FragmentActivity instances as a stack of weak references.
 * It also offers small helpers for version name, phone masking and VIP length. init must run
 * first: it stores the app and registers mCallbacks, which append each created FragmentActivity
 * and drop destroyed or cleared entries. The last list element is the top; the navigation helpers
 * read the list and call finish. Some checks compare the fully qualified class name with
 * MAIN_ACTIVITY_NAME, while finishToMain matches a substring of localClassName.
 */
package com.belnevel.common.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.LinkedList

object UtilsApp {
    private var sApplication: Application? = null
    private var context: WeakReference<Context>? = null
    // 定义包含所有Activity的列表
    private val sActivityList = LinkedList<WeakReference<FragmentActivity>>()

    fun init(app: Application) {
        sApplication = app
        //注册监听每个activity的生命周期,便于堆栈式管理
        app.registerActivityLifecycleCallbacks(mCallbacks)
        context = WeakReference(app.applicationContext)
    }

    fun getApp(): Application {
        // Throws until init has been called.
        return sApplication ?: throw NullPointerException("You should initialize UtilsApp first.")
    }
    fun getContext(): Context {
        return context?.get() ?: throw NullPointerException("You should initialize UtilsApp first.")
    }

    fun getActivityList(): List<WeakReference<FragmentActivity>> {
        // Returns a new list with the newest activity first, so callers cannot change the tracked
        // list.
        return sActivityList.reversed()
    }
    fun getVersionName(): String? {
        var versionName:String? =null
        try {
            val packageManager = getApp().packageManager
            val packInfo = packageManager.getPackageInfo(getApp().packageName, 0)
            versionName = packInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }
    fun getSystemModel(): String {
        return Build.MODEL
    }
    // 检查是否当前Activity是顶部的Activity
    fun isTopActivity(activity: FragmentActivity): Boolean {
        return activity == getTopActivity()
    }

    // 检查是否当前Activity是顶部的Activity
    fun isTopActivity(activityName: String): Boolean {
        return getTopActivity()::class.java.name == activityName
    }

    fun getTopActivity(): FragmentActivity {
        // Throws NullPointerException if the list is empty or the newest reference has been
        // cleared. It does not fall back to older entries.
        val top = sActivityList.lastOrNull()?.get()!!
        Log.e("activity",top::class.java.name)
        return top
    }
    fun back(){

         getTopActivity().finish()
    }

    // 关闭所有Activity
    fun finishAll() {
        // Cleared references are skipped. Entries leave the list only through the destroy callback
        // or removeActivity.
        for (activityRef in sActivityList) {
            val activity = activityRef.get()
            activity?.finish()
        }
    }

    // 移除指定的Activity
    fun removeActivity(activity: FragmentActivity) {
        // Also prunes any references already cleared by the garbage collector.
        sActivityList.removeAll { it.get() == activity || it.get() == null }
    }

    // 如果当前不是主Activity，则返回到主Activity
    fun returnToMainActivityIfNeeded() {
        val topActivity = getTopActivity()
        if (topActivity::class.java.name != MAIN_ACTIVITY_NAME) {
            // Passes the short name "MainActivity", which finishToMain matches as a substring,
            // while the test above uses the full class name.
            finishToMain("MainActivity")
        }
    }

    // 获取主Activity，不存在时返回null
    fun getMainActivity(): FragmentActivity? {
        // Searches newest first. The !! throws if a cleared entry is reached before a match.
        return getActivityList().find { activity ->
            activity.get()!!::class.java.name == MAIN_ACTIVITY_NAME
        }?.get()
    }

    fun isMain():Boolean{
        return getTopActivity()::class.java.name ==MAIN_ACTIVITY_NAME
    }


    //关闭第一个指定类型的Activity
    fun closeActivity(activityClass: Class<out Activity>) {
        for (activityRef in sActivityList) {
            // Matches the exact class only, not subclasses. It scans oldest first and finishes
            // just the first match.
            if (activityRef.get()?.javaClass == activityClass) {
                activityRef.get()?.finish()
                break
            }
        }
    }

    //关闭其他的
    fun finishToMain(activityName: String) {

        for (activityRef in sActivityList) {
           Log.e("activity",activityRef.get()!!.localClassName)
            // localClassName is relative to the package and the test is a substring match. For
            // example, "main.MainActivity" survives while "login.LoginActivity" is finished.
            if (!activityRef.get()!!.localClassName.contains(activityName)) {
                activityRef.get()?.finish()
            }
        }
    }


    // 检查栈中是否存在指定名称的Activity
    fun isMainActivityNot(activityName: String): Boolean {
        var isMain=false
        for (activityRef in sActivityList) {
            // Returns true if any tracked activity's localClassName contains activityName. The
            // loop does not stop early.
            if (activityRef.get()!!.localClassName.contains(activityName)) {
                 isMain=true
            }
        }
        return  isMain
    }
    // Activity生命周期回调
    private val mCallbacks =object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Only FragmentActivity instances are tracked; plain Activity subclasses are ignored.
            if (activity is FragmentActivity) {
                sActivityList.add(WeakReference(activity))
            }
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        // Removes the destroyed activity and any cleared references in one pass.
        override fun onActivityDestroyed(activity: Activity) {
            val iterator = sActivityList.iterator()
            while (iterator.hasNext()) {
                val activityRef = iterator.next()
                if (activityRef.get() == activity || activityRef.get() == null) {
                    iterator.remove()
                }
            }
        }
    }

    // 定义主Activity的类名
    private const val MAIN_ACTIVITY_NAME = "com.wuyi.main.MainActivity"

    //手机号不全部显示
    fun maskMiddleFourDigits(phone: String?): String {
        // Null gives "", and strings shorter than 7 are returned unchanged. Example: "13812345678"
        // becomes "138****5678", because indices 3 to 6 are replaced.
        if (phone.isNullOrEmpty() || phone.length < 7) return phone?:""

        return phone.replaceRange(3, 7, "****")
    }
    fun isTenYearVip(vipExpireTime: String?): Boolean {
        if (vipExpireTime.isNullOrEmpty()) return false

        return try {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val expiryDate = LocalDate.parse(vipExpireTime, formatter)
            val currentDate = LocalDate.now()

            // 计算年数差值
            val years = ChronoUnit.YEARS.between(currentDate, expiryDate)
            // YEARS.between counts whole years only, so an expiry one day short of nine years away
            // gives 8 and returns false. Past dates give negative values. A parse failure returns
            // false.
            years >= 9  // 差值 ≥9年则返回true
        } catch (e: Exception) {
            false
        }
    }

    //退出登录
    fun outLogin(){
        // Logging out here only finishes the tracked activities.
        finishAll()
    }

}
