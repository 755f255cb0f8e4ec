// Stand-in for AndroidPicker's OnLinkageSelectedListener (com.github.gzuliyujiang.wheelpicker),
// which isn't served here.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkageSelectedListener {
    /** The items now selected on the three wheels; null for a wheel hidden or empty. */
    void onLinkageSelected(Object first, Object second, Object third);
}
