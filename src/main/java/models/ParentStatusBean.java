/*
 * Groups a parent's status details: school, branch, year, student and plan ids, a result and
 * today's date, all held as Strings. Getters and setters copy values through as given. Ids are not
 * parsed, so a non-numeric id is stored as it is.
 */
package models;

public class ParentStatusBean {
    private String schoolid ;
    /**
     * The field name is capitalised while the accessors are getTodaysDate/setTodaysDate; the same
     * holds for PlanID and Result.
     */
    private String TodaysDate;
    private String PlanID ;
    private String Result ;
    private String studentid ;
    private String branchid ;
    private String yearid ;
    /**
     * Held as a plain String with the rest of the fields.
     */
    private String password;

    public String getTodaysDate() {
        return TodaysDate;
    }

    public void setTodaysDate(String todaysDate) {
        TodaysDate = todaysDate;
    }

    /**
     * Explicit no-argument constructor; every field starts as null.
     */
    public  ParentStatusBean ()
    {

    }

    public String getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public String getPlanID() {
        return PlanID;
    }

    public void setPlanID(String planID) {
        PlanID = planID;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getStudentid() {
        return studentid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }

    public String getBranchid() {
        return branchid;
    }

    public void setBranchid(String branchid) {
        this.branchid = branchid;
    }

    public String getYearid() {
        return yearid;
    }

    public void setYearid(String yearid) {
        this.yearid = yearid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
