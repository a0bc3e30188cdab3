/*
 * Holds one student's account as a flat record: identity, class and division, parents, mobile,
 * school, branch, academic year, login name and password, and several int flags and counters. The
 * ids are all strings, while the flags and counters are ints that read 0 until set. Each accessor
 * only reads or writes its field, with no checks and no copying, so two callers holding the same
 * instance see each other's changes at once.
 */
package models;

public class StudentBean {

    /**
     * The ids are text, so comparing two of them needs equals. Ordering them numerically needs
     * parsing first: as strings, "10" sorts before "9".
     */
    private String studentId;
    private String studentName;
    private String classId;
    private String className;
    private String divisionId;
    private String divisionName;
    private String fatherName;
    private String motherName;
    private String lastName;
    private String mobileNo;
    private String schoolId;
    private String schoolName;
    private String branchId;
    private String branchName;
    private String yearId;
    private String userName;
    private String password;
    /**
     * Each of these ints starts at 0 and its setter accepts any value; nothing here limits them to
     * 0 and 1 or to non-negative numbers.
     */
    private int firstTime;
    private int fcmRegister;
    private int status;
    private int primaryAccount;
    /**
     * The count is stored as given; nothing here increments it or stops it from going negative.
     */
    private int notificationCount;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getYearId() {
        return yearId;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(int firstTime) {
        this.firstTime = firstTime;
    }

    public int getFcmRegister() {
        return fcmRegister;
    }

    public void setFcmRegister(int fcmRegister) {
        this.fcmRegister = fcmRegister;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPrimaryAccount() {
        return primaryAccount;
    }

    public void setPrimaryAccount(int primaryAccount) {
        this.primaryAccount = primaryAccount;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }
}
