/*
 * Sends a comment and a file to a chosen staff member through the send-file screen, against a
 * server replacement started for each test. With the log-in values stored, the test waits for the
 * staff spinner to fill and picks its second entry. It then returns a file through the chooser
 * result and presses send. Finally it checks the form fields and the file name the server
 * received.
 */
package com.sydabex.sanskar.careereducationinstitute;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import school.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class SendFileActivityTest {

    private final SchoolServer server = SchoolApp.start();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void sendsCommentAndFileToChosenStaff() throws Exception {
        // The values are stored before the screen is set up, so they are present from its first
        // lifecycle call.
        SchoolApp.loggedIn(server);
        SendFile_Activity activity = Robolectric.setupActivity(SendFile_Activity.class);
        final Spinner staff = activity.findViewById(R.id.sp_teacher_name);
        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Four entries are expected; position 1 is the teacher whose staff id, 11, appears
                // in the sent form.
                return staff.getCount() == 4;
            }
        });
        assertEquals("Mrs. Anita Rao", staff.getItemAtPosition(1));
        staff.setSelection(1);
        ((EditText) activity.findViewById(R.id.et_parent_name)).setText("Ravi Kulkarni");
        ((EditText) activity.findViewById(R.id.et_comment)).setText("Report card attached.");
        File file = new File(activity.getFilesDir(), "report.pdf");
        FileOutputStream out = new FileOutputStream(file);
        out.write("%PDF-1.4".getBytes("UTF-8"));
        out.close();
        activity.findViewById(R.id.btn_choose_file).performClick();
        // The chooser request is answered with RESULT_OK and the file Uri in place of a real user
        // pick.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        // Idling the main looper lets the chosen file be handled before send is pressed.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btn_send).performClick();
        SchoolServer.Received sent = SchoolApp.received(server, "mobile_SendFileNew");
        assertEquals("11", sent.get("staffid"));
        assertEquals("101", sent.get("studentid"));
        assertEquals("Report card attached.", sent.get("comment"));
        // The server records the uploaded part's file name under its form field name.
        assertEquals("report.pdf", sent.files.get("file"));
    }
}
