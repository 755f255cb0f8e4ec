/*
 * Collects signs that the app may be running on an emulator, and supplies a cached device
 * identifier. Each check stands alone and returns true when its sign is found: no light sensor,
 * build properties with generic or SDK markers, "intel" or "amd" in /proc/cpuinfo (read through
 * readCpuInfo), or a known qemu pipe file. getAndroidId fills the shared androidId field on its
 * first call, so later calls return it without another lookup.
 */
package com.belnevel.common.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.torlavik.common.utlis.AppMkHelper
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

/**
 * 获取androidId及模拟器检测
 *
 */
object Android_ID_Utils {
    /**
     * In-memory cache for getAndroidId. It starts empty, so the first call runs the full lookup.
     */
    var androidId: String? = "";

    /**
     * 检测光线  返回true不存在 false 存在
     * @param context 上下文
     */
    fun  notHasLightSensorManager(context:Context):Boolean{
        val sensorManager =context.getSystemService(Context.SENSOR_SERVICE) as SensorManager;
        //5代表检测光传感器
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        // getDefaultSensor returns null when the device has no light sensor, so true means none
        // was found.
        if (null == sensor) {
            return true;
        }
        return false;
    }

    /**
     * 对比一些属性值看是否含有与模拟机相关的属性
     *
     */
    fun isFeatures(): Boolean {
        // One match is enough. && binds tighter than ||, so the generic BRAND and DEVICE test
        // counts only when both hold. Only FINGERPRINT is lowercased, for the vbox and test-keys
        // tests, so the other tests are case-sensitive.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.lowercase(Locale.getDefault()).contains("vbox")
                || Build.FINGERPRINT.lowercase(Locale.getDefault()).contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion") || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") || "google_sdk" == Build.PRODUCT
    }


    /**
     * 检测 CPUinfo
     */
    fun checkIsNotRealPhone(): Boolean {
        // readCpuInfo already lowercases its text, so these lowercase terms also catch "Intel" or
        // "AMD". A failed read gives "", which yields false.
        var cpuInfo: String = readCpuInfo()
        return if (cpuInfo.contains("intel") || cpuInfo.contains("amd")) {
            true
        } else false
    }

    /**
     * 得到androidId
     * @param context 上下文
     */
    fun getAndroidId(context: Context): String {
        // Lookup order is the field, then the value AppMkHelper returns for ANDROID_ID, then
        // Settings.Secure. The first non-empty value wins.
        if (androidId.isNullOrEmpty()) {
            androidId = AppMkHelper.decodeString(AppMkHelper.ANDROID_ID)//赋值对象
            if (androidId.isNullOrEmpty()) {
                //第一次获取android_id
                androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                // Only a real system id is passed to AppMkHelper.encode. The "default_value"
                // fallback stays in memory only, so the next process start queries the system
                // again.
                if (!androidId.isNullOrEmpty()) {//存为全局变量
                    //保存到容器中
                    AppMkHelper.encode(AppMkHelper.ANDROID_ID, androidId)
                } else {//存为默认值
                    androidId = "default_value"
                }
            }
        }
        Log.e("tag", "androidid=$androidId")
        // Every branch above leaves androidId non-empty, so the !! cannot throw here.
        return androidId!!;
    }

    /**
     * Runs cat on /proc/cpuinfo in a child process and joins its lines with no separator, then
     * lowercases the result. Only IOException is caught, and it yields "".
     */
    fun readCpuInfo(): String {
        return try {
            val cmd = arrayOf("/system/bin/cat", "/proc/cpuinfo")
            val pb = ProcessBuilder(*cmd)
            val process = pb.start()
            val returnString = StringBuffer()
            val reader = BufferedReader(InputStreamReader(process.inputStream, "utf-8"))
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                returnString.append(line)
            }
            reader.close()
            returnString.toString().lowercase(Locale.getDefault()) //change all words to lowercase form
        } catch (e: IOException) {
            "";
        }
    }


    //模拟器特有的管道文件
    private val known_pipes =
        arrayOf("/dev/socket/qemud", "/dev/qemu_pipe")

    /**
     * Returns true at the first path that exists. The file is only checked for existence, never
     * opened.
     */
    fun checkPipes(): Boolean {
        for (pipes in known_pipes) {
            val qemu_socket = File(pipes)
            if (qemu_socket.exists()) {
                Log.v("Result:", "Find pipes!")
                return true
            }
        }
        Log.i("Result:", "Not Find pipes!")
        return  false
    }
}
