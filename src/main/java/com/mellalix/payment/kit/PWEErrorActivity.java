/*
 * Shows a payment error screen and, when the user goes back, reports the outcome to whichever
 * payment screen StaticDataModel marks as top. onCreate reads error details and flags from the
 * Intent and resets the public static outcome flags. It then finds the views, registers a
 * connectivity receiver, and calls setBasicInfo, which picks the message and sets those flags from
 * the response. onBackPressed either returns to the same transaction or passes STOP_ON_BACK, the
 * message and the server-error flag to the top screen's setErrorResult. The static flags outlive
 * the activity, so other classes can read what the last error decided.
 */
package com.mellalix.payment.kit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import datamodels.StaticDataModel;

import org.json.JSONException;
import org.json.JSONObject;

import receivers.ConnectivityReceiver;

public class PWEErrorActivity extends AppCompatActivity {
    TextView textview_error_title, textview_error_desc;
    String error_title = "", error_description = "", response_false = "";
    private ConnectivityReceiver inn_conn_rec;
    /**
     * setBasicInfo sets this to 0, 1 or 2 depending on the response, and it is passed to
     * setErrorResult on back.
     */
    public static int STOP_ON_BACK = 0;
    /**
     * These are public and static, so their values are shared across instances. onCreate resets
     * all but is_server_error and is_invalid_input, which it reads from the Intent instead.
     */
    public static int is_s_f_response_to_merchant=0,is_stop_on_merchant_page=0,is_send_same_reinitiate_request=0,is_retry=0,is_failed=0,is_server_error=0;
    public static int is_invalid_input=0;
    public TextView tv_internet_label;
    String error,status,msg_desc,msg_response;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pweerror);
        Intent intent = getIntent();
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Error");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        is_server_error=intent.getIntExtra("is_server_error",0);
        // The extra key is is_invalid_input_details; a missing extra defaults to 0.
        is_invalid_input=intent.getIntExtra("is_invalid_input_details",0);
        error_title = intent.getStringExtra("error");
        error_description = intent.getStringExtra("error_desc");
        response_false=intent.getStringExtra("false_response");
        // STOP_ON_BACK is reset here, so it stays 0 whenever setBasicInfo takes a branch that
        // does not assign it: the server-error and invalid-input branches, or an unrecognised
        // error_status.
        STOP_ON_BACK=0;
        is_s_f_response_to_merchant=0;
        is_stop_on_merchant_page=0;
        is_send_same_reinitiate_request=0;
        is_retry=0;
        is_failed=0;
        intitViews();
        NoInternetAnimation();
        setBasicInfo();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }
    public boolean isTablet(Context context) {
        // The size bits of screenLayout are masked out, and 4 is the xlarge size class, so both
        // large and xlarge screens count as tablets.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }
    private void setBasicInfo() {
        try {
            // Branches are checked in priority order. A server error wins over invalid input,
            // which wins over anything in false_response.
            if(is_server_error==1)
            {
                textview_error_title.setText("Server error occured.");
                textview_error_desc.setText("Please check internet connection and try again.");
            }
            else if(is_invalid_input==1)
            {
                textview_error_title.setText(error_title);
                textview_error_desc.setText("Please press back to continue the same transaction.");
            }
            else if(response_false.equals("")) {
                textview_error_title.setText("Invalid amount !");
                textview_error_desc.setText("Please send the amount in float type and amount should be greater than Rs. 0.");

                STOP_ON_BACK=1;
                is_s_f_response_to_merchant=0;
                is_stop_on_merchant_page=1;
                is_send_same_reinitiate_request=0;
            }
            else if(response_false.equals("NA"))
            {
                // NA means there is no JSON body, so the title and description from the Intent are
                // shown as they are.
                textview_error_title.setText(error_title);
                textview_error_desc.setText(error_description);
                STOP_ON_BACK=0;
                is_server_error=0;
            }
            else
            {
                // Any other value is parsed as JSON. getString throws if error_status, msg,
                // msg_desc or status is missing, and the catch then leaves the text views
                // unchanged.
                JSONObject jsonObject=new JSONObject(response_false);
                error=jsonObject.getString("error_status");
                msg_response=jsonObject.getString("msg");
                msg_desc=jsonObject.getString("msg_desc");
                status=jsonObject.getString("status");
                // These are separate ifs, but error holds one string, so at most one group of
                // assignments runs. An unknown status leaves the flags as onCreate reset them.
                if(error.equals("retry"))
                {
                    STOP_ON_BACK=0;
                    is_retry=1;
                    is_failed=0;
                    is_s_f_response_to_merchant=1;
                    is_stop_on_merchant_page=0;
                    is_send_same_reinitiate_request=0;

                }
                if(error.equals("fail"))
                {
                    STOP_ON_BACK=0;
                    is_failed=1;
                    is_retry=0;
                    is_s_f_response_to_merchant=1;
                    is_stop_on_merchant_page=0;
                    is_send_same_reinitiate_request=0;

                }
                if(error.equals("error")||error.equals("noretry"))
                {
                    STOP_ON_BACK=1;
                    is_s_f_response_to_merchant=0;
                    is_stop_on_merchant_page=1;
                    is_send_same_reinitiate_request=0;

                }
                if (error.equals("coupons")||error.equals("bankcodes")) {
                    STOP_ON_BACK=2;
                    is_s_f_response_to_merchant=0;
                    is_stop_on_merchant_page=0;
                    is_send_same_reinitiate_request=1;
                }
                // For example, error_status "fail" sets is_s_f_response_to_merchant to 1 and
                // is_retry to 0, so the title reads "Transaction has been failed". "coupons"
                // leaves it at 0, so the server's msg becomes the title. The description is
                // msg_desc in every JSON case.
                if(is_s_f_response_to_merchant==1)
                {
                    if(is_retry==1)
                    {
                        textview_error_title.setText("Transaction has been dropped");
                    }
                    else {
                        textview_error_title.setText("Transaction has been failed");
                    }
                }
                else {
                    textview_error_title.setText(msg_response);
                }
                textview_error_desc.setText(msg_desc);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void intitViews() {
        registerReceiver(broadcastReceiver, new IntentFilter(
                "ConnectivityBroadCast"));
        tv_internet_label = (TextView) findViewById(R.id.no_internet_text);

        textview_error_title = (TextView) findViewById(R.id.text_error_title);
        textview_error_desc = (TextView) findViewById(R.id.text_error_description);

    }
    @Override
    public void onBackPressed() {
        // Only when the Intent flagged invalid input does back return to the same transaction;
        // otherwise the error is reported to the top screen.
        if(is_invalid_input==1)
        {
            backAndContinueSameTrxn();
        }
        else {
            initiateNewTransaction();
        }

        // super.onBackPressed runs after either helper, so the screen closes even when no stack
        // marker matched.
        super.onBackPressed();
    }

    private void backAndContinueSameTrxn() {
        // Acts only when the marker is 7, which selects topActivityProcPay; any other marker does
        // nothing here.
        if(StaticDataModel.PAY_ACTIVITY_STACK_TOP == 7)
        {
            StaticDataModel.topActivityProcPay.backToPaymentOptions();
            finish();
        }
    }

    private void initiateNewTransaction() {
        // Each marker value (0, 7 or 10) selects which stored activity receives the error.
        // msg_response is assigned only on the JSON path, so other paths pass null.
        if(StaticDataModel.PAY_ACTIVITY_STACK_TOP == 0 )
        {
            StaticDataModel.topActivityCoup.setErrorResult(STOP_ON_BACK, msg_response,is_server_error);
            finish();
        }
        else if(StaticDataModel.PAY_ACTIVITY_STACK_TOP == 7)
        {
            StaticDataModel.topActivityProcPay.setErrorResult(STOP_ON_BACK, msg_response,is_server_error);
            finish();
        }
        else if(StaticDataModel.PAY_ACTIVITY_STACK_TOP == 10)
        {
            StaticDataModel.topActivityUPI.setErrorResult(STOP_ON_BACK, msg_response,is_server_error);
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        try {
            // Any exception from unregistering is ignored so super.onDestroy always runs.
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }
    private void NoInternetAnimation() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.no_internet);
        anim.reset();
        tv_internet_label.clearAnimation();
        tv_internet_label.startAnimation(anim);
    }
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle bundle = intent.getExtras();
            // A missing extra reads as false, which shows the no-internet label.
            boolean is_connected = bundle.getBoolean("is_connected") ? true : false;

            if (is_connected) {
                tv_internet_label.setVisibility(View.GONE);
            } else {
                tv_internet_label.setVisibility(View.VISIBLE);
            }
        }
    };
}
