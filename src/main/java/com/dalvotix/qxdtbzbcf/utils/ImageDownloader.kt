package com.dalvotix.qxdtbzbcf.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.provider.MediaStore
import com.hjq.toast.Toaster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.URL

object ImageDownloader {
    /**
     * Fetches the image off the main thread and adds it to the device's pictures through
     * MediaStore; a toast tells the user how it went.
     */
    fun downloadAndSaveImage(context: Context, imageUrl: String) {
        val resolver = context.applicationContext.contentResolver
        CoroutineScope(Dispatchers.IO).launch {
            val saved = runCatching {
                // A stream BitmapFactory cannot decode gives null, and !! turns that into a
                // failure that runCatching catches.
                val bitmap = URL(imageUrl).openStream().use { BitmapFactory.decodeStream(it) }!!
                val title = "wallpaper_${System.currentTimeMillis()}"
                // insertImage returns null when no row is added, which also counts as not saved.
                MediaStore.Images.Media.insertImage(resolver, bitmap, title, null)
            }.getOrNull() != null
            Toaster.show(if (saved) "已保存到相册" else "保存失败")
        }
    }
}
