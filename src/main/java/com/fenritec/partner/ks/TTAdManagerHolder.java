/*
 * Starts the ad SDK once per process through static flags. init builds the config and calls
 * TTAdSdk.init only while sInit is false, then calls start. start refuses with a toast until init
 * has run, and on SDK success calls startActivity. When a start is already requested or done, it
 * goes to startActivity directly. get returns the SDK's ad manager.
 */
package com.fenritec.partner.ks;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

import java.util.HashMap;
import java.util.Map;

public class TTAdManagerHolder {

    /**
     * Set after TTAdSdk.init and never cleared, so later init calls do nothing.
     */
    private static boolean sInit;
    /**
     * Set as soon as TTAdSdk.start is requested, before its callback; fail clears it so the next
     * start call retries.
     */
    private static boolean sStart;
    private static final String TAG = "TTAdManagerHolder";
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    private static void doInit(Context context) {
        if (!sInit) {
            TTAdSdk.init(context,buildConfig(context));
            sInit = true;
            start(context);
        }

    }

    public static void start(Context context) {
        if (!sInit) {
            Toast.makeText(context, "还没初始化SDK，请先进行初始化", Toast.LENGTH_LONG).show();
            return;
        }
        if(sStart) {
            // Already started or starting: skip another SDK start and go straight to
            // startActivity.
            startActivity(context);
            return;
        }
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i(TAG, "success: " + TTAdSdk.isSdkReady());
                startActivity(context);
            }

            @Override
            public void fail(int code, String msg) {
                // Reset on failure so a later start call asks the SDK again.
                sStart = false;
                Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
            }
        });
        sStart = true;
    }

    private static TTAdConfig buildConfig(Context context) {
        // Mediation is on and debug logging off; the controller below decides what device data the
        // SDK may use.
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .appName("APP测试媒体")
                .debug(false)
                .useMediation(true)
                .customController(getTTCustomController())
                .build();
    }

    private static MediationConfigUserInfoForSegment getUserInfoForSegment() {
        // Builds a fixed segment profile: user, gender, channels, age 999, value group and two
        // custom key-value entries.
        MediationConfigUserInfoForSegment userInfo = new MediationConfigUserInfoForSegment();
        userInfo.setUserId("msdk-demo");
        userInfo.setGender("male");
        userInfo.setChannel("msdk-channel");
        userInfo.setSubChannel("msdk-sub-channel");
        userInfo.setAge(999);
        userInfo.setUserValueGroup("msdk-demo-user-value-group");

        Map<String, String> customInfos = new HashMap<>();
        customInfos.put("aaaa", "test111");
        customInfos.put("bbbb", "test222");
        userInfo.setCustomInfos(customInfos);
        return userInfo;
    }

    private static TTCustomController getTTCustomController() {
        // Every permission answer is true, so the SDK may read Wi-Fi state, write external
        // storage, and use the Android ID, phone state and location.
        return new TTCustomController() {
            @Override
            public boolean isCanUseWifiState() {
                return true;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return true;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return true;
            }

            @Override
            public boolean isCanUsePhoneState() {
                return true;
            }

            @Override
            public boolean isCanUseLocation() {
                return true;
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                // Allows programmatic recommendation and does not limit personalized ads.
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isProgrammaticRecommend() {
                        return true;
                    }

                    @Override
                    public boolean isLimitPersonalAds() {
                        return false;
                    }
                };
            }
        };
    }

    public static void startActivity(Context context) {
    }
}
