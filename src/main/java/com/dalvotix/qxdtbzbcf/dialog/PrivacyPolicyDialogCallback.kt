/*
 * Receives the dialog's result: onStart on agree, and onEnd on decline or close.
 */
package com.dalvotix.qxdtbzbcf.dialog

interface PrivacyPolicyDialogCallback {

    fun onStart()
    fun onEnd()
}
