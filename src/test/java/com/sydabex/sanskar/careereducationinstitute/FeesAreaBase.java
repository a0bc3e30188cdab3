package com.sydabex.sanskar.careereducationinstitute;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import school.SchoolServer;
import support.SharedValues;

/** Starts the school stand-in server and leaves the preferences a login of parent1 (student 101) leaves. */
@RunWith(RobolectricTestRunner.class)
public abstract class FeesAreaBase {

    protected SchoolServer server;

    @Before
    public void logIn() {
        server = SchoolServer.start(0);
        CommunicationManager.finalUrl = server.baseUrl();
        SharedValues values = SharedValues.getInstance(RuntimeEnvironment.getApplication());
        values.saveBooleanData(SharedValues.firstTime, false);
        values.saveData(SharedValues.schoolId, "1");
        values.saveData(SharedValues.branchId, "1");
        values.saveData(SharedValues.studentId, "101");
        values.saveData(SharedValues.yearId, "1");
        values.saveData(SharedValues.classDivision, "V A");
        values.saveData(SharedValues.classId, "5");
        values.saveData(SharedValues.divisionId, "1");
        values.saveData(SharedValues.password, "pass1");
        values.saveBooleanData(SharedValues.callWebservice, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (server replies arrive on it), failing after 10 s. */
    protected void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }
}
