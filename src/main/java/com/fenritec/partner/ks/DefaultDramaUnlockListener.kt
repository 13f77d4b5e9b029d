package com.fenritec.partner.ks

import android.util.Log
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod

/**
 * Unlock flow of the drama feed: every callback goes to the wrapped listener, and the start of a flow
 * is confirmed at once for lockSet episodes paid by the app's rewarded video (showCustomAd).
 */
class DefaultDramaUnlockListener(
    private val lockSet: Int,
    private val listener: IDJXDramaUnlockListener? = null
) : IDJXDramaUnlockListener {

    private val TAG = "DefaultDramaUnlock"

    override fun unlockFlowStart(
        drama: DJXDrama,
        callback: IDJXDramaUnlockListener.UnlockCallback,
        map: MutableMap<String, Any>?
    ) {
        Log.d(TAG, "unlockFlowStart: ${drama.id} ${drama.index}, $map")
        // The wrapped listener hears the flow start before the confirmation below is sent.
        listener?.unlockFlowStart(drama, callback, map)
        // Confirmation is sent whatever the wrapped listener did: an ad unlock of lockSet episodes
        // of drama.id.
        callback.onConfirm(DJXDramaUnlockInfo(drama.id, lockSet, DJXDramaUnlockMethod.METHOD_AD, false, null, false))
    }

    override fun showCustomAd(drama: DJXDrama, callback: IDJXDramaUnlockListener.CustomAdCallback) {
        Log.d(TAG, "showCustomAd: ${drama.id}")
        // Only the wrapped listener can show the ad and answer callback. Without one, callback
        // goes unanswered.
        listener?.showCustomAd(drama, callback)
    }

    override fun unlockFlowEnd(
        drama: DJXDrama,
        status: IDJXDramaUnlockListener.UnlockErrorStatus?,
        map: MutableMap<String, Any>?
    ) {
        Log.d(TAG, "unlockFlowEnd: ${drama.id}, $status")
        listener?.unlockFlowEnd(drama, status, map)
    }
}
