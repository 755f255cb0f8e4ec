package com.dalvotix.qxdtbzbcf

import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The README's start command: runs the app from its launcher intent against the backend
 * replacement, then the steps given in -Dsteps (separated by ';'): "tap:ID" (or "tap:ID#N", a
 * touch on the Nth such view on screen), "type:ID=TEXT" (TEXT "sms:MOBILE" types the code the
 * sign-in stand-in last sent to MOBILE), "back", "away" (leave the app and come back, as from a
 * browser page), "wait:SECONDS" (the app's clock moves on as well), "start" (swipe the app away
 * and open it again from the launcher, its stored data kept), "allow" / "deny" (answer the app's
 * pending permission request as the system dialog would). After the start and after each step it
 * prints the texts on screen, the newest toast, the URL each WebView on screen was last given,
 * and the intents handed to other apps since the last step, and writes target/screens/NN.png.
 * Not part of the test run.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val host = Host()
        println("[start] backend at ${Host.backend.baseUrl()}")
        host.launchMain()
        // The condition never holds, so this always waits the full 3 s for the first screens and
        // their network replies; the false result is ignored.
        host.settle(3000) { false }
        show(host, 0, "start")
        // A missing or empty -Dsteps gives no steps, so only the start screen is shown; blank
        // entries between ';' are dropped.
        val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEachIndexed { i, step ->
            val (verb, arg) = (step.split(':', limit = 2) + "").let { it[0] to it[1] }
            when (verb) {
                "tap" -> if ('#' !in arg) host.tap(arg)
                    else touch(nth(host, arg.substringBefore('#'), arg.substringAfter('#').toInt()))
                "type" -> host.type(arg.substringBefore('='), arg.substringAfter('=').let {
                    // The code is read from the backend when the step runs, so a step that sends
                    // the code must come before it.
                    if (it.startsWith("sms:")) Host.backend.smsCode(it.removePrefix("sms:")) else it
                })
                "back" -> host.top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)).also {
                    // Both halves are sent because the activity acts on the back press when the
                    // key comes up.
                    host.top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                }
                "away" -> host.stack.last().pause().stop().restart().resume()
                "wait" -> (arg.toDouble() * 1000).toLong().let {
                    // settle lets the network threads run in real time; idleFor then moves the
                    // main looper's clock on by the same span, so delayed tasks such as countdowns
                    // fire.
                    host.settle(it) { false }
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(it))
                }
                "start" -> {
                    val top = host.stack.lastOrNull()
                    // Only the top activity is resumed, so only it is paused and stopped before
                    // the destroy; the others are already stopped.
                    host.stack.reversed().forEach { if (it === top) it.pause().stop(); it.destroy() }
                    host.stack.clear()
                    host.launchMain()
                }
                "allow", "deny" -> answer(host, verb == "allow")
                else -> error("unknown step $step")
            }
            // Each step gets 1.5 s for network replies and for activities it starts.
            host.settle(1500) { false }
            show(host, i + 1, step)
        }
    }

    /** The [n]th (from 1) view of that id name on screen in the topmost window that has one, in layout order. */
    private fun nth(host: Host, idName: String, n: Int): View {
        // An unknown name gives id 0; then no view matches and first() throws.
        val id = host.app.resources.getIdentifier(idName, "id", host.app.packageName)
        return host.windows().reversed()
            .map { w -> host.views(w).filter { it.id == id && it.isShown && it.getGlobalVisibleRect(Rect()) } }
            .first { it.isNotEmpty() }[n - 1]
    }

    /** A finger's tap on the middle of the view's part on screen: whatever takes touches there gets it. */
    private fun touch(view: View) {
        // The visible part is used, so a view cut off by a scroller is touched where it shows.
        val shown = Rect().also { view.getGlobalVisibleRect(it) }
        val t = SystemClock.uptimeMillis()
        // The up follows 80 ms after the down, which counts as a tap and not a long press.
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to t, MotionEvent.ACTION_UP to t + 80)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, time, action, shown.exactCenterX(), shown.exactCenterY(), 0))
        }
    }

    /**
     * lastRequestedPermission stays set after it is answered, so answered requests are kept here
     * and are not answered twice.
     */
    private val answered = HashSet<Any>()

    /** Grants or refuses what the app last asked for and not yet answered, and hands the result to the activity that asked. */
    private fun answer(host: Host, allow: Boolean) {
        // Picks the topmost activity whose last request has not been answered.
        val (asking, request) = host.stack.map { it.get() to shadowOf(it.get()).lastRequestedPermission }
            .lastOrNull { (_, r) -> r != null && r !in answered }
            ?: return println("[start] no permission request is pending")
        answered.add(request)
        val permissions = request.requestedPermissions
        // Granting or denying first changes what later permission checks report; then the activity
        // gets the callback.
        if (allow) shadowOf(host.app).grantPermissions(*permissions) else shadowOf(host.app).denyPermissions(*permissions)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        asking.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { result })
    }

    /**
     * These keep each toast and each outgoing intent from being printed more than once.
     */
    private var lastToast: android.widget.Toast? = null
    private var intentsShown = 0

    private fun show(host: Host, n: Int, step: String) {
        // Zero-padded: step 3 writes target/screens/03.png.
        val file = File("target/screens/%02d.png".format(n))
        if (host.stack.isEmpty()) println("[start] after '$step': the app is closed")
        else {
            println("[start] after '$step': ${host.top.javaClass.simpleName} -> $file")
            host.texts().forEach { println("    | $it") }
            host.windows().flatMap { host.views(it) }.filter { it is WebView && it.isShown }
                .forEach { println("    web page: ${shadowOf(it as WebView).lastLoadedUrl}") }
            host.screenshot(file)
        }
        // The latest toast stays the latest until another one shows, so the identity check prints
        // it only once.
        ShadowToast.getLatestToast()?.takeIf { it !== lastToast }?.let { lastToast = it; println("    toast: ${ShadowToast.getTextOfLatestToast()}") }
        host.otherIntents.drop(intentsShown).forEach { println("    to another app: action=${it.action} data=${it.data} type=${it.type}") }
        intentsShown = host.otherIntents.size
    }
}
