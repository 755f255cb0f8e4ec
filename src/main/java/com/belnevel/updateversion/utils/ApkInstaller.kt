/*
 * Starts the system installer for a downloaded APK file. install stores the path first. On Android
 * 8.0 and later, if the app may not install packages, install opens the unknown-sources settings
 * screen instead. The result callback then checks the permission again and, if it is granted,
 * calls installApk. installApk reads the stored path and shares the file through a FileProvider
 * whose authority is the package name plus ".provider".
 */
package com.belnevel.updateversion.utils

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import java.io.File

/**
 * Construct this before the activity reaches STARTED: the launcher is registered in a property
 * initializer, and registerForActivityResult throws if called after that point.
 */
class ApkInstaller(private val activity: FragmentActivity) {
    private var apkPath: String? = null

    // 初始化 ActivityResultLauncher
    private val requestPermissionLauncher: ActivityResultLauncher<Intent> = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // 在这里处理结果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If the user comes back without granting the permission, nothing happens; install
            // must be called again.
            if (activity.packageManager.canRequestPackageInstalls()) {
                installApk()
            }
        }
    }

    fun install(apkFilePath: String) {
        this.apkPath = apkFilePath
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val packageManager = activity.packageManager
            if (!packageManager.canRequestPackageInstalls()) {
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                    data = Uri.parse("package:${activity.packageName}")
                }
                requestPermissionLauncher.launch(intent)
                return
            }
        }
        installApk()
    }

    private fun installApk() {
        // Returns silently if install has not yet stored a path.
        val path = apkPath ?: return
        val apkFile = File(path)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val uri = FileProvider.getUriForFile(
            activity,
            "${activity.packageName}.provider", apkFile
        )
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        activity.startActivity(intent)
    }
}
