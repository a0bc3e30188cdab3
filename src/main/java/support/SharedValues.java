/*
 * Wraps one private SharedPreferences file, named by the PREF string resource, with typed save and
 * read methods. It also holds the key names the app uses with them. Each getInstance call builds a
 * new wrapper over the same file, so values written through one are read through any other. Saves
 * use commit, finishing the write before returning, while clearShared uses apply.
 */
package support;

import android.content.Context;
import android.content.SharedPreferences;

import com.sydabex.sanskar.careereducationinstitute.R;

public class SharedValues {

    private SharedPreferences sharedPreferences;
    /**
     * Replaced by each save call; nothing else reads it.
     */
    private SharedPreferences.Editor prefsEditor;

    public SharedValues(Context context) {
        sharedPreferences = context.
                getSharedPreferences(context.getResources().getString(R.string.PREF), Context.MODE_PRIVATE);
    }

    public static SharedValues getInstance(Context context) {
        return new SharedValues(context);
    }

    /**
     * A null value removes the key, as putString treats null as remove.
     */
    public void saveData(String key, String value) {
        prefsEditor = sharedPreferences.edit();
        prefsEditor.putString(key, value);
        prefsEditor.commit();
    }

    /**
     * A missing key reads as "" rather than null. A key stored with another type throws
     * ClassCastException.
     */
    public String getData(String key) {
        String value = "";
        if (sharedPreferences != null) {
            value = sharedPreferences.getString(key, "");
        }
        return value;
    }

    public void saveBooleanData(String key, boolean value) {
        prefsEditor = sharedPreferences.edit();
        prefsEditor.putBoolean(key, value);
        prefsEditor.commit();
    }

    public void saveIntData(String key, int value) {
        prefsEditor = sharedPreferences.edit();
        prefsEditor.putInt(key, value);
        prefsEditor.commit();
    }

    /**
     * A missing key reads as 0, which cannot be told apart from a stored 0.
     */
    public int getIntData(String key) {
        int value = 0;
        if (sharedPreferences != null) {
            value = sharedPreferences.getInt(key, 0);
        }
        return value;
    }

    /**
     * A missing key reads as true, so only a stored false yields false.
     */
    public boolean getBooleanData(String key) {
        boolean value = false;
        if (sharedPreferences != null) {
            value = sharedPreferences.getBoolean(key, true);
        }
        return value;
    }

    /**
     * Removes every key in this file. apply returns before the disk write, but reads in this
     * process see the cleared file at once.
     */
    public void clearShared() {
        sharedPreferences.edit().clear().apply();
    }

    /**
     * Key names: the string values, not the field names, are what is stored, so changing a value
     * such as "SchoolId" loses access to data saved under the old one.
     */
    public static String fatherName = "fatherName";
    public static String motherName = "motherName";
    public static String password = "password";
    public static String mobileNumber = "mobileNumber";
    public static String lastName = "lastName";
    public static String firstDateOfMonth = "firstDateOfMonth";
    public static String schoolId = "SchoolId";
    public static String schoolName = "SchoolName";
    public static String branchId = "BranchId";
    public static String branchName = "BranchName";
    public static String studentId = "StudentId";
    public static String studentName = "studentName";
    public static String yearId = "YearId";
    public static String classId = "ClassId";
    public static String divisionId = "DivisionId";
    public static String classname = "classname";
    public static String divisionname = "divisionname";
    public static String classDivision = "ClassDivision";
    public static String NOTIFICATION_ID = "NOTIFICATION_ID";
    public static String tokenId = "RefreshedToken";
    public static String serverDate = "serverDate";
    public static String COMMENT = "COMMENT";
    public static String GALLERY = "GALLERY";
    public static String FEEDBACK = "FEEDBACK";
    public static String ABSEN = "ABSEN";
    public static String DIARY = "DIARY";
    public static String EVENT = "EVENT";
    public static String TestReport = "TestReport";
    public static String DAYCARE = "DAYCARE";
    public static String SUBCOMMUNICATION = "SUBCOMMUNICATION";
    public static String SubjectWiseAbsentee = "SubjectWiseAbsentee";
    /**
     * Not a key but an in-memory flag shared across the process, false again whenever the class is
     * loaded.
     */
    public static boolean countService = false;
    public static String isFcmRegister = "isFcmRegister";
    public static String fragAlertCount = "fragAlertCount";
    public static String fragDiaryCount = "fragDiaryCount";
    public static String launchCount = "launchCount";
    public static String firstTime = "firstTime";
    public static String isDialogShow = "isDialogShow";
    public static String callWebservice = "callWebservice";
}
