/*
 * Checks the parent log-in screen against a school server replacement that is started for each
 * test and stopped after it. The single test tries an empty password, a wrong password and the
 * correct one in turn on the same activity. It waits for the expected toast or for the screen to
 * finish, then checks the started screen, the device registration call and the values stored for
 * the student.
 */
package com.sydabex.sanskar.careereducationinstitute;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import school.SchoolServer;
import support.SharedValues;

@RunWith(RobolectricTestRunner.class)
public class ParentsAuthActivityTest {

    /**
     * As a field initializer this runs for each test method, so every test gets its own server,
     * and the app is pointed at it before any activity is built.
     */
    private final SchoolServer server = SchoolApp.start();

    @After
    public void stop() {
        server.stop();
    }

    private static void logIn(ParentsAuth_Activity activity, String user, String password) {
        ((EditText) activity.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) activity.findViewById(R.id.et_user_password)).setText(password);
        activity.findViewById(R.id.btn_enter).performClick();
    }

    /**
     * Only the latest toast is compared, so each expected message must appear before the next
     * attempt replaces it.
     */
    private static void waitForToast(final String text) {
        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void logInRefusesEmptyFieldsAndWrongPassword() {
        final ParentsAuth_Activity activity = Robolectric.setupActivity(ParentsAuth_Activity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.parentLinearLayout).getVisibility());

        // An empty password never reaches the server: after both failed tries only one
        // GetParentLogin call has been recorded.
        logIn(activity, "parent1", "");
        waitForToast("Username and Password are mandatory");
        logIn(activity, "parent1", "wrong");
        waitForToast("Invalid Username or Password");
        // A wrong password also clears the user name field.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_user_name)).getText().toString());
        assertEquals(1, server.received("GetParentLogin").size());
        assertEquals("POST", server.received("GetParentLogin").get(0).method);

        logIn(activity, "parent1", "pass1");
        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // A successful log-in finishes this screen and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("101", SchoolApp.received(server, "mobile_RegisterDeviceForNotification").get("studentid"));
        SharedValues values = SharedValues.getInstance(activity);
        assertEquals("101", values.getData(SharedValues.studentId));
        assertEquals("V A", values.getData(SharedValues.classDivision));
        assertEquals("V", values.getData(SharedValues.classname));
    }
}
