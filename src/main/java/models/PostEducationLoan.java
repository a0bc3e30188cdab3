/*
 * Carries a loan application outward through setters only: with no getters, the values can be read
 * back only by reflection, such as Gson's toJson, which CreateGson wraps. With default Gson
 * settings the JSON keys are these field names exactly, so SchoolName, SchoolNo and IFSCCode keep
 * their capitals in the output.
 */
package models;

public class PostEducationLoan {

    /**
     * Default Gson writes int fields even when they were never set, so an unset id goes out as 0.
     * It leaves out String fields that are still null.
     */
    private int loanid;
    private int schoolid;
    /**
     * This is the numeric loan type, named loantype here but loantypeid in LoanDetailsBean.
     */
    private int loantype;
    private int studentid;
    private int schooltypeid;
    /**
     * Status is an int here, while LoanDetailsBean keeps it as text.
     */
    private int loanstatus;
    /**
     * The amount stays text; nothing here checks that it is numeric or positive.
     */
    private String loanamount;
    private String purposeofloan;
    private String fullname;
    private String fathername;
    private String mothername;
    private String currentaddress;
    private String emailid;
    private String primarymobile;
    private String SchoolName;
    private String schooladdress;
    private String schoolemailid;
    private String SchoolNo;
    private String bankname;
    private String IFSCCode;
    private String accountno;

    public void setLoanid(int loanid) {
        this.loanid = loanid;
    }

    public void setSchoolid(int schoolid) {
        this.schoolid = schoolid;
    }

    public void setLoantype(int loantype) {
        this.loantype = loantype;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

    public void setSchooltypeid(int schooltypeid) {
        this.schooltypeid = schooltypeid;
    }

    public void setLoanstatus(int loanstatus) {
        this.loanstatus = loanstatus;
    }

    public void setLoanamount(String loanamount) {
        this.loanamount = loanamount;
    }

    public void setPurposeofloan(String purposeofloan) {
        this.purposeofloan = purposeofloan;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setFathername(String fathername) {
        this.fathername = fathername;
    }

    public void setMothername(String mothername) {
        this.mothername = mothername;
    }

    public void setCurrentaddress(String currentaddress) {
        this.currentaddress = currentaddress;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public void setPrimarymobile(String primarymobile) {
        this.primarymobile = primarymobile;
    }

    public void setSchoolName(String SchoolName) {
        this.SchoolName = SchoolName;
    }

    public void setSchooladdress(String schooladdress) {
        this.schooladdress = schooladdress;
    }

    public void setSchoolemailid(String schoolemailid) {
        this.schoolemailid = schoolemailid;
    }

    public void setSchoolNo(String SchoolNo) {
        this.SchoolNo = SchoolNo;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setIFSCCode(String IFSCCode) {
        this.IFSCCode = IFSCCode;
    }

    public void setAccountno(String accountno) {
        this.accountno = accountno;
    }
}
