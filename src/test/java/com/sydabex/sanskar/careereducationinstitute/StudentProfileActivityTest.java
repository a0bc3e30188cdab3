/*
 * Shows the student profile, edits the mobile number and changes the photo, against a server
 * replacement started for each test. Before the screen is built, the test stores the log-in values
 * and inserts a local student row for 101 marked as primary with status 1. The profile then loads,
 * and the edited number goes both to the server and to the local row. A picked photo is uploaded
 * next, and the test ends once the server has seen three profile requests.
 */
package com.sydabex.sanskar.careereducationinstitute;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import db.get.GetData;
import db.insert.InsertData;
import models.StudentBean;
import school.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class StudentProfileActivityTest {

    private final SchoolServer server = SchoolApp.start();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsEditsAndChangesPhoto() throws Exception {
        SchoolApp.loggedIn(server);
        StudentBean account = new StudentBean();
        account.setStudentId("101");
        account.setPrimaryAccount(1);
        account.setStatus(1);
        // The local row is written before the activity is set up, so it exists when the screen
        // first loads.
        new InsertData(RuntimeEnvironment.getApplication()).studentData(account);

        final StudentProfile_Activity activity = Robolectric.setupActivity(StudentProfile_Activity.class);
        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The inserted row sets no name, so the expected name has to come from the profile
                // data the screen loads.
                return ((TextView) activity.findViewById(R.id.tv_student_name)).getText().toString().equals("Asha Kulkarni");
            }
        });
        assertEquals("V A", ((TextView) activity.findViewById(R.id.tv_class)).getText().toString());
        EditText mobile = activity.findViewById(R.id.et_mobile);
        assertEquals("9876543210", mobile.getText().toString());

        mobile.setText("9000000001");
        activity.findViewById(R.id.btn_save).performClick();
        // primary_mob is the form field that carries the edited number.
        assertEquals("9000000001", SchoolApp.received(server, "EditParentProfile").get("primary_mob"));
        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The edit also reaches the local database row, and the test waits in case that
                // write finishes after the request.
                return "9000000001".equals(GetData.getInstance(activity).getStudentData().get(0).getMobileNo());
            }
        });

        File photo = new File(activity.getFilesDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(photo);
        // Any four bytes will do, since only the uploaded file name is checked.
        out.write(new byte[]{1, 2, 3, 4});
        out.close();
        activity.findViewById(R.id.btn_change_photo).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        SchoolServer.Received upload = SchoolApp.received(server, "UpdateStudentTeacherProfilePicNew");
        // The upload sends the student id under the field student_teacherid.
        assertEquals("101", upload.get("student_teacherid"));
        assertEquals("photo.png", upload.files.get("file"));
        SchoolApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // This holds only at exactly three profile requests, so a missing or extra one
                // makes the wait run out.
                return server.received("mobile_GetStudentProfileInformations").size() == 3;
            }
        });
    }
}
