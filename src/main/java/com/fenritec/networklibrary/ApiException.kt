package com.fenritec.networklibrary

/**
 * A request the server answered with a failure status; state is that status, data the raw payload.
 */
class ApiException(val state: String, msg: String?, val data: String? = null) : Exception(msg) {
    /**
     * Never null: a missing msg reads as an empty string.
     */
    override val message: String
        get() = super.message ?: ""
}
