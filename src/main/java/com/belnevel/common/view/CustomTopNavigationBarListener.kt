/*
 * Callbacks a CustomTopNavigationBar sends when either of its two more controls is tapped.
 */
package com.belnevel.common.view

interface CustomTopNavigationBarListener {
    fun onMoreButtonClicked()

    fun onMoreTextClicked()
}
