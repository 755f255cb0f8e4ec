/*
 * Holds the signed-in profile in memory; "logged in" means only that a profile was set and not
 * cleared since.
 */
package com.belnevel.common.base

import com.belnevel.common.bean.UserInfoBean

object UserManager {
    private var userInfo: UserInfoBean? = null

    fun setUser(user: UserInfoBean) {
        userInfo = user
    }

    val user: UserInfoBean? get() = userInfo

    fun clearUser() {
        userInfo = null
    }

    fun isLoggedIn(): Boolean = userInfo != null


}
