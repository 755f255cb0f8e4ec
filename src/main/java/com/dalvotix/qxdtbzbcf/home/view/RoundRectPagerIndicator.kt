/*
 * Draws a filled rounded rectangle that slides under MagicIndicator tabs as the pager scrolls. The
 * navigator hands over tab bounds through onPositionDataProvide. onPageScrolled moves between the
 * current and the next tab's bounds, sizes the box from fixed dimensions or the current tab,
 * stores it in rect and invalidates, and onDraw paints it. Selection and scroll-state callbacks do
 * nothing, so the position comes from scroll events only.
 */
package com.dalvotix.qxdtbzbcf.home.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.annotation.ColorInt
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * 圆角矩形滑块指示器
 */
class RoundRectPagerIndicator @JvmOverloads constructor(
    context: Context,
    private val indicatorWidth: Int = 0,
    private val indicatorHeight: Int = 0,
    @ColorInt indicatorColor: Int = Color.BLACK,
    private var cornerRadius: Float = 0f
) : View(context), IPagerIndicator {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect: RectF = RectF()
    /**
     * Stays empty until the navigator supplies tab bounds, and until then onPageScrolled returns
     * early.
     */
    private var positionDataList: List<PositionData> = emptyList()

    init {
        paint.color = indicatorColor
        paint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positionDataList.isEmpty()) {
            return
        }
        // The last tab has no next tab to move toward, so the rectangle keeps its previous bounds.
        if (position >= positionDataList.size - 1) {
            return
        }
        val current = positionDataList[position]
        // 跟随左侧游标
        val next = positionDataList[position + 1]
        // Moves linearly between left edges: with current.mLeft 100, next.mLeft 300 and an offset
        // of 0.25, leftX is 150.
        val leftX = current.mLeft + (next.mLeft - current.mLeft) * positionOffset
        // 跟随内容文字
        // 计算当前坐标和的中心点
        val contentPositionX = leftX + (current.mRight - current.mLeft) / 2f
        //宽高
        val width: Float = if (indicatorWidth > 0) {
            // A width or height of zero or less falls back to the current tab's size.
            indicatorWidth.toFloat()
        } else {
            (current.mRight - current.mLeft).toFloat()
        }
        val height: Float = if (indicatorHeight > 0) {
            indicatorHeight.toFloat()
        } else {
            (current.mBottom - current.mTop).toFloat()
        }
        //修改后的坐标
        val halfWidth = width / 2
        // The center uses the current tab's width: with leftX 150 and a tab 80 wide, the center is
        // 190, and a fixed width of 60 gives left 160 and right 220.
        val left = contentPositionX - halfWidth
        val right = contentPositionX + halfWidth

        val halfHeight = height / 2
        // The rectangle is centered vertically on the current tab, whatever its own height.
        val center = current.mTop + (current.mBottom - current.mTop) / 2f

        val top = center - halfHeight
        val bottom = top + height
        rect.set(left, top, right, bottom)
        // Requests a redraw so onDraw paints the updated rect.
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageSelected(position: Int) {}
    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positionDataList = dataList
    }

    /**
     * @param color indicatorColor 非 ColorRes
     */
    fun setIndicatorColor(@ColorInt color: Int) {
        // Neither setter invalidates, so the new color or radius appears on the next draw.
        paint.color = color
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
    }
}
