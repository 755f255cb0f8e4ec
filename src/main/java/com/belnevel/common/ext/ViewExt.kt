/*
 * Provides Android extension helpers for unit conversion, click throttling, visibility and fade
 * changes, Glide image loading, slide and translate animations, gradient text and a countdown
 * animator. Every click throttler reads and writes the single top-level lastClickTime, so
 * throttling applies across all views rather than to each view separately. The kt-prefixed show,
 * hide, add and remove helpers defer their work through View.post, while the other helpers act at
 * once on the calling thread. createTranslate builds on getScreenRect and hasFlag, and
 * startCountdown ties its animator's lifetime to the view's window attachment.
 */
package com.belnevel.common.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Glide cross-fade factory with cross-fading enabled, so the outgoing drawable fades out while the
 * new one fades in.
 */
val factory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
/**
 * Scales by scaledDensity, so the user's font-size setting is included; adding 0.5 before
 * truncating rounds positive results to the nearest pixel, e.g. 14 at 2.625 gives 36.75 + 0.5 =
 * 37.25, which becomes 37.
 */
fun View.sp2px(spValue: Int): Int {
    val fontScale = resources.displayMetrics.scaledDensity
    return (spValue * fontScale + 0.5f).toInt()
}
/**
 * Same rounding as sp2px but uses density, which ignores the font-size setting.
 */
fun View.dp2px(dp: Float): Int {
    val scale: Float = this.resources.displayMetrics.density
    return (dp * scale + 0.5f).toInt()
}
/**
 * Context version for callers without a view; it takes an Int where the View version takes a
 * Float.
 */
fun Context.dp2px(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
/**
 * Shared by every isFastClick variant and therefore by every throttled listener, so an accepted
 * click on one view also blocks clicks on other views inside the window.
 */
var lastClickTime = 0L
/**
 * The timestamp is updated only when a click is accepted, so the window runs from the last
 * accepted click: accepted at 1000 ms, a tap at 1300 is blocked and a tap at 1600 is accepted and
 * stores 1600.
 */
fun View.isFastClick(): Boolean {
    return if (System.currentTimeMillis() - lastClickTime < 500) {
        true
    } else {
        lastClickTime = System.currentTimeMillis()
        false
    }
}
fun View.isFastClick(time: Long): Boolean {
    return if (System.currentTimeMillis() - lastClickTime < time) {
        true
    } else {
        lastClickTime = System.currentTimeMillis()
        false
    }
}

fun isFastClick(time: Long): Boolean {
    return if (System.currentTimeMillis() - lastClickTime < time) {
        true
    } else {
        lastClickTime = System.currentTimeMillis()
        false
    }
}
/**
 * A call that passes only the listener resolves to this 500 ms overload rather than the defaulted
 * one below.
 */
fun View.setOnFastClickListener(listener: View.OnClickListener) {
    setOnClickListener {
        if (this.isFastClick(500)) return@setOnClickListener
        listener.onClick(this)
    }
}
/**
 * The window is measured in milliseconds; pass time explicitly to reach this overload.
 */
fun View.setOnFastClickListener(listener: View.OnClickListener, time: Long = 1000) {
    setOnClickListener {
        if (this.isFastClick(time)) return@setOnClickListener
        listener.onClick(this)
    }
}
fun View.visible() {
    this.visibility = View.VISIBLE
}
/**
 * Writes visibility only when it differs, which avoids a redundant set when the view is already
 * visible.
 */
fun View.visibleAgain() {
    if (this.visibility != View.VISIBLE) {
        this.visibility = View.VISIBLE
    }
}
fun View.gone() {
    this.visibility = View.GONE
}
fun View.invisible() {
    this.visibility = View.INVISIBLE
}
/**
 * The false branch uses GONE, so the view gives up its layout space; setInvisible below keeps that
 * space.
 */
fun View.setVisible(isVisible: Boolean) {
    if (isVisible) this.visible() else this.gone()
}
fun View.setInvisible(isVisible: Boolean) {
    if (isVisible) this.visible() else this.invisible()
}
/**
 * Animates alpha from 1 to 0 and sets GONE in onAnimationEnd, which also runs after a cancel;
 * alpha is left at 0, so a plain visible() later shows a transparent view unless alpha is reset or
 * fadeIn is used.
 */
fun View.fadeOut(duration: Long = 500) {
    val animation = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f)
    animation.duration = duration
    animation.start()
    animation.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            this@fadeOut.visibility = View.GONE
        }

        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
            super.onAnimationEnd(animation, isReverse)
        }
    })
}
/**
 * Always starts from alpha 0, so a view that is already partly or fully opaque jumps to
 * transparent before fading in.
 */
fun View.fadeIn(duration: Long = 500) {
    val animation = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f)
    animation.duration = duration
    // Shown before the fade starts, so a view that was GONE fades in instead of popping in at the
    // end.
    this.visibility = View.VISIBLE
    animation.start()
    animation.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
        }

        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
            super.onAnimationEnd(animation, isReverse)
        }
    })
}
fun TextView.clearText() {
    this.text = ""
}
/**
 * DiskCacheStrategy.ALL keeps both the source and the transformed result on disk, while
 * skipMemoryCache forces each load to be decoded from disk or network; the listener only logs and
 * lets Glide continue its normal success and failure handling.
 */
fun ImageView.loadImage(imageUrl: String?) {
    Glide.with(context)
        .load(imageUrl)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .skipMemoryCache(true)
        .listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: com.bumptech.glide.request.target.Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                Log.d("GlideSuccess", "图片加载成功")
                return false // 返回 false 表示不拦截事件，继续执行默认操作
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                Log.e("GlideError", "图片加载失败：${e?.message}")
                e?.logRootCauses("GlideError")
                return false // 返回 false 表示不拦截事件，继续执行默认操作
            }
        })
        .into(this)
}
/**
 * The radius is in pixels, so convert from dp first; this version uses Glide's default caching.
 */
fun ImageView.loadImage(imageUrl: String?,radiusInPixels:Int) {
    Glide.with(context)
        .load(imageUrl)
        .apply(RequestOptions().transform(RoundedCorners(radiusInPixels)))
        .into(this)
}

/**
 * A null or empty URL returns before any Glide call, leaving whatever image the view already
 * shows, which matters in recycled list items.
 */
fun RoundedImageView.loadImage(imageUrl: String?) {
    if (TextUtils.isEmpty(imageUrl)) {
        return
    }
    Glide.with(context)
        .load(imageUrl.toString())
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .skipMemoryCache(true)
        .into(this)
}
fun View.isVISIBLE() = this.visibility == View.VISIBLE
/**
 * beginDelayedTransition must run before the visibility change so the transition records the
 * starting state; the change made in the same frame is then animated as a slide from the given
 * edge with an anticipate-overshoot curve.
 */
fun ViewGroup.startTransitionSlide(
    view: View,
    gravity: Int = Gravity.TOP,
    visible: Int = View.VISIBLE,
    duration: Long = 250L
) {
    val ts = TransitionSet()
    ts.addTransition(Slide(gravity))
    ts.interpolator = AnticipateOvershootInterpolator()
    ts.duration = duration
    TransitionManager.beginDelayedTransition(this, ts)
    view.visibility = visible
}
/**
 * falseState lets the caller choose INVISIBLE to keep layout space; it defaults to GONE.
 */
fun View.isTrueOrFalseVisible(isTrue: Boolean, falseState: Int = View.GONE) {
    if (isTrue) this.visible() else {
        this.visibility = falseState
    }
}
/**
 * 根据资源id获取drawable（结果未返回）
 *  id以R.xxx.value的形式传递
 */
fun View.ktGetDrawableId(id: Int) {
    ContextCompat.getDrawable(context, id)
}

/**
 * 设置view的背景
 *  id以R.xxx.value的形式传递
 */
fun View.ktGetDrawable(id: Int) {
    background = ContextCompat.getDrawable(context, id)
}

/**
 * 返回值为Drawable
 * 根据xml路径直接返回drawable
 *  id以R.xxx.value的形式传递
 */
fun View.ktReturnDrawable(id: Int): Drawable {
    val drawable = ContextCompat.getDrawable(context, id)
    return drawable!!
}

/**
 * 设置color
 *  id以R.xxx.value的形式传递
 */
fun View.ktColorBg(id: Int) {
    setBackgroundColor(ContextCompat.getColor(context, id))
}
/**
 * View的显示
 */
fun View.ktVisibleView() {
    // View.post runs the block later on the UI thread, after messages already queued, so these
    // helpers may be called from other threads.
    this.post {
        if (!this.isVISIBLE()) {
            this.visible()
        }
    }
}
/**
 * View的隐藏
 */
fun View.ktGoneView() {
    this.post {
        this.gone()
    }
}
/**
 * View的隐藏
 */
fun View.ktInvisibleView() {
    this.post {
        this.invisible()
    }
}
/**
 *  viewGroup的ktVisibleAddView
 */
fun ViewGroup.ktVisibleAddView(view: View) {
    // addView throws if the view already has a parent, so the view must be detached before this
    // block runs.
    this.post {
        if (!this.isVISIBLE()) {
            this.visible()
        }
        this.addView(view)
    }
}
/**
 * viewGroup的表示添加view之前先移除所有其他view，适用于toast
 */
fun ViewGroup.ktVisibleAddViewV2(view: View) {
    // Clearing the container first keeps at most this one child, replacing any earlier view.
    this.post {
        if (!this.isVISIBLE()) {
            this.visible()
        }
        this.removeAllViews()
        this.addView(view)
    }
}
/**
 * viewGroup的表示添加view之前先移除所有其他view，适用于toast
 */
fun ViewGroup.ktRAddView(view: View) {
    this.post {
        if (!this.isVISIBLE()) {
            this.visible()
        }
        this.removeAllViews()
        this.addView(view)
    }
}
/**
 * viewGroup的removeView
 */
fun ViewGroup.ktRemoveView(view: View ) {
    this.post {
        this.removeView(view)

    }
}
/**
 * viewGroup的removeView
 */
fun ViewGroup.ktGoneRemoveView(view: View) {
    // The view is hidden before it is removed, so it is not drawn again between the two calls.
    this.post {
        view.gone()
        this.removeView(view)
    }
}
/**
 * view 设置透明度
 */
fun View.setViewAplha(view: View?) {
    if (view == null) return
    view.alpha = .5f
}

/**
 * True only when every bit of flag is set, e.g. 34 (32 or 2) has flag 2 and flag 32 but not flag
 * 4; a flag of 0 always matches.
 */
fun Int.hasFlag(flag: Int): Boolean {
    return (this and flag) == flag
}
fun Int.contains(flag: Int) = this.hasFlag(flag)
/**
 * Passing outRect reuses it and avoids an allocation; before layout, width and height are 0, so
 * the rect collapses to a point.
 */
fun View.getScreenRect(outRect: Rect? = null): Rect {
    val locations = intArrayOf(0, 0)
    getLocationOnScreen(locations)
    //生成指定坐标Rect
    val rect = outRect ?: Rect()
    rect.set(
        locations[0],
        locations[1],
        locations[0] + width,
        locations[1] + height
    )
    return rect
}

/**
 * gravity 取值：2 左、4 右、32 上、64 下
 */
fun createTranslate(
    view: View,
    fromGravity: Int,
    toGravity: Int,
    duration: Long = 500,
    fillAfter: Boolean = true
): TranslateAnimation {
    // Offsets are relative to the view's current position, so the view must already be laid out
    // when this runs.
    val viewScreenRect = view.getScreenRect()

    // Moving by minus the bottom edge puts the view's bottom on the screen's top edge, just off
    // screen; e.g. a view spanning 300 to 400 moves by -400.
    val topY = 0f - viewScreenRect.bottom  //top
    val leftX = 0f - viewScreenRect.right  //left
    // Moving by screen height minus top puts the view's top on the screen's bottom edge; e.g. a
    // view with top 300 on a 2000 px screen moves by 1700.
    val bottomY = (view.resources.displayMetrics.heightPixels - viewScreenRect.top).toFloat() //bottom
    val rightX = (view.resources.displayMetrics.widthPixels - viewScreenRect.left).toFloat()  //right

    // Left is tested before right, so a value with both bits set starts from the left; any value
    // with neither bit gives an offset of 0.
    val fromStartX = when {
        fromGravity.contains(2) -> leftX
        fromGravity.contains(4) -> rightX
        fromGravity.contains(1) -> 0f
        else -> 0f
    }

    val fromStartY = when {
        fromGravity.contains(32) -> topY
        fromGravity.contains(64) -> bottomY
        fromGravity.contains(16) -> 0f
        else -> 0f
    }
    val toEndX = when {
        toGravity.contains(2) -> leftX
        toGravity.contains(4) -> rightX
        toGravity.contains(1) -> 0f
        else -> 0f
    }

    val toEndY = when {
        toGravity.contains(32) -> topY
        toGravity.contains(64) -> bottomY
        toGravity.contains(16) -> 0f
        else -> 0f
    }

    // fillAfter keeps the final drawn offset, but the view's real position and touch area stay
    // where they were.
    return TranslateAnimation(fromStartX, toEndX, fromStartY, toEndY).apply {
        this.duration = duration
        this.fillAfter = fillAfter
    }

}
// 设置垂直布局的LinearLayoutManager
fun RecyclerView.setVerticalLayoutManager() {
    this.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
}

// 设置水平布局的LinearLayoutManager
fun RecyclerView.setHorizontalLayoutManager() {
    this.layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
}
fun TextView.setGradientText(startColorResId: Int, endColorResId: Int) {
    val startColor = ContextCompat.getColor(context, startColorResId)
    val endColor = ContextCompat.getColor(context, endColorResId)
    // This first gradient is vertical and uses the current height, which is 0 before layout; the
    // layout listener replaces it.
    val gradient = LinearGradient(
        0f, 0f,  // 渐变起点坐标
        0f, height.toFloat(),  // 渐变终点坐标
        startColor,
        endColor,
        Shader.TileMode.CLAMP
    )
    val textPaint = paint
    textPaint.shader = gradient

    // 监听视图布局完成事件，确保获取到最新高度
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        // The replacement runs diagonally from the top-left to the bottom-right corner using the
        // measured size; because the listener removes itself, later size changes do not update the
        // gradient.
        override fun onGlobalLayout() {
            // 移除监听器，防止重复调用
            viewTreeObserver.removeOnGlobalLayoutListener(this)

            // 重新计算并设置梯度着色器
            val updatedGradient = LinearGradient(
                0f, 0f,  // 渐变起点坐标
                width.toFloat(), height.toFloat(),  // 渐变终点坐标
                startColor,
                endColor,
                Shader.TileMode.CLAMP
            )
            textPaint.shader = updatedGradient
        }
    })
}
/**
 * Does nothing when the layout params are not margin params; setLayoutParams requests a new layout
 * so the margin takes effect.
 */
fun View.updateMarginLayoutParams(bottomMargin: Int) {
    val layoutParams = layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.bottomMargin = bottomMargin
        setLayoutParams(layoutParams)
    }
}

/**
 * Progress runs from 0 to 100 as a percentage, not in seconds, e.g. maxProgress 5 gives 5000 ms,
 * and at 2500 ms the callback receives 50.
 */
fun View.startCountdown(
    maxProgress: Int,
    onProgressUpdate: (progress: Float) -> Unit,  // 更新UI的回调
    onComplete: () -> Unit                       // 动画完成后的回调
): ValueAnimator {
    // 创建ValueAnimator并配置参数
    var countdownAnimator: ValueAnimator? = ValueAnimator.ofFloat(0f, 100f).apply {
        duration = maxProgress * 1000L // maxProgress 秒完成
        interpolator = LinearInterpolator()           // 使用匀速插值器
        repeatCount = 0
    }
    // 添加进度更新监听
    countdownAnimator?.addUpdateListener { animation ->
        onProgressUpdate(animation.animatedValue as Float) // 转给回调处理
    }

    // 添加动画完成监听
    countdownAnimator?.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // onAnimationEnd also fires after cancel(); on detach the listeners are removed
            // before the cancel, so onComplete does not run there.
            onComplete()  // 触发完成回调
        }
    })

    countdownAnimator?.start()

    // 必须同时监听视图的生命周期：
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // 视图附加到窗口时的逻辑（可选）
        }

        // Listeners are removed before the cancel so that onComplete does not run; the variable is
        // then nulled so the animator can be released.
        override fun onViewDetachedFromWindow(v: View) {
            // 视图从窗口移除时停止动画
            countdownAnimator?.removeAllListeners()
            countdownAnimator?.cancel()
            countdownAnimator = null
        }
    })
    // Evaluated right after start on the same thread, before a detach callback can run, so the
    // value is still non-null here.
    return countdownAnimator!!
}


/**
 * RecyclerView带动画滚动到底部
 */
fun RecyclerView.smoothScrollToBottom() {
    // A missing adapter counts as 0 items, so no scroll happens; otherwise the target is the last
    // index.
    val count = adapter?.itemCount ?: 0
    if (count > 0) {
        smoothScrollToPosition(count - 1)
    }
}

/**
 * RecyclerView直接滚动到底部
 */
fun RecyclerView.scrollToBottom() {
    // Jumps to the last item without animation, with the same empty and no-adapter guard as
    // smoothScrollToBottom.
    val count = adapter?.itemCount ?: 0
    if (count > 0) {
        scrollToPosition(count - 1)
    }
}
