/*
 * Callback for reporting download progress as an integer.
 */
package com.fenritec.partner.utils

interface DownloadProgressListener {
    fun onProgress(progress: Int)
}
