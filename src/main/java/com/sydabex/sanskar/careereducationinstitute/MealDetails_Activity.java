/*
 * Shows one day's meals from five strings passed in the launch intent. onCreate calls
 * bindUiElements first, because that method assigns every view field and sets the calibri font on
 * each. It then reads the extras "mbfast", "mbrunch", "msnacks", "mlunch" and "mdinner" into
 * fields and writes them into value views beside fixed labels. Both the on-screen back button and
 * the system back key close the screen.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class MealDetails_Activity extends AppCompatActivity implements ICommonUtilities {

    Typeface mTypeFace;

    TextView tv_header,tv_daily_diary,tv_diary_titleK,tv_diary_titleV,tv_diary_descK,tv_diary_descV,tv_diary_postedbyK,
            tv_diary_postedbyV,   tv_diary_catK,tv_diary_catV, tv_addedOnK,tv_addedOnV;
    Button btn_diaryBack;


    /**
     * These "" defaults are overwritten in onCreate by getStringExtra, which yields null for any
     * extra the sender omitted.
     */
    String mbrunch ="";
    String msnacks = "";
    String mlunch ="";
    String  mbfast = "";
    String  mdinner  ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_details);


        // Must run before the setText calls below, since the TextView fields are null until it
        // assigns them.
        bindUiElements();
        Intent intent = getIntent();
        // The keys match the ones MealReport_Activity puts on the intent when a list row is
        // tapped.
        mbrunch=intent.getStringExtra("mbrunch");
        msnacks=intent.getStringExtra("msnacks");
        mlunch=intent.getStringExtra("mlunch");
        mbfast=intent.getStringExtra("mbfast");
        mdinner=intent.getStringExtra("mdinner");

        // The diary-named view pairs are reused for meals in this order: title for breakfast, desc
        // for brunch, postedby for snacks, cat for lunch and addedOn for dinner. The labels are
        // hard-coded English.
        tv_diary_titleK.setText("Break Fast");
        tv_diary_titleV.setText(mbfast);
        tv_diary_descK.setText("Brunch");
        tv_diary_descV.setText(mbrunch);
        tv_diary_postedbyK.setText("Snacks");
        tv_diary_postedbyV.setText(msnacks);
        tv_diary_catK.setText("Lunch");
        tv_diary_catV.setText(mlunch);
        tv_addedOnK.setText("Dinner");
        tv_addedOnV.setText(mdinner);

        // finish() here bypasses onBackPressed, so this button closes with the default animation,
        // not the slide.
        btn_diaryBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
/**
 * Implements ICommonUtilities. It loads the font from assets once and applies that single Typeface
 * to all twelve text views and the back button.
 */
@Override
    public void bindUiElements() {
        mTypeFace = Typeface.createFromAsset(getAssets(), "fonts/calibri.ttf");

//        Header
        tv_header = (TextView) findViewById(R.id.tv_header);
        tv_header.setTypeface(mTypeFace);

        tv_daily_diary = (TextView) findViewById(R.id.tv_daily_diary);
        tv_daily_diary.setTypeface(mTypeFace);

        tv_diary_titleK = (TextView) findViewById(R.id.tv_diary_titleK);
        tv_diary_titleK.setTypeface(mTypeFace);
        tv_diary_titleV = (TextView) findViewById(R.id.tv_diary_titleV);
        tv_diary_titleV.setTypeface(mTypeFace);
        tv_diary_descK = (TextView) findViewById(R.id.tv_diary_descK);
        tv_diary_descK.setTypeface(mTypeFace);
        tv_diary_descV = (TextView) findViewById(R.id.tv_diary_descV);
        tv_diary_descV.setTypeface(mTypeFace);
        tv_diary_postedbyK = (TextView) findViewById(R.id.tv_diary_postedbyK);
        tv_diary_postedbyK.setTypeface(mTypeFace);
        tv_diary_postedbyV = (TextView) findViewById(R.id.tv_diary_postedbyV);
        tv_diary_postedbyV.setTypeface(mTypeFace);
        tv_diary_catK = (TextView) findViewById(R.id.tv_diary_catK);
        tv_diary_catK.setTypeface(mTypeFace);
        tv_diary_catV = (TextView) findViewById(R.id.tv_diary_catV);
        tv_diary_catV.setTypeface(mTypeFace);
        tv_addedOnK = (TextView) findViewById(R.id.tv_addedOnK);
        tv_addedOnK.setTypeface(mTypeFace);
        tv_addedOnV = (TextView) findViewById(R.id.tv_addedOnV);
        tv_addedOnV.setTypeface(mTypeFace);

        btn_diaryBack = (Button) findViewById(R.id.btn_diaryBack);
        btn_diaryBack.setTypeface(mTypeFace);



    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super has finished the activity so the slide animation replaces the default
        // exit.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
