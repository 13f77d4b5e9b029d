package com.fenritec.partner.ad

/**
 * Receives only whether a rewarded video ended with a valid reward.
 */
interface SimpleRewardAdInteractionListener {

    fun onRewardArrived(isRewardValid: Boolean)
}
