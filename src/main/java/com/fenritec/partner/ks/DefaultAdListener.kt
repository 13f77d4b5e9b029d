package com.fenritec.partner.ks

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener

/** Ad listener handed to the SDK; it has no callbacks of its own to pass on to the wrapped one yet. */
class DefaultAdListener(private val listener: IDJXAdListener? = null) : IDJXAdListener()
