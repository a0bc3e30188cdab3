/*
 * Persists one merchant payment session's settings in the private SharedPreferences file
 * merchant_payment_info, so any screen that builds its own handler from a Context reads the same
 * values. The constructor opens the file and keeps one Editor. Every setter puts a single key and
 * commits it at once. Every getter reads straight from the preferences, with a fixed fallback when
 * the key is absent. Strings, int flags, floats and longs sit under separate keys, so nothing here
 * converts between them or ties one value to another.
 */
package ZenteTra;

import android.content.Context;
import android.content.SharedPreferences;

public class MerchentPaymentInfoHandler {

    private Context _context;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * The preferences file is private to the calling app.
     */
    private int PRIVATE_MODE = Context.MODE_PRIVATE;
    /**
     * Name of the preferences file. getSharedPreferences returns one shared instance per name
     * within a process, so every handler built with this name sees the same values.
     */
    private static final String PREF_NAME = "merchant_payment_info";

    /**
     * The key strings below are the stored identifiers. Renaming one leaves values saved under the
     * old name unreachable by these getters.
     */
    private static final String MERCHANT_TXN_ID = "merchant_txn_id";
    private static final String MERCHANT_ID = "merchant_id";
    private static final String PAYMENT_MODE = "payment_mode";
    private static final String TXN_INITIATE_TIME = "txn_initiate_time";
    private static final String TXN_CURRENT_TIME = "txn_current_time";
    private static final String IS_ENABLE_CREDIT = "is_credit_enable";
    private static final String IS_ENABLE_DEBIT = "is_debit_enabled";
    private static final String IS_ENABLE_CASHCARD = "is_enable_cashcard";
    private static final String IS_ENABLE_NET_BANKING = "is_netbank_enabled";
    private static final String IS_COUPON_ENABLED = "is_coupon_enabled";
    private static final String IS_ATM_PIN_ENABLE = "is_atm_pin";
    private static final String IS_ENABLE_SAVE_CARD = "is_save_card_enable";
    private static final String IS_ENABLE_UPI = "is_upi_enable";
    private static final String MERCHANT_NAME = "merchant_name";
    private static final String PAY_AMOUNT = "payment_amount";
    private static final String COUPON_ALLOWED_WORTH = "coupon_allowed_worth";
    private static final String CASH_BACK_PERCENTAGE = "cashback_percentage";
    private static final String CANCEL_REASONS = "cancel_reasons";
    private static final String SAVED_CARD_ARRAY = "saved_card_array";
    private static final String SAVED_CARDS = "saved_cards";
    private static final String IS_C_REASON_EABLED = "is_c_reason_enabled";
    private static final String MERCHANT_ACCESS_KEY = "merchant_access_key";
    private static final String IS_CUSTOMER_SURCHARGE = "is_customer_surcharge";
    private static final String CUSTOMER_SURCHARGE = "customer_surcharge";
    private static final String PAY_AMOUNT_LONG = "payment_amount_long";
    private static final String COUPON_SELECTED_WORTH_LONG = "coupon_selected_worth_long";
    private static final String COUPON_ALLOWED_WORTH_LONG = "coupon_allowed_worth_long";

    public MerchentPaymentInfoHandler(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One Editor is kept for the handler's whole life. Each setter commits right after its
        // put, so no uncommitted edits linger between calls.
        editor = pref.edit();
    }

    public String getMerchantAccessKey() {
        // Returns null, not an empty string, when no access key has been saved, so callers must
        // null-check.
        return pref.getString(MERCHANT_ACCESS_KEY, null);
    }

    public void setMerchantAccessKey(String merchantAccessKey) {
        editor.putString(MERCHANT_ACCESS_KEY, merchantAccessKey);
        // commit writes to storage synchronously on the calling thread and returns whether it
        // succeeded; that result is discarded here, as in every setter below.
        editor.commit();
    }

    public void setIsCustomerSurcharge(int isCustomerSurcharge) {
        editor.putInt(IS_CUSTOMER_SURCHARGE, isCustomerSurcharge);
        editor.commit();
    }

    public int getIsCustomerSurcharge() {
        // An absent flag reads as 0, indistinguishable from an explicitly stored 0.
        return pref.getInt(IS_CUSTOMER_SURCHARGE, 0);
    }

    public void setCustomerSurchargeDetails(String customerSurchargeDetails) {
        editor.putString(CUSTOMER_SURCHARGE, customerSurchargeDetails);
        editor.commit();
    }

    public String getCustomerSurchargeDetails() {

        // Unlike the access key, an unset surcharge detail comes back as an empty string.
        return pref.getString(CUSTOMER_SURCHARGE, "");
    }

    public void setMerchantName(String merchantName) {
        editor.putString(MERCHANT_NAME, merchantName);
        editor.commit();
    }

    public String getMerchantName() {

        return pref.getString(MERCHANT_NAME, "");
    }

    public String getTxnInitiateTime() {

        // The time is kept as whatever string the caller passed; no parsing or format check
        // happens here.
        return pref.getString(TXN_INITIATE_TIME, null);
    }

    public void setTxnInitiateTime(String txnInitiateTime) {
        editor.putString(TXN_INITIATE_TIME, txnInitiateTime);
        editor.commit();
    }

    public String getPaymentMode() {

        return pref.getString(PAYMENT_MODE, null);
    }

    public void setPaymentMode(String paymentMode) {
        editor.putString(PAYMENT_MODE, paymentMode);
        editor.commit();
    }

    public String getSavedCards() {

        return pref.getString(SAVED_CARDS, "");
    }

    /**
     * Saved cards are one string. An unset value reads as an empty string rather than null, so
     * callers cannot tell "never set" from "stored empty".
     */
    public void setSavedCards(String savedCardStr) {
        editor.putString(SAVED_CARDS, savedCardStr);
        editor.commit();
    }

    public String getTxnCurrentTime() {

        // Returns null until setTxnCurrentTime has stored a value.
        return pref.getString(TXN_CURRENT_TIME, null);
    }

    public void setTxnCurrentTime(String txnCurrentTime) {
        editor.putString(TXN_CURRENT_TIME, txnCurrentTime);
        editor.commit();
    }

    public void setCancelResons(String cancelRsnArray) {
        // The cancel reasons are stored as one string; getCancelReasons returns it unchanged, or
        // an empty string if it was never set.
        editor.putString(CANCEL_REASONS, cancelRsnArray);
        editor.commit();
    }

    public void setIsCReasonEabled(int isCancelRsnEnabled) {
        editor.putInt(IS_C_REASON_EABLED, isCancelRsnEnabled);
        editor.commit();
    }

    public int getIsCReasonEabled() {

        return pref.getInt(IS_C_REASON_EABLED, 0);
    }

    public String getCancelReasons() {

        return pref.getString(CANCEL_REASONS, "");
    }

    public int getIsCreditEnable() {

        return pref.getInt(IS_ENABLE_CREDIT, 0);
    }

    public int getIsUPIEnable() {

        return pref.getInt(IS_ENABLE_UPI, 0);
    }

    public void setIsEnableUPI(int iseneableupi) {
        editor.putInt(IS_ENABLE_UPI, iseneableupi);
        editor.commit();
    }

    public void setIsEnableCredit(int isEneableCredit) {
        editor.putInt(IS_ENABLE_CREDIT, isEneableCredit);
        editor.commit();
    }

    public int getIsAtmPinEnable() {

        return pref.getInt(IS_ATM_PIN_ENABLE, 0);
    }

    public void setIsAtmPinEnable(int iseneableAtmpin) {
        editor.putInt(IS_ATM_PIN_ENABLE, iseneableAtmpin);
        editor.commit();
    }

    public int getIsSavedCard() {

        return pref.getInt(IS_ENABLE_SAVE_CARD, 0);
    }

    public void setIsSavedCard(int isEnableSavedCard) {
        editor.putInt(IS_ENABLE_SAVE_CARD, isEnableSavedCard);
        editor.commit();
    }

    public int getCashbackPercentage() {

        // Stored as an int, so a fractional percentage cannot be kept; an unset value reads as 0.
        return pref.getInt(CASH_BACK_PERCENTAGE, 0);
    }

    public void setCashBackPercentage(int cashback_percentage) {
        editor.putInt(CASH_BACK_PERCENTAGE, cashback_percentage);
        editor.commit();
    }

    public int getIsEnableCashcard() {

        return pref.getInt(IS_ENABLE_CASHCARD, 0);
    }

    public void setIsEnableCashcard(int isEnableCash) {
        editor.putInt(IS_ENABLE_CASHCARD, isEnableCash);
        editor.commit();
    }

    public int getIsCouponEnabled() {

        return pref.getInt(IS_COUPON_ENABLED, 0);
    }

    public void setIsCouponEnabled(int isCoupanEnable) {
        editor.putInt(IS_COUPON_ENABLED, isCoupanEnable);
        editor.commit();
    }

    public int getIsEnableNetBanking() {

        return pref.getInt(IS_ENABLE_NET_BANKING, 0);
    }

    public void setIsEnableNetBanking(int isNetBankEnabled) {
        editor.putInt(IS_ENABLE_NET_BANKING, isNetBankEnabled);
        editor.commit();
    }

    public int getIsEnableDebit() {

        return pref.getInt(IS_ENABLE_DEBIT, 0);
    }

    public void setIsEnableDebit(int isDebitEnable) {
        editor.putInt(IS_ENABLE_DEBIT, isDebitEnable);
        editor.commit();
    }


    public String getMerchantId() {

        return pref.getString(MERCHANT_ID, null);
    }

    public void setMerchantId(String merchantId) {
        editor.putString(MERCHANT_ID, merchantId);
        editor.commit();
    }

    public int getIsEnableCredit() {

        // Reads the same IS_ENABLE_CREDIT key as getIsCreditEnable, so the two getters always
        // return the same value, both set by setIsEnableCredit.
        return pref.getInt(IS_ENABLE_CREDIT, 0);
    }

    public void setMerchantTxnId(String merchantTxnId) {
        editor.putString(MERCHANT_TXN_ID, merchantTxnId);
        editor.commit();
    }

    public String getMerchantTxnId() {
        return pref.getString(MERCHANT_TXN_ID, null);
    }

    public void setPayAmount(Float payAmount) {
        // The Float is auto-unboxed, so passing null throws NullPointerException before anything
        // is written.
        editor.putFloat(PAY_AMOUNT, payAmount);
        editor.commit();
    }

    public Float getPayAmount() {
        // The 0.0f default is boxed into a Float, so this never returns null.
        return pref.getFloat(PAY_AMOUNT, 0.0f);
    }

    public void setPayAmountLong(Long payAmountLong) {
        // Stored under its own key, separate from the float amount; setting one leaves the other
        // as it was.
        editor.putLong(PAY_AMOUNT_LONG, payAmountLong);
        editor.commit();
    }

    public Long getPayAmountLong() {
        // The int literal 0 widens to long for the default, so an unset amount reads as 0L.
        return pref.getLong(PAY_AMOUNT_LONG, 0);
    }

    public void setCouponAllowedWorth(Float couponAllowedWorth) {
        editor.putFloat(COUPON_ALLOWED_WORTH, couponAllowedWorth);
        editor.commit();
    }

    public Float getCouponAllowedWorth() {
        return pref.getFloat(COUPON_ALLOWED_WORTH, 0.0f);
    }

    public void setCouponAllowedWorthLong(long couponAllowedWorth) {
        editor.putLong(COUPON_ALLOWED_WORTH_LONG, couponAllowedWorth);
        editor.commit();
    }

    public long getCouponAllowedWorthLong() {
        return pref.getLong(COUPON_ALLOWED_WORTH_LONG, 0);
    }

    public void setCouponSelectedWorthLong(long couponSelectedWorth) {
        // The value goes under COUPON_SELECTED_WORTH_LONG; getCouponSelectedWorthLong reads it
        // back, or 0 if it was never set.
        editor.putLong(COUPON_SELECTED_WORTH_LONG, couponSelectedWorth);
        editor.commit();
    }

    public long getCouponSelectedWorthLong() {
        return pref.getLong(COUPON_SELECTED_WORTH_LONG, 0);
    }
}
