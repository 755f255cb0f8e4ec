/*
 * Checks the update dialog that MainActivity shows when the backend reports a newer version.
 * startMain returns once the dialog's confirm button is present. The optional case follows a
 * download through the progress text to an install intent for a file in the cache directory. The
 * forced case checks that back and outside taps leave the dialog open, then shows an optional
 * dialog with an empty link by hand.
 */
package com.dalvotix.qxdtbzbcf

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dalvotix.qxdtbzbcf.dialog.UpdateVersionDialog
import com.torlavik.common.utlis.AppMkHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/** The version update dialog that MainActivity shows for the backend's newer version. */
@RunWith(AppRunner::class)
class UpdateTest {
    private val host = Host()

    /**
     * Returns only after both MainActivity and the dialog's confirm button are showing.
     */
    private fun startMain(): MainActivity {
        AppMkHelper.encode(AppMkHelper.IsAgreePrivacy, true)
        host.launchMain()
        assertTrue(host.settle { host.top is MainActivity && host.find("tvConfirm") != null })
        return host.top as MainActivity
    }

    /**
     * Finds the dialog by its "UpdateVersionDialog" tag; the !! fails if its Dialog has not been
     * created yet.
     */
    private fun updateDialog(main: MainActivity) =
        (main.supportFragmentManager.findFragmentByTag("UpdateVersionDialog") as DialogFragment).dialog!!

    @Test
    fun optionalUpdateDownloadsTheFileAndInstallsIt() {
        val main = startMain()
        assertTrue(host.texts().containsAll(listOf("1.5.9", "1. 新增城市壁纸分类\n2. 修复已知问题")))
        val progress = ArrayList<String>()
        val dialogView = main.supportFragmentManager.findFragmentByTag("UpdateVersionDialog")!!.requireView()
        // Records every text set on the progress view, so the list shows the steps the download
        // went through.
        dialogView.findViewById<TextView>(R.id.tvUpdateProgress)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { progress.add(s.toString()) }
        })

        host.tap("tvConfirm")
        // The download ends with an ACTION_VIEW intent, which is awaited here.
        assertTrue(host.settle { host.otherIntents.any { it.action == Intent.ACTION_VIEW } })
        // The recorded progress texts serve as the failure message, showing how far the download
        // got.
        assertTrue(progress.toString(), progress.contains("正在下载 100%"))
        // Once the download ends, llView is back and the progress bar is gone.
        assertTrue(host.find("llView") != null && host.find("progressBar") == null)

        val install = host.otherIntents.single { it.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", install.type)
        // The file is shared through a content URI under the app's provider authority, and the
        // flag grants the receiver read access.
        assertEquals("com.dalvotix.qxdtbzbcf.provider", install.data!!.authority)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The URI path maps to update.apk in cacheDir, which the next lines read back.
        assertEquals("/cache/update.apk", install.data!!.path)
        val apk = java.io.File(main.cacheDir, "update.apk").readBytes()
        val served = java.net.URL(Host.backend.baseUrl() + "files/app.apk").readBytes()
        // The saved file is non-empty and matches the backend's file byte for byte.
        assertTrue(apk.isNotEmpty() && apk.contentEquals(served))

        host.tap("tvCancel")
        // Cancel closes the optional dialog.
        assertTrue(host.find("tvConfirm") == null)
    }

    @Test
    fun forcedUpdateCannotBeDismissedAndAnEmptyLinkIsReported() {
        // Makes the backend's next version reply a forced update.
        Host.backend.forceNextUpdate()
        val main = startMain()
        val forced = updateDialog(main)
        // A forced dialog relabels its cancel button as contact customer service.
        assertEquals("联系客服", host.text("tvCancel"))
        // Back down, back up and a touch outside are the usual ways to close a dialog.
        forced.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        forced.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        forced.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        host.settle()
        // None of them closed the forced dialog.
        assertTrue(forced.isShowing)
        // Dismissed in code so the next dialog starts without it.
        forced.dismiss()
        host.settle()

        // the same outside tap closes an optional dialog; its empty link is told, not downloaded
        val optional = UpdateVersionDialog.show(main, "text", "", "1.6.0")
        host.settle()
        host.tap("tvConfirm")
        // An empty download link gives a toast and starts no download.
        assertEquals("下载链接异常", ShadowToast.getTextOfLatestToast())
        // No progress view appears.
        assertTrue(host.find("tvUpdateProgress") == null)
        optional.dialog!!.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        host.settle()
        // Checking isShowing != true also passes when the dialog reference is already null.
        assertTrue(optional.dialog?.isShowing != true)
    }
}
