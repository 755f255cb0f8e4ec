/*
 * Points the shared MkHelper accessors at the MMKV store "user", opened in the default mode.
 */
package com.torlavik.common.utlis

import com.tencent.mmkv.MMKV

object UserMKHelper: MkHelper() {
    override fun getMk(): MMKV {
        return MMKV.mmkvWithID("user")
    }
}
