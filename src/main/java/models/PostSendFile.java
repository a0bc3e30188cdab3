/*
 * Like PostAdminBean, but with an imageUrl field as well, so a comment can point at an image.
 */
package models;

public class PostSendFile {
    /**
     * The fields are public and also have getters and setters, so code can write them directly;
     * the setters add no checks either way.
     */
    public int schoolid;
    public int branchid;
    public int yearid;
    public int studentid;
    public int staffid;
    public String comment;
    public String parentname;
    /**
     * Stored as given, with no encoding; compare the space handling in NewFullScreenImageAdapter.
     */
    public String imageUrl;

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
