package com.fenritec.partner.ks

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener

/** Feed-player listener handed to the SDK; it has no callbacks of its own to pass on to the wrapped one yet. */
class DefaultDrawListener(private val listener: IDJXDrawListener? = null) : IDJXDrawListener()
