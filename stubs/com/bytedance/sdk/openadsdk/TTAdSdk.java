// Stand-in for the ad SDK entry: init keeps the config, start succeeds once init ran, answers on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdConfig config;
    private static boolean ready;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /**
     * Succeeds whenever init ran, without the real SDK's network setup; ready turns true at once,
     * before the posted callback runs.
     */
    public static void start(Callback callback) {
        boolean ok = config != null;
        ready = ok;
        post(() -> {
            if (ok) callback.success();
            else callback.fail(4000, "init first");
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
