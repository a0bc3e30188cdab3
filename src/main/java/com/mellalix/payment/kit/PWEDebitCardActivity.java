/*
 * Collects a new card's number, holder name, expiry and CVV, checks them, RSA-encrypts each value
 * and passes them to PWEProcessPaymentActivity, then hands that screen's result back to whoever
 * started this one. A session countdown and a progress bar run on two Timers whose tasks post to
 * main-thread handlers. stopTimer cancels both and drives the shared static minutes, seconds and
 * progress to terminal values, and onActivityResult restarts them with new Timer objects. Typing
 * in the card field regroups the digits with dashes and picks a card type from an ordered list of
 * prefix patterns, which sets the icon, the CVV length and whether the Luhn check runs. Cancelling
 * can first ask for a reason, then posts a cancel request, with up to two failure dialogs, and
 * finishes with a cancelled result.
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
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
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
import listeners.DetectSoftKeyboardHelper;

import org.json.JSONException;
import org.json.JSONObject;

import receivers.ConnectivityReceiver;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A single onClick serves the pay, cancel, continue and abort buttons, telling them apart by view
 * id.
 */
public class PWEDebitCardActivity extends AppCompatActivity implements View.OnClickListener, DetectSoftKeyboardHelper.Listener {
    /**
     * Ordered card patterns filled by setCardValidatorExpression; the watcher stops at the first
     * match, so narrower prefixes listed early win over broader ones listed later.
     */
    ArrayList<CardValidationModel> listCardExpression = new ArrayList<CardValidationModel>();
    Drawable cardDrawable;
    /**
     * Static, so it outlives a single instance and onCreate resets it to 1; 1 means the last
     * matched card type wants the Luhn check, and the value is kept when the typed number matches
     * no pattern.
     */
    private static int lunhFlag;
    EditText editCardNumber, editCVVNumber, editNameOnCard;
    private Spinner spinnerExpMonth, spinnerExpYear;
    public MerchentPaymentInfoHandler payinfoHandler;
    Button buttonPayDebit;
    public Button buttonUserCancell;
    int currentYear, currentMonth;
    private static int setErrorFlag;
    private CheckBox chechebox_no_cvv, chechebox_save_card;
    /**
     * 1 while the CVV field and expiry spinners are shown, 0 once the no-CVV box is checked;
     * static, so onCreate resets it.
     */
    public static int is_cvv = 1;
    LinearLayout linearLayoutcertificateHolder, linearLayoutCheckCvvHolder, linearLayoutExpDateHolder;
    private LinearLayout linearConvFeeHolder;
    public TextView tv_internet_label;
    private TextView tv_amount_to_pay, tv_conv_fee;
    boolean cancelTransaction = false;
    private ProgressDialog progressDialog;
    /**
     * Both spinner lists start with "None", so a month's spinner position equals its month number.
     */
    ArrayList<String> CCExpiryYears = new ArrayList<String>();
    ArrayList<String> CCExpiryMonths = new ArrayList<String>();
    CustomSpinnerAdapter spinnerMonthAdapter, spinnerYearAdapter;

    /**
     * Remaining session time and bar progress, shared statically; the timer tasks change them and
     * they travel to and from the payment screen as intent extras.
     */
    public static int minutes, seconds, progress;
    final Handler handler = new Handler();
    TimerTask mTimerTask;
    /**
     * A cancelled Timer cannot be scheduled again, which is why onActivityResult builds new ones
     * before calling doTimerTask.
     */
    Timer timerSession = new Timer();
    TimerTask progressTimerTask;
    Timer progressTimer = new Timer();
    final Handler progresshandler = new Handler();
    public ProgressBar txnSessionProgress;
    public String access_key = null, paymentoption = null, bankname = "", card_num = "", name_on_card = "", cardType = "", exp_date = "";
    public String selected_coupon = null, otherbankname = null, cvv = "";
    public String userAgent = null, device = null;
    public int ismobile = 1;
    public String selected_card_type = "";
    public String is_cvv_param = null;
    private String paymentRequestEncrypted;
    /**
     * 1 lets the countdown update the menu title and raise the timeout; stopTimer sets 0 so the
     * tasks stop reporting while they wind down.
     */
    public int remaining_time_update_flag = 1;
    private static int status_cancel;
    public int count;
    /**
     * Count of failed cancel requests, raised in onFailure; retryCancelRequest puts it back to 0
     * after the second failure.
     */
    public static int retry_cancel_count;
    /**
     * Stays 0 until a menu callback runs; the timers start in initViews, before the menu exists,
     * so every title update checks this first.
     */
    private int create_options_menu_flag = 0;
    /**
     * Snapshot that stopTimer takes just before zeroing the live values; setCancelResult returns
     * it so the caller can resume the session.
     */
    public static int minutes_to_back, seconds_to_back, progress_to_back;
    /**
     * Set to 1 once the payment screen came back with invalid_input_data; returned on back press
     * as continue_same_txn.
     */
    public static int do_continue_same_trxn = 0;
    /**
     * Coupon ids from the starting intent, forwarded unchanged to the payment screen.
     */
    private ArrayList<String> selectedCouponIdList;
    /**
     * "true" while the save-card box is checked, otherwise empty; sent as flag_save_card.
     */
    private String save_card_flag = "";
    /**
     * Read from the saved_card_flag extra; only 1 shows the save-card checkbox.
     */
    private int is_save_card = 0;

    //Cancellation Reason
    LinearLayout linearMainViewHolder, linearCancellationReason;
    private LinearLayoutManager layoutManager_c_rasons;
    private RecyclerView recyclerView_cancellationReason;
    private CancellationReasonAdapter cancellation_reason_adapter;
    private List<CancellationReasonModel> crList = new ArrayList<>();
    private Button buttonContinue, buttonAbort;
    /**
     * Static, so onCreate clears it; holds the chosen list reason, or the typed text once
     * validateCancellation reads the free-text field.
     */
    private static String cancellation_reason = "";
    private EditText editOtherCancelReason;
    LinearLayout linearOtherReasonHolder;
    /**
     * True while the last list entry, "Any other reason", is selected.
     */
    private boolean is_other_reason_flag;
    /**
     * Fixed by configureCancellationReason; 1 makes the cancel button open the reason panel, 0
     * goes straight to the confirmation dialog.
     */
    private int cancel_rsn_en_flag;

    LinearLayout linearSaveCardCheckHolder;
    LinearLayout linearLayoutRoot;
    private LinearLayout linear_test_env_notif_holder;

    private TextView tv_card_note;
    /**
     * Captured by both menu callbacks so the countdown can retitle the session item.
     */
    private Menu pwe_pay_opt_menu;
    private MenuItem timerMenuItem;
    private ConnectivityReceiver inn_conn_rec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new screenDimensionHandler(PWEDebitCardActivity.this);
        setContentView(R.layout.activity_pwedebit_card);
        // These statics survive from earlier instances of this screen, so each is reset before the
        // views and timers that read them are set up.
        lunhFlag = 1;
        setErrorFlag = 0;
        retry_cancel_count = 0;
        do_continue_same_trxn = 0;
        create_options_menu_flag = 0;
        remaining_time_update_flag = 1;
        is_cvv = 1;

        Intent receivedIntent = getIntent();
        // The caller supplies the remaining session time and progress, so the countdown continues
        // instead of restarting; missing extras default to 0.
        selectedCouponIdList = receivedIntent.getStringArrayListExtra("SelectedCouponIdList");
        minutes = receivedIntent.getIntExtra("rem_minutes", 0);
        seconds = receivedIntent.getIntExtra("rem_seconds", 0);
        progress = receivedIntent.getIntExtra("current_progress", 0);
        is_save_card = receivedIntent.getIntExtra("saved_card_flag", 0);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        MerchentPaymentInfoHandler merchentPaymentInfoHandler = new MerchentPaymentInfoHandler(PWEDebitCardActivity.this);
        // Uses the default title when the merchant name is empty, and also when reading it throws.
        try {
            if (merchentPaymentInfoHandler.getMerchantName().isEmpty() || merchentPaymentInfoHandler.getMerchantName().equals("") || merchentPaymentInfoHandler.getMerchantName() == null) {
                getSupportActionBar().setTitle("Pay with mellalix");
            } else {
                getSupportActionBar().setTitle(merchentPaymentInfoHandler.getMerchantName());
            }
        } catch (Exception ex) {
            getSupportActionBar().setTitle("Pay with mellalix");
        }
        // StaticDataModel.IS_APP_MINIMIZE and cancellation_reason are cleared before initViews
        // builds the views and starts the timers.
        StaticDataModel.IS_APP_MINIMIZE = 0;
        cancellation_reason = "";
        initViews();
        configureCancellationReason();

        // Only starts the label's animation; the connectivity receiver decides whether the label
        // is visible.
        NoInternetAnimation();
    }

    private void configureCancellationReason() {
        // Only runs after initViews, which creates payinfoHandler and the reason RecyclerView used
        // here.
        if (payinfoHandler.getIsCReasonEabled() == 1) {
            cancel_rsn_en_flag = 1;
            // Strips brackets and quotes and splits on commas, e.g. ["Too slow","Changed mind"]
            // gives two reasons with ids 0 and 1.
            String cancel_rsn_str = payinfoHandler.getCancelReasons().replace("[", "").replace("]", "").replace("\"", "");
            String[] crArray = cancel_rsn_str.split(",");
            crList = new ArrayList<>();
            for (int crl = 0; crl < crArray.length; crl++) {
                CancellationReasonModel cr_model = new CancellationReasonModel(crl, crArray[crl], false);
                crList.add(cr_model);
            }

            // The free-text choice is always appended last, with an id equal to the number of
            // parsed reasons; selectReason treats the last index as this entry.
            CancellationReasonModel cr_model = new CancellationReasonModel(crArray.length, "Any other reason", false);
            crList.add(cr_model);
            initCancelReasonAdapter();
        } else {
            // With reasons disabled the adapter is never created and the cancel button skips the
            // reason panel.
            cancel_rsn_en_flag = 0;
        }
    }

    private void initCancelReasonAdapter() {
        cancellation_reason_adapter = new CancellationReasonAdapter(crList, getApplicationContext(), PWEDebitCardActivity.this);
        recyclerView_cancellationReason.setAdapter(cancellation_reason_adapter);

        cancellation_reason_adapter.setCancelReasonListener(new CancelReasonListener() {
            @Override
            public void selectReason(CancellationReasonModel cancellationReasonModel, boolean is_checked, int soft_index) {

                // Only the tapped index is marked selected and all others are cleared, so the list
                // acts as a single-choice group.
                for (int rsn_itr = 0; rsn_itr < crList.size(); rsn_itr++) {

                    if (rsn_itr == soft_index) {
                        crList.get(rsn_itr).setSelected_flag(true);
                    } else {
                        crList.get(rsn_itr).setSelected_flag(false);
                    }
                }
                cancellation_reason_adapter.notifyDataSetChanged();

                // The last entry opens the text field and clears the stored reason, so
                // validateCancellation reads the typed text instead of a stale choice.
                if (soft_index == crList.size() - 1) {
                    //Display other and get the text
                    linearOtherReasonHolder.setVisibility(View.VISIBLE);
                    is_other_reason_flag = true;
                    cancellation_reason = "";
                } else {
                    //Simply get the reason from the data list
                    linearOtherReasonHolder.setVisibility(View.GONE);
                    is_other_reason_flag = false;
                    cancellation_reason = cancellationReasonModel.getReason();
                }
            }
        });

    }

    /**
     * Returns true at once when reasons are disabled; otherwise demands typed text for the
     * free-text choice or a chosen list reason, showing a field error or a toast when blank.
     */
    public boolean validateCancellation() {
        boolean cancell_valid_flag = true;
        if (payinfoHandler.getIsCReasonEabled() == 1) {
            if (is_other_reason_flag) {
                //user has selected the Any other reason
                cancellation_reason = editOtherCancelReason.getText().toString();
                if (cancellation_reason == null) {
                    cancell_valid_flag = false;
                    editOtherCancelReason.setError("Please enter reason.");
                } else if (cancellation_reason.equals("")) {
                    editOtherCancelReason.setError("Please enter reason.");
                    cancell_valid_flag = false;
                } else if (cancellation_reason.isEmpty()) {
                    editOtherCancelReason.setError("Please enter reason.");
                    cancell_valid_flag = false;
                }
            } else {
                if (cancellation_reason == null) {
                    cancell_valid_flag = false;
                    Toast.makeText(getApplicationContext(), "Please select cancellation reason", Toast.LENGTH_LONG).show();
                } else if (cancellation_reason.equals("")) {
                    cancell_valid_flag = false;
                    Toast.makeText(getApplicationContext(), "Please select cancellation reason", Toast.LENGTH_LONG).show();
                } else if (cancellation_reason.isEmpty()) {
                    cancell_valid_flag = false;
                    Toast.makeText(getApplicationContext(), "Please select cancellation reason", Toast.LENGTH_LONG).show();
                }
            }
        }

        return cancell_valid_flag;
    }

    /**
     * true brings back the card form and hides the reason panel; false does the reverse.
     */
    private void doContinueTransaction(boolean is_continue) {
        if (is_continue) {
            linearMainViewHolder.setVisibility(View.VISIBLE);
            linearCancellationReason.setVisibility(View.GONE);
        } else {
            linearMainViewHolder.setVisibility(View.GONE);
            linearCancellationReason.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Masks the size class out of screenLayout; 4 is the platform's extra-large class, and the
     * large class also counts.
     */
    public boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * TimerTask runs on a background thread, so each tick posts to a Handler created on the main
     * thread before touching views or menu items.
     */
    public void doTimerTask() {
        mTimerTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {

                    public void run() {

                        // A countdown already at 0:00 cancels its own Timer, as after
                        // stopTimer's zeroing.
                        if (minutes == 0 && seconds == 0) {
                            if (create_options_menu_flag == 1) {
                                pwe_pay_opt_menu.findItem(R.id.menu_txn_session_time).setTitle("Session cancelled");
                            }
                            timerSession.cancel();
                        }
                        // The countdown advances only while StaticDataModel.txnSessionStartFlag is
                        // 1, e.g. 2 minutes 30 seconds becomes 2:29 and the title reads " 02:29 ".
                        if (StaticDataModel.txnSessionStartFlag == 1) {
                            if (minutes == 0 && StaticDataModel.txnSessionStartFlag == 1) {
                                seconds = seconds - 1;
                            }

                            if (seconds > 0 && minutes > 0) {
                                seconds = seconds - 1;
                            }

                            // When seconds run out with minutes left, a minute is borrowed by
                            // resetting seconds to 59 and lowering minutes by one.
                            else if (seconds == 0 && minutes > 0) {
                                seconds = 59;
                                minutes = minutes - 1;
                                count++;
                            }
                            // Reaching 0:00 with updates enabled triggers the timeout; after
                            // stopTimer the flag is 0, so the Timer is only cancelled without a
                            // timeout screen.
                            if ((minutes == 0 && seconds == 0)) {
                                if (remaining_time_update_flag == 1) {
                                    updateRemainingTime(true);
                                }
                                timerSession.cancel();
                            } else {
                                if (remaining_time_update_flag == 1) {
                                    updateRemainingTime(false);
                                }
                            }
                        }
                    }
                });
            }
        };
        // First tick runs immediately, then every 1000 ms.
        timerSession.scheduleAtFixedRate(mTimerTask, 0, 1000);

        progressTimerTask = new TimerTask() {
            public void run() {
                progresshandler.post(new Runnable() {
                    public void run() {

                        // 105 is the value stopTimer writes; this Timer is cancelled here or by
                        // stopTimer.
                        if (progress == StaticDataModel.TXN_STOP_PROGRESS_CODE) {
                            progressTimer.cancel();
                        }
                        // The bar moves one step per interval until it shows 99; progress then
                        // rests at 100 while the Timer keeps firing.
                        if (progress <= 99) {
                            txnSessionProgress.setProgress(progress);
                            progress += 1;
                        }
                    }
                });
            }
        };
        progressTimer.scheduleAtFixedRate(progressTimerTask, 0, StaticDataModel.TXN_SESSION_PROGRESS_INTERVAL);
    }

    /**
     * is_zero true marks the session expired and opens the timeout screen; false formats the
     * remaining time into the menu title.
     */
    private void updateRemainingTime(boolean is_zero) {
        MenuItem remTime = null;
        if (create_options_menu_flag == 1) {
            remTime = pwe_pay_opt_menu.findItem(R.id.menu_txn_session_time);
        }
        if (is_zero) {
            if (create_options_menu_flag == 1) {
                remTime.setTitle("Session Expired !");
            }
            // The expired flag is stored through TxnTimeoutHandler, so if the screen is minimized
            // now, onResume can still open the timeout screen later.
            new TxnTimeoutHandler(PWEDebitCardActivity.this).setIsTxnSessionExpire(true);
            showSessionTimeOut();
        } else {
            String minu = Integer.toString(minutes);
            String sec = Integer.toString(seconds);
            // Pads each part to two digits, e.g. 4 minutes 7 seconds shows " 04:07 ".
            if (minu.length() == 1) {
                minu = "0" + minu;
            }
            if (sec.length() == 1) {
                sec = "0" + sec;
            }

            if (create_options_menu_flag == 1) {
                remTime.setTitle(" " + minu + ":" + sec + " ");
            }

        }
    }

    /**
     * Either menu callback records the menu and raises the flag, so whichever runs first enables
     * the countdown's title updates.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        pwe_pay_opt_menu = menu;
        create_options_menu_flag = 1;
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_pwe_debit_card, menu);
        pwe_pay_opt_menu = menu;
        create_options_menu_flag = 1;
        return true;
    }

    private void initViews() {
        // Listens for the "ConnectivityBroadCast" action; the matching unregister happens in
        // onDestroy.
        registerReceiver(broadcastReceiver, new IntentFilter("ConnectivityBroadCast"));
        tv_internet_label = (TextView) findViewById(R.id.no_internet_text);
        tv_amount_to_pay = (TextView) findViewById(R.id.text_payble_amt_pay_options);
        tv_conv_fee = (TextView) findViewById(R.id.txt_conv_fee);

        // Fills the month and year lists before the spinner adapters are built from them below.
        setExpiryDateInputs();
        payinfoHandler = new MerchentPaymentInfoHandler(PWEDebitCardActivity.this);

        progressDialog = new ProgressDialog(this, R.style.PweProgressDialogTheme);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        linearLayoutcertificateHolder = (LinearLayout) findViewById(R.id.linear_layout_certificates);
        payinfoHandler = new MerchentPaymentInfoHandler(PWEDebitCardActivity.this);
        linearLayoutRoot = (LinearLayout) findViewById(R.id.root_linear_debit_card);
        linearSaveCardCheckHolder = (LinearLayout) findViewById(R.id.linear_check_save_card_holder);
        linearLayoutCheckCvvHolder = (LinearLayout) findViewById(R.id.linear_check_cvv_holder);
        linearLayoutExpDateHolder = (LinearLayout) findViewById(R.id.linear_exp_date_holder_dc);

        linear_test_env_notif_holder = (LinearLayout) findViewById(R.id.linear_test_notification_holder);
        // Test payment mode shows a notice strip; any other mode hides it.
        if (new MerchentPaymentInfoHandler(PWEDebitCardActivity.this).getPaymentMode().equals("test")) {
            linear_test_env_notif_holder.setVisibility(View.VISIBLE);
        } else {
            linear_test_env_notif_holder.setVisibility(View.GONE);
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
        linearMainViewHolder = (LinearLayout) findViewById(R.id.linear_dc_view_holder);
        editOtherCancelReason = (EditText) findViewById(R.id.edit_other_reason);
        linearOtherReasonHolder = (LinearLayout) findViewById(R.id.linear_other_reason_text_holder);
        linearOtherReasonHolder.setVisibility(View.GONE);


        buttonPayDebit = (Button) findViewById(R.id.button_pay_debit_card_opt);
        editCVVNumber = (EditText) findViewById(R.id.edit_cvv_number);
        chechebox_no_cvv = (CheckBox) findViewById(R.id.check_dont_have_cvv);
        chechebox_save_card = (CheckBox) findViewById(R.id.check_save_card);
        if (is_save_card == 1) {
            linearSaveCardCheckHolder.setVisibility(View.VISIBLE);
        } else {
            linearSaveCardCheckHolder.setVisibility(View.GONE);
        }
        editNameOnCard = (EditText) findViewById(R.id.edit_name_on_card);
        buttonPayDebit.setOnClickListener(this);
        editCardNumber = (EditText) findViewById(R.id.edit_debit_card_number);

        txnSessionProgress = (ProgressBar) findViewById(R.id.txn_session_progress_bar);
        buttonUserCancell = (Button) findViewById(R.id.button_cancel_trxn_debit);
        buttonUserCancell.setOnClickListener(this);
        spinnerExpMonth = (Spinner) findViewById(R.id.spin_deb_exp_month);
        spinnerExpYear = (Spinner) findViewById(R.id.spin_deb_exp_yr);

        // setDropDownVerticalOffset needs API level 16 or later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            spinnerExpYear.setDropDownVerticalOffset(30);
        }

        // Timers start here, before any menu exists, which is why the tasks check
        // create_options_menu_flag.
        doTimerTask();

        final ArrayAdapter<String> spinnerMonthAdapter = new ArrayAdapter<String>(this, R.layout.item_spinner_layout, CCExpiryMonths);
        this.spinnerMonthAdapter = new CustomSpinnerAdapter(this, CCExpiryMonths, "Month");
        spinnerExpMonth.setAdapter(this.spinnerMonthAdapter);

        this.spinnerYearAdapter = new CustomSpinnerAdapter(this, CCExpiryYears, "Year");
        spinnerExpYear.setAdapter(this.spinnerYearAdapter);
        // Clears an expiry flag left by an earlier session so onResume does not jump straight to
        // the timeout screen.
        new TxnTimeoutHandler(PWEDebitCardActivity.this).setIsTxnSessionExpire(false);

        setBasicInfo();
        // Patterns must be loaded before the card-number watcher is attached, since the watcher
        // matches against this list.
        setCardValidatorExpression();
        validateCardDetails();
        oncheckChange();
        getkeyBoardStatus();

    }

    /**
     * Compares the whole window's height with the root layout's height; a large gap means the soft
     * keyboard is covering part of the screen.
     */
    private void getkeyBoardStatus() {
        final View activityRootView = findViewById(R.id.root_linear_debit_card);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                // Hide the certificates while the soft keyboard takes up the screen
                if (heightDiff > dpToPx(PWEDebitCardActivity.this, 300)) {
                    linearLayoutcertificateHolder.setVisibility(View.GONE);
                } else {
                    linearLayoutcertificateHolder.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public void stopTimer() {
        // Reporting is turned off and both Timers are cancelled, so no further tick reports or
        // changes the shared values.
        remaining_time_update_flag = 0;
        timerSession.cancel();
        progressTimer.cancel();
        // Saves the live values before they are zeroed, so setCancelResult can still return the
        // real remaining time.
        minutes_to_back = minutes;
        seconds_to_back = seconds;
        progress_to_back = progress;

        minutes = 0;
        seconds = 0;
        progress = StaticDataModel.TXN_STOP_PROGRESS_CODE;
    }

    private void setBasicInfo() {
        Double pay_amt = Double.valueOf(0);
        PayAmountHelper payAmountHelper = new PayAmountHelper(PWEDebitCardActivity.this);

        // Amount for the debit card option; 0.0 is treated as not set.
        pay_amt = payAmountHelper.getPaymentAmount("debitcard");

        if (pay_amt == 0.0) {
            // fall back to the merchant's pay amount
            float pay = payinfoHandler.getPayAmount();
            // Goes through Float.toString so the shown amount keeps the float's short form;
            // widening 10.1f straight to double would give 10.100000381469727.
            pay_amt = Double.parseDouble(new Float(pay).toString());
        }

        // A zero fee hides the fee label; any other value is shown next to the rupee sign.
        Double conv_fee = payAmountHelper.getConvenienceFee("debitcard");
        if (conv_fee == 0.0) {
            tv_conv_fee.setVisibility(View.GONE);
        } else {
            tv_conv_fee.setVisibility(View.VISIBLE);
            tv_conv_fee.setText("Convenience fee( " + getApplicationContext().getString(R.string.rupees) + " " + conv_fee + " )");
        }

        buttonPayDebit.setText("Pay  " + getApplicationContext().getString(R.string.rupees) + " " + pay_amt);
        tv_amount_to_pay.setText(" " + getApplicationContext().getString(R.string.rupees) + " " + pay_amt);
    }

    private void oncheckChange() {
        chechebox_no_cvv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Hiding the CVV also hides the expiry spinners, and validateAllFields then skips
                // both checks.
                if (chechebox_no_cvv.isChecked()) {
                    is_cvv = 0;
                    editCVVNumber.setVisibility(View.GONE);
                    linearLayoutExpDateHolder.setVisibility(View.GONE);
                } else {
                    is_cvv = 1;
                    editCVVNumber.setVisibility(View.VISIBLE);
                    linearLayoutExpDateHolder.setVisibility(View.VISIBLE);
                }
            }
        });

        chechebox_save_card.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The flag is only read when processPayment builds the intent, so toggling just
                // before paying is enough.
                if (chechebox_save_card.isChecked()) {
                    save_card_flag = "true";
                } else {
                    save_card_flag = "";
                }
            }
        });
    }

    private void setExpiryDateInputs() {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, matching the month spinner
        // positions.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        CCExpiryYears.add("None");
        // Offers the current year plus the next 50, 51 years in all; no earlier year can be
        // picked, so the expiry check only compares months within the current year.
        for (int year = currentYear; year <= currentYear + 50; year++) {
            CCExpiryYears.add(Integer.toString(year));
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

    private void validateCardDetails() {
        editCardNumber.addTextChangedListener(new TextWatcher() {
            private static final char space = '-';

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field also loses its card icon.
                if (s.toString().isEmpty()) {
                    editCardNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String cardNumber = s.toString();

                // Dashes belong at every fifth position (lengths 5, 10, 15, 20); a dash left at
                // the end there, as after deleting the digit that followed it, is removed.
                if (s.length() > 0 && s.length() % 5 == 0) {
                    final char c = s.charAt(s.length() - 1);
                    if (space == c) {
                        s.delete(s.length() - 1, s.length());
                    }
                }

                // Insert char where needed.
                if (s.length() > 0 && s.length() % 5 == 0) {
                    // Typing the fifth digit of "12345" leaves a digit at a dash position, so a
                    // dash goes in before it, giving "1234-5"; the insert fires this watcher
                    // again, which then finds length 6 and does nothing, and insertion stops once
                    // five groups exist.
                    char c = s.charAt(s.length() - 1);
                    // Only if its a digit where there should be a dash we insert a dash
                    if (Character.isDigit(c) && TextUtils.split(s.toString(), String.valueOf(space)).length <= 4) {
                        s.insert(s.length() - 1, String.valueOf(space));
                    }
                }
                // Patterns are matched on digits only, so the dashes added above do not affect
                // detection.
                String cardNumberWithoutDash = cardNumber.replaceAll("-", "");

                // The first match wins, e.g. a number starting 4011 is taken as elo before the
                // broader visa pattern; visa itself needs at least 7 digits before its icon
                // appears.
                for (CardValidationModel card : listCardExpression) {
                    if (cardNumberWithoutDash.matches(card.getCard_reg_exp())) {
                        if (card.isLuhnFlag()) {
                            lunhFlag = 1;
                        } else {
                            lunhFlag = 0;
                        }

                        // Amex allows a 4-digit CVV, every other type 3; validateAllFields still
                        // requires at least 3 digits.
                        if (card.getCard_type().equals("amex")) {
                            InputFilter[] fArray = new InputFilter[1];
                            fArray[0] = new InputFilter.LengthFilter(4);
                            editCVVNumber.setFilters(fArray);
                        } else {
                            InputFilter[] fArray = new InputFilter[1];
                            fArray[0] = new InputFilter.LengthFilter(3);
                            editCVVNumber.setFilters(fArray);
                        }
                        cardDrawable = ContextCompat.getDrawable(getApplicationContext(), card.getCard_image());
                        editCardNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, cardDrawable, null);

                        if (card.getCard_type() != null) {
                            selected_card_type = card.getCard_type();
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * Each entry is type name, pattern, icon and Luhn flag, added in the order the watcher tries
     * them.
     */
    private void setCardValidatorExpression() {
        String elo_regex = "^(4011|4312|4389|4514|4573|4576|5041|5066|5067|509|6362|6363|650|6516|6550)\\d*";
        int elo_icon = R.drawable.elo_icon;
        CardValidationModel elo_card = new CardValidationModel("elo", elo_regex, elo_icon, true);
        listCardExpression.add(elo_card);


        String visa_electron_regex = "^(4026|417500|4405|4508|4844|4913|4917)\\d*";
        int visa_electron = R.drawable.visa_electron;
        CardValidationModel visa_electron_card = new CardValidationModel("visaelectron", visa_electron_regex, visa_electron, true);
        listCardExpression.add(visa_electron_card);

        String maestro_regex = "^(5018|5020|504433|5038|6304|6031|6220|6759|676[1-3])\\d*";
        int maestro_icon = R.drawable.maestro_icon;
        CardValidationModel maestro_card = new CardValidationModel("maestro", maestro_regex, maestro_icon, true);
        listCardExpression.add(maestro_card);

        String forbrug_regex = "^(600)\\d*";
        int forbrug_icon = R.drawable.elo_icon;
        CardValidationModel forbrug_card = new CardValidationModel("forbrugsforeningen", forbrug_regex, forbrug_icon, true);
        listCardExpression.add(forbrug_card);

        String dankort_regex = "^(5019)\\d*";
        int dankort_icon = R.drawable.dankort_icon;
        CardValidationModel dankort_card = new CardValidationModel("dankort", dankort_regex, dankort_icon, true);
        listCardExpression.add(dankort_card);

        String visa_regex = "^4[0-9]{6,}$";
        int visa_icon = R.drawable.debit_icon;
        CardValidationModel visa_card = new CardValidationModel("visa", visa_regex, visa_icon, true);
        listCardExpression.add(visa_card);

        String master_regex = "^(5[1-5]|2[2-7])[0-9]{5,}$";
        int master_card_icon = R.drawable.master_card_icon;
        CardValidationModel mastercard = new CardValidationModel("mastercard", master_regex, master_card_icon, true);
        listCardExpression.add(mastercard);

        String American_express_regex = "^3[47][0-9]{5,}$";
        int amex_icon = R.drawable.amex_icon;
        CardValidationModel amex_card = new CardValidationModel("amex", American_express_regex, amex_icon, true);
        listCardExpression.add(amex_card);

        String dinner_regex = "^3(?:0[0-5]|[68][0-9])[0-9]{4,}$";
        int diners_club_icon = R.drawable.diners_club_icon;
        CardValidationModel dinner_card = new CardValidationModel("dinersclub", dinner_regex, diners_club_icon, true);
        listCardExpression.add(dinner_card);

        String rupay_regex = "^(508[5-9]|60(6|7)[0-9]|608[0-5]|65(2|3)[0-9])\\d*";
        int rupay_icon = R.drawable.rupay_icon;
        CardValidationModel rupay_card = new CardValidationModel("rupay", rupay_regex, rupay_icon, true);
        listCardExpression.add(rupay_card);

        String discover_regex = "^6(?:011|5[0-9]{2})\\d*";
        int discover_icon = R.drawable.discover_icon;
        CardValidationModel discover_card = new CardValidationModel("discover", discover_regex, discover_icon, true);
        listCardExpression.add(discover_card);

        String union_pay_regex = "^(62|88)\\d*";
        int union_pay_icon = R.drawable.union_pay_icon;
        // The only entry with the Luhn flag off; matching it sets lunhFlag to 0.
        CardValidationModel union_pay_card = new CardValidationModel("unionpay", union_pay_regex, union_pay_icon, false);
        listCardExpression.add(union_pay_card);

        String jcb_regex = "^(?:2131|1800|35[0-9]{3})[0-9]{3,}$";
        int jcb_icon = R.drawable.jcb_icon;
        CardValidationModel jcb_card = new CardValidationModel("jcb", jcb_regex, jcb_icon, true);
        listCardExpression.add(jcb_card);
    }

    @Override
    public void onClick(View v) {
        String encrypted_card_num = "", encrypted_name_on_card = "", encrypted_exp_date = "", encrypted_cvv = "";
        ConnectionDetector cd = new ConnectionDetector(PWEDebitCardActivity.this);
        int id = v.getId();
        // Every button, cancel included, first needs a connection; offline, only the snackbar is
        // shown.
        if (cd.isConnectingToInternet()) {
            if (id == R.id.button_pay_debit_card_opt) {
                // With lunhFlag 0 the Luhn check is skipped, so only validateAllFields decides
                // whether payment starts.
                if (lunhFlag == 1 || lunhFlag == 0) {
                    String card_num = editCardNumber.getText().toString().replaceAll("-", "");
                    // Because of &&, field errors appear only after the number passes the Luhn
                    // check; otherwise the else branch flags just the card number.
                    if ((lunhFlag == 0 || creditCardValidator(card_num)) && validateAllFields()) {

                        access_key = payinfoHandler.getMerchantAccessKey();
                        paymentoption = "debitcardview";
                        this.card_num = card_num;
                        name_on_card = editNameOnCard.getText().toString();
                        cardType = selected_card_type;
                        // The spinner position is the month number, e.g. position 3 becomes "03".
                        String exp_month = Integer.toString(spinnerExpMonth.getSelectedItemPosition());
                        if (exp_month.length() == 1) {
                            exp_month = "0" + exp_month;
                        }
                        String exp_yr = spinnerExpYear.getSelectedItem().toString();

                        // With a CVV the expiry is sent as "MM/YYYY" and is_cvv_param is "off";
                        // with the no-CVV box checked, expiry and CVV are empty and is_cvv_param
                        // is "on".
                        if (is_cvv == 1) {

                            exp_date = exp_month + "/" + exp_yr;
                            cvv = editCVVNumber.getText().toString();
                            is_cvv_param = "off";
                        } else {

                            is_cvv_param = "on";
                            exp_date = "";
                            cvv = "";
                        }

                        // Each value is encrypted on its own with the same loaded public key and
                        // Base64-encoded without line breaks.
                        RsaHelper rsaHelper = new RsaHelper();
                        try {
                            encrypted_card_num = Base64.encodeToString(rsaHelper.RSAEncrypt(card_num, RsaHelper.loadPublicKey(StaticDataModel.public_key_for_rsa)), Base64.NO_WRAP);
                            encrypted_name_on_card = Base64.encodeToString(rsaHelper.RSAEncrypt(name_on_card, RsaHelper.loadPublicKey(StaticDataModel.public_key_for_rsa)), Base64.NO_WRAP);
                            String encrypted_card_type = Base64.encodeToString(rsaHelper.RSAEncrypt(cardType, RsaHelper.loadPublicKey(StaticDataModel.public_key_for_rsa)), Base64.NO_WRAP);
                            encrypted_exp_date = Base64.encodeToString(rsaHelper.RSAEncrypt(exp_date, RsaHelper.loadPublicKey(StaticDataModel.public_key_for_rsa)), Base64.NO_WRAP);
                            encrypted_cvv = Base64.encodeToString(rsaHelper.RSAEncrypt(cvv, RsaHelper.loadPublicKey(StaticDataModel.public_key_for_rsa)), Base64.NO_WRAP);
                        } catch (GeneralSecurityException e) {
                            e.printStackTrace();
                            encrypted_cvv = "";
                        } catch (IOException e) {
                            e.printStackTrace();
                            encrypted_cvv = "";
                        }

                        userAgent = "android";
                        device = "mobile";
                        ismobile = 1;

                        processPayment(access_key, paymentoption, bankname, encrypted_card_num,
                                encrypted_name_on_card, cardType,
                                encrypted_exp_date, selectedCouponIdList, otherbankname,
                                encrypted_cvv, userAgent, device, ismobile, is_cvv_param);
                    } else {
                        if (lunhFlag == 1 && !creditCardValidator(card_num)) {
                            editCardNumber.setError("Invalid Card Number");
                        }
                    }
                } else {
                    validateAllFields();
                }
            }

            // With reasons enabled, cancel opens the reason panel, and abort there leads to the
            // confirmation dialog.
            if (id == R.id.button_cancel_trxn_debit) {
                if (cancel_rsn_en_flag == 1) {
                    doContinueTransaction(false);
                } else {
                    showUserCancelDialog();
                }
            }

            if (id == R.id.btn_continue_txn) {
                if (cancel_rsn_en_flag == 1) {
                    doContinueTransaction(true);
                }
            }

            if (id == R.id.btn_abort_txn) {
                showUserCancelDialog();
            }
        } else {
            showNoInternetSnack();
        }
    }

    private void showUserCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(PWEDebitCardActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setCancelable(false);
        builder.setMessage("Do you really want to cancel the transaction ?");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The request is sent only when validation passes; the dialog closes either way,
                // so the user can fix the reason and abort again.
                if (validateCancellation()) {
                    cancelTransaction = true;
                    status_cancel = 1;
                    sendUserCancelRequest();
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void sendUserCancelRequest() {
        MerchentPaymentInfoHandler merchentPaymentInfoHandler = new MerchentPaymentInfoHandler(PWEDebitCardActivity.this);
        access_key = merchentPaymentInfoHandler.getMerchantAccessKey();
        String base_url = "";
        // Test payment mode posts to the test base URL, any other mode to the live one.
        if (merchentPaymentInfoHandler.getPaymentMode().equals("test")) {
            base_url = StaticDataModel.REST_BASE_URL_TEST + "/webservice/";
        } else {
            base_url = StaticDataModel.REST_BASE_URL + "/webservice/";
        }
        // The dialog is not cancelable, so it blocks input until a response or failure dismisses
        // it.
        progressDialog.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(base_url)
                .addConverterFactory(new ToStringConverterFactory())
                .build();
        final RetroAPI service = retrofit.create(RetroAPI.class);

        Call<String> call = service.userCancelRequest(access_key, status_cancel, cancellation_reason);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null) progressDialog.dismiss();
                try {
                    // A null body throws here and is caught, leaving the screen open with a
                    // "Please try again" toast.
                    String jsonresponse = response.body().toString();
                    handleUserCancelResponse(jsonresponse);
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null) progressDialog.dismiss();
                // The first failure offers a retry dialog; the second shows the final failure
                // dialog, which resets the count.
                retry_cancel_count = retry_cancel_count + 1;
                if (retry_cancel_count <= 2) {
                    retryCancelRequest();
                }
            }
        });
    }

    private void handleUserCancelResponse(String jsonresponse) {
        // Timers are stopped before leaving so no timeout fires after the result is set.
        stopTimer();
        JSONObject final_json = null;
        String user_cancel_response = null;
        try {
            final_json = new JSONObject(jsonresponse);
            // A body that is not JSON or lacks final_response leaves user_cancel_response null,
            // and null is returned as payment_response.
            user_cancel_response = final_json.getString("final_response");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent();
        intent.putExtra("result", "user_cancelled");
        intent.putExtra("payment_response", user_cancel_response);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * After the first failure, Ok checks the reason again and resends the same request.
     */
    private void retryCancelRequest() {
        if (retry_cancel_count == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(PWEDebitCardActivity.this);
            builder.setCancelable(false);
            builder.setMessage("Please retry ");
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (validateCancellation()) {
                        sendUserCancelRequest();
                    }

                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }

        // After the second failure the count returns to 0, and Ok finishes with an {"error": ...}
        // JSON and the user_cancelled result.
        if (retry_cancel_count == 2) {
            retry_cancel_count = 0;
            AlertDialog.Builder builder = new AlertDialog.Builder(PWEDebitCardActivity.this);
            builder.setCancelable(false);
            builder.setTitle("Failed");
            builder.setMessage("Please check your internet connection !");
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    JSONObject cancel_json = new JSONObject();
                    try {
                        cancel_json.put("error", "This transaction is dropped because weak internet connection.");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String user_cancel_response = cancel_json.toString();

                    Intent intent = new Intent();
                    intent.putExtra("result", "user_cancelled");
                    intent.putExtra("payment_response", user_cancel_response);
                    setResult(RESULT_CANCELED, intent);
                    finish();
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    private void processPayment(String access_key,
                                String paymentoption,
                                String bankname,
                                String card_num,
                                String name_on_card,
                                String cardType,
                                String exp_date_value,
                                ArrayList<String> selectedCouponIdList,
                                String otherbankname,
                                String cvv,
                                String userAgent,
                                String device,
                                int ismobile,
                                String is_cvv) {
        Intent intent = new Intent(PWEDebitCardActivity.this, PWEProcessPaymentActivity.class);
        // The remaining time goes with the request so the payment screen continues the same
        // countdown and can send it back with invalid_input_data.
        intent.putExtra("rem_minutes", minutes);
        intent.putExtra("rem_seconds", seconds);
        intent.putExtra("current_progress", progress);

        intent.putExtra("access_key", access_key);
        intent.putExtra("paymentoption", paymentoption);
        intent.putExtra("bankname", bankname);
        intent.putExtra("card_num", card_num);
        intent.putExtra("name_on_card", name_on_card);
        intent.putExtra("cardType", cardType);
        intent.putExtra("exp_date", exp_date_value);
        // Coupon ids go under both the selected_coupon and selectedCouponIdList keys.
        intent.putExtra("selected_coupon", selectedCouponIdList);
        intent.putExtra("otherbankname", otherbankname);
        intent.putExtra("cvv", cvv);
        intent.putExtra("userAgent", userAgent);
        intent.putExtra("device", device);
        intent.putExtra("ismobile", ismobile);
        intent.putExtra("iscvv", is_cvv);
        intent.putExtra("flag_save_card", save_card_flag);
        // Saved-card fields are left empty because this screen always takes a newly typed card.
        intent.putExtra("saved_card_cvv", "");
        intent.putExtra("card_id", "");
        intent.putStringArrayListExtra("selectedCouponIdList", selectedCouponIdList);
        // Request code 100 is the only code onActivityResult handles.
        startActivityForResult(intent, StaticDataModel.PWE_REQUEST_CODE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow takes the back path, so it also returns a back_pressed result with
        // the saved time.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Luhn check: from the second-last digit leftwards every other digit is doubled, doubled
     * values above 9 become their digit sum (14 becomes 4+1 = 5), and the number passes when the
     * total is divisible by 10; e.g. "79927398713" totals 70 and passes.
     */
    protected boolean creditCardValidator(String ccNumber) {
        try {
            int[] ccNumbers = new int[ccNumber.length()];
            for (int i = 0; i < ccNumber.length(); i++) {
                ccNumbers[i] = Integer.parseInt(ccNumber.substring(i, i + 1));
            }
            for (int i = ccNumbers.length - 2; i >= 0; i = i - 2) {
                int temp = ccNumbers[i];
                temp = temp * 2;
                if (temp > 9) {
                    temp = temp % 10 + 1;
                }
                ccNumbers[i] = temp;
            }
            int total = 0;
            for (int i = 0; i < ccNumbers.length; i++) {
                total += ccNumbers[i];
            }
            if (total % 10 == 0) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable eg) {
            return false;
        }
    }

    /**
     * Keeps checking after a failure, so every bad field shows its error in one press.
     */
    public boolean validateAllFields() {
        boolean valid_flag = true;
        if (is_cvv == 0) {
            valid_flag = true;
        } else {
            Pattern pattern = Pattern.compile("[0-9]+");
            Matcher matcher = pattern.matcher(editCVVNumber.getText().toString());
            // find() succeeds when any digit appears; the length check below adds the minimum of 3
            // characters.
            if (matcher.find()) {
                valid_flag = true;
            } else {
                valid_flag = false;
                editCVVNumber.setError("Enter valid cvv number !");
            }
            if (editCVVNumber.getText().toString().isEmpty()) {
                editCVVNumber.setError("Enter CVV Number");
                valid_flag = false;
            } else if (editCVVNumber.getText().toString().length() < 3) {
                editCVVNumber.setError("Invalid CVV Number");
                valid_flag = false;
            }

            int exp_month = spinnerExpMonth.getSelectedItemPosition();
            String exp_yr = spinnerExpYear.getSelectedItem().toString();
            // Year "None" or month position 0 means the expiry was not chosen.
            if (exp_yr.equals("None") || exp_month <= 0) {
                Toast.makeText(PWEDebitCardActivity.this, "Please select Expiry Date", Toast.LENGTH_LONG).show();
                valid_flag = false;
            } else {
                int selectedYear = Integer.parseInt(exp_yr);
                // Since no past year is offered, only months before the current one in the current
                // year are rejected; e.g. in month 5, choosing month 3 of this year fails and
                // month 5 passes.
                if (exp_month < currentMonth && selectedYear <= currentYear) {
                    Toast.makeText(PWEDebitCardActivity.this, "Your card has been expired", Toast.LENGTH_LONG).show();
                    valid_flag = false;
                }
            }
        }
        if (editNameOnCard.getText().toString().isEmpty()) {
            editNameOnCard.setError("Enter Name");
            valid_flag = false;
        }
        if (editCardNumber.getText().toString().isEmpty()) {
            editCardNumber.setError("Enter Card Number");
            valid_flag = false;
        }

        return valid_flag;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == StaticDataModel.PWE_REQUEST_CODE) {
            try {
                // The timers kept running while the payment screen was in front, so they are
                // stopped first; the values are replaced below if the session resumes.
                stopTimer();
                String result = data.getStringExtra("result");
                // invalid_input_data means the payment screen sent the user back to correct the
                // card; the remaining time comes from its extras.
                if (result.equals("invalid_input_data")) {
                    minutes = data.getIntExtra("rem_minutes", 0);
                    seconds = data.getIntExtra("rem_seconds", 0);
                    progress = data.getIntExtra("rem_progress", 0);
                    do_continue_same_trxn = 1;

                    if (minutes <= 0 && seconds <= 0) {
                        updateRemainingTime(true);
                    } else {
                        remaining_time_update_flag = 1;
                        // New Timer objects are needed because the cancelled ones cannot be
                        // scheduled again.
                        timerSession = new Timer();
                        progressTimer = new Timer();
                        doTimerTask();
                    }
                } else {
                    // Any other result is passed straight to this screen's caller.
                    setResult(resultCode, data);
                    finish();
                }
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public void onBackPressed() {
        // setCancelResult stops the timers and sets the back_pressed result before the default
        // back handling runs.
        setCancelResult();
        super.onBackPressed();
    }

    private void setCancelResult() {
        // Returns the snapshot stopTimer takes, so the caller can carry on with the same remaining
        // time and continue flag.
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

    /**
     * Stops the timers and finishes with the txn_session_timeout result and an {"error": ...} JSON
     * response.
     */
    public void setTimoutResult() {
        stopTimer();
        JSONObject timeout_json = new JSONObject();
        try {
            timeout_json.put("error", "Transaction timeout.");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String timeout_response = timeout_json.toString();
        Intent intent = new Intent();
        intent.putExtra("result", "txn_session_timeout");
        intent.putExtra("payment_response", timeout_response);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    protected void onStart() {
        // Records this screen as the top payment activity and keeps a reference to it in
        // StaticDataModel.
        StaticDataModel.PAY_ACTIVITY_STACK_TOP = 2;
        StaticDataModel.topActivityDC = PWEDebitCardActivity.this;
        super.onStart();
    }

    @Override
    protected void onResume() {
        TxnTimeoutHandler txnTimeoutHandler = new TxnTimeoutHandler(PWEDebitCardActivity.this);
        // Clears the minimized flag; if the session expired while the screen was away, the timeout
        // screen opens now.
        txnTimeoutHandler.setIsMinimize(false);
        if (txnTimeoutHandler.IsTxnSessionExpire()) {
            Intent intent = new Intent(PWEDebitCardActivity.this, TransactionTimeOutExpire.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Marks the screen minimized so showSessionTimeOut holds back and onResume opens the
        // timeout screen later.
        new TxnTimeoutHandler(PWEDebitCardActivity.this).setIsMinimize(true);
        super.onPause();
    }

    private void showNoInternetSnack() {
        // Attached to the root layout; both callbacks are empty.
        final Snackbar snackbar = Snackbar
                .make(linearLayoutRoot, "No Internet Connection !", Snackbar.LENGTH_LONG);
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

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle extras = intent.getExtras();
            // Reads the is_connected extra from the broadcast and shows the no-internet label only
            // when it is false.
            boolean connected = extras.getBoolean("is_connected");
            if (connected) {
                tv_internet_label.setVisibility(View.GONE);
            } else {
                tv_internet_label.setVisibility(View.VISIBLE);
            }

        }
    };

    @Override
    public void onSoftKeyboardShown(boolean isShowing) {
        Toast.makeText(getApplicationContext(), "Keyboard shown", Toast.LENGTH_LONG).show();
    }

    /**
     * The countdown only advances while StaticDataModel.txnSessionStartFlag is 1, so passing false
     * freezes it.
     */
    public void updateSessionStartFlag(boolean is_start) {
        if (is_start) {
            StaticDataModel.txnSessionStartFlag = 1;
        } else {
            StaticDataModel.txnSessionStartFlag = 0;
        }
    }

    public void showSessionTimeOut() {
        // When the screen is minimized nothing opens here; the expired flag already stored is
        // picked up by onResume.
        boolean is_minimize = new TxnTimeoutHandler(PWEDebitCardActivity.this).IsMinimize();
        if (!is_minimize) {
            // Clears the session flag first so the countdown stops advancing once the timeout
            // screen opens.
            updateSessionStartFlag(false);
            Intent intent = new Intent(PWEDebitCardActivity.this, TransactionTimeOutExpire.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Any exception from unregistering, e.g. a receiver that was never registered, is ignored
        // so onDestroy still completes.
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {

        }
        timerSession.cancel();
        progressTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        progresshandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void NoInternetAnimation() {
        Animation achanimation = AnimationUtils.loadAnimation(this, R.anim.no_internet);
        // reset and clearAnimation make the animation start over from the beginning.
        achanimation.reset();
        tv_internet_label.clearAnimation();
        tv_internet_label.startAnimation(achanimation);
    }
}
