/*
 * Collects a UPI virtual address, sends a payment initiation request with Retrofit, then polls the
 * transaction status every three seconds until the server reports a final result, which is
 * returned to the calling activity through setResult and finish. A session countdown, seeded from
 * the caller's intent extras, runs on two Timers that post to main-thread Handlers; it updates a
 * toolbar menu item and a progress bar, and at zero it marks the session expired and opens
 * TransactionTimeOutExpire. Remaining time, retry counters and the cancellation reason live in
 * static fields that onCreate resets. The user can cancel in two ways: the pending UPI request
 * from the bottom sheet, or the whole transaction with an optional reason.
 */
package com.mellalix.payment.kit;

import ZenteTra.MerchentPaymentInfoHandler;
import ZenteTra.TxnTimeoutHandler;

import adapters.CancellationReasonAdapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import clientRequestsApi.RetroAPI;

import datamodels.CancellationReasonModel;
import datamodels.StaticDataModel;

import helper.PayAmountHelper;
import helper.ToStringConverterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import listeners.CancelReasonListener;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements View.OnClickListener so that the pay, cancel, continue and abort buttons all route
 * through the single onClick dispatcher.
 */
public class PWEUpiActivity extends AppCompatActivity implements View.OnClickListener{
    public MerchentPaymentInfoHandler payinfoHandler;
    public Button buttonProceedPay;
    public Button buttonUserCancell;
    private Button btn_cancel_upi_request;
    public TextView tv_internet_label;
    private EditText et_upi_address;
    private LinearLayout linear_test_env_notif_holder;

    public ProgressBar txnSessionProgress;
    /**
     * The progress bar counts from 0 to 99. stopTimer sets it to 105, and the progress task
     * cancels its Timer when it sees that value.
     */
    public static int progress = 0;
    /**
     * The countdown values are static, so they are shared by every instance of this activity.
     * onCreate reloads them from the intent.
     */
    public static int minutes;
    public static int seconds;
    /**
     * These fields are snapshots that stopTimer takes before it zeroes the live countdown.
     * setCancelResult hands them back so the caller can resume the same session.
     */
    public static int minutes_to_back;
    public static int seconds_to_back;
    public static int progress_to_back;
    /**
     * Reset to 0 in onCreate and returned to the caller as "continue_same_txn" by setCancelResult.
     */
    public static  int do_continue_same_trxn;

    private Button buttonContinue,buttonAbort;
    LinearLayout linearCancellationReason;
    private EditText editOtherCancelReason;
    /**
     * Holds the reason text sent with the user-cancel request. It is filled either from a selected
     * list entry or, for the last "other" entry, from the free-text box during validation.
     */
    private static String cancellation_reason = "";
    LinearLayout linearOtherReasonHolder;
    private boolean is_other_reason_flag;
    private Menu pwe_net_bank_menu;

    LinearLayout linearMainViewHolder;

    private ArrayList<String> selectedCouponIdList;
    private ArrayList<String> selected_coupon;

    /**
     * Counts failed user-cancel calls. At 1 a retry dialog is shown; at 2 the counter resets and
     * the activity finishes with a connection error.
     */
    public static int retry_cancel_count;
    private ProgressDialog progressDialog;
    /**
     * Set to 1 before each user-cancel request and sent as its status parameter.
     */
    private static int status_cancel;
    /**
     * Failure counters for status polling and UPI cancellation. Each path tolerates three
     * failures; the fourth opens PWEErrorActivity. They are static, so onCreate zeroes them for
     * every new screen.
     */
    private static int TXN_CHECK_STATUS_EXCEPT_COUNT_1;
    private static int TXN_CHECK_STATUS_EXCEPT_COUNT_2;
    private static int TXN_CHECK_STATUS_SERVER_COUNT_ERROR;
    private static int CANCEL_UPI_EXCEPT_COUNT_1;
    private static int CANCEL_UPI_EXCEPT_COUNT_2;
    private static int CANCEL_UPI_SERVER_ERROR_COUNT;
    private TextView tv_upi_req_text;
    private ProgressBar  progressUpiLoader;
    private ImageView ivSendRequest;
    /**
     * Set to 1 when cancellation reasons are enabled. The cancel button then opens the reasons
     * panel instead of going straight to the confirmation dialog.
     */
    private int cancel_rsn_en_flag;
    private RecyclerView recyclerView_cancellationReason;
    private CancellationReasonAdapter cancellation_reason_adapter;
    private LinearLayoutManager layoutManager_c_rasons;

    private LinearLayout linearcancelButtonHolder;
    private LinearLayout linearLayoutRoot;

    private TextView rsSymbol;
    private TextView tv_conv_fee;
    private TextView textview_payeble_amount;
    private LinearLayout linearConvFeeHolder;

    /**
     * Reason entries in server order, followed by one trailing "Any other reason" entry. The last
     * index therefore always means free text.
     */
    private List<CancellationReasonModel> crList = new ArrayList<CancellationReasonModel>();


    /**
     * Field initializers run while the activity is constructed on the main thread, so these
     * Handlers post to the main looper. The Timer threads use them to touch views safely.
     */
    final Handler handler = new Handler();
    Timer timerSession = new Timer();
    Timer progressTimer = new Timer();
    final Handler progresshandler = new Handler();
    public int count;
    TimerTask mTimerTask;
    TimerTask progressTimerTask;
    public Dialog mBottomSheetDialog;


    /**
     * sendUpiRequest fills these fields, and checkUPITransactionStatus reuses them so every poll
     * sends the same parameters as the initiation call.
     */
    public String access_key = "";
    public String paymentoption = "";
    public String upiVA = "";
    public String userAgent = "";
    public String device = "";
    public int ismobile = 1;
    /**
     * While 1, each timer tick updates the menu and can trigger the timeout path. stopTimer sets
     * it to 0 so a finishing activity does not raise a timeout.
     */
    public int remaining_time_update_flag = 1;

    /**
     * cancelRequest becomes true once the user cancels the pending UPI request; a final status
     * from polling is then ignored, until the cancel call fails and sets it back to false. allowCancel becomes true only after initiation succeeds, so
     * the sheet's cancel button does nothing before then.
     */
    boolean cancelRequest = false;
    boolean allowCancel = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_upi_layout);
            // Static counters survive from earlier instances, so each screen starts its retry
            // budget at zero.
            TXN_CHECK_STATUS_EXCEPT_COUNT_1 = 0;
            TXN_CHECK_STATUS_EXCEPT_COUNT_2 = 0;
            TXN_CHECK_STATUS_SERVER_COUNT_ERROR = 0;
            CANCEL_UPI_EXCEPT_COUNT_1 = 0;
            CANCEL_UPI_EXCEPT_COUNT_2 = 0;
            CANCEL_UPI_SERVER_ERROR_COUNT = 0;

            Toolbar toolbar =  findViewById(R.id.toolbar);

            setSupportActionBar(toolbar);
            allowCancel = false;
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Uses the merchant name as the toolbar title. An empty name, or any exception thrown
            // while reading it, falls back to the fixed default title.
            MerchentPaymentInfoHandler temp_pinfo_handler = new MerchentPaymentInfoHandler(this);
            try {
                if (temp_pinfo_handler.getMerchantName().isEmpty() || temp_pinfo_handler.getMerchantName().equals("") || temp_pinfo_handler.getMerchantName() == null) {
                    getSupportActionBar().setTitle("Pay with mellalix");
                } else {
                    getSupportActionBar().setTitle(temp_pinfo_handler.getMerchantName());
                }
            } catch (Exception e) {
                getSupportActionBar().setTitle("Pay with mellalix");
            }


            StaticDataModel.IS_APP_MINIMIZE = 0;
            cancellation_reason = "";
            // initViews must run before configureCancellationReason, because it creates
            // payinfoHandler and the RecyclerView that the reasons adapter is attached to.
            initViews();
            configureCancellationReason();
            NoInternetAnimation();

            Intent intent = getIntent();
            // The coupon list is later sent as its toString form. For example, ids a and b become
            // "[a, b]", and the fallback list holding one empty string becomes "[]".
            selectedCouponIdList = intent.getStringArrayListExtra("SelectedCouponIdList");

            if(selectedCouponIdList == null){
                selectedCouponIdList = new ArrayList<>();
                selectedCouponIdList.add("");
            }
            // Defaults of 0 mean the first timer tick finds the countdown already at zero and
            // cancels the session Timer.
            minutes = intent.getIntExtra("rem_minutes", 0);
            seconds = intent.getIntExtra("rem_seconds", 0);
            progress = intent.getIntExtra("current_progress", 0);
            retry_cancel_count = 0;
            do_continue_same_trxn = 0;
            remaining_time_update_flag = 1;
            // Stays 0 until the options menu exists. Timer code checks it before dereferencing
            // pwe_net_bank_menu.
            create_options_menu_flag = 0;
            payinfoHandler = new MerchentPaymentInfoHandler(PWEUpiActivity.this);
            access_key = payinfoHandler.getMerchantAccessKey();
            // Starts the countdown before the amount is rendered. Ticks only count down while
            // StaticDataModel.txnSessionStartFlag is 1.
            doTimerTask();
            setBasicInfo();
    }




    /**
     * Opens the error screen with CLEAR_TOP but does not finish this activity. Callers pass
     * is_server_error as 1 from network failures and 0 from parse or exception failures.
     */
    public void showError(int is_server_error,int is_invalid_input_details,String error,String errorDesc,String false_response){
        Intent new_intent = new Intent(PWEUpiActivity.this,PWEErrorActivity.class);
        new_intent.putExtra("error",error);
        new_intent.putExtra("error_desc",errorDesc);
        new_intent.putExtra("false_response",false_response);
        new_intent.putExtra("is_server_error",is_server_error);
        new_intent.putExtra("is_invalid_input_details",is_invalid_input_details);
        new_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(new_intent);

    }

    /**
     * Turns the stored reason string into list entries by stripping brackets and quotes and
     * splitting on commas. For example, ["A","B"] becomes A at index 0, B at index 1, and "Any
     * other reason" at index 2.
     */
    private void configureCancellationReason(){
        if(payinfoHandler.getIsCReasonEabled() == 1){
            cancel_rsn_en_flag = 1;
            String creasonstr = payinfoHandler.getCancelReasons();
            creasonstr = creasonstr.replace("[","");
            creasonstr = creasonstr.replace("]","");
            creasonstr = creasonstr.replace("\"","");
            String[] cancel_reasons = creasonstr.split(",");
            crList = new ArrayList<>();
            for(int i = 0;i < cancel_reasons.length ;i++){
                crList.add(new CancellationReasonModel(i,cancel_reasons[i],false));
            }
            crList.add(new CancellationReasonModel(cancel_reasons.length,"Any other reason",false));
            initCancelReasonAdapter();
        }else{
            cancel_rsn_en_flag = 0;
        }
    }

    /**
     * Builds the bottom sheet that shows UPI request progress, then immediately sends the request.
     * The later setCancelable(false) overrides the earlier true, so back presses cannot dismiss
     * the sheet.
     */
    public void openBottomUPI(){
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_upi, null);
        mBottomSheetDialog = new Dialog(PWEUpiActivity.this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ivSendRequest = view.findViewById(R.id.image_upi_req);
        progressUpiLoader = view.findViewById(R.id.progress_upi_request);
        tv_upi_req_text = view.findViewById(R.id.txt_upi_req);
        btn_cancel_upi_request = view.findViewById(R.id.button_cancel_upi_request);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.setCancelable(false);
        // The button is live from the start, but it only acts after handleSubmitInitiateResponse
        // sets allowCancel. Setting cancelRequest first makes any later success from polling be
        // ignored.
        btn_cancel_upi_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (allowCancel) {
                    cancelRequest=true;
                    cancelUPIRequest();
                }

            }
        });
        mBottomSheetDialog.show();
        sendUpiRequest();

    }

    /**
     * The payment option, user agent and device are fixed values. Storing them in fields lets
     * checkUPITransactionStatus repeat them on every poll.
     */
    private void sendUpiRequest(){
        paymentoption ="upiview";
        upiVA = et_upi_address.getText().toString();
        userAgent = "userAgent";
        device = "android";
        ismobile = 1;
        processPayment(paymentoption,upiVA,userAgent,device,ismobile);
    }



    /**
     * Reloads the access key each time, picks the test or live host from the payment mode, and
     * uses ToStringConverterFactory so the body arrives as a raw String. Retrofit delivers these
     * callbacks on the Android main thread, so they can update views directly.
     */
    private void processPayment(String paymentMethod, String upiVa, String ua, String devi, int ismob) {
        payinfoHandler = new MerchentPaymentInfoHandler(PWEUpiActivity.this);
        access_key = payinfoHandler.getMerchantAccessKey();
        ivSendRequest.setVisibility(View.INVISIBLE);
        progressUpiLoader.setVisibility(View.VISIBLE);
        tv_upi_req_text.setText("Sending request");
        String BASE_URL = "";
        if(payinfoHandler.getPaymentMode() .equals("test")){
            BASE_URL = StaticDataModel.REST_BASE_URL_TEST+"/webservice/";
        }else{
            BASE_URL = StaticDataModel.REST_BASE_URL+"/webservice/";
        }

        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(new ToStringConverterFactory())
                .build();

        RetroAPI api = retrofit.create(RetroAPI.class);
        Call<String> call =  api.submitInitiateUPI(paymentMethod,upiVa,access_key,selectedCouponIdList.toString(),ua,devi,Integer.toString(ismob));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if(response != null){
                        // A null body throws on toString. The catch below turns that into a toast
                        // and dismisses the sheet.
                        String responseBody = response.body().toString();
                        handleSubmitInitiateResponse(responseBody);
                    }else{
                        Toast.makeText(getApplicationContext(),"Please try again",Toast.LENGTH_LONG).show();
                        if(mBottomSheetDialog != null && mBottomSheetDialog.isShowing()){
                            mBottomSheetDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),"Exception occured, Please try again.",Toast.LENGTH_LONG).show();
                    if(mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                        mBottomSheetDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(getApplicationContext(),"Server error occured, Please try again.",Toast.LENGTH_LONG).show();
                if(mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                    mBottomSheetDialog.dismiss();
                }
            }
        });


    }

    /**
     * On status "true", the server's message is shown, cancellation is enabled and polling starts
     * with an immediate first call. Any other status, malformed JSON or a null body dismisses the
     * sheet, so the user can edit the address and pay again.
     */
    private void handleSubmitInitiateResponse(String responseBody) {
        if (responseBody != null) {
            try {
                JSONObject response = new JSONObject(responseBody);
                if(response.getString("status").equals("true")){
                    ivSendRequest.setVisibility(View.GONE);
                    progressUpiLoader.setVisibility(View.VISIBLE);
                    tv_upi_req_text.setText(response.getString("message"));
                    allowCancel = true;
                    checkUPITransactionStatus();
                }else{
                    if(response.has("error")){
                        Toast.makeText(PWEUpiActivity.this,response.getString("error"),Toast.LENGTH_LONG).show();
                    }

                    if(mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                        mBottomSheetDialog.dismiss();
                    }
                }
            } catch (JSONException e) {
                if(mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                    mBottomSheetDialog.dismiss();
                }
                Toast.makeText(PWEUpiActivity.this,"Exception occured - UPI Initiate, Please try again.",Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        } else {
            if(mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                mBottomSheetDialog.dismiss();
            }
            Toast.makeText(PWEUpiActivity.this,"Empty response UPI Initiate,Please try again",Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Keeps single selection by clearing every flag except the tapped position. Choosing the last
     * entry shows the free-text box and blanks cancellation_reason, so validateCancellation reads
     * the typed text instead. For example, with three entries, position 2 is "other" and position
     * 0 copies its reason text.
     */
    private void initCancelReasonAdapter() {
        cancellation_reason_adapter = new CancellationReasonAdapter(crList,getApplicationContext(),PWEUpiActivity.this);
        recyclerView_cancellationReason.setAdapter(cancellation_reason_adapter);
        cancellation_reason_adapter.setCancelReasonListener(new CancelReasonListener() {
            @Override
            public void selectReason(CancellationReasonModel reason, boolean isChecked, int pos) {
                for(int i =0 ;i < crList.size();i++){
                    if(i == pos){
                        crList.get(i).setSelected_flag(true);
                    }else{
                        crList.get(i).setSelected_flag(false);
                    }
                }
                cancellation_reason_adapter.notifyDataSetChanged();
                if( pos == crList.size() - 1 ){
                    linearOtherReasonHolder.setVisibility(View.VISIBLE);
                    is_other_reason_flag = true;
                    cancellation_reason = "";
                }else{
                    linearOtherReasonHolder.setVisibility(View.GONE);
                    is_other_reason_flag = false;
                    cancellation_reason = reason.getReason();
                }
            }
        });
    }



    /**
     * Always true when reasons are disabled. Otherwise it requires either a selected reason or
     * non-empty free text; for free text it stores the typed value as the reason to send.
     */
    public boolean validateCancellation(){
        boolean isValid = true;
        if(payinfoHandler.getIsCReasonEabled() == 1){
            if(is_other_reason_flag){
                cancellation_reason = editOtherCancelReason.getText().toString();
                if(cancellation_reason == null || cancellation_reason.equals("") || cancellation_reason.isEmpty()){
                    editOtherCancelReason.setError("Please enter reason.");
                    isValid = false;
                }
            }else{
                if(cancellation_reason == null || cancellation_reason.equals("") || cancellation_reason.isEmpty()){
                    Toast.makeText(getApplicationContext(),"Please select cancellation reason",Toast.LENGTH_LONG).show();
                    isValid = false;
                }
            }

        }
        return isValid;
    }

    /**
     * Swaps between the payment form and the cancellation-reasons panel; exactly one of the two is
     * visible.
     */
    private void doContinueTransaction(boolean cont){
        if(cont){
            linearMainViewHolder.setVisibility(View.VISIBLE);
            linearCancellationReason.setVisibility(View.GONE);
        }else{
            linearMainViewHolder.setVisibility(View.GONE);
            linearCancellationReason.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The flag is set by both menu callbacks. Until then the timer skips all menu updates, because
     * pwe_net_bank_menu is still null.
     */
    private int create_options_menu_flag = 0;
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        pwe_net_bank_menu = menu;
        create_options_menu_flag = 1;
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pwe_debit_atm_pin, menu);
        pwe_net_bank_menu = menu;
        create_options_menu_flag = 1;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow follows the back path, so it also returns a "back_pressed" result
        // with the remaining time.
        if(id == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Masks the size bits of screenLayout and compares them with two size values. A match on
     * either returns true.
     */
    public boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }


    private void initViews() {

        // Listens for the app's "ConnectivityBroadCast" action to toggle the no-internet label.
        // onDestroy unregisters it.
        registerReceiver(broadcastReceiver,new IntentFilter("ConnectivityBroadCast"));
        tv_internet_label = (TextView) findViewById(R.id.no_internet_text);
        tv_conv_fee = (TextView)findViewById(R.id.txt_conv_fee);
        rsSymbol=(TextView)findViewById(R.id.rs_symbol_txt);
        rsSymbol.setVisibility(View.VISIBLE);
        payinfoHandler = new MerchentPaymentInfoHandler(this);
        linearcancelButtonHolder = (LinearLayout)findViewById(R.id.linear_cancel_button_holder);
        et_upi_address = (EditText)findViewById(R.id.edit_upi_address);
        linear_test_env_notif_holder = (LinearLayout)findViewById(R.id.linear_test_notification_holder);
        // Shows the test-environment banner only when the stored payment mode is exactly "test".
        if(new MerchentPaymentInfoHandler(PWEUpiActivity.this).getPaymentMode().equals("test")){
            linear_test_env_notif_holder.setVisibility(View.VISIBLE);
        }else{
            linear_test_env_notif_holder.setVisibility(View.GONE);
        }
        layoutManager_c_rasons = new LinearLayoutManager(this);
        recyclerView_cancellationReason =(RecyclerView) findViewById(R.id.rvCancellationReasons);
        recyclerView_cancellationReason.setLayoutManager(layoutManager_c_rasons);
        recyclerView_cancellationReason.setHasFixedSize(true);

        buttonContinue = (Button)findViewById(R.id.btn_continue_txn);
        buttonContinue.setOnClickListener(this);
        buttonAbort = (Button)findViewById(R.id.btn_abort_txn);
        buttonAbort.setOnClickListener(this);
        linearCancellationReason  = (LinearLayout)findViewById(R.id.linear_cancellation_reason_holder);


        linearMainViewHolder = (LinearLayout)findViewById(R.id.linear_nb_view_holder);
        editOtherCancelReason = (EditText)findViewById(R.id.edit_other_reason);
        linearOtherReasonHolder = (LinearLayout)findViewById(R.id.linear_other_reason_text_holder);
        linearOtherReasonHolder.setVisibility(View.GONE);
        textview_payeble_amount = (TextView)findViewById(R.id.text_payble_amt_pay_options);

        linearLayoutRoot =  (LinearLayout)findViewById(R.id.linear_root_pwenet);
        txnSessionProgress = (ProgressBar)findViewById(R.id.txn_session_progress_bar);


        buttonUserCancell = (Button)findViewById(R.id.button_cancel_upi);
        buttonUserCancell.setOnClickListener(this);
        buttonProceedPay = (Button)findViewById(R.id.button_pay_upi);
        buttonProceedPay.setOnClickListener(this);
        // Clears any expired flag left by an earlier session, so onResume does not immediately
        // redirect to the timeout screen.
        new TxnTimeoutHandler(this).setIsTxnSessionExpire(false);
        // One non-cancelable progress dialog is shared by the user-cancel and UPI-cancel requests.
        progressDialog = new ProgressDialog(this,R.style.PweProgressDialogTheme);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

    }


    /**
     * stopTimer must run first so the *_to_back fields hold the time still remaining. For example,
     * at 4:30 with progress 20, the caller receives rem_minutes 4, rem_seconds 30 and rem_progress
     * 20.
     */
    private void setCancelResult(){
        stopTimer();
        Intent mintent = new Intent();
        mintent.putExtra("result","back_pressed");
        mintent.putExtra("rem_minutes",minutes_to_back);
        mintent.putExtra("rem_seconds",seconds_to_back);
        mintent.putExtra("rem_progress",progress_to_back);
        mintent.putExtra("continue_same_txn",do_continue_same_trxn);
        setResult(RESULT_CANCELED,mintent);
        finish();
    }

    /**
     * Copies the live values before zeroing them; reversing that order would return zeros. Zero
     * minutes and seconds, together with the update flag set to 0, stop the countdown from firing
     * the timeout. Setting progress to 105 makes the progress task cancel its Timer.
     */
    public void stopTimer(){
        remaining_time_update_flag = 0;
        minutes_to_back = minutes;
        seconds_to_back = seconds;
        progress_to_back = progress;
        minutes = 0;
        seconds = 0;
        progress = StaticDataModel.TXN_STOP_PROGRESS_CODE;
    }

    @Override
    public void onBackPressed() {
        // setCancelResult has already set the result and called finish; super then performs the
        // default back handling.
        setCancelResult();
        super.onBackPressed();
    }

    /**
     * Converts density-independent pixels using the display density. For example, 16dp at density
     * 2.0 gives 32px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * Both tasks run on Timer threads and post their work to main-thread Handlers. The session
     * task ticks every 1000 ms and decrements only while txnSessionStartFlag is 1.
     */
    public void doTimerTask() {

        mTimerTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        if (minutes == 0 && seconds == 0) {
                            if(create_options_menu_flag == 1){
                                pwe_net_bank_menu.findItem(R.id.menu_txn_session_time).setTitle("Session cancelled");
                            }
                            timerSession.cancel();
                        }

                        if(StaticDataModel.txnSessionStartFlag == 1) {

                            // Once minutes reach 0, each tick takes one second until zero. While
                            // minutes are above 0, the next check decrements instead.
                            if(minutes == 0 && StaticDataModel.txnSessionStartFlag == 1)
                                seconds--;
                            if(seconds > 0 && minutes > 0)
                                seconds--;

                            // Borrows a minute by setting seconds to 59. Traced from 2:01, one
                            // tick gives 02:00; the next tick shows 01:59.
                            else if(seconds == 0 && minutes > 0){
                                seconds = 59;
                                minutes--;
                                count++;
                            }

                            // Reaching 0:00 triggers the timeout path only if stopTimer has not
                            // run. The Timer is cancelled either way.
                            if (minutes == 0 && seconds == 0){
                                if(remaining_time_update_flag == 1) {
                                    updateRemainingTime(true);
                                }
                                timerSession.cancel();

                            } else{
                                if(remaining_time_update_flag == 1) {
                                    updateRemainingTime(false);
                                }

                            }
                        }

                    }
                });
            }
        };

        timerSession.scheduleAtFixedRate(mTimerTask, 0, 1000);

        progressTimerTask = new TimerTask() {
            public void run() {
                progresshandler.post(new Runnable() {
                    public void run() {
                        // 105 is only reached through stopTimer. The bar itself stops at 99,
                        // because progress is shown only while it is 99 or less.
                        if (progress == StaticDataModel.TXN_STOP_PROGRESS_CODE ) {
                            progressTimer.cancel();
                        }

                        if(progress <= 99) {
                            txnSessionProgress.setProgress(progress);
                            progress++;
                        }

                    }
                });
            }
        };
        // Advances the bar one step every StaticDataModel.TXN_SESSION_PROGRESS_INTERVAL
        // milliseconds, starting without delay.
        progressTimer.scheduleAtFixedRate(progressTimerTask, 0, StaticDataModel.TXN_SESSION_PROGRESS_INTERVAL);
    }

    /**
     * With time_out set, it persists the expired flag through TxnTimeoutHandler, so onResume can
     * react later, and then tries to show the timeout screen. Otherwise it zero-pads each part;
     * minutes 3 and seconds 7 become " 03:07 ".
     */
    private void updateRemainingTime(boolean time_out) {
        MenuItem menuItem = null;
        if(create_options_menu_flag == 1){
            menuItem =    pwe_net_bank_menu.findItem(R.id.menu_txn_session_time);
        }
        if (time_out) {
            if(create_options_menu_flag == 1){
                menuItem.setTitle("Session Expired !");
            }
            new TxnTimeoutHandler(PWEUpiActivity.this).setIsTxnSessionExpire(true);
            showSessionTimeOut();
        } else {
            String minute = Integer.toString(minutes);
            String second = Integer.toString(seconds);
            if(minute.length() == 1){
                minute = "0"+minute;
            }
            if(second.length() == 1){
                second = "0"+second;
            }
            if(create_options_menu_flag == 1){
                menuItem.setTitle(" "+ minute + ":" + second + " ");
            }
        }
    }

    /**
     * Shows the UPI amount from PayAmountHelper, falling back to the merchant's stored amount when
     * that is 0.0. The float goes through its String form so 10.1f becomes 10.1 rather than the
     * widened 10.100000381.
     */
    private void setBasicInfo(){
        Double payAmount = 0.0;
        PayAmountHelper pah = new PayAmountHelper(this);
        payAmount = Double.valueOf(pah.getPaymentAmount("upi"));
        if(payAmount == 0.0){
            float amount = payinfoHandler.getPayAmount();
            Float amtF = new Float(amount);
            payAmount = Double.parseDouble(amtF.toString());
        }
        double conv_fee = pah.getConvenienceFee("upi");
        // The convenience-fee line is hidden when the fee is exactly 0.0 and shown with its value
        // otherwise.
        if(conv_fee == 0.0){
            tv_conv_fee.setVisibility(View.GONE);
        }else{
            tv_conv_fee.setVisibility(View.VISIBLE);
            String conv_fee_label = "Convenience fee( "+getApplicationContext().getString(R.string.rupees)+" "+conv_fee+" )";
            tv_conv_fee.setText(conv_fee_label);
        }

        textview_payeble_amount.setText(" "+payAmount);
    }

    /**
     * Stops the countdown and returns "txn_session_timeout" with a JSON body holding only an error
     * message.
     */
    public void setTimoutResult(){
        stopTimer();
        JSONObject response = new JSONObject();
        try {
            response.put("error","Transaction timeout.");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.putExtra("result", "txn_session_timeout");
        intent.putExtra("payment_response",response.toString());
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    protected void onStart() {
        // Records this instance as the current top activity in shared static state, which other
        // code can reach through StaticDataModel.
        StaticDataModel.PAY_ACTIVITY_STACK_TOP = 10;
        StaticDataModel.topActivityUPI = PWEUpiActivity.this;
        super.onStart();
    }

    @Override
    protected void onResume() {
        // Clearing the minimize flag re-enables showSessionTimeOut. A timeout that expired while
        // the activity was in the background is shown here instead.
        TxnTimeoutHandler txnTimeoutHandler = new TxnTimeoutHandler(this);
        txnTimeoutHandler.setIsMinimize(false);
        if (txnTimeoutHandler.IsTxnSessionExpire()) {
            Intent intent = new Intent(PWEUpiActivity.this, TransactionTimeOutExpire.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // While the flag is set, showSessionTimeOut does nothing, so no activity is launched from
        // the background.
        TxnTimeoutHandler txnTimeoutHandler = new TxnTimeoutHandler(this);
        txnTimeoutHandler.setIsMinimize(true);
        super.onPause();
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the boolean "is_connected" extra from the connectivity broadcast and shows the
            // no-internet label only when it is false.
            boolean is_connected = intent.getExtras().getBoolean("is_connected");
            if(is_connected){
                tv_internet_label.setVisibility(View.GONE);
            }else{
                tv_internet_label.setVisibility(View.VISIBLE);
            }
        }
    };



    @Override
    public void onClick(View view) {
        int id =  view.getId();
        // With reasons enabled, cancel first shows the reasons panel, whose abort button leads to
        // the same confirmation dialog.
        if(id == R.id.button_cancel_upi){
            if(cancel_rsn_en_flag == 1){
                doContinueTransaction(false);
            }else{
                showUserCancelDialog();
            }
        }
        if(id == R.id.btn_continue_txn){
            if(cancel_rsn_en_flag == 1){
                doContinueTransaction(true);
            }
        }
        // Only a valid address opens the bottom sheet, and opening the sheet sends the initiation
        // request.
        if(id == R.id.button_pay_upi){
            boolean is_valid_fields = validateAllFields();
            if(is_valid_fields){
                openBottomUPI();
            }
        }
        if(id == R.id.btn_abort_txn){
            showUserCancelDialog();
        }
    }

    private boolean validateAllFields(){
        boolean is_all_valid = false;
        String upi_address = et_upi_address.getText().toString();
        if(upi_address == null){
            et_upi_address.setError("Please enter UPI virtual Address");
        }else{
            if(upi_address.isEmpty() || upi_address.equals("")){
                et_upi_address.setError("Please enter UPI virtual Address");
            }else{
                if(upi_address.contains("@")){
                    is_all_valid = true;
                    if(upi_address.startsWith("@")){
                        is_all_valid = false;
                        et_upi_address.setError("Please enter valid UPI virtual Address");
                    }
                    if(upi_address.endsWith("@")){
                        is_all_valid = false;
                        et_upi_address.setError("Please enter valid UPI virtual Address");
                    }

                }else{
                    et_upi_address.setError("Please enter valid UPI virtual Address");
                }
            }
        }
        return is_all_valid;
    }



    /**
     * The dialog closes on OK even when validation fails; the user then sees the field error or
     * toast and can try again.
     */
    private void showUserCancelDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PWEUpiActivity.this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage("Do you really want to cancel the transaction ?").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                boolean isValid = validateCancellation();
                if(isValid){
                    status_cancel = 1;
                    sendUserCancelRequest();
                }
                dialogInterface.dismiss();
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Sends the access key, status_cancel and the chosen reason to the webservice host. A response
     * finishes the activity through handleUserCancelResponse. Network failures increase
     * retry_cancel_count and go to retryCancelRequest.
     */
    private void sendUserCancelRequest(){
        payinfoHandler = new MerchentPaymentInfoHandler(PWEUpiActivity.this);
        access_key = payinfoHandler.getMerchantAccessKey();
        progressDialog.show();
        String BASE_URL = "";
        if(payinfoHandler.getPaymentMode() .equals("test")){
            BASE_URL = StaticDataModel.REST_BASE_URL_TEST+"/webservice/";
        }else{
            BASE_URL = StaticDataModel.REST_BASE_URL+"/webservice/";
        }
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(new ToStringConverterFactory())
                .build();
        RetroAPI api = retrofit.create(RetroAPI.class);
        Call<String> call =  api.userCancelRequest(access_key,status_cancel,cancellation_reason);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(progressDialog != null) {
                    progressDialog.dismiss();
                }
                try {
                    // A null body throws here; the catch shows a toast and leaves the activity
                    // open.
                    String responseBody = response.body().toString();
                    handleUserCancelResponse(responseBody);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),"Please try again",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                retry_cancel_count++;
                if(retry_cancel_count <= 2){
                    retryCancelRequest();
                }
            }
        });
    }



    /**
     * Stops the timer and finishes even when "final_response" is missing or the JSON is malformed;
     * payment_response is then null.
     */
    private void handleUserCancelResponse(String responseBody) {
        stopTimer();
        String final_response = null;
        try {
            JSONObject response = new JSONObject(responseBody);
            final_response = response.getString("final_response");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.putExtra("result", "user_cancelled");
        intent.putExtra("payment_response",final_response);
        setResult(RESULT_CANCELED, intent);
        finish();

    }

    /**
     * The first failure offers a manual retry that validates and resends. The second resets the
     * counter and finishes with "user_cancelled" and a connection error, so a later cancel starts
     * a fresh count.
     */
    private void retryCancelRequest(){
        if(retry_cancel_count == 1){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PWEUpiActivity.this);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setMessage("Please retry ").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    boolean valid_fields = validateCancellation();
                    if(valid_fields) {
                        sendUserCancelRequest();
                    }
                    dialogInterface.dismiss();
                }
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        if(retry_cancel_count == 2){
            retry_cancel_count = 0;
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PWEUpiActivity.this);
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setTitle("Failed").setMessage("Please check your internet connection !").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    JSONObject response = new JSONObject();
                    try {
                        response.put("error","This transaction is dropped because weak internet connection.");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("result", "user_cancelled");
                    intent.putExtra("payment_response",response.toString());
                    setResult(RESULT_CANCELED, intent);
                    finish();
                    dialogInterface.dismiss();
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }


    /**
     * Writes the shared flag that gates the countdown in doTimerTask; false freezes the session
     * clock.
     */
    public void updateSessionStartFlag(boolean bool_flag){
        if(bool_flag){
            StaticDataModel.txnSessionStartFlag = 1;
        }else{
            StaticDataModel.txnSessionStartFlag = 0;
        }
    }




    /**
     * Stops the countdown and opens the timeout screen only while the activity is not minimized.
     * Otherwise onResume opens it later from the persisted expired flag.
     */
    public void showSessionTimeOut(){
        TxnTimeoutHandler txnTimeoutHandler=new TxnTimeoutHandler(this);
        if (!txnTimeoutHandler.IsMinimize()) {
            updateSessionStartFlag(false);
            Intent intent = new Intent(PWEUpiActivity.this, TransactionTimeOutExpire.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }

    @Override
    protected void onDestroy() {
        // A failure in either cleanup step is swallowed so that super.onDestroy still runs.
        try{
            if(progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }

            if(broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
        } catch(Exception e){}
        timerSession.cancel();
        progressTimer.cancel();
        super.onDestroy();
    }

    /**
     * Restarts the no-internet animation on the label from its beginning; visibility is still
     * controlled by the broadcast receiver.
     */
    private void NoInternetAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.no_internet);
        animation.reset();
        tv_internet_label.clearAnimation();
        tv_internet_label.startAnimation(animation);
    }

    /**
     * Cancels the pending UPI collect request on the upi host using only the access key. A true
     * status ends the activity with the returned payment_response. Other outcomes show toasts, and
     * after the fourth failure of a kind, the error screen.
     */
    public void cancelUPIRequest(){
        if (progressDialog != null) {
            progressDialog.show();
        }
        payinfoHandler = new MerchentPaymentInfoHandler(PWEUpiActivity.this);
        access_key = payinfoHandler.getMerchantAccessKey();
        ivSendRequest.setVisibility(View.VISIBLE);
        progressUpiLoader.setVisibility(View.GONE);
        tv_upi_req_text.setText("Cancelling your upi payment");
        String BASE_URL = "";
        if(payinfoHandler.getPaymentMode() .equals("test")){
            BASE_URL = StaticDataModel.REST_BASE_URL_TEST+"/upi/";
        }else{
            BASE_URL = StaticDataModel.REST_BASE_URL+"/upi/";
        }
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(new ToStringConverterFactory())
                .build();
        RetroAPI api = retrofit.create(RetroAPI.class);
        Call<String> call =  api.cancelUPIRequest(access_key);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if(progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                if(response != null){
                    try {
                        String responseBody = response.body().toString();
                        handlecancelUPIRequest(responseBody);
                    } catch (Exception e) {
                        cancelRequest = false;
                        // The counter is never reset in this activity, so the three-toast
                        // allowance covers the whole screen's lifetime rather than each tap.
                        CANCEL_UPI_EXCEPT_COUNT_1++;
                        if(CANCEL_UPI_EXCEPT_COUNT_1 <= 3){
                            Toast.makeText(getApplicationContext(),"Please try again",Toast.LENGTH_LONG).show();
                        }else{
                            showError(0,0,"UPI Exception.","Kindly initiate new transaction","NA");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if(progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                cancelRequest = false;
                CANCEL_UPI_SERVER_ERROR_COUNT++;
                if(CANCEL_UPI_SERVER_ERROR_COUNT <= 3){
                    Toast.makeText(getApplicationContext(),"Please try again",Toast.LENGTH_LONG).show();
                }else{
                    showError(1,0,"Server error occured.","Kindly initiate new transaction","NA");
                }
            }
        });
    }

    /**
     * On status "true", dismisses the sheet and passes "payment_response" to onUPIResponse. Any
     * other status toasts and lets a later final status from polling apply, leaving the sheet
     * open so the user can press cancel again.
     */
    private void handlecancelUPIRequest(String responseBody){
        if(responseBody != null){
            try {
                JSONObject jsonObject = new JSONObject(responseBody);
                if(jsonObject.getString("status").equals("true")){
                    if(mBottomSheetDialog != null){
                        mBottomSheetDialog.dismiss();
                    }
                    onUPIResponse(jsonObject.getString("payment_response"));
                }else{
                    cancelRequest = false;
                    Toast.makeText(getApplicationContext(),"Please try again",Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                cancelRequest = false;
                CANCEL_UPI_EXCEPT_COUNT_2++;
                if(CANCEL_UPI_EXCEPT_COUNT_2 <= 3){
                    Toast.makeText(getApplicationContext(),"Please try again",Toast.LENGTH_LONG).show();
                }else{
                    showError(0,0,"UPI Exception.","Kindly initiate new transaction.","NA");
                }
            }
        }else{
            showError(0,0,"UPI Exception.","Empty server response.","NA");
        }
    }

    /**
     * Runs on the UI thread so it is safe from any caller. Status "success" returns RESULT_OK with
     * "payment_successfull"; every other status returns RESULT_CANCELED with "payment_failed". The
     * timer stops only after the JSON parses, and a parse failure opens the error screen instead.
     */
    public void onUPIResponse(final String json_response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject response = null;
                try {
                    response = new JSONObject(json_response);
                    stopTimer();
                    if (response.getString("status").equals("success")) {
                        Intent intent = new Intent();
                        intent.putExtra("result", "payment_successfull");
                        intent.putExtra("payment_response",json_response);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("result", "payment_failed");
                        intent.putExtra("payment_response",json_response);
                        setResult(RESULT_CANCELED, intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showError(0,0,"Exception occured.","Kindly initiate new transaction","NA");
                }
            }
        });
    }



    /**
     * Status "false" means the payment is still pending, so another poll is scheduled. Status
     * "true" is final unless cancelRequest is set. Any other status schedules nothing, so polling
     * stops.
     */
    public void checkUPITransactionStatus(){
        String BASE_URL = "";
        if(payinfoHandler.getPaymentMode() .equals("test")){
            BASE_URL = StaticDataModel.REST_BASE_URL_TEST+"/upi/";
        }else{
            BASE_URL = StaticDataModel.REST_BASE_URL+"/upi/";
        }
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(new ToStringConverterFactory())
                .build();
        RetroAPI api = retrofit.create(RetroAPI.class);
        Call<String> call =  api.checkUpiTransactionStatus(paymentoption,upiVA,access_key,selectedCouponIdList.toString(),userAgent,device);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if(response != null){
                    try {
                        String responseBody = response.body().toString();
                        JSONObject jsonObject = new JSONObject(responseBody);
                        // A pending status costs no retry budget, so polling can continue until
                        // the session or the server ends it.
                        if(jsonObject.getString("status").equals("false")){
                            callAsynchronousTask();
                        }else if(jsonObject.getString("status").equals("true")){
                            if(!cancelRequest) {
                                if(mBottomSheetDialog != null){
                                    mBottomSheetDialog.dismiss();
                                }
                                onUPIResponse(jsonObject.getString("payment_response"));
                            }
                        }
                    } catch (Exception e) {
                        // Parse failures and null bodies share one counter: three failures re-poll
                        // and the fourth shows the error screen. None of the counters is reset on
                        // success.
                        TXN_CHECK_STATUS_EXCEPT_COUNT_1++;
                        if(TXN_CHECK_STATUS_EXCEPT_COUNT_1 <= 3){
                            callAsynchronousTask();
                        }else{
                            showError(0,0,"UPI Exception.","Kindly inititate new transaction.","NA");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                TXN_CHECK_STATUS_SERVER_COUNT_ERROR++;
                if(TXN_CHECK_STATUS_SERVER_COUNT_ERROR <= 3){
                    callAsynchronousTask();
                }else{
                    showError(1,0,"Server error occured.","Kindly inititate new transaction.","NA");
                }
            }
        });
    }

    // Polls the transaction status again after 3 seconds.
    public void callAsynchronousTask() {
        // Callers run on the main thread, so this Handler binds to the main looper; that matters
        // because AsyncTask.execute must be called there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new PerformBackgroundTask().execute();
            }
        }, 3000);
    }

    /**
     * doInBackground only enqueues the next status call; the Retrofit callback still runs on the
     * main thread, and the null result is ignored.
     */
    public class PerformBackgroundTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            checkUPITransactionStatus();
            return null;
        }
    }

    /**
     * Stops the countdown and returns "payment_failed" with error_desc as the payment response;
     * error and send_str_error do not affect the result.
     */
    public void setErrorResult(int error,String error_desc,int send_str_error){
        stopTimer();
        Intent intent = new Intent();
        intent.putExtra("result", "payment_failed");
        intent.putExtra("payment_response",error_desc);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

}
