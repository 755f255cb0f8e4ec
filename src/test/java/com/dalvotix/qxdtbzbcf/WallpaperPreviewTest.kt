/*
 * Opens the wallpaper preview from the home tab's page tagged f2. It checks the login gate, the
 * image, the collect toggle and the three download paths: free, bought, and paid but not bought.
 * Before each test the user, the collection cache and the purchased cache are cleared, so state
 * left by earlier tests in this JVM cannot pick a branch. open reuses a running main screen by
 * finishing whatever is on top of it, taps the wallpaper in the grid and returns whatever activity
 * opened.
 */
package com.dalvotix.qxdtbzbcf

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belnevel.common.base.UserManager
import com.belnevel.common.bean.WallpaperListBean
import com.belnevel.common.network.RetrofitManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalvotix.qxdtbzbcf.dialog.OpenVipDialog
import com.dalvotix.qxdtbzbcf.login.LoginActivity
import com.dalvotix.qxdtbzbcf.manager.CollectionManager
import com.dalvotix.qxdtbzbcf.manager.PurchasedWallpaperManager
import com.dalvotix.qxdtbzbcf.wallpaper.WallpaperActivity
import com.torlavik.common.utlis.AppMkHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The preview opened from the home grid: image, collect and the download branches. */
@RunWith(AppRunner::class)
class WallpaperPreviewTest {
    private val host = Host()
    /**
     * A getter, so each use builds a new RetrofitManager.
     */
    private val api get() = RetrofitManager().apiService

    @Before
    fun clean() {
        UserManager.clearUser()
        CollectionManager.clearCollect()
        PurchasedWallpaperManager.clearPurchased()
    }

    @Test
    fun previewNeedsLoginShowsTheImageAndCollects() {
        // With no user signed in, the grid tap opens LoginActivity rather than the preview.
        open(101)
        assertTrue(host.top is LoginActivity)

        login(host, "13900000062")
        // open finishes the login screen first, then taps the same wallpaper again.
        val preview = open(101)
        val image = preview.requireViewById<ImageView>(R.id.imWallpaper)
        // The image arrives later, so the test waits for a drawable.
        assertTrue(host.settle { image.drawable != null })
        val icon = preview.requireViewById<ImageView>(R.id.imWsc)
        // createdFromResId shows which mipmap the icon was set from: icon_wsc before collecting.
        assertEquals(R.mipmap.icon_wsc, shadowOf(icon.drawable).createdFromResId)
        host.tap("imWsc")
        assertTrue(host.settle { shadowOf(icon.drawable).createdFromResId == R.mipmap.icon_ysc })
        // The backend's collect list confirms the toggle, not just the icon.
        assertEquals(listOf(101), collected())
        host.tap("imWsc")
        assertTrue(host.settle { shadowOf(icon.drawable).createdFromResId == R.mipmap.icon_wsc })
        // A second tap removes the collect on the backend as well.
        assertEquals(emptyList<Int>(), collected())
    }

    @Test
    fun downloadBranches() {
        login(host, "13900000063")
        runBlocking { // 103 (2.00) bought through the billing stand-in
            // Order for wallpaper 103 with source 2, marked paid and then checked with payStatus.
            val order = api.createPay("{\"id\":103,\"payChannel\":0,\"source\":2}").data!!.orderId
            Host.backend.markPaid(order.toString())
            api.payStatus("{\"orderId\":$order}")
        }

        // free: the storage permission is explained first, asked on confirm, and once granted the image is saved
        val free = open(101)
        // The branch taken depends on the user info the preview loads, so it is awaited.
        assertTrue(host.settle { UserManager.user != null })
        host.tap("tvDownload")
        // The explanation dialog comes before the permission request.
        assertTrue(host.texts().contains("下载壁纸需要获取您的\n照片和视频权限"))
        host.tap("tvConfirm")
        val asked = shadowOf(free).lastRequestedPermission
        // READ_MEDIA_IMAGES is the only permission requested.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), asked.requestedPermissions.toList())
        // Nothing is written to the content resolver before the grant.
        assertEquals(0, shadowOf(host.app.contentResolver).insertStatements.size)
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Feeds the granted result back to the preview with its request code.
        free.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(host.settle { ShadowToast.getTextOfLatestToast() == "已保存到相册" })
        // insertStatements counts content resolver inserts, so one means one saved image.
        assertEquals(1, shadowOf(host.app.contentResolver).insertStatements.size)

        // bought: saved straight away, the permission being held
        ShadowToast.reset()
        open(103)
        // After the preview loads, the purchased cache knows 103.
        assertTrue(PurchasedWallpaperManager.isPurchased(103))
        host.tap("tvDownload")
        assertTrue(host.settle { ShadowToast.getTextOfLatestToast() == "已保存到相册" })
        // The bought wallpaper makes the second insert.
        assertEquals(2, shadowOf(host.app.contentResolver).insertStatements.size)
        ShadowToast.reset()

        // paid, not bought: without user info nothing happens, without VIP the purchase dialog opens
        val preview = open(107) as WallpaperActivity
        // The user is saved here and restored below; clearing it makes the next tap do nothing.
        val user = UserManager.user!!
        UserManager.clearUser()
        host.tap("tvDownload")
        // Neither the VIP dialog nor a toast appears.
        assertNull(preview.supportFragmentManager.findFragmentByTag("OpenVipDialog"))
        assertNull(ShadowToast.getTextOfLatestToast())
        // With the user restored, the same tap opens the OpenVipDialog.
        UserManager.setUser(user)
        host.tap("tvDownload")
        assertTrue(host.settle { preview.supportFragmentManager.findFragmentByTag("OpenVipDialog") is OpenVipDialog })
        // Still two inserts, so nothing was saved for the unbought paid wallpaper.
        assertEquals(2, shadowOf(host.app.contentResolver).insertStatements.size)
        // the dialog's package list is awaited, so its request does not outlive this test
        assertTrue(host.settle { host.texts().contains("连续包月") })
    }

    /** Back on the main screen (started once), taps wallpaper [id] in the 风景 grid of the home tab. */
    private fun open(id: Int): Activity {
        // Any activity above main, such as a preview or the login screen from the previous open,
        // is finished first.
        if (host.stack.isNotEmpty() && host.top !is MainActivity) host.top.finish()
        host.settle()
        // Launches only when the stack is empty, so a running main screen is reused.
        if (host.stack.isEmpty()) {
            AppMkHelper.encode(AppMkHelper.IsAgreePrivacy, true)
            host.launchMain()
        }
        assertTrue(host.settle { host.top is MainActivity })
        val home = (host.top as MainActivity).homeFragment
        // Waits for the page tagged f2 to have a view.
        assertTrue(host.settle { home.childFragmentManager.findFragmentByTag("f2")?.view != null })
        val grid = home.childFragmentManager.findFragmentByTag("f2")!!.requireView().requireViewById<RecyclerView>(R.id.rcvLise)
        assertTrue(host.settle { grid.adapter!!.itemCount > 0 })
        // indexOfFirst returns -1 for a missing id, and the view holder lookup below then fails on
        // its !!.
        val position = (grid.adapter as BaseQuickAdapter<*, *>).items.indexOfFirst { (it as WallpaperListBean).id == id }
        // Scrolls first so the row has a bound view holder to click.
        grid.scrollToPosition(position)
        host.settle()
        host.click(grid.findViewHolderForAdapterPosition(position)!!.itemView)
        // The wait is not asserted; each caller checks for itself whether the preview or the login
        // screen came up.
        host.settle { host.top !is MainActivity }
        return host.top
    }

    /**
     * Reads the backend's collect list for the signed-in user.
     */
    private fun collected() = runBlocking { api.collectList("{}").data!! }
}

