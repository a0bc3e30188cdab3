/*
 * Shows one subject's e-library documents, fetched from the server, in a two-column grid and lets
 * the user view or download each one. onCreate binds views and helpers, reads the subject id from
 * the launching intent and, when online, calls getDocDetails. Its callback appends rows to the
 * list the adapter shares and refreshes the grid. Tapping a row stores that row's title and
 * document name in adapter fields, which the popup menu listener later reads to open the viewer or
 * run downloadFile. While the stored firstTime flag is true, each of these taps closes the screen
 * instead.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import models.DocBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class ViewLibraryActivity extends AppCompatActivity implements ICommonUtilities {

    RecyclerView recyclerView;
    int subjectId;
    SharedValues sharedValues;
    CommunicationManager communicationManager;
    CustomProgressBar customProgressBar;
    RecyclerViewAdapter recyclerViewAdapter;
    /**
     * The same list instance is handed to the adapter in bindUiElements. Rows appear only by
     * mutating this list and notifying the adapter; assigning a new list here would leave the
     * adapter on the old one.
     */
    List<DocBean.TableBean> tableBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_library);

        // This must run first because it creates communicationManager, sharedValues and
        // customProgressBar, which the lines below and getDocDetails dereference.
        bindUiElements();

        // A missing extra yields 0, and the request is still sent with that id.
        subjectId = getIntent().getIntExtra("subjectid" , 0);
        if (communicationManager.isOnline(ViewLibraryActivity.this)) {
            getDocDetails();
        } else {
            communicationManager.noNetwork();
        }
    }

    public void getDocDetails() {
        customProgressBar.showDialog();
        // A service is built on every call, against whatever CommunicationManager.finalUrl holds
        // at that moment.
        WebApi service = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);
        // School and branch ids come from stored shared values, so the server filters by those
        // plus the subject id.
        Call<DocBean> call = service.mobileGetAllElibraryDocumentBySubjectId(sharedValues.getData(SharedValues.schoolId),
                sharedValues.getData(SharedValues.branchId),subjectId);

        // The request runs asynchronously; Retrofit on Android delivers these callbacks on the
        // main thread, so the toasts and adapter refresh below run there.
        call.enqueue(new Callback<DocBean>() {
            @Override
            public void onResponse(Call<DocBean> call, Response<DocBean> response) {
                // Only status 200 counts as success; every other code shows the same "Record not
                // found" toast as an empty result.
                if (response.code() == 200) {
                    List<DocBean.TableBean> table = response.body().getTable();
                    // An empty table leaves the list untouched and shows the toast instead.
                    if (table.size()>0)
                    {
                        // Rows are appended, not replaced, so each call adds its results after any
                        // already shown.
                        tableBeanList.addAll(table);
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                    else{
                      Toast.makeText(ViewLibraryActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(ViewLibraryActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                }
                // This sits after both branches, so the dialog closes whether rows were found or
                // not.
                customProgressBar.dismissDialog();
            }

            @Override
            public void onFailure(Call<DocBean> call, Throwable t) {
                Log.e("", "onFailure: " + t.getMessage());
                customProgressBar.dismissDialog();
                Toast.makeText(ViewLibraryActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void bindUiElements() {
        customProgressBar = new CustomProgressBar(ViewLibraryActivity.this);
        communicationManager = new CommunicationManager(ViewLibraryActivity.this);
        sharedValues = SharedValues.getInstance(ViewLibraryActivity.this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Two columns, so items fill rows left to right in pairs.
        recyclerView.setLayoutManager(new GridLayoutManager(ViewLibraryActivity.this, 2));
        tableBeanList = new ArrayList<>();
        recyclerViewAdapter = new RecyclerViewAdapter(tableBeanList);
        recyclerView.setAdapter(recyclerViewAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super.onBackPressed has begun finishing, so the slide animation applies
        // to leaving this screen.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }


    /**
     * Drives the grid. It binds each row's icon and title, and remembers the last tapped row for
     * the popup menu and the download.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.RecyclerViewHolders> {

        /**
         * These hold the most recently tapped row's values. They are overwritten on every tap, so
         * the menu actions always act on whichever row was tapped last.
         */
        String title, documentName;
        private List<DocBean.TableBean> tableBeanList;

        public RecyclerViewAdapter(List<DocBean.TableBean> tableBeanList) {
            this.tableBeanList = tableBeanList;
        }

        @Override
        public RecyclerViewHolders onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View layoutView;
            layoutView = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.custom_view_library, viewGroup, false);
            RecyclerViewHolders recyclerViewHolders = new RecyclerViewHolders(layoutView);

            // Each row fills the grid cell's width and takes its content's height.
            layoutView.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            return recyclerViewHolders;
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so an id names a slot in the list, not a document.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Every position is its own view type, so a holder is never reused for a different
            // position, and each row gets its own inflated view.
            return position;
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolders holder, int position) {
            final DocBean.TableBean items = tableBeanList.get(position);

            // Rows whose document name is null get no icon, title or click listener.
            if (items.getDocumentname() != null) {
                try {
                    // The extension is the text from the last dot onward. For example,
                    // "notes.v2.pdf" has its last dot at index 8, giving ".pdf"; a name with no
                    // dot gives "" and falls to the unknown icon.
                    String extension = items.getDocumentname().lastIndexOf(".") >= 0 ? items.getDocumentname().substring(items.getDocumentname().lastIndexOf(".")) : "";

                    // Matching ignores case, so ".PDF" and ".Xlsx" pick the same icons as their
                    // lowercase forms.
                    if (extension.equalsIgnoreCase(".xls") || extension.equalsIgnoreCase(".xlsx")) {
                        holder.moduleImageView.setImageResource(R.drawable.excel);
                        holder.titleTextView.setText(items.getTitle());

                    } else if (extension.equalsIgnoreCase(".doc") || extension.equalsIgnoreCase(".docx")) {
                        holder.moduleImageView.setImageResource(R.drawable.doc);
                        holder.titleTextView.setText(items.getTitle());

                    } else if (extension.equalsIgnoreCase(".pdf")) {
                        holder.moduleImageView.setImageResource(R.drawable.pdf);
                        holder.titleTextView.setText(items.getTitle());

                    } else if (extension.equalsIgnoreCase(".txt")) {
                        holder.moduleImageView.setImageResource(R.drawable.notepad_doc);
                        holder.titleTextView.setText(items.getTitle());

                    }else {
                        holder.moduleImageView.setImageResource(R.drawable.unknowndoc );
                        holder.titleTextView.setText(items.getTitle());
                    }

                    // The click area is the whole overflow layout, while the popup is anchored to
                    // the overflow image inside it.
                    holder.overFlowRelativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The title is stored even when the screen is about to close, but the
                            // document name is stored only on the path that opens the menu.
                            title = items.getTitle();
                            if (sharedValues.getBooleanData(SharedValues.firstTime)) {
                                finish();
                            } else {
                                documentName = items.getDocumentname();
                                showPopupMenu(holder.overflow);
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public int getItemCount() {
            return this.tableBeanList.size();
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            super.setHasStableIds(hasStableIds);
        }

        /**
         * Shows the view/download menu next to the tapped row's overflow icon; the choice is
         * handled by MyMenuItemClickListener.
         */
        private void showPopupMenu(View view) {
            // inflate menu
            PopupMenu popup = new PopupMenu(ViewLibraryActivity.this, view);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.menu_album, popup.getMenu());
            popup.setOnMenuItemClickListener(new MyMenuItemClickListener());
            popup.show();
        }

        class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

            public MyMenuItemClickListener() {
            }

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                // Both known items return true to mark the click handled; any other item reaches
                // the final false.
                switch (menuItem.getItemId()) {
                    case R.id.action_view:
                        if (sharedValues.getBooleanData(SharedValues.firstTime)) {
                            finish();
                        } else {
                            Intent intent = new Intent(ViewLibraryActivity.this, ViewDocActivity.class);
                            // The stored document name is what the viewer receives under "url".
                            intent.putExtra("url", documentName);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        }

                        return true;
                    case R.id.action_download:
                        if (sharedValues.getBooleanData(SharedValues.firstTime)) {
                            finish();
                        } else {
                            downloadFile();
                        }
                        return true;
                    default:
                }
                return false;
            }
        }

        public class RecyclerViewHolders extends RecyclerView.ViewHolder {

            TextView titleTextView;
            ImageView moduleImageView, overflow;
            RelativeLayout overFlowRelativeLayout;

            public RecyclerViewHolders(View itemView) {
                super(itemView);
                titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);
                moduleImageView = (ImageView) itemView.findViewById(R.id.docImageView);
                overflow = (ImageView) itemView.findViewById(R.id.overflow);
                overFlowRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.overflow_RelativeLayout);

            }
        }

        /**
         * Saves the last tapped document to a folder on external storage. On API 24 and above it
         * then opens the file; below that, it posts a notification that opens the file.
         */
        private void downloadFile() {

            String type = null;

            // Uses the same last-dot rule as onBindViewHolder, so the icon shown and the MIME type
            // chosen agree.
            String extension = documentName.lastIndexOf(".") >= 0 ? documentName.substring(documentName.lastIndexOf(".")) : "";

            if (extension.equalsIgnoreCase(".pdf")) {
                type = "application/pdf";
            } else if (extension.equalsIgnoreCase(".doc") || extension.equalsIgnoreCase(".docx")) {
                type = "application/msword";
            } else if (extension.equalsIgnoreCase(".xlsx") || extension.equalsIgnoreCase(".xls")) {
                type = "application/vnd.ms-excel";
            } else if (extension.equalsIgnoreCase(".txt")) {
                type = "text/plain";
            }else{
                // Unknown or missing extensions get the wildcard type, leaving the choice of app
                // to the system.
                type = "*/*";
            }

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy_HH-mm-ss");
            // Slashes in the title become underscores so the title cannot add path levels. For
            // example, "Unit 1/Notes" with ".pdf" becomes "Unit 1_Notes_" plus the
            // seconds-resolution timestamp plus ".pdf". A null title becomes the text "null".
            String fileName = String.valueOf(title).replace("/", "_").replace("\\", "_") + "_" + simpleDateFormat.format(new Date()) + extension;
            // The folder sits at the external storage root, named by a string resource that the
            // toasts and notification reuse.
            final File folder = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.str_attachment_folder_name));

            if (!folder.exists()) {
                folder.mkdirs();
            }

            final File file = new File(folder, fileName);

            // The horizontal style with max 100 lets the dialog show a percentage once it is
            // handed to AQuery below.
            final ProgressDialog progressDialog = new ProgressDialog(ViewLibraryActivity.this);
            progressDialog.setMessage("Downloading. Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            // The anonymous callback can only capture an effectively final variable, hence this
            // copy of type.
            final String finalType = type;
            AQuery aQuery = new AQuery(ViewLibraryActivity.this);
            // Backslashes in the stored path become forward slashes before it is used as a URL.
            // For example, "docs\a.pdf" becomes "docs/a.pdf".
            aQuery.progress(progressDialog).download(documentName.replace("\\", "/"), file, new AjaxCallback<File>() {
                @Override
                public void callback(String url, File downloadedFile, AjaxStatus status) {
                    super.callback(url, downloadedFile, status);
                    // A null file is treated as a failed download.
                    if (downloadedFile != null) {

                        Toast.makeText(ViewLibraryActivity.this, "Download Completed. File downloaded to path - storage/" + getResources().getString(R.string.str_attachment_folder_name), Toast.LENGTH_LONG).show();

                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setDataAndType(FileProvider.getUriForFile(ViewLibraryActivity.this, getApplicationContext().getPackageName() + ".provider", file), finalType);
                            // Read permission lets the receiving app open the content URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // If no installed app handles the type, starting the activity throws;
                            // the error is printed and the toast already shown stands.
                            try {
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            //for below api level 24
                            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            Intent newIntent = new Intent();
                            newIntent.setAction(Intent.ACTION_VIEW);
                            newIntent.setDataAndType(Uri.fromFile(file), finalType);

                            // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending
                            // intent from this path, so a tap opens only the newest file.
                            PendingIntent contentIntent = PendingIntent.getActivity(ViewLibraryActivity.this, 0, newIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ViewLibraryActivity.this);

                            mBuilder.setSmallIcon(R.drawable.notification_icon)
                                    .setContentTitle(getString(R.string.app_name))
                                    .setContentText("File saved in " + getString(R.string.str_attachment_folder_name) + " folder")
                                    .setAutoCancel(true)
                                    .setSound(sound);

                            mBuilder.setContentIntent(contentIntent);
                            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                            Notification notification = mBuilder.build();
                            // These flags add the default vibration and sound on top of the sound
                            // set on the builder.
                            notification.defaults |= Notification.DEFAULT_VIBRATE;
                            notification.defaults |= Notification.DEFAULT_SOUND;
                            if (notificationManager != null) {
                                // The fixed id 0 makes each new download notification replace the
                                // previous one.
                                notificationManager.notify(0, notification);
                            }
                        }
                    } else {
                        Toast.makeText(ViewLibraryActivity.this, "Download Failed", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
