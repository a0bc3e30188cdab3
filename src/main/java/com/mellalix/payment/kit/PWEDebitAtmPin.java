/*
 * Shows the debit-card (ATM PIN) banks read from stored bank-code JSON and lets the user pick one.
 * The pick is handed to PWEProcessPaymentActivity along with the remaining session time. While
 * open, it counts down the transaction session in the toolbar menu and advances a progress bar,
 * using the static minutes, seconds and progress fields shared with the activity that launched it.
 * Cancelling goes through an optional reason panel, a confirmation dialog and a network cancel
 * request that is offered for retry once before giving up. Every exit path stops the timers and
 * returns a result Intent to the caller.
 */
package com.mellalix.payment.kit;

import ZenteTra.MerchentPaymentInfoHandler;
import ZenteTra.PWEBankCodeHandler;
import ZenteTra.TxnTimeoutHandler;

import adapters.CancellationReasonAdapter;
import adapters.DebitAtmPinAdapter;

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
import datamodels.DebitAtmPinBankModel;
import datamodels.StaticDataModel;

import helper.PayAmountHelper;
import helper.ToStringConverterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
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

public class PWEDebitAtmPin extends AppCompatActivity implements View.OnClickListener{

    /**
     * Created during construction on the main thread, so the runnables that timer ticks post
     * through it run on the UI thread and may touch views.
     */
    final Handler handler = new Handler();
    /**
     * A cancelled java.util.Timer cannot schedule new tasks, so onActivityResult replaces this and
     * progressTimer with fresh instances before restarting the countdown.
     */
    Timer timerSession = new Timer();
    Timer progressTimer = new Timer();
    final Handler progresshandler = new Handler();
    private ListView listviewDebitAtmPinBanks;
    private DebitAtmPinAdapter adapterBankList;
    /**
     * Holds only the "Debit Card" entries from the bank-code JSON. It is passed to
     * DebitAtmPinAdapter, and list clicks index into it by position.
     */
    private ArrayList<DebitAtmPinBankModel> bankNames = new ArrayList<DebitAtmPinBankModel>();
    private EditText edittext_search_bank_list;

    private Menu pwe_debit_atm_menu;
    private MenuItem timerMenuItem;

    public MerchentPaymentInfoHandler payinfoHandler;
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

    private ArrayList<String> selectedCouponIdList;
    private LinearLayout linear_test_env_notif_holder, linearConvFeeHolder;

    TimerTask mTimerTask, progressTimerTask;
    public ProgressBar txnSessionProgress;
    /**
     * These are static, so the countdown values belong to the class rather than to one screen.
     * onCreate overwrites them from the launching Intent, and retry_cancel_count and
     * do_continue_same_trxn are reset there too.
     */
    public static int seconds,do_continue_same_trxn,retry_cancel_count=0;
    public static int minutes;
    public static int progress;
    /**
     * When 0 (set by stopTimer), ticks keep running but no longer refresh the menu title or
     * trigger expiry. onActivityResult sets it back to 1 when it restarts the countdown.
     */
    public int count,remaining_time_update_flag=1;
    /**
     * Becomes 1 once the options menu exists. Every use of pwe_debit_atm_menu is guarded by it,
     * because timer ticks can arrive before the menu is created.
     */
    private int create_options_menu_flag = 0;
    /**
     * Snapshot of the countdown that stopTimer takes just before zeroing the live values.
     * setCancelResult returns these to the caller.
     */
    public static int minutes_to_back,seconds_to_back,progress_to_back;
    private ArrayAdapter<String> temp;
    private TextView textview_amt_payble,tv_conv_fee;
    TextView rupeesSymbol;
    public Button buttonUserCancell;
    LinearLayout linearLayoutRoot,linearCancellationReason,linearMainViewHolder,linearOtherReasonHolder,linearcancelButtonHolder;
    private Button buttonContinue,buttonAbort;
    private RecyclerView recyclerView_cancellationReason;
    private EditText editOtherCancelReason;
    private LinearLayoutManager layoutManager_c_rasons;
    private CancellationReasonAdapter cancellation_reason_adapter;
    /**
     * Static and reset in onCreate. It holds either the picked list reason, an empty string while
     * "Any other reason" is selected, or the typed text copied in by validateCancellation.
     */
    private static String cancellation_reason = "";
    /**
     * Sent with the cancel request. The only value assigned in this class is 1, set when the
     * confirm dialog passes validation.
     */
    private static int status_cancel ;
    /**
     * Mirrors the merchant setting read in configureCancellationReason: 1 routes the cancel button
     * to the reason panel, 0 goes straight to the confirm dialog.
     */
    private int cancel_rsn_en_flag;
    /**
     * True while the last ("Any other reason") row is selected. validateCancellation then reads
     * the free-text field instead of the list choice.
     */
    private boolean is_other_reason_flag;
    private List<CancellationReasonModel> crList = new ArrayList<>();
    public TextView tv_internet_label;
    private ConnectivityReceiver inn_conn_rec;

    /**
     * Setup order matters here. initViews must run before configureCancellationReason (which needs
     * the RecyclerView), before NoInternetAnimation (which needs the label), and before
     * searchForBank (which needs the search field and adapter). The countdown starts only after
     * the time values are read from the Intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwedebit_atm_pin);

        // Merchant Payment data handler
        payinfoHandler = new MerchentPaymentInfoHandler(this);
        // get toolbar reference and set it as action bar
        Toolbar myToolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // show back button on toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // show merchant name
        MerchentPaymentInfoHandler payinfoHandler;
        // A second local handler is created here for the title. The field set just above is the
        // one the rest of the class uses.
        payinfoHandler = new MerchentPaymentInfoHandler(this);
        try {
            // Any exception from reading the merchant name also falls back to the default title.
            if( !payinfoHandler.getMerchantName().isEmpty()
                    && !payinfoHandler.getMerchantName().equals("")
                    && payinfoHandler.getMerchantName() != null ) {
                getSupportActionBar().setTitle( payinfoHandler.getMerchantName() );
            } else {
                getSupportActionBar().setTitle("Pay with mellalix");
            }
        } catch(Exception e){
            getSupportActionBar().setTitle("Pay with mellalix");
        }

        // These statics may still hold values from an earlier visit to this screen, so they are
        // cleared before the new session starts.
        StaticDataModel.IS_APP_MINIMIZE = 0;
        retry_cancel_count=0;
        do_continue_same_trxn=0;
        remaining_time_update_flag=1;
        create_options_menu_flag = 0;
        cancellation_reason = "";

        initViews();

        configureCancellationReason();

        NoInternetAnimation();

        Intent intent = getIntent();
        selectedCouponIdList = intent.getStringArrayListExtra("SelectedCouponIdList");
        // A missing extra defaults to 0. With minutes and seconds both 0, the first timer tick
        // labels the session cancelled and stops the countdown.
        minutes = intent.getIntExtra("rem_minutes",0);
        seconds = intent.getIntExtra("rem_seconds",0);
        progress = intent.getIntExtra("current_progress",0);
        doTimerTask();

        setBasicInfo();
        searchForBank();
        onDebitAtmBankItemClick();
    }

    /**
     * The reason string is treated as a JSON-like array and flattened by removing brackets and
     * quotes, then split on commas. For example, ["Too slow","Changed mind"] becomes Too
     * slow,Changed mind, giving rows with positions 0 and 1.
     */
    private void configureCancellationReason(){

        if( payinfoHandler.getIsCReasonEabled() == 1 ){
            cancel_rsn_en_flag = 1;

            String str_reasons = payinfoHandler.getCancelReasons();
            str_reasons = str_reasons.replace("[","");
            str_reasons = str_reasons.replace("]","");
            str_reasons = str_reasons.replace("\"","");

            String[] reason_array = str_reasons.split(",");
            crList = new ArrayList<>();
            for(int i =0; i< reason_array.length ; i++){

                String cr_reason = reason_array[ i ];
                CancellationReasonModel cancel_r_model = new CancellationReasonModel(i,cr_reason,false);
                crList.add(cancel_r_model);
            }

            // The free-text option is always appended last, at position equal to the number of
            // parsed reasons (2 in the example above). The selection listener identifies it by
            // being the final list entry.
            int position = reason_array.length;
            CancellationReasonModel cancel_r_model = new CancellationReasonModel(position,"Any other reason",false);
            crList.add(cancel_r_model);

            initCancelReasonAdapter();

        } else {
            cancel_rsn_en_flag = 0;
        }
    }

    /**
     * The listener enforces a single selection: the tapped position is flagged and every other row
     * is unflagged before the adapter refreshes.
     */
    private void initCancelReasonAdapter() {

        cancellation_reason_adapter = new CancellationReasonAdapter(crList, getApplicationContext(),PWEDebitAtmPin.this);
        recyclerView_cancellationReason.setAdapter(cancellation_reason_adapter);

        cancellation_reason_adapter.setCancelReasonListener(new CancelReasonListener() {
            @Override
            public void selectReason(CancellationReasonModel cancellationReasonModel, boolean isSelected, int position) {

                for (int i = 0; i < crList.size(); i++) {

                    if (i == position) {
                        crList.get(i).setSelected_flag(true);
                    } else {
                        crList.get(i).setSelected_flag(false);
                    }
                }
                cancellation_reason_adapter.notifyDataSetChanged();

                // Picking the last row shows the free-text box and clears cancellation_reason, so
                // validateCancellation has to read the typed text. Any other row hides the box and
                // stores that row's reason.
                if( position == (crList.size() - 1)) {

                    linearOtherReasonHolder.setVisibility(View.VISIBLE);
                    is_other_reason_flag = true;
                    cancellation_reason = "";

                } else {

                    linearOtherReasonHolder.setVisibility(View.GONE);
                    is_other_reason_flag = false;
                    cancellation_reason = cancellationReasonModel.getReason();

                }

            }
        });
    }

    /**
     * Returns true without any checks when cancellation reasons are disabled. Otherwise it
     * requires either non-empty typed text (shown as a field error) or a selected list reason
     * (shown as a toast).
     */
    public boolean validateCancellation(){
        boolean valid = true;
        if( payinfoHandler.getIsCReasonEabled() == 1) {

            if( is_other_reason_flag ){

                // Copies the typed text into the static reason, so sendUserCancelRequest sends
                // what the user entered.
                cancellation_reason = editOtherCancelReason.getText().toString();
                if( cancellation_reason == null || cancellation_reason.equals("") )
                {
                    editOtherCancelReason.setError("Please enter reason.");
                    valid = false;
                } else {
                    if (cancellation_reason.isEmpty()) {
                        editOtherCancelReason.setError("Please enter reason.");
                        valid = false;
                    }
                }
            } else {

                if( cancellation_reason == null || cancellation_reason.equals("") || cancellation_reason.isEmpty() ) {
                    Toast.makeText(getApplicationContext(), "Please select cancellation reason", Toast.LENGTH_LONG).show();
                    valid = false;
                }
            }
        }
        return valid;
    }

    /**
     * true returns the user to the bank list (the Continue button). false swaps the list out for
     * the reason panel.
     */
    private void doContinueTransaction( boolean cancel_type ){
        if( cancel_type ){
            linearMainViewHolder.setVisibility(View.VISIBLE);
            linearCancellationReason.setVisibility(View.GONE);
        } else {
            linearMainViewHolder.setVisibility(View.GONE);
            linearCancellationReason.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also sets the flag here, so the menu reference is kept even when the menu is re-prepared
     * rather than created.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        pwe_debit_atm_menu = menu;
        create_options_menu_flag = 1;
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pwe_debit_atm_pin, menu);
        pwe_debit_atm_menu = menu;
        create_options_menu_flag = 1;
        return true;
    }

    /**
     * True when the screen-layout size bits equal 4 or SCREENLAYOUT_SIZE_LARGE.
     */
    public boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Converts density-independent pixels to pixels using the current display metrics. For
     * example, 8dp at a density of 2.0 gives 16px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, context.getResources().getDisplayMetrics());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * stopTimer runs first, so the extras carry the time that was left rather than the zeroed live
     * values. The result is RESULT_CANCELED with result "back_pressed".
     */
    private void setCancelResult() {
        stopTimer();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", "back_pressed");
        returnIntent.putExtra("rem_minutes", minutes_to_back);
        returnIntent.putExtra("rem_seconds", seconds_to_back);
        returnIntent.putExtra("rem_progress", progress_to_back);
        returnIntent.putExtra("continue_same_txn", do_continue_same_trxn);
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }

    /**
     * The snapshot must happen before zeroing. Setting minutes and seconds to 0 and progress to
     * the stop code makes the next tick of each timer cancel that timer.
     */
    public void stopTimer(){
        remaining_time_update_flag=0;
        minutes_to_back = minutes;
        seconds_to_back = seconds;
        progress_to_back = progress;
        minutes = 0;
        seconds = 0;
        progress = StaticDataModel.TXN_STOP_PROGRESS_CODE;
    }

    /**
     * setCancelResult has already called finish(). The super call then performs the default back
     * handling.
     */
    @Override
    public void onBackPressed() {

        setCancelResult();
        super.onBackPressed();
    }

    /**
     * Both tasks only post work to main-thread handlers, so the timers' background threads never
     * touch views directly. The session task fires every 1000 ms starting immediately.
     */
    public void doTimerTask() {

        mTimerTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {

                        // This reached-zero check runs before any decrement, so a screen opened
                        // with 0:00, or one just stopped by stopTimer, is labelled "Session
                        // cancelled" and has its timer cancelled on the next tick.
                        if( minutes == 0 && seconds == 0 ){
                            if( create_options_menu_flag == 1 )
                            pwe_debit_atm_menu.findItem(R.id.menu_txn_session_time).setTitle("Session cancelled");
                            timerSession.cancel();
                        }

                        // The countdown only moves while the shared start flag is 1.
                        // showSessionTimeOut sets it to 0, which freezes the values.
                        if(StaticDataModel.txnSessionStartFlag == 1) {
                            if( minutes == 0 && StaticDataModel.txnSessionStartFlag == 1) {
                                seconds--;
                            }
                            // Worked example: 1:00 has seconds == 0 and minutes > 0, so it rolls
                            // over to 0:59. From then on minutes == 0, so the earlier branch takes
                            // one second per tick (0:58, 0:57 and so on).
                            if(seconds > 0 && minutes>0) {
                                seconds--;
                            } else if(seconds==0 && minutes>0){
                                seconds = 59;
                                minutes--;
                                count++;
                            }

                            // Reaching 0:00 reports expiry exactly once and cancels the timer. Any
                            // other value refreshes the title, but only while updates are enabled.
                            if( minutes == 0 && seconds == 0) {
                                if(remaining_time_update_flag==1) {
                                    updateRemainingTime(true);
                                }
                                timerSession.cancel();
                            } else {
                                if(remaining_time_update_flag==1)
                                    updateRemainingTime(false);
                            }
                        }
                    }

                });
            }
        };
        timerSession.scheduleAtFixedRate(mTimerTask, 0, 1000);

        // The progress task cancels its own timer once stopTimer has set the stop code. Otherwise
        // it draws the current value and then increments it, stopping at 99. For example, progress
        // 40 draws 40 and leaves 41.
        progressTimerTask = new TimerTask() {
            @Override
            public void run() {
                progresshandler.post(new Runnable() {
                    public void run() {

                        if(progress == StaticDataModel.TXN_STOP_PROGRESS_CODE){
                            progressTimer.cancel();
                        }
                        if( progress <= 99 ) {
                            txnSessionProgress.setProgress( progress );
                            progress++;
                        }
                    }

                });
            }
        };

        // The step interval comes from StaticDataModel, so how fast the bar fills is set there
        // rather than here.
        progressTimer.scheduleAtFixedRate( progressTimerTask, 0, StaticDataModel.TXN_SESSION_PROGRESS_INTERVAL );
    }

    /**
     * item stays null until the menu exists, so every setTitle call is guarded by the same flag as
     * the lookup.
     */
    private void updateRemainingTime( boolean is_expired ) {

        MenuItem item=null;
        if( create_options_menu_flag == 1 ) item = pwe_debit_atm_menu.findItem(R.id.menu_txn_session_time);

        if( is_expired == true ){
            if( create_options_menu_flag == 1 ) item.setTitle("Session Expired !");

            // Mark the transaction session as expired
            TxnTimeoutHandler timoutHandler = new TxnTimeoutHandler(PWEDebitAtmPin.this);
            timoutHandler.setIsTxnSessionExpire(true);

            showSessionTimeOut();
        } else {

            // Pads each part to two digits. For example, minutes 4 and seconds 7 give " 04:07 ".
            String min_text = Integer.toString( minutes );
            String sec_text = Integer.toString( seconds );

            if( min_text.length() == 1 ) {
                min_text = "0" + min_text;
            }
            if( sec_text.length() == 1 ) {
                sec_text = "0" + sec_text;
            }

            if( create_options_menu_flag == 1 )
            item.setTitle( " " + min_text + ":" + sec_text + " ");

        }
    }

    /**
     * The amount comes first from PayAmountHelper for "debitatm". A result of 0 means no amount
     * was found for that option, so the merchant's stored amount is used instead.
     */
    private void setBasicInfo()
    {

        Double pay_amount;
        pay_amount = Double.valueOf(0);

        PayAmountHelper payAmountHelper;
        payAmountHelper = new PayAmountHelper(this);

        pay_amount = payAmountHelper.getPaymentAmount("debitatm");

        if( pay_amount == 0){

            // Converting through Float.toString keeps the decimal the user saw. For example, 10.1f
            // widened directly gives 10.100000381469727, but through the string it becomes 10.1.
            float fl_pay_amount = payinfoHandler.getPayAmount();
            pay_amount = Double.parseDouble( Float.valueOf( fl_pay_amount ).toString() );
        }

        // A zero fee hides the fee line. Otherwise the line shows the rupee string and the fee
        // value.
        Double conv_fee = payAmountHelper.getConvenienceFee("debitatm");
        if( conv_fee == 0 ) {
            tv_conv_fee.setVisibility(View.GONE);
        } else {
            tv_conv_fee.setVisibility(View.VISIBLE);
            tv_conv_fee.setText( "Convenience fee( " + getApplicationContext().getString(R.string.rupees) + " " + conv_fee + " )" );
        }
        textview_amt_payble.setText(" " + pay_amount);
    }

    /**
     * Connectivity is checked once here to warn on entry. The click listener is still attached
     * either way and re-checks the connection on each tap.
     */
    private void onDebitAtmBankItemClick(){

        boolean isOnline = new ConnectionDetector(this).isConnectingToInternet();
        if(!isOnline) {
            showNoInternetSnack();
        }
            listviewDebitAtmPinBanks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Returning before the request keeps a tap made while offline from leaving
                    // this screen.
                    if(!new ConnectionDetector(PWEDebitAtmPin.this).isConnectingToInternet()) {
                        showNoInternetSnack();
                        return;
                    }

                    // The bank id becomes the bankname value sent to the payment screen, with
                    // paymentoption fixed to "debitatmview".
                    String bank_id = bankNames.get(position).bank_id;

                    access_key = payinfoHandler.getMerchantAccessKey();
                    paymentoption = "debitatmview";
                    bankname = bank_id;
                    userAgent = "android";
                    device = "mobile";
                    ismobile = 1;
                    // card_num, name_on_card, cardType, exp_date, selected_coupon, otherbankname
                    // and cvv are sent as the fields hold them. No code in this class assigns them
                    // beyond their null initializers.
                    sendDebitAtmPaymentRequest( access_key, paymentoption, bankname, card_num, name_on_card, cardType,
                            exp_date, selected_coupon, otherbankname, cvv, userAgent, device, ismobile );
                }
            });
    }

    /**
     * Hands the remaining minutes, seconds and progress to the next screen, together with the
     * payment fields.
     */
    private void sendDebitAtmPaymentRequest(String access_key,String paymentoption,String bankname,String card_num,String name_on_card,
                                            String cardType,String exp_date,String selected_coupon,String otherbankname,String cvv,String userAgent,
                                            String device,int ismobile){
        Intent intent = new Intent( PWEDebitAtmPin.this,PWEProcessPaymentActivity.class );
        // send remaining time session information
        intent.putExtra("rem_minutes", minutes);
        intent.putExtra("rem_seconds", seconds);
        intent.putExtra( "current_progress",progress );
        // send payment data
        intent.putExtra("access_key", access_key);
        intent.putExtra("paymentoption", paymentoption);
        intent.putExtra("bankname", bankname);
        intent.putExtra("card_num", card_num);
        intent.putExtra("name_on_card", name_on_card);
        intent.putExtra("cardType", cardType);
        intent.putExtra("exp_date", exp_date);
        intent.putExtra("selected_coupon", selected_coupon);
        intent.putExtra("otherbankname", otherbankname);
        intent.putExtra("cvv", cvv);
        intent.putExtra("userAgent", userAgent);
        intent.putExtra("device", device);
        intent.putExtra("ismobile", ismobile);

        // The saved-card extras are sent as empty strings because this flow selects a bank, not a
        // stored card.
        intent.putExtra("flag_save_card","");
        intent.putExtra("saved_card_cvv","");
        intent.putExtra("card_id","");
        intent.putStringArrayListExtra("selectedCouponIdList",selectedCouponIdList);

        // The request code is checked in onActivityResult, which either resumes this screen's
        // countdown or forwards the final result.
        startActivityForResult( intent,StaticDataModel.PWE_REQUEST_CODE );
    }

    /**
     * Also resets the stored session-expired flag to false. Any expiry left over from an earlier
     * session would otherwise make onResume open the timeout screen straight away.
     */
    private void initViews() {
        // Listens for the app's own "ConnectivityBroadCast" action. The receiver is unregistered
        // in onDestroy.
        registerReceiver(broadcastReceiver, new IntentFilter("ConnectivityBroadCast"));
        tv_internet_label = (TextView)findViewById(R.id.no_internet_text);

        progressDialog = new ProgressDialog(this, R.style.PweProgressDialogTheme );
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        linearLayoutRoot = (LinearLayout) findViewById(R.id.root_linear_debit_atm_pin);
        listviewDebitAtmPinBanks = (ListView) findViewById(R.id.list_atm_debit_pin_banks);
        textview_amt_payble = (TextView) findViewById(R.id.text_payble_amt_pay_options);

        rupeesSymbol = (TextView)findViewById(R.id.rs_symbol_txt);
        rupeesSymbol.setVisibility(View.VISIBLE);

        // The test-environment banner is shown only when the merchant payment mode is "test".
        linear_test_env_notif_holder = (LinearLayout) findViewById(R.id.linear_test_notification_holder);
        MerchentPaymentInfoHandler payinfoHandlerNew = new MerchentPaymentInfoHandler( this );
        if( payinfoHandlerNew.getPaymentMode().equals("test")) {
            linear_test_env_notif_holder.setVisibility(View.VISIBLE);
        } else {
            linear_test_env_notif_holder.setVisibility(View.GONE);
        }

        txnSessionProgress = (ProgressBar) findViewById(R.id.txn_session_progress_bar);

        buttonUserCancell = (Button) findViewById(R.id.button_cancel_txn_cancel_debit_atm);
        buttonUserCancell.setOnClickListener(this);

        tv_conv_fee = (TextView)findViewById(R.id.txt_conv_fee);

        layoutManager_c_rasons = new LinearLayoutManager(this);
        recyclerView_cancellationReason = (RecyclerView) findViewById(R.id.rvCancellationReasons);
        recyclerView_cancellationReason.setLayoutManager(layoutManager_c_rasons);
        recyclerView_cancellationReason.setHasFixedSize(true);

        buttonContinue = (Button)findViewById(R.id.btn_continue_txn);
        buttonContinue.setOnClickListener(this);
        buttonAbort = (Button)findViewById(R.id.btn_abort_txn);
        buttonAbort.setOnClickListener(this);

        linearCancellationReason = (LinearLayout)findViewById(R.id.linear_cancellation_reason_holder);
        linearMainViewHolder = (LinearLayout)findViewById(R.id.linear_deb_atm_holder);

        editOtherCancelReason= (EditText) findViewById(R.id.edit_other_reason);

        linearOtherReasonHolder = (LinearLayout)findViewById(R.id.linear_other_reason_text_holder);
        linearOtherReasonHolder.setVisibility(View.GONE);

        TxnTimeoutHandler timoutHandler = new TxnTimeoutHandler(PWEDebitAtmPin.this);
        timoutHandler.setIsTxnSessionExpire(false);

        // The list must be filled before the adapter is built, because the adapter is given
        // bankNames directly.
        prepareBankNameList();
        setBankNameAdpter();
        // create editview content listener
        edittext_search_bank_list = (EditText) findViewById(R.id.edit_searchview_atm_debit_pin);
        // Focus is turned off so the search field does not take focus when the screen opens. The
        // first touch re-enables focus in touch mode, and returning false lets the normal touch
        // handling continue.
        edittext_search_bank_list.setFocusable(false);
        edittext_search_bank_list.clearFocus();
        edittext_search_bank_list.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                edittext_search_bank_list.setFocusableInTouchMode(true);
                return false;
            }
        });
    }

    /**
     * Parse errors are caught and printed. The loop stops at the failing record, and the banks
     * added before it stay in the list.
     */
    private void prepareBankNameList() {

        String bankCodeString = new PWEBankCodeHandler(this).getBankCodeString();

        try {
            JSONArray jsonArray = new JSONArray(bankCodeString);

            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject rec = jsonArray.getJSONObject(i);

                String category = rec.getString("category");

                // Only records whose category is exactly "Debit Card" are kept. Every kept bank
                // gets the same atm_icon drawable, while its "image" name is stored alongside.
                if( category.equals("Debit Card")) {

                    String bank_name = rec.getString("bank_name");
                    String bank_logo_name = rec.getString("image");
                    String bank_id = rec.getString("bank_id");
                    int bank_logo_id = R.drawable.atm_icon;

                    DebitAtmPinBankModel bank = new DebitAtmPinBankModel( bank_name, bank_logo_id, bank_id, bank_logo_name );
                    bankNames.add(bank);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter is bound to the same list object, so searchForBank filters through this adapter.
     */
    private void setBankNameAdpter() {

        adapterBankList = new DebitAtmPinAdapter(this, bankNames);
        listviewDebitAtmPinBanks.setAdapter(adapterBankList);
    }

    /**
     * The three buttons are checked independently. The Continue button does nothing when reasons
     * are disabled.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();
        // With reasons enabled, the cancel button only opens the reason panel. The Abort button on
        // that panel then leads to the confirm dialog.
        if( id == R.id.button_cancel_txn_cancel_debit_atm ){
            if( cancel_rsn_en_flag == 1){
                doContinueTransaction( false );
            } else {
                showUserCancelDialog();
            }
        }
        if( id == R.id.btn_continue_txn ){
            if( cancel_rsn_en_flag == 1) {
                doContinueTransaction( true );
            }
        }
        if( id == R.id.btn_abort_txn ){
            showUserCancelDialog();
        }
    }

    /**
     * The Ok handler closes the dialog whether or not validation passes. On failure the user sees
     * the field error or toast and must press abort again.
     */
    private void showUserCancelDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder( this, 5 );
        builder.setCancelable(false);
        builder.setMessage("Do you really want to cancel the transaction ?");

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // status_cancel is set before the request because sendUserCancelRequest reads it
                // as a request parameter.
                if( validateCancellation() ) {
                    status_cancel = 1;
                    sendUserCancelRequest();
                }
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * The base URL follows the payment mode ("test" or live). Both variants append "/webservice/".
     */
    private void sendUserCancelRequest() {

        MerchentPaymentInfoHandler payinfoHandler = new MerchentPaymentInfoHandler(this);
        access_key = payinfoHandler.getMerchantAccessKey();

        String BASE_URL = "";
        if( payinfoHandler.getPaymentMode().equals("test")) {
            BASE_URL = StaticDataModel.REST_BASE_URL_TEST + "/webservice/";
        } else {
            BASE_URL = StaticDataModel.REST_BASE_URL + "/webservice/";
        }

        progressDialog.show();
        // ToStringConverterFactory is registered so the response body arrives as a raw String,
        // which handleUserCancelResponse parses itself.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl( BASE_URL )
                .addConverterFactory( new ToStringConverterFactory() )
                .build();

        RetroAPI client = retrofit.create( RetroAPI.class );
        retrofit2.Call<String> call = client.userCancelRequest(access_key, status_cancel, cancellation_reason);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if( progressDialog != null ){
                    progressDialog.dismiss();
                }

                try {
                    // Retrofit leaves body() null for unsuccessful HTTP responses. That throws
                    // here and ends in the "Please try again" toast, and the screen stays open.
                    String respStr = response.body().toString();
                    handleUserCancelResponse( respStr );
                }
                catch (Exception e) {

                    Toast.makeText( getApplicationContext(), "Please try again" , Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                if( progressDialog != null ){
                    progressDialog.dismiss();
                }

                // Only transport failures reach this counter. The first failure offers a manual
                // retry, and the second shows the give-up dialog, which resets the count to 0.
                retry_cancel_count++;

                if( retry_cancel_count <= 2 ) {
                    retryCancelRequest();
                }
            }
        });
    }

    /**
     * Stops the timers before finishing. If the body is not JSON or lacks "final_response", the
     * returned payment_response is null, but the result "user_cancelled" is still sent.
     */
    private void handleUserCancelResponse(String resp_str) {

        stopTimer();
        String final_resp_obj = null;
        try {
            JSONObject mainObj = new JSONObject( resp_str );
            final_resp_obj = mainObj.getString("final_response");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent returnIntent = new Intent();
        returnIntent.putExtra("result","user_cancelled");
        returnIntent.putExtra("payment_response", final_resp_obj);
        setResult(RESULT_CANCELED,returnIntent);
        finish();
    }

    /**
     * The two cases are exclusive by count. Count 1 shows a retry dialog. Count 2 resets the
     * counter and offers only Ok, which ends the screen.
     */
    private void retryCancelRequest() {
        if( retry_cancel_count == 1 ) {

            AlertDialog.Builder builder = new AlertDialog.Builder( this );
            builder.setCancelable(false);
            builder.setMessage("Please retry ");

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Validation runs again before the resend. status_cancel keeps the value 1 set
                    // in the first confirmation.
                    if( validateCancellation() ) {
                        sendUserCancelRequest();
                    }
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }

        if( retry_cancel_count == 2 ) {
            retry_cancel_count = 0;

            AlertDialog.Builder builder = new AlertDialog.Builder( this );
            builder.setCancelable(false);
            builder.setTitle("Failed");
            builder.setMessage("Please check your internet connection !");

            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // The error is wrapped in a small JSON object so the caller receives
                    // payment_response in the same JSON form as a server reply. The timers are not
                    // stopped on this path before finish().
                    JSONObject responseObj = new JSONObject();
                    try {
                        responseObj.put("error", "This transaction is dropped because weak internet connection.");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // sending result to parent activity
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("result", "user_cancelled");
                    returnIntent.putExtra("payment_response", responseObj.toString());
                    setResult(RESULT_CANCELED, returnIntent);
                    finish();
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Runs after every edit and passes the lowercased text (default locale) to the adapter's
     * filter.
     */
    private void searchForBank() {
        edittext_search_bank_list.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {

                String text = edittext_search_bank_list.getText().toString().toLowerCase(Locale.getDefault());
                adapterBankList.filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before,
                                      int count) {

            }
        });
    }

    /**
     * final result passed from payment gateway activity.
     * This method will recieve final result of transaction from payment activity and notify to merchant app
     */
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data) {

        // Any result from the payment screen stops the countdown first. A null data Intent or
        // missing "result" extra falls into the empty catch, leaving this screen open with the
        // timers stopped.
        if( requestCode == StaticDataModel.PWE_REQUEST_CODE ) {
            try{

                stopTimer();
                String error_txn = data.getStringExtra("result");
                // "invalid_input_data" means the payment screen came back without completing. The
                // time it returns is restored and do_continue_same_trxn is set to 1, which later
                // travels back to the caller on back press.
                if(error_txn.equals("invalid_input_data")){

                    minutes = data.getIntExtra( "rem_minutes", 0 );
                    seconds = data.getIntExtra( "rem_seconds", 0 );
                    progress = data.getIntExtra( "rem_progress",0 );
                    do_continue_same_trxn = 1;

                    // If no time is left, expiry is reported directly, even though stopTimer has
                    // just disabled the tick-driven updates.
                    if( minutes <= 0 && seconds <= 0 ){
                        updateRemainingTime(true);
                    } else {
                        remaining_time_update_flag=1;
                        // Both old timers are cancelled and replaced, since a cancelled
                        // java.util.Timer rejects new tasks. doTimerTask then schedules fresh
                        // tasks with the restored values.
                        timerSession.cancel();
                        progressTimer.cancel();
                        timerSession = new Timer();
                        progressTimer = new Timer();
                        doTimerTask();

                    }
                } else {
                    // sending result to parent activity
                    setResult(resultCode, data);
                    finish();
                }
            }
            catch(Exception e){

            }
        }
    }

    /**
     * Stops the timers and finishes with RESULT_CANCELED, result "txn_session_timeout" and a JSON
     * error payload.
     */
    public void setTimoutResult() {

        stopTimer();
        JSONObject responseObj = new JSONObject();
        try {
            responseObj.put("error", "Transaction timeout.");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // sending result to parent activity
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result","txn_session_timeout");
        returnIntent.putExtra("payment_response", responseObj.toString());
        setResult(RESULT_CANCELED,returnIntent);
        finish();
    }

    @Override
    protected void onStart() {
        // Registers this instance in the shared statics as the current top payment screen.
        StaticDataModel.PAY_ACTIVITY_STACK_TOP = 5;
        StaticDataModel.topActivityDebAtm = PWEDebitAtmPin.this;
        super.onStart();
    }

    /**
     * Clears the minimized flag first. If the session expired while the app was paused, the
     * timeout screen opens now, because showSessionTimeOut skipped it then.
     */
    @Override
    protected void onResume() {

        // Transaction session timout handler
        TxnTimeoutHandler timoutHandler = new TxnTimeoutHandler(PWEDebitAtmPin.this);
        timoutHandler.setIsMinimize(false);
        if( timoutHandler.IsTxnSessionExpire() ) {
            // start TransactionTimeOutExpire activity
            Intent intent = new Intent(PWEDebitAtmPin.this, TransactionTimeOutExpire.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        super.onResume();

    }

    /**
     * Marks the app as minimized, so an expiry during the pause is only recorded and handled in
     * onResume.
     */
    @Override
    protected void onPause() {
        // handle transaction session timeout case.
        TxnTimeoutHandler timoutHandler = new TxnTimeoutHandler( PWEDebitAtmPin.this );
        timoutHandler.setIsMinimize(true);
        super.onPause();
    }

    /**
     * The Snackbar is attached to the root layout. The empty callbacks add no behaviour.
     */
    private void showNoInternetSnack() {

        Snackbar snackbar = Snackbar
                .make(linearLayoutRoot, "No Internet Connection !", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.show();
        snackbar.setCallback(new Snackbar.Callback() {

            @Override
            public void onShown(Snackbar snackbar) {}

            @Override
            public void onDismissed(Snackbar snackbar, int event) {}
        });
    }

    /**
     * Writes the shared start flag that gates the countdown in doTimerTask.
     */
    public void updateSessionStartFlag(boolean start_flag) {
        // update static variable for timout session
        if( start_flag == true ) {
            StaticDataModel.txnSessionStartFlag = 1;
        } else {
            StaticDataModel.txnSessionStartFlag = 0;
        }
    }

    /**
     * Launches the timeout screen only while the app is in the foreground. It also sets the start
     * flag to 0, which freezes further countdown.
     */
    public void showSessionTimeOut() {

        TxnTimeoutHandler timoutHandler = new TxnTimeoutHandler( PWEDebitAtmPin.this );
        if( !timoutHandler.IsMinimize() ) {
            updateSessionStartFlag(false);
            // start TransactionTimeOutExpire activity
            Intent intent = new Intent(PWEDebitAtmPin.this, TransactionTimeOutExpire.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Expects a boolean "is_connected" extra and toggles the no-internet label to match. The
     * broadcast is sent elsewhere in the app.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //check net connectivity is present or not
            boolean isConnected = intent.getExtras().getBoolean("is_connected");

            if( isConnected ) {
                tv_internet_label.setVisibility(View.GONE);
            } else {
                tv_internet_label.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Cancels both timers so no more ticks are posted after destruction. The try covers the case
     * where unregisterReceiver throws because the receiver is no longer registered.
     */
    @Override
    protected void onDestroy() {

        timerSession.cancel();
        progressTimer.cancel();
        try {
            if(broadcastReceiver != null)
                unregisterReceiver(broadcastReceiver);
        } catch(Exception e) {

        }
        super.onDestroy();
    }

    /**
     * Resetting the animation and clearing any running one lets the label's animation start again
     * from the beginning.
     */
    private void NoInternetAnimation() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.no_internet);
        anim.reset();
        tv_internet_label.clearAnimation();
        tv_internet_label.startAnimation(anim);
    }
}
