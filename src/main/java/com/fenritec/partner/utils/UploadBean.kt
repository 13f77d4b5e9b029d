/*
 * Pairs an upload's list position with its resulting remote URL.
 */
package com.fenritec.partner.utils

data class UploadBean(val pos: Int, val remoteUrl: String)
