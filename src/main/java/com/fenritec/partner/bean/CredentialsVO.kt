/*
 * Carries proof text and an image list for a task; implements Serializable.
 */
package com.fenritec.partner.bean

import java.io.Serializable

data class CredentialsVO(
    var content: String? = "",  //凭证内容
    var taskId: String? = "",   //任务ID
    var imgs: List<String> = ArrayList(),  //图片列表
) : Serializable
