package com.belnevel.common.base

import androidx.fragment.app.DialogFragment

open class BaseDialogFragment : DialogFragment()
