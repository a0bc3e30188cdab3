/*
 * Shows a searchable list of cash-card options read from stored bank-code JSON. A tap hands the
 * choice and the live session countdown to PWEProcessPaymentActivity, and this screen then
 * forwards or acts on its result. A per-second timer and a progress timer count down the shared
 * static minutes, seconds and progress, write the time into the options menu and open a timeout
 * screen when the time runs out. Cancelling goes through an optional reason panel and a confirm
 * dialog, then a Retrofit request; a failed request leads to one user-prompted retry before the
 * screen gives up. Every exit stops the timers and returns a result intent saying why the screen
 * closed.
 */
package com.mellalix.payment.kit;

import ZenteTra.MerchentPaymentInfoHandler;
import ZenteTra.PWEBankCodeHandler;
import ZenteTra.TxnTimeoutHandler;

import adapters.CancellationReasonAdapter;
import adapters.WalletListAdapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import clientRequestsApi.RetroAPI;

import datamodels.CancellationReasonModel;
import datamodels.CashCardWalletDataModel;
import datamodels.StaticDataModel;

import helper.PayAmountHelper;
import helper.ToStringConverterFactory;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import listeners.CancelReasonListener;
import listeners.ConnectionDetector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import receivers.ConnectivityReceiver;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PWEWalletActivity extends AppCompatActivity implements View.OnClickListener {

    private ListView listviewWalletType;
    private EditText edit_text_search_cash_card;
    /**
     * Cash-card entries built once by prepareCashCardNames from the stored bank codes; the same
     * list backs walletAdapter, and item clicks index into it by position.
     */
    private ArrayList<CashCardWalletDataModel> cash_card_names = new ArrayList<CashCardWalletDataModel>();
    WalletListAdapter walletAdapter;
    private ArrayAdapter<String> temp;
    private TextView textview_payeble_amount;
    private ConnectivityReceiver inn_conn_rec;
    private LinearLayout linearLayoutRoot;
    private Menu pwe_net_bank_menu;
    private MenuItem timerMenuItem;
    public Button buttonUserCancell;
    public LinearLayout linearcancelButtonHolder;
    private ArrayList<String> selectedCouponIdList;
    /**
     * Static cancel status sent with the cancel request; it is set to 1 when the user confirms in
     * showUserCancelDialog, and the retry path reuses it as is.
     */
    private static int status_cancel;
    public int count;
    /**
     * Static reason text sent to the server; it is reset in onCreate, set by the reason list, or
     * read from the free-text field in validateCancellation.
     */
    private static String cancellation_reason = "";
    TextView textview_rem_txn_time;
    /**
     * Live countdown and progress values. They are static, so every instance shares them; the
     * timer tasks read them and sendWalletPaymentRequest passes them on to the payment screen.
     */
    public static int minutes = 0;
    public static int seconds = 0;
    public static int progress = 0;
    /**
     * Snapshot taken by stopTimer just before it zeroes the live values, so setCancelResult can
     * still return the time that was left.
     */
    public static int minutes_to_back = 0;
    public static int seconds_to_back = 0;
    public static int progress_to_back = 0;
    TextView rsSymbol;
    /**
     * Counts failed cancel requests: 1 shows a retry prompt, 2 ends the transaction and resets the
     * count to 0.
     */
    public static int retry_cancel_count;
    /**
     * Set to 1 once the payment screen returns invalid_input_data, and reported back to the caller
     * as continue_same_txn when leaving via back.
     */
    public static int do_continue_same_trxn;
    TimerTask mTimerTask;
    TimerTask progressTimerTask;
    /**
     * Timer tasks run on a background thread, so each tick posts its work through these
     * main-thread handlers before it touches any view.
     */
    final Handler handler = new Handler();
    /**
     * A cancelled java.util.Timer cannot be scheduled again, so onActivityResult replaces both
     * timers with new instances before it restarts the countdown.
     */
    Timer timerSession = new Timer();
    Timer progressTimer = new Timer();
    final Handler progresshandler = new Handler();
    public ProgressBar txnSessionProgress;
    private ProgressDialog progressDialog;

    public String access_key = null;
    public String paymentoption = null;
    public String bankname = null;
    public String card_num = null;
    public String name_on_card = null;
    public String cardType = null;
    public String exp_date = null;
    public String selected_coupon = null;
    public String otherbankname = null;
    public String cvv = null;
    public String userAgent = null;
    public String device = null;
    public int ismobile = 1;

    /**
     * While this is 1 the countdown writes the menu title and can start the expiry path; stopTimer
     * sets it to 0 so that the final tick after stopping never reports expiry.
     */
    public int remaining_time_update_flag = 1;

    private LinearLayout linear_test_env_notif_holder;
    public TextView tv_internet_label;

    LinearLayout linearMainViewHolder;
    LinearLayout linearCancellationReason;

    private CancellationReasonAdapter cancellation_reason_adapter;
    private RecyclerView recyclerView_cancellationReason;
    private LinearLayoutManager layoutManager_c_rasons;
    private List<CancellationReasonModel> crList = new ArrayList<CancellationReasonModel>();

    private LinearLayout linearConvFeeHolder;
    LinearLayout linearOtherReasonHolder;
    private TextView tv_conv_fee;
    public MerchentPaymentInfoHandler payinfoHandler;
    private boolean is_other_reason_flag;
    private EditText editOtherCancelReason;
    private Button buttonContinue;
    private Button buttonAbort;
    /**
     * 1 when the merchant enabled cancellation reasons; it decides whether the cancel button opens
     * the reason panel or goes straight to the confirm dialog.
     */
    private int cancel_rsn_en_flag;

    /**
     * Becomes 1 once the options menu exists. Timer code checks it before touching
     * pwe_net_bank_menu, since the countdown can tick before the menu is created.
     */
    private int create_options_menu_flag = 0;

    /**
     * Order matters here: initViews creates payinfoHandler and the reason list view that
     * configureCancellationReason needs, and the timers start only after the remaining time has
     * been read from the intent. The title falls back to a fixed default when the stored merchant
     * name is empty or cannot be read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwewallet);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        MerchentPaymentInfoHandler merchentPaymentInfoHandler = new MerchentPaymentInfoHandler(this);
        try {
            if (merchentPaymentInfoHandler.getMerchantName().isEmpty() || merchentPaymentInfoHandler.getMerchantName().equals("") || merchentPaymentInfoHandler.getMerchantName() == null) {
                getSupportActionBar().setTitle("Pay with mellalix");
            } else {
                getSupportActionBar().setTitle(merchentPaymentInfoHandler.getMerchantName());
            }
        } catch (Exception e) {
            getSupportActionBar().setTitle("Pay with mellalix");
        }
        // Clears the global minimize flag and any reason left by an earlier instance, since both
        // live in static fields.
        StaticDataModel.IS_APP_MINIMIZE = 0;
        cancellation_reason = "";
        initViews();
        configureCancellationReason();
        NoInternetAnimation();
        // These counters are static and survive from one launch to the next, so they are reset
        // before any cancel request or child result can read them.
        retry_cancel_count = 0;
        do_continue_same_trxn = 0;
        remaining_time_update_flag = 1;
        Intent i = getIntent();
        // for coupon id
        selectedCouponIdList = i.getStringArrayListExtra("SelectedCouponIdList");
        // The remaining time comes from the launching screen. Without the extras all three default
        // to 0, and the first tick then finds 0:00 and cancels the session timer.
        minutes = i.getIntExtra("rem_minutes", 0);
        seconds = i.getIntExtra("rem_seconds", 0);
        progress = i.getIntExtra("current_progress", 0);
        doTimerTask();
        setBasicInfo();
        searchCashCards();
    }

    /**
     * The stored reason list is a JSON-style array string: brackets and quotes are stripped and
     * the rest is split on commas. For example ["Too slow","Changed mind"] gives reasons 0 and 1,
     * and "Any other reason" is appended as id 2. It is always last, and the selection listener
     * relies on that.
     */
    private void configureCancellationReason() {
        if (payinfoHandler.getIsCReasonEabled() == 1) {
            cancel_rsn_en_flag = 1;
            String[] clist = payinfoHandler.getCancelReasons().replace("[", "").replace("]", "").replace("\"","").split(",");
            crList = new ArrayList<>();
            for (int i = 0; i < clist.length; i++) {
                crList.add(new CancellationReasonModel(i, clist[i], false));
            }
            // add custom reason
            crList.add(new CancellationReasonModel(clist.length, "Any other reason", false));
            initCancelReasonAdapter();
        } else {
            cancel_rsn_en_flag = 0;
        }
    }

    private void initCancelReasonAdapter() {
        cancellation_reason_adapter = new CancellationReasonAdapter(crList, getApplicationContext(), this);
        recyclerView_cancellationReason.setAdapter(cancellation_reason_adapter);
        cancellation_reason_adapter.setCancelReasonListener(new CancelReasonListener() {
            // Single choice: only the tapped row stays selected. Picking the last row, the
            // appended free-text option, shows the text field and clears the reason, so
            // validateCancellation reads the typed text instead.
            @Override
            public void selectReason(CancellationReasonModel item, boolean flag, int position) {
                for (int i = 0; i < crList.size(); i++) {
                    if (i == position) {
                        crList.get(i).setSelected_flag(true);
                    } else {
                        crList.get(i).setSelected_flag(false);
                    }
                }
                cancellation_reason_adapter.notifyDataSetChanged();

                if (position == crList.size() - 1) {
                    linearOtherReasonHolder.setVisibility(View.VISIBLE);
                    is_other_reason_flag = true;
                    cancellation_reason = "";
                } else {
                    linearOtherReasonHolder.setVisibility(View.GONE);
                    is_other_reason_flag = false;
                    cancellation_reason = item.getReason();
                }
            }
        });
    }

    /**
     * Returns true straight away when reasons are disabled. Otherwise the free-text option needs
     * non-empty typed text, shown as a field error, and a listed option needs a prior selection,
     * shown as a toast. The typed text is copied into cancellation_reason here, so this must run
     * before sendUserCancelRequest.
     */
    public boolean validateCancellation() {
        if (payinfoHandler.getIsCReasonEabled() == 1) {
            if (is_other_reason_flag) {
                cancellation_reason = editOtherCancelReason.getText().toString();
                if (cancellation_reason == null || cancellation_reason.equals("") || cancellation_reason.isEmpty()) {
                    editOtherCancelReason.setError("Please enter reason.");
                    return false;
                } else {
                    return true;
                }
            } else {
                if (cancellation_reason == null || cancellation_reason.equals("") || cancellation_reason.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please select cancellation reason", Toast.LENGTH_LONG).show();
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    /**
     * true shows the wallet list and hides the reason panel; false does the reverse.
     */
    private void doContinueTransaction(boolean show) {
        if (show) {
            linearMainViewHolder.setVisibility(View.VISIBLE);
            linearCancellationReason.setVisibility(View.GONE);
        } else {
            linearMainViewHolder.setVisibility(View.GONE);
            linearCancellationReason.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The amount comes from PayAmountHelper for the cash-card mode; 0.0 means none was found, and
     * the stored payable amount is used instead after passing through Float, so it shows with
     * float precision. The fee line is hidden only when the fee is exactly 0.0.
     */
    private void setBasicInfo() {
        Double payble_amount = Double.valueOf(0.0);
        PayAmountHelper payAmountHelper = new PayAmountHelper(this);
        payble_amount = payAmountHelper.getPaymentAmount("cashcard");
        if (payble_amount == 0.0) {
            double calculated_amount = payinfoHandler.getPayAmount();
            Float flt = new Float(calculated_amount);
            payble_amount = Double.parseDouble(flt.toString());
        }

        Double con_fees = payAmountHelper.getConvenienceFee("cashcard");
        if (con_fees == 0.0) {
            tv_conv_fee.setVisibility(View.GONE);
        } else {
            tv_conv_fee.setVisibility(View.VISIBLE);
            tv_conv_fee.setText("Convenience fee( " + getApplicationContext().getString(R.string.rupees) + " " + con_fees + " )");
        }
        textview_payeble_amount.setText(" " + payble_amount);
    }

    /**
     * True when the screen-size bits of the configuration equal 4 or SCREENLAYOUT_SIZE_LARGE.
     */
    public boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    // this method trace editext and filter list
    private void searchCashCards() {
        edit_text_search_cash_card.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every edit and passes the whole current text to walletAdapter.filter; the
            // other two callbacks do nothing.
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                walletAdapter.filter(str);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
        });
    }

    /**
     * Listens for the app's own "ConnectivityBroadCast" action. The is_connected extra toggles the
     * no-internet label, which stays visible while that extra is false.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras.getBoolean("is_connected")) {
                tv_internet_label.setVisibility(View.GONE);
            } else {
                tv_internet_label.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Registers the connectivity receiver and records this screen in the shared stack-top fields.
     * It then binds the views, creates payinfoHandler for the later setup steps, shows a banner in
     * test mode, clears any earlier session-expired flag and fills the cash-card list.
     */
    private void initViews() {
        registerReceiver(broadcastReceiver, new IntentFilter("ConnectivityBroadCast"));
        tv_internet_label = (TextView) findViewById(R.id.no_internet_text);
        tv_conv_fee = (TextView) findViewById(R.id.txt_conv_fee);
        progressDialog = new ProgressDialog(this, R.style.PweProgressDialogTheme);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        StaticDataModel.PAY_ACTIVITY_STACK_TOP = 6;
        StaticDataModel.topActivityWallet = this;
        payinfoHandler = new MerchentPaymentInfoHandler(this);
        listviewWalletType = (ListView) findViewById(R.id.list_cash_card);
        edit_text_search_cash_card = (EditText) findViewById(R.id.edit_searchview_cash_card);
        // The search field starts unfocusable, so it does not take focus when the screen opens.
        // The first touch makes it focusable, and returning false lets the normal touch handling
        // give it focus.
        edit_text_search_cash_card.setFocusable(false);
        edit_text_search_cash_card.clearFocus();
        edit_text_search_cash_card.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edit_text_search_cash_card.setFocusableInTouchMode(true);
                return false;
            }
        });
        textview_payeble_amount = (TextView) findViewById(R.id.text_payble_amt_pay_options);
        linearLayoutRoot = (LinearLayout) findViewById(R.id.linear_root_wallet);
        textview_rem_txn_time = (TextView) findViewById(R.id.txn_session_remaining_time);
        rsSymbol = (TextView) findViewById(R.id.rs_symbol_txt);
        rsSymbol.setVisibility(View.VISIBLE);
        txnSessionProgress = (ProgressBar) findViewById(R.id.txn_session_progress_bar);
        layoutManager_c_rasons = new LinearLayoutManager(this);
        recyclerView_cancellationReason = (RecyclerView) findViewById(R.id.rvCancellationReasons);
        recyclerView_cancellationReason.setLayoutManager(layoutManager_c_rasons);
        recyclerView_cancellationReason.setHasFixedSize(true);
        // init continue & abort txn buttons
        buttonContinue = (Button) findViewById(R.id.btn_continue_txn);
        buttonContinue.setOnClickListener(this);
        buttonAbort = (Button) findViewById(R.id.btn_abort_txn);
        buttonAbort.setOnClickListener(this);

        linearCancellationReason = (LinearLayout) findViewById(R.id.linear_cancellation_reason_holder);
        linearMainViewHolder = (LinearLayout) findViewById(R.id.linear_wallet_view_holder);
        editOtherCancelReason = (EditText) findViewById(R.id.edit_other_reason);
        linearOtherReasonHolder = (LinearLayout) findViewById(R.id.linear_other_reason_text_holder);
        linearOtherReasonHolder.setVisibility(View.GONE);

        linear_test_env_notif_holder = (LinearLayout) findViewById(R.id.linear_test_notification_holder);
        String paymode = new MerchentPaymentInfoHandler(this).getPaymentMode();
        if (paymode.equals("test")) {
            linear_test_env_notif_holder.setVisibility(View.VISIBLE);
        } else {
            linear_test_env_notif_holder.setVisibility(View.GONE);
        }
        buttonUserCancell = (Button) findViewById(R.id.button_cancel_pwe_wallet);
        buttonUserCancell.setOnClickListener(this);
        TxnTimeoutHandler txnTimeoutHandler = new TxnTimeoutHandler(this);
        txnTimeoutHandler.setIsTxnSessionExpire(false);

        prepareCashCardNames();
        setCashCardListAdapter();
    }

    /**
     * Converts density-independent pixels to pixels using the display metrics; for example, 16dp
     * on a screen with density 2.0 gives 32.
     */
    static public float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * setCancelResult already calls finish, so the result it sets is what the caller receives.
     */
    @Override
    public void onBackPressed() {
        setCancelResult();
        super.onBackPressed();
    }

    /**
     * stopTimer runs first so the snapshot fields hold the time left. The caller gets that time
     * together with continue_same_txn and can keep counting from where this screen stopped.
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

    /**
     * Does not cancel the timers itself. It saves the live values, zeroes minutes and seconds and
     * sets progress to 105; on its next run each task sees those values and cancels its own timer.
     * Clearing the update flag keeps that last tick from reporting expiry.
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
     * The session task runs every 1000 ms but only counts while the global txnSessionStartFlag is
     * 1. Trace from 1:02: the ticks show 01:01, then 01:00, then seconds roll over to 59 with
     * minutes at 0, showing 00:59, then 00:58 and so on. When both reach 0 with updates enabled,
     * expiry is reported and the timer is cancelled.
     */
    public void doTimerTask() {
        mTimerTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        // Checked before counting, so a countdown already at 0:00, including one
                        // zeroed by stopTimer, cancels its timer.
                        if (minutes == 0 && seconds == 0) {
                            if (create_options_menu_flag == 1) {
                                pwe_net_bank_menu.findItem(R.id.menu_txn_session_time).setTitle("Session cancelled");
                            }
                            timerSession.cancel();
                        }
                        if (StaticDataModel.txnSessionStartFlag == 1) {
                            // In the last minute only this decrement applies; above it the next
                            // check does the work, so seconds drop by at most one per tick.
                            if (minutes == 0 && StaticDataModel.txnSessionStartFlag == 1) {
                                seconds -= 1;
                            }
                            if (seconds > 0 && minutes > 0) {
                                seconds -= 1;
                            } else if (seconds == 0 && minutes > 0) {
                                seconds = 59;
                                minutes -= 1;
                                count = count + 1;
                            }
                            if (minutes == 0 && seconds == 0) {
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
        // The first run has no delay, so the countdown starts at once rather than after one
        // second.
        timerSession.scheduleAtFixedRate(mTimerTask, 0, 1000);


        // Advances the bar one step per TXN_SESSION_PROGRESS_INTERVAL and stops at 100. Starting
        // from 98 it shows 98, then 99, then holds at 100 doing nothing until stopTimer sets 105
        // and the next run cancels the timer.
        progressTimerTask = new TimerTask() {

            public void run() {
                progresshandler.post(new Runnable() {
                    public void run() {
                        if (progress == StaticDataModel.TXN_STOP_PROGRESS_CODE) {
                            progressTimer.cancel();
                        }
                        if (progress <= 99) {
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
     * true marks the session expired in TxnTimeoutHandler and shows the timeout screen. false
     * writes the time as two-digit mm:ss, so 3 minutes 7 seconds becomes 03:07. The menu title is
     * touched only once the menu exists.
     */
    private void updateRemainingTime(boolean action_flag) {
        MenuItem timerMenu=null;
        if(create_options_menu_flag ==1) {
            timerMenu = pwe_net_bank_menu.findItem(R.id.menu_txn_session_time);
        }
        if (action_flag) {
            if(create_options_menu_flag ==1) {
                timerMenu.setTitle("Session Expired !");
            }
            TxnTimeoutHandler txnTimeoutHandler = new TxnTimeoutHandler(this);
            txnTimeoutHandler.setIsTxnSessionExpire(true);
            showSessionTimeOut();
        } else {
            String minString = Integer.toString(minutes);
            String secString = Integer.toString(seconds);

            if (minString.length() == 1) {
                minString = "0" + minString;
            }
            if (secString.length() == 1) {
                secString = "0" + secString;
            }
            if(create_options_menu_flag==1) {
                timerMenu.setTitle(" " + minString + ":" + secString + " ");
            }
        }
    }

    /**
     * Reads the stored bank-code JSON array and keeps only entries whose category is "Cash Card",
     * each given the default wallet icon. If parsing fails partway, the entries added before the
     * failure stay in the list.
     */
    private void prepareCashCardNames() {
        PWEBankCodeHandler pweBankCodeHandler = new PWEBankCodeHandler(this);
        String BankCode = pweBankCodeHandler.getBankCodeString();
        try {
            JSONArray jsonArr = new JSONArray(BankCode);
            for (int i = 0; i < jsonArr.length(); i++) {
                JSONObject object = jsonArr.getJSONObject(i);
                if (object.getString("category").equals("Cash Card")) {
                    String bank_name = object.getString("bank_name");
                    String image_name = object.getString("image");
                    String cash_card_id = object.getString("bank_id");
                    int default_card_icon = R.drawable.wallet_icon;
                    CashCardWalletDataModel cashCardWallet = new CashCardWalletDataModel(bank_name, cash_card_id, image_name, default_card_icon);
                    cash_card_names.add(cashCardWallet);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A tap goes ahead only with a live connection. It sends the tapped entry's bank_id as
     * bankname with mode "cashcardview"; the card fields stay null because this path uses none of
     * them.
     */
    private void setCashCardListAdapter() {
        walletAdapter = new WalletListAdapter(this, cash_card_names);
        listviewWalletType.setAdapter(walletAdapter);
        final ConnectionDetector check_internet = new ConnectionDetector(this);
        listviewWalletType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (check_internet.isConnectingToInternet()) {
                    String cash_card_id = cash_card_names.get(position).cash_card_id;
                    access_key = payinfoHandler.getMerchantAccessKey();
                    paymentoption = "cashcardview";

                    bankname = cash_card_id;
                    userAgent = "android";
                    device = "mobile";
                    ismobile = 1;
                    sendWalletPaymentRequest(access_key, paymentoption, bankname, card_num, name_on_card, cardType, exp_date, selected_coupon, otherbankname, cvv, userAgent, device, ismobile);
                } else {
                    showNoInternetSnack();
                }
            }
        });
    }

    /**
     * With reasons enabled, the cancel button only swaps to the reason panel; otherwise it asks
     * for confirmation at once. Continue swaps back to the list, and abort asks for confirmation
     * from the reason panel.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button_cancel_pwe_wallet) {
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

    }

    /**
     * Ok sends the cancel only when validateCancellation passes. The dialog closes either way,
     * leaving the user on the reason panel to fix the input.
     */
    private void showUserCancelDialog() {
        AlertDialog.Builder ad = new AlertDialog.Builder(PWEWalletActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        ad.setCancelable(false);
        ad.setMessage("Do you really want to cancel the transaction ?");
        ad.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (validateCancellation() == true) {
                    status_cancel = 1;
                    sendUserCancelRequest();
                }
                dialogInterface.dismiss();
            }
        });
        ad.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        ad.show();
    }

    /**
     * The base URL depends on test or live mode, and ToStringConverterFactory lets the body arrive
     * as a raw String. A missing body raises an exception that becomes a retry toast; a network
     * failure goes through the retry counter instead.
     */
    private void sendUserCancelRequest() {
        MerchentPaymentInfoHandler merchantInfoHandler = new MerchentPaymentInfoHandler(PWEWalletActivity.this);
        access_key = merchantInfoHandler.getMerchantAccessKey();
        progressDialog.show();
        String BASE_URL = null;
        String paymode = merchantInfoHandler.getPaymentMode();
        if (paymode.equals("test")) {
            BASE_URL = StaticDataModel.REST_BASE_URL_TEST + "/webservice/";
        } else {
            BASE_URL = StaticDataModel.REST_BASE_URL + "/webservice/";
        }
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(new ToStringConverterFactory());

        Retrofit retrofit = builder.build();
        RetroAPI userApi = retrofit.create(RetroAPI.class);
        // Sends the access key, the cancel status and the reason; the reason is already final
        // because validateCancellation ran first.
        retrofit2.Call<String> call = userApi.userCancelRequest(access_key, status_cancel, cancellation_reason);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                try {
                    String responseString = response.body().toString();
                    handleUserCancelResponse(responseString);
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // The first failure gives a count of 1 and a retry prompt. The second gives 2 and
                // the final failure dialog, which resets the count to 0.
                retry_cancel_count = retry_cancel_count + 1;
                if (retry_cancel_count <= 2) {
                    retryCancelRequest();
                }
            }
        });
    }

    /**
     * Stops the timers and returns user_cancelled with the server's final_response string. If the
     * body is not JSON or lacks that key, payment_response is sent as null, but the screen still
     * closes.
     */
    private void handleUserCancelResponse(String responseString) {
        stopTimer();
        String payment_response = null;
        try {
            JSONObject responseObject = new JSONObject(responseString);
            payment_response = responseObject.getString("final_response");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.putExtra("result", "user_cancelled");
        intent.putExtra("payment_response", payment_response);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * At count 1, Ok resends and reuses the static status_cancel and reason already set. At count
     * 2 the transaction is given up, and the caller receives user_cancelled with an error JSON.
     */
    private void retryCancelRequest() {
        if (retry_cancel_count == 1) {
            AlertDialog.Builder ad = new AlertDialog.Builder(PWEWalletActivity.this);
            ad.setCancelable(false);
            ad.setMessage("Please retry ");
            ad.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (validateCancellation() == true) {
                        sendUserCancelRequest();
                    }
                    dialogInterface.dismiss();
                }
            });
            ad.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            ad.show();
        }

        if (retry_cancel_count == 2) {
            retry_cancel_count = 0;
            AlertDialog.Builder ad = new AlertDialog.Builder(PWEWalletActivity.this);
            ad.setCancelable(false);
            ad.setTitle("Failed");
            ad.setMessage("Please check your internet connection !");
            ad.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    stopTimer();
                    JSONObject root = new JSONObject();
                    try {
                        root.put("error", "This transaction is dropped because weak internet connection.");
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("result", "user_cancelled");
                    intent.putExtra("payment_response", root.toString());
                    setResult(RESULT_CANCELED, intent);
                    finish();
                    dialogInterface.dismiss();
                }
            });
            ad.show();
        }
    }

    /**
     * Opens PWEProcessPaymentActivity with request code 100 and hands over the live countdown so
     * it can continue there. The saved-card extras are empty strings, and onActivityResult handles
     * the result.
     */
    private void sendWalletPaymentRequest(String access_key, String paymentoption, String bankname, String card_num, String name_on_card, String cardType, String exp_date, String selected_coupon, String otherbankname, String cvv, String userAgent, String device, int ismobile) {
        Intent i = new Intent(this, PWEProcessPaymentActivity.class);
        i.putExtra("rem_minutes", minutes);
        i.putExtra("rem_seconds", seconds);
        i.putExtra("current_progress", progress);
        i.putExtra("access_key", access_key);
        i.putExtra("paymentoption", paymentoption);
        i.putExtra("bankname", bankname);
        i.putExtra("card_num", card_num);
        i.putExtra("name_on_card", name_on_card);
        i.putExtra("cardType", cardType);
        i.putExtra("exp_date", exp_date);
        i.putExtra("selected_coupon", selected_coupon);
        i.putExtra("otherbankname", otherbankname);
        i.putExtra("cvv", cvv);
        i.putExtra("userAgent", userAgent);
        i.putExtra("device", device);
        i.putExtra("ismobile", ismobile);
        i.putExtra("flag_save_card", "");
        i.putExtra("saved_card_cvv", "");
        i.putExtra("card_id", "");
        i.putStringArrayListExtra("selectedCouponIdList", selectedCouponIdList);
        startActivityForResult(i, StaticDataModel.PWE_REQUEST_CODE);
    }

    /**
     * Returns the digest of the string's default-charset bytes as lowercase hex, two characters
     * per byte; for example, byte 0x0A gives "a", padded to "0a". An unknown algorithm name yields
     * an empty string.
     */
    public String hashCal(String type, String str) {
        byte[] hashseq = str.getBytes();
        StringBuffer hexString = new StringBuffer();
        try {
            MessageDigest algorithm = MessageDigest.getInstance(type);
            algorithm.reset();
            algorithm.update(hashseq);
            byte messageDigest[] = algorithm.digest();
            for (int i = 0; i < messageDigest.length; i++) {
                String hex = Integer.toHexString(0xFF & messageDigest[i]);
                if (hex.length() == 1)
                    hexString.append("0");
                hexString.append(hex);
            }
        } catch (NoSuchAlgorithmException nsae) {
        }
        return hexString.toString();
    }

    /**
     * stopTimer always runs first. invalid_input_data means the same transaction continues: the
     * returned time is restored, and if any remains, fresh timers replace the cancelled ones; with
     * none left, expiry is reported directly. Any other result is passed through to this screen's
     * caller. Exceptions are ignored, and by then the timers are already stopped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == StaticDataModel.PWE_REQUEST_CODE) {
            try {
                stopTimer();
                if (data.getStringExtra("result").equals("invalid_input_data")) {
                    do_continue_same_trxn = 1;
                    minutes = data.getIntExtra("rem_minutes", 0);
                    seconds = data.getIntExtra("rem_seconds", 0);
                    progress = data.getIntExtra("rem_progress", 0);
                    if (minutes <= 0 && seconds <= 0) {
                        updateRemainingTime(true);
                    } else {
                        remaining_time_update_flag = 1;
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
            } catch (Exception e) {
            }
        }
    }

    /**
     * Stops the timers and closes with result txn_session_timeout and an error JSON as
     * payment_response.
     */
    public void setTimoutResult() {
        stopTimer();
        JSONObject root = new JSONObject();
        try {
            root.put("error", "Transaction timeout.");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        Intent intent4 = new Intent();
        intent4.putExtra("result", "txn_session_timeout");
        intent4.putExtra("payment_response", root.toString());
        setResult(RESULT_CANCELED, intent4);
        finish();
    }

    @Override
    protected void onStart() {
        StaticDataModel.PAY_ACTIVITY_STACK_TOP = 6;
        StaticDataModel.topActivityWallet = this;
        super.onStart();
    }

    /**
     * If the session expired while the app was in the background, the timeout screen opens on
     * return, since showSessionTimeOut skips it while minimized.
     */
    @Override
    protected void onResume() {
        StaticDataModel.PAY_ACTIVITY_STACK_TOP = 6;
        StaticDataModel.topActivityWallet = this;
        TxnTimeoutHandler txnTimeoutHandler = new TxnTimeoutHandler(this);
        txnTimeoutHandler.setIsMinimize(false);
        if (txnTimeoutHandler.IsTxnSessionExpire()) {
            Intent intent = new Intent(this, TransactionTimeOutExpire.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        super.onResume();
    }

    /**
     * Marks the app as minimized in both the static flag and TxnTimeoutHandler, which makes
     * showSessionTimeOut leave the timeout screen to onResume.
     */
    @Override
    protected void onPause() {
        StaticDataModel.IS_APP_MINIMIZE = 1;
        StaticDataModel.PAY_ACTIVITY_STACK_TOP = 6;
        StaticDataModel.topActivityWallet = this;
        TxnTimeoutHandler txnTimeoutHandler = new TxnTimeoutHandler(this);
        txnTimeoutHandler.setIsMinimize(true);
        super.onPause();
    }

    private void showNoInternetSnack() {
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
     * Sets the global flag that gates the countdown in doTimerTask; false stops seconds from being
     * decremented.
     */
    public void updateSessionStartFlag(boolean sessionFlag) {
        if (sessionFlag == true) {
            StaticDataModel.txnSessionStartFlag = 1;
        } else {
            StaticDataModel.txnSessionStartFlag = 0;
        }
    }

    /**
     * Opens the timeout screen only while in the foreground, stopping the countdown first; in the
     * background, onResume does this instead.
     */
    public void showSessionTimeOut() {
        TxnTimeoutHandler txnTimeoutHandler = new TxnTimeoutHandler(this);
        if (!txnTimeoutHandler.IsMinimize()) {
            updateSessionStartFlag(false);
            Intent intent = new Intent(this, TransactionTimeOutExpire.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    // Option Menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow behaves like back, so the remaining time is returned to the caller.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Refreshes the menu reference each time the menu is prepared, for the timer code that
        // writes into it.
        pwe_net_bank_menu = menu;
        create_options_menu_flag = 1;
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The inflated menu holds the session-time item the countdown writes into, and creating it
     * lets the timer code start updating it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pwe_debit_atm_pin, menu);
        pwe_net_bank_menu = menu;
        create_options_menu_flag = 1;
        return true;
    }

    /**
     * unregisterReceiver throws if the receiver is not registered, so any failure here is ignored.
     */
    @Override
    protected void onDestroy() {
        timerSession.cancel();
        progressTimer.cancel();
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception ex) {
        }
        super.onDestroy();
    }

    /**
     * Starts the no-internet label animation once at creation; the receiver only toggles the
     * label's visibility.
     */
    private void NoInternetAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.no_internet);
        animation.reset();
        tv_internet_label.clearAnimation();
        tv_internet_label.startAnimation(animation);
    }
}
