/*
 * Shows one event's details: it applies the calibri font from assets to every label and value
 * view, then copies the strings sent as intent extras into the value views. The extra keys read
 * here are the ones Event_Activity's row click puts, so the two must change together. Pressing
 * back closes the screen with the slide animations.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class EventDetailsActivity extends AppCompatActivity implements ICommonUtilities {

    /**
     * These default to empty strings, but getStringExtra returns null for any key the caller did
     * not put, so after onCreate they can be null.
     */
    String mCategoryName = "";
    String mAddedon = "";
    String mComment = "";
    String mPostedBy = "";
    String mTitle = "";
    String mStartEvent = "";
    String mEndEvent = "";
    String mStartTime = "";

    Typeface mTypeFace;
    TextView tv_diary_descV, tv_diary_titleV, tv_addedOnV, tv_diary_postedbyV,
            tv_diary_event_startK, tv_diary_event_startV, tv_diary_event_endK, tv_diary_event_endV;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);
        // The views must be bound before the setText calls below, because those calls would throw
        // on fields that are still unset.
        bindUiElements();

        Intent intent = getIntent();

        mCategoryName = intent.getStringExtra("mCategoryName");
        mComment = intent.getStringExtra("mComment");
        mPostedBy = intent.getStringExtra("mPostedBy");
        mTitle = intent.getStringExtra("mTitle");
        mAddedon = intent.getStringExtra("mAddedon");
        mStartEvent = intent.getStringExtra("mStartEvent");
        mEndEvent = intent.getStringExtra("mEndEvent");
        mStartTime = intent.getStringExtra("mStartTime");

        tv_diary_titleV.setText(mTitle);
        tv_diary_descV.setText(mComment);
        tv_diary_postedbyV.setText(mPostedBy);
        tv_addedOnV.setText(mAddedon);
        tv_diary_event_startV.setText(mStartEvent);
        tv_diary_event_endV.setText(mEndEvent);

    }

    @Override
    public void bindUiElements() {
        // One typeface is created and shared by all eight text views, including the key labels
        // whose text comes from the layout.
        mTypeFace = Typeface.createFromAsset(getAssets(), "fonts/calibri.ttf");


        tv_diary_titleV = (TextView) findViewById(R.id.tv_diary_titleV);
        tv_diary_titleV.setTypeface(mTypeFace);
        tv_diary_descV = (TextView) findViewById(R.id.tv_diary_descV);
        tv_diary_descV.setTypeface(mTypeFace);
        tv_diary_postedbyV = (TextView) findViewById(R.id.tv_diary_postedbyV);
        tv_diary_postedbyV.setTypeface(mTypeFace);

        tv_diary_event_startK = (TextView) findViewById(R.id.tv_diary_event_startK);
        tv_diary_event_startK.setTypeface(mTypeFace);
        tv_diary_event_startV = (TextView) findViewById(R.id.tv_diary_event_startV);
        tv_diary_event_startV.setTypeface(mTypeFace);

        tv_diary_event_endK = (TextView) findViewById(R.id.tv_diary_event_endK);
        tv_diary_event_endK.setTypeface(mTypeFace);
        tv_diary_event_endV = (TextView) findViewById(R.id.tv_diary_event_endV);
        tv_diary_event_endV.setTypeface(mTypeFace);

        tv_addedOnV = (TextView) findViewById(R.id.tv_addedOnV);
        tv_addedOnV.setTypeface(mTypeFace);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This is called after super so the slide-in/slide-out pair replaces the default exit
        // transition of the finishing activity.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
