package com.dalvotix.qxdtbzbcf

import android.view.KeyEvent
import android.widget.EditText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: runs the app from its launcher intent against the backend
 * replacement, then the steps given in -Dsteps (separated by ';'): "tap:ID", "type:ID=TEXT",
 * "back", "wait:SECONDS"; "type:ID=sms:MOBILE" types the last code the sign-in stand-in sent to MOBILE. After the start and after each step it prints the texts on screen and
 * writes target/screens/NN.png. Not part of the test run.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val host = Host()
        println("[start] backend at ${Host.backend.baseUrl()}")
        host.launchMain()
        host.settle(3000) { false }
        show(host, 0, "start")
        val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEachIndexed { i, step ->
            val (verb, arg) = (step.split(':', limit = 2) + "").let { it[0] to it[1] }
            when (verb) {
                "tap" -> host.tap(arg)
                "type" -> (host.find(arg.substringBefore('='))!! as EditText).setText(
                    arg.substringAfter('=').let { if (it.startsWith("sms:")) Host.backend.smsCode(it.removePrefix("sms:")) else it })
                "back" -> host.top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)).also {
                    host.top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                }
                "wait" -> host.settle((arg.toDouble() * 1000).toLong()) { false }
                else -> error("unknown step $step")
            }
            host.settle(1500) { false }
            show(host, i + 1, step)
        }
    }

    private fun show(host: Host, n: Int, step: String) {
        val file = File("target/screens/%02d.png".format(n))
        println("[start] after '$step': ${host.top.javaClass.simpleName} -> $file")
        host.texts().forEach { println("    | $it") }
        host.screenshot(file)
    }
}
