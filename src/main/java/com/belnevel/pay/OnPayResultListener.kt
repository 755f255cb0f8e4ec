/*
 * Outcome callbacks PayManager sends for a payment: success, failure with an optional message, or
 * cancel.
 */
package com.belnevel.pay

interface OnPayResultListener {
    fun onSuccess()
    fun onFailure(msg: String?)
    fun onCancel()
}
