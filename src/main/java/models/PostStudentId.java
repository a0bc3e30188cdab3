/*
 * Four ids, all strings and all write-only, for a request body. A field never set stays null, and
 * default Gson, as used in CreateGson, omits it from the JSON.
 */
package models;

public class PostStudentId {

    private String studentId;
    private String schoolId;
    private String branchId;
    private String yearId;

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }
}
