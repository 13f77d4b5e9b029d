// Stand-in for Toaster (com.hjq.toast, JitPack only): shows the text as a plain android Toast.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {
    private static Application sApplication;

    private Toaster() {}

    public static void init(Application application) {
        sApplication = application;
    }

    public static void showShort(Object text) {
        if (sApplication == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        String message = String.valueOf(text);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(sApplication, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(
                    () -> Toast.makeText(sApplication, message, Toast.LENGTH_SHORT).show());
        }
    }
}
