/*
 * Runs the final payment step inside a WebView. onCreate reads card, bank and coupon details from
 * the launching intent, builds an HTML form that posts them to the gateway's submitInitiatePayment
 * endpoint and submits itself on load, and starts two timers: one counts down the session time and
 * one advances a progress bar. The page reports its outcome through the PWEPaymentStatus
 * JavaScript bridge, which either opens the error screen or sets a result and finishes. The
 * countdown lives in static fields, and stopTimer copies it into the _to_back fields before
 * zeroing it, so every result path that returns remaining time must call stopTimer first.
 * PWEWebViewClient tracks redirects so the loading spinner is hidden only after a page finishes
 * without one.
 */
package com.mellalix.payment.kit;

import ZenteTra.MerchentPaymentInfoHandler;
import ZenteTra.TxnTimeoutHandler;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import datamodels.StaticDataModel;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import receivers.ConnectivityReceiver;

/**
 * Every exit path sets a result intent whose "result" extra names the outcome
 * (payment_successfull, payment_failed, bank_back_pressed, trxn_not_allowed, txn_session_timeout,
 * invalid_input_data) and then calls finish, so the caller tells outcomes apart by that string.
 */
public class PWEProcessPaymentActivity extends AppCompatActivity {

    WebView webviewProcessPayment;
    String paymentUrl = null;
    boolean cancelTransaction = false;
    public boolean isTransactionCompleted = false;
    String paymentPostData = null;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted here from
     * Timer threads touch views on the UI thread.
     */
    final Handler handler = new Handler();
    /**
     * Fires the countdown task once per second; once cancelled, a java.util.Timer cannot be
     * rescheduled, so the countdown can only be restarted by a new activity instance.
     */
    Timer timerSession = new Timer();
    Timer progressTimer = new Timer();
    final Handler progresshandler = new Handler();
    private Toolbar toolbar;
    private LinearLayout linear_test_env_notif_holder;
    private TextView textview_rem_txn_time;
    /**
     * Set by PWEWebViewClient when a navigation is taken over and cleared when a page starts, so
     * onPageFinished can tell a final page from one that is about to redirect.
     */
    private boolean isRedirected;

    // remaining time data
    public static int minutes, seconds, progress;
    /**
     * Counts how many times the countdown has rolled a minute over, for example 3 after going from
     * 3:00 down to 0:59.
     */
    public int count;
    /**
     * Snapshot of the static countdown taken by stopTimer just before it zeroes minutes, seconds
     * and progress; backToPaymentOptions reads these to hand the remaining time back.
     */
    public static int minutes_to_back, seconds_to_back, progress_to_back;
    public static int retry_cancel_count, status_cancel;

    //the data received from the calling intent
    public String access_key = null;
    public String paymentoption = null;
    public String bankname = null;
    public String card_num = null;
    public String name_on_card = null;
    public String cardType = null;
    public String exp_date = null;
    public String selected_coupon = null;
    public String otherbankname = null;
    public String userAgent = null;
    public String device = null;
    public String is_cvv_param = null;
    public String cvv_string = null;
    /**
     * Read from the intent in onCreate; the posted form sends isMobile as a fixed '1' whatever
     * this holds.
     */
    public int ismobile = 1;

    /**
     * Coupon ids chosen earlier; when the intent carries none, onCreate stores a one-element list
     * holding an empty string, which the form posts as "[]".
     */
    private ArrayList<String> selectedCouponIdList;
    private ConnectivityReceiver inn_conn_rec;

    public ProgressBar txnSessionProgress;

    private ProgressDialog progressDialog;

    public MerchentPaymentInfoHandler payinfoHandler;

    /**
     * Name under which PWEPaymentStatus is exposed to page scripts, so the gateway page calls
     * PwePayStatus.onResponse(json) to report the outcome.
     */
    private static final String PAY_STATUS_CHECK_OBJ = "PwePayStatus";

    /**
     * Set to 1 in onCreate and to 0 by stopTimer.
     */
    public int remaining_time_update_flag = 1;
    /**
     * Set to false in onCreate and to true by stoploader, so it records whether any page has
     * finished loading without a redirect.
     */
    private boolean stop_loader_called = false;

    // for page startup loading
    public ProgressBar page_loading_progress_bar;

    /**
     * Countdown and progress tasks scheduled by doTimerTask, and the delayed spinner-hide task
     * scheduled by stoploader.
     */
    TimerTask mTimerTask;
    TimerTask progressTimerTask, mTimerTaskLoader;
    Timer timerLoader;

    private String save_card_flag = "";
    private String card_id = "";
    private String saved_card_cvv = "";

    String html_form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of the calls below matters: initViews must run before doTimerTask, because the
        // timer tasks write to the progress bar and the remaining-time view that initViews looks
        // up.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pweprocess_payment);

        isTransactionCompleted = false;
        Intent intent = getIntent();
        paymentUrl = intent.getStringExtra("processPaymentUrl");
        paymentPostData = intent.getStringExtra("post_data");

        // Clears the shared minimized flag on entry to this screen.
        StaticDataModel.IS_APP_MINIMIZE = 0;

        // Remaining session time and progress carried over from the previous screen; each defaults
        // to 0 when absent, and a session that starts at 0:00 is reported as cancelled on the
        // first tick.
        minutes = intent.getIntExtra("rem_minutes", 0);
        seconds = intent.getIntExtra("rem_seconds", 0);
        progress = intent.getIntExtra("current_progress", 0);

        // Static, so it has to be reset explicitly for each new payment attempt.
        retry_cancel_count = 0;

        remaining_time_update_flag = 1;
        stop_loader_called = false;


        selectedCouponIdList= intent.getStringArrayListExtra("selectedCouponIdList");


        // Guarantees a non-null list, so the selected_coupon field of the form is always built
        // from a list.
        if(selectedCouponIdList==null){
            selectedCouponIdList=new ArrayList<String>();
            selectedCouponIdList.add("");
        }
        access_key=intent.getStringExtra("access_key");
        paymentoption=intent.getStringExtra("paymentoption");
        bankname=intent.getStringExtra("bankname");
        card_num=intent.getStringExtra("card_num");
        name_on_card=intent.getStringExtra("name_on_card");
        cardType=intent.getStringExtra("cardType");
        exp_date=intent.getStringExtra("exp_date");
        is_cvv_param = intent.getStringExtra("iscvv");

        // get data for save details
        save_card_flag = intent.getStringExtra("flag_save_card");
        card_id = intent.getStringExtra("card_id");
        saved_card_cvv = intent.getStringExtra("saved_card_cvv");

        // The form always posts checkboxdebit, so a missing iscvv extra is sent as "off".
        if(is_cvv_param == null){
            is_cvv_param = "off";
        }


        // Called before any page is loaded so the WebView's TLS connections can use the updated
        // provider.
        updateSecurityProvider();


        otherbankname=intent.getStringExtra("otherbankname");
        cvv_string = intent.getStringExtra("cvv");
        // Fixed placeholder strings posted as the userAgent and device form fields.
        userAgent = "userAgent";
        device = "device";
        ismobile = intent.getIntExtra("ismobile",0);

        // Supplies the merchant name and the payment mode; the mode ("test" or otherwise) decides
        // which base URL the form and the response host check use.
        payinfoHandler  = new MerchentPaymentInfoHandler(this);


        // Clears all WebView cookies before the form is loaded, so the gateway session starts with
        // no cookies from an earlier attempt.
        removeCookies();
        initViews();
        doTimerTask();


    }

    /*
    method to update security provider
    */
    private void updateSecurityProvider() {
        // Asks Google Play services to install or update the platform security provider. Both
        // failure types are only logged, so the payment goes on with whatever provider the device
        // already has.
        try {
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesRepairableException e) {
            // Indicates that Google Play services is out of date, disabled, etc.

            e.printStackTrace();

        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
            // Indicates a non-recoverable error; the ProviderInstaller is not able
            // to install an up-to-date Provider.

        }
    }

    // process transaction timer ==>>

    /* Method to start timer for activity */
    public void doTimerTask(){


        // Each tick posts to the UI handler. While txnSessionStartFlag is 1 it moves the clock
        // back one second, for example 2:00 becomes 1:59 (seconds reset to 59, minutes drop by
        // one, count grows) and 0:01 becomes 0:00, which cancels the timer.
        mTimerTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {


                        // Runs before the decrement, so a session that is already at 0:00 shows
                        // "Session cancelled" and stops further ticks.
                        if(minutes ==0 && seconds==0){

                            textview_rem_txn_time.setText("Session cancelled");
                            timerSession.cancel();
                        }

                        if (StaticDataModel.txnSessionStartFlag == 1) {

                            // With no whole minutes left only seconds are counted down; the
                            // branches below handle minutes greater than zero, so each tick takes
                            // off a single second.
                            if (minutes == 0 && StaticDataModel.txnSessionStartFlag == 1) {
                                --seconds;
                            }

                            if (seconds > 0 && minutes > 0) {
                                --seconds;
                            }

                            else if (seconds == 0 && minutes > 0) {
                                seconds = 59;
                                minutes = --minutes;
                                count = count + 1;
                            }

                            if (minutes == 0 && seconds == 0) {

                                timerSession.cancel();
                            }
                        }

                    }


                });
            }
        };
        //schedule the timer, to wake up every 1 second
        timerSession.scheduleAtFixedRate(mTimerTask, 0, 1000);


        // Advances the progress bar one step per TXN_SESSION_PROGRESS_INTERVAL milliseconds and
        // stops raising it after 100; stopTimer sets progress to TXN_STOP_PROGRESS_CODE, which
        // this task treats as the signal to cancel its timer.
        progressTimerTask = new TimerTask() {
            public void run() {

                progresshandler.post(new Runnable() {
                                        public void run() {

                                            if(progress == StaticDataModel.TXN_STOP_PROGRESS_CODE){

                                                progressTimer.cancel();
                                            }

                                            if(progress<=99) {
                                                // update the progress bar on the UI thread
                                                txnSessionProgress.setProgress(progress);
                                                progress++;
                                            }

                                        }});
            }
        };
        // A delay of 0 starts both tasks at once; a fixed rate keeps ticks evenly spaced even when
        // the UI thread is slow to run the posted runnables.
        progressTimer.scheduleAtFixedRate(progressTimerTask, 0, StaticDataModel.TXN_SESSION_PROGRESS_INTERVAL);

    }



    /* Initialise the content of the activity and all views */
    private void initViews() {


        // Stops the countdowns of the earlier payment screens registered in StaticDataModel, so
        // only this screen's timer keeps running the session clock.
        if(StaticDataModel.topActivityCoup!=null){
            StaticDataModel.topActivityCoup.stopTimer();
        }
        if(StaticDataModel.topActivityPayOpt!=null){
            StaticDataModel.topActivityPayOpt.stopTimer();
        }
        if(StaticDataModel.topActivityNB!=null){
            StaticDataModel.topActivityNB.stopTimer();
        }
        if(StaticDataModel.topActivityCC!=null){
            StaticDataModel.topActivityCC.stopTimer();
        }
        if(StaticDataModel.topActivityDC!=null){
            StaticDataModel.topActivityDC.stopTimer();
        }
        if(StaticDataModel.topActivityWallet!=null){
            StaticDataModel.topActivityWallet.stopTimer();
        }
        if(StaticDataModel.topActivityDebAtm!=null){
            StaticDataModel.topActivityDebAtm.stopTimer();
        }


        webviewProcessPayment = (WebView) findViewById(R.id.webview_process_payment);
        textview_rem_txn_time = (TextView) findViewById(R.id.txn_session_remaining_time);
        txnSessionProgress =(ProgressBar) findViewById(R.id.txn_session_progress_bar);

        toolbar = (Toolbar)findViewById(R.id.toolbar); // Attaching the layout to the toolbar object
        setSupportActionBar(toolbar);
        try {
            // If the merchant name is null, the isEmpty call throws, and the catch below falls
            // back to the default title, as it does for an empty name.
            if (!payinfoHandler.getMerchantName().isEmpty() && !payinfoHandler.getMerchantName().equals("") && payinfoHandler.getMerchantName() != null) {
                getSupportActionBar().setTitle(payinfoHandler.getMerchantName());
            } else
                getSupportActionBar().setTitle("Pay with mellalix");
        }
        catch (Exception e){
            getSupportActionBar().setTitle("Pay with mellalix");
        }
        linear_test_env_notif_holder=(LinearLayout)findViewById(R.id.linear_test_notification_holder);

        // In test mode a banner is shown to say the test environment is in use.
        if(new MerchentPaymentInfoHandler(this).getPaymentMode().equals("test")){
            linear_test_env_notif_holder.setVisibility(View.VISIBLE);
        }
        else{
            linear_test_env_notif_holder.setVisibility(View.GONE);
        }

        // The countdown views stay hidden on this screen even though the timers keep updating
        // them; only the circular loader is shown until stoploader hides it.
        txnSessionProgress.setVisibility(View.GONE);
        textview_rem_txn_time.setVisibility(View.GONE);

        page_loading_progress_bar =(ProgressBar) findViewById(R.id.process_payment_circular_progress_bar);
        page_loading_progress_bar.setVisibility(View.VISIBLE);

        // Non-cancelable so the user cannot dismiss the wait dialog by tapping outside it or
        // pressing back.
        progressDialog = new ProgressDialog(this, R.style.PweProgressDialogTheme);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);


        // Marks the session as not expired when this screen starts; onResume checks this flag.
        new TxnTimeoutHandler(PWEProcessPaymentActivity.this).setIsTxnSessionExpire(false);

        WebSettings webSettings = webviewProcessPayment.getSettings();
        // JavaScript is needed both for the self-submitting form and for the gateway page to call
        // the PwePayStatus bridge.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Blocks http resources on an https page on API 21 and above.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Uses hardware layers from API 19 and software rendering below that.
        if (Build.VERSION.SDK_INT >= 19) {
            webviewProcessPayment.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webviewProcessPayment.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // The client handles redirects, SSL errors and the loader; the bridge turns the page's
        // onResponse call into an activity result.
        PWEWebViewClient webviewClient = new PWEWebViewClient(PWEProcessPaymentActivity.this);

        webviewProcessPayment.setWebViewClient(webviewClient);
        PWEPaymentStatus paymentStatus = new PWEPaymentStatus(this,webviewProcessPayment);
        webviewProcessPayment.addJavascriptInterface(paymentStatus,PAY_STATUS_CHECK_OBJ);




        String urlString = "";

        // Both pages post identical hidden fields and differ only in the base URL,
        // REST_BASE_URL_TEST here and REST_BASE_URL below. Each value goes through htmlAttribute
        // so that quotes or angle brackets in user input cannot break out of the single-quoted
        // value attributes.
        String form_data ="<html>\n" +
                "    <head lang=\"en\">\n" +
                "        <meta charset=\"UTF-8\">\n" +
                "        <title></title>\n" +
                "    </head>\n" +
                "    <body>\n" +
                "    <form action=\""+StaticDataModel.REST_BASE_URL_TEST+"/webservice/submitInitiatePayment\" method=\"post\" id = 'autosubmit-form'>\n" +
                "            <input  type='hidden' name='access_key' value='"+htmlAttribute(access_key)+"'>\n" +
                "            <input  type='hidden' name='saved_card_id' value='"+htmlAttribute(card_id)+"'>\n" +
                "            <input  type='hidden' name='paymentoption' value='"+htmlAttribute(paymentoption)+"'>\n" +
                "            <input  type='hidden' name='checkboxdebit' value='"+htmlAttribute(is_cvv_param)+"'>\n" +
                "            <input  type='hidden' name='bankname' value='"+htmlAttribute(bankname)+"'>\n" +
                "            <input  type='hidden' name='card_num' value='"+htmlAttribute(card_num)+"'>\n" +
                "            <input  type='hidden' name='name_on_card' value='"+htmlAttribute(name_on_card)+"'>\n" +
                "            <input  type='hidden' name='cardType' value='"+htmlAttribute(cardType)+"'>\n" +
                "            <input  type='hidden' name ='exp_date' value='"+htmlAttribute(exp_date)+"'>\n" +
                "            <input  type='hidden' name='selected_coupon' value='"+htmlAttribute(selectedCouponIdList)+"'>\n" +
                "            <input  type='hidden' name='otherbankname' value='"+htmlAttribute(otherbankname)+"'>\n" +
                "            <input  type='hidden' name ='cvv' value='"+htmlAttribute(cvv_string)+"'>\n" +
                "            <input  type='hidden' name ='saved_card_cvv' value='"+htmlAttribute(saved_card_cvv)+"'>\n" +
                "            <input  type='hidden' name='userAgent' value='"+htmlAttribute(userAgent)+"'>\n" +
                "            <input  type='hidden' name='device' value='"+htmlAttribute(device)+"'>\n" +
                "            <input  type='hidden' name='checkboxcarddetail' value='"+htmlAttribute(save_card_flag)+"'>\n" +
                "            <input  type='hidden' name ='isMobile' value='1'>\n" +
                "        </form>\n" +
                "        <script>\n" +
                "    document.getElementById(\"autosubmit-form\").submit();\n" +
                "</script>\n" +
                "    </body>\n" +
                "</html>";

        String formPostData ="<html>\n" +
                "    <head lang=\"en\">\n" +
                "        <meta charset=\"UTF-8\">\n" +
                "        <title></title>\n" +
                "    </head>\n" +
                "    <body>\n" +
                "    <form action=\""+StaticDataModel.REST_BASE_URL+"/webservice/submitInitiatePayment\" method=\"post\" id = 'autosubmit-form'>\n" +
                "            <input  type='hidden' name='access_key' value='"+htmlAttribute(access_key)+"'>\n" +
                "            <input  type='hidden' name='saved_card_id' value='"+htmlAttribute(card_id)+"'>\n" +
                "            <input  type='hidden' name='paymentoption' value='"+htmlAttribute(paymentoption)+"'>\n" +
                "            <input  type='hidden' name='checkboxdebit' value='"+htmlAttribute(is_cvv_param)+"'>\n" +
                "            <input  type='hidden' name='bankname' value='"+htmlAttribute(bankname)+"'>\n" +
                "            <input  type='hidden' name='card_num' value='"+htmlAttribute(card_num)+"'>\n" +
                "            <input  type='hidden' name='name_on_card' value='"+htmlAttribute(name_on_card)+"'>\n" +
                "            <input  type='hidden' name='cardType' value='"+htmlAttribute(cardType)+"'>\n" +
                "            <input  type='hidden' name ='exp_date' value='"+htmlAttribute(exp_date)+"'>\n" +
                "            <input  type='hidden' name='selected_coupon' value='"+htmlAttribute(selectedCouponIdList)+"'>\n" +
                "            <input  type='hidden' name='otherbankname' value='"+htmlAttribute(otherbankname)+"'>\n" +
                "            <input  type='hidden' name ='cvv' value='"+htmlAttribute(cvv_string)+"'>\n" +
                "            <input  type='hidden' name ='saved_card_cvv' value='"+htmlAttribute(saved_card_cvv)+"'>\n" +
                "            <input  type='hidden' name='userAgent' value='"+htmlAttribute(userAgent)+"'>\n" +
                "            <input  type='hidden' name='device' value='"+htmlAttribute(device)+"'>\n" +
                "            <input  type='hidden' name='checkboxcarddetail' value='"+htmlAttribute(save_card_flag)+"'>\n" +
                "            <input  type='hidden' name ='isMobile' value='1'>\n" +
                "        </form>\n" +
                "        <script>\n" +
                "    document.getElementById(\"autosubmit-form\").submit();\n" +
                "</script>\n" +
                "    </body>\n" +
                "</html>";


        // Picks the test or live page from the merchant's payment mode; for example, mode "test"
        // posts to REST_BASE_URL_TEST.
        if ((payinfoHandler.getPaymentMode()).equals("test")){
            urlString =  form_data ;
        }
        else {
            urlString =  formPostData ;
        }
        // Loads the HTML straight from the string; the inline script submits the form on load, so
        // the first navigation is the POST to the gateway.
        webviewProcessPayment.loadData(urlString, "text/html", "UTF-8");
    }

    /* escapes a value for use inside a single-quoted HTML attribute */
    private static String htmlAttribute(Object value) {
        // String.valueOf turns null into "null" and a list into its bracketed form, for example
        // [a, b]; TextUtils.htmlEncode then escapes &, <, >, ' and ".
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /*
         * method to determine is current device is tablet or not
         *
         * return true is current device is tablet otherwise return false
         */
    public boolean isTablet(Context context) {
        // Masks screenLayout down to its size class and compares it with 4, the platform's xlarge
        // size value, and with SCREENLAYOUT_SIZE_LARGE; either match counts as a tablet.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    /**
     * The snapshot must come before the reset, otherwise the _to_back fields would record 0:00.
     * Setting progress to TXN_STOP_PROGRESS_CODE makes the progress task cancel its own timer on
     * its next tick, and the zeroed clock makes the countdown task cancel its timer too.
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
     * Uses the global CookieManager, so cookies are removed for every WebView in the app, not only
     * this one.
     */
    public void removeCookies() {

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

    /**
     * Returns the remaining time as it stood before stopTimer zeroed it, so the payment options
     * screen can resume the countdown from there.
     */
    public void backToPaymentOptions(){

        stopTimer();

        Intent intent = new Intent();
        intent.putExtra("result","invalid_input_data");
        intent.putExtra("rem_minutes",minutes_to_back);
        intent.putExtra("rem_seconds",seconds_to_back);
        intent.putExtra("rem_progress",progress_to_back);

        setResult(Activity.RESULT_CANCELED,intent);
        finish();

    }

    @Override
    public void onBackPressed() {

        showStopTransactionDialog();
    }

    /**
     * Method to show exit activity custom dialog
     */
    private void showStopTransactionDialog() {

        // Non-cancelable, so the user must pick Ok or Cancel; Ok stops the timers and finishes
        // with bank_back_pressed, and Cancel leaves the payment page running.
        AlertDialog.Builder builder =new AlertDialog.Builder(PWEProcessPaymentActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setCancelable(false);
        builder.setMessage("Do you really want to stop the transaction ?");
        builder.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                stopTimer();
                setCancelResult();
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
     * Sends the caller a JSON payload of the form {"error":"User pressed back button on bank
     * page."}. The JSONException catch only logs, so the result is still set even if put fails.
     */
    private void setCancelResult(){


        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("error", "User pressed back button on bank page.");
        }
        catch (JSONException json){
            json.printStackTrace();
        }

        Intent intent_complete = new Intent();
        intent_complete.putExtra("result", "bank_back_pressed");
        intent_complete.putExtra("payment_response", jsonObject.toString());
        setResult(Activity.RESULT_CANCELED, intent_complete);
        finish();
    }

    /**
     * Only payment_response is forwarded to the caller; serverError and isinvalidparam are
     * accepted here but not placed in the result intent.
     */
    public void setErrorResult(int serverError, String payment_response, int isinvalidparam){

        stopTimer();

        Intent intent = new Intent();
        intent.putExtra("result","trxn_not_allowed");
        intent.putExtra("payment_response",payment_response);

        setResult(Activity.RESULT_CANCELED,intent);
        finish();

    }

    /**
     * Stops the timers first so no further tick runs after the timeout result is set.
     */
    public void setTimoutResult(){

        stopTimer();

        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("error", "Transaction timeout.");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent();
        intent.putExtra("result","txn_session_timeout");
        intent.putExtra("payment_response", jsonObject.toString());
        setResult(Activity.RESULT_CANCELED,intent);
        finish();

    }

    /* Method called when this activity is start (part of android activity life cycle) */
    @Override
    protected void onStart() {

        // Registers this instance as the top payment screen, with stack position 7, so shared code
        // can find and stop it through StaticDataModel.
        StaticDataModel.PAY_ACTIVITY_STACK_TOP=7;
        StaticDataModel.topActivityProcPay = PWEProcessPaymentActivity.this;
        super.onStart();
    }

    /*
   * Method called when activity result after finish(part of android activity life cycle)
   * Provides a result (payment result) back to the caller*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // check if the request code is same as what is passed  here it is 100
        try {
            // Both branches forward the child's result code and data to this activity's caller and
            // finish, so an outcome from a screen launched here, such as PWEErrorActivity, reaches
            // the caller unchanged.
            if (requestCode == StaticDataModel.PWE_REQUEST_CODE) {

                setResult(resultCode, data);
                finish();
            } else {
                setResult(resultCode, data);
                finish();
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {


        // Clears the minimized flag that onPause sets. If the session expired while the app was in
        // the background, the timeout screen is opened in a new task.
        TxnTimeoutHandler txnTimeoutHandler=new TxnTimeoutHandler(PWEProcessPaymentActivity.this);
        txnTimeoutHandler.setIsMinimize(false);

        if(txnTimeoutHandler.IsTxnSessionExpire()){

            Intent intent = new Intent(PWEProcessPaymentActivity.this, TransactionTimeOutExpire.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        super.onResume();
    }

    /**
     * Each call cancels any pending hide and schedules a new one, so repeated page finishes push
     * the hide back to 2 seconds after the last one.
     */
    public void stoploader() {

        stop_loader_called = true;

        if (timerLoader != null) {
            timerLoader.cancel();
        }
        final Timer loaderTimer = new Timer();

        mTimerTaskLoader = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {

                        // Runs on the UI thread through handler. The task then cancels its own
                        // Timer so the timer thread does not stay alive.
                        page_loading_progress_bar.setVisibility(View.GONE);

                        loaderTimer.cancel();
                    }


                });
            }
        };
        //schedule the timer to hide the loader once after 2 seconds
         timerLoader = loaderTimer;
        timerLoader.schedule(mTimerTaskLoader, 2000);

    }

    @Override
    protected void onPause() {
        // Records that the app went to the background; onResume reads the expiry flag when the
        // user comes back.
        TxnTimeoutHandler txnTimeoutHandler=new TxnTimeoutHandler(PWEProcessPaymentActivity.this);
        txnTimeoutHandler.setIsMinimize(true);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancels every timer so no posted task touches views after the activity is gone.
        timerSession.cancel();
        progressTimer.cancel();
        if (timerLoader != null) {
            timerLoader.cancel();
        }
        super.onDestroy();
    }

    /*
   * Javascript interface receiving the payment result from the payment page
   * and passing it back to the PWEProcessPaymentActivity
   */
    public class PWEPaymentStatus {

        /**
         * Kept so callbacks can be moved onto this activity's UI thread, since bridge methods are
         * called on a WebView background thread.
         */
        private AppCompatActivity activityPWE = null;
        private WebView webviewProcessPaymentPWE;


        public PWEPaymentStatus(AppCompatActivity activity){

            this.activityPWE = activity;

        }

        public PWEPaymentStatus(AppCompatActivity activity, WebView webivewProcessPayment){

            this.activityPWE = activity;
            this.webviewProcessPaymentPWE = webivewProcessPayment;

        }

        /**
         * Expects JSON with a "flag" field. A flag of "1" opens the error screen with msg and
         * msg_desc, and this activity stays open; any other flag stops the timers and finishes
         * with payment_successfull when status is "success" and payment_failed otherwise. A body
         * that does not parse, or that has no flag, is only logged.
         */
        @JavascriptInterface
        public void onResponse(String callResponseData){


            // Set before the JSON is parsed, so it is true even when the response cannot be read.
            isTransactionCompleted = true;

            try {
                final JSONObject  resultJson = new JSONObject(callResponseData);
                final  String errorFlag = resultJson.getString("flag");


                activityPWE.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // only a page of the gateway's own host may report the outcome
                        String gatewayUrl = payinfoHandler.getPaymentMode().equals("test") ? StaticDataModel.REST_BASE_URL_TEST : StaticDataModel.REST_BASE_URL;
                        // Compares the host of the configured gateway URL with the host of the
                        // page the WebView is showing, and ignores the response when they differ;
                        // for example, a call made while on a bank's page does nothing.
                        if (!Uri.parse(gatewayUrl).getHost().equals(Uri.parse(String.valueOf(webviewProcessPayment.getUrl())).getHost())) {
                            return;
                        }

                        if(errorFlag.equals("1")){

                            try {
                                String errorStatus = resultJson.getString("error_status");
                                String msg = resultJson.getString("msg");
                                String msgDesc = resultJson.getString("msg_desc");
                                int isInvaidInputDetails = 0;

                                // Only error_status "cardvalidation" marks the input details as
                                // invalid (1); every other error status passes 0.
                                if(errorStatus.equals("cardvalidation")){
                                    isInvaidInputDetails = 1;
                                }

                                Intent errorIntent = new Intent(PWEProcessPaymentActivity.this,PWEErrorActivity.class);
                                errorIntent.putExtra("error",msg);
                                errorIntent.putExtra("error_desc",msgDesc);
                                errorIntent.putExtra("is_server_error",0);
                                errorIntent.putExtra("false_response","NA");
                                errorIntent.putExtra("is_invalid_input_details",isInvaidInputDetails);
                                startActivity(errorIntent);
                            }
                            catch (JSONException json){
                                json.printStackTrace();
                            }
                        }
                        else{
                            stopTimer();


                            String status = null;
                            try {
                                status = resultJson.getString("status");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Comparing with the literal first means a missing status (null after
                            // the logged exception) is treated as a failed payment.
                            if("success".equals(status)){

                                Intent intent = new Intent();
                                intent.putExtra("result","payment_successfull");
                                intent.putExtra("payment_response", callResponseData);
                                setResult(Activity.RESULT_OK,intent);

                                finish();
                            }
                            else{
                                Intent  intent = new Intent();
                                intent.putExtra("result", "payment_failed");
                                intent.putExtra("payment_response", callResponseData);
                                setResult(Activity.RESULT_CANCELED,intent);
                                finish();
                            }
                        }

                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /*
   * WebViewClient class to override to provide handling webview payment call
    */
    private class PWEWebViewClient extends WebViewClient {

        private String url = "";
        AppCompatActivity activity;

        /**
         * Needs the activity for the SSL error dialog, which is built on the outer activity.
         */
        public PWEWebViewClient(AppCompatActivity activity){

            this.activity = activity;

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning false lets the WebView load the URL itself; the flag records that another
            // page is coming, so the loader stays up.
            this.url = url;
            isRedirected = true;
            return false;
        }



        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A new page has begun, so any redirect flag from the previous navigation no longer
            // applies.
            isRedirected = false;

        }



        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

            try {

                AlertDialog.Builder builder = new AlertDialog.Builder(PWEProcessPaymentActivity.this);
                builder.setMessage("Invalid SSL certificate");

                builder.setNegativeButton("cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                handler.cancel();

                            }
                        });

                AlertDialog dlg = builder.create();
                dlg.show();
            }
            catch (Exception ex){

            }
        }

        /*
               * hide the loader once a page finished loading without a redirect
               */
        @Override
        public void onPageFinished(WebView view, String url) {

            // Hides the spinner only for a page that finished without a redirect after its start;
            // intermediate pages keep it visible.
            if(!isRedirected)
                stoploader();

            super.onPageFinished(view, url);
        }

    };
}
