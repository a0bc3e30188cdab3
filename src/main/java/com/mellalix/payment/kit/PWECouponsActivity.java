/*
 * Control runs from onCreate through sendInitiateRequest and send to startSession. From there it
 * either asks for coupons through send again, which leads to showCoupons, or goes straight to
 * openPaymentOptions; the option screen's result is copied back unchanged in onActivityResult. The
 * countdown lives in the static minutes, seconds and progress fields, ticks once a second on the
 * main thread and is handed to the option screen as extras. The error and timeout screens call
 * back into this activity through setErrorResult and setTimoutResult; the timeout screen finds it
 * through StaticDataModel.topActivityCoup, which onStart sets.
 */
package com.mellalix.payment.kit;

import ZenteTra.MerchentPaymentInfoHandler;
import ZenteTra.PWEBankCodeHandler;
import ZenteTra.TxnTimeoutHandler;

import adapters.CouponsAdapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import clientRequestsApi.RetroAPI;

import datamodels.CouponDataModel;
import datamodels.StaticDataModel;

import helper.ToStringConverterFactory;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import listeners.selectedCouponListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import receivers.ConnectivityReceiver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/*
 * The payment kit's entry. It takes the payment the app hands over, opens the payment session
 * with the gateway and keeps what the gateway answers for the kit's other screens, lets the
 * customer pick coupons when they are on offer, starts the session countdown and goes on to the
 * payment options. Whatever comes back from there is passed on to the app with "result" and
 * "payment_response".
 */
public class PWECouponsActivity extends AppCompatActivity implements selectedCouponListener {

    /**
     * These are session fields copied to the option screen under the same keys. optInt gives 0 for
     * any flag the gateway's answer leaves out.
     */
    private static final String[] PAY_OPTION_FLAGS = {"debit_flag", "credit_flag", "net_bank_flag", "cash_card_flag",
            "debit_atm_flag", "upi_flag", "saved_card_flag", "saved_card_flag_main"};

    /**
     * These are static, so the remaining time is held by the class rather than the instance.
     * minutes and seconds are the time left, and progress is the percentage of the session already
     * used.
     */
    public static int minutes, seconds, progress;
    /**
     * The total session length in seconds, fixed when the session starts and used as the divisor
     * for progress.
     */
    private int session_seconds;
    private Timer timerSession;
    /**
     * It is created while the activity is constructed on the main thread, so the ticks posted to
     * it run where views may be touched.
     */
    final Handler handler = new Handler();
    private ConnectivityReceiver inn_conn_rec;
    private MerchentPaymentInfoHandler paymentInfoHandler;
    private ProgressDialog progressDialog;
    private JSONObject sessionInfo;
    /**
     * The ids of the ticked coupons, in the order they were ticked, later passed on to the option
     * screen.
     */
    private ArrayList<String> selectedCouponIdList = new ArrayList<>();
    private TextView textview_rem_txn_time;
    private ProgressBar txnSessionProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwecoupons);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Pay with mellalix");

        inn_conn_rec = new ConnectivityReceiver();
        // It is registered here and unregistered in onDestroy; the two must stay paired, because
        // unregistering a receiver that is not registered throws.
        registerReceiver(inn_conn_rec, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        textview_rem_txn_time = (TextView) findViewById(R.id.txn_session_remaining_time);
        txnSessionProgress = (ProgressBar) findViewById(R.id.txn_session_progress_bar);
        findViewById(R.id.button_continue_coupons).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPaymentOptions();
            }
        });
        progressDialog = new ProgressDialog(this, R.style.PweProgressDialogTheme);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        Intent intent = getIntent();
        paymentInfoHandler = new MerchentPaymentInfoHandler(this);
        paymentInfoHandler.setPaymentMode(intent.getStringExtra("pay_mode"));
        paymentInfoHandler.setMerchantTxnId(intent.getStringExtra("trxn_id"));
        // This clears any expired flag left by an earlier transaction. A txnSessionStartFlag of 0
        // keeps countDown idle until startSession sets it to 1.
        new TxnTimeoutHandler(this).setIsTxnSessionExpire(false);
        StaticDataModel.txnSessionStartFlag = 0;

        // An amount missing from the intent reads as 0, so both that case and a negative value go
        // to the error screen without calling the gateway.
        if (intent.getFloatExtra("trxn_amount", 0) > 0) {
            sendInitiateRequest();
        } else {
            showError(0, "Invalid amount !", "", "");
        }
    }

    private void sendInitiateRequest() {
        Intent trxn = getIntent();
        // The amount is the float's text, so 100.5f becomes "100.5" and 100f becomes "100.0". The
        // same string goes into both the hash and the request, so the two match.
        String amount = String.valueOf(trxn.getFloatExtra("trxn_amount", 0));
        // The hash input is key|txnid|amount|productinfo|firstname|email|udf1 to udf5|salt. Any
        // missing extra joins in as the text "null". Phone and address fields are sent but not
        // hashed, and the salt is hashed but not sent.
        String hash = sha512(trxn.getStringExtra("trxn_key") + "|" + trxn.getStringExtra("trxn_id") + "|" + amount + "|"
                + trxn.getStringExtra("trxn_prod_info") + "|" + trxn.getStringExtra("trxn_firstname") + "|"
                + trxn.getStringExtra("trxn_email_id") + "|" + trxn.getStringExtra("trxn_udf1") + "|"
                + trxn.getStringExtra("trxn_udf2") + "|" + trxn.getStringExtra("trxn_udf3") + "|"
                + trxn.getStringExtra("trxn_udf4") + "|" + trxn.getStringExtra("trxn_udf5") + "|"
                + trxn.getStringExtra("trxn_salt"));
        send(gatewayApi().initiatePayment(trxn.getStringExtra("trxn_key"), trxn.getStringExtra("trxn_id"), amount,
                trxn.getStringExtra("trxn_prod_info"), trxn.getStringExtra("trxn_firstname"),
                trxn.getStringExtra("trxn_email_id"), trxn.getStringExtra("trxn_phone"),
                trxn.getStringExtra("trxn_udf1"), trxn.getStringExtra("trxn_udf2"), trxn.getStringExtra("trxn_udf3"),
                trxn.getStringExtra("trxn_udf4"), trxn.getStringExtra("trxn_udf5"),
                trxn.getStringExtra("trxn_address1"), trxn.getStringExtra("trxn_address2"),
                trxn.getStringExtra("trxn_city"), trxn.getStringExtra("trxn_state"), trxn.getStringExtra("trxn_country"),
                trxn.getStringExtra("trxn_zipcode"), trxn.getStringExtra("unique_id"),
                trxn.getIntExtra("trxn_is_coupon_enabled", 0), hash), false);
    }

    /**
     * A new Retrofit client is built for each call. The mode stored on paymentInfoHandler picks
     * the test host or the live host.
     */
    private RetroAPI gatewayApi() {
        String url;
        if ("test".equals(paymentInfoHandler.getPaymentMode())) {
            url = StaticDataModel.REST_BASE_URL_TEST + "/webservice/";
        } else {
            url = StaticDataModel.REST_BASE_URL + "/webservice/";
        }
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(new ToStringConverterFactory()).build()
                .create(RetroAPI.class);
    }

    /*
     * Sends a gateway call and hands its answer to the session start or, for the coupon call, to
     * the coupon list. A refusal comes back as {"status":"false","error_status":..,"msg":..,
     * "msg_desc":..}, which the error screen reads.
     */
    private void send(Call<String> call, final boolean isCouponCall) {
        // The dialog cannot be cancelled, so the screen stays blocked until one of the two
        // callbacks dismisses it.
        progressDialog.show();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressDialog.dismiss();
                try {
                    // A null body, as Retrofit gives for a non-success HTTP status, throws here.
                    // Like malformed JSON or a field missing in startSession or showCoupons, it
                    // ends in the generic exception error.
                    String body = response.body().toString();
                    JSONObject json = new JSONObject(body);
                    // Any status other than the exact text "true" counts as a refusal, and the
                    // whole answer goes to the error screen as false_response.
                    if (!json.getString("status").equals("true")) {
                        showError(0, json.optString("msg"), json.optString("msg_desc"), body);
                    } else if (isCouponCall) {
                        showCoupons(json);
                    } else {
                        startSession(json);
                    }
                } catch (Exception e) {
                    showError(0, "Exception occured.", "Kindly initiate new transaction", "NA");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                // When no answer arrives, is_server_error is 1, which setErrorResult later turns
                // into the server error code.
                showError(1, "Server error occured.", "Kindly initiate new transaction", "NA");
            }
        });
    }

    /* Keeps what the opened session names for the other screens and starts its countdown. */
    private void startSession(JSONObject json) throws JSONException {
        // Each field is required: getString, getInt and the other getters throw JSONException when
        // a field is missing, and send turns that into the generic error screen.
        paymentInfoHandler.setMerchantAccessKey(json.getString("access_key"));
        paymentInfoHandler.setMerchantName(json.getString("merchant_name"));
        // The amount comes from the app's intent, not from the gateway's answer.
        paymentInfoHandler.setPayAmount(getIntent().getFloatExtra("trxn_amount", 0));
        paymentInfoHandler.setIsCReasonEabled(json.getInt("is_cancel_reason_enabled"));
        paymentInfoHandler.setCancelResons(json.getJSONArray("cancel_reasons").toString());
        paymentInfoHandler.setSavedCards(json.getJSONArray("saved_cards").toString());
        paymentInfoHandler.setIsCustomerSurcharge(json.getInt("is_customer_surcharge"));
        paymentInfoHandler.setCustomerSurchargeDetails(json.getJSONObject("customer_surcharge_details").toString());
        // The coupon total starts at 0; selectedCouponPrice adds each coupon's price to it and
        // subtracts it again.
        paymentInfoHandler.setCouponSelectedWorthLong(0);
        new PWEBankCodeHandler(this).setBankCodeString(json.getJSONArray("bank_codes").toString());
        StaticDataModel.public_key_for_rsa = json.getString("rsa_public_key");
        // The whole answer is kept because openPaymentOptions later reads the payment option flags
        // from it.
        sessionInfo = json;

        // The countdown starts from StaticDataModel's remaining time; values of 5 and 0, for
        // example, would give session_seconds 300. Setting the flag to 1 lets countDown run.
        minutes = StaticDataModel.TXN_SESSION_REM_MINUTES;
        seconds = StaticDataModel.TXN_SESSION_REM_SECONDS;
        progress = 0;
        session_seconds = minutes * 60 + seconds;
        StaticDataModel.txnSessionStartFlag = 1;
        // The timer starts before the coupon call, so time spent choosing coupons counts against
        // the session.
        startTimer();

        // With coupons enabled, the access key just received is used to fetch them, and send(...,
        // true) routes that answer to showCoupons.
        if (json.getInt("coupon_enabled") == 1) {
            send(gatewayApi().getCoupons(json.getString("access_key")), true);
        } else {
            openPaymentOptions();
        }
    }

    private void showCoupons(JSONObject json) throws JSONException {
        // The allowed worth is stored even when the coupon list comes back empty.
        paymentInfoHandler.setCouponAllowedWorthLong(json.getLong("coupon_allowed_worth"));
        JSONArray coupons = json.getJSONArray("coupons");
        // An empty list skips the coupon screen entirely.
        if (coupons.length() == 0) {
            openPaymentOptions();
            return;
        }
        ArrayList<CouponDataModel> couponList = new ArrayList<>();
        for (int i = 0; i < coupons.length(); i++) {
            JSONObject coupon = coupons.getJSONObject(i);
            // If any coupon is missing a field, the exception escapes to send, and the error
            // screen opens in place of the list.
            couponList.add(new CouponDataModel(coupon.getString("coupon_id"), coupon.getString("coupon_brand"),
                    coupon.getString("coupon_offer_title"), coupon.getInt("coupon_price"),
                    coupon.getString("coupon_image_location"), coupon.getString("coupon_content"),
                    coupon.getString("coupon_tnc")));
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvCoupons);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CouponsAdapter adapter = new CouponsAdapter(couponList, this, this);
        adapter.setSelectedCouponListener(this);
        recyclerView.setAdapter(adapter);
        ((LinearLayout) findViewById(R.id.linear_coupons_holder)).setVisibility(View.VISIBLE);
    }

    @Override
    public void selectedCouponPrice(CouponDataModel model, boolean isSelected, int position) {
        long selectedWorth = paymentInfoHandler.getCouponSelectedWorthLong();
        if (isSelected) {
            selectedCouponIdList.add(model.coupon_id);
            selectedWorth += model.coupon_price;
        } else {
            // remove(Object) drops the first matching id. coupon_id is added to a String list, so
            // the remove(int) overload is never chosen.
            selectedCouponIdList.remove(model.coupon_id);
            selectedWorth -= model.coupon_price;
        }
        paymentInfoHandler.setCouponSelectedWorthLong(selectedWorth);
    }

    /* Hands the session's remaining time and the merchant's payment options over to the option screen. */
    private void openPaymentOptions() {
        // The timer stops while the option screen runs, and that screen receives the remaining
        // time and progress as extras.
        stopTimer();
        Intent intent = new Intent(this, PWEPaymentOptionActivity.class);
        intent.putStringArrayListExtra("selectedCouponIdList", selectedCouponIdList);
        intent.putExtra("rem_minutes", minutes);
        intent.putExtra("rem_seconds", seconds);
        intent.putExtra("current_progress", progress);
        for (String flag : PAY_OPTION_FLAGS) {
            intent.putExtra(flag, sessionInfo.optInt(flag));
        }
        intent.putExtra("saved_cards", paymentInfoHandler.getSavedCards());
        // The option screen's result comes back through onActivityResult under PWE_REQUEST_CODE.
        startActivityForResult(intent, StaticDataModel.PWE_REQUEST_CODE);
    }

    private void startTimer() {
        // Any running timer is cancelled first, so two timers never tick at the same time.
        stopTimer();
        timerSession = new Timer();
        // Timer runs its task on its own thread, so each tick is posted to handler and countDown
        // runs on the main thread. The first tick comes after one second and the rest every second
        // after that.
        timerSession.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        countDown();
                    }
                });
            }
        }, 1000, 1000);
    }

    private void countDown() {
        // The count works in total seconds: from 04:00 this gives 239, which is shown as 03:59.
        int remaining = minutes * 60 + seconds - 1;
        // Ticks posted just before the timer was cancelled can still arrive, and the null check
        // drops them. A negative count means the time is already up.
        if (timerSession == null || StaticDataModel.txnSessionStartFlag != 1 || remaining < 0) {
            return;
        }
        minutes = remaining / 60;
        seconds = remaining % 60;
        // This is the share of the session used. For example, 239 left of 300 gives 100 -
        // 23900/300 = 100 - 79 = 21 with integer division.
        progress = 100 - remaining * 100 / session_seconds;
        txnSessionProgress.setProgress(progress);
        textview_rem_txn_time.setText(String.format(Locale.US, "%02d:%02d", minutes, seconds));
        // At zero the timeout screen takes over, and ending the transaction there comes back
        // through setTimoutResult on whichever screen is on top.
        if (remaining == 0) {
            stopTimer();
            new TxnTimeoutHandler(this).setIsTxnSessionExpire(true);
            Intent transactionTimeOut = new Intent(this, TransactionTimeOutExpire.class);
            transactionTimeOut.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(transactionTimeOut);
        }
    }

    public void stopTimer() {
        if (timerSession != null) {
            timerSession.cancel();
            timerSession = null;
        }
    }

    /**
     * This activity is not finished, so it stays below the error screen and can be called back
     * through setErrorResult. is_invalid_input_details is always 0 from here.
     */
    private void showError(int is_server_error, String error, String errorDesc, String false_response) {
        Intent intent = new Intent(this, PWEErrorActivity.class);
        intent.putExtra("error", error);
        intent.putExtra("error_desc", errorDesc);
        intent.putExtra("false_response", false_response);
        intent.putExtra("is_server_error", is_server_error);
        intent.putExtra("is_invalid_input_details", 0);
        startActivity(intent);
    }

    /*
     * Called by the error screen on its way back. A coupons or bank codes error (stopOnBack 2)
     * opens the session again; any other error ends the transaction.
     */
    public void setErrorResult(int stopOnBack, String msg, int isServerError) {
        // Only stopOnBack 2 with isServerError 0 opens the session again. stopOnBack 2 with
        // isServerError 1 falls through to the server error code.
        if (stopOnBack == 2 && isServerError == 0) {
            sendInitiateRequest();
            return;
        }
        String result;
        // A server error takes priority over stopOnBack. When msg is null, the result code itself
        // becomes the error text.
        if (isServerError == 1) {
            result = StaticDataModel.TXN_ERROR_SERVER_ERROR_CODE;
        } else if (stopOnBack == 1) {
            result = StaticDataModel.TXN_ERROR_NO_RETRY_CODE;
        } else {
            result = StaticDataModel.TXN_ERROR_RETRY_FAILED_CODE;
        }
        setFinalResult(result, msg == null ? result : msg);
    }

    public void setTimoutResult() {
        setFinalResult(StaticDataModel.TXN_TIMEOUT_CODE, "Transaction timeout.");
    }

    /**
     * Every ending that goes through here returns RESULT_CANCELED, with payment_response holding a
     * JSON object whose one key is "error".
     */
    private void setFinalResult(String result, String error) {
        stopTimer();
        JSONObject payloadObj = new JSONObject();
        try {
            payloadObj.put("error", error);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", result);
        returnIntent.putExtra("payment_response", payloadObj.toString());
        setResult(Activity.RESULT_CANCELED, returnIntent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the option screen returns, including a null data intent, is passed on as it is,
        // and this screen closes.
        if (requestCode == StaticDataModel.PWE_REQUEST_CODE) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    protected void onStart() {
        // This marks the screen as index 0 of the kit's stack, so the timeout screen calls
        // setTimoutResult on this activity.
        StaticDataModel.PAY_ACTIVITY_STACK_TOP = 0;
        StaticDataModel.topActivityCoup = this;
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        stopTimer();
        unregisterReceiver(inn_conn_rec);
        super.onDestroy();
    }

    /**
     * Returns the lowercase hex of the SHA-512 of the text's UTF-8 bytes, two digits per byte and
     * 128 characters in all. Formatting a negative byte with %02x prints its unsigned value, so -1
     * becomes ff.
     */
    private static String sha512(String text) {
        StringBuilder hex = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(Charset.forName("UTF-8")))) {
                hex.append(String.format("%02x", b));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hex.toString();
    }
}
