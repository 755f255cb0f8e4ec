/*
 * Opens the card-binding, add-card, address and purchased-wallpaper screens straight from intents,
 * without passing through the main screen, and checks each screen's input rules by the toast a tap
 * leaves. Each test launches one activity with open, then drives it with Host's type and tap, and
 * tap settles the main looper after each click. toastAfterTap clears the recorded toasts first, so
 * a null result means the tap raised no toast at all. spin calls the picker's private value setter
 * so the wheels' change listeners fire as they do after a real scroll.
 */
package com.dalvotix.qxdtbzbcf

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belnevel.addcard.AddCardActivity
import com.belnevel.addcard.AddressActivity
import com.belnevel.addcard.AddressBean
import com.dalvotix.qxdtbzbcf.buy.BuyActivity
import com.dalvotix.qxdtbzbcf.dialog.BindCardDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Bind card, add card, address and the purchased-wallpaper screen, opened directly. */
@RunWith(AppRunner::class)
class CardAddressTest {
    /**
     * JUnit makes a new test instance for each test method, so every test starts here with an
     * empty activity stack and no collected intents.
     */
    private val host = Host()

    /**
     * Sets the extras on an explicit intent for cls, launches it, then settles so posted work and
     * network replies are handled before the returned activity is checked.
     */
    private fun open(cls: Class<*>, extras: Intent.() -> Unit = {}) =
        host.launch(Intent(host.app, cls).apply(extras)).also { host.settle() }

    /**
     * Clearing the toasts first keeps a toast from an earlier tap from being read as this one's,
     * so the result is this tap's latest toast or null.
     */
    private fun toastAfterTap(id: String): String? {
        ShadowToast.reset()
        host.tap(id)
        return ShadowToast.getTextOfLatestToast()?.toString()
    }

    /** Turns a wheel to [index] the way a scroll ends: the value changes and the listener is told. */
    private fun spin(wheel: NumberPicker, index: Int) {
        // setValue alone passes notify as false, so the OnValueChangedListener never hears of the
        // change; invoking setValueInternal with true does notify it, and isAccessible is needed
        // because the method is private.
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(wheel, index, true)
        host.settle()
    }

    @Test
    fun buyScreenOpens() {
        assertTrue(open(BuyActivity::class.java) is BuyActivity)
        assertTrue(host.texts().contains("已购壁纸"))
    }

    @Test
    fun bindCardChecksInOrderThenHandsOnTheFields() {
        // BuyActivity serves only as a FragmentActivity whose fragment manager can show the
        // dialog.
        val activity = open(BuyActivity::class.java) as FragmentActivity
        var next: List<String>? = null
        val protocols = ArrayList<Int>()
        // The first callback gets name, ID number and phone; the other three record 1, 2 or 3 for
        // whichever agreement link is clicked.
        BindCardDialog({ n, i, p -> next = listOf(n, i, p) }, { protocols.add(1) }, { protocols.add(2) }, { protocols.add(3) })
            .show(activity.supportFragmentManager, "bind")
        host.settle()

        // The checks run in the order name, ID number, phone, and each toast names the first field
        // still empty.
        assertEquals("请输入姓名", toastAfterTap("tvNext"))
        host.type("edName", " 张三 ")
        assertEquals("请输入身份证号", toastAfterTap("tvNext"))
        host.type("edId", "110101199001011234")
        // A phone field holding only spaces still counts as empty, so the blank check trims the
        // input.
        host.type("edPhoto", "  ")
        assertEquals("请输入手机号", toastAfterTap("tvNext"))

        val xy = host.find("tvXy") as TextView
        listOf("《一键绑卡服务协议》", "《宝付支付服务协议合并版》", "《自动续费协议》").forEach {
            // at is one past the start of the link text and so falls inside that link, which lets
            // getSpans return only its span; single fails if there is none or more than one.
            val at = xy.text.indexOf(it) + 1
            (xy.text as Spanned).getSpans(at, at, ClickableSpan::class.java).single().onClick(xy)
        }
        // The links fire in text order, so the nth link calls the nth callback.
        assertEquals(listOf(1, 2, 3), protocols)

        host.type("edPhoto", "13800138000")
        host.tap("tvNext")
        // The name is handed on trimmed: " 张三 " arrives as "张三".
        assertEquals(listOf("张三", "110101199001011234", "13800138000"), next)
        // After handing on the fields the dialog closes, so its button is no longer found on
        // screen.
        assertNull(host.find("tvNext"))
    }

    @Test
    fun addCardShowsTheAmountAndGetCodeNeedsEveryField() {
        // OrderId goes in as an Int and Money as a String, and the amount is shown exactly as
        // given.
        open(AddCardActivity::class.java) { putExtra("OrderId", 7); putExtra("Money", "99.00") }
        assertEquals("99.00", (host.find("tvMoney") as TextView).text.toString())
        val fields = listOf("edName", "edCard", "edYhk", "edPhoto")
        // Each pass leaves one of the four fields as a single space and fills the others. The
        // request is refused whichever field is blank, and the button stays enabled.
        for (empty in fields) {
            fields.forEach { host.type(it, if (it == empty) " " else "6222") }
            assertEquals("请完善信息后再发起操作", toastAfterTap("tvGetMsm"))
            assertTrue(host.find("tvGetMsm")!!.isEnabled)
        }
        host.type("edPhoto", "13800138000")
        // With every field filled no toast shows, and the button turns into a disabled countdown
        // whose label ends in 秒.
        assertNull(toastAfterTap("tvGetMsm"))
        assertFalse(host.find("tvGetMsm")!!.isEnabled)
        assertTrue(host.text("tvGetMsm").endsWith("秒"))
        // Moving the main looper's clock 61 seconds ahead lets the countdown run out, which
        // restores the label and enables the button again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(host.find("tvGetMsm")!!.isEnabled)
        assertEquals("获取验证码", host.text("tvGetMsm"))
    }

    @Test
    fun addressPickerFillsTheRegionAndSubmitChecksEachField() {
        open(AddressActivity::class.java)
        // Before a region is picked, submit complains about the address ahead of any other field.
        assertEquals("请选择收货地址", toastAfterTap("tvSure"))

        host.tap("etRegion")
        // Host.windows lists the activity's own window first and dialog windows after it, so the
        // picker is the last one.
        val picker = host.windows().last()
        val wheels = host.views(picker).filterIsInstance<NumberPicker>()
        assertEquals(listOf("广东省", "深圳市", "南山区"), wheels.map { it.displayedValues[it.value] })
        // Moving the province wheel to index 2 refills the city wheel with that province's cities,
        // and the district wheel follows the city.
        spin(wheels[0], 2)
        assertEquals(listOf("杭州市", "宁波市"), wheels[1].displayedValues.toList())
        spin(wheels[1], 1)
        assertEquals(listOf("海曙区", "江北区"), wheels[2].displayedValues.toList())
        // The picker shows the joined region while it is still open, before it is confirmed.
        assertTrue(host.texts().contains("浙江省宁波市海曙区"))
        host.views(picker).filterIsInstance<TextView>().single { it.text == "确定" }.performClick()
        host.settle()
        assertEquals("浙江省宁波市海曙区", (host.find("etRegion") as TextView).text.toString())

        host.type("etName", "张")
        // A one-character name is refused, and the two-character name below passes.
        assertEquals("请输入真实收货姓名", toastAfterTap("tvSure"))
        host.type("etName", "张三")
        (host.find("etPhone") as EditText).text.append("138 0013 800")
        assertEquals("1380013800", (host.find("etPhone") as EditText).text.toString())
        assertEquals("请输入真实手机号", toastAfterTap("tvSure"))
        (host.find("etPhone") as EditText).text.append("0")
        host.type("etFullAddress", "文三路1")
        // "文三路1" (4 characters) is refused, while "文三路1号" (5 characters) is accepted.
        assertEquals("请输入真实收货详细地址", toastAfterTap("tvSure"))
        host.type("etFullAddress", "文三路1号")
        // A form that passes every check submits without any toast.
        assertNull(toastAfterTap("tvSure"))
    }

    @Test
    fun addressFromTheExtraPassesTheRegionCheck() {
        open(AddressActivity::class.java) {
            // An AddressBean in the extra fills the region field as province, city and district
            // joined together. Submit then moves past the region to the name check, which the
            // one-character name "李" fails.
            putExtra("AddressBean", AddressBean(3, "杭州市", "西湖区", "浙江省", "文三路1号", "13800138000", "李"))
        }
        assertEquals("浙江省杭州市西湖区", (host.find("etRegion") as TextView).text.toString())
        assertEquals("请输入真实收货姓名", toastAfterTap("tvSure"))
    }
}
