/*
 * Pages through the photos of one album full screen. instantiateItem inflates a page per position
 * with the title, the image loaded by Glide, a like toggle and a share button, adds it to the
 * pager, and returns the page view itself as its key; destroyItem removes it. A like tap flips the
 * photo's islove flag and icon at once, then sends the new value to the server and restores the
 * old one if the call fails or returns an error result. Sharing saves the shown image to a file
 * and offers it through a send chooser.
 */
package support;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sydabex.sanskar.careereducationinstitute.CommunicationManager;
import com.sydabex.sanskar.careereducationinstitute.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import models.GalleryListBean;
import models.ResponseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FullScreenImageAdapter extends PagerAdapter {

    private Activity activity;
    /**
     * The photos shown by the pager; like toggles are written into these beans.
     */
    List<GalleryListBean.TableBean> tableBeanList;
    private LayoutInflater inflater;
    SharedValues sharedValues;
    /**
     * albumID comes from the constructor, and the other ids are filled from SharedValues.
     */
    String  albumID="",schoolid="",branchid="",yearid="",mStudentid="";

    // constructor
    public FullScreenImageAdapter(Activity activity, List<GalleryListBean.TableBean>  photos, String albumID) {
        this.activity = activity;
        this.tableBeanList =photos;
        this.albumID=albumID;

        // The ids are read only here, so later changes to the stored values reach an adapter only
        // when a new one is built.
        sharedValues = SharedValues.getInstance(activity);
        schoolid = sharedValues.getData(SharedValues.schoolId);
        branchid = sharedValues.getData(SharedValues.branchId);
        yearid = sharedValues.getData(SharedValues.yearId);
        mStudentid = sharedValues.getData(SharedValues.studentId);

    }

    @Override
    public int getCount() {
        // The page count follows the list size, so notifyDataSetChanged must be called whenever
        // the list changes size.
        return this.tableBeanList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's root view as its key, so a view matches only its own
        // key; the cast expects that root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        inflater = (LayoutInflater) activity.getLayoutInflater();
        // Inflated with attachToRoot false; the page is attached to the pager by addView before it
        // is returned.
        View viewLayout = inflater.inflate(R.layout.layout_fullscreen_image, container, false);
        final ImageView imgDisplay = (ImageView) viewLayout.findViewById(R.id.imgDisplay);
        TextView photoName = (TextView) viewLayout.findViewById(R.id.photoName);

        photoName.setText(tableBeanList.get(position).getTitle());
        final ImageView iv_like=(ImageView) viewLayout.findViewById(R.id.iv_like);
        ImageView shareButton=(ImageView) viewLayout.findViewById(R.id.iv_share);
        String photoUrl = tableBeanList.get(position).getPhotoUrl();
        // Without a URL no load starts, and the ImageView keeps whatever the layout gives it.
        if (photoUrl != null) {
            // Only spaces are escaped, so "my photo.jpg" becomes "my%20photo.jpg" and other
            // characters are left as they are.
            photoUrl = photoUrl.replaceAll(" ", "%20");

            String encodedUrl = null;
            try {
                // new URL checks only the form; on MalformedURLException encodedUrl stays null,
                // and null is passed to Glide.
                encodedUrl = new URL(photoUrl).toString();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // Loads image into ImageView
            Glide.with(activity).load(encodedUrl)
                    .placeholder(R.drawable.no_photo_icon)
                    .error(R.drawable.default_imagethumb)
                    .dontAnimate()
                    .into(imgDisplay);

        }

        // islove is compared as a string and must not be null; only "true" shows the filled heart.
        if(tableBeanList.get(position).getIslove().equals("true")){

            iv_like.setImageResource(R.drawable.heart_like);
        }
        else{
            iv_like.setImageResource(R.drawable.heart_unlike);
        }

        iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WebApi apiService = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);
                // Captured before the flip so the callbacks can restore it.
                final String wasLike = tableBeanList.get(position).getIslove();
                String isLike="true";
                // The flag toggles between the strings "true" and "false", and any value other
                // than "true" becomes "true".
                if(tableBeanList.get(position).getIslove().equals("true"))
                    isLike="false";
                else
                    isLike="true";

                    tableBeanList.get(position).setIslove(isLike);
                    // With PagerAdapter's default getItemPosition, existing pages are not rebuilt
                    // by this call, which is why the icon is set directly below.
                    notifyDataSetChanged();

                if(tableBeanList.get(position).getIslove().equals("true")){
                    iv_like.setImageResource(R.drawable.heart_like);
                }
                else{
                    iv_like.setImageResource(R.drawable.heart_unlike);
                }

                // The request carries the new value, with the numeric photo id turned into a
                // string.
                Call<List<ResponseBean>> call = apiService.mobileLikeUnlikeAlbumPhotobyID(schoolid, mStudentid, albumID, String.valueOf(tableBeanList.get(position).getPhotoid()), isLike);
                // This string is built only for the log line; the request itself comes from the
                // Retrofit call above.
                String queryStr="http://api.example/api/mobile_LikeUnlikeAlbumPhotobyID?schoolid="+schoolid+"&studentid="+mStudentid+"&albumid="+albumID+"&photoid="+tableBeanList.get(position).getPhotoid()+"&isLove="+isLike;

                Log.e("", "onClick: "+queryStr );

                // The call runs asynchronously, and the icon and flag stay in their toggled state
                // until a callback decides otherwise.
                call.enqueue(new Callback<List<ResponseBean>>() {
                    @Override
                    public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                        try {
                            int statusCode = response.code();
                            List<ResponseBean> loginBean = response.body();


                            Log.e("", "onResponse code: "+statusCode );
                            // Only a 200 status with a non-empty list keeps the toggle. The first
                            // element's message is logged when it is "success", and any other
                            // message still keeps the new state.
                            if (statusCode == 200) {

                                // A null body throws here and lands in the catch, which keeps the
                                // toggled state without reverting.
                                if (loginBean.size() > 0) {
                                   if( loginBean.get(0).getMessage().equals("success")){
                                       Log.e("", "onResponse: like or unlike successfully" );

                                   }

                                } else {
                                    // An empty result list counts as failure, so the flag and icon
                                    // go back and a toast is shown.
                                    revertLike(position, wasLike, iv_like);
                                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                revertLike(position, wasLike, iv_like);
                                Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                        Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                        // A network failure reverts the toggle without showing a toast.
                        revertLike(position, wasLike, iv_like);
                    }
                });

            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    try {
                        if(imgDisplay != null){
                            // The drawing cache gives the image as it is currently drawn in the
                            // ImageView, including any scaling.
                            imgDisplay.setDrawingCacheEnabled(true);
                            Bitmap bitmap = imgDisplay.getDrawingCache();

                            // A fixed folder under external storage; writing there can throw
                            // without storage permission, which lands in the catch below.
                            String root =  Environment.getExternalStorageDirectory() +"/MyImages";
                            File myDir = new File(root,"Photos");

                            if(!myDir.exists())
                            {
                                myDir.mkdirs();
                            }

                            // The file name is fixed, so every share overwrites the same file.
                            String name="studentImageView.png";
                            File file = new File (myDir, name);

                            if (!file.exists()) {
                                file.createNewFile();
                                Log.e("File path Created", "Success");
                            }

                            FileOutputStream out = new FileOutputStream(file);
                            try {
                                // PNG is lossless, so the quality value of 100 has no effect; the
                                // finally block closes the stream even if writing throws.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                                out.flush();
                            } finally {
                                out.close();
                            }
                            Log.e("File path",  " "+file.getAbsolutePath());
                            // The saved file is shared as a file Uri with read permission granted
                            // to the receiver.
                            Uri uri = Uri.fromFile(file);

                            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
                            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Shared By SchoolApp");
                            emailIntent.setType("image/png");
                            activity.startActivity(Intent.createChooser(emailIntent, "Email:"));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure while saving or sharing shows this same message, whatever
                        // its cause.
                        Toast.makeText(activity, "Please allow permission", Toast.LENGTH_SHORT).show();
                    }
            }
        });

        ((ViewPager) container).addView(viewLayout);

        return viewLayout;
    }

    /**
     * Puts back the saved flag, notifies the adapter and redraws the icon; called by both error
     * paths in onResponse and by onFailure.
     */
    private void revertLike(int position, String wasLike, ImageView iv_like) {
        tableBeanList.get(position).setIslove(wasLike);
        notifyDataSetChanged();
        iv_like.setImageResource(wasLike.equals("true") ? R.drawable.heart_like : R.drawable.heart_unlike);
    }

    /**
     * Removes the same view that instantiateItem added and returned as the key.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((LinearLayout) object);

    }

}
