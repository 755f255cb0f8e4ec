/*
 * Downloads an update APK and installs it once it is fully written, keeping progress in one shared
 * object. updateNewApk streams the file and pushes percents, and it updates downLoadProgress so
 * getDownLoadProgress can be polled. A ProgressObserver subscribed to that stream resets the
 * progress at either end. On completion it installs the file that updateNewApk recorded in
 * apkFile.
 */
package com.tapmechat.chat.update

import android.app.Activity
import com.belnevel.updateversion.utils.InstallUtil
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.net.URL

object UpdateManager {
    /** Percent of the running download; 0 when none runs. */
    @Volatile
    private var downLoadProgress = 0
    private var apkFile: File? = null

    fun getDownLoadProgress(): Int = downLoadProgress

    /**
     * Downloads [url] into the cache folder on an IO thread and emits each new percent on the
     * main thread; completes when the whole file is written.
     */
    fun updateNewApk(activity: Activity, url: String): Observable<Int> =
        Observable.create<Int> { emitter ->
            val file = File(activity.cacheDir, "update.apk")
            val connection = URL(url).openConnection()
            // A server that reports no length gives -1, so the percent then stays 0 for the whole
            // download.
            val total = connection.contentLengthLong
            emitter.onNext(0)
            connection.getInputStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    var read = input.read(buffer)
                    while (read != -1) {
                        output.write(buffer, 0, read)
                        done += read
                        // done is a Long, so done * 100 cannot overflow; e.g. 1,048,576 of
                        // 4,194,304 bytes gives 25. A percent equal to the last one is not emitted
                        // again.
                        val percent = if (total > 0) (done * 100 / total).toInt() else 0
                        if (percent != downLoadProgress) {
                            downLoadProgress = percent
                            emitter.onNext(percent)
                        }
                        read = input.read(buffer)
                    }
                }
            }
            // apkFile is set before onComplete so that ProgressObserver.onComplete finds the
            // finished file. An exception thrown above goes to onError instead and leaves apkFile
            // unchanged.
            apkFile = file
            emitter.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Installs the downloaded APK when the download completes; a failed download is reported.
     */
    open class ProgressObserver(private val activity: Activity) : Observer<Int> {
        override fun onSubscribe(d: Disposable) {}

        override fun onNext(t: Int) {}

        override fun onError(e: Throwable) {
            downLoadProgress = 0
            Toaster.show("下载失败")
        }

        override fun onComplete() {
            downLoadProgress = 0
            apkFile?.let { InstallUtil.install(activity, it.path) }
        }
    }
}
