/*
 * Lists the e-library subjects for the stored school, branch, class and division, and lets the
 * user filter them with a category spinner. onCreate binds the views and, when online, requests
 * the subjects through Retrofit. The reply fills the spinner with the distinct titles and keeps
 * the full result for filtering. The activity's elibraryPojoList is the same list object the
 * adapter displays, so the spinner listener clears and refills it and then calls
 * notifyDataSetChanged. Tapping a row opens ViewLibraryActivity for that subject.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import models.ElibraryPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class ElibraryActivity extends AppCompatActivity implements ICommonUtilities {

    ListView gallerylist;
    CommunicationManager communicationManager;
    /**
     * Holds the rows currently shown. The adapter, getImages and the click handler all index into
     * this one list, so it must be changed in place, never reassigned.
     */
    List<ElibraryPojo.TableBean> elibraryPojoList;
    ElibraryAdapter elibraryAdapter;
    SharedValues sharedValues;
    CustomProgressBar customProgressBar;
    Spinner categorySelectionSpinner;
    LinearLayout bottomLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elibrary);
        // Views and helpers must exist before the network call, because its callback writes into
        // the spinner, the list and the bottom bar.
        bindUiElements();

        if (communicationManager.isOnline(ElibraryActivity.this)) {
            getLibrary();
        } else {
            // Offline, no request is made, so the list and spinner stay empty.
            communicationManager.noNetwork();
        }
    }

    @Override
    public void bindUiElements() {
        customProgressBar = new CustomProgressBar(ElibraryActivity.this);
        sharedValues = SharedValues.getInstance(ElibraryActivity.this);
        communicationManager = new CommunicationManager(ElibraryActivity.this);
        gallerylist = (ListView) findViewById(R.id.gallerylist);
        categorySelectionSpinner = (Spinner) findViewById(R.id.category_selection);
        bottomLinearLayout = (LinearLayout) findViewById(R.id.bottom_write_bar);
        elibraryPojoList = new ArrayList<>();
        elibraryAdapter = new ElibraryAdapter(ElibraryActivity.this, android.R.layout.simple_list_item_1, elibraryPojoList);
        gallerylist.setAdapter(elibraryAdapter);
        gallerylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the filtered list, so the subjectid extra belongs to the
                // row that was actually tapped.
                startActivity(new Intent(ElibraryActivity.this, ViewLibraryActivity.class).putExtra("subjectid", elibraryPojoList.get(position).getEsubjectid()));
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
    }

    public void getLibrary() {
        // The progress dialog is closed on every path: after the response branches, and in
        // onFailure.
        customProgressBar.showDialog();
        Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        webApi.mobileGetAllElibrarySubjectForParentClassAndDivisionWise(sharedValues.getData(SharedValues.schoolId), sharedValues.getData(SharedValues.branchId),
                sharedValues.getData(SharedValues.classId), sharedValues.getData(SharedValues.divisionId)).enqueue(new Callback<ElibraryPojo>() {
            @Override
            public void onResponse(Call<ElibraryPojo> call, Response<ElibraryPojo> response) {
                if (response.code() == 200) {
                    // Kept final as the unfiltered copy that each spinner selection filters from.
                    final List<ElibraryPojo.TableBean> elibraryPojoTable = response.body().getTable();
                    if (elibraryPojoTable.size() > 0) {
                        // The bottom bar is only revealed when at least one subject comes back.
                        bottomLinearLayout.setVisibility(View.VISIBLE);

                        List<String> listBanner = new ArrayList<>();
                        for (ElibraryPojo.TableBean bean : elibraryPojoTable) {
                            listBanner.add(bean.getTitle());
                        }
                        // Duplicate titles collapse into one category. HashSet has no defined
                        // order, so the entries after the first can appear in any order. For
                        // titles Math, Science, Math the spinner gets Select Category followed by
                        // Math and Science.
                        Set<String> uniqueValue = new HashSet<String>(listBanner);
                        List<String> finalBannerData = new ArrayList<String>();
                        finalBannerData.addAll(uniqueValue);
                        // Index 0 is a placeholder that stands for all subjects.
                        finalBannerData.add(0, "Select Category");
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(ElibraryActivity.this, android.R.layout.simple_dropdown_item_1line, finalBannerData);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        categorySelectionSpinner.setAdapter(adapter);
                        categorySelectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Position 0 restores every subject. Other positions keep only the
                                // rows whose title equals the chosen entry, so choosing Math in
                                // the example keeps both Math rows.
                                if (position == 0) {
                                    elibraryPojoList.clear();
                                    elibraryPojoList.addAll(elibraryPojoTable);
                                    elibraryAdapter.notifyDataSetChanged();
                                } else {
                                    elibraryPojoList.clear();
                                    for (ElibraryPojo.TableBean bean : elibraryPojoTable) {
                                        if (categorySelectionSpinner.getItemAtPosition(position).equals(bean.getTitle())) {
                                            elibraryPojoList.add(bean);
                                        }
                                    }
                                    elibraryAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    } else {
                        // An empty table leaves the list empty and the bottom bar as the layout
                        // set it.
                        Toast.makeText(ElibraryActivity.this, "No record found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ElibraryActivity.this, "No record found", Toast.LENGTH_SHORT).show();
                }
                customProgressBar.dismissDialog();
            }

            @Override
            public void onFailure(Call<ElibraryPojo> call, Throwable t) {
                Log.e("", "onFailure: " + t.getMessage());
                customProgressBar.dismissDialog();
                Toast.makeText(ElibraryActivity.this, "No record found", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Finishes the activity whenever the shared firstTime flag is true as it comes back to the
        // foreground.
        if (sharedValues.getBooleanData(SharedValues.firstTime)) {
            finish();
        }
    }

    /**
     * Row adapter. Its elibraryPojoList field refers to the same list the activity passed in, so
     * both see the same rows.
     */
    public class ElibraryAdapter extends ArrayAdapter<ElibraryPojo.TableBean> {

        Activity context;
        String encodedUrl;
        List<ElibraryPojo.TableBean> elibraryPojoList;

        public ElibraryAdapter(@NonNull Activity context, @LayoutRes int resource, @NonNull List<ElibraryPojo.TableBean> elibraryPojoList) {
            super(context, resource, elibraryPojoList);
            this.context = context;
            this.elibraryPojoList = elibraryPojoList;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = context.getLayoutInflater();
            ViewHolder viewHolder;
            // Rows are recycled: a new row is inflated, and its views are cached in a ViewHolder
            // tag, only when there is no view to reuse.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.custom_elibrary_row, null);
                viewHolder = new ViewHolder();
                viewHolder.rel = (LinearLayout) convertView.findViewById(R.id.lid);
                viewHolder.txtTitle = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.list_image);
                viewHolder.addedOn = (TextView) convertView.findViewById(R.id.tv_date);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Odd positions get light grey (236, 236, 236) and even ones white, which gives
            // alternating stripes. Both branches set a colour because a recycled row keeps its
            // previous one.
            if (position % 2 == 1) {
                viewHolder.rel.setBackgroundColor(Color.rgb(236, 236, 236));
            } else {
                viewHolder.rel.setBackgroundColor(Color.WHITE);
            }
            // The title shows the document count in brackets, for example Math(5) when getTotalDoc
            // returns 5.
            viewHolder.txtTitle.setText(elibraryPojoList.get(position).getTitle() + "(" + elibraryPojoList.get(position).getTotalDoc() + ")");
            viewHolder.addedOn.setText(elibraryPojoList.get(position).getOndate1());
            elibraryPojoList.get(position).getSubjectimage();
            getImages(viewHolder.imageView, position);

            return convertView;
        }

        public class ViewHolder {
            LinearLayout rel;
            TextView txtTitle, addedOn;
            ImageView imageView;
        }
    }

    //loads the subject image of the given row into the image view
    public void getImages(final ImageView img, int position) {
        // The nosubject drawable shows while the image loads and stays if the load fails;
        // dontAnimate turns off Glide's transition animation.
        Glide.with(ElibraryActivity.this).load(elibraryPojoList.get(position).getSubjectimage()).placeholder(R.drawable.nosubject)
                .error(R.drawable.nosubject).dontAnimate().into(img);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide animation is applied after super.onBackPressed() has finished the activity.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
