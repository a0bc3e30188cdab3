/*
 * Shows one absentee record passed in by the launching Intent, reusing a student-details layout.
 * initialise binds the views, applies the Calibri asset font, relabels two rows and hides the rows
 * an absentee record does not use. onCreate then fills the value views from Intent extras and
 * loads the photo. The back button and system back both go through onBackPressed, which closes the
 * screen with a slide animation.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class Absentee_Form_Details extends AppCompatActivity {

    TextView tv_student_nameK, tv_classK, tv_division_nameK, tv_father_nameK, tv_emailK, tv_contactNoK;
    TextView tv_student_nameV, tv_classV, tv_divisionV, tv_father_nameV, tv_emailV, tv_contactNoV,class2,division2;
    Typeface mTypeFace;
    String imgURL = "";
    TableRow tr0, trName, tr, contactAddressRow;

    Button btn_back;
    ImageView iv_std_photo;
    ImageView ivLine7, ivLine8;
    LinearLayout llProgressImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absentee_form_details);

        // Must run after setContentView because it looks up views in the inflated layout, and
        // every view used below is bound there.
        initialise();

        Intent intent = getIntent();
        tv_student_nameV.setText(intent.getStringExtra("studentName"));
        tv_classV.setText(intent.getStringExtra("class"));
        tv_divisionV.setText(intent.getStringExtra("division"));
        tv_father_nameV.setText(intent.getStringExtra("parentName"));
        // The email and contact rows are relabelled "Reason" and "Added On" in initialise, so they
        // show the reason and addedOn extras.
        tv_emailV.setText(intent.getStringExtra("reason"));
        tv_contactNoV.setText(intent.getStringExtra("addedOn"));

        class2.setText(intent.getStringExtra("class"));
        division2.setText(intent.getStringExtra("division"));


        imgURL = intent.getStringExtra("photoname");

        // An empty photoname means there is no photo, so the placeholder is shown directly and the
        // progress area is hidden.
        if (imgURL.equals(""))
        {
            llProgressImage.setVisibility(View.GONE);
            iv_std_photo.setImageResource(R.drawable.no_photo_icon);
        }
        else
        {
            // Glide loads the photo asynchronously and keeps the placeholder until the image
            // arrives; dontAnimate skips the cross-fade.
            Glide.with(this).load(imgURL)
                    .placeholder(R.drawable.no_photo_icon)
                    .dontAnimate()
                    .into(iv_std_photo);
            // The progress area is hidden right away, without waiting for Glide to finish loading.
            llProgressImage.setVisibility(View.GONE);

        }
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Absentee_Form_Details.this.onBackPressed();
            }
        });
    }

    /**
     * Returns a 230x230 round copy of the bitmap. A circle of radius 115 (230 / 2) centred at
     * (115, 115) is painted first, and SRC_IN then keeps bitmap pixels only where that circle is
     * opaque. The whole source is scaled into the 230x230 square, so a 460x230 image is squeezed
     * to half its width.
     */
    public Bitmap getCroppedBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(230,
                230, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, 230, 230);

        final Rect rectF = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawCircle(230 / 2, 230 / 2,
                230 / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rectF, rect, paint);
        return output;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calling overridePendingTransition after finish makes the slide animations replace the
        // default exit transition.
        finish();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    void initialise()
    {

        mTypeFace = Typeface.createFromAsset(getAssets(), "fonts/calibri.ttf");
        tv_student_nameK = findViewById(R.id.tv_student_nameK);
        tv_classK = findViewById(R.id.tv_class_nameK);
        tv_division_nameK = findViewById(R.id.tv_division_K);
        tv_father_nameK = findViewById(R.id.tv_father_nameK);
        tv_emailK = findViewById(R.id.tv_emailK);
        tv_contactNoK = findViewById(R.id.tv_primarymobile_noK);
        btn_back = findViewById(R.id.btn_back);
        tr0 = findViewById(R.id.tr0);
        contactAddressRow = findViewById(R.id.contactaddress);

        tv_student_nameK.setTypeface(mTypeFace);
        tv_classK.setTypeface(mTypeFace);
        tv_division_nameK.setTypeface(mTypeFace);
        tv_father_nameK.setTypeface(mTypeFace);
        tv_emailK.setTypeface(mTypeFace);
        tv_contactNoK.setTypeface(mTypeFace);


        tv_student_nameV = findViewById(R.id.tv_student_nameV);
        tv_classV = findViewById(R.id.tv_class_nameV);
        tv_divisionV = findViewById(R.id.tv_division_V);
        tv_father_nameV= findViewById(R.id.tv_father_nameV);
        tv_emailV = findViewById(R.id.tv_emailV);
        tv_contactNoV = findViewById(R.id.tv_primarymobile_noV);
        class2 = findViewById(R.id.class2);
        division2 = findViewById(R.id.division2);

        tv_student_nameV.setTypeface(mTypeFace);
        tv_classV.setTypeface(mTypeFace);
        tv_divisionV.setTypeface(mTypeFace);
        tv_father_nameV.setTypeface(mTypeFace);
        tv_emailV.setTypeface(mTypeFace);
        tv_contactNoV.setTypeface(mTypeFace);
        class2.setTypeface(mTypeFace);
        division2.setTypeface(mTypeFace);


        iv_std_photo = (ImageView) findViewById(R.id.iv_std_photo);
        // These two label rows are reused for the absentee's reason and the date it was added.
        tv_emailK.setText("Reason");
        tv_contactNoK.setText("Added On");

        // The address, name and student-info rows of the shared layout are not filled for an
        // absentee record, so they stay hidden.
        contactAddressRow.setVisibility(View.GONE);
        trName = findViewById(R.id.trName);
        trName.setVisibility(View.GONE);
        tr = findViewById(R.id.tr);
        tr.setVisibility(View.GONE);
        findViewById(R.id.tr_std_info).setVisibility(View.GONE);

        llProgressImage = (LinearLayout) findViewById(R.id.llProgressImage);

    }
}
