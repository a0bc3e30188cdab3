/*
 * Tests the main screen's title-bar menus under Robolectric, against a SchoolServer that
 * SchoolApp.start() opens for each test and stop() closes after it. start() brings up MainActivity
 * and then holds until SharedValues has a non-empty student name. tapAccount opens the add menu's
 * account list, taps a view in the row that carries a given name, and confirms with btnYes. Each
 * flow is expected to finish the activity and start SplashScreen_Activity, which assertRestarted
 * reads. The first test adds an account, switches back and removes it; the second logs out.
 */
package com.sydabex.sanskar.careereducationinstitute;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import db.get.GetData;
import school.SchoolServer;
import support.SharedValues;

@RunWith(RobolectricTestRunner.class)
public class TitleBarMenusTest {

    /**
     * JUnit makes a new instance for every test method, so each test runs against its own server.
     */
    private final SchoolServer server = SchoolApp.start();

    @After
    public void stop() {
        server.stop();
    }

    private MainActivity start() {
        final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The wait gives the screen time to store the logged-in student's data before any menu is
        // used; its only condition is that the stored name is non-empty.
        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !SharedValues.getInstance(activity).getData(SharedValues.studentName).isEmpty();
            }
        });
        return activity;
    }

    private static void assertRestarted(MainActivity activity) {
        // getNextStartedActivity removes the intent it returns from Robolectric's queue, so each
        // started activity can be checked once; if nothing was started it returns null and the
        // chained call throws.
        assertEquals(SplashScreen_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the account list of the add menu and taps the view of the account's row. */
    private static void tapAccount(MainActivity activity, final String name, int viewId) {
        activity.findViewById(R.id.ivAdd).performClick();
        final RecyclerView accounts = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // A one-element array lets the anonymous Callable hand the found row out, since it can
        // only read final locals.
        final View[] row = new View[1];
        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Rows may arrive after the dialog opens, so each poll scans the current children;
                // if two rows carry the same name, the later one is kept.
                for (int i = 0; i < accounts.getChildCount(); i++) {
                    if (((TextView) accounts.getChildAt(i).findViewById(R.id.studentNameTextView)).getText().toString().equals(name)) {
                        row[0] = accounts.getChildAt(i);
                    }
                }
                return row[0] != null;
            }
        });
        row[0].findViewById(viewId).performClick();
        // btnYes is looked up on the latest dialog, so the tap on the row must have opened a
        // dialog that has that button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
    }

    @Test
    public void addSecondAccountSwitchBackAndRemoveIt() {
        SchoolApp.loggedIn(server);
        final MainActivity first = start();
        first.findViewById(R.id.ivAdd).performClick();
        // btnAddAccount in the add menu opens the login dialog that is fetched on the next line.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAddAccount).performClick();
        Dialog addAccount = ShadowDialog.getLatestDialog();
        ((EditText) addAccount.findViewById(R.id.et_user_name)).setText("parent2");
        ((EditText) addAccount.findViewById(R.id.et_user_password)).setText("pass2");
        addAccount.findViewById(R.id.btn_enter).performClick();
        // The activity finishing marks the end of the add-account login; the request log and the
        // store are checked only after that.
        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return first.isFinishing();
            }
        });
        assertRestarted(first);
        // The first request the server logged under GetParentLoginForAndroid must be a POST.
        assertEquals("POST", server.received("GetParentLoginForAndroid").get(0).method);
        GetData accounts = GetData.getInstance(first);
        // There are now two accounts, the seeded one and parent2's, and parent2's student id 102
        // is the one stored as current.
        assertEquals(2, accounts.getStudentData().size());
        SharedValues values = SharedValues.getInstance(first);
        assertEquals("102", values.getData(SharedValues.studentId));

        // A new MainActivity is set up for each step, as the app would show one again after the
        // splash screen.
        MainActivity second = start();
        // The asserts show that Asha Kulkarni's row is student 101, so tapping her name moves the
        // current id from 102 back to 101.
        tapAccount(second, "Asha Kulkarni", R.id.studentNameTextView);
        assertEquals("101", values.getData(SharedValues.studentId));
        assertRestarted(second);

        MainActivity third = start();
        // Deleting Rohan Patil leaves only 101, so Rohan is the student of the account parent2
        // added.
        tapAccount(third, "Rohan Patil", R.id.deleteAccountImage);
        assertEquals(1, accounts.getStudentData().size());
        assertEquals("101", accounts.getStudentData().get(0).getStudentId());
        assertRestarted(third);
    }

    @Test
    public void logoutClearsTheAccountAndGoesBackToSplash() {
        SchoolApp.loggedIn(server);
        final MainActivity activity = start();
        activity.findViewById(R.id.ivMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // The logout call to Mobile_ParentLogout carries studentid 101, the seeded student.
        assertEquals("101", SchoolApp.received(server, "Mobile_ParentLogout").get("studentid"));
        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // After logout, the stored student id reads as the empty string.
        assertEquals("", SharedValues.getInstance(activity).getData(SharedValues.studentId));
        assertEquals(SplashScreen_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
