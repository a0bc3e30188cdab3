/*
 * Holds one education loan as a flat record: the numeric ids that tie it to a loan type, a school
 * type, a student and a school, then the family's contact details, the school's details, the
 * amount and purpose, the bank account, and the disbursed amount and status. Every accessor is a
 * plain getter or setter with no checks, so nulls and empty strings pass straight through. Because
 * the class is Serializable, a whole record can go into a Bundle or Intent extra as one object.
 */
package models;

import java.io.Serializable;

/**
 * There is no serialVersionUID, so Java derives one from the class's shape. Adding, removing or
 * retyping a field changes that id, and a copy serialised with the earlier shape then fails to
 * read back.
 */
public class LoanDetailsBean implements Serializable {

    /**
     * An int field reads 0 until its setter runs, so a caller can't tell an unset id from a real
     * id of 0.
     */
    private int loanid;
    private int loantypeid;
    private int schooltypeid;
    private int studentid;
    private int schoolid;
    private String fullname;
    private String fathername;
    private String mothername;
    private String parentaddress;
    private String parentemailid;
    private String parentmobile;
    private String schoolname;
    private String schoolemailid;
    private String schoolmobileno;
    private String schooladdress;
    /**
     * Amounts are kept as text exactly as given and nothing here parses or checks them. Any sum or
     * comparison must parse them first and handle a null or non-numeric value.
     */
    private String loanamount;
    private String loanpurpose;
    private String bankname;
    /**
     * The accessors keep this upper-case prefix as getIFSCcode and setIFSCcode, so a caller must
     * use that exact spelling.
     */
    private String IFSCcode;
    private String accountno;
    private String disbursedamount;
    /**
     * Status is free text here, whereas PostEducationLoan holds loanstatus as an int.
     */
    private String loanstatus;

    public int getLoanid() {
        return loanid;
    }

    public void setLoanid(int loanid) {
        this.loanid = loanid;
    }

    public int getLoantypeid() {
        return loantypeid;
    }

    public void setLoantypeid(int loantypeid) {
        this.loantypeid = loantypeid;
    }

    public int getSchooltypeid() {
        return schooltypeid;
    }

    public void setSchooltypeid(int schooltypeid) {
        this.schooltypeid = schooltypeid;
    }

    public int getStudentid() {
        return studentid;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

    public int getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(int schoolid) {
        this.schoolid = schoolid;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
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

    public String getParentaddress() {
        return parentaddress;
    }

    public void setParentaddress(String parentaddress) {
        this.parentaddress = parentaddress;
    }

    public String getParentemailid() {
        return parentemailid;
    }

    public void setParentemailid(String parentemailid) {
        this.parentemailid = parentemailid;
    }

    public String getParentmobile() {
        return parentmobile;
    }

    public void setParentmobile(String parentmobile) {
        this.parentmobile = parentmobile;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getSchoolemailid() {
        return schoolemailid;
    }

    public void setSchoolemailid(String schoolemailid) {
        this.schoolemailid = schoolemailid;
    }

    public String getSchoolmobileno() {
        return schoolmobileno;
    }

    public void setSchoolmobileno(String schoolmobileno) {
        this.schoolmobileno = schoolmobileno;
    }

    public String getSchooladdress() {
        return schooladdress;
    }

    public void setSchooladdress(String schooladdress) {
        this.schooladdress = schooladdress;
    }

    public String getLoanamount() {
        return loanamount;
    }

    public void setLoanamount(String loanamount) {
        this.loanamount = loanamount;
    }

    public String getLoanpurpose() {
        return loanpurpose;
    }

    public void setLoanpurpose(String loanpurpose) {
        this.loanpurpose = loanpurpose;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getIFSCcode() {
        return IFSCcode;
    }

    public void setIFSCcode(String IFSCcode) {
        this.IFSCcode = IFSCcode;
    }

    public String getAccountno() {
        return accountno;
    }

    public void setAccountno(String accountno) {
        this.accountno = accountno;
    }

    public String getDisbursedamount() {
        return disbursedamount;
    }

    public void setDisbursedamount(String disbursedamount) {
        this.disbursedamount = disbursedamount;
    }

    public String getLoanstatus() {
        return loanstatus;
    }

    public void setLoanstatus(String loanstatus) {
        this.loanstatus = loanstatus;
    }
}
