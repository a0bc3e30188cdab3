/*
 * Changes columns of existing rows in the local STUDENT_TABLE. Each public method follows the same
 * sequence: open the CreateDatabase helper for writing, put the new column values into a fresh
 * ContentValues, call update on the static CreateDatabase.sqLiteDatabase handle, log the
 * affected-row count, and close the helper in finally. Some methods target one row by STUDENT_ID.
 * updateCount and updateInActiveStatus pass a null where clause and so change every row.
 */
package db.update;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import db.create.CreateDatabase;

public class UpdateData {

    /**
     * Shared by all methods but replaced with a new instance at the start of each, so columns set
     * by one update never reach the next.
     */
    private ContentValues values;
    private CreateDatabase database;

    public UpdateData(Context context) {
        this.database = new CreateDatabase(context);
    }

    /**
     * Exceptions are printed and swallowed, and nothing is returned, so callers cannot tell
     * whether the row changed.
     */
    public void updateFcmRegister(String studentId, int fcmRegister) {

        try {
            database.openWritable();
            values = new ContentValues();
            values.put("FCM_REGISTER", fcmRegister);

            // The studentId is bound to the "=?" placeholder. If no row has that id, update
            // returns 0 and nothing else happens.
            Log.e("", "updateFcmRegister: " + CreateDatabase.sqLiteDatabase.update(
                    "STUDENT_TABLE", values, "STUDENT_ID" + "=?",
                    new String[]{studentId}));

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.closeDatabase();
        }
    }

    /**
     * Overwrites all five name and phone columns at once, so passing null for one of them stores
     * null in that column rather than leaving it unchanged.
     */
    public void updateStudentData(String studentId, String FatherName, String motherName,
                                  String lastName, String mobileNo, String studentName) {

        try {
            database.openWritable();
            values = new ContentValues();
            values.put("FATHER_NAME", FatherName);
            values.put("MOTHER_NAME", motherName);
            values.put("LAST_NAME", lastName);
            values.put("MOBILE_NO", mobileNo);
            values.put("STUDENT_NAME", studentName);

            Log.e("", "updateFcmRegister: " + CreateDatabase.sqLiteDatabase.update(
                    "STUDENT_TABLE", values, "STUDENT_ID" + "=?",
                    new String[]{studentId}));

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.closeDatabase();
        }
    }

    public void updateCount() {

        try {
            database.openWritable();
            values = new ContentValues();
            values.put("NOTIFICATION_COUNT", 0);

            Log.e("", "updateFcmRegister: " + CreateDatabase.sqLiteDatabase.update(
                    "STUDENT_TABLE", values, null,null));

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.closeDatabase();
        }
    }

    /**
     * Sets STATUS 0 on every row. Calling updateActiveStatus(id) afterwards leaves only that
     * student's row at 1.
     */
    public void updateInActiveStatus() {

        try {
            database.openWritable();
            values = new ContentValues();
            values.put("STATUS", 0);

            Log.e("", "updateFcmRegister: " + CreateDatabase.sqLiteDatabase.update(
                    "STUDENT_TABLE", values, null, null));

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.closeDatabase();
        }
    }

    public void updateActiveStatus(String studentId) {

        try {
            database.openWritable();
            values = new ContentValues();
            values.put("STATUS", 1);

            Log.e("", "updateFcmRegister: " + CreateDatabase.sqLiteDatabase.update(
                    "STUDENT_TABLE", values, "STUDENT_ID" + "=?",
                    new String[]{studentId}));

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.closeDatabase();
        }
    }

    /**
     * For example, updateNotificationCount("12", 3) stores 3 in NOTIFICATION_COUNT for the row
     * whose STUDENT_ID is "12" and leaves the other rows unchanged.
     */
    public void updateNotificationCount(String studentId,int notificationCount) {

        try {
            database.openWritable();
            values = new ContentValues();
            values.put("NOTIFICATION_COUNT", notificationCount);

            Log.e("", "updateNotificationCount: " + CreateDatabase.sqLiteDatabase.update(
                    "STUDENT_TABLE", values, "STUDENT_ID" + "=?",
                    new String[]{studentId}));

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.closeDatabase();
        }
    }
}
