/*
 * Defines the schema of a local SQLite file that holds student account rows, and hands out
 * connections to it. The constructor builds an inner SQLiteOpenHelper subclass. That helper runs
 * the CREATE TABLE statement when the file is first opened, and drops and rebuilds the table when
 * the version number rises. Callers call openWritable or openReadable, use the static
 * sqLiteDatabase field, then call closeDatabase. Because that field is static, every instance
 * shares it, and it holds whichever connection was opened last.
 */
package db.create;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class CreateDatabase {

    private final String DATABASE_NAME = "student.db";

    private final int DATABASE_VERSION = 1;

    private Context mContext;

    private SQLiteDB helper;

    /**
     * Set only by the open methods. It stays null until one succeeds, and it keeps its old value
     * if an open call throws, since the exception is only printed.
     */
    public static SQLiteDatabase sqLiteDatabase;

    public CreateDatabase(Context context) {
        mContext = context;
        // Field initializers, including CREATE_TABLE_STUDENT, run before this body, so the
        // statement is already built when the helper needs it. Creating the helper does not open
        // the file; that waits for the first open call.
        helper = new SQLiteDB(mContext);
    }

    // ----------------------------- TABLE NAME ---------------------------//

    public static final String STUDENT_TABLE = "STUDENT_TABLE";
    // --------------------------- STUDENT_TABLE---------------------------//

    public final String ID = "ID";
    public final String FIRST_TIME = "FIRST_TIME";
    public final String SCHOOL_ID = "SCHOOL_ID";
    public final String SCHOOL_NAME = "SCHOOL_NAME";
    public final String BRANCH_ID = "BRANCH_ID";
    public final String BRANCH_NAME = "BRANCH_NAME";
    public final String STUDENT_ID = "STUDENT_ID";
    public final String YEAR_ID = "YEAR_ID";
    public final String CLASS_NAME = "CLASS_NAME";
    public final String DIVISION_NAME = "DIVISION_NAME";
    public final String CLASS_ID = "CLASS_ID";
    public final String DIVISION_ID = "DIVISION_ID";
    public final String PASSWORD = "PASSWORD";
    public final String TOKEN_ID = "TOKEN_ID";
    public final String FCM_REGISTER = "FCM_REGISTER";
    public final String STUDENT_NAME = "STUDENT_NAME";
    public final String USER_NAME = "USER_NAME";
    public final String STATUS = "STATUS";
    public final String MOBILE_NO = "MOBILE_NO";
    public final String MOTHER_NAME = "MOTHER_NAME";
    public final String FATHER_NAME = "FATHER_NAME";
    public final String LAST_NAME = "LAST_NAME";
    public final String PRIMARY_ACCOUNT = "PRIMARY_ACCOUNT";
    public final String NOTIFICATION_COUNT = "NOTIFICATION_COUNT";
    // ----------------------- CREATE TABLE STRING -------------------------//

    private String CREATE_TABLE_STUDENT = " CREATE TABLE IF NOT EXISTS " + STUDENT_TABLE + " ( " + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + STUDENT_NAME + " TEXT, "
            + STUDENT_ID + " TEXT UNIQUE, "
            + CLASS_ID + " TEXT, "
            + CLASS_NAME + " TEXT, "
            + DIVISION_ID + " TEXT, "
            + DIVISION_NAME + " TEXT, "
            + FATHER_NAME + " TEXT, "
            + MOTHER_NAME + " TEXT, "
            + LAST_NAME + " TEXT, "
            + MOBILE_NO + " TEXT, "
            + SCHOOL_ID + " TEXT, "
            + SCHOOL_NAME + " TEXT, "
            + BRANCH_ID + " TEXT, "
            + BRANCH_NAME + " TEXT, "
            + YEAR_ID + " TEXT, "
            + USER_NAME + " TEXT, "
            + PASSWORD + " TEXT, "
            + FIRST_TIME + " INTEGER, "
            + FCM_REGISTER + " INTEGER, "
            + PRIMARY_ACCOUNT + " INTEGER, "
            + NOTIFICATION_COUNT + " INTEGER, "
            + STATUS + " INTEGER); ";



    class SQLiteDB extends SQLiteOpenHelper {

        public SQLiteDB(Context context) {
            // The helper compares DATABASE_VERSION with the version stored in the file to choose
            // between onCreate and onUpgrade.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Called by the helper when the file is new and by onUpgrade after the drop. A failure
            // here is only printed.
            try {
                // --------------- CREATE TABLE -------------------//
                db.execSQL(CREATE_TABLE_STUDENT);
                Log.i("CREATE DATABASE : ", "USER_LOGIN OK");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            try {
                // Any version increase discards every stored row, because the table is dropped and
                // recreated empty rather than migrated.
                db.execSQL("drop table if exists " + STUDENT_TABLE);
                onCreate(db);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public CreateDatabase openWritable() {

        try {
            // getWritableDatabase triggers onCreate or onUpgrade when needed. Returning this lets
            // a caller chain the open with a query.
            sqLiteDatabase = helper.getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }

    public CreateDatabase openReadable() {

        try {

            sqLiteDatabase = helper.getReadableDatabase();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }

    public CreateDatabase closeDatabase() {

        try {

            // Closes the helper's connection. The static sqLiteDatabase still points at that
            // closed object until the next open call.
            helper.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return this;
    }
}
