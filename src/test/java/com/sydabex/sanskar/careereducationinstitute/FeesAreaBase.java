package com.sydabex.sanskar.careereducationinstitute;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import school.SchoolServer;

/** Starts the school stand-in server and leaves the preferences a login of parent1 (student 101) leaves. */
@RunWith(RobolectricTestRunner.class)
public abstract class FeesAreaBase {

    protected SchoolServer server;

    @Before
    public void logIn() {
        server = SchoolApp.start();
        SchoolApp.loggedIn(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (server replies arrive on it), failing after 10 s. */
    protected void await(Callable<Boolean> condition) {
        SchoolApp.waitFor(condition);
    }
}
