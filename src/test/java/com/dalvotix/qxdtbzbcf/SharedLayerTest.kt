/*
 * Checks the shared helpers every screen builds on by calling them directly, with no activity
 * started. It covers the user and app key-value stores, the request signature, the user-agent
 * cleanup and the dictionary's per-type lookup. The dictionary is shared across tests, so the
 * dictionary test removes the types it adds before it ends.
 */
package com.dalvotix.qxdtbzbcf

import com.belnevel.common.bean.DictionaryEntry
import com.belnevel.common.manager.DictionaryManager
import com.belnevel.common.network.HmacSha256Util
import com.belnevel.common.utils.OSUtil
import com.torlavik.common.utlis.AppMkHelper
import com.torlavik.common.utlis.UserMKHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The storage, signing and dictionary rules that every job rests on. */
@RunWith(AppRunner::class)
class SharedLayerTest {
    @Test
    fun storeRules() {
        // A key that was never written reads back as an empty string, not null.
        assertEquals("", UserMKHelper.decodeString("never-written"))
        UserMKHelper.encode(UserMKHelper.ACCESS_TOKEN, "tok")
        // Encoding null does not erase the key: the next assertion still reads "tok".
        UserMKHelper.encode(UserMKHelper.ACCESS_TOKEN, null)
        assertEquals("tok", UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN))
        AppMkHelper.encode(AppMkHelper.IsAgreePrivacy, true)
        // clearAll empties only the user store. The privacy flag in the app store survives it, as
        // the last assertion shows.
        UserMKHelper.clearAll()
        assertEquals("", UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN))
        assertEquals(true, AppMkHelper.decodeBoolean(AppMkHelper.IsAgreePrivacy, false))
    }

    @Test
    fun signatureIsLowercaseHmacSha256() {
        // openssl dgst -sha256 -hmac YOUR_SECRET_KEY of merchant + token + timestamp + bizContent
        assertEquals(
            "9e5e67de128524cac83b35fcd6a838139ac93be66dedeef2064d9f996e0d0f5e",
            HmacSha256Util.sign("YOUR_MERCHANT_NUMBER" + "tok" + "1700000000000" + "{}")
        )
    }

    @Test
    fun userAgentWithABrokenEscapeGivesEmpty() {
        // The trailing "%" is a broken escape, and the helper returns an empty string for the
        // whole agent rather than the part before it.
        assertEquals("", OSUtil.handleUserAgent("Mozilla/5.0 (Linux; Android 14) 100%"))
    }

    @Test
    fun dictionaryKeepsTheLastEntryPerType() {
        DictionaryManager.addEntry(DictionaryEntry("first", "test_type", "1"))
        DictionaryManager.addEntry(DictionaryEntry("second", "test_type", "2"))
        DictionaryManager.addEntry(DictionaryEntry("other", "other_type", "3"))
        // Two entries share "test_type", and the lookup returns the later one, "second".
        assertEquals("second", DictionaryManager.findEntryByDescription("test_type")!!.description)
        // Removing both types returns the shared dictionary to its earlier state for later tests
        // in this JVM.
        DictionaryManager.removeEntryByDescription("test_type")
        DictionaryManager.removeEntryByDescription("other_type")
    }
}
