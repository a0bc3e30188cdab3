/*
 * Shows the photos of one album in a three-column grid and lets the user download or open each
 * one. onCreate reads the album id and labels from the launching intent, loads stored ids in
 * bindUiElements, sizes the grid, then fetches the photo list with Retrofit when the device is
 * online. Tapping a photo opens a dialog whose actions first pass the storage permission check.
 * When that check has to ask the user, the chosen position, action and a copy of the list are kept
 * in fields so onRequestPermissionsResult can resume the action. Downloads go through AQuery into
 * a folder on external storage, then open the image or post a notification.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import models.GalleryListBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomProgressBar;
import support.GridViewImageAdapter;
import support.RetrofitBuilder;
import support.SharedValues;
import support.Utils;
import support.WebApi;

public class GalleryDisplayActivity extends Activity implements ICommonUtilities {
    CustomProgressBar customProgressBar;
    /**
     * Album id taken from the "albumId" intent extra in onCreate and sent with the photo request;
     * viewPhoto forwards it as "albumID".
     */
    String mAlbumId = "";

    private GridView gridView;
    private GridViewImageAdapter adapter;
    private Utils utils;
    /**
     * Pixel width of one grid cell, set once in initilizeGridLayout and handed to each new
     * adapter.
     */
    private int columnWidth;
    /**
     * Replaced by the response's table on each successful load; the item click listener reads this
     * field when it runs, not a copy.
     */
    List<GalleryListBean.TableBean> tableBeanList;
    SharedValues sharedValues;
    CommunicationManager cmMgr;
    TextView Txt_AlbumTitle, Txt_AlbumCategory, Txt_AlbumDate;
    String schoolid, branchid, yearid, studentid;
    Intent intent;
    /**
     * Copy of the list made just before the permission check, so the permission callback can find
     * the tapped photo again.
     */
    List<GalleryListBean.TableBean> albumPhotos;
    /**
     * Pending action for the permission callback: 1 means download and 2 means view. It stays 0
     * until the dialog sets it, and then the callback does nothing.
     */
    int clickStatus = 0;
    private static final int PERMISSION_REQUEST_CODE = 200;

    /**
     * Index of the tapped photo, kept alongside clickStatus for the permission callback.
     */
    int clickPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_diaplay);
        albumPhotos = new ArrayList<>();
        tableBeanList = new ArrayList<>();
        albumPhotos.clear();
        tableBeanList.clear();
        // Must run before the online check and the download, because it creates cmMgr and fills
        // schoolid and studentid, which the request uses.
        bindUiElements();

        customProgressBar = new CustomProgressBar(this);
        // Runs before any download so columnWidth is ready when the adapter is built.
        initilizeGridLayout();

        //get album data from intent
        intent = getIntent();
        mAlbumId = intent.getStringExtra("albumId");
        String title = intent.getStringExtra("title");
        String category = intent.getStringExtra("categoryName");
        String dateAdded = intent.getStringExtra("dateAdded");

        // The title and category views are made invisible in bindUiElements, so only the date
        // shows even though all three get text.
        Txt_AlbumTitle.setText("Title : "+title);
        Txt_AlbumCategory.setText(category);
        Txt_AlbumDate.setText(dateAdded);


        //check internet connection
        if (cmMgr.isOnline(GalleryDisplayActivity.this)) {
            downloadAlbumPhotos();
        } else { //pop up with message
            cmMgr.noNetwork();
        }
    }

    /**
     * Splits the screen into three equal columns with 8dp gaps. The four gaps are the left
     * padding, two spacings between columns and the right padding. Example: a 1080 px wide screen
     * at density 3 gives padding 24 px, so (1080 - 96) / 3 = 328 px per column.
     */
    private void initilizeGridLayout() {
        // spacing between photo and padding
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                8.0F, getResources()
                        .getDisplayMetrics());

        gridView = (GridView) findViewById(R.id.grid_view);
        utils = new Utils(this);

        // Gridview size: three columns
        columnWidth = (int) ((utils.getScreenWidth() - (4.0F * padding)) / 3.0F);

        // Padding and both spacings use the same truncated pixel value as the width formula, so
        // the three columns plus four gaps fill the screen.
        gridView.setPadding((int) padding, (int) padding, (int) padding, (int) padding);
        gridView.setHorizontalSpacing((int) padding);
        gridView.setVerticalSpacing((int) padding);
    }

    /**
     * Shows the progress dialog, then asks the server for the album's photos by school, album and
     * student id. Retrofit delivers the result to the callback on the main thread, which is why it
     * can touch views directly.
     */
    private void downloadAlbumPhotos() {
        customProgressBar.showDialog();
        Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
        WebApi service = retrofit.create(WebApi.class);
        Call<GalleryListBean> call = service.mobileGetAlbumPhotosWithLikebyID(schoolid, mAlbumId, studentid);

        String url = "http://webservice.example/api/mobile_GetAlbumPhotosWithLikebyID?schoolid=" + schoolid + "&albumid=" + mAlbumId + "&studentid=" + studentid;
        call.enqueue(new Callback<GalleryListBean>() {
            @Override
            public void onResponse(Call<GalleryListBean> call, Response<GalleryListBean> response) {
                try {
                    // Any other status code only closes the progress dialog and shows no message.
                    if (response.code() == 200) {
                        GalleryListBean galleryListBean = response.body();
                        // A null body or table throws here and ends in the catch below, which
                        // closes the dialog and shows "Unable to load photos".
                        tableBeanList = galleryListBean.getTable();
                        // An empty album leaves the grid without an adapter and only shows the "No
                        // photos" toast.
                        if(tableBeanList.size() > 0) {
                            adapter = new GridViewImageAdapter(GalleryDisplayActivity.this, tableBeanList, columnWidth);
                            gridView.setAdapter(adapter);
                            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // While the shared firstTime flag is set, a tap closes the
                                    // activity instead of opening the options dialog. Every button
                                    // in the dialog repeats this check.
                                    if (sharedValues.getBooleanData(SharedValues.firstTime)) {
                                        finish();
                                    } else {
                                        dialogPicker(position, tableBeanList);
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(GalleryDisplayActivity.this,"No photos", Toast.LENGTH_SHORT).show();
                        }
                    }
                    customProgressBar.dismissDialog();
                } catch (Exception e) {
                    customProgressBar.dismissDialog();
                    Log.e("GalleryDisplayActivity", "Failed to load album photos", e);
                    Toast.makeText(GalleryDisplayActivity.this, "Unable to load photos", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GalleryListBean> call, Throwable t) {
                // A network failure only closes the progress dialog; nothing is shown to the user.
                customProgressBar.dismissDialog();
            }
        });
    }

    /**
     * Reuses a shared option layout and relabels its first two rows as Download and View Image.
     * The dialog cannot be dismissed from outside, so the user has to pick one of the three rows.
     */
    private void dialogPicker(int position, List<GalleryListBean.TableBean> tableBeanList) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(GalleryDisplayActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_select_option, null);
        alertDialog.setView(dialogView);

        TextView takePhoto_TextView = (TextView) dialogView.findViewById(R.id.takePhoto_TextView);
        TextView choosePhoto_TextView = (TextView) dialogView.findViewById(R.id.choosePhoto_TextView);
        TextView cancel_TextView = (TextView) dialogView.findViewById(R.id.cancel_TextView);

        final AlertDialog alert = alertDialog.create();
        alert.setCancelable(false);
        alert.show();

        takePhoto_TextView.setText("Download");
        choosePhoto_TextView.setText("View Image");

        takePhoto_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                if (sharedValues.getBooleanData(SharedValues.firstTime)) {
                    finish();
                } else {
                    albumPhotos.clear();
                    albumPhotos.addAll(tableBeanList);
                    boolean result = checkPermission();
                    // Position and status are set after checkPermission returns. This still works
                    // because a permission request answers later through
                    // onRequestPermissionsResult, and by then both fields are filled.
                    clickPosition = position;
                    clickStatus = 1;
                    if (result) {
                        // Runs at once only when permission is already held; otherwise the
                        // download starts from the permission callback.
                        downloadPhoto(clickPosition,albumPhotos);
                    }
                }
            }
        });

        choosePhoto_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                if (sharedValues.getBooleanData(SharedValues.firstTime)) {
                    finish();
                } else {
                    // keep the list for the permission callback
                    albumPhotos.clear();
                    albumPhotos.addAll(tableBeanList);
                    boolean result = checkPermission();
                    clickPosition = position;
                    clickStatus = 2;
                    if (result) {
                        viewPhoto(clickPosition,tableBeanList);
                    }
                }
            }
        });

        cancel_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                if (sharedValues.getBooleanData(SharedValues.firstTime)) {
                    finish();
                }
            }
        });
    }

    /**
     * Opens the full-screen viewer with the tapped index, the album id and the whole list. The
     * cast picks the Serializable overload of putExtra for the list.
     */
    private void viewPhoto(int clickPosition, List<GalleryListBean.TableBean> GalleryList) {
        Intent i = new Intent(GalleryDisplayActivity.this, FullScreenViewActivity.class);
        // passing array index
        i.putExtra("position", clickPosition);
        i.putExtra("albumID", mAlbumId);
        i.putExtra("galleryList", (ArrayList<GalleryListBean.TableBean>) GalleryList);
        startActivity(i);
    }

    private void downloadPhoto(int position, List<GalleryListBean.TableBean> tableBeanList) {
        // The timestamp keeps repeated downloads of the same photo from overwriting each other.
        // The extension comes from the last dot in the photo URL, so ".../a.jpg" gives ".jpg". A
        // URL with no dot makes lastIndexOf return -1, and substring then throws.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy_HH-mm-ss");
        String dateNow = formatter.format(new Date());
        String imageName = tableBeanList.get(position).getTitle()+"_"+ dateNow + tableBeanList.get(position).getPhotoUrl().substring(tableBeanList.get(position).getPhotoUrl().lastIndexOf("."));//.jpg,.png

        // Target folder is the attachment folder name at the root of external storage. mkdirs
        // creates any missing parent folders.
        File dir = new File(Environment.getExternalStorageDirectory() + "/" + GalleryDisplayActivity.this.getResources().getString(R.string.str_attachment_folder_name));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        final File destination = new File(dir, imageName);
        // The file name includes the server-supplied title, so separators in it could place the
        // file elsewhere. In that case the download stops before anything is fetched.
        if (!isInsideFolder(dir, destination)) {
            Toast.makeText(GalleryDisplayActivity.this, "Download Failed", Toast.LENGTH_SHORT).show();
            return;
        }

        // AQuery drives this dialog as a horizontal bar from 0 to 100 while the file downloads,
        // and it cannot be cancelled.
        final ProgressDialog pDialog = new ProgressDialog(GalleryDisplayActivity.this);
        pDialog.setMessage("Downloading. Please wait...");
        pDialog.setIndeterminate(false);
        pDialog.setMax(100);
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pDialog.setCancelable(false);
        AQuery aQuery = new AQuery(GalleryDisplayActivity.this).progress(pDialog);
        // Backslashes in the stored URL are turned into forward slashes and the URL is trimmed
        // before the request.
        aQuery.download(tableBeanList.get(position).getPhotoUrl().trim().replace("\\", "/"), destination, new AjaxCallback<File>() {
            @Override
            public void callback(String url, final File file, AjaxStatus status) {
                super.callback(url, file, status);

                // AQuery passes a null file when the download fails, which leads to the "Download
                // Failed" toast.
                if (file != null) {
                    Toast.makeText(GalleryDisplayActivity.this, "Download Completed. File downloaded to path - storage/" + GalleryDisplayActivity.this.getResources().getString(R.string.str_attachment_folder_name), Toast.LENGTH_LONG).show();
                    if (Build.VERSION.SDK_INT >= 24) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The authority is the package name plus ".provider". It must match a
                        // FileProvider declared with that authority, or getUriForFile throws.
                        Uri uri = FileProvider.getUriForFile(GalleryDisplayActivity.this, getApplicationContext().getPackageName() + ".provider", destination);
                        intent.setDataAndType(uri, "image/*");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            GalleryDisplayActivity.this.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(destination), "image/*");

                        // FLAG_CANCEL_CURRENT drops any earlier pending intent with request code
                        // 0, so the notification opens the latest file.
                        PendingIntent pendingIntent =
                                PendingIntent.getActivity(GalleryDisplayActivity.this, 0, intent,
                                        PendingIntent.FLAG_CANCEL_CURRENT);

                        android.support.v4.app.NotificationCompat.Builder mNotificationCompat = new android.support.v4.app.NotificationCompat.Builder(GalleryDisplayActivity.this);
                        mNotificationCompat.setSmallIcon(R.drawable.notification_icon)
                                .setContentTitle(GalleryDisplayActivity.this.getString(R.string.app_name))
                                .setContentText("File saved in " + GalleryDisplayActivity.this.getString(R.string.str_attachment_folder_name) + " folder")
                                .setAutoCancel(true)
                                .setSound(alarmSound);
                        mNotificationCompat.setContentIntent(pendingIntent);

                        NotificationManager mNotificationManager =
                                (NotificationManager) GalleryDisplayActivity.this.getSystemService(Context.NOTIFICATION_SERVICE);

                        //build notification
                        //notification vibration and sound
                        Notification notification = mNotificationCompat.build();
                        // Vibration and sound are added to the built notification's defaults on
                        // top of the sound set on the builder.
                        notification.defaults |= Notification.DEFAULT_VIBRATE;
                        notification.defaults |= Notification.DEFAULT_SOUND;

                        // Every download uses notification id 0, so each new one replaces the
                        // previous notification.
                        if (mNotificationManager != null)
                            mNotificationManager.notify(0, notification);

                    }
                } else {
                    Toast.makeText(GalleryDisplayActivity.this, "Download Failed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The separator is appended
     * so a folder such as ".../Photos2" does not count as inside ".../Photos". If either path
     * cannot be resolved, the file is treated as outside.
     */
    private static boolean isInsideFolder(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }


    /*........................................permission part...................................................................*/
    public boolean checkPermission() {
        // Before API 23, permissions are granted at install, so the method returns true at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result1 = ContextCompat.checkSelfPermission(GalleryDisplayActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int result2 = ContextCompat.checkSelfPermission(GalleryDisplayActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE);

            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both
            // permissions are held.
            if (result1 + result2 != PackageManager.PERMISSION_GRANTED) {
                // The explanation dialog appears only when both permissions ask for a rationale;
                // otherwise the system prompt is shown directly. The dialog has a single button,
                // which makes the request.
                if (ActivityCompat.shouldShowRequestPermissionRationale(GalleryDisplayActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(GalleryDisplayActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {

                    android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(GalleryDisplayActivity.this);
                    dialog.setCancelable(false);
                    dialog.setTitle("Attention");
                    dialog.setMessage("Permission is necessary");
                    dialog.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(GalleryDisplayActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
                        }
                    });

                    android.app.AlertDialog alertDialog = dialog.create();
                    alertDialog.show();
                } else {
                    ActivityCompat.requestPermissions(GalleryDisplayActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
                }
                // False means the action must wait for onRequestPermissionsResult, which replays
                // it from clickStatus and clickPosition.
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE because it is
                // requested first.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "taken");
                    if (clickStatus == 2) {
                        // Both branches use albumPhotos, the copy made in the dialog, rather than
                        // tableBeanList.
                        viewPhoto(clickPosition,albumPhotos);
                    } else if (clickStatus == 1) {
                        downloadPhoto(clickPosition,albumPhotos);
                    }
                } else {
                    Toast.makeText(this, "Permission is compulsory", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    /*..............................................end permission part..........................................................*/

    @Override
    public void bindUiElements() {
        // Reads the ids saved in shared storage. The branch and year ids are loaded here but not
        // used anywhere in this class.
        sharedValues = SharedValues.getInstance(GalleryDisplayActivity.this);
        cmMgr = new CommunicationManager(GalleryDisplayActivity.this);

        Txt_AlbumTitle = (TextView) findViewById(R.id.tv_gallery_titleV);
        Txt_AlbumTitle.setVisibility(View.INVISIBLE);
        Txt_AlbumCategory = (TextView) findViewById(R.id.tv_gallery_catV);
        Txt_AlbumCategory.setVisibility(View.INVISIBLE);
        Txt_AlbumDate = (TextView) findViewById(R.id.tv_dateAdded);

        schoolid = sharedValues.getData(SharedValues.schoolId);
        branchid = sharedValues.getData(SharedValues.branchId);
        yearid = sharedValues.getData(SharedValues.yearId);
        studentid = sharedValues.getData(SharedValues.studentId);
    }

    @Override
    public void onBackPressed() {
        // The super call finishes this activity, then the album list is opened again with a slide
        // animation.
        super.onBackPressed();
        Intent intent = new Intent(GalleryDisplayActivity.this, GalleryListActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
