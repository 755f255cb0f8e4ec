/*
 * Points the shared MkHelper accessors at the MMKV store "app", opened in multi-process mode.
 */
package com.torlavik.common.utlis

import com.tencent.mmkv.MMKV

object AppMkHelper : MkHelper() {
    override fun getMk(): MMKV {
        return MMKV.mmkvWithID("app", MMKV.MULTI_PROCESS_MODE)
    }
}
