/*
 * Each test starts at the splash screen and moves on with AppStart.next to the activity the
 * previous one started. The first test types the credentials, waits for the log-in screen to
 * finish and reads the dashboard counts once they are shown. The second stores a stale year and
 * class before launch, so the log-in screen hides its form and calls the year update by itself.
 * That call rewrites the stored values before the app moves to the dashboard.
 */
package com.sydabex.sanskar.careereducationinstitute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import school.SchoolServer;
import support.SharedValues;

/** The start as AppStart runs it: the launcher, the log-in and the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final SchoolServer server = SchoolApp.start();

    @After
    public void stop() {
        server.stop();
    }

    private static void waitUntilFinishing(final Activity activity) {
        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /**
     * The counts show only after their data arrives, so this waits until the view is shown and
     * then returns it for reading.
     */
    private static TextView dashboardCount(final Activity main, final int id) {
        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(id).isShown();
            }
        });
        return main.findViewById(id);
    }

    @Test
    public void launcherLogsInToTheDashboardCounts() {
        Activity splash = Robolectric.buildActivity(SplashScreen_Activity.class).setup().get();
        // The cast only succeeds if the splash screen started the log-in screen.
        ParentsAuth_Activity login = (ParentsAuth_Activity) AppStart.next(splash);
        assertEquals(View.VISIBLE, login.findViewById(R.id.parentLinearLayout).getVisibility());
        ((EditText) login.findViewById(R.id.et_user_name)).setText("parent1");
        ((EditText) login.findViewById(R.id.et_user_password)).setText("pass1");
        login.findViewById(R.id.btn_enter).performClick();
        waitUntilFinishing(login);
        Activity main = AppStart.next(login);
        assertTrue(main instanceof MainActivity);
        assertEquals("2", dashboardCount(main, R.id.absenteeCountTextView).getText().toString());
        assertEquals("3", dashboardCount(main, R.id.testCountTextView).getText().toString());
    }

    @Test
    public void laterStartGoesThroughTheYearRefresh() {
        SharedValues values = SchoolApp.loggedIn(server);
        // Year 0 and class IV are stale compared with the values the refresh writes back, 1 and V,
        // which are checked below.
        values.saveData(SharedValues.yearId, "0");
        values.saveData(SharedValues.classname, "IV");
        Activity splash = Robolectric.buildActivity(SplashScreen_Activity.class).setup().get();
        ParentsAuth_Activity login = (ParentsAuth_Activity) AppStart.next(splash);
        // On this path the form stays hidden and no credentials are typed; the screen finishes by
        // itself.
        assertEquals(View.GONE, login.findViewById(R.id.parentLinearLayout).getVisibility());
        waitUntilFinishing(login);
        assertEquals("101", server.received("UpdateYearIdForParent").get(0).get("studentid"));
        assertEquals("1", values.getData(SharedValues.yearId));
        assertEquals("V", values.getData(SharedValues.classname));
        assertTrue(AppStart.next(login) instanceof MainActivity);
    }
}
