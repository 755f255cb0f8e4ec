package com.belnevel.common.ext

import android.content.Context
import com.torlavik.common.utlis.UserMKHelper
import java.math.BigDecimal

/**
 * The token LoginViewModel stores and PublicInterceptor sends; "" when logged out.
 */
fun getToken(): String = UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN)

/**
 * Logged in means only that a non-empty token is stored; this does not check the token with the
 * server.
 */
fun isLogin(): Boolean = getToken().isNotEmpty()

/**
 * Drops trailing zeros, e.g. 19.90 shows as "19.9" and 30.00 as "30".
 */
fun formatAmount(amount: BigDecimal): String = amount.stripTrailingZeros().toPlainString()

fun dp2px(context: Context, dp: Int): Int = context.dp2px(dp)
