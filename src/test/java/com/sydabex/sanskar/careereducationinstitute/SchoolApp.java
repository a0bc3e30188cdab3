package com.sydabex.sanskar.careereducationinstitute;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import db.get.GetData;
import school.SchoolServer;
import support.SharedValues;

/** Test helper: starts the school replacement, points the app at it and stores what a parent's log-in leaves. */
public final class SchoolApp {

    private SchoolApp() {
    }

    /**
     * Starts the replacement and points the app at it.
     */
    public static SchoolServer start() {
        SchoolServer server = SchoolServer.start(0);
        CommunicationManager.finalUrl = server.baseUrl();
        CommunicationManager.storePageUrl = server.baseUrl() + "store?id=";
        // one LocalBroadcastManager and one GetData serve the whole process: drop those of earlier tests' application
        clear(LocalBroadcastManager.class, "mInstance");
        clear(GetData.class, "getData");
        clear(GetData.class, "database");
        return server;
    }

    private static void clear(Class<?> type, String staticField) {
        try {
            Field field = type.getDeclaredField(staticField);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The values ParentsAuth_Activity and MainActivity leave once seed parent1 (student 101) has logged in. */
    public static SharedValues loggedIn(SchoolServer server) {
        Context context = RuntimeEnvironment.getApplication();
        SharedValues values = SharedValues.getInstance(context);
        values.saveBooleanData(SharedValues.firstTime, false);
        values.saveData(SharedValues.schoolId, context.getString(R.string.str_school_id));
        values.saveData(SharedValues.schoolName, context.getString(R.string.str_school_name));
        values.saveData(SharedValues.branchId, context.getString(R.string.str_branch_id));
        values.saveData(SharedValues.branchName, context.getString(R.string.str_branchName));
        values.saveData(SharedValues.studentId, "101");
        values.saveData(SharedValues.yearId, "1");
        values.saveData(SharedValues.classDivision, "V A");
        values.saveData(SharedValues.classId, "5");
        values.saveData(SharedValues.divisionId, "1");
        values.saveData(SharedValues.classname, "V");
        values.saveData(SharedValues.divisionname, "A");
        values.saveData(SharedValues.password, "pass1");
        values.saveData(SharedValues.serverDate, server.today().toString());
        return values;
    }

    /** Runs the main looper, its clock and so its frames, until the condition holds (at most 10 s). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out");
    }

    /** Waits until the replacement has received a call of the endpoint. */
    public static SchoolServer.Received received(final SchoolServer server, final String path) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !server.received(path).isEmpty();
            }
        });
        return server.received(path).get(0);
    }
}
