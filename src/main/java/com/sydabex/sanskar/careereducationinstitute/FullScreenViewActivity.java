/*
 * Shows gallery images full screen in a swipeable ViewPager, starting at the image the caller
 * chose. It reads the start position, album id and serialized image list from the launching intent
 * and hands the list and album id to FullScreenImageAdapter.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import models.GalleryListBean;

import support.FullScreenImageAdapter;

public class FullScreenViewActivity extends AppCompatActivity {

    List<GalleryListBean.TableBean> tableBeanList;
    private FullScreenImageAdapter adapter;
    private ViewPager viewPager;
    String albumID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get the view from activity_full_screen_view.xml
        setContentView(R.layout.activity_full_screen_view);

        viewPager = (ViewPager) findViewById(R.id.pager);
        Intent i = getIntent();

        // Defaults to the first image when no position extra was sent.
        int position = i.getIntExtra("position", 0);
        albumID = i.getStringExtra("albumID");
        // The extra must have been put as a Serializable ArrayList; any other type makes this cast
        // throw ClassCastException.
        tableBeanList = (ArrayList<GalleryListBean.TableBean>) i.getSerializableExtra("galleryList");

        // Pass the arrayList to the adapter class
        adapter = new FullScreenImageAdapter(this, tableBeanList, albumID);
        // Set the adapter
        viewPager.setAdapter(adapter);
        // Show the image that was selected
        viewPager.setCurrentItem(position);
    }

}
