/*
 * Shows the payment methods enabled for one transaction in a grid, runs a session countdown and a
 * progress bar, and handles cancelling or failing the transaction. initViews reads the remaining
 * time and per-method flags from the launching intent, starts two timers and builds the option
 * list; configureCancellationReason and setBasicInfo then rely on the paymentInfoHandler it
 * creates. Tapping an option starts a method activity for result, passing the current minutes,
 * seconds and progress. onActivityResult either resumes the countdown from the values the child
 * returns or forwards the child's result and finishes. Cancel paths may collect a reason and post
 * it with Retrofit before finishing with RESULT_CANCELED.
 */
package com.mellalix.payment.kit;

import ZenteTra.MerchentPaymentInfoHandler;
import ZenteTra.TxnTimeoutHandler;

import adapters.CancellationReasonAdapter;
import adapters.PaymentOptionAdapter;

import android.app.Activity;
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import clientRequestsApi.RetroAPI;

import datamodels.CancellationReasonModel;
import datamodels.PayMethodCommonListModel;
import datamodels.StaticDataModel;

import helper.ToStringConverterFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import listeners.CancelReasonListener;
import listeners.ConnectionDetector;

import org.json.JSONException;
import org.json.JSONObject;

import receivers.ConnectivityReceiver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PWEPaymentOptionActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Filled by prepareCashCardNames in payOptions order. The grid adapter and the item click
     * listener both index it by grid position, so its order is the on-screen order.
     */
    private ArrayList<PayMethodCommonListModel> payment_option_method_list = new ArrayList<>();
    /**
     * Gates updateRemainingTime from the session timer. stopTimer sets it to 0, and it returns to
     * 1 in onCreate and when a child reports back_pressed.
     */
    public int remaining_time_update_flag =1;
    private TextView textview_amt_payble;
    public TextView tv_internet_label;
    private GridView listviewPaymentOption;
    private LinearLayout linearLayoutRoot,linear_test_env_notif_holder;
    private ConnectivityReceiver inn_conn_rec;
    public ProgressBar txnSessionProgress;
    /**
     * Parallel to imageId: entry i here uses the icon at imageId[i]. prepareCashCardNames matches
     * these exact labels, so renaming one silently drops that option from the grid.
     */
    String[] payOptions = {"Saved Cards","Debit Card","Credit Card","Net Banking","Wallet/Cash Card","Debit+ATM pin","UPI"};

    private Integer[] imageId = {
            R.drawable.ic_saved_card_new,
            R.drawable.ic_debit_card_new,
            R.drawable.ic_credit_card_new,
            R.drawable.ic_netbanking_new,
            R.drawable.ic_wallet_new,
            R.drawable.ic_debit_atm_new,
            R.drawable.ic_upi_new
    };
    private ProgressDialog progressDialog;
    private Menu   pwe_pay_opt_menu;
    public Button buttonUserCancell,buttonUserFail;
    private String access_key;
    /**
     * Static, so it outlives one instance of the activity; onCreate resets it to empty. The reason
     * picker writes it, and sendUserCancelRequest sends it.
     */
    private static String cancellation_reason="";
    boolean cancelTransaction =false;
    TimerTask mTimerTask;
    /**
     * Created on the thread that builds the activity (the main thread), so the Timer tasks post
     * their UI work here instead of touching views from the timer thread.
     */
    final Handler handler = new Handler();
    TimerTask progressTimerTask;
    /**
     * A java.util.Timer cannot take new tasks once cancelled, which is why onActivityResult builds
     * fresh Timer objects before rescheduling.
     */
    Timer timerSession = new Timer();
    Timer progressTimer = new Timer();
    final Handler progresshandler = new Handler();

    public ArrayList<String> selectedCouponIdList;
    private MenuItem timerMenuItem;
    /**
     * Snapshot of the countdown taken by stopTimer just before it zeroes the live values;
     * setCancelResult reports these to the caller.
     */
    public  static int minutes_to_back,seconds_to_back,progress_to_back,do_continue_same_trxn;
    /**
     * Static countdown and option flags shared with the timer tasks. The countdown is seeded from
     * intent extras and overwritten from child results; a flag value of 1 enables that method.
     */
    public static int minutes,seconds,progress,is_saved_card,is_credit,is_debit,is_cash_card,is_net_bank,is_upi,is_debit_atm_pin,is_saved_card_main;
    /**
     * Becomes 1 once the options menu exists. Timer code checks it before using pwe_pay_opt_menu,
     * which is null until then.
     */
    private int create_options_menu_flag=0;
    public String saved_cards="";
    MerchentPaymentInfoHandler paymentInfoHandler;
    public int count;
    /**
     * Counts failed cancel requests. retryCancelRequest asks the user to retry at 1 and gives up
     * at 2, resetting it to 0.
     */
    public static int retry_cancel_count;
    /**
     * 1 when the merchant requires a cancellation reason: cancel, back and home then open the
     * reason panel instead of the confirm dialog.
     */
    private int cancel_rsn_en_flag;
    private CancellationReasonAdapter cancellation_reason_adapter;
    private RecyclerView recyclerView_cancellationReason;
    private LinearLayoutManager layoutManager_c_rasons;
    private List<CancellationReasonModel> crList = new ArrayList<>();
    LinearLayout linearCancellationReason,linearMainViewHolder,linearOtherReasonHolder ;
    private boolean is_other_reason_flag;
    public TextView rsSymbolText,convinienceFeesTxt;
    private EditText editOtherCancelReason;
    private Button buttonAbort,buttonContinue;
    PaymentOptionAdapter payoptAdapter;
    /**
     * Status value sent with the cancel request: 1 from the user cancel dialog, 3 from the
     * test-mode fail dialog.
     */
    private static int status_cancel=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwepayment_option);


        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        MerchentPaymentInfoHandler payInfoHandler = new MerchentPaymentInfoHandler(this);
        try {

            // Any exception thrown while reading the merchant name lands in the catch below, which
            // sets the same default title.
            if (payInfoHandler.getMerchantName().isEmpty() || payInfoHandler.getMerchantName().equals("") || payInfoHandler.getMerchantName()==null){
                getSupportActionBar().setTitle("Pay with mellalix");
            }else {
                getSupportActionBar().setTitle(payInfoHandler.getMerchantName());
            }

        } catch (Exception e) {
            getSupportActionBar().setTitle("Pay with mellalix");
        }

        // These statics survive from any earlier instance, so they are reset here before the
        // timers and views start.
        retry_cancel_count = 0;
        do_continue_same_trxn =0;
        create_options_menu_flag =0;
        StaticDataModel.IS_APP_MINIMIZE=0;
        remaining_time_update_flag = 1;
        cancellation_reason ="";
        // Order matters: initViews creates paymentInfoHandler and the reasons RecyclerView, and
        // both configureCancellationReason and setBasicInfo use them.
        initViews();
        configureCancellationReason();
        setBasicInfo();
        NoInternetAnimation();
    }

    private void configureCancellationReason(){

        // The reasons arrive as one string. Brackets and quotes are stripped, then it is split on
        // commas: ["Too slow","Changed mind"] becomes two entries, with ids 0 and 1.
        if (paymentInfoHandler.getIsCReasonEabled()==1){
            cancel_rsn_en_flag =1;
            String[] cancelReason = paymentInfoHandler.getCancelReasons().replace("[","").replace("]","").replace("\"","").split(",");
            crList = new ArrayList<>();
            for (int i = 0; i<cancelReason.length;i++){
                crList.add(new CancellationReasonModel(i,cancelReason[i],false));
            }
            // "Any other reason" always goes last, at id equal to the reason count. The selection
            // listener treats the last position as the free-text choice.
            int lastIndex = cancelReason.length;
            crList.add(new CancellationReasonModel(lastIndex,"Any other reason",false));
            initCancelReasonAdapter();

        }else {
            cancel_rsn_en_flag = 0;

        }

    }

    /**
     * Binds the reason list to the RecyclerView and installs a single-choice listener that records
     * the picked reason in cancellation_reason.
     */
    private void initCancelReasonAdapter() {

        cancellation_reason_adapter = new CancellationReasonAdapter(crList, this.getApplicationContext(), this);
        recyclerView_cancellationReason.setAdapter(cancellation_reason_adapter);
        cancellation_reason_adapter.setCancelReasonListener(new CancelReasonListener() {
            @Override
            public void selectReason(CancellationReasonModel model, boolean isSelect, int position) {


                // update adapter
                for (int i=0;i<crList.size();i++){

                    if (i==position){
                        crList.get(i).setSelected_flag(true);
                    }else {
                        crList.get(i).setSelected_flag(false);
                    }
                }

                cancellation_reason_adapter.notifyDataSetChanged();

                // check for other reason selection.
                if(position==(crList.size()-1)){
                    linearOtherReasonHolder.setVisibility(View.VISIBLE);
                    is_other_reason_flag =true;
                    cancellation_reason="";
                }else {
                    linearOtherReasonHolder.setVisibility(View.GONE);
                    is_other_reason_flag =false;
                    cancellation_reason = model.getReason();
                }

            }
        });
    }
    /**
     * Returns true when reasons are disabled. Otherwise it needs typed text for "Any other reason"
     * or a picked reason. If none is given, it shows a field error or a toast and returns false,
     * so callers send nothing.
     */
    public boolean validateCancellation(){

        int valFlag =1;
        if (paymentInfoHandler.getIsCReasonEabled()==1){
            if (is_other_reason_flag){
                cancellation_reason = editOtherCancelReason.getText().toString();

                if (cancellation_reason ==null || cancellation_reason.equals("") || cancellation_reason.isEmpty()) {
                    editOtherCancelReason.setError("Please enter reason.");
                    valFlag =0;
                }
            }else {

                if (cancellation_reason ==null || cancellation_reason.equals("") || cancellation_reason.isEmpty()){
                    Toast.makeText(getApplicationContext(),"Please select cancellation reason",Toast.LENGTH_LONG).show();
                    valFlag =0;
                }

            }

        }
        return  valFlag!=0;

    }

    /**
     * true shows the payment options and hides the reason panel; false does the reverse. The
     * Continue button uses true to leave the panel.
     */
    private void doContinueTransaction(boolean isVisible){

        if (isVisible){
            linearMainViewHolder.setVisibility(View.VISIBLE);
            linearCancellationReason.setVisibility(View.GONE);
        }else {
            linearMainViewHolder.setVisibility(View.GONE);
            linearCancellationReason.setVisibility(View.VISIBLE);
        }

    }
    private void initViews() {

        // Listens for the "ConnectivityBroadCast" action to toggle the no-internet label;
        // onDestroy unregisters it.
        registerReceiver(broadcastReceiver, new IntentFilter("ConnectivityBroadCast"));
        tv_internet_label = (TextView) findViewById(R.id.no_internet_text);

        listviewPaymentOption = (GridView) findViewById(R.id.list_payment_option);
        textview_amt_payble = (TextView) findViewById(R.id.text_payble_amt_pay_options);
        convinienceFeesTxt = (TextView) findViewById(R.id.txt_conv_fee);
        convinienceFeesTxt.setVisibility(View.GONE);
        rsSymbolText = (TextView) findViewById(R.id.rs_symbol_txt);
        rsSymbolText.setVisibility(View.VISIBLE);
        linearLayoutRoot = (LinearLayout)findViewById(R.id.root_linear_pwe_payment_option);
        txnSessionProgress = (ProgressBar) findViewById(R.id.txn_session_progress_bar);

        buttonUserFail = (Button)
                findViewById(R.id.button_fail_txn);
        buttonUserFail.setOnClickListener(this);
        linear_test_env_notif_holder = (LinearLayout) findViewById(R.id.linear_test_notification_holder);
        MerchentPaymentInfoHandler merchentPaymentInfoHandler = new MerchentPaymentInfoHandler(this);
        // In test mode a banner and the extra fail button are shown; otherwise both are hidden.
        if(merchentPaymentInfoHandler.getPaymentMode().equals("test")){
            linear_test_env_notif_holder.setVisibility(View.VISIBLE);
            buttonUserFail.setVisibility(View.VISIBLE);
        }else{
            linear_test_env_notif_holder.setVisibility(View.GONE);
            buttonUserFail.setVisibility(View.GONE);
        }

        buttonUserCancell = (Button)
                findViewById(R.id.button_cancel_txn_payment_option);
        buttonUserCancell.setOnClickListener(this);


        progressDialog = new ProgressDialog(this,R.style.PweProgressDialogTheme);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        layoutManager_c_rasons = new LinearLayoutManager(this);

        recyclerView_cancellationReason = (RecyclerView) findViewById(R.id.rvCancellationReasons);
        recyclerView_cancellationReason.setLayoutManager(layoutManager_c_rasons);
        recyclerView_cancellationReason.setHasFixedSize(true);

        buttonContinue = (Button)findViewById(R.id.btn_continue_txn);
        buttonContinue.setOnClickListener(this);

        buttonAbort = (Button)findViewById(R.id.btn_abort_txn);
        buttonAbort.setOnClickListener(this);

        linearCancellationReason = (LinearLayout)findViewById(R.id.linear_cancellation_reason_holder);
        linearMainViewHolder = (LinearLayout)findViewById(R.id.linear_payopt_view_holder);
        editOtherCancelReason = (EditText)findViewById(R.id.edit_other_reason);
        linearOtherReasonHolder = (LinearLayout)findViewById(R.id.linear_other_reason_text_holder);
        linearOtherReasonHolder.setVisibility(View.GONE);

        TxnTimeoutHandler txnTimeoutHandler =new TxnTimeoutHandler(this);
        // Clears any stored expiry so onResume does not open the timeout screen for this new
        // session.
        txnTimeoutHandler.setIsTxnSessionExpire(false);

        Intent intent = getIntent();
        // Missing int extras default to 0, so an absent flag hides that method and an absent time
        // starts at 00:00.
        selectedCouponIdList = intent.getStringArrayListExtra("selectedCouponIdList");
        minutes = intent.getIntExtra("rem_minutes", 0);
        seconds = intent.getIntExtra("rem_seconds",0);
        progress = intent.getIntExtra("current_progress",0);
        is_debit = intent.getIntExtra("debit_flag",0);
        is_credit = intent.getIntExtra("credit_flag",0);
        is_net_bank = intent.getIntExtra("net_bank_flag",0);
        is_cash_card = intent.getIntExtra("cash_card_flag",0);
        is_debit_atm_pin = intent.getIntExtra("debit_atm_flag",0);
        is_upi = intent.getIntExtra("upi_flag",0);
        is_saved_card = intent.getIntExtra("saved_card_flag",0);
        is_saved_card_main = intent.getIntExtra("saved_card_flag_main",0);
        // The saved-card list string is read only when the saved-card option is enabled; otherwise
        // it stays empty.
        if(is_saved_card == 1){
            saved_cards = intent.getStringExtra("saved_cards");
        }else{
            saved_cards = "";
        }
        paymentInfoHandler = new MerchentPaymentInfoHandler(this);
         // Timers start here, after the countdown values above are read, because the first session
         // tick runs at once.
         doTimerTask();
        prepareCashCardNames();
        setPaymentOptionAdapter();

    }

    public boolean isTablet(Context context) {
        // Masks the size bits of screenLayout; 4 is the platform's extra-large size value, so
        // large and extra-large screens count as tablets.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Test-mode "fail" path. OK validates any required reason and then sends the cancel request
     * with status 3. The dialog closes whether or not validation passes.
     */
    private void showUserFailedDialog(){
        AlertDialog.Builder dialogReAlert = new AlertDialog.Builder(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        dialogReAlert.setCancelable(false);
        dialogReAlert.setMessage("Are you sure ?");
        dialogReAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (  validateCancellation()) {
                    status_cancel =3;
                    sendUserCancelRequest();
                }
                dialog.dismiss();

            }
        });
        dialogReAlert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        dialogReAlert.show();
    }
    /**
     * Schedules the countdown and the progress bar on separate timers. Both post to main-thread
     * handlers and share the static minutes, seconds and progress.
     */
    public  void doTimerTask() {

        mTimerTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        // stopTimer zeroes minutes and seconds, so the next tick lands here: it
                        // retitles the menu item if the menu exists and cancels the session timer.
                        if ((minutes == 0)  && (seconds ==0)) {
                           if(create_options_menu_flag ==1) pwe_pay_opt_menu.findItem(R.id.menu_txn_session_time).setTitle("Session cancelled");
                            timerSession.cancel();
                        }
                        // Counting happens only while the global session-start flag is 1;
                        // showSessionTimeOut clears it.
                        if(StaticDataModel.txnSessionStartFlag ==1){

                        // At zero minutes, seconds drop by one each tick. For example, 00:05
                        // becomes 00:04 and is displayed.
                        if (minutes == 0   && (StaticDataModel.txnSessionStartFlag) == 1) {

                            seconds = seconds - 1;

                        }

                            if (seconds>0   && (minutes) > 0 ) {
                                seconds = seconds - 1;
                            }

                            else if ((seconds == 0  )   && (minutes) > 0 ) {
                                (seconds) = 59;
                                minutes = minutes - 1;
                                count++;
                            }
                            // Reaching 00:00 reports expiry once and stops the session timer; any
                            // other value just refreshes the menu title.
                            if ((minutes == 0) && (seconds == 0) ) {

                                if (remaining_time_update_flag ==1) updateRemainingTime(true);
                                timerSession.cancel();
                            } else {
                                if (remaining_time_update_flag ==1) updateRemainingTime(false);
                            }

                        }


                    }
                });

            }

        };

        // The first tick runs immediately, then once every 1000 ms at a fixed rate.
        timerSession.scheduleAtFixedRate(mTimerTask, 0, 1000);

        progressTimerTask = new TimerTask() {
            public void run() {
                progresshandler.post(new Runnable() {
                    public void run() {
                        // stopTimer sets progress to the stop code, which ends the progress timer
                        // on its next tick.
                        if (progress == StaticDataModel.TXN_STOP_PROGRESS_CODE) {
                            progressTimer.cancel();
                        }
                        // Sets the bar and then advances, so the bar reaches 99 and progress stops
                        // at 100.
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
     * Either shows zero-padded remaining time in the menu or, once the session is over, records
     * the expiry and shows the timeout screen.
     */
    private void updateRemainingTime(boolean is_txn_session_over){

        MenuItem timerMenuItem=null;
        String remaining_minutes="";
        String remaining_seconds="";
        // Before the menu exists, timerMenuItem stays null; each use below is guarded by the same
        // flag.
        if(create_options_menu_flag ==1) timerMenuItem =pwe_pay_opt_menu.findItem(R.id.menu_txn_session_time);

        if(is_txn_session_over)
        {
            if(create_options_menu_flag ==1) timerMenuItem.setTitle("Session Expired !");
            TxnTimeoutHandler txnTimeoutHandler =new TxnTimeoutHandler(this);
            // Stores the expiry so onResume can show the timeout screen if the activity was in the
            // background when time ran out.
            txnTimeoutHandler.setIsTxnSessionExpire(true);
        showSessionTimeOut();

        }
        else
        {

            remaining_minutes =Integer.toString(minutes);
            remaining_seconds =Integer.toString(seconds);
            // Pads single digits: 5 minutes 7 seconds shows as " 05:07 ".
            if(remaining_minutes.length()==1)
            {
                remaining_minutes ="0"+remaining_minutes;
            }
            if(remaining_seconds.length()==1)
            {
                remaining_seconds ="0"+remaining_seconds;
            }
            if(create_options_menu_flag ==1) timerMenuItem.setTitle(" "+remaining_minutes+":"+remaining_seconds+" ");
        }

    }

    public boolean onPrepareOptionsMenu(Menu menu){
        // Keeps the menu so the timer can retitle its session-time item, and marks it as
        // available.
        pwe_pay_opt_menu = menu;
        create_options_menu_flag =1;
        return super.onPrepareOptionsMenu(menu);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pwe_pay_opt, menu);
        pwe_pay_opt_menu = menu;
        create_options_menu_flag =1;


        return true;
    }

    /**
     * Walks the labels in order and adds a model for each method whose flag is 1, tagged with the
     * code the click listener matches. For example, only credit and UPI enabled gives [Credit
     * Card, UPI]. It appends without clearing, and initViews calls it once.
     */
    private void prepareCashCardNames(){

        for (int i =0; i<payOptions.length;i++){



            if (payOptions[i].equals("Debit Card")){
                if (is_debit ==1){

                    final PayMethodCommonListModel model = new PayMethodCommonListModel(payOptions[i],imageId[i],"debit_card");
                    this.payment_option_method_list.add(model);
                }
            }
            if (payOptions[i].equals("Credit Card")){
                if (is_credit ==1){
                    final PayMethodCommonListModel model = new PayMethodCommonListModel(payOptions[i],imageId[i],"credit_card");
                    this.payment_option_method_list.add(model);
                }
            }
            if (payOptions[i].equals("Net Banking")){
                if (is_net_bank ==1){
                    final PayMethodCommonListModel model = new PayMethodCommonListModel(payOptions[i],imageId[i],"net_bank");
                    this.payment_option_method_list.add(model);
                }
            }

            if (payOptions[i].equals("Wallet/Cash Card")){
                if (is_cash_card ==1){
                    final PayMethodCommonListModel model = new PayMethodCommonListModel(payOptions[i],imageId[i],"wallet_card");
                    this.payment_option_method_list.add(model);
                }
            }
            if (payOptions[i].equals("Debit+ATM pin")){
                if (is_debit_atm_pin ==1){
                    final PayMethodCommonListModel model = new PayMethodCommonListModel(payOptions[i],imageId[i],"debit_atm");
                    this.payment_option_method_list.add(model);
                }
            }
            if (payOptions[i].equals("Saved Cards")){
                if (is_saved_card ==1){
                    final PayMethodCommonListModel model = new PayMethodCommonListModel(payOptions[i],imageId[i],"saved_card");
                    this.payment_option_method_list.add(model);
                }
            }
            if (payOptions[i].equals("UPI")){
                if (is_upi ==1){
                    final PayMethodCommonListModel model = new PayMethodCommonListModel(payOptions[i],imageId[i],"upi");
                    this.payment_option_method_list.add(model);
                }
            }
        }
    }
    private void setPaymentOptionAdapter(){
        final ConnectionDetector check_internet =new ConnectionDetector(this);

         payoptAdapter =new PaymentOptionAdapter(this,payment_option_method_list);
        listviewPaymentOption.setAdapter(payoptAdapter);

         // Connectivity is checked at tap time. The tapped item's unique_code picks the activity,
         // which gets the live countdown and progress so it can continue the same session.
         listviewPaymentOption.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {


                if (check_internet.isConnectingToInternet()) {

                if (payment_option_method_list.get(position).unique_code.equals("debit_card"))
                {



                    Intent intent = new Intent(PWEPaymentOptionActivity.this, PWEDebitCardActivity.class);
                    intent.putStringArrayListExtra("SelectedCouponIdList", selectedCouponIdList);
                    intent.putExtra("rem_minutes", minutes);
                    intent.putExtra("rem_seconds",seconds);
                    intent.putExtra("current_progress",progress);
                    // The card screens also receive the main saved-card flag; the saved-card
                    // screen instead receives the saved card list string.
                    intent.putExtra("saved_card_flag",is_saved_card_main);
                    startActivityForResult(intent, StaticDataModel.PWE_REQUEST_CODE);

                }
                if (payment_option_method_list.get(position).unique_code.equals("credit_card"))
                {


                    Intent intent = new Intent(PWEPaymentOptionActivity.this, PWECreditCardActivity.class);
                    intent.putStringArrayListExtra("SelectedCouponIdList", selectedCouponIdList);
                    intent.putExtra("rem_minutes", minutes);
                    intent.putExtra("rem_seconds",seconds);
                    intent.putExtra("current_progress",progress);
                    intent.putExtra("saved_card_flag",is_saved_card_main);
                    startActivityForResult(intent, StaticDataModel.PWE_REQUEST_CODE);

                }
                if (payment_option_method_list.get(position).unique_code.equals("net_bank"))
                {

                    Intent intent = new Intent(PWEPaymentOptionActivity.this, PWENetBankingActivity.class);
                    intent.putStringArrayListExtra("SelectedCouponIdList", selectedCouponIdList);
                    intent.putExtra("rem_minutes", minutes);
                    intent.putExtra("rem_seconds",seconds);
                    intent.putExtra("current_progress",progress);
                    startActivityForResult(intent, StaticDataModel.PWE_REQUEST_CODE);

                }
                if (payment_option_method_list.get(position).unique_code.equals("wallet_card"))
                {

                    Intent intent = new Intent(PWEPaymentOptionActivity.this, PWEWalletActivity.class);
                    intent.putStringArrayListExtra("SelectedCouponIdList", selectedCouponIdList);
                    intent.putExtra("rem_minutes", minutes);
                    intent.putExtra("rem_seconds",seconds);
                    intent.putExtra("current_progress",progress);
                    startActivityForResult(intent, StaticDataModel.PWE_REQUEST_CODE);

                }
                if (payment_option_method_list.get(position).unique_code.equals("debit_atm"))
                {
                    Intent intent = new Intent(PWEPaymentOptionActivity.this, PWEDebitAtmPin.class);
                    intent.putStringArrayListExtra("SelectedCouponIdList", selectedCouponIdList);
                    intent.putExtra("rem_minutes", minutes);
                    intent.putExtra("rem_seconds",seconds);
                    intent.putExtra("current_progress",progress);
                    startActivityForResult(intent, StaticDataModel.PWE_REQUEST_CODE);

                }
                if (payment_option_method_list.get(position).unique_code.equals("upi"))
                {
                    Intent intent = new Intent(PWEPaymentOptionActivity.this, PWEUpiActivity.class);
                    intent.putStringArrayListExtra("SelectedCouponIdList", selectedCouponIdList);
                    intent.putExtra("rem_minutes", minutes);
                    intent.putExtra("rem_seconds",seconds);
                    intent.putExtra("current_progress",progress);
                    startActivityForResult(intent, StaticDataModel.PWE_REQUEST_CODE);

                }
                    if (payment_option_method_list.get(position).unique_code.equals("saved_card"))
                    {
                        Intent intent = new Intent(PWEPaymentOptionActivity.this, SavedCardActivity.class);
                        intent.putStringArrayListExtra("SelectedCouponIdList", selectedCouponIdList);
                        intent.putExtra("rem_minutes", minutes);
                        intent.putExtra("rem_seconds",seconds);
                        intent.putExtra("current_progress",progress);
                        intent.putExtra("saved_cards",saved_cards);
                        startActivityForResult(intent, StaticDataModel.PWE_REQUEST_CODE);
                    }
                }
                else

                {
                    // With no connection, nothing launches; a snackbar appears instead.
                    showNoInternetSnack();
                }

            }

        });
    }

    @Override
    public void onClick(View v) {

        int currentId = v.getId();


        // Cancel opens the reason panel when reasons are required; otherwise it asks for
        // confirmation directly.
        if (currentId==R.id.button_cancel_txn_payment_option){

            if (cancel_rsn_en_flag==1){
                doContinueTransaction(false);
            }else {
                showUserCancelDialog();
            }
        }
        if (currentId==R.id.btn_continue_txn){
            if (cancel_rsn_en_flag==1){
                doContinueTransaction(true);
            }
        }
        // Abort is on the reason panel, so the reason is already chosen when the confirm dialog
        // validates it.
        if (currentId==R.id.btn_abort_txn){

            showUserCancelDialog();
        }

        if (currentId==R.id.button_fail_txn){
            showUserFailedDialog();
        }
    }

    /**
     * OK sends the cancel request with status 1 only if validateCancellation passes; otherwise its
     * message stays up after the dialog closes.
     */
    private void showUserCancelDialog(){
        AlertDialog.Builder dialogReAlert = new AlertDialog.Builder(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        dialogReAlert.setCancelable(false);
        dialogReAlert.setMessage("Do you really want to cancel the transaction ?");
        dialogReAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (  validateCancellation()) {
                    cancelTransaction =true;
                    status_cancel =1;
                    sendUserCancelRequest();

                }
                dialog.dismiss();

            }
        });
        dialogReAlert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        dialogReAlert.show();
    }

    /**
     * Picks the test or live base URL from the payment mode, then posts the access key, status and
     * reason. It reads the body as a plain string. The progress dialog blocks input until a
     * callback runs.
     */
    private void sendUserCancelRequest() {
        MerchentPaymentInfoHandler merchentPaymentInfoHandler=new MerchentPaymentInfoHandler(this);
        access_key = merchentPaymentInfoHandler.getMerchantAccessKey();
        progressDialog.show();
        String url="";
        if(merchentPaymentInfoHandler.getPaymentMode().equals("test")){
            url = StaticDataModel.REST_BASE_URL_TEST+"/webservice/";
        }else{
            url = StaticDataModel.REST_BASE_URL+"/webservice/";
        }
        final Retrofit retrofit = new Retrofit.Builder().baseUrl(url).addConverterFactory(new ToStringConverterFactory()).build();
        RetroAPI data = retrofit.create(RetroAPI.class);

        // status_cancel and cancellation_reason must be set before this call; both dialogs set
        // them before calling in.
        Call<String> call = data.userCancelRequest(access_key,status_cancel, cancellation_reason);

        call.enqueue(new Callback<String>()
        {

            @Override
            public void onResponse(Call<String> call, Response<String> response)
            {

                // On Android, Retrofit runs these callbacks on the main thread, so dismissing the
                // dialog and starting UI here is allowed.
                if (progressDialog != null) {
                    progressDialog.dismiss();

                }
                try
                {


                    // A null body throws here and is caught, showing "Please try again" without
                    // finishing.
                    String respStr = (response.body()).toString();
                    handleUserCancelResponse(respStr);


                } catch (Exception exception) {
               Toast.makeText(getApplicationContext(),"Please try again",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t)
            {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                // The first failure offers a retry; the second ends the transaction through
                // retryCancelRequest.
                retry_cancel_count = retry_cancel_count + 1;
                if (retry_cancel_count <= 2) {
                    retryCancelRequest();
                }

            }

        });


    }

    /**
     * stopTimer runs first so the timers halt before finishing. If the body is not JSON or lacks
     * final_response, a null payment_response is returned.
     */
    private void handleUserCancelResponse(String jsonStringResponse) {
        stopTimer();
        String finalCancelResponse =null;
        try {

            finalCancelResponse = new JSONObject(jsonStringResponse).getString("final_response");


        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", "user_cancelled");
        returnIntent.putExtra("payment_response", finalCancelResponse);
        setResult(Activity.RESULT_CANCELED, returnIntent);
        finish();

    }

    private void retryCancelRequest() {

        // The retry dialog sends the request again only if the reason still validates.
        if (retry_cancel_count == 1) {
            AlertDialog.Builder dialogReAlert = new AlertDialog.Builder(this);
            dialogReAlert.setCancelable(false);
            dialogReAlert.setMessage("Please retry ");
            dialogReAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(validateCancellation()){
                        sendUserCancelRequest();
                    }

                    dialog.dismiss();

                }
            });
            dialogReAlert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
            dialogReAlert.show();
        }

        if (retry_cancel_count == 2) {
            // Reset here so a later cancel attempt starts counting from zero again.
            retry_cancel_count = 0;

            AlertDialog.Builder dialogReAlert = new AlertDialog.Builder(this);
            dialogReAlert.setCancelable(false);
            dialogReAlert.setTitle("Failed");
            dialogReAlert.setMessage("Please check your internet connection !");
            dialogReAlert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    JSONObject transactErrorObj = new JSONObject();
                    try {
                        transactErrorObj.put("error", "This transaction is dropped because weak internet connection.");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("result", "user_cancelled");
                    returnIntent.putExtra("payment_response", transactErrorObj.toString());
                    setResult(Activity.RESULT_CANCELED, returnIntent);
                    finish();
                    dialog.dismiss();

                }
            });
            dialogReAlert.show();
        }
    }
    /**
     * stopTimer must run first, because it fills the *_to_back values reported here.
     */
    private void setCancelResult() {
        stopTimer();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", "back_pressed");
        returnIntent.putExtra("rem_minutes",minutes_to_back);
        returnIntent.putExtra("rem_seconds",seconds_to_back);
        returnIntent.putExtra("rem_progress",progress_to_back);
        returnIntent.putExtra("continue_same_txn",do_continue_same_trxn);
        setResult(Activity.RESULT_CANCELED, returnIntent);
        finish();
    }

    /**
     * Takes a snapshot of the countdown, disables title updates and zeroes the live values. Both
     * timers then stop on their next tick, through the 00:00 check and the progress stop code.
     */
    public void stopTimer()
    {
        remaining_time_update_flag =0;
        minutes_to_back = minutes;
        seconds_to_back = seconds;
        progress_to_back = progress;
        minutes = 0;
        seconds = 0;
        progress = StaticDataModel.TXN_STOP_PROGRESS_CODE;

    }
    public void onBackPressed(){

        // Back does not finish directly; it follows the same path as the cancel button.
        if (cancel_rsn_en_flag==1){
            doContinueTransaction(false);
        }else {
            showUserCancelDialog();
        }

    }

    protected void onActivityResult(int requestCode, int resultCode, Intent dataIntent){


//        1. If cancel or back pressed then coming in the for Timer reset from last time.
//        2. else   pass result and finish the current activity pwe payment option activity.

        if(requestCode==StaticDataModel.PWE_REQUEST_CODE ){
            try{
                // Stops the timers first. A child that reports back_pressed then restores the
                // countdown from its own remaining values.
                stopTimer();
                String resultBackPressed=dataIntent.getStringExtra("result");
                if(resultBackPressed.equals("back_pressed"))
                {
                    remaining_time_update_flag = 1;
                    minutes = dataIntent.getIntExtra("rem_minutes",0);
                    seconds = dataIntent.getIntExtra("rem_seconds",0);
                    progress = dataIntent.getIntExtra("rem_progress",0);
                    do_continue_same_trxn = dataIntent.getIntExtra("continue_same_txn",0);
                    // Cancelled timers cannot be reused, so both are replaced with new Timer
                    // objects before doTimerTask schedules again.
                    if(do_continue_same_trxn == 1){
                        timerSession.cancel();
                        progressTimer.cancel();
                        timerSession = new Timer();
                        progressTimer = new Timer();
                        doTimerTask();
                    }
                }
                else
                {
                    // Any other result comes from a finished payment attempt and is passed
                    // unchanged to this activity's caller.
                    setResult(resultCode, dataIntent);
                    finish();
                }
            }
            catch(Exception e)
            {}
        }
    }

    /**
     * Ends the flow with result txn_session_timeout and a JSON error payload, after stopping the
     * timers.
     */
    public void setTimoutResult(){
        stopTimer();
        JSONObject payloadObj = new JSONObject();
        try {
            payloadObj.put("error","Transaction timeout.");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent returnIntent = new Intent();
        returnIntent.putExtra("result","txn_session_timeout");
        returnIntent.putExtra("payment_response",payloadObj.toString());
        setResult(Activity.RESULT_CANCELED, returnIntent);
        finish();
    }

    @Override
    protected void onStart() {
        // Publishes this instance as the current top payment screen through static fields in
        // StaticDataModel.
        StaticDataModel.PAY_ACTIVITY_STACK_TOP = 4;
        StaticDataModel.topActivityPayOpt = this;
        super.onStart();
    }

    @Override
    protected void onResume() {
        TxnTimeoutHandler txnTimeoutHandler = new TxnTimeoutHandler(PWEPaymentOptionActivity.this);
        txnTimeoutHandler.setIsMinimize(false);

        // Catches an expiry that happened while the activity was paused, when showSessionTimeOut
        // did not start the screen.
        if (txnTimeoutHandler.IsTxnSessionExpire()){
            Intent transactionTimeOut = new Intent(PWEPaymentOptionActivity.this,TransactionTimeOutExpire.class);
            transactionTimeOut.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(transactionTimeOut);
        }
        super.onResume();
    }

    private void setBasicInfo(){

        // The amount goes through Float and back through its string so the shortest float form is
        // shown. For example, "100.1" shows as 100.1, not 100.09999847412109. toPlainString avoids
        // exponent form: 1.0E7 shows as 10000000. An unparseable amount throws from Float.valueOf.
        double amtPayable = Float.valueOf(paymentInfoHandler.getPayAmount());

        Double transacAmt= Double.parseDouble((new Float(amtPayable).toString()));
        textview_amt_payble.setText(" "+ BigDecimal.valueOf(transacAmt).toPlainString());



    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // The toolbar up arrow follows the same cancel path as Back.
        if (id == android.R.id.home)
        {
            if (cancel_rsn_en_flag==1){
                doContinueTransaction(false);
            }else {
                showUserCancelDialog();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    protected void onPause(){
        TxnTimeoutHandler txnTimeoutHandler = new TxnTimeoutHandler(PWEPaymentOptionActivity.this);
        // Marks the app as minimized so showSessionTimeOut does not launch the timeout screen
        // while in the background.
        txnTimeoutHandler.setIsMinimize(true);
        super.onPause();
    }


    private void showNoInternetSnack() {
        final Snackbar snackbar = Snackbar
                .make(linearLayoutRoot, "No Internet Connection !", Snackbar.LENGTH_LONG);

        snackbar.setActionTextColor(Color.WHITE);
        snackbar.show();
        snackbar.setCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
            }

            @Override
            public void onShown(Snackbar snackbar) {
                super.onShown(snackbar);
            }
        });
    }
    /**
     * Sets the global flag that gates the countdown: true lets it run, false pauses it.
     */
    public void updateSessionStartFlag(boolean set_show_progress_dialog){


        if(set_show_progress_dialog==true)
        {
            StaticDataModel.txnSessionStartFlag =1;

        }
        else
        {
            StaticDataModel.txnSessionStartFlag =0;
        }

    }
    public void showSessionTimeOut(){
        TxnTimeoutHandler txnTimeoutHandler = new TxnTimeoutHandler(PWEPaymentOptionActivity.this);


        // Launches only in the foreground, and clears the session flag so the countdown stops. If
        // minimized, onResume shows the screen later using the stored expiry flag.
        if(!txnTimeoutHandler.IsMinimize())
        {
            //is minimized is false

            updateSessionStartFlag(false);
            Intent transactionTimeOut = new Intent(PWEPaymentOptionActivity.this,TransactionTimeOutExpire.class);
            transactionTimeOut.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(transactionTimeOut);
        }

    }
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Expects a boolean "is_connected" extra; a broadcast with no extras would throw here.
            boolean isConnect = intent.getExtras().getBoolean("is_connected");

            if (isConnect) {
               tv_internet_label.setVisibility(View.GONE);
            }
            else {
                tv_internet_label.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws if the receiver is not registered, so any failure is ignored.
        try{
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }

        }catch (Exception e){

        }
        // Cancelling both timers stops their tasks from posting to a destroyed activity.
        timerSession.cancel();
        progressTimer.cancel();
        super.onDestroy();
    }

    private void NoInternetAnimation(){
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.no_internet);
        // Resets and restarts the no-internet animation on the label, clearing any animation
        // already running.
        anim.reset();
        tv_internet_label.clearAnimation();
        tv_internet_label.startAnimation(anim);
    }
}
