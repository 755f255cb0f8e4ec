package com.belnevel.common.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment

open class BaseDialogFragment : DialogFragment() {
    /**
     * A dialog gets its texts and callbacks from whoever shows it, and the system's recreation
     * (rotation, process restore) hands on none of them: such a dialog closes at once, and its
     * screen shows it anew where needed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The state-loss variant is used so the dismissal never throws when the state has already
        // been saved.
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }
}
