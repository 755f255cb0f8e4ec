/*
 * Thin wrappers: the status bar height comes from QMUI's helper and the system model string from
 * UtilsApp.
 */
package com.belnevel.common.utils

import android.content.Context
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

object DeviceUtils {
    fun getStatusBarHeight(context: Context): Int = QMUIStatusBarHelper.getStatusbarHeight(context)

    fun getSystemModel(): String = UtilsApp.getSystemModel()
}
