/*
 * Holds one absentee record as flat fields, each with a plain getter and setter and no logic
 * between them, so every value read back is exactly the one last set. Student, class, division,
 * parent and teacher appear as numeric ids, as display strings, or as both, and nothing here keeps
 * an id matched to its name.
 */
package models;

public class StudentAbsenteeBean {

    /**
     * Starts as an empty string, unlike the other String fields, which stay null until set. On a
     * fresh instance getMessage gives a non-null value without any setter call.
     */
    private String Message="";

    /**
     * The int ids default to 0 until set, so a reader cannot tell an unset id from one that was
     * set to 0.
     */
    private int absenteeid;
    private int studentid;
    private String StudentName;
    private String classname;
    private String divisionname;
    private String parentname;
    private int teacherid;
    private String Teacher;
    private String reason;
    private String AddedOn;
    private String photoname;
    /**
     * Kept as a String rather than a boolean, so callers compare its text; it is null until
     * setIsread is called.
     */
    private String isread;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getAbsenteeid() {
        return absenteeid;
    }

    public void setAbsenteeid(int absenteeid) {
        this.absenteeid = absenteeid;
    }

    public int getStudentid() {
        return studentid;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getDivisionname() {
        return divisionname;
    }

    public void setDivisionname(String divisionname) {
        this.divisionname = divisionname;
    }

    public String getParentname() {
        return parentname;
    }

    public void setParentname(String parentname) {
        this.parentname = parentname;
    }

    public int getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(int teacherid) {
        this.teacherid = teacherid;
    }

    public String getTeacher() {
        return Teacher;
    }

    public void setTeacher(String teacher) {
        Teacher = teacher;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAddedOn() {
        return AddedOn;
    }

    public void setAddedOn(String addedOn) {
        AddedOn = addedOn;
    }

    public String getPhotoname() {
        return photoname;
    }

    public void setPhotoname(String photoname) {
        this.photoname = photoname;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }
}
