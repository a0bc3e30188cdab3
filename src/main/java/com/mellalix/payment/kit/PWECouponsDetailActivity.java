/*
 * Shows the details of one coupon passed in through the launching Intent, and records itself in
 * shared static fields while visible. onCreate inflates the layout and calls initView, which
 * registers a connectivity receiver and finds the views. It then starts the no-internet label
 * animation and copies the coupon's image and text into the views. The receiver toggles that label
 * on each broadcast and is unregistered in onDestroy. A timeout is forwarded to the activity
 * stored in StaticDataModel.topActivityCoup before this screen closes.
 */
package com.mellalix.payment.kit;

import ZenteTra.MerchentPaymentInfoHandler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import datamodels.CouponDataModel;
import datamodels.StaticDataModel;

import receivers.ConnectivityReceiver;

public class PWECouponsDetailActivity extends AppCompatActivity {
    public CouponDataModel selectedCoupon;
    TextView textview_coup_brand, textview_coup_offer_detail, textview_coup_tnc,
            textview_offer_title;
    ImageView img_couponBrand;
    private ConnectivityReceiver inn_conn_rec;
    public TextView tv_internet_label;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before the content view is set, or the window
        // throws. Here it even comes before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pwecoupons_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        StaticDataModel.IS_APP_MINIMIZE = 0;
        // The coupon arrives as a Serializable extra under this key, and every value shown by
        // mapCouponDetailInfo is read from it.
        selectedCoupon = (CouponDataModel) getIntent().getSerializableExtra("selectedCoupon");
        initView();
        NoInternetAnimation();
        mapCouponDetailInfo();
    }

    private void mapCouponDetailInfo() {
        // fit scales the image to the ImageView's measured size, and the placeholder drawable is
        // shown if loading fails.
        Picasso.with(PWECouponsDetailActivity.this)
                .load(selectedCoupon.coupon_image_location)
                .fit()
                .error(R.drawable.placeholder)
                .into(img_couponBrand);
        textview_coup_brand.setText(selectedCoupon.coupon_brand);
        textview_coup_offer_detail.setText(selectedCoupon.coupon_content);
        textview_offer_title.setText(selectedCoupon.coupon_offer_title);
        textview_coup_tnc.setText(selectedCoupon.coupon_tnc);
    }

    private void initView() {
        // Registered here and unregistered in onDestroy. Broadcasts with this action drive the
        // no-internet label.
        registerReceiver(broadcastReceiver, new IntentFilter(
                "ConnectivityBroadCast"));
        tv_internet_label = (TextView) findViewById(R.id.no_internet_text);
        img_couponBrand=findViewById(R.id.image_coupon_brand);
        textview_offer_title=findViewById(R.id.text_coup_offer_titile);
        textview_coup_offer_detail=findViewById(R.id.text_coup_offer_description);
        textview_coup_tnc=findViewById(R.id.text_coupon_tnc);
        textview_coup_brand=findViewById(R.id.text_coupon_brandname);
        MerchentPaymentInfoHandler merchentPaymentInfoHandler=new MerchentPaymentInfoHandler(this);
        getSupportActionBar().setTitle(merchentPaymentInfoHandler.getMerchantName());

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

    @Override
    protected void onStart() {
        // The same marker value and reference are written in onStart, onResume and onPause.
        // Whichever callback runs last leaves this instance recorded for code that reads
        // StaticDataModel.
        StaticDataModel.PAY_ACTIVITY_STACK_TOP = 8;
        StaticDataModel.topActivityCoupDet=this;
        super.onStart();
    }
    public void setTimoutResult()
    {
        // Delegates the timeout to the activity recorded in topActivityCoup, then closes this
        // screen.
        StaticDataModel.topActivityCoup.setTimoutResult();
        finish();
    }
    @Override
    protected void onResume() {
        StaticDataModel.PAY_ACTIVITY_STACK_TOP = 8;
        StaticDataModel.topActivityCoupDet=this;
        super.onResume();
    }

    @Override
    protected void onPause() {
        StaticDataModel.PAY_ACTIVITY_STACK_TOP = 8;
        StaticDataModel.topActivityCoupDet=this;
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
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
    @Override
    protected void onDestroy() {
        try {
            // Any exception from unregistering, such as when the receiver was never registered, is
            // ignored so super.onDestroy always runs.
            if (broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }
    private void NoInternetAnimation() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.no_internet);
        // Resetting before starting makes the animation begin from its first frame each time this
        // runs.
        anim.reset();
        tv_internet_label.clearAnimation();
        tv_internet_label.startAnimation(anim);
    }
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle bundle = intent.getExtras();
            // getBoolean returns false when the extra is absent, so a broadcast without it shows
            // the label.
            boolean is_connected = bundle.getBoolean("is_connected") ? true : false;

            if (is_connected) {
                tv_internet_label.setVisibility(View.GONE);
            } else {
                tv_internet_label.setVisibility(View.VISIBLE);
            }
        }
    };
}
