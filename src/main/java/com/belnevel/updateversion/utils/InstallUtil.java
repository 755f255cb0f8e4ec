/*
 * Opens the system installer for a downloaded APK by wrapping its path in a FileProvider content
 * URI; any exception from building or starting the intent is logged and swallowed.
 */
package com.belnevel.updateversion.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

public class InstallUtil {
    /**
     * 安装新版本apk的方法
     */
    public static void install(Context context, String filePath) {
        try {
            installNormal(context, filePath);
        } catch (Exception e) {
            Log.e("install", "begin install Exception:" + e.toString());
        }
    }

    private static void installNormal(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setFlags replaces all flags, so it has to come before addFlags below or the read grant
        // would be lost.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        filePath = filePath.replace("file://", "");
        // getUriForFile throws IllegalArgumentException when the path lies outside the roots
        // configured for the "<package>.provider" authority.
        Uri uri = FileProvider.getUriForFile(context.getApplicationContext(),
                context.getPackageName() + ".provider", new File(filePath));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

}
