package com.dalvotix.qxdtbzbcf.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves a gap of [space] px before every item of a horizontal list except the first.
 */
class HorizontalDividerItemDecoration(context: Context, private val space: Float) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // While an item is being removed its position is NO_POSITION (-1), so it gets no gap
        // either.
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = space.toInt()
    }
}
