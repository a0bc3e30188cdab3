/*
 * Reads the student table through one process-wide CreateDatabase, created on the first
 * getInstance call and reused afterwards. Each query method opens a readable connection and runs
 * one SELECT. It turns the cursor into a flag, a count, a sum or model objects, then closes the
 * cursor and the database in finally. Exceptions are printed and the method falls back to false,
 * zero, an empty bean or the list built so far, so callers cannot tell an error from an empty
 * table.
 */
package db.get;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import db.create.CreateDatabase;

import java.util.ArrayList;
import java.util.List;

import models.PostStudentId;
import models.StudentBean;

public class GetData {

    /**
     * Both fields are static, so every caller shares the same instance and the same database
     * helper.
     */
    private static GetData getData;
    private static CreateDatabase database;

    private GetData() {
    }

    /**
     * Only the Context from the first call is kept; once database is set, the contexts passed in
     * later calls are ignored.
     */
    public static GetData getInstance(Context context) {
        if (null == getData) {
            getData = new GetData();
        }
        if (null == database) {
            database = new CreateDatabase(context);
        }
        return getData;
    }


    public boolean getStudent(String studentId) {
        // Declared outside try so finally can close it. It stays null if openReadable or rawQuery
        // throws before assignment.
        Cursor rs = null;
        try {
            // openReadable reassigns the static sqLiteDatabase, which is read right after through
            // the CreateDatabase instance.
            database.openReadable();
            rs = database.sqLiteDatabase.rawQuery("SELECT * FROM " + database.STUDENT_TABLE +
                    " where " + database.STUDENT_ID + "=?", new String[]{studentId});
            // True when at least one row has this STUDENT_ID. The column is UNIQUE, so the count
            // is 0 or 1.
            if (rs.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (rs != null) {
                rs.close();
            }
            // Closing after every query means no connection stays open between calls, and each
            // call reopens the file.
            database.closeDatabase();
        }
        return false;
    }

    public boolean getActiveStatus(String studentId) {
        Cursor rs = null;
        try {
            database.openReadable();
            // Matches only a row that is both the primary account and has STATUS 1. A stored
            // student with either flag at 0 gives false.
            rs = database.sqLiteDatabase.rawQuery("SELECT * FROM " + database.STUDENT_TABLE +
                    " where " + database.STUDENT_ID + "=?"
                    + " and " + database.PRIMARY_ACCOUNT + "=1"
                    + " and " + database.STATUS + "=1", new String[]{studentId});
            if (rs.getCount() > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (rs != null) {
                rs.close();
            }
            database.closeDatabase();
        }
        return false;
    }

    public boolean getStudentCount() {
        Cursor rs = null;
        try {
            database.openReadable();
            rs = database.sqLiteDatabase.rawQuery("SELECT * FROM " + database.STUDENT_TABLE, null);
            Log.e("", "getStudentCount: " + rs.getCount());
            // Answers whether two or more students are stored: 0 or 1 rows give false, 2 rows give
            // true, and an exception also gives false.
            if (rs.getCount() < 2) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (rs != null) {
                rs.close();
            }
            database.closeDatabase();
        }
        return true;
    }

    /**
     * Returns the number of stored rows, or 0 when the table is empty or the query throws; for
     * three rows it returns 3.
     */
    public int getLimitCount() {
        int limitCount = 0;
        Cursor rs = null;
        try {
            database.openReadable();
            rs = database.sqLiteDatabase.rawQuery("SELECT * FROM " + database.STUDENT_TABLE, null);
            Log.e("", "getStudentCount: " + rs.getCount());
            if (rs.getCount() <= 0) {
                // The early return still runs finally, so the cursor and the database are closed.
                return 0;
            }
            limitCount = rs.getCount();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (rs != null) {
                rs.close();
            }
            database.closeDatabase();
        }
        return limitCount;
    }

    public boolean getTableCount() {
        Cursor rs = null;
        try {
            database.openReadable();
            rs = database.sqLiteDatabase.rawQuery("SELECT * FROM " + database.STUDENT_TABLE, null);
            Log.e("", "getStudentCount: " + rs.getCount());
            // True when at least one row exists, unlike getStudentCount, which needs two.
            if (rs.getCount() <= 0) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (rs != null) {
                rs.close();
            }
            database.closeDatabase();
        }
        return true;
    }

    public List<StudentBean> getStudentData() {
        List<StudentBean> studentList = new ArrayList<>();
        Cursor rs = null;
        try {
            database.openReadable();
            rs = database.sqLiteDatabase.rawQuery("SELECT * FROM " + database.STUDENT_TABLE, null);
            Log.e("", "getStudentCount: " + rs.getCount());
            // The do-while relies on moveToFirst succeeding, so this count check guards against an
            // empty cursor. With no rows the list stays empty.
            if (rs.getCount() > 0) {
                rs.moveToFirst();
                do {
                    // One bean per row, filled column by column. The integer columns are read with
                    // getInt and the rest with getString.
                    StudentBean item = new StudentBean();
                    item.setStudentId(rs.getString(rs.getColumnIndex(database.STUDENT_ID)));
                    item.setStudentName(rs.getString(rs.getColumnIndex(database.STUDENT_NAME)));
                    item.setClassId(rs.getString(rs.getColumnIndex(database.CLASS_ID)));
                    item.setClassName(rs.getString(rs.getColumnIndex(database.CLASS_NAME)));
                    item.setDivisionId(rs.getString(rs.getColumnIndex(database.DIVISION_ID)));
                    item.setDivisionName(rs.getString(rs.getColumnIndex(database.DIVISION_NAME)));
                    item.setFatherName(rs.getString(rs.getColumnIndex(database.FATHER_NAME)));
                    item.setMotherName(rs.getString(rs.getColumnIndex(database.MOTHER_NAME)));
                    item.setLastName(rs.getString(rs.getColumnIndex(database.LAST_NAME)));
                    item.setMobileNo(rs.getString(rs.getColumnIndex(database.MOBILE_NO)));
                    item.setSchoolId(rs.getString(rs.getColumnIndex(database.SCHOOL_ID)));
                    item.setSchoolName(rs.getString(rs.getColumnIndex(database.SCHOOL_NAME)));
                    item.setBranchId(rs.getString(rs.getColumnIndex(database.BRANCH_ID)));
                    item.setBranchName(rs.getString(rs.getColumnIndex(database.BRANCH_NAME)));
                    item.setYearId(rs.getString(rs.getColumnIndex(database.YEAR_ID)));
                    item.setUserName(rs.getString(rs.getColumnIndex(database.USER_NAME)));
                    item.setPassword(rs.getString(rs.getColumnIndex(database.PASSWORD)));
                    item.setFirstTime(rs.getInt(rs.getColumnIndex(database.FIRST_TIME)));
                    item.setFcmRegister(rs.getInt(rs.getColumnIndex(database.FCM_REGISTER)));
                    item.setPrimaryAccount(rs.getInt(rs.getColumnIndex(database.PRIMARY_ACCOUNT)));
                    item.setStatus(rs.getInt(rs.getColumnIndex(database.STATUS)));
                    item.setNotificationCount(rs.getInt(rs.getColumnIndex(database.NOTIFICATION_COUNT)));
                    // If a column read throws, the rows added before it are still returned,
                    // because the catch falls through to the return.
                    studentList.add(item);

                } while (rs.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (rs != null) {
                rs.close();
            }
            database.closeDatabase();
        }
        return studentList;
    }

    public StudentBean getPrimaryStudentData() {
        // With no primary row, the caller gets this bean with no setters called, never null.
        StudentBean result = new StudentBean();
        Cursor rs = null;
        try {
            database.openReadable();
            // Any number of rows may have PRIMARY_ACCOUNT 1. Only the cursor's first one is used,
            // and the query has no ORDER BY.
            rs = database.sqLiteDatabase.rawQuery("SELECT * FROM " + database.STUDENT_TABLE + " where " + database.PRIMARY_ACCOUNT + "=1", null);
            Log.e("", "getStudentCount: " + rs.getCount());
            if (rs.getCount() > 0) {
                rs.moveToFirst();
                result.setStudentId(rs.getString(rs.getColumnIndex(database.STUDENT_ID)));
                result.setStudentName(rs.getString(rs.getColumnIndex(database.STUDENT_NAME)));
                result.setClassId(rs.getString(rs.getColumnIndex(database.CLASS_ID)));
                result.setClassName(rs.getString(rs.getColumnIndex(database.CLASS_NAME)));
                result.setDivisionId(rs.getString(rs.getColumnIndex(database.DIVISION_ID)));
                result.setDivisionName(rs.getString(rs.getColumnIndex(database.DIVISION_NAME)));
                result.setFatherName(rs.getString(rs.getColumnIndex(database.FATHER_NAME)));
                result.setMotherName(rs.getString(rs.getColumnIndex(database.MOTHER_NAME)));
                result.setLastName(rs.getString(rs.getColumnIndex(database.LAST_NAME)));
                result.setMobileNo(rs.getString(rs.getColumnIndex(database.MOBILE_NO)));
                result.setSchoolId(rs.getString(rs.getColumnIndex(database.SCHOOL_ID)));
                result.setSchoolName(rs.getString(rs.getColumnIndex(database.SCHOOL_NAME)));
                result.setBranchId(rs.getString(rs.getColumnIndex(database.BRANCH_ID)));
                result.setBranchName(rs.getString(rs.getColumnIndex(database.BRANCH_NAME)));
                result.setYearId(rs.getString(rs.getColumnIndex(database.YEAR_ID)));
                result.setUserName(rs.getString(rs.getColumnIndex(database.USER_NAME)));
                result.setPassword(rs.getString(rs.getColumnIndex(database.PASSWORD)));
                result.setFirstTime(rs.getInt(rs.getColumnIndex(database.FIRST_TIME)));
                result.setFcmRegister(rs.getInt(rs.getColumnIndex(database.FCM_REGISTER)));
                result.setPrimaryAccount(rs.getInt(rs.getColumnIndex(database.PRIMARY_ACCOUNT)));
                result.setStatus(rs.getInt(rs.getColumnIndex(database.STATUS)));
                result.setNotificationCount(rs.getInt(rs.getColumnIndex(database.NOTIFICATION_COUNT)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (rs != null) {
                rs.close();
            }
            database.closeDatabase();
        }
        return result;
    }

    public int getNotificationCount() {
        int count = 0;
        Cursor rs = null;
        try {
            database.openReadable();
            // Sums NOTIFICATION_COUNT over rows with STATUS 0: rows holding 3 and 2 give 5, and no
            // matching rows give 0.
            rs = database.sqLiteDatabase.rawQuery("SELECT * FROM " + database.STUDENT_TABLE + " where " + database.STATUS + "=0", null);
            if (rs.getCount() > 0) {
                rs.moveToFirst();
                do {
                    count += rs.getInt(rs.getColumnIndex(database.NOTIFICATION_COUNT));

                } while (rs.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (rs != null) {
                rs.close();
            }
            database.closeDatabase();
        }
        return count;
    }

    public List<PostStudentId> getStudentIds(int type) {
        List<PostStudentId> studentList = new ArrayList<>();
        Cursor rs = null;
        try {
            database.openReadable();
            // A type of 1 selects every row. Any other value, including 0 or a negative number,
            // selects only rows with STATUS 0.
            if (type == 1) {
                rs = database.sqLiteDatabase.rawQuery("SELECT * FROM " + database.STUDENT_TABLE, null);
            } else {
                rs = database.sqLiteDatabase.rawQuery("SELECT * FROM " + database.STUDENT_TABLE + " where " + database.STATUS + "=0", null);
            }
            Log.e("", "getStudentCount: " + rs.getCount());
            if (rs.getCount() > 0) {
                rs.moveToFirst();
                do {
                    // Copies only the student, school, branch and year IDs of each row; the other
                    // columns are not read.
                    PostStudentId studentBean = new PostStudentId();
                    studentBean.setStudentId(rs.getString(rs.getColumnIndex(database.STUDENT_ID)));
                    studentBean.setSchoolId(rs.getString(rs.getColumnIndex(database.SCHOOL_ID)));
                    studentBean.setBranchId(rs.getString(rs.getColumnIndex(database.BRANCH_ID)));
                    studentBean.setYearId(rs.getString(rs.getColumnIndex(database.YEAR_ID)));
                    studentList.add(studentBean);

                } while (rs.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (rs != null) {
                rs.close();
            }
            database.closeDatabase();
        }
        return studentList;
    }

}
