package com.belnevel.addcard

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps spaces out of the field: typed or pasted text is taken without them.
 */
class NoSpaceInputFilter : InputFilter {
    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val text = source.subSequence(start, end)
        // Returning null tells the framework to keep the input as typed; only input that contains
        // a space is rewritten.
        return if (text.contains(' ')) text.toString().replace(" ", "") else null
    }
}
