/*
 * Uploads local media files to Alibaba Cloud OSS through one shared client and returns their
 * public URLs. The client is built once in the object's initializer, with credentials fetched from
 * a token endpoint. uploadAllFile walks a list and, for each item, collects the single value of
 * uploadBeanFile. That flow in turn suspends on innerUploadFile until the asynchronous OSS put
 * finishes. Uploads therefore run one after another on the IO dispatcher, and a failure throws
 * ApiException out of the flow, so no partial list is emitted.
 */
package com.fenritec.partner.utils

import android.net.Uri
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.entity.LocalMedia
import com.fenritec.networklibrary.ApiException
import com.fenritec.partner.app.appViewModel
import com.fenritec.partner.dialog.ResultValueCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.resumeWithException

object OSSUtil3 {
    /**
     * Assigned in init before any member can be used, so it is never read uninitialised.
     */
    var oss: OSS

    init {
        // The provider fetches temporary credentials from this endpoint instead of using fixed
        // access keys.
        val credentialProvider = OSSAuthCredentialsProvider("https://api.example/v4.2.0/system/ossToken")
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 // 连接超时
        conf.socketTimeout = 15 * 1000 // socket超时
        conf.maxConcurrentRequest = 5 // 最大并发请求数
        conf.maxErrorRetry = 2 // 失败后最大重试次数
        oss = OSSClient(Utils.getApp(), "https://files.example", credentialProvider, conf)
    }

    const val UPLOAD_IMAGE_PATH = 1 //  图片原始路径上传
    const val UPLOAD_COMPRESS_PATH = 2 //  压缩路径上传
    const val UPLOAD_CUT_PATH = 3 //  裁剪路径上传

    fun uploadAllFile(fileList: List<LocalMedia>, callBack: ResultValueCallBack<List<String>>?= null): Flow<List<String>> =
        flow {
            // URLs accumulate in input order because each upload is awaited before the next one
            // starts.
            val itemsList = mutableListOf<String>()
            fileList.forEachIndexed { index, localMedia ->
                val pos = fileList.indexOf(localMedia)
                // first() takes the only value uploadBeanFile emits, so this suspends until that
                // file finishes or throws. The user id, or a fixed fallback string when there is
                // no user, becomes the folder segment of the object key.
                val uploadUrl =
                    uploadBeanFile(
                        pos,
                        appViewModel.user.value?.id?.toString() ?: "abcdefg",
                        localMedia
                    ).first().remoteUrl
                itemsList.add(uploadUrl)

            }
            // Emitted once, only after every file succeeded; an empty fileList emits an empty
            // list.
            emit(itemsList)
        }.flowOn(Dispatchers.IO)


    fun uploadBeanFile(
        pos: Int,
        uploadObject: String,
        file: LocalMedia,
    ): Flow<UploadBean> =
        flow {
            LogU.d("上传文件 $pos")
            // pos is only carried through into UploadBean so a caller can match the URL to its
            // source item.
            val remoteUrl = innerUploadFile(uploadObject, file.availablePath)
            emit(UploadBean(pos, remoteUrl))
            LogU.d("上传文件 $pos 成功", remoteUrl)
        }.flowOn(Dispatchers.IO)

    /**
     * Builds the object key, starts the put and bridges its callback into a suspension, resuming
     * with the public URL or throwing ApiException.
     */
    suspend fun innerUploadFile(
        uploadObject: String,
        uploadFilePath: String
    ): String =
        suspendCancellableCoroutine { cont ->
            var remoteUrl = ""
            // The key shape depends on the extension. With none, it is date/object/nanoTime. For
            // txt, it goes under a log folder with no date prefix. Others append ".ext" to the
            // dated key, so a jpg for user 7 becomes <date>/7/<nanos>.jpg.
            val extensionsName = FileUtils.getExtensionsName(uploadFilePath)
            if (extensionsName.isNullOrEmpty()) {
                remoteUrl = DateUtils.formatToYMD() + "/" + uploadObject + "/" + System.nanoTime()
            } else if (extensionsName == "txt") {
                remoteUrl = uploadObject + "/log" + uploadObject + "/" + System.nanoTime() + "." + extensionsName

            } else {
                remoteUrl =
                    DateUtils.formatToYMD() + "/" + uploadObject + "/" + System.nanoTime() + "." + extensionsName
            }

            // The returned URL is the precomputed key prefixed with the file host, not anything
            // read from the put result.
            val objectName = "https://files.example/$remoteUrl"
            // 构造上传请求
            val put = if (DeviceUtils.getSDKVersionCode() >= 29) PutObjectRequest(
                "lztimg",
                remoteUrl,
                Uri.parse(uploadFilePath)
            ) else PutObjectRequest("lztimg", remoteUrl, uploadFilePath)
            //  监听上传进度
            put.progressCallback =
                OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
                    LogU.d("上传进度: ${currentSize.toFloat() / totalSize}")
                }
            //  异步上传
            val task = oss.asyncPutObject(
                put,
                object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
                    override fun onSuccess(
                        request: PutObjectRequest?,
                        result: PutObjectResult?
                    ) {
                        // Resumes with a null cancellation handler.
                        cont.resume(objectName, null)
                    }

                    override fun onFailure(
                        request: PutObjectRequest?,
                        clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        // Client and service errors both collapse into one ApiException with code
                        // 101, so the underlying cause is not passed on.
                        cont.resumeWithException(ApiException("101", "上传图片失败"))
                    }
                })
            // Cancelling the coroutine, for example when the collecting flow is cancelled, also
            // cancels the in-flight OSS task.
            cont.invokeOnCancellation {
                LogU.d("任务取消 $uploadFilePath")
                task.cancel()
            }

        }

}
