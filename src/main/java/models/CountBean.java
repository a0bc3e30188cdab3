/*
 * Static int counters shared across the whole process, one per section. Each starts at 0 and is
 * read and changed directly by any code that refers to it.
 */
package models;

public class CountBean {

    public static int fragDiaryCount = 0;
    public static int fragAlertCount = 0;
    public static int DAYCARE = 0;
    public static int SUBCOMMUNICATION = 0;
    public static int TestReport = 0;
    public static int EVENT = 0;
    public static int GALLERY = 0;
    public static int SubjectWiseAbsentee = 0;
    public static int DIARY = 0;
    public static int FEEDBACK = 0;
    public static int COMMENT = 0;
    public static int ABSEN = 0;


}
