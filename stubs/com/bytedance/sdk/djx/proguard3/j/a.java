// Stand-in for the drama SDK's internal detector hub: one instance holding the application and the registered records.
package com.bytedance.sdk.djx.proguard3.j;

import android.app.Application;

import com.bytedance.sdk.djx.proguard3.h.b$b;

import java.util.ArrayList;
import java.util.List;

public class a {
    private static final a INSTANCE = new a();
    private Application application;
    private final List<b$b> records = new ArrayList<>();

    public static a a() {
        return INSTANCE;
    }

    public void a(Application application) {
        this.application = application;
    }

    public void a(b$b record) {
        records.add(record);
    }
}
