package com.dalvotix.qxdtbzbcf

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import com.belnevel.common.Constants
import com.belnevel.common.ext.lastClickTime
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * The Android host's part that Robolectric leaves to the caller: starts the activities that the
 * app starts, closes the finished ones, waits for the main looper and the network, and reads what
 * the windows show. The backend replacement runs once per test JVM.
 */
class Host {
    companion object {
        /**
         * Lazy, so one backend starts on the first Host and is shared by every test in this JVM.
         */
        val backend: Backend by lazy { Backend(0) }
    }

    val stack = ArrayList<ActivityController<out Activity>>()
    val otherIntents = ArrayList<Intent>()
    val app: android.app.Application get() = RuntimeEnvironment.getApplication()

    init {
        // Every Host points the app at the backend before any activity starts.
        Constants.baseUrl = backend.baseUrl()
    }

    val top: Activity get() = stack.last().get()

    fun launch(intent: Intent): Activity {
        // The activity underneath is paused and stopped, as Android would do.
        stack.lastOrNull()?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start and resume, and makes it visible.
        stack.add(Robolectric.buildActivity(cls, intent).setup())
        return top
    }

    fun launchMain(): Activity =
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Runs the main looper until [done] holds (the network answers on other threads). */
    fun settle(timeoutMs: Long = 8000, done: () -> Boolean = { true }): Boolean {
        // A wall-clock deadline, because the network threads run in real time and not on the
        // looper's clock.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Runs the tasks that are due without moving the looper's clock.
            shadowOf(Looper.getMainLooper()).idle()
            follow()
            // With the default condition this is a single pass.
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            // Gives the other threads time to post their results.
            Thread.sleep(20)
        }
    }

    private fun follow() {
        while (true) {
            // Drains every activity the app started: the app's own are launched, and the rest are
            // recorded for the caller.
            val next = shadowOf(app).nextStartedActivity ?: break
            if (next.component?.packageName == app.packageName) launch(next) else otherIntents.add(next)
        }
        val top = stack.lastOrNull()
        // filter makes a copy, so removing from stack during forEach is fine.
        stack.filter { it.get().isFinishing }.forEach {
            stack.remove(it)
            // Only the former top was resumed.
            if (it === top) it.pause().stop()
            it.destroy()
        }
        // When the top one is gone, the one now on top is brought back through restart and resume.
        if (top != null && stack.lastOrNull() !== top) stack.lastOrNull()?.restart()?.resume()
    }

    /** The root views of the top activity's window and of its dialogs' windows over it. */
    fun windows(): List<View> {
        // WindowManagerGlobal's private mViews holds the root view of every window added.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val all = (field.get(instance) as List<View>).filter { it.isShown }
        val top = stack.lastOrNull()?.get() ?: return all
        // With an activity open, keeps its decor view and the windows whose context is that
        // activity (its dialogs), with the decor view first.
        return all.filter { it === top.window.decorView || activityOf(it) === top }
            .sortedBy { if (it === top.window.decorView) 0 else 1 }
    }

    private fun activityOf(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            // Unwraps wrappers such as themed contexts until the activity is reached.
            context = context.baseContext
        }
        return null
    }

    fun texts(): List<String> = windows().flatMap { texts(it, it) }

    /** Texts of the views inside the window's bounds (a pager's other pages lie outside them). */
    private fun texts(view: View, root: View): List<String> {
        if (!view.isShown) return emptyList()
        if (view is ViewGroup) return (0 until view.childCount).flatMap { texts(view.getChildAt(it), root) }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Example: with root width 1080, a view at x = 1080 lies fully outside.
        val inside = at[0] < root.width && at[0] + view.width > 0 && at[1] < root.height && at[1] + view.height > 0
        return if (view is TextView && view.text.isNotBlank() && inside) listOf(view.text.toString()) else emptyList()
    }

    /** Finds a shown view by its id name in the topmost window that has it. */
    fun find(idName: String): View? {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        // Searching from the top means a dialog's view wins over an activity view with the same
        // id.
        return windows().reversed().firstNotNullOfOrNull { w -> w.findViewById<View>(id)?.takeIf { it.isShown } }
    }

    fun tap(idName: String) = click(find(idName) ?: error("no view $idName on screen"))

    /** A user's tap: later than the app's 500 ms click guard after the last one. */
    fun click(view: View) {
        // The guard's time is shared, so resetting it keeps back-to-back taps from being dropped.
        lastClickTime = 0L
        view.performClick()
        settle()
    }

    fun text(idName: String) = (find(idName) as TextView).text.toString()

    fun type(idName: String, text: String) = (find(idName) as EditText).setText(text)

    /** The view and every view below it. */
    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    fun screenshot(file: File) {
        val root = windows().first()
        // createBitmap throws on a zero size, which a window not yet laid out has.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows().forEach {
            // Dialogs are drawn centred over the activity, as their windows are.
            canvas.save()
            // The root view gets a zero offset; other windows are centred both ways.
            canvas.translate((root.width - it.width) / 2f, if (it === root) 0f else (root.height - it.height) / 2f)
            it.draw(canvas)
            canvas.restore()
        }
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/**
 * Robolectric with the analytics SDK left as shipped: its classes carry no stack map frames, so
 * instrumenting them fails the JVM's verifier.
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotInstrumentPackage("com.umeng").doNotInstrumentPackage("com.efs").build()
}
