/*
 * Holds the fields of one payment result as Strings: status and error fields, amount fields, card
 * and bank details, transaction and product info, surl/furl, a hash, and udf1 to udf10. Every
 * field starts as "" and the constructor does nothing more, so a getter returns null only when a
 * setter was passed null. Nothing is parsed, compared or recomputed here. Any check of the hash,
 * or any use of the amount or percentage fields as numbers, must happen in the caller.
 */
package models;

public class PaymentResponse {
    /**
     * Every initializer below is "", so reading a field that was never set gives an empty string,
     * not null.
     */
    private String name_on_card="";
    private String bank_ref_num="";
    private String udf3="";
    /**
     * Stored exactly as set; nothing in this class computes or compares it.
     */
    private String hash="";
    private String firstname="";
    /**
     * Kept as text like amount, so "100.00" and "100" stay distinct strings.
     */
    private String net_amount_debit="";
    private String payment_source="";
    private String surl="";
    /**
     * A separate field from error, and each has its own getter and setter; setting one leaves the
     * other as it was.
     */
    private String error_Message="";
    private String issuing_bank="";
    private String cardCategory="";
    private String phone="";
    private String easepayid="";
    /**
     * Stored as given, with no masking or formatting applied here.
     */
    private String cardnum="";
    private String key="";
    private String udf8="";
    private String unmappedstatus="";
    /**
     * The upper-case name is kept in both the field and its accessors, getPG_TYPE/setPG_TYPE.
     */
    private String PG_TYPE="";
    private String addedon="";
    /**
     * Text, not a number; it must be parsed before any arithmetic, and likewise
     * deduction_percentage.
     */
    private String cash_back_percentage="";
    private String status="";
    /**
     * The udf fields are declared out of numeric order, but each has its own accessor pair and
     * none depends on another.
     */
    private String udf1="";
    private String merchant_logo="";
    private String udf6="";
    private String udf10="";
    private String txnid="";
    private String productinfo="";
    private String furl="";
    private String card_type="";
    private String amount="";
    private String udf2="";
    private String udf5="";
    private String mode="";
    private String udf7="";
    /**
     * Holds a separate value from error_Message; see that field.
     */
    private String error="";
    private String udf9="";
    private String bankcode="";
    private String deduction_percentage="";
    private String udf4="";
    private String email="";
    /**
     * Empty body; the field initializers alone set every field to "".
     */
    public PaymentResponse() {

    }

    public String getName_on_card() {
        return name_on_card;
    }

    /**
     * Setters assign the argument as given, so passing null here (or to any setter) makes that
     * getter return null.
     */
    public void setName_on_card(String name_on_card) {
        this.name_on_card = name_on_card;
    }

    public String getBank_ref_num() {
        return bank_ref_num;
    }

    public void setBank_ref_num(String bank_ref_num) {
        this.bank_ref_num = bank_ref_num;
    }

    public String getUdf3() {
        return udf3;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getNet_amount_debit() {
        return net_amount_debit;
    }

    public void setNet_amount_debit(String net_amount_debit) {
        this.net_amount_debit = net_amount_debit;
    }

    public String getPayment_source() {
        return payment_source;
    }

    public void setPayment_source(String payment_source) {
        this.payment_source = payment_source;
    }

    public String getSurl() {
        return surl;
    }

    public void setSurl(String surl) {
        this.surl = surl;
    }

    public String getError_Message() {
        return error_Message;
    }

    public void setError_Message(String error_Message) {
        this.error_Message = error_Message;
    }

    public String getIssuing_bank() {
        return issuing_bank;
    }

    public void setIssuing_bank(String issuing_bank) {
        this.issuing_bank = issuing_bank;
    }

    public String getCardCategory() {
        return cardCategory;
    }

    public void setCardCategory(String cardCategory) {
        this.cardCategory = cardCategory;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Stored as any text; the format is not checked.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEasepayid() {
        return easepayid;
    }

    public void setEasepayid(String easepayid) {
        this.easepayid = easepayid;
    }

    public String getCardnum() {
        return cardnum;
    }

    public void setCardnum(String cardnum) {
        this.cardnum = cardnum;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUdf8() {
        return udf8;
    }

    public void setUdf8(String udf8) {
        this.udf8 = udf8;
    }

    public String getUnmappedstatus() {
        return unmappedstatus;
    }

    public void setUnmappedstatus(String unmappedstatus) {
        this.unmappedstatus = unmappedstatus;
    }

    public String getPG_TYPE() {
        return PG_TYPE;
    }

    /**
     * The parameter shadows the field, so this. is required; without it the assignment would only
     * write the parameter.
     */
    public void setPG_TYPE(String PG_TYPE) {
        this.PG_TYPE = PG_TYPE;
    }

    public String getAddedon() {
        return addedon;
    }

    public void setAddedon(String addedon) {
        this.addedon = addedon;
    }

    public String getCash_back_percentage() {
        return cash_back_percentage;
    }

    public void setCash_back_percentage(String cash_back_percentage) {
        this.cash_back_percentage = cash_back_percentage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUdf1() {
        return udf1;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public String getMerchant_logo() {
        return merchant_logo;
    }

    public void setMerchant_logo(String merchant_logo) {
        this.merchant_logo = merchant_logo;
    }

    public String getUdf6() {
        return udf6;
    }

    public void setUdf6(String udf6) {
        this.udf6 = udf6;
    }

    public String getUdf10() {
        return udf10;
    }

    public void setUdf10(String udf10) {
        this.udf10 = udf10;
    }

    public String getTxnid() {
        return txnid;
    }

    public void setTxnid(String txnid) {
        this.txnid = txnid;
    }

    public String getProductinfo() {
        return productinfo;
    }

    public void setProductinfo(String productinfo) {
        this.productinfo = productinfo;
    }

    public String getFurl() {
        return furl;
    }

    public void setFurl(String furl) {
        this.furl = furl;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Replaces the text as a whole; no rounding or trimming takes place.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUdf2() {
        return udf2;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public String getUdf5() {
        return udf5;
    }

    public void setUdf5(String udf5) {
        this.udf5 = udf5;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getUdf7() {
        return udf7;
    }

    public void setUdf7(String udf7) {
        this.udf7 = udf7;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getUdf9() {
        return udf9;
    }

    public void setUdf9(String udf9) {
        this.udf9 = udf9;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getDeduction_percentage() {
        return deduction_percentage;
    }

    public void setDeduction_percentage(String deduction_percentage) {
        this.deduction_percentage = deduction_percentage;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Its accessors come last, after email, while its field sits among the others; the order does
     * not matter.
     */
    public String getUdf4() {
        return udf4;
    }

    public void setUdf4(String udf4) {
        this.udf4 = udf4;
    }
}
