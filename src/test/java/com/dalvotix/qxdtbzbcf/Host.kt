package com.dalvotix.qxdtbzbcf

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.belnevel.common.Constants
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
        val backend: Backend by lazy { Backend(0) }
    }

    private var lastTap = 0L
    val stack = ArrayList<ActivityController<out Activity>>()
    val otherIntents = ArrayList<Intent>()
    val app: android.app.Application get() = RuntimeEnvironment.getApplication()

    init {
        Constants.baseUrl = backend.baseUrl()
    }

    val top: Activity get() = stack.last().get()

    fun launch(intent: Intent): Activity {
        stack.lastOrNull()?.let { if (!it.get().isFinishing) it.pause().stop() }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        stack.add(Robolectric.buildActivity(cls, intent).setup())
        return top
    }

    fun launchMain(): Activity =
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Runs the main looper until [done] holds (the network answers on other threads). */
    fun settle(timeoutMs: Long = 8000, done: () -> Boolean = { true }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            follow()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    private fun follow() {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            if (next.component?.packageName == app.packageName) launch(next) else otherIntents.add(next)
        }
        while (stack.isNotEmpty() && stack.last().get().isFinishing) {
            stack.removeAt(stack.size - 1).pause().stop().destroy()
            stack.lastOrNull()?.restart()?.resume()
        }
    }

    /** The root views of every window, the activity's first and dialogs after it. */
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(instance) as List<View>).filter { it.isShown }
    }

    fun texts(): List<String> = windows().flatMap { texts(it) }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Finds a shown view by its id name in the topmost window that has it. */
    fun find(idName: String): View? {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        return windows().reversed().firstNotNullOfOrNull { w -> w.findViewById<View>(id)?.takeIf { it.isShown } }
    }

    fun tap(idName: String) {
        // the app takes a click only 500 ms after the last one it took
        Thread.sleep((lastTap + 550 - System.currentTimeMillis()).coerceAtLeast(0))
        lastTap = System.currentTimeMillis()
        (find(idName) ?: error("no view $idName on screen")).performClick()
        settle()
    }

    fun screenshot(file: File) {
        val root = windows().first()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows().forEach {
            // Dialogs are drawn centred over the activity, as their windows are.
            canvas.save()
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
