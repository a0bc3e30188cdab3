/*
 * Holds a server reply: a Message and a result String plus student, parent, class, division, year,
 * plan and loan details. The class carries any mix of these, and none is required. The id fields
 * are ints, so one that was never set reads as 0 and cannot be told apart from a real 0. The
 * String fields read as null when unset. Getters and setters pass values straight through, with no
 * parsing or checks.
 */
package models;

public class ResponseBean {

    /**
     * Capitalised, unlike result; the accessors are getMessage/setMessage, and the setter writes
     * the field without this. because the parameter name differs.
     */
    private String Message;
    private String result;
    private String studentname;
    private String fathername;
    private String mothername;
    private String primarymobile;
    /**
     * Read as 0 when not set; callers that treat 0 as "no loan" depend on this default.
     */
    private int loanid;
    private int studentid;
    private String divisionname;
    /**
     * The id is an int and the name a String; they are set separately, so nothing keeps them
     * consistent with each other, and the same holds for classid and classname.
     */
    private int divisionid;
    private int yearid;
    private int classid;
    private String classname;
    /**
     * Shares the default of 0 with the other int fields.
     */
    private int planid;

    public int getStudentid() {
        return studentid;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

    public int getYearid() {
        return yearid;
    }

    public void setYearid(int yearid) {
        this.yearid = yearid;
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public int getPlanid() {
        return planid;
    }

    public void setPlanid(int planid) {
        this.planid = planid;
    }

    public String getDivisionname() {
        return divisionname;
    }

    public void setDivisionname(String divisionname) {
        this.divisionname = divisionname;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public int getDivisionid() {
        return divisionid;
    }

    public void setDivisionid(int divisionid) {
        this.divisionid = divisionid;
    }

    public int getLoanid() {
        return loanid;
    }

    public void setLoanid(int loanid) {
        this.loanid = loanid;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getStudentname() {
        return studentname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public String getFathername() {
        return fathername;
    }

    public void setFathername(String fathername) {
        this.fathername = fathername;
    }

    public String getMothername() {
        return mothername;
    }

    public void setMothername(String mothername) {
        this.mothername = mothername;
    }

    public String getPrimarymobile() {
        return primarymobile;
    }

    public void setPrimarymobile(String primarymobile) {
        this.primarymobile = primarymobile;
    }
}
