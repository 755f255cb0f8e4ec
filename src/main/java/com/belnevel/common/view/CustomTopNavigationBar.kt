/*
 * A title bar view that inflates its own layout into this FrameLayout and sets it up once from XML
 * attributes: the title text, a dark or light color scheme, and an optional image for the more
 * button. The inner content view is pushed down by the status bar height so that it starts below
 * the status bar. Taps on the more image and on the more text are forwarded to whatever listener
 * is assigned. The back button calls UtilsApp.back().
 */
package com.belnevel.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.belnevel.common.R
import com.belnevel.common.databinding.CustomTopNavigationBinding
import com.belnevel.common.ext.setOnFastClickListener
import com.belnevel.common.ext.visible
import com.belnevel.common.utils.DeviceUtils
import com.belnevel.common.utils.UtilsApp
import kotlin.properties.Delegates

class CustomTopNavigationBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    /**
     * This is inflated with attachToParent true and declared before the init block, so the child
     * views already exist when init configures them.
     */
    private val viewBinding: CustomTopNavigationBinding =
        CustomTopNavigationBinding.inflate(LayoutInflater.from(context), this, true)

    val ibBack: View get() = viewBinding.ibBack

    init {
        viewBinding.ibBack.setOnFastClickListener({ UtilsApp.back() }, 2000)

        val typedArray = context.obtainStyledAttributes(
            attributeSet, R.styleable.CustomTopNavigationBar, defStyle, 0
        )
        val title = typedArray.getString(R.styleable.CustomTopNavigationBar_title)
        // isBlack defaults to true, so only an explicit false switches the title to white and the
        // back icon to icon_return. Otherwise the layout's own colors are kept.
        val isBlack = typedArray.getBoolean(R.styleable.CustomTopNavigationBar_isBlack, true)
        if (!isBlack) {
            viewBinding.tvTitle.setTextColor(Color.WHITE)
            viewBinding.ibBack.setImageResource(R.mipmap.icon_return)
        }

        viewBinding.tvTitle.text = title
        // 0 means the attribute is absent. In that case ibMore keeps the image and visibility the
        // layout gives it.
        val moreResource = typedArray.getResourceId(R.styleable.CustomTopNavigationBar_moreResource, 0)
        if (moreResource != 0) {
            viewBinding.ibMore.setImageResource(moreResource)
            viewBinding.ibMore.visible()
        }
        val calView = viewBinding.calView
        // The cast requires calView's parent to be a FrameLayout. Its top margin becomes the
        // status bar height, so a 24 px status bar gives a 24 px margin.
        val layoutParams = calView.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = DeviceUtils.getStatusBarHeight(context)
        calView.layoutParams = layoutParams
        // Recycled only after every attribute has been read, because the array must not be used
        // afterward.
        typedArray.recycle()

        // 设置更多文本点击事件
        viewBinding.ibMoreText.setOnClickListener {
            // This reads listener at click time, so a listener assigned after construction is
            // still reached.
            listener?.onMoreTextClicked()
        }
    }


    /**
     * Every assignment reinstalls both click handlers, bound to the new value. Assigning null
     * leaves handlers that do nothing. Until the first assignment, this class gives ibMore no
     * click handler.
     */
    var listener: CustomTopNavigationBarListener? by Delegates.observable(null) { _, _, newValue ->
        viewBinding.ibMore.setOnFastClickListener {
            newValue?.onMoreButtonClicked()
        }
        // 设置更多文本点击事件
        viewBinding.ibMoreText.setOnClickListener {
            newValue?.onMoreTextClicked()
        }
    }

    fun setTitle(title: String) {
        viewBinding.tvTitle.text = title
    }

    val more: ImageView get() = viewBinding.ibMore

    // 设置更多文本的可见性
    fun setMoreTextVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so hidden text takes no space in the layout.
        viewBinding.ibMoreText.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    // 获取更多文本控件
    fun getMoreText(): View {
        return viewBinding.ibMoreText
    }
}
