/*
 * Holds one installment of a fee schedule. The installment number, due date and amount are
 * strings, and the class id and schedule id are ints.
 */
package models;

public class FeesScheduleBean {

    /**
     * The installment number is text, so any ordering done on it as a string puts "10" before "2".
     */
    private String installmentNo;
    private String DueDate;
    private String Amount;
    /**
     * The int ids read 0 when never set.
     */
    private int classid;
    private int studFeeSchId;



    public int getStudFeeSchId() {
        return studFeeSchId;
    }

    public void setStudFeeSchId(int studFeeSchId) {
        this.studFeeSchId = studFeeSchId;
    }



    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public String getInstallmentNo() {
        return installmentNo;
    }

    public void setInstallmentNo(String installmentNo) {
        this.installmentNo = installmentNo;
    }

    public String getDueDate() {
        return DueDate;
    }

    public void setDueDate(String DueDate) {
        this.DueDate = DueDate;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }
}
