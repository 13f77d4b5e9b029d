package com.fenritec.partner.ks.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Size helpers for the ad views.
 */
public class UIUtil {

    /** dp to px with the system density, for callers without a context. */
    public static int dp2px(int dp) {
        // The system density ignores the app's resource overrides. For example, at density 1.5,
        // 5dp gives 7.5 + 0.5 = 8.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        // This uses the given context's metrics, so the width follows that context's
        // configuration.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
