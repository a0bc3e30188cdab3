/*
 * Holds one test result as plain Strings with a getter and setter each, including the id, the
 * dates and both mark counts.
 */
package models;

public class TestMarkBean {

    private String subjectname;
    private String examname;
    private String examdate;
    /**
     * Marks are text, so a percentage needs parsing first. For example, "40" obtained of "50"
     * total parses to 40 and 50, giving 80 percent, while non-numeric text makes Integer.parseInt
     * throw NumberFormatException.
     */
    private String totalmarks;
    private String obtainmarks;
    private String examstatus;
    private String addedon;
    /**
     * Even the id is a String here, so comparisons need equals rather than ==.
     */
    private String testid;

    public String getTestid() {
        return testid;
    }

    public void setTestid(String testid) {
        this.testid = testid;
    }

    public String getTotalmarks() {
        return totalmarks;
    }

    public void setTotalmarks(String totalmarks) {
        this.totalmarks = totalmarks;
    }

    public String getObtainmarks() {
        return obtainmarks;
    }

    public void setObtainmarks(String obtainmarks) {
        this.obtainmarks = obtainmarks;
    }

    public String getExamstatus() {
        return examstatus;
    }

    public void setExamstatus(String examstatus) {
        this.examstatus = examstatus;
    }

    public String getExamdate() {
        return examdate;
    }

    public void setExamdate(String examdate) {
        this.examdate = examdate;
    }

    public String getExamname() {
        return examname;
    }

    public void setExamname(String examname) {
        this.examname = examname;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public String getAddedon() {
        return addedon;
    }

    public void setAddedon(String addedon) {
        this.addedon = addedon;
    }
}
