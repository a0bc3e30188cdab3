/*
 * Exercises the local accounts store through InsertData, GetData, UpdateData and DeleteData on the
 * Robolectric application context. Two accounts are inserted, the active one is switched, and one
 * account is deleted, with reads checked after each step.
 */
package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import db.delete.DeleteData;
import db.get.GetData;
import db.insert.InsertData;
import db.update.UpdateData;
import models.StudentBean;
import support.CreateGson;

@RunWith(RobolectricTestRunner.class)
public class AccountsStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a StudentBean named "Student <id>", with school, branch and year all set to 1 and the
     * given primary flag, status and notification count.
     */
    private StudentBean account(String id, int primary, int status, int count) {
        StudentBean bean = new StudentBean();
        bean.setStudentId(id);
        bean.setStudentName("Student " + id);
        bean.setSchoolId("1");
        bean.setBranchId("1");
        bean.setYearId("1");
        bean.setPrimaryAccount(primary);
        bean.setStatus(status);
        bean.setNotificationCount(count);
        return bean;
    }

    @Test
    public void addSwitchAndRemoveAccounts() {
        GetData getData = GetData.getInstance(context);
        new InsertData(context).studentData(account("11", 1, 1, 0));
        new InsertData(context).studentData(account("12", 0, 0, 4));
        assertTrue(getData.getStudent("12"));
        assertEquals(2, getData.getLimitCount());
        assertEquals("11", getData.getPrimaryStudentData().getStudentId());
        // The two counts fit a total over accounts with status 0: here only 12 has status 0 and it
        // has 4 notes, giving 4; after the switch only 11 has status 0 and it has 0 notes, giving
        // 0.
        assertEquals(4, getData.getNotificationCount());

        // switch to the second account, as DialogAddTitleBar does
        UpdateData updateData = new UpdateData(context);
        // The switch runs the two updates in this order: first every account is made inactive,
        // then only the chosen id is made active.
        updateData.updateInActiveStatus();
        updateData.updateActiveStatus("12");
        assertFalse(getData.getActiveStatus("11"));
        assertEquals(1, getData.getStudentIds(0).size());
        // The list is checked through its JSON form, so the check depends on the serialized field
        // name studentId.
        assertTrue(CreateGson.toJson(getData.getStudentIds(0)).contains("\"studentId\":\"11\""));
        assertEquals(0, getData.getNotificationCount());
        assertEquals(2, getData.getStudentIds(1).size());

        // Deleting 11 leaves only the account named "Student 12".
        new DeleteData(context).deleteStudent("11");
        List<StudentBean> left = getData.getStudentData();
        assertEquals(1, left.size());
        assertEquals("Student 12", left.get(0).getStudentName());
    }
}
