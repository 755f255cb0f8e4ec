// Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang.wheelview), which isn't served
// here: a NumberPicker wheel over a list of items, each shown through formatItem.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Collections;
import java.util.List;

public class WheelView extends NumberPicker {
    private List<?> data = Collections.emptyList();

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setData(Collections.emptyList(), 0);
    }

    /** Shows the items with the one at position (clamped to the list) selected. */
    public void setData(List<?> data, int position) {
        this.data = data == null ? Collections.emptyList() : data;
        int n = this.data.size();
        String[] labels = new String[Math.max(1, n)];
        labels[0] = "";
        for (int i = 0; i < n; i++) labels[i] = formatItem(this.data.get(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(Math.max(0, Math.min(position, labels.length - 1)));
        setWrapSelectorWheel(false);
    }

    /** The selected item, or null for an empty wheel. */
    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(getValue());
    }

    /** The text shown for an item: its toString(), or "" for null. */
    public String formatItem(Object item) {
        return item == null ? "" : item.toString();
    }
}
