/*
 * Writes one student record into the local SQLite STUDENT_TABLE. The constructor builds a
 * CreateDatabase helper from the Context. studentData opens that helper for writing, copies each
 * StudentBean getter into the matching column of a new ContentValues, and inserts through the
 * static CreateDatabase.sqLiteDatabase handle. It closes the helper in a finally block.
 */
package db.insert;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import db.create.CreateDatabase;

import models.StudentBean;

public class InsertData {

    private CreateDatabase database;
    /**
     * Reassigned on every call to studentData, so no column values carry over from a previous
     * insert.
     */
    private ContentValues contentValues;

    public InsertData(Context context) {
        this.database = new CreateDatabase(context);
    }

    /**
     * Returns false only when an exception is thrown, otherwise true. SQLiteDatabase.insert
     * reports its own failure by returning -1 rather than throwing, and that row id is only
     * written to the log, so a -1 still yields true.
     */
    public boolean studentData(StudentBean bean) {
        try {
            database.openWritable();

            contentValues = new ContentValues();
            contentValues.put("STUDENT_ID", bean.getStudentId());

            contentValues.put("STUDENT_NAME", bean.getStudentName());
            contentValues.put("CLASS_ID", bean.getClassId());
            contentValues.put("CLASS_NAME", bean.getClassName());
            contentValues.put("DIVISION_ID", bean.getDivisionId());
            contentValues.put("DIVISION_NAME", bean.getDivisionName());
            contentValues.put("FATHER_NAME", bean.getFatherName());
            contentValues.put("MOTHER_NAME", bean.getMotherName());
            contentValues.put("LAST_NAME", bean.getLastName());
            contentValues.put("MOBILE_NO", bean.getMobileNo());
            contentValues.put("SCHOOL_ID", bean.getSchoolId());
            contentValues.put("SCHOOL_NAME", bean.getSchoolName());
            contentValues.put("BRANCH_ID", bean.getBranchId());
            contentValues.put("BRANCH_NAME", bean.getBranchName());
            contentValues.put("YEAR_ID", bean.getYearId());
            contentValues.put("USER_NAME", bean.getUserName());
            contentValues.put("PASSWORD", bean.getPassword());
            contentValues.put("FIRST_TIME", bean.getFirstTime());
            contentValues.put("FCM_REGISTER", bean.getFcmRegister());
            contentValues.put("STATUS", bean.getStatus());
            contentValues.put("PRIMARY_ACCOUNT", bean.getPrimaryAccount());
            contentValues.put("NOTIFICATION_COUNT", bean.getNotificationCount());

            Log.e("", "studentData: " + CreateDatabase.sqLiteDatabase.insert(
                    "STUDENT_TABLE", null, contentValues));

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on both the success and exception paths, so the handle opened above is released
            // either way.
            database.closeDatabase();
        }
        return true;
    }


}
