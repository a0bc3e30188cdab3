/*
 * Bundles the inputs for one payment transaction: student and school ids, transaction id and
 * product info, a unique id, a pay mode and a coupon flag. Getters and setters are pass-through,
 * with no validation.
 */
package models;

public class PaymentDetailsBean {
    private String studentid;
    private String schoolid;
    private String trxn_id;
    private String trxn_prod_info;
    /**
     * These two start as "" rather than null, unlike the other String fields, so their getters
     * return "" until a value is set.
     */
    private String trxn_key="";
    private String trxn_salt="";
    private String unique_id;
    private String pay_mode;
    /**
     * Kept as an int, not a boolean; it starts at 0 when never set, and any value is accepted.
     */
    private int trxn_is_coupon_enabled;

    public String getStudentid() {
        return studentid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }

    public String getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public String getTrxn_id() {
        return trxn_id;
    }

    public void setTrxn_id(String trxn_id) {
        this.trxn_id = trxn_id;
    }

    public String getTrxn_prod_info() {
        return trxn_prod_info;
    }

    public void setTrxn_prod_info(String trxn_prod_info) {
        this.trxn_prod_info = trxn_prod_info;
    }

    public String getTrxn_key() {
        return trxn_key;
    }

    public void setTrxn_key(String trxn_key) {
        this.trxn_key = trxn_key;
    }

    public int getTrxn_is_coupon_enabled() {
        return trxn_is_coupon_enabled;
    }

    public void setTrxn_is_coupon_enabled(int trxn_is_coupon_enabled) {
        this.trxn_is_coupon_enabled = trxn_is_coupon_enabled;
    }

    public String getTrxn_salt() {
        return trxn_salt;
    }

    public void setTrxn_salt(String trxn_salt) {
        this.trxn_salt = trxn_salt;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }
}
