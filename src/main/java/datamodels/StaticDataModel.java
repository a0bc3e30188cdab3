/*
 * Holds process-wide payment settings and state as static members shared by every class that uses
 * it. Final constants name the request codes, transaction result codes and payment option codes
 * that callers compare against. Non-final statics hold the pay mode, the service base addresses,
 * session timing counters, flags and references to open payment screens, and any code can reassign
 * them. Nothing here synchronises or resets these values, so they last as long as the class stays
 * loaded and each reader sees whatever was last written.
 */
package datamodels;

import android.view.MenuItem;

import com.mellalix.payment.kit.PWECouponsActivity;
import com.mellalix.payment.kit.PWECouponsDetailActivity;
import com.mellalix.payment.kit.PWECreditCardActivity;
import com.mellalix.payment.kit.PWEDebitAtmPin;
import com.mellalix.payment.kit.PWEDebitCardActivity;
import com.mellalix.payment.kit.PWENetBankingActivity;
import com.mellalix.payment.kit.PWEPaymentOptionActivity;
import com.mellalix.payment.kit.PWEProcessPaymentActivity;
import com.mellalix.payment.kit.PWEUpiActivity;
import com.mellalix.payment.kit.PWEWalletActivity;
import com.mellalix.payment.kit.SavedCardActivity;

public class StaticDataModel {
    /**
     * Request codes 100, 101, 102 and 105 are distinct, so a result handler can tell launches
     * apart by value, and a new code must avoid all four.
     */
    public static final int PWE_REQUEST_CODE = 100;
    /**
     * The base addresses and PAY_MODE are non-final, so code can reassign them at runtime;
     * PAY_MODE starts as test.
     */
    public static String REST_BASE_URL = "https://pay.mellalix.in";
    public static String REST_BASE_URL_TEST = "https://testpay.mellalix.in";
    public static String PAY_MODE = "test";

    public static int PAY_ACTIVITY_STACK_TOP = 0;
    public static int IS_APP_MINIMIZE = 0;
    public static int IS_SESSION_TIMEOUT_EXPIRED = 0;

    public static long TXN_SESSION_DEFINED_MINUTES = 15;
    /**
     * Computed once during class initialisation: 15 minutes * 60000 ms / 100 = 9000 ms, one
     * hundredth of the session. Reassigning TXN_SESSION_DEFINED_MINUTES later does not recompute
     * it.
     */
    public static long TXN_SESSION_PROGRESS_INTERVAL = (TXN_SESSION_DEFINED_MINUTES * 60000) / 100;
    /**
     * Mutable counters that start at 14 and 60; they are not derived from
     * TXN_SESSION_DEFINED_MINUTES, so changing that value leaves them as they are.
     */
    public static int TXN_SESSION_REM_MINUTES = 14;
    public static int TXN_SESSION_REM_SECONDS = 60;
    public static int txnSessionStartFlag = 0;

    public static MenuItem sessionBadge = null;

    /**
     * Static references to screen instances, all null until code assigns them. Each slot holds a
     * single instance, so assigning a second instance of the same screen replaces the first, and
     * readers must check for null.
     */
    public static PWEPaymentOptionActivity topActivityPayOpt = null;
    public static PWECouponsActivity topActivityCoup = null;
    public static PWECreditCardActivity topActivityCC = null;
    public static PWEDebitCardActivity topActivityDC = null;
    public static PWEDebitAtmPin topActivityDebAtm = null;
    public static PWENetBankingActivity topActivityNB = null;
    public static PWECouponsDetailActivity topActivityCoupDet = null;
    public static PWEUpiActivity topActivityUPI = null;
    public static PWEWalletActivity topActivityWallet = null;
    public static SavedCardActivity topActivitySC = null;
    public static PWEProcessPaymentActivity topActivityProcPay = null;

    /**
     * Result codes are matched as strings, so their exact spelling, including the existing
     * spellings, is what readers compare against, and changing one breaks that match.
     */
    public static final String TXN_SUCCESS_CODE = "payment_successfull";
    public static final String TXN_BACKPRESSED_CODE = "back_pressed";
    public static final String TXN_USERCANCELLED_CODE = "user_cancelled";
    public static final String TXN_USER_FAILED_CODE = "user_failed";
    public static final String TXN_FAILED_CODE = "payment_failed";
    public static final String TXN_SESSION_EXPIRED_CODE = "session_expired";
    public static final String TXN_SESSION_CANCELLED_CODE_TRUE = "session_expired_cancell_true";
    public static final String TXN_SESSION_CANCELLED_CODE_FALSE = "session_expired_cancell_false";
    public static final String TXN_TIMEOUT_CODE = "txn_session_timeout";

    public static final String TXN_INVALID_INPUT_DATA_CODE = "invalid_input_data";
    public static final String TXN_BANK_BACK_PRESSED_CODE = "bank_back_pressed";
    public static final String TXN_ERROR_NO_RETRY_CODE = "error_noretry";
    public static final String TXN_ERROR_RETRY_FAILED_CODE = "retry_fail_error";
    public static final String TXN_ERROR_SERVER_ERROR_CODE = "error_server_error";
    public static final String TXN_ERROR_TXN_NOT_ALLOWED_CODE = "trxn_not_allowed";
    public static final String TXN_DROPPED_CODE = "dropped";

    public static final String TXN_SESSION_STARTED_CODE = "session_started";

    /**
     * Payment option identifiers are distinct strings, so an equals check or switch can map each
     * back to exactly one option.
     */
    public static final String PAYOPT_NETBANK_CODE = "net_bank";
    public static final String PAYOPT_CREDITCARD_CODE = "credit_card";
    public static final String PAYOPT_DEBITCARD_CODE = "debit_card";
    public static final String PAYOPT_DEBIT_ATM_CODE = "debit_atm";
    public static final String PAYOPT_WALLET_CODE = "wallet_card";
    public static final String PAYOPT_SAVED_CARD_CODE = "saved_card";
    public static final String PAYOPT_UPI_CODE = "upi";

    public static final int TXN_STOP_REM_TIMER_CODE = 0;
    public static final int TXN_REM_TIME_REQUEST_CODE = 102;
    public static final int COUPON_VIEW_REQUEST_CODE = 101;
    public static final int TXN_STOP_PROGRESS_CODE = 105;

    public static String public_key_for_rsa = "";
    public static String private_key_for_rsa = "";

    /**
     * Starts at 400 and is mutable, so any code can change it and later readers see the new value.
     */
    public static int KEYBOARD_SETTING_HEIGHT_PX = 400;
}
