/*
 * A read-only view of an applicant and a school. It has getters only and no setters or
 * constructor, so its fields can be filled only by reflection, such as Gson's fromJson, and
 * otherwise stay null.
 */
package models;

public class StudentInformationLoan {

    private String fullname;
    /**
     * This class has middlename where LoanDetailsBean has fathername, so an incoming fathername
     * key will not fill this field.
     */
    private String middlename;
    private String mothername;
    private String currentaddress;
    private String emailid;
    private String primarymobile;
    private String SchoolName;
    private String schooladdress;

    public String getFullname() {
        return fullname;
    }

    public String getMiddlename() {
        return middlename;
    }

    public String getMothername() {
        return mothername;
    }

    public String getCurrentaddress() {
        return currentaddress;
    }

    public String getEmailid() {
        return emailid;
    }

    public String getPrimarymobile() {
        return primarymobile;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public String getSchooladdress() {
        return schooladdress;
    }
}
