/*
 * Loads the album list for the current school, branch, class and division from the web service and
 * shows it in a list that a spinner can filter by album category. onCreate calls init to bind
 * views and read the stored ids, then starts the asynchronous request if the device is online. The
 * response callback fills the shared album list, builds matching lists of category names and ids,
 * and wires the spinner so that each selection rebuilds the list adapter. It then clears the
 * gallery badge count on the server when the stored count is nonzero. Tapping an album opens
 * GalleryDisplayActivity with that album's details and closes this screen.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.androidquery.util.AQUtility;

import java.util.ArrayList;
import java.util.List;

import models.CountBean;
import models.GalleryBean;
import models.GalleryInfo;
import models.ResponseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.CustomProgressBar;
import support.GalleryListAdapter;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class GalleryListActivity extends AppCompatActivity {

    SharedValues sharedValues;
    LinearLayout bottomLinearLayout;
    ArrayList<GalleryInfo> mGalleryList;
    /**
     * Read once in init and sent as request parameters, so init must run before downloadGallery.
     */
    String schoolid,branchid,yearid,mStudentid,classId,divId;
    ListView listview;
    Typeface mTypeFace;
    CustomProgressBar customProgressBar;
    /**
     * Kept in step with mGalleryCategoryId: index i in both lists describes the same category, and
     * index 0 holds the placeholder pair, so a spinner position maps straight to an id.
     */
    ArrayList<String>mGalleryCategory;
    ArrayList<String>mGalleryCategoryId;
    /**
     * Replaced by the response table in onResponse; the spinner listener filters this list into
     * the displayed list.
     */
    List<GalleryBean.TableBean>galleryBeanList;
    Spinner category_selection;
    /**
     * Static, so it is shared by every instance; set false on create and true in onStop and
     * onDestroy.
     */
    public static boolean stopDownloading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_list);
        galleryBeanList=new ArrayList<>();
        galleryBeanList.clear();
        // Views, SharedValues and the request ids must exist before the download below uses them.
        init();
        stopDownloading =false;
        customProgressBar=new CustomProgressBar(this);
        CommunicationManager comm = new CommunicationManager(this);
        // When offline no request is made, so the list and the spinner stay empty.
        if (comm.isOnline(this)) {
            downloadGallery();
        } else {
            comm.noNetwork();
        }
    }

    private void downloadGallery(){

        // Every exit path below dismisses this dialog: the end of the success branch, the catch
        // block and onFailure.
        customProgressBar.showDialog();

        Call<GalleryBean> call=RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl)
                .create(WebApi.class)
                .mobileGetFrontAlbumForMangeGalleryForParent(schoolid,branchid,classId,divId);

        // Rebuilds the same query by hand only so that it can be logged; the request itself comes
        // from the WebApi call above.
        String url=CommunicationManager.finalUrl+"Mobile_GetFrontAlbumForMangeGalleryForParent?schoolid="+schoolid
                +"&branchid="+branchid+"&classId="+classId+"&divId="+divId;
        Log.e("", "downloadAttendance: " + url );

        call.enqueue(new Callback<GalleryBean>() {
            @Override
            public void onResponse(Call<GalleryBean> call, Response<GalleryBean> response) {
                try {


                    // Any other status code shows the same "No record found" toast. A null body or
                    // table throws on the next lines and ends in the catch block.
                    if (response.code() == 200) {

                        GalleryBean bean = response.body();

                        galleryBeanList = bean.getTable();
                        if(galleryBeanList.size() > 0){
                            bottomLinearLayout.setVisibility(View.VISIBLE);
                            // Holds the albums currently shown. The click listener and the spinner
                            // listener share it, so a clicked position indexes the same list the
                            // adapter displays.
                            final List<GalleryBean.TableBean>myList=new ArrayList<>();
                            myList.clear();




                            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    Intent intent = new Intent(GalleryListActivity.this, GalleryDisplayActivity.class);
                                    intent.putExtra("albumId", String.valueOf(myList.get(position).getAlbumid()));
                                    intent.putExtra("categoryName", myList.get(position).getAlbumcategory());
                                    intent.putExtra("dateAdded", myList.get(position).getOndate1());
                                    intent.putExtra("title", myList.get(position).getTitle());
                                    startActivity(intent);
                                    // This screen is closed once the detail screen starts.
                                    finish();


                                }
                            });


                            // Placeholder pair at index 0; selecting it shows every album.
                            mGalleryCategory.add("Select Category");
                            mGalleryCategoryId.add("-1");
                            // Deduplicates categories by id and keeps them in first-seen order.
                            // For albums with category ids 5, 7, 5 the id list becomes "-1", "5",
                            // "7" and the name list gets the two matching names.
                            for(GalleryBean.TableBean bean1 : galleryBeanList){

                                String category_id=String.valueOf(bean1.getAlbumCategoryId());

                                // While only the placeholder is present, the first album's
                                // category is added without searching.
                                if(mGalleryCategoryId.size()<2){

                                    mGalleryCategoryId.add(category_id);
                                    String category_name = bean1.getAlbumcategory();
                                    mGalleryCategory.add(category_name);
                                }else{

                                    boolean found=false;
                                    // Linear search over the ids collected so far; the id is added
                                    // only if no match is found.
                                    for(int i=0; i<mGalleryCategoryId.size(); i++){

                                        if(mGalleryCategoryId.get(i).equals(category_id)){
                                            found=true;
                                            break;
                                        }
                                    }

                                    if(!found){

                                        mGalleryCategoryId.add(category_id);
                                        String category_name = bean1.getAlbumcategory();
                                        mGalleryCategory.add(category_name);
                                    }
                                }

                            }

                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(GalleryListActivity.this,android.R.layout.simple_dropdown_item_1line,mGalleryCategory);

                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                            category_selection.setAdapter(adapter);

                            // A Spinner reports its initial selection, position 0, through this
                            // listener, which is what first fills the list.
                            category_selection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    // Position 0 copies every album into the shared list.
                                    if(position==0){

                                        myList.clear();
                                        myList.addAll(galleryBeanList);
                                        // A new adapter is built on each selection instead of
                                        // updating the old one.
                                        GalleryListAdapter adapter = new GalleryListAdapter(GalleryListActivity.this, R.layout.gallery_list_row,myList);
                                        listview.setAdapter(adapter);


                                    }else{

                                        // The position indexes the parallel id list. With the
                                        // example above, position 2 gives "7", and only albums
                                        // whose category id is 7 are kept.
                                        String category_id=mGalleryCategoryId.get(position);
                                        Log.e("id", category_id);
                                        myList.clear();
                                        for(GalleryBean.TableBean bean2 : galleryBeanList){

                                            // Ids are compared as strings because the parallel
                                            // list stores them as strings.
                                            if(category_id.equals(String.valueOf(bean2.getAlbumCategoryId()))){
                                                myList.add(bean2);
                                            }

                                        }

                                        GalleryListAdapter adapter1 = new GalleryListAdapter(GalleryListActivity.this, R.layout.gallery_list_row,myList);
                                        listview.setAdapter(adapter1);


                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        }else{
                            Toast.makeText(GalleryListActivity.this, "No record found", Toast.LENGTH_SHORT).show();
                        }

                        //for updating badge count
                        CountBean.GALLERY=sharedValues.getIntData(SharedValues.GALLERY);
                        if((CountBean.GALLERY)==0){
                            Log.e("", "badgeCount: count zero");
                        }else{
                            Call<List<ResponseBean>> call1 = RetrofitBuilder.getInstance()
                                    .getRetrofit(CommunicationManager.finalUrl).create(WebApi.class)
                                    .mobileClearNotificationCount(schoolid, mStudentid, branchid, yearid,"Gallary");

                            call1.enqueue(new Callback<List<ResponseBean>>() {
                                @Override
                                public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                                    int code = response.code();
                                    List<ResponseBean> re = response.body();


                                        Log.e("", "onResponse code: " + code);
                                        // The local count is zeroed and saved only on HTTP 200,
                                        // whatever the body holds, so a failed call leaves the
                                        // badge in place.
                                        if (code == 200) {
                                            if (re != null && !re.isEmpty()) {
                                                Log.e("", "response message: " + re.get(0).getMessage());
                                            }
                                            CountBean.GALLERY=0;
                                            sharedValues.saveIntData(SharedValues.GALLERY, CountBean.GALLERY);
                                        }

                                }

                                @Override
                                public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                                    // A failure is only logged; the stored count is kept.
                                    Log.e("failed", "yes "+t.getMessage() + " === " + t.toString());
                                }
                            });
                        }
                    }else{
                        Toast.makeText(GalleryListActivity.this, "No record found", Toast.LENGTH_SHORT).show();


                    }
                    customProgressBar.dismissDialog();
                }catch (Exception ex){
                    customProgressBar.dismissDialog();
                    String msg=ex.getMessage();
                    Log.e("", "downloadGallery: " + msg, ex);
                    Toast.makeText(GalleryListActivity.this, "No record found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GalleryBean> call, Throwable t) {
                // Network failures end the same way as an empty result.
                customProgressBar.dismissDialog();
                Toast.makeText(GalleryListActivity.this, "No record found", Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void init() {

        // Creates the category lists empty; onResponse appends to them and never clears them.
        sharedValues = SharedValues.getInstance(this);
        mGalleryList=new ArrayList<>();
        listview=(ListView)findViewById(R.id.gallerylist);
        category_selection=(Spinner)findViewById(R.id.category_selection);
        bottomLinearLayout=(LinearLayout)findViewById(R.id.bottom_write_bar);
        mGalleryCategory=new ArrayList<>();
        mGalleryCategoryId=new ArrayList<>();
        mTypeFace= Typeface.createFromAsset(getAssets(),"fonts/calibri.ttf");
        // Each id comes from SharedValues and is passed unchanged to the web service calls.
        schoolid=sharedValues.getData(SharedValues.schoolId);
        branchid=sharedValues.getData(SharedValues.branchId);
        yearid=sharedValues.getData(SharedValues.yearId);
        mStudentid=sharedValues.getData(SharedValues.studentId);
        classId=sharedValues.getData(SharedValues.classId);
        divId=sharedValues.getData(SharedValues.divisionId);

    }

    @Override
    protected void onDestroy() {
        stopDownloading =true;
        // The cache is cleared asynchronously only when this activity is the root of its task.
        if (isTaskRoot()) {
            AQUtility.cleanCacheAsync(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // The flag is raised as soon as the screen is hidden, not only when it is destroyed.
        stopDownloading =true;
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the slide animation to the transition that the back press starts.
        overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
    }
}
