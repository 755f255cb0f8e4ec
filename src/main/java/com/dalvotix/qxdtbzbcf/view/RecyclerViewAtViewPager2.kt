package com.dalvotix.qxdtbzbcf.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A horizontal RecyclerView inside a ViewPager2: a sideways drag stays with this list (and its
 * overscroll), a vertical drag goes to the parents.
 */
class RecyclerViewAtViewPager2(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    private var startX = 0f
    private var startY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // Claims the gesture at once, so the pager cannot take it before the direction is
                // known.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE ->
                parent.requestDisallowInterceptTouchEvent(abs(ev.x - startX) > abs(ev.y - startY))
        }
        return super.dispatchTouchEvent(ev)
    }
}
