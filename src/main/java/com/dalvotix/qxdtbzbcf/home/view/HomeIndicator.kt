/*
 * Turns a MagicIndicator into a horizontal strip of text tabs for a ViewPager2. attachViewPager
 * stores the pager and a copy of the labels, builds a CommonNavigator whose adapter reads those
 * fields each time it is asked for tabs, then registers a page callback that forwards the pager's
 * events into this indicator. Tapping a tab moves the pager straight to that page. Selection only
 * swaps each tab's background and text color; no sliding indicator is drawn.
 */
package com.dalvotix.qxdtbzbcf.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.belnevel.common.ext.setOnFastClickListener
import com.dalvotix.qxdtbzbcf.R
import com.dalvotix.qxdtbzbcf.databinding.ItemShopTitleBinding
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class HomeIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MagicIndicator(context, attrs) {

    /**
     * The adapter reads this list on every count and title request, so null yields zero tabs and
     * empty titles.
     */
    var labels: MutableList<String>? = null

    private var mViewPager: ViewPager2? = null

    /**
     * Pager and labels must be stored before init, because the navigator adapter reads them; each
     * call also registers one more callback on the pager.
     */
    fun attachViewPager(viewPager: ViewPager2, label: List<String>) {
        mViewPager = viewPager
        // A new list is made here, so later changes to the caller's list do not reach the tabs.
        labels = label.toMutableList()
        init(viewPager.context)
        bind(this, mViewPager)
    }

    /**
     * Forwards scroll, scroll-state and selection events from the pager to the given indicator; a
     * null pager registers nothing.
     */
    fun bind(indicator: MagicIndicator, viewPager: ViewPager2?) {
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator.onPageScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                indicator.onPageSelected(position)
            }
        })
    }

    /**
     * After the base handling, the navigator is told directly; the safe cast does nothing while
     * the navigator is not a CommonNavigator, such as before init runs.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        (navigator as? CommonNavigator)?.onPageSelected(position)
    }

    private fun init(context: Context) {
        val commonNavigator = CommonNavigator(context)
        // With adjust mode off, tabs keep their own measured width and the strip can scroll,
        // rather than splitting the width evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return labels?.size ?: 0
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                // Each tab inflates its own binding with no parent and places its root inside a
                // CommonPagerTitleView, which delivers the selection callbacks below.
                val itemView = ItemShopTitleBinding.inflate(LayoutInflater.from(context), null, false)
                titleView.addView(itemView.root)

                itemView.tvName.text = labels?.get(index) ?: ""

                // Jumps without smooth scrolling; the resulting page change comes back through the
                // callback registered in bind, which updates the tab highlight.
                itemView.tvName.setOnFastClickListener {
                    mViewPager?.setCurrentItem(index, false)
                }

                return titleView.apply {

                    // Only full select and deselect swap the drawable and the white or color_666
                    // text; onLeave and onEnter are empty, so nothing fades during a swipe.
                    onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            itemView.tvName.setBackgroundResource(R.drawable.home_indicator_select)
                            itemView.tvName.setTextColor(ContextCompat.getColor(context, R.color.white))
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            itemView.tvName.setBackgroundResource(R.drawable.home_indicator_unselect)
                            itemView.tvName.setTextColor(ContextCompat.getColor(context, R.color.color_666))
                        }

                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                        }


                    }
                }
            }

            // Returning null means no indicator is drawn under the tabs.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        // Setting navigator here attaches the configured CommonNavigator to this indicator.
        navigator = commonNavigator
    }
}
