package com.belnevel.common.event

/**
 * Posted on the "main_event" bus and handled by MainActivity.
 */
sealed class MainEvent {
    /**
     * index is the bottom tab to select, as in MainActivity.handleBottomNavigationClick.
     */
    data class HandleBottomNavigationClick(val index: Int) : MainEvent()
    data class LandingSuccessEvent(val code: Int) : MainEvent()
}
