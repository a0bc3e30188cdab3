/*
 * Starts the school API replacement and a local gateway, points both StaticDataModel base URLs at
 * the gateway, then walks the app from the splash screen through login to the main screen. Each
 * screen is saved as a numbered PNG under target/start, and its path is printed. The next method
 * turns the last Intent an activity started into a built activity, and show draws the decor view
 * into a bitmap. NATIVE graphics mode gives that drawing real pixels. Both servers are stopped at
 * the end.
 */
package com.sydabex.sanskar.careereducationinstitute;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import datamodels.StaticDataModel;
import gateway.GatewayServer;
import school.SchoolServer;

/**
 * The start, not a test (README: mvn -B test -Dtest=AppStart): the school replacement and the gateway
 * stand-in on local ports, then the launcher activity under Robolectric, followed as a user would,
 * each screen printed and drawn to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Counts saved screens so the file names are numbered in order, for example
     * 1-SplashScreen_Activity.png.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        SchoolServer school = SchoolApp.start();
        GatewayServer gateway = GatewayServer.start(0);
        // Both base URLs point at the gateway, so requests through either one reach the local
        // server.
        StaticDataModel.REST_BASE_URL = gateway.baseUrl();
        StaticDataModel.REST_BASE_URL_TEST = gateway.baseUrl();
        System.out.println("School API replacement at " + school.baseUrl() + ", gateway stand-in at " + gateway.baseUrl());

        Activity splash = show(Robolectric.buildActivity(SplashScreen_Activity.class).setup().get());
        final ParentsAuth_Activity login = (ParentsAuth_Activity) show(next(splash));
        ((EditText) login.findViewById(R.id.et_user_name)).setText("parent1");
        ((EditText) login.findViewById(R.id.et_user_password)).setText("pass1");
        login.findViewById(R.id.btn_enter).performClick();
        // Login is done once the login activity finishes, and only then is the activity it started
        // read.
        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        final Activity main = next(login);
        // The main screen fills its data after it is built; waiting for the count text view to be
        // shown keeps the screenshot from catching an empty screen.
        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) main.findViewById(R.id.testCountTextView)).isShown();
            }
        });
        show(main);
        gateway.stop();
        school.stop();
    }

    /** Builds the activity that the given one started last, with its Intent. */
    static Activity next(final Activity from) {
        // Polls until an Intent is queued, because the starting activity may launch it only after
        // background work.
        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        // getNextStartedActivity takes the Intent off the queue, unlike the peek above, so each
        // started activity is built only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The class comes from the Intent's component name, and a name that cannot be loaded
            // fails the run as an AssertionError.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private Activity show(Activity activity) throws Exception {
        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return true;
            }
        });
        View root = activity.getWindow().getDecorView();
        // The bitmap is sized to the laid-out decor view, and createBitmap throws if either size
        // is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/" + (++shots) + "-" + activity.getClass().getSimpleName() + ".png");
        // Creates target/start before writing, so the first run works on a clean build directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + shots + ": " + activity.getClass().getSimpleName() + " (" + file + ")");
        return activity;
    }
}
