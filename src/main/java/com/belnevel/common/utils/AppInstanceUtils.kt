package com.belnevel.common.utils

import android.content.ContextWrapper
import com.belnevel.common.BaseApplication

/**
 * The application as a Context. Built on first use, which comes after BaseApplication.onCreate.
 */
object AppInstanceUtils : ContextWrapper(BaseApplication.sInstance)
