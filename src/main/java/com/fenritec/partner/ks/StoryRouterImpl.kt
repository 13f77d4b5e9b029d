/*
 * Login router for the SDK, whose onLogin only looks up the current top activity through
 * ActivityUtils and reads its finishing state.
 */
package com.fenritec.partner.ks

import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.djx.IDJXRouter
import com.bytedance.sdk.djx.IDJXService

class StoryRouterImpl : IDJXRouter {
    override fun onLogin(callback: IDJXService.IDJXCallback<Boolean>?) {
        val activity = ActivityUtils.getTopActivity()
        activity?.isFinishing
    }
}
