/*
 * Shows a swipeable full-screen gallery. It reads a serialized list of CommentsReplyBean.TableBean
 * from the "galleryList" extra, passes it to NewFullScreenImageAdapter on a ViewPager, and opens
 * at the "position" extra, which defaults to 0.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import models.CommentsReplyBean;
import models.NewFullScreenImageAdapter;

public class NewFullScreenViewActivity extends AppCompatActivity {


    List<CommentsReplyBean.TableBean> tableBeanList;
    private NewFullScreenImageAdapter adapter;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_full_screen_view);

        viewPager = findViewById(R.id.pager);

        Intent i = getIntent();
        int position = i.getIntExtra("position", 0);

        // The cast requires the sender to have put an ArrayList; a missing extra gives null, which
        // goes to the adapter as is.
        tableBeanList = (ArrayList<CommentsReplyBean.TableBean>) i.getSerializableExtra("galleryList");

        adapter = new NewFullScreenImageAdapter(NewFullScreenViewActivity.this, tableBeanList);

        // The adapter is set before setCurrentItem so that the page index exists; ViewPager clamps
        // an out-of-range position to the valid range.
        viewPager.setAdapter(adapter);

        // displaying selected image first
        viewPager.setCurrentItem(position);

    }
}
