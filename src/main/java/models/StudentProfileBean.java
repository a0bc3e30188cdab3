/*
 * Holds one student's profile as independent fields, each with a plain getter and setter: name
 * parts, contact numbers, family names, address, dates, class and division. No field is derived
 * from another, so a full name, for example, must be built by the caller from the three name
 * parts. Class and division appear both as ids and as names, and nothing keeps them in step.
 */
package models;

public class StudentProfileBean {

    /**
     * Numeric ids default to 0 until set, which a reader cannot tell apart from an id that was set
     * to 0.
     */
    private int classid;
    private String currentaddress;
    private String mothername;
    private int divisionid;
    /**
     * Dates are stored as Strings with no parsing or format check, so ordering or date arithmetic
     * needs parsing by the caller, and that parsing can fail on text in an unexpected format.
     */
    private String admissiondate;
    /**
     * phoneno and primarymobile are separate fields, and this class has no rule linking them or
     * choosing one over the other.
     */
    private String phoneno;
    private String guardianname;
    private String disability;
    private String photoname;
    private String classname;
    /**
     * The capitalised field name differs from the lowercase sex property implied by getSex and
     * setSex, so a tool that maps by field name and one that maps by accessor see different names.
     */
    private String Sex;
    private String birthdate;
    private String primarymobile;
    private String firstname;
    private String middlename;
    private String lastname;
    private String emailid;
    private String divisionname;

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getMiddlename() {
        return middlename;
    }

    public void setMiddlename(String middlename) {
        this.middlename = middlename;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getPrimarymobile() {
        return primarymobile;
    }

    public void setPrimarymobile(String primarymobile) {
        this.primarymobile = primarymobile;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public String getMothername() {
        return mothername;
    }

    public void setMothername(String mothername) {
        this.mothername = mothername;
    }

    public String getGuardianname() {
        return guardianname;
    }

    public void setGuardianname(String guardianname) {
        this.guardianname = guardianname;
    }

    public String getDisability() {
        return disability;
    }

    public void setDisability(String disability) {
        this.disability = disability;
    }

    public String getCurrentaddress() {
        return currentaddress;
    }

    public void setCurrentaddress(String currentaddress) {
        this.currentaddress = currentaddress;
    }

    public int getDivisionid() {
        return divisionid;
    }

    public void setDivisionid(int divisionid) {
        this.divisionid = divisionid;
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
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

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getEmailid() {
        return emailid;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public String getAdmissiondate() {
        return admissiondate;
    }

    public void setAdmissiondate(String admissiondate) {
        this.admissiondate = admissiondate;
    }

    public String getPhotoname() {
        return photoname;
    }

    public void setPhotoname(String photoname) {
        this.photoname = photoname;
    }
}
