/*
 * Shows the details of one alert whose fields arrive as string intent extras: the comment with
 * clickable links, the author, the category (repeated with a bell icon), and the added-on value
 * split into a date part and a time part. onCreate calls bindUiElements right after
 * setContentView, because every field set afterwards relies on the views it looks up. When the
 * "teacherPic" extra holds a URL, AQuery loads it into the picture view, and tapping the picture
 * opens a dialog that shows the same URL larger. Otherwise a bundled default bitmap is shown.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.util.Linkify;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;

import java.util.List;

import models.StudentAlertBean;

public class AlertDetailsActivity extends AppCompatActivity implements ICommonUtilities {
    Button btn_diaryBack;
    TextView tv_daily_diary, tv_header;
    TextView tv_diary_titleK, tv_diary_titleV;
    TextView tv_diary_descK, tv_diary_descV;
    TextView tv_diary_postedbyK, tv_diary_postedbyV;
    TextView tv_diary_catK, tv_diary_catV;
    TextView tv_addedOnK, tv_addedOnV;
    TextView tv_postedBy, tv_dateAdded, tv_Time, tv_category_descV;
    ImageView ivTeacherPic;
    String mCategoryName = "";
    String mAddedon = "";
    String mComment = "";
    String mPostedBy = "";
    String mTitle = "";
    List<StudentAlertBean.TableBean> studentAlertBeanList;
    int position;
    String alertUrl = "";

    Typeface mTypeFace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_details);

        // Bind Ui elements.
        bindUiElements();

        Intent intent = getIntent();

        // Each key must match what the launching screen put in. AlertFragment sends all six, with
        // "teacherPic" always empty.
        mCategoryName = intent.getStringExtra("mCategoryName");
        mComment = intent.getStringExtra("mComment");
        mPostedBy = intent.getStringExtra("mPostedBy");
        mTitle = intent.getStringExtra("mTitle");
        mAddedon = intent.getStringExtra("mAddedon");
        alertUrl = intent.getStringExtra("teacherPic");

        tv_diary_titleV.setText(mTitle);
        tv_diary_descV.setText(mComment);
        // Runs after setText because Linkify scans the text already in the view, turning web,
        // email, phone and map text into clickable spans.
        Linkify.addLinks(tv_diary_descV, Linkify.ALL);

        tv_postedBy.setText(mPostedBy);
        tv_diary_catV.setText(mCategoryName);

        // Expects mAddedon to be non-null with at least four space-separated tokens. For "w1 w2 w3
        // w4 12:34:56" the date line becomes "w1 w2 w3 w4" and any further tokens are dropped.
        String[] addedOn = mAddedon.split(" ");
        tv_dateAdded.setText(addedOn[0] + " " + addedOn[1] + " " + addedOn[2] + " " + addedOn[3]);
        // Takes the last eight characters, which is the width of an "hh:mm:ss" time. The same
        // example yields "12:34:56", so the value must be at least eight characters long.
        tv_Time.setText(mAddedon.substring(mAddedon.length() - 8, mAddedon.length()));

        tv_category_descV.setText(mCategoryName);

        Drawable mDrawable = getResources().getDrawable(R.drawable.bell);
        // setCompoundDrawables draws using the drawable's own bounds, so without this the icon
        // would have empty bounds. Here it is fixed at 20 by 20 pixels.
        mDrawable.setBounds(0, 0, 20, 20);

        tv_category_descV.setCompoundDrawables(mDrawable, null, null, null);

        btn_diaryBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDetailsActivity.this.finish();
            }
        });

        // A null or empty URL takes the default-bitmap branch, which is the path every launch from
        // AlertFragment takes.
        if (alertUrl != null && !alertUrl.equals("")) {

            // Declared final so the click listener below can reuse the same AQuery instance to
            // load the preview image.
            final AQuery aque = new AQuery(this);
            aque.id(ivTeacherPic).image(alertUrl);

            ivTeacherPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final Dialog dialog = new Dialog(AlertDetailsActivity.this);
                    // Must come before setContentView on the dialog, since Android rejects window
                    // features requested after content is set.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    if (dialog.getWindow() != null) {
                        // A transparent window background leaves only the dialog layout's own
                        // drawing visible around the image.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }

                    dialog.setContentView(R.layout.dialog_preview_image);

                    Button button = (Button) dialog.findViewById(R.id.btn_back);

                    ImageView imgDisplay = (ImageView) dialog.findViewById(R.id.imgDisplay);
                    // Loads the URL again into the dialog's larger image view. The dialog is
                    // rebuilt on every tap.
                    aque.id(imgDisplay).image(alertUrl);

                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            });
        }
        else {

            Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.diary_default);
            ivTeacherPic.setImageBitmap(defaultBitmap);

        }
    }

    @Override
    public void bindUiElements() {

        // Loaded once and applied to every text view and the back button looked up below.
        mTypeFace = Typeface.createFromAsset(getAssets(), "fonts/calibri.ttf");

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

        tv_postedBy = (TextView) findViewById(R.id.tv_AddedBy);
        tv_postedBy.setTypeface(mTypeFace);

        tv_dateAdded = (TextView) findViewById(R.id.tv_DateAdded);
        tv_dateAdded.setTypeface(mTypeFace);

        tv_Time = (TextView) findViewById(R.id.tv_Time);
        tv_Time.setTypeface(mTypeFace);

        tv_category_descV = (TextView) findViewById(R.id.tv_category_descV);
        tv_category_descV.setTypeface(mTypeFace);

        // The title value is still filled in onCreate, but it stays hidden, so the category text
        // shown elsewhere is what the user sees.
        tv_diary_titleV.setVisibility(View.GONE);

        ImageView diaryInfoURL = (ImageView) findViewById(R.id.diaryInfoURL);
        // Replaces whatever the shared layout declares with the alert background image.
        diaryInfoURL.setImageResource(R.drawable.alert_bg);

        TextView tv_attach_desc = (TextView) findViewById(R.id.tv_attach_desc);
        tv_attach_desc.setVisibility(View.GONE);

        ivTeacherPic = (ImageView) findViewById(R.id.ivTeacherPic);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
        // Called after finish so the slide animation applies to this activity closing.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
