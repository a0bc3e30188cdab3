/*
 * Lets a payer choose one of their saved cards, enter its CVV if needed, and hand off to
 * PWEProcessPaymentActivity. It can also delete a saved card, or cancel the transaction with an
 * optional reason. A countdown inherited from the calling screen ticks once a second in static
 * minutes/seconds and shows as the menu title. When it runs out, the session-expired screen opens.
 * stopTimer() snapshots and zeroes that countdown before every exit, so each result Intent can
 * carry the remaining time back. Saved cards and merchant settings come from
 * MerchentPaymentInfoHandler. Card deletion and user cancellation go to the webservice through
 * Retrofit with a plain-string converter.
 */
package com.mellalix.payment.kit;

import ZenteTra.MerchentPaymentInfoHandler;
import ZenteTra.TxnTimeoutHandler;

import adapters.CancellationReasonAdapter;
import adapters.CardsAdapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import clientRequestsApi.RetroAPI;

import datamodels.CancellationReasonModel;
import datamodels.CardDataModel;
import datamodels.StaticDataModel;

import helper.PayAmountHelper;
import helper.RsaHelper;
import helper.ToStringConverterFactory;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import listeners.CancelReasonListener;
import listeners.ConnectionDetector;
import listeners.CvvListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import receivers.ConnectivityReceiver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SavedCardActivity extends AppCompatActivity implements View.OnClickListener{

    //pay opt layout views
    LinearLayout linearLayoutcertificateHolder,linearLayoutRoot;
    private LinearLayoutManager layoutManager_cards,layoutManager_c_rasons;
    private RecyclerView recyclerView_Cards,recyclerView_cancellationReason;
    private CardsAdapter card_list_adapter;
    private CancellationReasonAdapter cancellation_reason_adapter;
    public MerchentPaymentInfoHandler payinfoHandler;
    Button buttonPayDebit,buttonUserCancell;
    LinearLayout linearLayoutCheckCvvHolder,linearLayoutCvvHolder ,linearLayoutExpDateHolder;
    LinearLayout linearCancellationReason,linearOtherReasonHolder,linearMainViewHolder;
    private EditText editOtherCancelReason;
    private ProgressDialog progressDialog;
    private TextView tv_amount_to_pay,tv_conv_fee;
    public TextView tv_internet_label;
    private Button buttonContinue,buttonAbort;
    private ArrayList<String> selectedCouponIdList;
    /**
     * Created on the main thread while the activity is constructed, so Runnables posted from the
     * Timer thread run on the UI thread and may touch the menu.
     */
    final Handler handler = new Handler();
    Timer timerSession = new Timer();
    TimerTask mTimerTask;
    /**
     * Static, so the countdown and progress outlive this instance and are shared with anything
     * reading these fields. The *_to_back copies hold the values stopTimer() saw just before it
     * zeroed them. do_continue_same_trxn becomes 1 once a payment attempt came back with invalid
     * input.
     */
    public static int minutes =0 ,progress=0, seconds=0,do_continue_same_trxn = 0,minutes_to_back,seconds_to_back,progress_to_back;
    Timer progressTimer = new Timer();
    TimerTask progressTimerTask;
    final Handler progresshandler = new Handler();
    /**
     * While 1, each timer tick rewrites the menu title; stopTimer() sets it to 0 so a stopped
     * countdown no longer updates the UI.
     */
    public int remaining_time_update_flag = 1,count;
    private Menu pwe_pay_opt_menu;
    /**
     * status_cancel is sent as the cancel status and is set to 1 just before the request.
     */
    private static int status_cancel,lunhFlag, setErrorFlag;
    /**
     * Set to 1 once the options menu exists; the timer and updateRemainingTime check it before
     * using pwe_pay_opt_menu, which is null until then.
     */
    private int create_options_menu_flag = 0;
    private static String cancellation_reason = "";
    /**
     * Mirrors whether cancellation reasons are enabled; 1 makes the cancel button open the reason
     * panel instead of the confirm dialog.
     */
    private int cancel_rsn_en_flag;
    boolean cancelTransaction = false;
    /**
     * Counts failed cancel requests: 1 offers a retry, 2 ends the transaction and resets it to 0.
     */
    public static int retry_cancel_count = 0;
    public String access_key = "";
    /**
     * Kept in the same order as the stored saved-cards JSON array, because deletion removes the
     * same index from both.
     */
    private ArrayList<CardDataModel> cardDataList = new ArrayList<>();
    private String card_id = "",card_type = "",cvv = "";
    /**
     * 1 when the selected card needs a CVV (also the start value), 0 when it does not; it drives
     * both checkIfCardSelected and the iscvv parameter.
     */
    private int is_cvv = 1;
    private String saved_card = "",paymentoption = "",is_cvv_param="",exp_date = "",selected_coupon = null,otherbankname = "",userAgent = "",device = "",bankname = "";
    public int ismobile = 1;
    private boolean is_other_reason_flag;
    /**
     * Cancellation reasons from the merchant settings, with "Any other reason" always last; the
     * listener treats that last index as free text.
     */
    private List<CancellationReasonModel> crList = new ArrayList<>();
    private ConnectivityReceiver inn_conn_rec;
    private LinearLayout linear_test_env_notif_holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Static fields are reset here because they keep the values of any earlier instance.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_card);
        setErrorFlag = 0;
        retry_cancel_count = 0;
        do_continue_same_trxn = 0;
        create_options_menu_flag = 0;
        remaining_time_update_flag = 1;
        is_cvv = 1;
        payinfoHandler = new MerchentPaymentInfoHandler(this);
        Intent intent = getIntent();
        selectedCouponIdList = intent.getStringArrayListExtra("SelectedCouponIdList");
        // The countdown and progress continue from where the calling screen left them; missing
        // extras give 0.
        minutes = intent.getIntExtra("rem_minutes",0);
        seconds = intent.getIntExtra("rem_seconds",0);
        progress = intent.getIntExtra("current_progress",0);
        saved_card = payinfoHandler.getSavedCards();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        MerchentPaymentInfoHandler c_d_handler = new MerchentPaymentInfoHandler(this);

        try{
            // An empty or null merchant name, or any exception while reading it (for example
            // calling isEmpty on null), falls back to the default title.
            if(c_d_handler.getMerchantName().isEmpty() || c_d_handler.getMerchantName().equals("") || payinfoHandler.getMerchantName() == null){
                getSupportActionBar().setTitle("Pay with mellalix");
            }else{
                getSupportActionBar().setTitle(c_d_handler.getMerchantName());
            }
        }catch (Exception e){
            getSupportActionBar().setTitle("Pay with mellalix");
        }

        StaticDataModel.IS_APP_MINIMIZE = 0;
        cancellation_reason = "";
        // initViews must come before configureCancellationReason, which sets an adapter on
        // recyclerView_cancellationReason found there.
        initViews();
        configureCancellationReason();
        NoInternetAnimation();
    }
    /**
     * Builds crList from the stored reason list by stripping brackets and double quotes and
     * splitting on commas. For example ["Too slow","Changed mind"] becomes reasons 0 and 1, and
     * "Any other reason" is added as 2. When reasons are disabled only the flag is cleared, and
     * validateCancellation then always passes.
     */
    private void configureCancellationReason(){

        if(payinfoHandler.getIsCReasonEabled()  == 1){

            cancel_rsn_en_flag = 1;

            String c_rasons = payinfoHandler.getCancelReasons();
            c_rasons = c_rasons.replace("[","");
            c_rasons = c_rasons.replace("]","");
            c_rasons = c_rasons.replace("\"","");

            String [] reasons_arr = c_rasons.split(",");
            crList = new ArrayList<>();
            for (int i = 0 ; i < reasons_arr.length; i++){
                crList.add(new CancellationReasonModel(i ,reasons_arr[i],false));
            }

            crList.add(new CancellationReasonModel(reasons_arr.length ,"Any other reason",false));
            initCancelReasonAdapter();

        }else{
            cancel_rsn_en_flag = 0;
        }

    }
    /**
     * Wires the reason list for single choice. The listener marks only the tapped position as
     * selected and refreshes the adapter. Tapping the last item shows the free-text box and clears
     * cancellation_reason, so validateCancellation reads the EditText instead. Any other item
     * hides the box and stores that reason text.
     */
    private void initCancelReasonAdapter(){
        cancellation_reason_adapter = new CancellationReasonAdapter(crList, getApplicationContext(),this);
        recyclerView_cancellationReason.setAdapter(cancellation_reason_adapter);
        cancellation_reason_adapter.setCancelReasonListener(new CancelReasonListener() {
            @Override
            public void selectReason(CancellationReasonModel model, boolean isChecked, int position) {
                for (int i = 0; i < crList.size(); i++)
                {
                    if (i == position)
                        crList.get(i).setSelected_flag(true);
                    else
                        crList.get(i).setSelected_flag(false);
                }
                cancellation_reason_adapter.notifyDataSetChanged();
                if (position == crList.size() - 1)
                {
                    linearOtherReasonHolder.setVisibility(View.VISIBLE);
                    is_other_reason_flag = true;
                    cancellation_reason = "";
                }
                else
                {
                    linearOtherReasonHolder.setVisibility(View.GONE);
                    is_other_reason_flag = false;
                    cancellation_reason = model.getReason();
                }
            }
        });
    }
    /**
     * Runs only when reasons are enabled; otherwise it returns true. In free-text mode the
     * EditText text becomes cancellation_reason, and an empty entry sets an error on the field. In
     * list mode an empty cancellation_reason means nothing was picked, and a toast is shown.
     * Callers send the cancel request only when this returns true.
     */
    public boolean validateCancellation()
    {
        boolean bValidate = true;
        if (payinfoHandler.getIsCReasonEabled() == 1)
        {

            if (is_other_reason_flag)
            {
                cancellation_reason = editOtherCancelReason.getText().toString();

                if (cancellation_reason == null || cancellation_reason.equals("") || cancellation_reason.isEmpty())
                {
                    editOtherCancelReason.setError("Please enter reason.");
                    bValidate = false;
                }
            }
            else
            {
                if (cancellation_reason == null || cancellation_reason.equals("") || cancellation_reason.isEmpty())
                {
                    Toast.makeText(getApplicationContext(),"Please select cancellation reason" , Toast.LENGTH_LONG).show();
                    bValidate = false;
                }
            }
        }
        return bValidate;
    }
    /**
     * Swaps between the card view and the cancellation-reason panel: true shows the cards, false
     * shows the reasons.
     */
    private void doContinueTransaction(boolean isVisibleMainLayout)
    {
        if (isVisibleMainLayout)
        {
            linearMainViewHolder.setVisibility(View.VISIBLE);
            linearCancellationReason.setVisibility(View.GONE);
        }
        else
        {
            linearMainViewHolder.setVisibility(View.GONE);
            linearCancellationReason.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {

        // Listens for the app's "ConnectivityBroadCast" action to show or hide the no-internet
        // label; onDestroy unregisters it.
        registerReceiver(broadcastReceiver,new IntentFilter("ConnectivityBroadCast"));
        tv_internet_label = (TextView) findViewById(R.id.no_internet_text);
        payinfoHandler = new MerchentPaymentInfoHandler(this);
        progressDialog = new ProgressDialog(this, R.style.PweProgressDialogTheme);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        tv_amount_to_pay = (TextView) findViewById(R.id.text_payble_amt_pay_options);
        tv_conv_fee = (TextView) findViewById(R.id.txt_conv_fee);
        recyclerView_Cards = (RecyclerView) findViewById(R.id.rvCards);
        layoutManager_cards = new LinearLayoutManager(this);
        recyclerView_Cards.setLayoutManager(layoutManager_cards);
        recyclerView_Cards.setHasFixedSize(true);
        linearLayoutcertificateHolder = (LinearLayout) findViewById(R.id.linear_layout_certificates);
        payinfoHandler = new MerchentPaymentInfoHandler(this);

        linearLayoutRoot = (LinearLayout) findViewById(R.id.root_linear_saved_card);

        linear_test_env_notif_holder = (LinearLayout) findViewById(R.id.linear_test_notification_holder);

        // Test mode shows a banner and, in the network calls, selects the test base URL.
        if(new MerchentPaymentInfoHandler(this).getPaymentMode().equals("test")){
            linear_test_env_notif_holder.setVisibility(View.VISIBLE);
        }else{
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
        linearMainViewHolder = (LinearLayout) findViewById(R.id.linear_save_cardview_holder);
        editOtherCancelReason = (EditText) findViewById(R.id.edit_other_reason);
        linearOtherReasonHolder = (LinearLayout) findViewById(R.id.linear_other_reason_text_holder);
        linearOtherReasonHolder.setVisibility(View.GONE);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        buttonPayDebit = (Button) findViewById(R.id.button_pay_saved_card);
        buttonPayDebit.setOnClickListener(this);

        buttonUserCancell = (Button) findViewById(R.id.button_cancel_trxn_sc);
        buttonUserCancell.setOnClickListener(this);

        // The timers, price labels and keyboard listener all use views found above, so these calls
        // must stay after the findViewById calls.
        doTimerTask();
        setBasicInfo();
        getkeyBoardStatus();
    }
    /**
     * Works out the amount to show and fills the card list. With customer surcharge on, the
     * "savedcard" entry of the surcharge JSON is used when present, otherwise "creditcard"; bad
     * JSON also falls back to "creditcard". A helper amount of 0.0 falls back to the stored pay
     * amount. That amount is widened through the float's string, so 10.1f gives 10.1 rather than
     * 10.100000381. A zero convenience fee hides its label.
     */
    private void setBasicInfo(){
        Double total_amount_to_pay = 0.0;

        float amount_to_pay = 0.0f;
        String custom_pay_mode = "creditcard";
        PayAmountHelper payAmountHelper = new PayAmountHelper(this);
        if(payinfoHandler.getIsCustomerSurcharge() == 1){
            String customer_surcharge_data = payinfoHandler.getCustomerSurchargeDetails();
            try{
                JSONObject surcharge_json = new JSONObject(customer_surcharge_data);
                if(surcharge_json.has("savedcard")){
                    custom_pay_mode = "savedcard";
                }else{
                    custom_pay_mode = "creditcard";
                }

            }catch (JSONException e){
                e.printStackTrace();
                custom_pay_mode = "creditcard";
            }
        }

        total_amount_to_pay = payAmountHelper.getPaymentAmount(custom_pay_mode);

        if (total_amount_to_pay == 0.0){
            amount_to_pay = payinfoHandler.getPayAmount().floatValue();
            Float f = new Float(amount_to_pay);
            total_amount_to_pay  = Double.parseDouble(f.toString());
        }

        Double convenience_fee =  payAmountHelper.getConvenienceFee(custom_pay_mode);

        if (convenience_fee == 0.0){
            tv_conv_fee.setVisibility(View.GONE);
        }else{
            tv_conv_fee.setVisibility(View.VISIBLE);
            tv_conv_fee.setText("Convenience fee( "+getApplicationContext().getString(R.string.rupees)+" "+convenience_fee+" )");
        }

        buttonPayDebit.setText("Pay  "+getApplicationContext().getString(R.string.rupees)+" "+total_amount_to_pay);
        tv_amount_to_pay.setText(" "+getApplicationContext().getString(R.string.rupees)+" "+total_amount_to_pay);

        try{

            // Each saved card is an object with saved_card_id, saved_card_number and card_type. A
            // parse error stops the loop but keeps the cards already added, and the adapter is
            // still set.
            JSONArray cards_array = new JSONArray(saved_card);
            for (int i = 0; i < cards_array.length(); i++)
            {
                JSONObject jsonObject = cards_array.getJSONObject(i);
                cardDataList.add(new CardDataModel
                        (
                                jsonObject.getInt("saved_card_id")
                                ,jsonObject.getString("saved_card_number"),
                                jsonObject.getString("card_type")
                        )
                );
            }
        }catch(JSONException e){
            e.printStackTrace();
        }
        initializeAdapter(cardDataList);
    }
    /**
     * Attaches the cards adapter and receives its events. Selecting a card stores its id and type.
     * If the card needs a CVV, the typed CVV is kept and is_cvv becomes 1; otherwise the CVV is
     * cleared and is_cvv becomes 0. A delete request passes the card id and list position to
     * deleteSavedCard.
     */
    private void initializeAdapter(ArrayList<CardDataModel> cardDataList)
    {
        this.cardDataList = cardDataList;
        card_list_adapter = new CardsAdapter(cardDataList, getApplicationContext(),this);
        recyclerView_Cards.setAdapter(card_list_adapter);
        card_list_adapter.setSelectedCvvListener(new CvvListener()
        {
            @Override
            public void selectedCardDetails(CardDataModel model,String cvv,int position,boolean is_cvv_enabled)
            {
                if (is_cvv_enabled)
                {
                    card_id = Integer.toString(model.card_id);
                    card_type = model.card_type;
                    SavedCardActivity.this.cvv = cvv;
                    is_cvv = 1;
                }else {
                    card_id = Integer.toString(model.card_id);
                    card_type = model.card_type;
                    SavedCardActivity.this.cvv = "";
                    is_cvv = 0;
                }
            }
            @Override
            public void deleteCard(CardDataModel model, int selected_card_postion) {
                String card_id = Integer.toString(model.card_id);
                deleteSavedCard(card_id ,selected_card_postion);
            }
        });
    }
    /**
     * Shows the progress dialog and asks the webservice to delete the card with the merchant
     * access key. A null body or any error while handling it ends in the catch, which hides the
     * dialog and shows a retry toast. A network failure does the same with a server-error message.
     */
    public void deleteSavedCard(String card_id, final int selected_card_position)
    {
        progressDialog.show();
        String url = "";
        if (payinfoHandler.getPaymentMode().equals("test"))
            url = StaticDataModel.REST_BASE_URL_TEST + "/webservice/";
        else
            url = StaticDataModel.REST_BASE_URL + "/webservice/";

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(new ToStringConverterFactory());
        Retrofit retrofit = builder.build();
        RetroAPI client = retrofit.create(RetroAPI.class);
        Call<String> call = client.deleteSavedCard(payinfoHandler.getMerchantAccessKey(),card_id);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response)
            {
                try
                {
                    String api_response = response.body().toString();
                    handleDeleteCardResponse(api_response ,selected_card_position);
                }catch (Exception e){
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(),"Please try again",Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t)
            {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(getApplicationContext(),"Server error occured,Please try again.",Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * On "status" true, the card is removed at the same index from the in-memory list and from the
     * stored JSON array, which is rebuilt without that index. For example, stored [A,B,C] with
     * position 1 becomes [A,C]. A false status leaves both unchanged and shows a toast. Missing or
     * malformed JSON jumps straight to the exception toast.
     */
    private void handleDeleteCardResponse(String api_response, int selected_card_position){
        try{
            Boolean is_success = false;
            JSONObject json_main = new JSONObject(api_response);
            is_success = json_main.getBoolean("status");

            if (is_success)
            {
                cardDataList.remove(selected_card_position);
                card_list_adapter.removeCard(cardDataList);
                JSONArray cards_array = new JSONArray(payinfoHandler.getSavedCards());
                JSONArray new_card_array = new JSONArray();
                for (int i = 0; i < cards_array.length(); i++)
                {
                    if (i!=selected_card_position){
                        Object object = cards_array.get(i);
                        new_card_array.put(object);
                    }
                }
                payinfoHandler.setSavedCards(new_card_array.toString());
            }
            else
            {
                Toast.makeText(getApplicationContext(),"Unable to delete the card ,Please try again.",Toast.LENGTH_LONG).show();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }catch (JSONException e){
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(getApplicationContext(),"Exception occured,Please try again.",Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Compares the root view's height with the full window height on every layout pass. When the
     * gap exceeds dpToPx(300), treated as an on-screen keyboard, the certificates strip is hidden
     * to give the form room.
     */
    private void getkeyBoardStatus(){
        final View activityRootView = findViewById(R.id.root_linear_saved_card);

        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                if (heightDiff > dpToPx(SavedCardActivity.this, 300)) {
                    linearLayoutcertificateHolder.setVisibility(View.GONE);
                }
                else {
                    linearLayoutcertificateHolder.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }
    /**
     * Both menu callbacks keep the Menu and raise create_options_menu_flag so the countdown can
     * start writing the session time into it.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        pwe_pay_opt_menu = menu;
        create_options_menu_flag = 1;
        return super.onPrepareOptionsMenu(menu);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.saved_card_menu_file, menu);
        pwe_pay_opt_menu = menu;
        create_options_menu_flag = 1;
        return true;
    }
    /**
     * Starts two timers. The session task runs every 1000 ms. While txnSessionStartFlag is 1 it
     * moves the countdown and either refreshes the title or reports expiry. The progress task adds
     * 1 up to 100 every TXN_SESSION_PROGRESS_INTERVAL ms. It cancels itself only when progress
     * equals 105, a value set only by stopTimer. Each Timer can be scheduled only once, so a
     * restart must create new Timer objects first.
     */
    public void doTimerTask(){
        mTimerTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {

                        // Zero on entry means stopTimer ran or the time ran out, so the title
                        // shows "Session cancelled" and the timer is cancelled. The current
                        // Runnable still finishes this pass.
                        if (minutes == 0 && seconds == 0)
                        {
                            if (create_options_menu_flag == 1)
                                pwe_pay_opt_menu.findItem(R.id.menu_txn_session_time).setTitle("Session cancelled");
                            timerSession.cancel();
                        }
                        if (StaticDataModel.txnSessionStartFlag == 1)
                        {
                            // In the last minute the seconds drop by one per tick. For example
                            // minutes 0 and seconds 3 give 2, 1, 0, and at 0 expiry is reported
                            // and the timer is cancelled.
                            if (minutes == 0 && StaticDataModel.txnSessionStartFlag == 1)
                                seconds--;

                            if (seconds > 0 && minutes > 0)
                                seconds--;

                            // When the seconds run out with minutes left, a minute is borrowed.
                            else if (seconds == 0 && minutes > 0)
                            {
                                seconds = 59;  minutes--;  count++;
                            }

                            if (minutes == 0 && seconds == 0)
                            {
                                if(remaining_time_update_flag == 1){
                                    updateRemainingTime(true );
                                }
                                timerSession.cancel();
                            }
                            else
                            {
                                if(remaining_time_update_flag == 1){
                                    updateRemainingTime(false );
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

                        if (progress == StaticDataModel.TXN_STOP_PROGRESS_CODE)
                            progressTimer.cancel();
                        if (progress<=99)
                            progress++;

                    }
                });
            }
        };
        progressTimer.scheduleAtFixedRate(progressTimerTask, 0, StaticDataModel.TXN_SESSION_PROGRESS_INTERVAL);
    }
    /**
     * With is_txn_expired true it sets the menu title to expired, stores the expiry flag in
     * TxnTimeoutHandler and opens the timeout screen. Otherwise it pads each part to two digits,
     * so minutes 5 and seconds 7 become " 05:07 ". The menu is touched only after it has been
     * created.
     */
    private void updateRemainingTime(boolean is_txn_expired){

        MenuItem menuTrnSessionTime = null;
        if (create_options_menu_flag == 1)
            menuTrnSessionTime = pwe_pay_opt_menu.findItem(R.id.menu_txn_session_time);

        if (is_txn_expired){

            if (create_options_menu_flag == 1)
                menuTrnSessionTime.setTitle("Session Expired !");
            new TxnTimeoutHandler(this).setIsTxnSessionExpire(true);
            showSessionTimeOut();
        }else{

            String sec_string = Integer.toString(minutes);
            String min_string = Integer.toString(seconds);
            if (sec_string.length() == 1)
                sec_string = "0" + sec_string;
            if (min_string.length() == 1)
                min_string = "0" + min_string;

            if (create_options_menu_flag == 1)
                menuTrnSessionTime.setTitle(" "+sec_string + ":" + min_string+" ");

        }

    }
    @Override
    public void onBackPressed() {
        setCancelResult();
        super.onBackPressed();
    }
    /**
     * stopTimer must run first, because it fills the *_to_back values read here. The caller gets
     * RESULT_CANCELED with "back_pressed", the remaining time and the continue-same-transaction
     * flag.
     */
    private void setCancelResult(){
        stopTimer();
        Intent output = new Intent();
        output.putExtra("result", "back_pressed");
        output.putExtra("rem_minutes",minutes_to_back);
        output.putExtra("rem_seconds",seconds_to_back);
        output.putExtra("rem_progress",progress_to_back);
        output.putExtra("continue_same_txn",do_continue_same_trxn);
        setResult(Activity.RESULT_CANCELED, output);
        finish();
    }
    /**
     * Ends with RESULT_CANCELED, result "txn_session_timeout" and a JSON payload of
     * {"error":"Transaction timeout."}.
     */
    public void setTimoutResult(){

        stopTimer();

        JSONObject result_json = new JSONObject();

        try{
            result_json.put("error","Transaction timeout.");
        }catch (JSONException e){
            e.printStackTrace();
        }

        Intent output = new Intent();
        output.putExtra("result", "txn_session_timeout");
        output.putExtra("payment_response",result_json.toString());
        setResult(Activity.RESULT_CANCELED, output);
        finish();
    }
    /**
     * Saves the current countdown and progress into the *_to_back fields, then zeroes minutes and
     * seconds and sets progress to 105. With those values both timer tasks cancel on their next
     * tick, and title updates stop.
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
    protected  void onStart(){
        // Registers this screen as the top payment activity in shared static state; onPause sets
        // the same values.
        StaticDataModel.PAY_ACTIVITY_STACK_TOP = 9;
        StaticDataModel.topActivitySC = this;
        super.onStart();
    }

    /**
     * When the app is minimized (set in onPause), nothing opens here. The persisted expiry flag
     * makes onResume open the timeout screen later. Clearing txnSessionStartFlag stops the
     * countdown from moving further.
     */
    public void showSessionTimeOut(){

        if(!new TxnTimeoutHandler(this).IsMinimize() ){
            updateSessionStartFlag(false);
            Intent intent = new Intent(this, TransactionTimeOutExpire.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    public void updateSessionStartFlag(boolean is_loading){
        if (is_loading){
            StaticDataModel.txnSessionStartFlag = 1;
        }else{
            StaticDataModel.txnSessionStartFlag = 0;
        }
    }
    /**
     * Every button first needs a network connection; without one only the snackbar is shown.
     */
    @Override
    public void onClick(View v) {

        ConnectionDetector cd = new ConnectionDetector(this);
        int key_id = v.getId();

        if(cd.isConnectingToInternet()){

            if (key_id == R.id.button_pay_saved_card) {
                // The pay path maps is_cvv 1 to iscvv "off" and 0 to "on". The CVV is encrypted
                // with RSA using the stored public key and Base64-encoded without line breaks. If
                // key loading or encryption throws, the encrypted value stays "".
                if (checkIfCardSelected()){
                    access_key = payinfoHandler.getMerchantAccessKey();
                    paymentoption = "savedcardview";
                    if (is_cvv == 1){
                        is_cvv_param = "off";
                    }else{
                        is_cvv_param = "on";
                    }

                    RsaHelper rsa = new RsaHelper();
                    String encryptedCVV ="";
                    try {
                        encryptedCVV= Base64.encodeToString(rsa.RSAEncrypt(cvv, RsaHelper.loadPublicKey(StaticDataModel.public_key_for_rsa)), Base64.NO_WRAP);
                    } catch (GeneralSecurityException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    userAgent = "android";
                    device = "mobile";
                    ismobile = 1;

                    processPayment(card_id ,access_key ,paymentoption,bankname, "" ,"", card_type,"" ,selectedCouponIdList,otherbankname ,encryptedCVV ,userAgent,device,ismobile,is_cvv_param);
                }else{
                    Toast.makeText(getApplicationContext(),"Please select card and enter CVV.",Toast.LENGTH_LONG).show();
                }
            }
            // With reasons enabled, cancel first opens the reason panel; its abort button then
            // opens the same confirm dialog used when reasons are off. Continue just returns to
            // the card view.
            if (key_id == R.id.button_cancel_trxn_sc) {
                if (cancel_rsn_en_flag == 1){
                    doContinueTransaction(false);
                }else{
                    showUserCancelDialog();
                }
            }
            if (key_id == R.id.btn_continue_txn) {
                if (cancel_rsn_en_flag == 1)
                {
                    doContinueTransaction(true);
                }
            }
            if (key_id == R.id.btn_abort_txn) {
                showUserCancelDialog();
            }
        }else{
            showNoInternetSnack();
        }
    }
    /**
     * Only the CVV is checked: while is_cvv is 1, an empty CVV fails. This includes the initial
     * state before any card listener has fired. A card that needs no CVV always passes.
     */
    private boolean checkIfCardSelected(){
        boolean status = true;
        if(is_cvv == 1){
            if (cvv.equals("")){
                status = false;
            }
        }
        return status;
    }

    /**
     * Starts the payment screen with the remaining session time and payment fields, under request
     * code 100, which onActivityResult matches. The encrypted CVV travels as "saved_card_cvv" and
     * "cvv" is sent empty. exp_date and selected_coupon come from the fields, not from the
     * parameters.
     */
    private void processPayment(
            String card_id
            ,String access_key
            ,String paymentoption
            ,String bankname
            ,String card_num
            ,String name_on_card
            ,String cardType
            ,String exp_date
            ,ArrayList<String> selectedCouponIdList
            ,String otherbankname
            ,String cvv
            ,String userAgent
            ,String device
            ,int ismobile
            ,String iscvv){

        Intent pay_intent = new Intent(SavedCardActivity.this, PWEProcessPaymentActivity.class);
        pay_intent.putExtra("rem_minutes", minutes);
        pay_intent.putExtra("rem_seconds", seconds);
        pay_intent.putExtra("current_progress", progress);
        pay_intent.putExtra("access_key", access_key);
        pay_intent.putExtra("paymentoption", paymentoption);
        pay_intent.putExtra("bankname", bankname);
        pay_intent.putExtra("card_num", card_num);
        pay_intent.putExtra("name_on_card", name_on_card);
        pay_intent.putExtra("cardType", cardType);
        pay_intent.putExtra("exp_date", SavedCardActivity.this.exp_date);
        pay_intent.putExtra("selected_coupon", selected_coupon);
        pay_intent.putExtra("otherbankname", otherbankname);
        pay_intent.putExtra("cvv", "");
        pay_intent.putExtra("userAgent", userAgent);
        pay_intent.putExtra("device", device);
        pay_intent.putExtra("ismobile", ismobile);
        pay_intent.putExtra("iscvv", iscvv);
        pay_intent.putExtra("flag_save_card", "");
        pay_intent.putExtra("saved_card_cvv", cvv);
        pay_intent.putExtra("card_id", card_id);
        pay_intent.putStringArrayListExtra("selectedCouponIdList", selectedCouponIdList);
        startActivityForResult(pay_intent, StaticDataModel.PWE_REQUEST_CODE);
    }
    private void showNoInternetSnack(){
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
     * Timers are stopped first. For "invalid_input_data" the remaining time comes back from the
     * payment screen and do_continue_same_trxn is set. If no time is left, expiry is handled;
     * otherwise new Timer objects are built and the countdown restarts. Any other result is passed
     * through to this activity's caller unchanged. If data or its result is null, the exception is
     * swallowed and nothing more happens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == StaticDataModel.PWE_REQUEST_CODE){
            try{
                stopTimer();
                String result = data.getStringExtra("result");
                if (result.equals("invalid_input_data")) {

                    minutes = data.getIntExtra("rem_minutes", 0);
                    seconds = data.getIntExtra("rem_seconds", 0);
                    progress = data.getIntExtra("rem_progress", 0);
                    do_continue_same_trxn = 1;

                    if (minutes <= 0 && seconds <= 0){
                        updateRemainingTime(true);
                    }else{
                        remaining_time_update_flag = 1;
                        timerSession.cancel();
                        progressTimer.cancel();
                        timerSession = new Timer();
                        progressTimer = new Timer();
                        doTimerTask();
                    }
                }else{
                    setResult(resultCode,data);
                    finish();
                }
            }catch(Exception e){}
        }
    }
    /**
     * On OK the cancel request is sent only if validateCancellation passes; the dialog closes
     * either way.
     */
    private void showUserCancelDialog()
    {
        AlertDialog.Builder alert = new AlertDialog.Builder(this, 5);
        alert.setCancelable(false);
        alert.setMessage("Do you really want to cancel the transaction ?");
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                if (validateCancellation())
                {
                    cancelTransaction = true;
                    status_cancel = 1;
                    sendUserCancelRequest();
                }

                dialog.dismiss();
            }
        });

        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        alert.show();
    }

    /**
     * Sends the access key, status_cancel and cancellation_reason to the cancel endpoint, choosing
     * the base URL by payment mode. A response goes to handleUserCancelResponse. A null body shows
     * a retry toast. Each network failure raises retry_cancel_count: the first gives a retry
     * prompt, the second gives the final failure dialog.
     */
    private void sendUserCancelRequest(){

        payinfoHandler = new MerchentPaymentInfoHandler(this);
        access_key = payinfoHandler.getMerchantAccessKey();

        String url = "";

        if (payinfoHandler.getPaymentMode().equals("test")){
            url = StaticDataModel.REST_BASE_URL_TEST + "/webservice/";
        }else{
            url = StaticDataModel.REST_BASE_URL + "/webservice/";
        }

        progressDialog.show();
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(new ToStringConverterFactory());

        Retrofit retrofit = builder.build();
        RetroAPI client = retrofit.create(RetroAPI.class);
        Call<String> call = client.userCancelRequest(access_key,status_cancel,cancellation_reason);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (progressDialog != null)
                    progressDialog.dismiss();

                try{
                    String api_response = response.body().toString();
                    handleUserCancelResponse(api_response);
                }catch (Exception e){
                    Toast.makeText(getApplicationContext(),"Please try again",Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null)
                    progressDialog.dismiss();

                retry_cancel_count ++;
                if (retry_cancel_count <= 2){
                    retryCancelRequest();
                }
            }
        });
    }
    /**
     * Whatever the server sends, the screen finishes as "user_cancelled". The payment_response is
     * the "final_response" string, or null if it is missing or the body is not JSON.
     */
    private void handleUserCancelResponse(final String api_response) {

        stopTimer();
        String errorMessage = null;

        try {
            JSONObject json_main = new JSONObject(api_response);
            errorMessage =  json_main.getString("final_response");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent();
        intent.putExtra("result", "user_cancelled");
        intent.putExtra("payment_response", errorMessage);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }
    /**
     * On count 1 the user can resend after validation passes again. On count 2 the counter resets
     * to 0, and OK finishes with RESULT_CANCELED, "user_cancelled" and an error JSON about the
     * weak connection.
     */
    private void retryCancelRequest(){

        if (retry_cancel_count == 1){
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setCancelable(false);
            alert.setMessage("Please retry ");
            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                    if (validateCancellation())
                    {
                        sendUserCancelRequest();
                    }

                    dialog.dismiss();
                }
            });

            alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });

            alert.show();
        }

        if (retry_cancel_count == 2){
            retry_cancel_count = 0;
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setCancelable(false);
            alert.setTitle("Failed");
            alert.setMessage("Please check your internet connection !");
            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                    JSONObject result_json = new JSONObject();

                    try{
                        result_json.put("error","This transaction is dropped because weak internet connection.");
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    Intent intent = new Intent();
                    intent.putExtra("result", "user_cancelled");
                    intent.putExtra("payment_response", result_json.toString());
                    setResult(Activity.RESULT_CANCELED, intent);
                    finish();
                    dialog.dismiss();
                }
            });

            alert.show();
        }
    }

    /**
     * Clears the minimized flag set in onPause. If the session expired while the app was in the
     * background, the timeout screen opens now.
     */
    @Override
    protected void onResume() {
        TxnTimeoutHandler th = new TxnTimeoutHandler(this);
        th.setIsMinimize(false);
        if(th.IsTxnSessionExpire() ){
            Intent intent = new Intent(this, TransactionTimeOutExpire.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow goes through onBackPressed, so it returns the same cancel result
        // with the remaining time.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected  void onDestroy(){
        timerSession.cancel();
        progressTimer.cancel();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Unregistering is wrapped in a try because unregisterReceiver throws if the receiver is
        // not registered.
        try {
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
        }catch (Exception e){}
        super.onDestroy();
    }

    /**
     * Reads the boolean "is_connected" extra of the connectivity broadcast and shows the
     * no-internet label only while it is false.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean is_connected = intent.getExtras().getBoolean("is_connected");
            if (is_connected){
                tv_internet_label.setVisibility(View.GONE);
            }else{
                tv_internet_label.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Restarts the label's animation from the beginning; it runs whether or not the label is
     * visible.
     */
    private void NoInternetAnimation(){
        Animation startAnimation = AnimationUtils.loadAnimation(this, R.anim.no_internet);
        startAnimation.reset();
        tv_internet_label.clearAnimation();
        tv_internet_label.startAnimation(startAnimation);
    }
    @Override
    protected void onPause(){
        super.onPause();
        StaticDataModel.PAY_ACTIVITY_STACK_TOP = 9;
        StaticDataModel.topActivitySC = this;

        // Marks the app as minimized so showSessionTimeOut opens nothing while the screen is
        // hidden; onResume clears it.
        new TxnTimeoutHandler(this).setIsMinimize(true);
    }
}
