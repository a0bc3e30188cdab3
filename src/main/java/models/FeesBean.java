/*
 * Holds a fee summary, with total, received and pending amounts as strings, and a list of LstBean
 * payment entries. Nothing here works out pending from total and received, or sums the entries, so
 * callers see only what was set.
 */
package models;

import java.util.List;

public class FeesBean {

    /**
     * The amounts are text, so callers must parse them before any arithmetic. Unset amounts read
     * null.
     */
    private String TotalFeesAmount;
    private String TotalFeesReceiveAmount;
    private String PendingFeesAmount;
    /**
     * The list is null until setLst is called, and the getter returns the same reference that was
     * set.
     */
    private List<LstBean> lst;

    public String getTotalFeesAmount() {
        return TotalFeesAmount;
    }

    public void setTotalFeesAmount(String TotalFeesAmount) {
        this.TotalFeesAmount = TotalFeesAmount;
    }

    public String getTotalFeesReceiveAmount() {
        return TotalFeesReceiveAmount;
    }

    public void setTotalFeesReceiveAmount(String TotalFeesReceiveAmount) {
        this.TotalFeesReceiveAmount = TotalFeesReceiveAmount;
    }

    public String getPendingFeesAmount() {
        return PendingFeesAmount;
    }

    public void setPendingFeesAmount(String PendingFeesAmount) {
        this.PendingFeesAmount = PendingFeesAmount;
    }

    public List<LstBean> getLst() {
        return lst;
    }

    public void setLst(List<LstBean> lst) {
        this.lst = lst;
    }

    /**
     * One payment entry. It holds an amount, an added-on date, cheque number and date, a bounce
     * flag, a payment mode code and its text, a student id, a receipt id and a transaction id.
     */
    public static class LstBean {

        private String AddedOn;
        private String amount;
        private String chequedate;
        private String chequeNo;
        /**
         * The bounce flag is a string rather than a boolean, so callers must test its text.
         */
        private String isBounce;
        /**
         * paymentModeText and paymentmode are set independently, and nothing here keeps them in
         * step.
         */
        private String paymentModeText;
        private String paymentmode;
        /**
         * studentid and receiptId read 0 when never set.
         */
        private int studentid;
        private int receiptId;
        private String transactionid;

        public String getTransactionid() {
            return transactionid;
        }

        public void setTransactionid(String transactionid) {
            this.transactionid = transactionid;
        }

        public int getStudentid() {
            return studentid;
        }

        public void setStudentid(int studentid) {
            this.studentid = studentid;
        }

        public int getReceiptId() {
            return receiptId;
        }

        public void setReceiptId(int receiptId) {
            this.receiptId = receiptId;
        }


        public String getPaymentmode() {
            return paymentmode;
        }

        public void setPaymentmode(String paymentmode) {
            this.paymentmode = paymentmode;
        }

        public String getPaymentModeText() {
            return paymentModeText;
        }

        public void setPaymentModeText(String paymentModeText) {
            this.paymentModeText = paymentModeText;
        }

        public String getIsBounce() {
            return isBounce;
        }

        public void setIsBounce(String isBounce) {
            this.isBounce = isBounce;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAddedOn() {
            return AddedOn;
        }

        public void setAddedOn(String AddedOn) {
            this.AddedOn = AddedOn;
        }

        public String getChequeNo() {
            return chequeNo;
        }

        public void setChequeNo(String chequeNo) {
            this.chequeNo = chequeNo;
        }

        public String getChequedate() {
            return chequedate;
        }

        public void setChequedate(String chequedate) {
            this.chequedate = chequedate;
        }
    }
}
