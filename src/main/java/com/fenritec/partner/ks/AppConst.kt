/*
 * Holds app-wide SDK keys, ad slot IDs, a start flag and the settings file name built from
 * SITE_ID.
 */
package com.fenritec.partner.ks

object AppConst {
    var isStartSuccess = false

    const val appSecureKey= "YOUR_APP_SECURE_KEY"

    const val SITE_ID = "YOUR_SITE_ID"

    const val nov_rewardCodeId = "YOUR_REWARD_CODE_ID"
    const val bannerAdId = "YOUR_BANNER_AD_ID"
    const val flowAdId = "YOUR_FLOW_AD_ID"

    const val SDK_SETTINGS_CONFIG = "SDK_Setting_${SITE_ID}.json"

    const val isShowNov = false
}
