/*
 * Holds table and column names as shared strings, each table name followed by the columns listed
 * with it: photos, alerts, timetable, notification counts, student attendance and meal calendar.
 * The fields are static but not final, so assigning one anywhere changes that name for every user
 * in the process.
 */
package support;

public class BaseColumn {

    public static String tableNamePhotosList = "PhotosList";
    public static String photoid = "photoid";
    public static String staffid = "staffid";
    public static String classId = "classId";
    /**
     * AddedOn1 and Addedon1, like classId and classid, are different fields whose values differ
     * only in letter case; each user must pick the spelling its table uses.
     */
    public static String AddedOn1 = "AddedOn1";
    public static String comment = "comment";
    public static String PhotoUrl = "PhotoUrl";

    public static String tableNameAlertList = "AlertList";
    public static String alertid = "alertid";
    public static String categoryid = "categoryid";
    public static String yearid = "yearid";
    public static String divisionid = "divisionid";
    public static String title = "title";
    public static String Addedon1 = "Addedon1";
    public static String categoryname = "categoryname";
    public static String classid = "classid";

    public static String tableNameTimeTable = "TimeTable";
    public static String modulename = "modulename";
    public static String timePeriod = "TimePeriod";
    public static String mon = "mon";
    public static String tue = "tue";
    public static String wed = "wed";
    public static String thu = "thu";
    public static String fri = "fri";
    public static String sat = "sat";
    public static String monstaff = "monstaff";
    public static String tuestaff = "tuestaff";
    public static String wedstaff = "wedstaff";
    public static String thustaff = "thustaff";
    /**
     * The staff columns are declared with sat before fri, the reverse of the day columns.
     */
    public static String satstaff = "satstaff";
    public static String fristaff = "fristaff";

    public static String tableNameNotificationCount = "NotificationCount";
    public static String notificationCount = "notificationCount";
    public static String postedBy = "postedBy";
    /**
     * The field addedOn holds "AddedOn" with a capital A, so its value differs from the field
     * name.
     */
    public static String addedOn = "AddedOn";

    public static String tableNameStudentAttendance = "StudentAttendance";
    public static String attendanceStatus = "AttendanceStatus";

    public static String tableNameMealCalender = "MealCalender";
    public static String bfast = "bfast";
    public static String snacks = "snacks";
    public static String lunch = "lunch";
    public static String dinner = "dinner";
    public static String brunch = "brunch";

}
