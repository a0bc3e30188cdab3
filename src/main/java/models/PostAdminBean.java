package models;

/**
 * Carries a comment addressed to staff together with the school, branch, year, student and staff
 * ids and the parent's name. The ids are ints that start at 0, so an id that was never set reads
 * as 0. The comment and parentname Strings start as null.
 */
public class PostAdminBean {
    /**
     * No access modifier, so code in the models package can reach these fields without the
     * accessors.
     */
    int schoolid;
    int branchid;
    int yearid;
    int studentid;
    int staffid;
    String comment;
    String parentname;

    public String getParentname() {
        return parentname;
    }

    public void setParentname(String parentname) {
        this.parentname = parentname;
    }

    public int getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(int schoolid) {
        this.schoolid = schoolid;
    }

    public int getBranchid() {
        return branchid;
    }

    public void setBranchid(int branchid) {
        this.branchid = branchid;
    }

    public int getYearid() {
        return yearid;
    }

    public void setYearid(int yearid) {
        this.yearid = yearid;
    }

    public int getStudentid() {
        return studentid;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

    public int getStaffid() {
        return staffid;
    }

    public void setStaffid(int staffid) {
        this.staffid = staffid;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }


}
