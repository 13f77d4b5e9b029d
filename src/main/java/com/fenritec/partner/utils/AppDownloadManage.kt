/*
 * Downloads an APK over HTTP into the app's internal files directory and can pass it to the system
 * installer. Progress, success and errors go to a listener on the main thread. One shared instance
 * owns a coroutine scope on the IO dispatcher, and each new download cancels the job before it.
 * downloadApk only launches the work and returns at once, so results arrive only through the
 * listener. installApk is a separate call the caller makes after onSuccess.
 */
package com.fenritec.partner.utils

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

class AppDownloadManage {

    companion object {
        @Volatile
        private var instance: AppDownloadManage? = null

        /**
         * Double-checked locking: the volatile field lets threads see a finished instance without
         * taking the lock, and the lock makes sure only one instance is created.
         */
        fun getInstance(): AppDownloadManage {
            instance ?: synchronized(this) {
                instance ?: AppDownloadManage().also { instance = it }
            }
            return instance!!
        }
    }

    private val downloadService by lazy {
        Retrofit.Builder()
            .baseUrl("http://your-download-url.com/")
            .build()
            .create(AppDownloadApi::class.java)
    }

    /**
     * Holds the latest launched job so the next call can cancel it, leaving only the newest
     * download to report.
     */
    private var currentDownloadJob: Job? = null
    /**
     * With a supervisor job, a failed download does not cancel the scope, so later downloads can
     * still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    interface DownloadListener {
        fun onProgress(progress: Int)
        fun onSuccess(apkFile: File)
        fun onError(e: Throwable)
    }

    suspend fun downloadApk(url: String?, listener: DownloadListener?) {
        currentDownloadJob?.cancel() // 取消之前的下载任务

        // Receives uncaught failures from the download job and relaunches on the scope to call
        // onError on Main. Cancellations are filtered out, so a download replaced by a newer one
        // reports nothing.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            scope.launch {
                if (throwable !is CancellationException) {
                    withContext(Dispatchers.Main) {
                        listener?.onError(throwable)
                    }
                }
            }
        }

        currentDownloadJob = scope.launch(exceptionHandler) {
            // A null or malformed url throws here, and the failure reaches the handler and then
            // onError.
            val request = Request.Builder().url(url).build()
            val response = downloadService.download(request.url().toString())
            val totalBytes = response.contentLength()
            var downloadedBytes = 0L
            val buffer = ByteArray(8 * 1024)
            // Any earlier file is deleted first, so the copy starts from an empty file.
            val apkFile = createApkFile()
            val outputStream = FileOutputStream(apkFile)

            outputStream.use { response.byteStream().use { inputStream ->
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                    downloadedBytes += bytesRead
                    // A length of -1 (chunked) or 0 is unknown: progress stays at 0 until the end.
                    val progress = if (totalBytes > 0) (downloadedBytes * 100 / totalBytes).toInt() else 0
                    // Posted after every buffer, up to 8 KiB, e.g. 524288 of 2097152 bytes gives
                    // 25. The loop waits until the listener returns.
                    withContext(Dispatchers.Main) {
                        listener?.onProgress(progress)
                    }
                }
                outputStream.flush()
            } }

            // Called only after both streams are closed by use.
            withContext(Dispatchers.Main) {
                listener?.onSuccess(apkFile)
            }
        }
    }

    private fun createApkFile(): File {
        // The file name is fixed, so each download replaces the last one.
        val apkFile = File(PathUtils.getInternalAppFilesPath(), "app.apk")
        FileUtils.delete(apkFile)
        return apkFile
    }

    fun installApk(apkFile: File) {
        AppUtils.installApp(apkFile)
    }

    private interface AppDownloadApi {
        @GET
        @Streaming
        suspend fun download(@Url url: String): ResponseBody
    }
}
