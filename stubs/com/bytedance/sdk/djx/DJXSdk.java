// Stand-in for the drama SDK entry: init, start (succeeds once init ran), the content service and the player factory.
package com.bytedance.sdk.djx;

import android.app.Application;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

import java.util.ArrayList;
import java.util.List;

public final class DJXSdk {
    public interface StartListener {
        void onStartComplete(boolean success, String msg, DJXError error);
    }

    private static DJXSdkConfig config;
    private static boolean started;
    private static final Factory FACTORY = new Factory();

    private DJXSdk() {
    }

    // The settings file names the real service's site; the stand-in serves its own catalogue.
    public static void init(Application app, String settingsFile, DJXSdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static void start(StartListener listener) {
        boolean ok = config != null;
        started = ok;
        DJXCatalog.post(() -> listener.onStartComplete(ok, ok ? "success" : "init first", ok ? null : new DJXError(-1, "init first")));
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXService service() {
        return DJXCatalog.INSTANCE;
    }

    public static Factory factory() {
        return FACTORY;
    }

    public static final class Factory {
        // The feed plays the whole catalogue, one drama after another.
        public IDJXWidget createDraw(DJXWidgetDrawParams p) {
            return new DJXWidgetFragment(DJXCatalog.INSTANCE.dramas, 0, 1, p.detailConfig, p.hideClose, p.closeListener);
        }

        // With infinite scroll the player goes on into the next dramas after the last episode; null for an unknown id.
        public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams p) {
            List<DJXDrama> all = DJXCatalog.INSTANCE.dramas;
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).id != p.id) continue;
                List<DJXDrama> list = p.config.infinite ? all : new ArrayList<>(all.subList(i, i + 1));
                return new DJXWidgetFragment(list, p.config.infinite ? i : 0, p.index, p.config, p.config.hideBack, p.config.backListener);
            }
            return null;
        }
    }
}
