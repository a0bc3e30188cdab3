/*
 * Carries one loan entry for a list: ids as ints, and amounts, purpose, status and date as
 * Strings, with plain getters and setters and no checks or derived values. Unset ints read as 0
 * and unset Strings as null.
 */
package models;

public class LoanListBean {

    private int loanid ;
    private int studentid ;
    private  String fullname;
    private  int loantypeid ;
    /**
     * Amounts stay as text, so any arithmetic or currency formatting must parse them first.
     */
    private  String loanamount;
    private  String loanpurpose;
    /**
     * The field keeps its capital A while the accessors are getAddedon/setAddedon, so anything
     * that maps by field name sees "Addedon".
     */
    private String Addedon;
    private String loanstatus;
    private  String disbursedamount;

    public String getAddedon() {
        return Addedon;
    }

    public void setAddedon(String addedon) {
        Addedon = addedon;
    }

    public int getLoanid() {
        return loanid;
    }

    public void setLoanid(int loanid) {
        this.loanid = loanid;
    }

    public int getStudentid() {
        return studentid;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public int getLoantypeid() {
        return loantypeid;
    }

    public void setLoantypeid(int loantypeid) {
        this.loantypeid = loantypeid;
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

    public String getLoanstatus() {
        return loanstatus;
    }

    public void setLoanstatus(String loanstatus) {
        this.loanstatus = loanstatus;
    }

    public String getDisbursedamount() {
        return disbursedamount;
    }

    public void setDisbursedamount(String disbursedamount) {
        this.disbursedamount = disbursedamount;
    }

}
