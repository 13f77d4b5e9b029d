// Stand-in for the novel SDK entry: init, start (succeeds once init ran), the story service and the reader factory.
package com.bytedance.sdk.nov.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bytedance.sdk.djx.DJXCatalog;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams;

import java.lang.ref.WeakReference;

public final class NovSdk {
    public interface StartListener {
        void onStartComplete(boolean isSuccess, String msg, DJXError error);
    }

    private static NovSdkConfig config;
    private static Application app;
    static boolean started;
    private static WeakReference<Activity> top = new WeakReference<>(null);
    private static final Factory FACTORY = new Factory();

    private NovSdk() {
    }

    // The reader opens over the activity in front, so init follows which one that is.
    public static void init(Application application, String settingsFile, NovSdkConfig sdkConfig) {
        if (app != application) application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { top = new WeakReference<>(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { top = new WeakReference<>(a); }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
        app = application;
        config = sdkConfig;
    }

    public static void start(StartListener listener) {
        // Start here only checks that init ran, with no call to any server, unlike the public SDK,
        // whose start goes through its online service.
        boolean ok = config != null;
        started = ok;
        DJXCatalog.post(() -> listener.onStartComplete(ok, ok ? "success" : "init first", ok ? null : new DJXError(-1, "init first")));
    }

    public static NovService service() {
        return NovService.INSTANCE;
    }

    public static Factory factory() {
        return FACTORY;
    }

    public static final class Factory {
        public void openReader(NovWidgetReaderParams params) {
            Activity a = top.get();
            if (a != null && !a.isFinishing()) new NovReader(a, params).show();
        }
    }
}
