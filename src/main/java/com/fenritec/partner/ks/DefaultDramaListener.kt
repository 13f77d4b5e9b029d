package com.fenritec.partner.ks

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener

/**
 * This wraps an optional listener. Only createCustomView is overridden, so other callbacks keep
 * the base behaviour.
 */
class DefaultDramaListener(private val listener: IDJXDramaListener? = null) : IDJXDramaListener() {

    private val TAG = "DefaultDramaListener"

    // The wrapped listener decides the view over the player; without one the base answer (none) stands.
    override fun createCustomView(container: ViewGroup?, map: MutableMap<String, Any>?): View? {
        // The map is logged as received, before it is handed on.
        Log.d(TAG, "createCustomView: $map")
        return listener?.createCustomView(container, map) ?: super.createCustomView(container, map)
    }
}
