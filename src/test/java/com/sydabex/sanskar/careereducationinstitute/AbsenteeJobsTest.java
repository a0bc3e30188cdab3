/*
 * Checks the absentee screens against the school server that the LoggedInScreens base provides:
 * the list of absentee forms and its detail screen, and the posting of a new form. Both tests wait
 * with waitUntil for the network-filled adapters before reading rows. The server's received log
 * shows what the app posted.
 */
package com.sydabex.sanskar.careereducationinstitute;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import school.SchoolServer;

public class AbsenteeJobsTest extends LoggedInScreens {

    @Test
    public void absenteeListAndDetails() throws Exception {
        AbsenteeFormList_Activity activity = Robolectric.buildActivity(AbsenteeFormList_Activity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.lv_absentee);
        // The list is filled from the server asynchronously, so the test waits for its single
        // seeded form before reading the row.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View form = row(list, 0);
        assertEquals("Mrs. Anita Rao", text(form, R.id.tv));
        assertEquals("Fever, visiting the doctor.", text(form, R.id.tvReason));
        form.findViewById(R.id.llParent).performClick();

        // The row click only queues an Intent, so the details activity is built from that Intent
        // to receive its extras.
        Absentee_Form_Details details = Robolectric.buildActivity(Absentee_Form_Details.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Ravi Kulkarni", text(details, R.id.tv_father_nameV));
        assertEquals("Fever, visiting the doctor.", text(details, R.id.tv_emailV));
        assertEquals("V", text(details, R.id.class2));
    }

    @Test
    public void submitAnAbsenteeForm() throws Exception {
        AbsenteeForm_Activity activity = Robolectric.buildActivity(AbsenteeForm_Activity.class).setup().get();
        Spinner admins = activity.findViewById(R.id.sp_teacher_name);
        // The staff spinner is filled from the server; four entries mark it loaded, and position 1
        // is picked below.
        waitUntil(() -> admins.getAdapter() != null && admins.getAdapter().getCount() == 4);
        EditText parent = activity.findViewById(R.id.et_parent_name);
        EditText reason = activity.findViewById(R.id.et_reason);
        parent.setText("Ravi Kulkarni");
        admins.setSelection(1);
        // Idling the main looper lets the selection listener run before the submit click.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btn_abs_submit).performClick();
        // An empty reason fails the form check with a toast, and nothing is posted.
        assertEquals("Fill all fields.", ShadowToast.getTextOfLatestToast());

        reason.setText("Family function.");
        activity.findViewById(R.id.btn_abs_submit).performClick();
        // The reason box is cleared after a successful post, which marks the point at which the
        // server log can be checked.
        waitUntil(() -> reason.getText().length() == 0);
        assertEquals(1, server.received("mobile_PostStudentAbsentee").size());
        SchoolServer.Received post = server.received("mobile_PostStudentAbsentee").get(0);
        // Spinner position 1 maps to staff id 11 in the posted form.
        assertEquals("11", post.get("staffid"));
        assertEquals("Family function.", post.get("comment"));
        assertEquals("Ravi Kulkarni", post.get("parentname"));
    }
}
