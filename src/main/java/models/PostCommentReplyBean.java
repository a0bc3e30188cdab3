/*
 * Carries a reply to an existing comment, keyed by comentid, with the school, branch, year, staff
 * and student ids, all as Strings. Unlike PostAdminBean the ids here are text, so a value such as
 * "" or a non-numeric value is stored without complaint.
 */
package models;

public class PostCommentReplyBean {
    String schoolid;
    String branchid;
    String yearid;
    String staffid;
    /**
     * The spelling comentid is used the same way in the accessors.
     */
    String comentid;
    String studentid;
    String strComment;

    public String getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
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

    public String getStaffid() {
        return staffid;
    }

    public void setStaffid(String staffid) {
        this.staffid = staffid;
    }

    public String getComentid() {
        return comentid;
    }

    public void setComentid(String comentid) {
        this.comentid = comentid;
    }

    public String getStudentid() {
        return studentid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }

    public String getStrComment() {
        return strComment;
    }

    public void setStrComment(String strComment) {
        this.strComment = strComment;
    }
}
