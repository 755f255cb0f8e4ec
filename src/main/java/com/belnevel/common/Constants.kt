/*
 * Holds the service base address, merchant number and agreement page addresses; baseUrl and
 * merchantNumber are var, so code can reassign them at runtime.
 */
package com.belnevel.common

object Constants {
    var baseUrl = "https://service.example/duoduo/bizhi/service/"
    var merchantNumber = "YOUR_MERCHANT_NUMBER"

    // User
    const val USER_AGREEMENT_URL = "http://pages.example/wallpaperUser"
    const val PRIVACY_POLICY_URL = "http://pages.example/wallpaperPrivacy"

    const val VIP_PAY_AGREEMENT_URL = "http://pages.example/wallpaperVipPay"
    const val MEMBER_RENEWAL_AGREEMENT_URL = "http://pages.example/wallpaperAutoRenew"

}
