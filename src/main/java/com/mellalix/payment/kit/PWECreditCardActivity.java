/*
 * Collects card number, cardholder name, expiry and CVV, checks them against ordered brand
 * patterns, a Luhn sum and field rules, then RSA-encrypts and Base64-encodes each value and starts
 * PWEProcessPaymentActivity for a result. A countdown kept in the static minutes, seconds and
 * progress fields runs on two java.util.Timer tasks that post to main-thread handlers, update a
 * menu title and progress bar, and open TransactionTimeOutExpire at zero. Cancelling passes
 * through an optional reason panel, a confirm dialog and a Retrofit call. Its reply, back presses
 * and the payment activity's result all return to the caller through setResult and finish.
 */
package com.mellalix.payment.kit;

import ZenteTra.MerchentPaymentInfoHandler;
import ZenteTra.TxnTimeoutHandler;
import ZenteTra.screenDimensionHandler;

import adapters.CancellationReasonAdapter;
import adapters.CustomSpinnerAdapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import clientRequestsApi.RetroAPI;

import datamodels.CancellationReasonModel;
import datamodels.CardValidationModel;
import datamodels.StaticDataModel;

import helper.PayAmountHelper;
import helper.RsaHelper;
import helper.ToStringConverterFactory;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listeners.CancelReasonListener;
import listeners.ConnectionDetector;

import org.json.JSONException;
import org.json.JSONObject;

import receivers.ConnectivityReceiver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PWECreditCardActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Ordered card patterns filled by setCardValidatorExpression. The number watcher takes the
     * first entry whose regex matches, so an earlier narrow prefix wins over a later, broader
     * pattern.
     */
    ArrayList<CardValidationModel> listCardExpression = new ArrayList<>();
    private MenuItem timerMenuItem;
    public MerchentPaymentInfoHandler payinfoHandler;
    private TextView tv_amount_to_pay, tv_conv_fee, textview_amt_payble, tv_card_note;
    Drawable cardDrawable;
    int currentYear, currentMonth;
    ArrayList<String> CCExpiryYears = new ArrayList<>();
    ArrayList<String> CCExpiryMonths = new ArrayList<>();
    /**
     * Static, so its value outlives any one instance. The CVV watcher sets it to 1 on a non-digit
     * and back to 0 on a digit.
     */
    private static int setErrorFlag;
    /**
     * 1 when the last matched pattern asks for a Luhn check, 0 when it does not. It is static, so
     * onCreate resets it to 1, and it keeps its last value while no pattern matches.
     */
    private static int lunhFlag;
    /**
     * 1 means CVV and expiry are required and sent. Any other value makes validateAllFields skip
     * the CVV checks and sends placeholder expiry and CVV with is_cvv_param "on". Static and reset
     * to 1 in onCreate.
     */
    public static int is_cvv = 1;
    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * binds to the main looper and the countdown's posted runnables may touch views.
     */
    final Handler handler = new Handler();
    /**
     * A java.util.Timer cannot schedule again once cancelled, which is why onActivityResult swaps
     * in new Timer objects before calling doTimerTask a second time.
     */
    Timer timerSession = new Timer();
    Timer progressTimer = new Timer();
    TimerTask mTimerTask, progressTimerTask;
    private ConnectivityReceiver inn_conn_rec;
    /**
     * Also bound to the main looper, so the progress task may call setProgress on
     * txnSessionProgress.
     */
    final Handler progresshandler = new Handler();
    /**
     * Incremented each time the countdown rolls a minute over.
     */
    public int count;
    public TextView tv_internet_label;
    /**
     * Remaining session time and progress-bar value, static so every instance shares them. They
     * are seeded from the intent extras, passed on to PWEProcessPaymentActivity and replaced from
     * its result.
     */
    public static int minutes, seconds , progress;
    public Button buttonUserCancell;
    private ProgressDialog progressDialog;
    public ProgressBar txnSessionProgress;
    private Spinner spinnerExpMonth, spinnerExpYear;
    /**
     * Coupon ids received from the starting activity and forwarded unchanged to the payment
     * activity.
     */
    private ArrayList<String> selectedCouponIdList;

    public String  access_key = null, paymentoption = null, bankname = null, card_num = "", name_on_card = "",
            cardType = "", exp_date = "", selected_coupon = null, otherbankname = null,
            cvv = "", userAgent = null, device = null;
    public int ismobile = 1;
    public String selected_card_type = "", is_cvv_param = null;
    /**
     * Rows of the reason panel, rebuilt by configureCancellationReason and changed in place when a
     * row is selected.
     */
    private List<CancellationReasonModel> crList = new ArrayList<>();
    private CancellationReasonAdapter cancellation_reason_adapter;
    /**
     * Text sent with the cancel request: the chosen row's reason, or the typed text when the last
     * row is chosen. Static and cleared in onCreate.
     */
    private static String cancellation_reason ="";
    private EditText editOtherCancelReason;
    private LinearLayoutManager layoutManager_c_rasons;
    private RecyclerView recyclerView_cancellationReason;
    /**
     * True while the last reason row is selected, which makes validateCancellation read
     * editOtherCancelReason instead of cancellation_reason.
     */
    private boolean is_other_reason_flag;
    LinearLayout linearLayoutcertificateHolder,
            linearMainViewHolder, linearCancellationReason, linearOtherReasonHolder,
            linearLayoutExpDateHolder, linearLayoutRoot;
    private LinearLayout linearConvFeeHolder, linear_test_env_notif_holder;
    LinearLayout linearSaveCardCheckHolder;
    /**
     * 1 when the merchant info enables cancellation reasons. It decides whether the cancel button
     * opens the reason panel or goes straight to the confirm dialog.
     */
    private int cancel_rsn_en_flag;
    private static int status_cancel;
    /**
     * 1 lets countdown ticks write the menu title and report expiry. stopTimer sets it to 0 so its
     * zeroed countdown is not reported as an expired session.
     */
    public int remaining_time_update_flag = 1;
    private Menu pwe_cc_menu;
    /**
     * Becomes 1 once the options menu exists. Until then, ticks skip menu updates, because
     * pwe_cc_menu is still null.
     */
    private int create_options_menu_flag = 0;
    /**
     * "true" while the save-card box is checked, otherwise empty. It is sent as the flag_save_card
     * extra.
     */
    private String  save_card_flag = "";
    private CheckBox chechebox_save_card;
    private int is_save_card = 0;
    EditText editCardNumber, editCVVNumber, editNameOnCard;
    Button buttonPayCredit;
    private Button buttonContinue, buttonAbort;
    CustomSpinnerAdapter spinnerMonthAdapter, spinnerYearAdapter;
    /**
     * Counts failed cancel calls. The first failure offers a retry; the second resets the count to
     * 0 and ends the screen.
     */
    public static int retry_cancel_count = 0;
    /**
     * Set to 1 when the payment activity returns invalid_input_data, and reported to the caller on
     * back press as continue_same_txn.
     */
    public static int do_continue_same_trxn = 0;
    /**
     * Snapshot taken by stopTimer just before it zeroes the live countdown, so setCancelResult can
     * hand the real remaining time back.
     */
    public static int progress_to_back, minutes_to_back, seconds_to_back;

    /**
     * Resets the static flags, because statics outlive any one instance, then reads the remaining
     * time and save-card flag before the timers and views use them. doTimerTask may run before
     * initViews because every tick is posted to the main looper and runs only after onCreate
     * returns, by which time txnSessionProgress exists. configureCancellationReason and
     * NoInternetAnimation need payinfoHandler, the recycler view and the label that initViews
     * creates, so they come after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new screenDimensionHandler(this);
        setContentView(R.layout.activity_pwecredit_card);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow reaches onOptionsItemSelected as android.R.id.home and is handled there as
        // a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //set Minimize flag
        TxnTimeoutHandler timeoutHandler =new TxnTimeoutHandler(this);
        timeoutHandler.setIsMinimize(false);
        lunhFlag = 1;
        setErrorFlag = 0;
        // flag for display cvv detail as CVV is Optional(on) or Compulsory(off)
        //By default onCreate CVV is Compulsory
        is_cvv = 1;
        create_options_menu_flag = 0;
        retry_cancel_count = 0;
        do_continue_same_trxn = 0;
        remaining_time_update_flag = 1;
        // ================ get Data from previous activity ===============
        Intent intent = getIntent();
        selectedCouponIdList = intent.getStringArrayListExtra("SelectedCouponIdList");
        // Missing extras default to 0. With no time supplied, the first tick finds minutes and
        // seconds at zero and cancels the countdown.
        minutes = intent.getIntExtra("rem_minutes",0);
        seconds = intent.getIntExtra("rem_seconds",0);
        progress = intent.getIntExtra("current_progress",0);
        // A value of 1 makes initViews show the save-card checkbox row.
        is_save_card = intent.getIntExtra("saved_card_flag",0);
        // Timer
        doTimerTask();
        StaticDataModel.IS_APP_MINIMIZE = 0;
        cancellation_reason = "";
        initViews();
        //Configure Cancellation reason section
        configureCancellationReason();
        NoInternetAnimation();
    }

    /**
     * Turns the merchant's reason string into rows: brackets and double quotes are stripped and
     * the rest is split on commas. For example, ["Too slow","Changed mind"] gives rows 0 and 1,
     * and a final "Any other reason" row gets id 2, the array length. When reasons are disabled,
     * only the flag is set and no adapter is attached.
     */
    private void configureCancellationReason() {
        if(payinfoHandler.getIsCReasonEabled() == 1){
            cancel_rsn_en_flag = 1;
            String c_reason = payinfoHandler.getCancelReasons().replace("[","").replace("]","").replace("\"","");
            String[] c_reason_arr = c_reason.split(",");
            crList = new ArrayList<>();
            // build cancellation reason list from the merchant payment info
            for (int i=0; i<c_reason_arr.length; i++){
                crList.add(new CancellationReasonModel(i, c_reason_arr[i],false));
            }
            // The free-text row is appended last; the selection listener and validateCancellation
            // both find it at crList.size() - 1.
            crList.add(new CancellationReasonModel(c_reason_arr.length, "Any other reason", false));
            //Initialize adapter
            initCancelReasonAdapter();
        }else{
            cancel_rsn_en_flag = 0;
        }
    }

    /**
     * Attaches the adapter and a listener that keeps a single selection: the tapped position is
     * marked, every other row is cleared, and the whole list is redrawn.
     */
    private void initCancelReasonAdapter() {
        cancellation_reason_adapter = new CancellationReasonAdapter(crList, getApplicationContext(), this);
        recyclerView_cancellationReason.setAdapter(cancellation_reason_adapter);

        cancellation_reason_adapter.setCancelReasonListener(new CancelReasonListener() {
            @Override
            public void selectReason(CancellationReasonModel cancellation_model, boolean is_selected, int position) {
                for(int i=0; i<crList.size(); i++){
                    if(i == position){
                        crList.get(i).setSelected_flag(true);
                    }else{
                        crList.get(i).setSelected_flag(false);
                    }
                }
                cancellation_reason_adapter.notifyDataSetChanged();

                // Picking the last row shows the text box and clears the stored reason, so the
                // typed text is read at confirm time. Any other row stores its own text and hides
                // the box.
                if(position == (crList.size() - 1)){
                    // show other_reason_view
                    linearOtherReasonHolder.setVisibility(View.VISIBLE);
                    is_other_reason_flag = true;
                    cancellation_reason = "";
                }else{
                    linearOtherReasonHolder.setVisibility(View.GONE);
                    is_other_reason_flag = false;
                    cancellation_reason = cancellation_model.getReason();
                }
            }
        });
    }

    /**
     * Returns true at once when reasons are disabled. Otherwise the free-text option needs
     * non-empty typed text and a listed option needs a non-empty stored reason. A failure marks
     * the text box or shows a toast and returns false.
     */
    public  boolean validateCancellation(){
        boolean is_success = false;
        if(payinfoHandler.getIsCReasonEabled() == 1){
            if(is_other_reason_flag){
                // The box is read at confirm time, so edits made after choosing the row are
                // included.
                cancellation_reason = editOtherCancelReason.getText().toString();
                if(cancellation_reason == null || cancellation_reason.equals("") || cancellation_reason.isEmpty()){
                    editOtherCancelReason.setError("Please enter reason.");
                    is_success= false;
                }else{
                    is_success = true;
                }
            }else{
                if(cancellation_reason == null || cancellation_reason.equals("") || cancellation_reason.isEmpty()){
                    Toast.makeText(getApplicationContext(), "Please select cancellation reason", Toast.LENGTH_LONG).show();
                    is_success = false;
                }else{
                    is_success = true;
                }
            }
        }else{
            is_success = true;
        }
        return is_success;
    }

    /**
     * Swaps between the card form and the reason panel. true shows the form again; false hides it
     * and shows the reasons.
     */
    private void doContinueTransaction(boolean is_continue) {
        if(is_continue){
            // continue same transaction
            linearMainViewHolder.setVisibility(View.VISIBLE);
            linearCancellationReason.setVisibility(View.GONE);
        }else{
            //perform cancel activity
            linearMainViewHolder.setVisibility(View.GONE);
            linearCancellationReason.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True when the screen layout size bucket is the large one or equals 4.
     */
    public boolean  isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Storing the menu and setting the flag lets the countdown write the remaining time into
     * menu_txn_session_time.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pwe_credit_card, menu);
        this.pwe_cc_menu = menu;
        create_options_menu_flag = 1;
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The menu is handed in again on prepare, so the stored reference and flag are refreshed here
     * as well.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        this.pwe_cc_menu = menu;
        create_options_menu_flag = 1;
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Schedules two tasks. The countdown runs at once and then every 1000 ms; the progress task
     * runs every TXN_SESSION_PROGRESS_INTERVAL ms. Both post their work to main-thread handlers,
     * and the countdown only moves while StaticDataModel.txnSessionStartFlag is 1.
     */
    public void doTimerTask(){
        mTimerTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {

                        // A zero countdown at the start of a tick cancels the session timer and,
                        // once the menu exists, titles it as cancelled. This is how stopTimer's
                        // zeroing ends the timer.
                        if(minutes == 0 && seconds == 0) {
                            timerSession.cancel();
                            if(create_options_menu_flag == 1){
                                pwe_cc_menu.findItem(R.id.menu_txn_session_time).setTitle("Session cancelled");
                            }
                            timerSession.cancel();
                        }
                        // Trace: 2:05 becomes 2:04; 1:00 becomes 0:59 and counts a minute; 0:01
                        // takes the minutes == 0 branch to 0:00, which reports expiry below and
                        // cancels the timer.
                        if(StaticDataModel.txnSessionStartFlag == 1){
                            // Timer Session code here
                            if(minutes == 0 && StaticDataModel.txnSessionStartFlag == 1){
                                seconds--;
                            }
                            if(seconds > 0 && minutes > 0){
                                seconds--;
                            }else if(seconds == 0 && minutes > 0) {
                                seconds = 59;
                                minutes--;
                                //counter
                                count++;
                            }
                            // With remaining_time_update_flag at 0, neither branch touches the
                            // menu or starts the expiry screen.
                            if(minutes == 0 && seconds == 0){
                                if(remaining_time_update_flag == 1){
                                    updateRemainingTime(true);
                                }
                                timerSession.cancel();
                            }else{
                                if(remaining_time_update_flag == 1) {
                                    //update txn remaining time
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
                        // The progress task stops once stopTimer has set the stop code. Otherwise
                        // it shows the current value and advances by one per interval; after
                        // showing 99, progress rests at 100 and the bar no longer changes.
                        if(progress == StaticDataModel.TXN_STOP_PROGRESS_CODE){
                            progressTimer.cancel();
                        }
                        if(progress <= 99){
                            txnSessionProgress.setProgress(progress);
                            progress++;
                        }
                    }
                });
            }
        };
        progressTimer.scheduleAtFixedRate(progressTimerTask, 0, StaticDataModel.TXN_SESSION_PROGRESS_INTERVAL);
    }

    /**
     * When the session is over, sets the menu title, records expiry through TxnTimeoutHandler so
     * onResume can still react, and calls showSessionTimeOut. Otherwise it writes the time padded
     * to two digits: 4 minutes 7 seconds shows as " 04:07 ".
     */
    private void updateRemainingTime(boolean is_session_over) {
        MenuItem timerMenuItem = null;
        if(create_options_menu_flag == 1){
        timerMenuItem = pwe_cc_menu.findItem(R.id.menu_txn_session_time);
        }
        if(is_session_over) {
            if(create_options_menu_flag == 1){
                timerMenuItem.setTitle("Session Expired !");
            }
            //To check is txnSession is expire or not
            TxnTimeoutHandler timeoutHandler = new TxnTimeoutHandler(this);
            timeoutHandler.setIsTxnSessionExpire(true);
            showSessionTimeOut();
        }else{
            String str_minutes = Integer.toString(minutes);
            String str_secondes = Integer.toString(seconds);

            if(str_minutes.length() == 1){
                str_minutes = "0"+str_minutes;
            }
            if(str_secondes.length() == 1){
                str_secondes = "0"+str_secondes;
            }
            if (create_options_menu_flag == 1) {
                timerMenuItem.setTitle(" " + str_minutes + ":" + str_secondes + " ");
            }
        }
    }

    /**
     * Registers the connectivity receiver, builds the expiry lists before the spinner adapters are
     * made from them, looks up the views, then fills in amounts, patterns and listeners.
     * payinfoHandler is created here, so configureCancellationReason must run afterwards.
     * setCardValidatorExpression must also precede validateCardDetails, whose watcher reads the
     * pattern list.
     */
    private void initViews() {
        // Register BroadCast reciver to handle Internet broadcast
        registerReceiver(broadcastReceiver, new IntentFilter("ConnectivityBroadCast"));

        //Set the info message below the page
        tv_internet_label = (TextView) findViewById(R.id.no_internet_text);

        setExpiryDateInputs();
        payinfoHandler = new MerchentPaymentInfoHandler(this);
        linearLayoutcertificateHolder = (LinearLayout)findViewById(R.id.linear_layout_certificates);
        linear_test_env_notif_holder = (LinearLayout)findViewById(R.id.linear_test_notification_holder);
        linearSaveCardCheckHolder  = (LinearLayout)findViewById(R.id.linear_check_save_card_holder);
        // The test-environment banner shows only when the payment mode is "test".
        if(new MerchentPaymentInfoHandler(this).getPaymentMode().equals("test")){
            linear_test_env_notif_holder.setVisibility(View.VISIBLE);
        }else{
            linear_test_env_notif_holder.setVisibility(View.GONE);
        }
        linearConvFeeHolder = (LinearLayout) findViewById(R.id.linear_conv_fee_holder);
        tv_amount_to_pay = (TextView) findViewById(R.id.text_payble_amt_pay_options);
        tv_conv_fee = (TextView) findViewById(R.id.txt_conv_fee);
        progressDialog = new ProgressDialog(this,R.style.PweProgressDialogTheme);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        MerchentPaymentInfoHandler paymentInfoHandler = new MerchentPaymentInfoHandler(this);
        try {
            // Uses the merchant name as the title when it is non-empty. A null name throws on
            // isEmpty, and any exception here falls back to the default title.
            if(!paymentInfoHandler.getMerchantName().isEmpty()
                    && !paymentInfoHandler.getMerchantName().equals("")
                    && paymentInfoHandler.getMerchantName() != null){
                //Set the merchant name into the toolbar
                getSupportActionBar().setTitle(paymentInfoHandler.getMerchantName());
            }else{
                getSupportActionBar().setTitle("Pay with mellalix");
            }
        } catch (Exception e) {
            getSupportActionBar().setTitle("Pay with mellalix");
        }
        layoutManager_c_rasons = new LinearLayoutManager(this);
        recyclerView_cancellationReason = (RecyclerView) findViewById(R.id.rvCancellationReasons);
        recyclerView_cancellationReason.setLayoutManager(layoutManager_c_rasons);
        recyclerView_cancellationReason.setHasFixedSize(true);

        buttonContinue = (Button) findViewById(R.id.btn_continue_txn);
        buttonContinue.setOnClickListener(this);
        buttonAbort = (Button) findViewById(R.id.btn_abort_txn);
        buttonAbort.setOnClickListener(this);
        linearCancellationReason = (LinearLayout) findViewById(R.id.linear_cancellation_reason_holder);
        linearMainViewHolder = (LinearLayout)findViewById(R.id.linear_cc_details_holder);

        editOtherCancelReason = (EditText) findViewById(R.id.edit_other_reason);
        linearOtherReasonHolder = (LinearLayout) findViewById(R.id.linear_other_reason_text_holder);
        // The free-text reason box stays hidden until the last reason row is chosen.
        linearOtherReasonHolder.setVisibility(View.GONE);

        linearLayoutRoot = (LinearLayout)findViewById(R.id.root_linear_layout_credit_card);
        linearLayoutExpDateHolder = (LinearLayout)findViewById(R.id.linear_exp_date_holder_cc);

        //Code for Save Card Flag
        if(is_save_card == 1){
            linearSaveCardCheckHolder.setVisibility(View.VISIBLE);
        }else{
            linearSaveCardCheckHolder.setVisibility(View.GONE);
        }

        chechebox_save_card = (CheckBox) findViewById(R.id.check_save_card);

        buttonPayCredit = (Button) findViewById(R.id.button_pay_credit_card_opt);
        buttonPayCredit.setOnClickListener(this);
        editCVVNumber = (EditText) findViewById(R.id.edit_credit_cvv_number);
        editNameOnCard = (EditText) findViewById(R.id.edit_name_credit_card);
        editCardNumber = (EditText) findViewById(R.id.edit_credit_card_number);
        spinnerExpMonth = (Spinner) findViewById(R.id.spinn_exp_month);
        spinnerExpYear = (Spinner) findViewById(R.id.spin_exp_yr);
        // Spinner.setDropDownVerticalOffset exists only from API level 16, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            spinnerExpYear.setDropDownVerticalOffset(30);
        }
        txnSessionProgress = (ProgressBar)findViewById(R.id.txn_session_progress_bar);

        buttonUserCancell = (Button) findViewById(R.id.button_cancel_trxn_credit_card);
        buttonUserCancell.setOnClickListener(this);

        spinnerMonthAdapter = new CustomSpinnerAdapter(this, CCExpiryMonths, "Month");
        spinnerExpMonth.setAdapter(spinnerMonthAdapter);

        spinnerYearAdapter = new CustomSpinnerAdapter(this, CCExpiryYears, "Year");
        spinnerExpYear.setAdapter(spinnerYearAdapter);

        // Clears any expiry recorded by an earlier session, so the onResume that follows onCreate
        // does not open the timeout screen at start.
        TxnTimeoutHandler txnTimeoutHandler = new TxnTimeoutHandler(this);
        txnTimeoutHandler.setIsTxnSessionExpire(false);

        setBasicInfo();

        setCardValidatorExpression();
        validateCardDetails();
        oncheckChange();
        getkeyBoardStatus();
    }

    /**
     * Mirrors the checkbox into save_card_flag on every change.
     */
    private void oncheckChange(){
        chechebox_save_card.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(chechebox_save_card.isChecked()){
                    save_card_flag = "true";
                } else {
                    save_card_flag = "";
                }
            }
        });
    }

    /**
     * Shows the payable amount that PayAmountHelper returns for "creditcard", falling back to the
     * merchant's pay amount when that is 0. An amount of 100.0 gives "Pay  " plus the rupees
     * string, a space and 100.0. The convenience-fee line is hidden when the fee is 0.
     */
    private void setBasicInfo() {
        Double total_payment_amt =  Double.valueOf(0);
        PayAmountHelper payAmountHelper = new PayAmountHelper(this);
        total_payment_amt = payAmountHelper.getPaymentAmount("creditcard");
        if(total_payment_amt == 0){
            Float fl_pay =payinfoHandler.getPayAmount();
            total_payment_amt = Double.parseDouble(fl_pay.toString());
        }

        Double convenience_fee = payAmountHelper.getConvenienceFee("creditcard");
        if(convenience_fee == 0){
            tv_conv_fee.setVisibility(View.GONE);
        }else{
            tv_conv_fee.setVisibility(View.VISIBLE);
            tv_conv_fee.setText("Convenience fee( "+getApplicationContext().getString(R.string.rupees)+" "+convenience_fee+" )");
        }
        buttonPayCredit.setText("Pay  " + getApplicationContext().getString(R.string.rupees) + " " +total_payment_amt);
        tv_amount_to_pay.setText(" "+getApplicationContext().getString(R.string.rupees) + " " + total_payment_amt);
    }

    /**
     * The year list holds "None" followed by the current year through the current year + 50, 52
     * entries in all. The month list holds "None" and then 12 labels, so a spinner position equals
     * the month number; validateAllFields and validateCreditCardDetails rely on that.
     */
    private void setExpiryDateInputs() {
        Calendar now = Calendar.getInstance();
        currentYear = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to line it up with the 1–12 spinner
        // positions.
        currentMonth = now.get(Calendar.MONTH) + 1;
        CCExpiryYears.add("None");
        for (int index = currentYear; index <= currentYear + 50; index++) {
            CCExpiryYears.add(Integer.toString(index));
        }

        CCExpiryMonths.add("None");
        CCExpiryMonths.add("Jan (01)");
        CCExpiryMonths.add("Feb (02)");
        CCExpiryMonths.add("Mar (03)");
        CCExpiryMonths.add("Apr (04)");
        CCExpiryMonths.add("May (05)");
        CCExpiryMonths.add("June (06)");
        CCExpiryMonths.add("July (07)");
        CCExpiryMonths.add("Aug (08)");
        CCExpiryMonths.add("Sep (09)");
        CCExpiryMonths.add("Oct (10)");
        CCExpiryMonths.add("Nov (11)");
        CCExpiryMonths.add("Dec (12)");

    }

    /**
     * Adds a watcher that formats the number into dash-separated groups and picks the card type. A
     * second watcher keeps the CVV digits-only.
     */
    private void validateCardDetails() {
        editCardNumber.addTextChangedListener(new TextWatcher() {
            private static final char space = '-';

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.toString().isEmpty()){
                    // An emptied field also drops the brand icon; it returns on the next match.
                    editCardNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String original = s.toString();
                // Backspace over a group break: "1234-5" loses its 5 and becomes "1234-", which
                // has length 5 and ends in '-', so the dash is removed as well, leaving "1234".
                if (s.length() > 0 && (s.length() % 5) == 0) {
                    char c = s.charAt(s.length() - 1);
                    if (space == c) {
                        s.delete(s.length() - 1, s.length());
                    }
                }

                // Typing the first digit of a new group: "12345" has length 5 and ends in a digit,
                // so a '-' goes in before it, giving "1234-5". No dash is added once the text
                // already holds four dashes. Each insert or delete fires this watcher again on the
                // edited text.
                if ((s.length() > 0) && (s.length() % 5) == 0 && Character.isDigit(s.charAt(s.length() - 1))) {
                    String[] split = TextUtils.split(s.toString(), String.valueOf(space));
                    if (split.length <= 4) {
                        s.insert(s.length() - 1, String.valueOf(space));
                    }
                }
                // Uses the text as it was on entry, with dashes removed. The edits above only add
                // or remove dashes, so the digits are the same.
                String cc_number_fromText = original.replaceAll("-", "");

                InputFilter[] FilterArray = new InputFilter[1];
                // The first matching pattern sets the Luhn flag, the CVV length limit, the brand
                // icon and selected_card_type, then the loop stops. For example, "4011789" hits
                // the "elo" entry before the broader "visa" one is tried. With no match, all of
                // these keep their previous values.
                for(CardValidationModel credit_cd_model_item : listCardExpression){
                    if(cc_number_fromText.matches(credit_cd_model_item.getCard_reg_exp())){
                        if(credit_cd_model_item.isLuhnFlag()){
                            lunhFlag = 1;
                        }else{
                            lunhFlag = 0;
                        }
                        // A matched "amex" type allows 4 CVV digits and every other matched type
                        // allows 3; validateAllFields later requires at least 3.
                        if(credit_cd_model_item.getCard_type().equals("amex")){
                            // Amex CVV contains 4 characters
                            FilterArray[0] = new InputFilter.LengthFilter(4);
                            editCVVNumber.setFilters(FilterArray);
                        }else{
                            FilterArray[0] = new InputFilter.LengthFilter(3);
                            editCVVNumber.setFilters(FilterArray);
                        }
                        cardDrawable = ContextCompat.getDrawable(getApplicationContext(), credit_cd_model_item.getCard_image());
                        editCardNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, cardDrawable, null);

                        if(credit_cd_model_item.getCard_type() != null){
                            selected_card_type = credit_cd_model_item.getCard_type() ;
                        }
                        break;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        // Checks the first changed character: a non-digit empties the field and sets an error.
        // Deleting the last character leaves start at the text end, and the setText("") here fires
        // the watcher again on empty text. Both cases throw StringIndexOutOfBoundsException, which
        // is caught.
        editCVVNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (Character.isDigit(s.toString().charAt(start))) {
                        setErrorFlag = 0;
                        editCVVNumber.setError(null);
                        editCVVNumber.refreshDrawableState();
                    } else {
                        editCVVNumber.setError("Please enter valid cvv number !");
                        editCVVNumber.setText("");
                        setErrorFlag = 1;
                    }
                } catch (StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    /**
     * Builds the ordered pattern list. Each entry has a type string, a regex over the dash-free
     * digits, an icon resource and a Luhn flag. Patterns ending in \d* match as soon as their
     * prefix is typed, while the $-anchored ones need a minimum number of digits.
     */
    private void setCardValidatorExpression() {
        int eloIcon  = R.drawable.elo_icon;
        CardValidationModel eloModel = new CardValidationModel("elo", "^(4011|4312|4389|4514|4573|4576|5041|5066|5067|509|6362|6363|650|6516|6550)\\d*",eloIcon, true );
        listCardExpression.add(eloModel);

        int visaElectronIcon  = R.drawable.visa_electron;
        CardValidationModel visaElectronModel = new CardValidationModel("visaelectron", "^(4026|417500|4405|4508|4844|4913|4917)\\d*",visaElectronIcon, true );
        listCardExpression.add(visaElectronModel);

        int maestroIcon  = R.drawable.maestro_icon;
        CardValidationModel maestroModel = new CardValidationModel("maestro", "^(5018|5020|5038|6304|6031|6220|6759|676[1-3]" +
                ")\\d*", maestroIcon, true );
        listCardExpression.add(maestroModel);

        int forbrugsforeningenIcon  = R.drawable.elo_icon;
        CardValidationModel forbrugsforeningenModel = new CardValidationModel("forbrugsforeningen", "^(600)\\d*", forbrugsforeningenIcon,true );
        listCardExpression.add(forbrugsforeningenModel);

        int dankortIcon  = R.drawable.dankort_icon;
        CardValidationModel dankortModel = new CardValidationModel("dankort", "^(5019)\\d*", dankortIcon,true );
        listCardExpression.add(dankortModel);

        int visaIcon  = R.drawable.debit_icon;
        // Needs a leading 4 and at least six more digits, so "4111111" matches but "411111" does
        // not. Numbers starting 4011 or 4026 are claimed earlier by other entries.
        CardValidationModel visaModel = new CardValidationModel("visa", "^4[0-9]{6,}$" , visaIcon, true);
        listCardExpression.add(visaModel);

        int masterCardIcon  = R.drawable.master_card_icon;
        CardValidationModel mastercardModel = new CardValidationModel("mastercard", "^(5[1-5]|2[2-7])[0-9]{5,}$",masterCardIcon,true );
        listCardExpression.add(mastercardModel);

        int amexIcon  = R.drawable.amex_icon;
        CardValidationModel amexModel = new CardValidationModel("amex", "^3[47][0-9]{5,}$" ,amexIcon, true);
        listCardExpression.add(amexModel);

        int dinersClubIcon  = R.drawable.diners_club_icon;
        CardValidationModel dinersclubModel = new CardValidationModel("dinersclub", "^3(?:0[0-5]|[68][0-9])[0-9]{4,}$",dinersClubIcon ,true );
        listCardExpression.add(dinersclubModel);

        int rupayIcon  = R.drawable.rupay_icon;
        CardValidationModel rupayModel = new CardValidationModel("rupay", "^(508[5-9]|60(6|7)[0-9]|608[0-5]|65(2|3)[0-9])\\d*", rupayIcon,true );
        listCardExpression.add(rupayModel);


        int discoverIcon  = R.drawable.discover_icon;
        CardValidationModel discoverModel = new CardValidationModel("discover", "^6(?:011|5[0-9]{2})\\d*",discoverIcon,true );
        listCardExpression.add(discoverModel);

        int unionPayIcon  = R.drawable.union_pay_icon;
        // The only entry that turns Luhn off; a number matching it sets lunhFlag to 0, so
        // validateCreditCardDetails skips creditCardValidator.
        CardValidationModel unionpayModel = new CardValidationModel("unionpay", "^(62|88)\\d*",unionPayIcon, false );
        listCardExpression.add(unionpayModel);

        int jcbIcon  = R.drawable.jcb_icon;
        CardValidationModel jcbModel = new CardValidationModel("jcb", "^(?:2131|1800|35[0-9]{3})[0-9]{3,}$", jcbIcon,true );
        listCardExpression.add(jcbModel);
    }

    /**
     * Every button first needs a live connection; without one, only the snackbar shows. Pay runs
     * validation. Cancel opens the reason panel when reasons are enabled, and otherwise the
     * confirm dialog. Continue returns to the form, and abort opens the confirm dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(new ConnectionDetector(this).isConnectingToInternet()){
            if(id == R.id.button_pay_credit_card_opt){
                validateCreditCardDetails();
            }
            if(id == R.id.button_cancel_trxn_credit_card){
                if(cancel_rsn_en_flag == 1){
                    //show cancellation reasons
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
            if(id == R.id.btn_abort_txn){
               //do transaction canceled
                showUserCancelDialog();
            }
        }else{
            showNoInternetSnack();
        }
    }

    /**
     * The confirm dialog cannot be dismissed by back or an outside touch. OK sends the request
     * only when validateCancellation passes; either way the dialog closes, leaving the user on the
     * current panel with any error shown.
     */
    private void showUserCancelDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Do you really want to cancel the transaction ?");
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            //Check if cancellation reason is valid
                if(validateCancellation()){
                    // status_cancel is sent as the cancel status in the request.
                    status_cancel = 1;
                    //send user cancel request
                    sendUserCancelRequest();
                }
                dialog.dismiss();
            }
        });
        //on Cancel button Click
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Picks the test or live base URL from the payment mode, then builds a Retrofit client whose
     * converter yields the body as a plain String. It enqueues userCancelRequest with the access
     * key, status and reason. The progress dialog shown here is dismissed in both callbacks.
     */
    private void sendUserCancelRequest() {
        MerchentPaymentInfoHandler paymentInfoHandler = new MerchentPaymentInfoHandler(this);
        this.access_key = paymentInfoHandler.getMerchantAccessKey();
        //Show progress dialog
        progressDialog.show();
        String BASE_URL_USER_CANCEL = null;
        if(paymentInfoHandler.getPaymentMode().equals("test")){
            BASE_URL_USER_CANCEL = StaticDataModel.REST_BASE_URL_TEST+"/webservice/";
        }else{
            BASE_URL_USER_CANCEL = StaticDataModel.REST_BASE_URL+"/webservice/";
        }
        // ======================= integration of Retrofit ======================
        Retrofit retrofit =  new Retrofit.Builder()
                .baseUrl(BASE_URL_USER_CANCEL)
                .addConverterFactory(new ToStringConverterFactory())
                .build();
        RetroAPI retro_api =  retrofit.create(RetroAPI.class);
        Call<String> call = retro_api.userCancelRequest(access_key, status_cancel, cancellation_reason);
        // Retrofit delivers these callbacks on the Android main thread, so the dialog and toast
        // calls touch views directly.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // get User Cancel Response
                if(progressDialog != null){
                    progressDialog.dismiss();
                }
                try{
                    // A non-2xx reply has a null body, so this throws; the toast asks the user to
                    // try again and the activity stays open.
                    String cancelApiResponse = response.body().toString();
                    handleUserCancelResponse(cancelApiResponse);
                }catch (Exception io_ex){
                    Toast.makeText(getApplicationContext(),"Please try again", Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if(progressDialog != null){
                    progressDialog.dismiss();
                }
                // The counter is static and reset in onCreate, so failures are counted per screen
                // opening.
                retry_cancel_count++;
                //RETRY for cancel payment
                if(retry_cancel_count <= 2){
                    retryCancelRequest();
                }
            }
        });
    }

    /**
     * On the first failure, shows a retry dialog whose OK revalidates the reason and resends. On
     * the second, shows a failure dialog whose OK finishes with RESULT_CANCELED, result
     * "user_cancelled" and a JSON error under payment_response.
     */
    private void retryCancelRequest() {
        if(retry_cancel_count == 1){
            //show Retry
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setCancelable(false);
            alertDialog.setMessage("Please retry ");
            alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    //Check if cancellation reason is valid
                    if(validateCancellation()){
                        //send user cancel request
                        sendUserCancelRequest();
                    }
                    dialog.dismiss();
                }
            });
            //on Cancel button Click
            alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.show();
        }
        if(retry_cancel_count == 2){
            // Reset here so that a later cancel attempt again gets one retry.
            retry_cancel_count = 0;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setCancelable(false);
            alertDialog.setTitle("Failed");
            alertDialog.setMessage("Please check your internet connection !");
            alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String error_message = "This transaction is dropped because weak internet connection.";
                    JSONObject error_obj = new JSONObject();
                    try {
                        error_obj.put("error", error_message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("result", "user_cancelled");
                    intent.putExtra("payment_response", error_obj.toString());
                    // The keys match what handleUserCancelResponse sends after a successful call,
                    // with the error JSON in place of the server's final_response.
                    setResult(RESULT_CANCELED, intent);
                    finish();
                    dialog.dismiss();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Zeroes the countdown through stopTimer first, so later ticks cancel the timers instead of
     * reporting expiry. Passes final_response from the reply JSON as payment_response; if the JSON
     * is malformed or lacks that key, the extra is null.
     */
    private void handleUserCancelResponse(String cancelApiResponse) {
        String response_from_user_cancel = null;
        // handle User Cancel Response
        stopTimer();
        try {
            JSONObject cancel_response = new JSONObject(cancelApiResponse);
            response_from_user_cancel = cancel_response.getString("final_response");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.putExtra("result", "user_cancelled");
        intent.putExtra("payment_response", response_from_user_cancel);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Runs the Luhn check only when the last matched pattern asked for it. Because of ||, a failed
     * Luhn check skips validateAllFields, so only the card-number error shows on that click. On
     * success, the fields are gathered, encrypted and passed to processPayment.
     */
    private void validateCreditCardDetails() {
        //lunhFlag value for auto-validate card number
        //lunhFlag == 1 validate with lunh algorithm
        //lunhFlag == 0 do not validate with lunh algorithm
        if(lunhFlag == 1 || lunhFlag == 0) {
            String real_cc_number = editCardNumber.getText().toString().replaceAll("-", "");
            String encrypted_card_num = "", encrypted_n_on_c = "", encrypted_e_d = "", encrypted_cvv = "";
            if ((lunhFlag == 1 && !creditCardValidator(real_cc_number)) || !validateAllFields()) {
                if (lunhFlag == 1 && !creditCardValidator(real_cc_number)) {
                    editCardNumber.setError("Invalid Card Number");
                }
            } else {
                //Call Make Payment
                this.access_key = payinfoHandler.getMerchantAccessKey();
                this.paymentoption = "creditcardview";
                this.card_num = real_cc_number;
                //Name on credit card
                this.name_on_card = editNameOnCard.getText().toString();
                this.cardType = selected_card_type;
                //        get selected month
                String selectedMonth = Integer.toString(spinnerExpMonth.getSelectedItemPosition());
                // The month comes from the spinner position, padded: position 3 gives "03", so
                // exp_date becomes "03/" followed by the chosen year string.
                if (selectedMonth.length() == 1) {
                    selectedMonth = "0" + selectedMonth;
                }
                String selectedYear = spinnerExpYear.getSelectedItem().toString();
                // When is_cvv is 1, the real expiry and CVV are sent with is_cvv_param "off".
                // Otherwise the placeholders "00/0000" and "0" are sent with "on".
                if (is_cvv == 1) {
                    this.exp_date = selectedMonth + "/" + selectedYear;
                    this.cvv = editCVVNumber.getText().toString();
                    this.is_cvv_param = "off";
                } else {
                    this.is_cvv_param = "on";
                    this.exp_date = "00/0000";
                    this.cvv = "0";
                }

                //Set userAgent as Android
                this.userAgent = "android";
                this.device = "mobile";
                this.ismobile = 1;
                // encrypt card details with RSA
                RsaHelper rsa_heler = new RsaHelper();
                // Each value is encrypted with the public key from StaticDataModel and
                // Base64-encoded with NO_WRAP, which leaves no line breaks. If a security or IO
                // exception is thrown, values not yet encrypted stay as empty strings and
                // processPayment is still called.
                try {
                    encrypted_card_num = Base64.encodeToString(rsa_heler.RSAEncrypt(this.card_num, RsaHelper.loadPublicKey(StaticDataModel.public_key_for_rsa)), Base64.NO_WRAP);
                    encrypted_n_on_c = Base64.encodeToString(rsa_heler.RSAEncrypt(this.name_on_card, RsaHelper.loadPublicKey(StaticDataModel.public_key_for_rsa)), Base64.NO_WRAP);
                    encrypted_e_d = Base64.encodeToString(rsa_heler.RSAEncrypt(this.exp_date, RsaHelper.loadPublicKey(StaticDataModel.public_key_for_rsa)), Base64.NO_WRAP);
                    encrypted_cvv = Base64.encodeToString(rsa_heler.RSAEncrypt(this.cvv, RsaHelper.loadPublicKey(StaticDataModel.public_key_for_rsa)), Base64.NO_WRAP);
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // bankname and otherbankname are not set in this class, so they go out as null.
                processPayment(access_key, paymentoption, bankname, encrypted_card_num, encrypted_n_on_c, cardType, encrypted_e_d, selectedCouponIdList,
                        otherbankname, encrypted_cvv, userAgent, device, ismobile, is_cvv_param);
            }
        }else{
            validateAllFields();
        }
    }

    /**
     * Forwards the encrypted card data together with the remaining time and progress, so
     * PWEProcessPaymentActivity can continue the same countdown. Its answer returns through
     * onActivityResult under PWE_REQUEST_CODE. The coupon list goes out under both
     * "selected_coupon" and "selectedCouponIdList", and the saved-card fields are sent empty.
     */
    private void processPayment(String access_key, String paymentoption, String bankname, String card_num, String name_on_card,
                               String cardType, String exp_date, ArrayList<String> selectedCouponList, String otherbankname, String cvv,
                               String userAgent, String device, int ismobile, String iscvv) {

        Intent intent = new Intent(PWECreditCardActivity.this, PWEProcessPaymentActivity.class);
        intent.putExtra("rem_minutes", minutes);
        intent.putExtra("rem_seconds", seconds);
        intent.putExtra("current_progress", progress);
        intent.putExtra("access_key", access_key);
        intent.putExtra("paymentoption", paymentoption);
        intent.putExtra("bankname", bankname);
        intent.putExtra("card_num", card_num);
        intent.putExtra("name_on_card", name_on_card);
        intent.putExtra("cardType", cardType);
        intent.putExtra("exp_date", exp_date);
        intent.putExtra("selected_coupon", selectedCouponList);
        intent.putExtra("otherbankname", otherbankname);
        intent.putExtra("cvv", cvv);
        intent.putExtra("userAgent", userAgent);
        intent.putExtra("device", device);
        intent.putExtra("ismobile", ismobile);
        intent.putStringArrayListExtra("selectedCouponIdList", selectedCouponIdList);
        intent.putExtra("iscvv", iscvv);
        intent.putExtra("flag_save_card", save_card_flag);
        intent.putExtra("saved_card_cvv","");
        intent.putExtra("card_id","");
        startActivityForResult(intent, StaticDataModel.PWE_REQUEST_CODE);
    }

    /**
     * Luhn check: parses each character as a digit, doubles every second digit from the right,
     * folds doubled values above 9, and accepts a total divisible by 10. For "59", 5 doubles to 10
     * and folds to 1, and 1 + 9 gives 10, so it passes. A non-digit returns false. An empty string
     * sums to 0 and returns true, so validateAllFields is what rejects an empty number.
     */
    protected boolean creditCardValidator(String cardNumber) {
        if(cardNumber == null){
            return false;
        }
        try {
            final int[] cardInts = new int[cardNumber.length()];
            for (int i = 0; i < cardNumber.length(); i++) {
                cardInts[i] = Integer.parseInt(cardNumber.substring(i, i + 1));
            }
            for (int i = cardInts.length - 2; i >= 0; i = i - 2) {
                int current = cardInts[i];
                current = current * 2;
                // For a doubled value of 10 to 18, (current % 10) + 1 equals its digit sum; for
                // example, 14 becomes 5.
                if (current > 9) {
                    current = (current % 10) + 1;
                }
                cardInts[i] = current;
            }
            int sum = 0;
            for (int i = 0; i < cardInts.length; i++) {
                sum += cardInts[i];
            }
            return (sum % 10 == 0);

        }catch (Throwable ex){
            return false;
        }

    }

    /**
     * Runs every check so all errors show at once, and returns false if any fails. A required CVV
     * must contain a digit, be non-empty and be at least 3 long, so "12" gets "Invalid CVV
     * Number". Name and card number must be non-empty, and both expiry spinners must have a
     * selection.
     */
    public boolean validateAllFields() {
        boolean is_success = true;
        //If is_cvv is 0, make cvv optional
        if(is_cvv != 0){
            Pattern pattern = Pattern.compile("[0-9]+");
            Matcher matcher = pattern.matcher(editCVVNumber.getText().toString());
            if (matcher.find()) {
                is_success = true;
            } else {
                is_success = false;
                editCVVNumber.setError("Enter valid cvv number !");
            }
            //validate cvv
            if (editCVVNumber.getText().toString().isEmpty()) {
                editCVVNumber.setError("Enter CVV Number");
                is_success = false;
            } else if (editCVVNumber.getText().toString().length() < 3) {
                editCVVNumber.setError("Invalid CVV Number");
                is_success = false;
            }
        }
        //validate Name
        if (editNameOnCard.getText().toString().isEmpty()) {
            editNameOnCard.setError("Enter Name");
            is_success = false;
        }
        //validate Card Number
        if (editCardNumber.getText().toString().isEmpty()) {
            editCardNumber.setError("Enter Card Number");
            is_success = false;
        }
        // validate expiry date
        int selectedMonth = spinnerExpMonth.getSelectedItemPosition();
        String selectedYearStr = spinnerExpYear.getSelectedItem().toString();
        // Position 0 or the "None" year means no expiry was chosen; the year is parsed only
        // otherwise, so parseInt never sees "None".
        if (selectedYearStr.equals("None") || selectedMonth < 1) {
            Toast.makeText(this,"Please select Expiry Date", Toast.LENGTH_LONG).show();
            is_success = false;
        } else {
            int selectedYear = Integer.parseInt(selectedYearStr);
            // Rejects a month before the current one when the year is not later than the current
            // year. With a current month of 6, month 5 of the current year is rejected while month
            // 6 passes.
            if ((selectedMonth) < currentMonth && selectedYear <= currentYear) {
                is_success = false;
                Toast.makeText(this,"Your card has been expired", Toast.LENGTH_LONG).show();
            }
        }
        return is_success;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow takes the back path, so the caller still receives the remaining time.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    //register listener for getting the opening and closing of the keyboard
    private void getkeyBoardStatus() {
        // On each layout pass, compares the window root's height with this layout's height. When
        // the difference exceeds KEYBOARD_SETTING_HEIGHT_PX, the keyboard is taken as open and the
        // certificate strip is hidden; otherwise the strip is shown.
        final View activityRootView = findViewById(R.id.root_linear_layout_credit_card);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                if (heightDiff > dpToPx(PWECreditCardActivity.this,StaticDataModel.KEYBOARD_SETTING_HEIGHT_PX)) { // keyboard is probably open
                    linearLayoutcertificateHolder.setVisibility(View.GONE);
                } else {
                    linearLayoutcertificateHolder.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so the threshold is used as
     * given.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, valueInDp, metrics);
    }

    /**
     * Saves the live countdown into the *_to_back fields, then zeroes minutes and seconds and sets
     * progress to the stop code. On their next tick, both timer tasks see these values and cancel
     * themselves. The cleared update flag keeps the countdown from reporting expiry meanwhile.
     */
    public void stopTimer() {
        remaining_time_update_flag = 0;
        minutes_to_back = minutes;
        seconds_to_back = seconds;
        progress_to_back = progress;
        minutes = 0;
        seconds = 0;
        progress = StaticDataModel.TXN_STOP_PROGRESS_CODE;
    }

    /**
     * Returns "back_pressed" with the saved remaining time, so the caller can resume the session,
     * along with whether the same transaction should continue.
     */
    private void setCancelResult() {
        stopTimer();
        Intent intent = new Intent();
        intent.putExtra("result", "back_pressed");
        intent.putExtra("rem_minutes", minutes_to_back);
        intent.putExtra("rem_seconds", seconds_to_back);
        intent.putExtra("rem_progress", progress_to_back);
        intent.putExtra("continue_same_txn", do_continue_same_trxn);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        setCancelResult();
        // setCancelResult has already called finish; the default back handling then runs on the
        // finishing activity.
        super.onBackPressed();
    }

    /**
     * Ends the screen with result "txn_session_timeout" and {"error":"Transaction timeout."} as
     * payment_response.
     */
    public void setTimoutResult(){
        stopTimer();
        String error = "Transaction timeout.";
        JSONObject error_obj = new JSONObject();
        try {
            error_obj.put("error", error);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.putExtra("result", "txn_session_timeout");
        intent.putExtra("payment_response", error_obj.toString());
        setResult(RESULT_CANCELED, intent);
        finish();
    }


    @Override
    protected void onStart() {
        // Publishes this instance in static fields so other code can reach the card screen while
        // it is on top.
        StaticDataModel.PAY_ACTIVITY_STACK_TOP = 1;
        StaticDataModel.topActivityCC = this;
        super.onStart();
    }

    /**
     * Handles only PWE_REQUEST_CODE. The countdown is stopped first. For "invalid_input_data", the
     * user stays here with the returned time: zero left reports expiry, and otherwise fresh timers
     * restart both tasks. Any other result is passed straight to the caller. A null intent or
     * result throws inside the try and is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == StaticDataModel.PWE_REQUEST_CODE) {
            try {
                stopTimer();
                String cb_data = data.getStringExtra("result");
                if (cb_data.equals("invalid_input_data")) {
                    do_continue_same_trxn = 1;
                    minutes = data.getIntExtra("rem_minutes", 0);
                    seconds = data.getIntExtra("rem_seconds", 0);
                    progress = data.getIntExtra("rem_progress", 0);
                    if(minutes <= 0 && seconds <= 0){
                        updateRemainingTime(true);
                    }else{
                        remaining_time_update_flag = 1;
                        // The old timers are cancelled here because stopTimer only arranges for
                        // them to stop on their next tick, and the new ones must not run alongside
                        // them.
                        timerSession.cancel();
                        progressTimer.cancel();
                        timerSession = new Timer();
                        progressTimer = new Timer();
                        doTimerTask();
                    }
                } else {
                    setResult(resultCode, data);
                    finish();
                }
            }catch (Exception ex){
            }
        }
    }

    /**
     * Clears the minimized flag and, if the session expired while away, opens the timeout screen.
     * showSessionTimeOut skips that launch while minimized, so the screen is opened here on
     * return.
     */
    @Override
    protected void onResume() {
        TxnTimeoutHandler timeoutHandler = new TxnTimeoutHandler(this);
        timeoutHandler.setIsMinimize(false);
        if (timeoutHandler.IsTxnSessionExpire()) {
            Intent intent = new Intent(PWECreditCardActivity.this,TransactionTimeOutExpire.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);

        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        TxnTimeoutHandler timeoutHandler = new TxnTimeoutHandler(this);
        // Marks the app as minimized, so an expiry during the pause is recorded rather than
        // starting a screen.
        timeoutHandler.setIsMinimize(true);
        super.onPause();
    }
    //To show that no internet connection is found
    private void showNoInternetSnack() {
        // A long snackbar anchored to the root layout; both callback methods are empty.
        Snackbar snackbar = Snackbar.make(linearLayoutRoot, "No Internet Connection !", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.show();
        snackbar.setCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {

            }
            @Override
            public void onShown(Snackbar snackbar) {

            }
        });
    }

    /**
     * Writes the shared session flag that gates the countdown in doTimerTask; false stops it from
     * decrementing.
     */
    public void updateSessionStartFlag(boolean status){
        if(status) {
            StaticDataModel.txnSessionStartFlag = 1;
        }else{
            StaticDataModel.txnSessionStartFlag = 0;
        }
    }
    /**
     * While the app is not minimized, stops the shared countdown and launches
     * TransactionTimeOutExpire in a new task.
     */
    public void showSessionTimeOut(){
        TxnTimeoutHandler timeoutHandler = new TxnTimeoutHandler(this);
        if (!timeoutHandler.IsMinimize()) {
            updateSessionStartFlag(false);
            Intent intent = new Intent(PWECreditCardActivity.this, TransactionTimeOutExpire.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        }
    }

    //Code to handle BroadCast Receiver for internet check
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Receives the "ConnectivityBroadCast" intents registered in initViews; the boolean extra
        // is_connected hides or shows the no-internet label.
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isConnected = intent.getExtras().getBoolean("is_connected");
            if(isConnected){
                tv_internet_label.setVisibility(View.GONE);
            }else{
                tv_internet_label.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws when the receiver is not registered, so the call is wrapped.
        // Both timers are then cancelled so that no tick posts into the destroyed activity.
        try{
            if(broadcastReceiver != null )
                unregisterReceiver(broadcastReceiver);
        }catch (Exception e){
        }
        timerSession.cancel();
        progressTimer.cancel();

        super.onDestroy();
    }

    /**
     * Restarts the no-internet slide animation from the beginning; reset and clearAnimation drop
     * any animation already running. It runs once from onCreate, after initViews has set the
     * label.
     */
    private void NoInternetAnimation() {
        Animation SlideAnimationNoInternetText;
        SlideAnimationNoInternetText = AnimationUtils.loadAnimation(this, R.anim.no_internet);

        SlideAnimationNoInternetText.reset();
        tv_internet_label.clearAnimation();
        tv_internet_label.startAnimation(SlideAnimationNoInternetText);
    }
}
