/*
 * Carries a photo upload: school, branch and year ids, one id for a student or a teacher, and a
 * flag that says which of the two it is. The image itself travels as a String in imgStream.
 */
package models;

public class PostStudentPhotoBean {

    private String schoolid;
    private String branchid;
    private String yearid;
    private String student_teacherid;
    /**
     * Defaults to false, so a bean whose flag was never set is treated as a teacher's.
     */
    private boolean is_student;
    private String imgStream;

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

    public String getStudent_teacherid() {
        return student_teacherid;
    }

    public void setStudent_teacherid(String student_teacherid) {
        this.student_teacherid = student_teacherid;
    }

    /**
     * Named is_student(), not isIs_student(), so tools that look for standard bean getter names
     * may not see it.
     */
    public boolean is_student() {
        return is_student;
    }

    public void setIs_student(boolean is_student) {
        this.is_student = is_student;
    }

    public String getImgStream() {
        return imgStream;
    }

    public void setImgStream(String imgStream) {
        this.imgStream = imgStream;
    }
}
