/*
 * Removes rows from the student database. Each method opens a writable connection, runs one
 * statement and closes the connection in finally. It returns true when the statement ran without
 * throwing.
 */
package db.delete;

import android.content.Context;

import db.create.CreateDatabase;

public class DeleteData {

    private CreateDatabase database;

    public DeleteData(Context context) {
        database = new CreateDatabase(context);
    }

    public boolean deleteStudent(String id) {
        try {
            database.openWritable();
            // Returns true even when no row has that STUDENT_ID, because the deleted-row count is
            // ignored.
            database.sqLiteDatabase.delete(database.STUDENT_TABLE, database.STUDENT_ID + "=?", new String[]{id});
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.closeDatabase();
        }
        return false;
    }

    public boolean allRecords(String tablename) {
        try {
            database.openWritable();
            // A null where clause deletes every row of the named table.
            database.sqLiteDatabase.delete(tablename, null, null);
            return true;


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.closeDatabase();
        }
        return false;
    }

    public boolean resetAutoincrement(String tablename) {
        try {
            database.openWritable();
            // Setting the stored sequence to 0 makes the next AUTOINCREMENT ID start again at 1
            // once the table is empty, for example after allRecords.
            database.sqLiteDatabase.execSQL("UPDATE SQLITE_SEQUENCE SET SEQ=0 WHERE NAME=?", new Object[]{tablename});
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.closeDatabase();
        }
        return false;
    }
}
