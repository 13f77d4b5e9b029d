/*
 * Starts the app from StartActivity under Robolectric, confirms any dialog it raises, and waits
 * until it launches its next screen. That screen is then built from the launch intent, given time
 * to load, and reported twice: as the texts a user can see, printed to standard output, and as a
 * PNG rendered from its window. The helpers share no state. idle advances the main looper clock,
 * then sleeps so that network answers on other threads can arrive.
 */
package com.fenritec.partner;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.BackendServer;
import com.fenritec.partner.ui.MainActivity;
import com.fenritec.partner.ui.StartActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The start command (Maven profile "start"): the app under Robolectric against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartLauncher {
    /**
     * Calls BackendServer.shared() once before the test so the shared server exists before
     * StartActivity makes its first calls.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.shared();
    }

    @Test
    public void start() throws Exception {
        Robolectric.buildActivity(StartActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = null;
        // At most 100 rounds, each idling 100 ms of looper time plus 50 ms of real sleep.
        // getNextStartedActivity removes the intent it returns, so the first launch ends the loop.
        for (int i = 0; i < 100 && main == null; i++) {
            idle();
            // Each round confirms the latest dialog through its btConfirm if it is still showing,
            // so a prompt cannot hold up the start.
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                ShadowDialog.getLatestDialog().findViewById(R.id.btConfirm).performClick();
            }
            main = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("MainActivity was not started", main);
        // The launch intent is passed on unchanged, so MainActivity sees whatever StartActivity
        // put in it. The printed class name shows which screen was actually launched.
        Activity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        for (int i = 0; i < 20; i++) idle();
        View decor = activity.getWindow().getDecorView();
        System.out.println("---- " + main.getComponent().getClassName() + " on screen:");
        printTexts(decor);
        // The w360dp-h640dp-xhdpi qualifiers give 2 px per dp, so a full-screen decor is 720×1280
        // pixels. NATIVE graphics mode is what makes draw paint real pixels into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative, so the file goes under target in the working directory, and that
        // directory must exist.
        File png = new File("target/start-main.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("---- screenshot: " + png.getAbsolutePath());
    }

    /** Runs the main looper for 100 ms of clock time and gives background calls time to answer. */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
    }

    private static void printTexts(View v) {
        // A hidden view ends the walk for its whole subtree.
        if (!v.isShown()) return;
        // Prints only non-empty texts that have some part inside the window. A view clipped off
        // screen has no visible rect, so it is skipped.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.getGlobalVisibleRect(new Rect())) System.out.println(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
    }
}
