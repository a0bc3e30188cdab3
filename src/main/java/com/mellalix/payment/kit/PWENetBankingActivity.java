/*
 * Runs the net-banking step of a payment flow: it shows a bank grid and a searchable bank list,
 * shows a countdown for the payment session, and hands a chosen bank to PWEProcessPaymentActivity.
 * Bank data comes from PWEBankCodeHandler and is split into a popular group for the grid and the
 * remaining banks for the spinner. Any bank choice fills the shared request fields and calls
 * sendNetBankPaymentRequest, which passes the remaining time along. The static minutes, seconds
 * and progress fields are driven by two Timers and are snapshotted by stopTimer before every
 * result the activity returns. Cancelling goes through an optional reason panel, a confirmation
 * dialog and a Retrofit call that is retried once before the screen gives up.
 */
package com.mellalix.payment.kit;

import ZenteTra.MerchentPaymentInfoHandler;
import ZenteTra.PWEBankCodeHandler;
import ZenteTra.TxnTimeoutHandler;
import ZenteTra.screenDimensionHandler;

import adapters.CancellationReasonAdapter;
import adapters.NetBankingGridAdapter;
import adapters.SearchableSpinnerAdapter;

import android.annotation.TargetApi;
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
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import clientRequestsApi.RetroAPI;

import datamodels.CancellationReasonModel;
import datamodels.NetBankingChild;
import datamodels.NetBankingGroupModel;
import datamodels.StaticDataModel;

import helper.PayAmountHelper;
import helper.ToStringConverterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import listeners.CancelReasonListener;
import listeners.ConnectionDetector;

import listfilter.SearchableSpinner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import receivers.ConnectivityReceiver;

import retrofit2.Response;
import retrofit2.Retrofit;

public class PWENetBankingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Groups built by SetNetBankGroups; the expandable-list handler reads this list while
     * is_filter_flag is 0 and filteredNbList otherwise.
     */
    private ArrayList<NetBankingGroupModel> bankListItems = new ArrayList<>();
    private ArrayList<NetBankingGroupModel> filteredNbList = new ArrayList<>();
    /**
     * Id of the bank last picked from the grid, the spinner or the expandable list, copied into
     * bankname or otherbankname before the request is sent.
     */
    private String selected_net_bank_id = null;

    private TextView tv_conv_fee;
    private MenuItem timerMenuItem;
    private EditText editOtherCancelReason,edittext_search_net_banking;
    private RecyclerView recyclerView_cancellationReason;
    private Menu pwe_net_bank_menu;
    private ExpandableListView netbankExpandList;
    /**
     * Spinner source: every non-popular bank, with a "Try Other Bank" placeholder at index 0 that
     * the selection listener skips.
     */
    ArrayList<NetBankingChild> allBanksList;

    private LinearLayoutManager layoutManager_c_rasons;
    private CancellationReasonAdapter cancellation_reason_adapter;

    private LinearLayout linearConvFeeHolder, linearcancelButtonHolder, linearLayoutRoot,
            linear_test_env_notif_holder;
    public TextView tv_internet_label;
    private TextView rsSymboltxt;
    public ProgressBar txnSessionProgress;

    private Button buttonContinue, buttonAbort;
    LinearLayout linearCancellationReason,linearMainViewHolder,linearOtherReasonHolder;

    public Button buttonUserCancell;
    GridView gridView;
    SearchableSpinner searchableSpinner;

    /**
     * Created with the activity on the main thread, so Runnables posted from the session Timer
     * thread run where views may be touched.
     */
    final Handler handler = new Handler();
    /**
     * A cancelled Timer cannot schedule again, so onActivityResult replaces this and progressTimer
     * with new Timers before it calls doTimerTask a second time.
     */
    Timer timerSession = new Timer();
    TimerTask mTimerTask;

    Timer progressTimer = new Timer();
    TimerTask progressTimerTask;
    final Handler progresshandler = new Handler();
    /**
     * Static, so the countdown is shared by every instance; progress 105 is the value stopTimer
     * uses to make the progress task cancel itself.
     */
    public static int minutes = 0, seconds = 0, progress = 0;
    /**
     * Snapshot taken by stopTimer just before it zeroes the live values; setCancelResult returns
     * these to the caller.
     */
    public static int minutes_to_back = 0, seconds_to_back = 0, progress_to_back = 0;
    /**
     * Set to 1 when the payment screen reports invalid_input_data, and sent back as
     * continue_same_txn by setCancelResult.
     */
    public static int do_continue_same_trxn  = 0;
    /**
     * Reason sent with the cancel request: set by the reason adapter for a listed reason, or read
     * from editOtherCancelReason by validateCancellation for "Any other reason".
     */
    private static String cancellation_reason = "";
    private int cancel_rsn_en_flag;
    private static int status_cancel = 0;
    /**
     * Counts failed cancel calls; 1 shows a retry dialog, 2 resets it to 0 and ends the
     * transaction.
     */
    public static int retry_cancel_count = 0;

    private String paymentRequestEncrypted;
    public MerchentPaymentInfoHandler payinfoHandler;
    MerchentPaymentInfoHandler paymentInfoHandler;
    private ArrayList<String> selected_coupon,selectedCouponIdList;

    /**
     * Request fields shared by all three bank-pick handlers; fields a handler does not assign keep
     * whatever value they held before.
     */
    public String access_key = null;
    public String paymentoption = null;
    public String bankname = null;
    public String card_num = null;
    public String name_on_card = null;
    public String cardType = null;
    public String exp_date = null;
    public String otherbankname = null;
    public String cvv = null;
    public String userAgent = null;
    public String device = null;
    public int ismobile = 1;

    /**
     * Cleared by stopTimer so timer ticks after a stop no longer write the remaining time to the
     * menu.
     */
    public int remaining_time_update_flag = 1;
    /**
     * create_options_menu_flag turns to 1 once the menu exists; every menu access checks it first
     * so early ticks do not touch a null menu.
     */
    private int create_options_menu_flag = 0, is_filter_flag = 0;

    NetBankingGridAdapter netBankingGridAdapter;
    private boolean is_other_reason_flag;
    private List<CancellationReasonModel> crList = new ArrayList<>();
    private ProgressDialog progressDialog;
    /**
     * Incremented each time the countdown rolls a minute over.
     */
    public int count;
    private ConnectivityReceiver inn_conn_rec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before configureCancellationReason, NoInternetAnimation and
        // setBasicInfo, because it creates payinfoHandler, the reason RecyclerView,
        // tv_internet_label and textview_payeble_amount that those read.
        super.onCreate(savedInstanceState);

        new screenDimensionHandler(PWENetBankingActivity.this);
        setContentView(R.layout.activity_pwenet_banking);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        MerchentPaymentInfoHandler merchantInfoHandler = new MerchentPaymentInfoHandler(PWENetBankingActivity.this);
        try {
            // isEmpty is called first, so a null name throws; the catch then falls back to the
            // same default title as an empty name.
            if (merchantInfoHandler.getMerchantName().isEmpty()
                    || merchantInfoHandler.getMerchantName().equals("")
                    || merchantInfoHandler.getMerchantName() == null) {
                getSupportActionBar().setTitle("Pay with mellalix");
            } else {
                getSupportActionBar().setTitle(merchantInfoHandler.getMerchantName());
            }
        } catch (Exception e) {
            getSupportActionBar().setTitle("Pay with mellalix");
        }

        // Clears the shared minimise flag and any reason kept in the static field from an earlier
        // instance.
        StaticDataModel.IS_APP_MINIMIZE = 0;
        cancellation_reason = "";

        initViews();

        configureCancellationReason();
        NoInternetAnimation();
        Intent i = getIntent();

        // Remaining session time handed over by the previous screen; doTimerTask is started after
        // these are read so the countdown continues from them.
        minutes = i.getIntExtra("rem_minutes", 0);
        seconds = i.getIntExtra("rem_seconds", 0);
        progress = i.getIntExtra("current_progress", 0);

        selectedCouponIdList = i.getStringArrayListExtra("SelectedCouponIdList");

        // Resets static and per-instance state that could still hold values from an earlier run of
        // this screen.
        retry_cancel_count = 0;
        do_continue_same_trxn = 0;
        remaining_time_update_flag = 1;
        create_options_menu_flag = 0;
        is_filter_flag = 0;

        doTimerTask();
        setBasicInfo();

        // Grid holds only popular banks, so the bank id is sent directly as bankname.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ConnectionDetector cd = new ConnectionDetector(PWENetBankingActivity.this);
                NetBankingChild netBankingChild = (NetBankingChild) adapterView.getItemAtPosition(i);

                selected_net_bank_id = netBankingChild.getBankId();
                // Without a connection nothing is sent and only the snackbar is shown, though
                // selected_net_bank_id is already updated.
                if(cd.isConnectingToInternet()){
                    access_key = payinfoHandler.getMerchantAccessKey();
                    paymentoption = "netbankingview";
                    bankname = selected_net_bank_id;
                    userAgent = "android";
                    device = "mobile";
                    ismobile = 1;
                    selected_coupon = selectedCouponIdList;
                    sendNetBankPaymentRequest(access_key,paymentoption,bankname,card_num,name_on_card,
                            cardType,exp_date,selected_coupon,otherbankname,cvv,userAgent,device,ismobile);
                }else{
                    showNoInternetSnack();
                }

            }
        });

        searchableSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ConnectionDetector cd = new ConnectionDetector(PWENetBankingActivity.this);
                if(cd.isConnectingToInternet()){
                    if(i!=0){
                        selected_net_bank_id = allBanksList.get(i).getBankId();
                        access_key = payinfoHandler.getMerchantAccessKey();
                        paymentoption = "netbankingview";
                        // Non-popular banks are sent with bankname "otherbank" and the real id in
                        // otherbankname.
                        bankname = "otherbank";
                        otherbankname = selected_net_bank_id;
                        userAgent = "android";
                        device = "mobile";
                        ismobile = 1;
                        selected_coupon = selectedCouponIdList;
                        sendNetBankPaymentRequest(access_key,paymentoption,bankname,card_num,name_on_card,
                                cardType,exp_date,selected_coupon,otherbankname,cvv,userAgent,device,ismobile);
                    }
                }else{
                    showNoInternetSnack();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Builds the reason list from the merchant setting; for a stored value ["Too slow","Changed
     * mind"] the brackets and quotes are removed and the text is split on commas, giving reasons 0
     * and 1 plus "Any other reason" at index 2. A reason that itself has a comma is split in two.
     */
    private void configureCancellationReason() {
        if (payinfoHandler.getIsCReasonEabled() == 1) {
            cancel_rsn_en_flag = 1;
            String canc_res_strs[] = payinfoHandler.getCancelReasons().replace("[", "").replace("]", "").replace("\"", "").split(",");
            crList = new ArrayList<>();
            for (int i = 0; i < canc_res_strs.length; i++) {
                CancellationReasonModel cmodel = new CancellationReasonModel(i, canc_res_strs[i], false);
                crList.add(cmodel);
            }
            CancellationReasonModel cmodel = new CancellationReasonModel(canc_res_strs.length, "Any other reason", false);
            crList.add(cmodel);
            initCancelReasonAdapter();
        } else {
            // With reasons off, the cancel button goes straight to the confirmation dialog in
            // onClick.
            cancel_rsn_en_flag = 0;
        }
    }
    /**
     * Keeps exactly one reason selected: the tapped index is flagged and all others are cleared
     * before the list is redrawn.
     */
    private void initCancelReasonAdapter() {
        cancellation_reason_adapter = new CancellationReasonAdapter(crList, getApplicationContext(), PWENetBankingActivity.this);
        recyclerView_cancellationReason.setAdapter(cancellation_reason_adapter);
        cancellation_reason_adapter.setCancelReasonListener(new CancelReasonListener() {
            @Override
            public void selectReason(CancellationReasonModel model, boolean is_selected, int index) {
                for (int i = 0; i < crList.size(); i++) {
                    if (i == index) {
                        crList.get(i).setSelected_flag(true);
                    } else {
                        crList.get(i).setSelected_flag(false);
                    }
                }
                cancellation_reason_adapter.notifyDataSetChanged();
                // The last entry is always "Any other reason", added last by
                // configureCancellationReason; picking it shows the text field and clears the
                // stored reason so validateCancellation takes the typed text instead.
                if (index == crList.size() - 1) {
                    linearOtherReasonHolder.setVisibility(View.VISIBLE);
                    is_other_reason_flag = true;
                    cancellation_reason = "";
                } else {
                    linearOtherReasonHolder.setVisibility(View.GONE);
                    is_other_reason_flag = false;
                    cancellation_reason = model.getReason();
                }
            }
        });
    }



    /**
     * Returns true straight away when reasons are off; otherwise it needs typed text for "Any
     * other reason" or a selected listed reason, and shows an error or a toast when that is
     * missing.
     */
    public boolean validateCancellation() {
        boolean isvalid = true;
        if (payinfoHandler.getIsCReasonEabled() == 1) {
            if (is_other_reason_flag) {
                cancellation_reason = editOtherCancelReason.getText().toString();
                if (cancellation_reason == null || cancellation_reason.equals("") || cancellation_reason.isEmpty()) {
                    editOtherCancelReason.setError("Please enter reason.");
                    isvalid = false;
                }
            } else {
                if (cancellation_reason == null || cancellation_reason.equals("") || cancellation_reason.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please select cancellation reason", Toast.LENGTH_LONG).show();
                    isvalid = false;
                }
            }
        }
        return isvalid;
    }


    /**
     * Switches between the bank view and the reason panel; true returns to the bank view, false
     * shows the reasons.
     */
    private void doContinueTransaction(boolean is_continued){
        if(is_continued){
            linearMainViewHolder.setVisibility(View.VISIBLE);
            linearCancellationReason.setVisibility(View.GONE);
        }else{
            linearMainViewHolder.setVisibility(View.GONE);
            linearCancellationReason.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Keeps the menu handle for the timer title and marks it as ready to use.
        pwe_net_bank_menu = menu;
        create_options_menu_flag = 1;
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The session timer title lives in this menu under R.id.menu_txn_session_time.
        getMenuInflater().inflate(R.menu.menu_pwe_debit_atm_pin, menu);
        pwe_net_bank_menu = menu;
        create_options_menu_flag = 1;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow takes the same path as the back button, so the caller also gets the
        // back_pressed result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Compares the screen-size bits of the configuration with the large size or the value 4.
     */
    public boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * Maps a tapped child back to its bank through whichever list is active per is_filter_flag,
     * then sends the same request as the grid and spinner handlers.
     */
    private void onclickBankName() {
        netbankExpandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition,
                                        int childPosition, long id) {
                ConnectionDetector cd = new ConnectionDetector(PWENetBankingActivity.this);
                if (cd.isConnectingToInternet()) {
                    String bankId;
                    if (is_filter_flag == 0) {
                        bankId = bankListItems.get(groupPosition).getItems().get(childPosition).getBankId();
                    } else {
                        bankId = filteredNbList.get(groupPosition).getItems().get(childPosition).getBankId();
                    }
                    access_key = payinfoHandler.getMerchantAccessKey();
                    paymentoption = "netbankingview";
                    // the first group holds popular banks, the rest are sent as "otherbank"
                    if (groupPosition == 0) {
                        bankname = bankId;
                    } else {
                        bankname = "otherbank";
                        otherbankname = bankId;
                    }
                    userAgent = "android";
                    device = "mobile";
                    ismobile = 1;
                    selected_coupon = selectedCouponIdList;
                    sendNetBankPaymentRequest(access_key,paymentoption,bankname,card_num,name_on_card,
                            cardType,exp_date,selected_coupon,otherbankname,cvv,userAgent,device,ismobile);
                } else {
                    showNoInternetSnack();
                }
                // Returning false reports the click as not consumed to the ExpandableListView.
                return false;
            }
        });
    }

    /**
     * Keeps only "Net Banking" entries, splitting them by eb_category "major" into popular and
     * other lists, then appends the other lists to the popular ones so one index walks both. Any
     * JSON error is printed and the groups built so far are returned, possibly none.
     */
    private ArrayList<NetBankingGroupModel> SetNetBankGroups() {
        ArrayList<NetBankingGroupModel> groupList = new ArrayList<>();
        String bankJsonString = new PWEBankCodeHandler(PWENetBankingActivity.this).getBankCodeString();
        String group_names[] = {"Popular Bank", "Other Bank"};
        try {
            JSONArray jsonArray = new JSONArray(bankJsonString);
            JSONObject jsonObject = null;
            NetBankingGroupModel group = null;
            ArrayList<String> other_name = new ArrayList<>();
            ArrayList<String> popular_name = new ArrayList<>();

            ArrayList<String> popular_code = new ArrayList<>();
            ArrayList<String> other_code = new ArrayList<>();

            ArrayList<String> popular_image_Path = new ArrayList<>();
            ArrayList<String> other_image_Path = new ArrayList<>();

                // Ends the first pass as the boundary in the merged lists where the "Popular Bank"
                // group stops.
                int count = 0;

            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);

                    if(jsonObject.getString("category").equals("Net Banking")) {
                        if (jsonObject.getString("eb_category").equals("major")) {
                            popular_name.add(jsonObject.getString("bank_name"));
                            popular_image_Path.add(jsonObject.getString("image"));
                            popular_code.add(jsonObject.getString("bank_id"));
                            count++;
                        } else {
                            other_name.add(jsonObject.getString("bank_name"));
                            other_image_Path.add(jsonObject.getString("image"));
                            other_code.add(jsonObject.getString("bank_id"));

                        }
                    }
            }

            // Names, codes and images stay index-aligned because the same three appends happen for
            // every entry.
            popular_name.addAll(other_name);
            popular_code.addAll(other_code);
            popular_image_Path.addAll(other_image_Path);


            // the index carries over, so each group continues where the previous one stopped
            int j = 0;
            // "Popular Bank" reads entries from 0 up to the boundary; count is then set to the
            // full merged size, so "Other Bank" takes the rest.
            for (String groupName : group_names) {
                group = new NetBankingGroupModel();
                group.setName(groupName);
                ArrayList<NetBankingChild> childNamesList = new ArrayList<>();
                for (; j < count; j++) {
                    NetBankingChild netBankingChild = new NetBankingChild();
                    netBankingChild.setName(popular_name.get(j));
                    netBankingChild.setBankId(popular_code.get(j));
                    netBankingChild.setImage_Path(popular_image_Path.get(j));
                    childNamesList.add(netBankingChild);
                }
                group.setItems(childNamesList);
                groupList.add(group);
                count = popular_name.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return groupList;
    }

    @TargetApi(23)
    private void initViews() {
        // Listens for the "ConnectivityBroadCast" action that drives the no-internet label;
        // onDestroy unregisters it.
        registerReceiver(broadcastReceiver, new IntentFilter("ConnectivityBroadCast"));
        gridView = findViewById(R.id.popular_banks_grid);
        searchableSpinner = findViewById(R.id.search_spinner);
        tv_internet_label = (TextView) findViewById(R.id.no_internet_text);
        tv_conv_fee = (TextView) findViewById(R.id.txt_conv_fee);
        paymentInfoHandler = new MerchentPaymentInfoHandler(PWENetBankingActivity.this);
        payinfoHandler = new MerchentPaymentInfoHandler(this);

        linearcancelButtonHolder = (LinearLayout) findViewById(R.id.linear_cancel_button_holder);

        linear_test_env_notif_holder = (LinearLayout) findViewById(R.id.linear_test_notification_holder);

        // Shows a test-environment banner only when the stored payment mode is exactly "test".
        if (new MerchentPaymentInfoHandler(PWENetBankingActivity.this).getPaymentMode().equals("test")) {
            linear_test_env_notif_holder.setVisibility(View.VISIBLE);
        } else {
            linear_test_env_notif_holder.setVisibility(View.GONE);
        }


        layoutManager_c_rasons = new LinearLayoutManager(PWENetBankingActivity.this);
        recyclerView_cancellationReason = (RecyclerView) findViewById(R.id.rvCancellationReasons);
        recyclerView_cancellationReason.setLayoutManager(layoutManager_c_rasons);
        recyclerView_cancellationReason.setHasFixedSize(true);

        buttonContinue = (Button) findViewById(R.id.btn_continue_txn);
        buttonContinue.setOnClickListener(this);

        buttonAbort = (Button) findViewById(R.id.btn_abort_txn);
        buttonAbort.setOnClickListener(this);

        linearCancellationReason = (LinearLayout)findViewById(R.id.linear_cancellation_reason_holder);
        linearMainViewHolder = (LinearLayout)findViewById(R.id.linear_nb_view_holder);

        editOtherCancelReason = (EditText) findViewById(R.id.edit_other_reason);
        linearOtherReasonHolder = (LinearLayout)findViewById(R.id.linear_other_reason_text_holder);
        linearOtherReasonHolder.setVisibility(View.GONE);


        // Popular banks go to the grid, all other groups to the spinner; with no groups neither
        // adapter is set and both stay empty.
        bankListItems = SetNetBankGroups();

        ArrayList<NetBankingChild> allChilds = new ArrayList<>();
        allBanksList = new ArrayList<>();

        if(bankListItems.size()!=0){
            for (int i=0;i<bankListItems.size();i++){
                if(bankListItems.get(i).getName().equals("Popular Bank")){
                    allChilds.addAll(bankListItems.get(i).getItems());
                }else{
                    allBanksList.addAll(bankListItems.get(i).getItems());
                }
            }
            NetBankingChild netBankingChild = new NetBankingChild();
            netBankingChild.setName("Try Other Bank");
            netBankingChild.setImage(R.drawable.search_icon_grey);
            // Placeholder inserted at index 0, so spinner index i lines up with
            // allBanksList.get(i).
            allBanksList.add(0,netBankingChild);
            netBankingGridAdapter = new NetBankingGridAdapter(this,allChilds);
            gridView.setAdapter(netBankingGridAdapter);

            SearchableSpinnerAdapter adapter = new SearchableSpinnerAdapter(this, R.layout.item_netbanking_child, allBanksList);
            searchableSpinner.setAdapter(adapter);
        }


        textview_payeble_amount = (TextView) findViewById(R.id.text_payble_amt_pay_options);

        rsSymboltxt = (TextView) findViewById(R.id.rs_symbol_txt);
        rsSymboltxt.setVisibility(View.VISIBLE);
        linearLayoutRoot = (LinearLayout) findViewById(R.id.linear_root_pwenet);

        txnSessionProgress = (ProgressBar) findViewById(R.id.txn_session_progress_bar);

        buttonUserCancell = (Button) findViewById(R.id.button_cancel_txn_pwe_net_banking);
        buttonUserCancell.setOnClickListener(this);

        // Clears any expiry flag left from an earlier session so onResume does not open the
        // timeout screen at once.
        new TxnTimeoutHandler(this).setIsTxnSessionExpire(false);
        progressDialog = new ProgressDialog(PWENetBankingActivity.this,R.style.PweProgressDialogTheme);
        progressDialog.setMessage("Please wait...");
        // Non-cancelable, so the user cannot dismiss it while the cancel request is in flight.
        progressDialog.setCancelable(false);

        getkeyBoardStatus();
    }


    /**
     * stopTimer must run first because it copies the live time into the *_to_back fields this
     * result sends; the caller gets RESULT_CANCELED with result "back_pressed".
     */
    private void setCancelResult() {
        stopTimer();
        Intent cancelResult = new Intent();
        cancelResult.putExtra("result", "back_pressed");
        cancelResult.putExtra("rem_minutes", minutes_to_back);
        cancelResult.putExtra("rem_seconds", seconds_to_back);
        cancelResult.putExtra("rem_progress", progress_to_back);
        cancelResult.putExtra("continue_same_txn",do_continue_same_trxn);
        setResult(RESULT_CANCELED, cancelResult);
        finish();
    }

    /**
     * Freezes the countdown: saves the remaining time, zeroes minutes and seconds so the next
     * session tick cancels its Timer, and sets progress to 105 so the progress task cancels too.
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

    @Override
    public void onBackPressed() {
        // setCancelResult already calls finish, so super.onBackPressed runs on a finishing
        // activity.
        setCancelResult();
        super.onBackPressed();
    }


    /**
     * Hides the bottom cancel buttons while the root view is shorter than the window by more than
     * the keyboard threshold, which is when the soft keyboard takes space.
     */
    private void getkeyBoardStatus() {
        final View activityRootView = findViewById(R.id.linear_root_pwenet);

        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                if (heightDiff > dpToPx(PWENetBankingActivity.this, StaticDataModel.KEYBOARD_SETTING_HEIGHT_PX)) {
                    linearcancelButtonHolder.setVisibility(View.GONE);
                } else {
                    linearcancelButtonHolder.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Converts through TypedValue.applyDimension with the unit COMPLEX_UNIT_PX.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, valueInDp, metrics);
    }

    /**
     * Starts two fixed-rate Timers whose tasks post to the main-thread handlers: the session clock
     * ticks every 1000 ms, and the progress bar advances one step per
     * StaticDataModel.TXN_SESSION_PROGRESS_INTERVAL. Both stop themselves on the values stopTimer
     * leaves.
     */
    public void doTimerTask() {
        mTimerTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        // After stopTimer both values are 0, so the next tick titles the menu
                        // "Session cancelled" and cancels this Timer.
                        if (minutes == 0 && seconds == 0) {
                            if (create_options_menu_flag == 1) {
                                pwe_net_bank_menu.findItem(R.id.menu_txn_session_time).setTitle("Session cancelled");
                            }
                            timerSession.cancel();
                        }
                        // The clock only moves while the shared session-start flag is 1;
                        // showSessionTimeOut sets it to 0.
                        if (StaticDataModel.txnSessionStartFlag == 1) {
                            if(minutes == 0 && StaticDataModel.txnSessionStartFlag == 1){
                                seconds--;
                            }
                            if (seconds > 0 && minutes > 0) {
                                seconds--;
                            } else if (seconds == 0 && minutes > 0) {
                                seconds = 59;
                                minutes--;
                                count = count + 1;
                            }

                            // Reaching zero while updates are on triggers the expiry path in
                            // updateRemainingTime.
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
        timerSession.scheduleAtFixedRate(mTimerTask, 0, 1000);

        progressTimerTask = new TimerTask() {
            @Override
            public void run() {
                progresshandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each tick sets the bar and adds 1 up to 100; from then on nothing
                        // changes until stopTimer sets 105, which cancels the Timer.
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
     * true marks the session as expired and opens the timeout screen; false writes the time
     * zero-padded, so 4 minutes 7 seconds shows as " 04:07 ".
     */
    private void updateRemainingTime(boolean showDialog) {
        MenuItem timerMenuItem = null;
        if (create_options_menu_flag == 1) {
            timerMenuItem = pwe_net_bank_menu.findItem(R.id.menu_txn_session_time);
        }
        if (showDialog) {
            if (create_options_menu_flag == 1) {
                timerMenuItem.setTitle("Session Expired !");
            }
            // Saved through TxnTimeoutHandler so onResume can still open the timeout screen if
            // showSessionTimeOut skipped it while minimised.
            new TxnTimeoutHandler(PWENetBankingActivity.this).setIsTxnSessionExpire(true);
            showSessionTimeOut();
        } else {
            String min = Integer.toString(minutes);
            String sec = Integer.toString(seconds);

            if (min.length() == 1) {
                min = "0" + min;
            }
            if (sec.length() == 1) {
                sec = "0" + sec;
            }
            if (create_options_menu_flag == 1) {
                timerMenuItem.setTitle(" " + min + ":" + sec + " ");
            }
        }
    }

    private TextView textview_payeble_amount;

    /**
     * Shows the amount for the "netbanking" option from PayAmountHelper, or the merchant amount
     * when that is 0.0; a convenience fee of 0.0 hides the fee line.
     */
    private void setBasicInfo(){
        Double payble_amt, conv_fee;
        payble_amt = 0.0;
        PayAmountHelper pah = new PayAmountHelper(this);
        payble_amt = pah.getPaymentAmount("netbanking");
        if (payble_amt == 0.0) {
            // The merchant amount goes through float and its string form, so 100.5 stays 100.5 and
            // shows as " 100.5".
            double merchantAmount = payinfoHandler.getPayAmount().floatValue();
            payble_amt = Double.parseDouble(new Float(merchantAmount).toString());
        }

        conv_fee = pah.getConvenienceFee("netbanking");
        if (conv_fee == 0.0) {
            tv_conv_fee.setVisibility(View.GONE);
        } else {
            tv_conv_fee.setVisibility(View.VISIBLE);
            tv_conv_fee.setText("Convenience fee( " + getApplicationContext().getString(R.string.rupees)
                    + " " + conv_fee + " )");
        }

        textview_payeble_amount.setText(" " + payble_amt);
    }


    /**
     * Passes the session state and the payment fields to PWEProcessPaymentActivity; request code
     * 100 is what onActivityResult matches. The countdown keeps running here until that result
     * arrives.
     */
    private void sendNetBankPaymentRequest(String accessKey, String paymentoption, String bankname,
                                           String card_num, String name_on_card, String cardType,
                                           String exp_date, ArrayList<String> selected_coupon,
                                           String otherbankname, String cvv, String userAgent,
                                           String device, int ismobile){

        Intent i = new Intent(PWENetBankingActivity.this, PWEProcessPaymentActivity.class);
        i.putExtra("rem_minutes", minutes);
        i.putExtra("rem_seconds", seconds);
        i.putExtra("current_progress", progress);

        i.putExtra("access_key", accessKey);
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
        // Saved-card fields are always sent empty from the net-banking path.
        i.putExtra("flag_save_card","");
        i.putExtra("saved_card_cvv","");
        i.putExtra("card_id","");

        i.putStringArrayListExtra("selectedCouponIdList", selectedCouponIdList);
        startActivityForResult(i, StaticDataModel.PWE_REQUEST_CODE);

    }

    @Override
    protected void onActivityResult(int requestcode, int    resultcode, Intent i) {
        // Every result stops the timers first. Only "invalid_input_data" keeps this screen open:
        // it takes back the remaining time and either expires the session or restarts both Timers.
        // Any other result is passed to the caller unchanged and this screen finishes. An
        // exception, such as a null intent, is swallowed after stopTimer has run.
        if(requestcode == StaticDataModel.PWE_REQUEST_CODE){
            try {
                stopTimer();
                String data_result = i.getStringExtra("result");
                if(data_result.equals("invalid_input_data")){
                    do_continue_same_trxn = 1;
                    minutes = i.getIntExtra("rem_minutes",0);
                    seconds = i.getIntExtra("rem_seconds",0);
                    progress = i.getIntExtra("rem_progress",0);

                    if(minutes<=0 && seconds<=0){
                        updateRemainingTime(true);
                    }else{
                        remaining_time_update_flag = 1;
                        // Fresh Timers are needed because the old ones are cancelled here and a
                        // cancelled Timer cannot schedule again.
                        timerSession.cancel();
                        progressTimer.cancel();
                        timerSession = new Timer();
                        progressTimer = new Timer();
                        doTimerTask();
                    }
                }else{
                    setResult(resultcode, i);
                    finish();
                }
            }catch (Exception e){}
        }
    }

    /**
     * Ends the screen with result "txn_session_timeout" and an error JSON as payment_response.
     */
    public void setTimoutResult() {
        stopTimer();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("error", "Transaction timeout.");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String mResultData = jsonObject.toString();

        Intent cancelResult = new Intent();
        cancelResult.putExtra("result", "txn_session_timeout");
        cancelResult.putExtra("payment_response", mResultData);
        setResult(RESULT_CANCELED, cancelResult);
        finish();
    }

    @Override
    protected void onStart() {
        // Marks this screen as the top of the payment stack through shared static fields that
        // other code can read.
        StaticDataModel.PAY_ACTIVITY_STACK_TOP = 3;
        StaticDataModel.topActivityNB = this;
        super.onStart();
    }

    @Override
    protected void onResume() {
        // Clears the minimise flag and opens the timeout screen if the session expired while the
        // app was in the background.
        TxnTimeoutHandler txnTimeoutHandler = new TxnTimeoutHandler(PWENetBankingActivity.this);
        txnTimeoutHandler.setIsMinimize(false);
        if (txnTimeoutHandler.IsTxnSessionExpire()) {
            Intent i = new Intent(PWENetBankingActivity.this, TransactionTimeOutExpire.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Marking minimised makes showSessionTimeOut skip launching the expiry screen until
        // onResume checks again.
        TxnTimeoutHandler txnTimeoutHandler = new TxnTimeoutHandler(PWENetBankingActivity.this);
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
     * With reasons on, cancel first shows the reason panel, whose abort button opens the
     * confirmation and whose continue button goes back; with reasons off, cancel opens the
     * confirmation directly.
     */
    @Override
    public void onClick(View view) {
        int view_id = view.getId();
        if (view_id == R.id.button_cancel_txn_pwe_net_banking) {
            if (cancel_rsn_en_flag == 1) {
                doContinueTransaction(false);
            } else {
                showUserCancelDialog();
            }
        }
        if (view_id == R.id.btn_continue_txn) {
            if(cancel_rsn_en_flag==1){
                doContinueTransaction(true);
            }
        }
        if (view_id == R.id.btn_abort_txn) {
            showUserCancelDialog();
        }
    }

    private void showUserCancelDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(PWENetBankingActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setCancelable(false);
        builder.setMessage("Do you really want to cancel the transaction ?");
        builder.setPositiveButton("Ok", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // An invalid reason keeps the screen as it is; the dialog is dismissed either way.
                if (validateCancellation()) {
                    status_cancel = 1;
                    sendUserCancelRequest();
                }
                dialogInterface.dismiss();
            }
        });

        builder.setNegativeButton("Cancel", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Picks the test or live base URL from the payment mode and posts access key, status and
     * reason as plain strings through ToStringConverterFactory. The callback dismisses the
     * progress dialog and either finishes with the server result or counts a failure for
     * retryCancelRequest.
     */
    private void sendUserCancelRequest() {
        MerchentPaymentInfoHandler paymentInfoHandler = new MerchentPaymentInfoHandler(PWENetBankingActivity.this);
        access_key = paymentInfoHandler.getMerchantAccessKey();
        progressDialog.show();
        String base_url;

        String pay_mode = paymentInfoHandler.getPaymentMode();
        if (pay_mode.equals("test")) {
            base_url = StaticDataModel.REST_BASE_URL_TEST + "/webservice/";
        } else {
            base_url = StaticDataModel.REST_BASE_URL + "/webservice/";
        }

        Retrofit retroFit = new Retrofit.Builder()
                .baseUrl(base_url)
                .addConverterFactory(new ToStringConverterFactory())
                .build();

        RetroAPI api = retroFit.create(RetroAPI.class);
        retrofit2.Call<String> call;

        call = api.userCancelRequest(access_key, status_cancel, cancellation_reason);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                try {
                    // A response without a body, such as a non-2xx reply, throws here and only
                    // shows "Please try again".
                    String response_s = response.body().toString();
                    handleUserCancelResponse(response_s);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                progressDialog.dismiss();
                retry_cancel_count++;
                // First failure gives count 1 and a retry dialog; second gives 2, which
                // retryCancelRequest resets to 0 before showing the final failure dialog.
                if (retry_cancel_count <= 2) {
                    retryCancelRequest();
                }
            }
        });
    }

    /**
     * Returns "user_cancelled" with the server's final_response string; if the body is not JSON
     * with that key, payment_response is null.
     */
    private void handleUserCancelResponse(String res) {
        stopTimer();
        String mResultData = null;
        try {
            JSONObject jsonObject = new JSONObject(res);
            mResultData = jsonObject.getString("final_response");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent cancelResult = new Intent();
        cancelResult.putExtra("result", "user_cancelled");
        cancelResult.putExtra("payment_response", mResultData);
        setResult(RESULT_CANCELED, cancelResult);
        finish();
    }

    /**
     * Count 1 lets the user resend after checking the reason again; count 2 ends the transaction
     * with a locally built error JSON, and that dialog has no cancel option.
     */
    private void retryCancelRequest() {
        if (retry_cancel_count == 1) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage("Please retry ");
            builder.setPositiveButton("Ok", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (validateCancellation()){
                        sendUserCancelRequest();
                    }
                    dialogInterface.dismiss();
                }
            });
            builder.setNegativeButton("Cancel", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
        if (retry_cancel_count == 2) {
            retry_cancel_count = 0;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle("Failed");
            builder.setMessage("Please check your internet connection !");
            builder.setPositiveButton("Ok", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("error", "This transaction is dropped because weak internet connection.");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String mResultData = jsonObject.toString();
                    stopTimer();
                    Intent cancelResult = new Intent();
                    cancelResult.putExtra("result", "user_cancelled");
                    cancelResult.putExtra("payment_response", mResultData);
                    setResult(RESULT_CANCELED, cancelResult);
                    finish();
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Writes the shared flag that lets the session clock in doTimerTask count.
     */
    public void updateSessionStartFlag(boolean isStart) {
        if (isStart) {
            StaticDataModel.txnSessionStartFlag = 1;
        } else {
            StaticDataModel.txnSessionStartFlag = 0;
        }
    }

    /**
     * Skipped while minimised; onResume opens the timeout screen later from the saved expiry flag.
     */
    public void showSessionTimeOut() {
        if (!new TxnTimeoutHandler(this).IsMinimize()) {
            // Stops the session clock before leaving so it does not keep counting below zero.
            updateSessionStartFlag(false);
            Intent i = new Intent(PWENetBankingActivity.this, TransactionTimeOutExpire.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the progress dialog so no window outlives the activity, and unregisters the
        // receiver from initViews; any exception here is ignored so super.onDestroy always runs.
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
        }
        timerSession.cancel();
        progressTimer.cancel();
        super.onDestroy();
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The sender must include the boolean extra "is_connected"; without extras getExtras
            // returns null and this call throws.
            boolean isConnected = intent.getExtras().getBoolean("is_connected");
            if (isConnected) {
                tv_internet_label.setVisibility(View.GONE);
            } else {
                tv_internet_label.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Starts the no-internet animation on the label once; the receiver only changes its
     * visibility.
     */
    private void NoInternetAnimation(){
        Animation startAnimation = AnimationUtils.loadAnimation(this, R.anim.no_internet);
        startAnimation.reset();
        tv_internet_label.clearAnimation();
        tv_internet_label.startAnimation(startAnimation);
    }
}
