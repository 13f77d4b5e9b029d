/*
 * Wraps an optional home-feed listener: each item click runs the base handling, is logged, then
 * goes to the wrapped listener if one was given.
 */
package com.fenritec.partner.ks

import android.util.Log

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.model.DJXDrama

class DefaultDramaHomeListener(private val listener: IDJXDramaHomeListener?=null) :
    IDJXDramaHomeListener() {

    private val TAG="DefaultDramaListener"
    override fun onItemClick(drama: DJXDrama?, extraMap: MutableMap<String, Any>?) {
        super.onItemClick(drama, extraMap)
        Log.d(TAG, "onItemClick: $drama, $extraMap")
        listener?.onItemClick(drama, extraMap)
    }

}
