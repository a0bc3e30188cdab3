/*
 * Shows one group's messages, fetched from a web API, in a scrolling list, and lets the user view
 * or download each message's attachment. onCreate reads the group and subject from the launching
 * intent. getView then binds the header, attaches the adapter to the shared groupMessageBeanList
 * and, when online, starts getGroupMessage. The Retrofit callback refills that list in place and
 * notifies the adapter. Image attachments show a thumbnail and open full size in one reused
 * dialog, and any attachment can be saved to external storage and opened with a viewer for its
 * type. A local broadcast registered in onPostCreate either closes the screen or refetches the
 * list, and it is unregistered in onDestroy.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.sydabex.sanskar.careereducationinstitute.databinding.ActivityGroupDetailsBinding;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomShowImageBinding;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import databinding.GroupBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import models.GroupMessageBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class GroupDetailsActivity extends AppCompatActivity {
    /**
     * Filled from the launching intent's extras, and each int is 0 when its extra is absent.
     */
    int groupId, subjectId, status;
    String groupName, subjectName;
    CommunicationManager communicationManager;
    ActivityGroupDetailsBinding activityGroupDetailsBinding;
    CustomProgressBar customProgressBar;
    SharedValues sharedValues;
    /**
     * This single list object is shared with the adapter, so the fetch callback clears and refills
     * it instead of replacing it, and the adapter's reference stays current.
     */
    List<GroupMessageBean> groupMessageBeanList;
    GroupRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Used only to send clear_count_notification after the receiver triggers a refresh.
     */
    private LocalBroadcastManager broadcaster;
    GroupBinding groupBinding;
    /**
     * Binding for the full-size image dialog, and row click handlers load images into its
     * showImageView.
     */
    CustomShowImageBinding customShowImageBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates activity_group_details and keeps the generated binding, which supplies
        // recyclerView and setGroupBinding below.
        activityGroupDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_group_details);
        communicationManager = new CommunicationManager(this);
        customProgressBar = new CustomProgressBar(this);
        sharedValues = SharedValues.getInstance(this);
        groupMessageBeanList = new ArrayList<>();
        broadcaster = LocalBroadcastManager.getInstance(this);

        Intent intent = getIntent();
        groupId = intent.getIntExtra("groupId", 0);
        groupName = intent.getStringExtra("groupName");
        subjectId = intent.getIntExtra("subjectId", 0);
        subjectName = intent.getStringExtra("subjectName");
        status = intent.getIntExtra("status", 0);
        // Runs after the extras are read, since it builds the header from groupName and
        // subjectName and sends groupId in the fetch.
        getView();
    }

    /*--------- Get view references ------------*/
    private void getView() {
        groupBinding = new GroupBinding();
        // A missing groupName extra is null, so the header would read "Group Name: null".
        groupBinding.setGroupName("Group Name: " + groupName);
        groupBinding.setSubjectName("Subject Name: " + subjectName);
        // The header texts reach the layout only through this GroupBinding object.
        activityGroupDetailsBinding.setGroupBinding(groupBinding);

        // set recylcer view layout
        activityGroupDetailsBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // create our adapter and pass the list collection into it
        recyclerViewAdapter = new GroupRecyclerViewAdapter(this, groupMessageBeanList);
        // now attach adapter to recycler view
        activityGroupDetailsBinding.recyclerView.setAdapter(recyclerViewAdapter);

        // When offline no request is sent, so the list stays empty until a broadcast triggers
        // getGroupMessage.
        if (communicationManager.isOnline(this)) {
            //Get Data from server
            getGroupMessage();
        } else {
            // No network
            communicationManager.noNetwork();
        }
        // This dialog will be used for showing full size images
        innerDialog = new Dialog(this);
        //Inflate view using data binding
        customShowImageBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_show_image, null, false);
        // The title feature has to be requested before setContentView on the next line, or the
        // window throws.
        innerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        innerDialog.setContentView(customShowImageBinding.getRoot());
        // Back press and outside touches do not close it, so it closes only through the close
        // icon's listener or the inactive broadcast.
        innerDialog.setCancelable(false);
        // If close Icon Image was clicked
        customShowImageBinding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                innerDialog.dismiss();
            }
        });
    }

    /*------------ API for Getting group wise data from server ----------*/
    private void getGroupMessage() {
        // Both callbacks below dismiss this progress dialog.
        customProgressBar.showDialog();
        // The query is scoped by the school, year, student and branch ids from SharedValues, plus
        // this screen's groupId sent as a string.
        Call<List<GroupMessageBean>> call = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class).mobileGetAllMessageByGroupId(sharedValues.getData(SharedValues.schoolId), sharedValues.getData(SharedValues.yearId), String.valueOf(groupId), sharedValues.getData(SharedValues.studentId), sharedValues.getData(SharedValues.branchId));
        // This call is asynchronous, so getView goes on to build the dialog while the request runs
        // and the result arrives later in onResponse or onFailure.
        call.enqueue(new Callback<List<GroupMessageBean>>() {
            @Override
            public void onResponse(Call<List<GroupMessageBean>> call, Response<List<GroupMessageBean>> response) {
                int statusCode = response.code();
                if (statusCode == 200) {
                    List<GroupMessageBean> _listData = response.body();

                    // An empty 200 body leaves the rows already shown in place and only shows a
                    // toast.
                    if (_listData.size() > 0) {
                        // Clearing before addAll replaces the contents rather than appending, so
                        // each refresh from the receiver does not duplicate rows.
                        groupMessageBeanList.clear();
                        groupMessageBeanList.addAll(_listData);
                        // Targets the last index of the refilled list, for example index 9 when
                        // ten messages arrive.
                        activityGroupDetailsBinding.recyclerView.scrollToPosition(groupMessageBeanList.size() - 1);
                        // A full refresh is used because the whole content of the list was
                        // replaced.
                        recyclerViewAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(com.sydabex.sanskar.careereducationinstitute.GroupDetailsActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(com.sydabex.sanskar.careereducationinstitute.GroupDetailsActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
                }
                customProgressBar.dismissDialog();
            }

            @Override
            public void onFailure(Call<List<GroupMessageBean>> call, Throwable t) {
                customProgressBar.dismissDialog();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                // Network and parse failures show the same toast as an empty result, and the cause
                // is only logged.
                Toast.makeText(com.sydabex.sanskar.careereducationinstitute.GroupDetailsActivity.this, "Record not found", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*---------------- This is custom adapter for displaying list ------ */
    public class GroupRecyclerViewAdapter extends RecyclerView.Adapter<GroupRecyclerViewAdapter.RecyclerViewHolders> {
        /**
         * This is the activity itself, which passes this, and it is used for Picasso, the progress
         * dialog, toasts and the notification.
         */
        private Context context;
        /**
         * This is the same object as groupMessageBeanList, so a refill in the activity shows here
         * after notifyDataSetChanged.
         */
        private List<GroupMessageBean> lstBeanList;

        private GroupRecyclerViewAdapter(Context context, List<GroupMessageBean> lstBeanList) {
            this.context = context;
            this.lstBeanList = lstBeanList;
        }

        @Override
        public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_show_group_details, parent, false);
            return new RecyclerViewHolders(view);
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolders holder, int position) {
            // Text fields are set on every bind, but the attachment views below change only when
            // the row has a file.
            final GroupMessageBean groupMessageBean = lstBeanList.get(position);
            holder.commentTextView.setText(groupMessageBean.getGroupmsg());
            holder.addedOnTextView.setText(groupMessageBean.getAddedon());
            holder.addedByTextView.setText(groupMessageBean.getFullname());

            try {
                // Holds the attachment location that Glide, Picasso and AQuery load from, and null
                // or an empty string means the row has no attachment.
                final String filenames = groupMessageBean.getFilenames();
                // Becomes the prefix of the saved file's name.
                final String fullName = groupMessageBean.getFullname();
                String ext = "";
                String mimetype = "";
                if (filenames != null && !filenames.equals("")) {
                    holder.imageViewLinearLayout.setVisibility(View.VISIBLE);
                    // The preview and the download button both show for any attachment, whether it
                    // is an image or not.
                    holder.downloadImageViewLayout.setVisibility(View.VISIBLE);
                    // The extension counts only when the last dot comes after the last slash. For
                    // example, "docs/report.PDF" gives ".PDF", while "v1.2/notes" gives an empty
                    // string and falls to the unknown-type branch.
                    ext = filenames.lastIndexOf(".") > filenames.lastIndexOf("/") ? filenames.substring(filenames.lastIndexOf(".")) : "";
                    // Check for image type
                    if (ext.equalsIgnoreCase(".jpg") || ext.equalsIgnoreCase(".jpeg") || ext.equalsIgnoreCase(".png") || ext.equalsIgnoreCase(".gif") || ext.equalsIgnoreCase(".bmp")) {
                        //This helps us to set this attached Image picture to ImageView
                        Glide.with(GroupDetailsActivity.this)
                                .load(filenames)
                                .placeholder(R.drawable.no_icon)
                                .error(R.drawable.no_icon)
                                .dontAnimate()
                                .override(150, 150)
                                .into(holder.showGroupImageView);

                        // Glide loaded the thumbnail above at 150x150, and a tap reloads the same
                        // file through Picasso at full size into the shared dialog.
                        holder.showGroupImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Show full size Image
                                innerDialog.show();
                                Picasso.with(context)
                                        .load(filenames)
                                        .placeholder(R.drawable.no_icon)
                                        .error(R.drawable.no_icon)
                                        .into(customShowImageBinding.showImageView);
                                // The title is cleared because one dialog is reused for every row.
                                customShowImageBinding.titleTextView.setText("");
                            }
                        });
                        mimetype = "image/*";
                    } else {
                        //Set different icon for different file format
                        if (ext.equalsIgnoreCase(".pdf")) {
                            // Each known document extension maps to one MIME type and one icon, so
                            // .docx shares the .doc type and .xlsx shares the .xls type.
                            mimetype = "application/pdf";
                            holder.showGroupImageView.setImageResource(R.drawable.pdf);
                        } else if (ext.equalsIgnoreCase(".doc") || ext.equalsIgnoreCase(".docx")) {
                            mimetype = "application/msword";
                            holder.showGroupImageView.setImageResource(R.drawable.doc);
                        } else if (ext.equalsIgnoreCase(".xlsx") || ext.equalsIgnoreCase(".xls")) {
                            mimetype = "application/vnd.ms-excel";
                            holder.showGroupImageView.setImageResource(R.drawable.excel);
                        } else if (ext.equalsIgnoreCase(".txt")) {
                            mimetype = "text/plain";
                            holder.showGroupImageView.setImageResource(R.drawable.notepad_doc);
                        } else {
                            mimetype = "*/*";
                            holder.showGroupImageView.setImageResource(R.drawable.unknowndoc);
                        }
                    }
                    // These are copied into final locals because the anonymous listener can only
                    // capture effectively final values, and ext and mimetype are reassigned above.
                    final String finalExt = ext;
                    final String finalMimetype = mimetype;
                    // Download opearation is here
                    holder.downloadGroupImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // While the firstTime flag is true, the download is refused and the
                            // inactive-status message is shown.
                            if (sharedValues.getBooleanData(SharedValues.firstTime)) {
                                Toast.makeText(context, getResources().getString(R.string.str_status_inactive), Toast.LENGTH_SHORT).show();
                            } else {
                                // The saved name is fullName, an underscore, the time as
                                // day-month-year_hour-minute-second, then the extension, for
                                // example <fullName>_dd-MM-yyyy_HH-mm-ss.pdf.
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy_HH-mm-ss");
                                String currentDateandTime = sdf.format(new Date());
                                final String filePath =fullName + "_"  + currentDateandTime + finalExt;
                                // The folder sits at the root of external storage under the
                                // str_attachment_folder_name name, and mkdirs also creates any
                                // missing parent.
                                File folder = new File(Environment.getExternalStorageDirectory() + "/" + context.getResources().getString(R.string.str_attachment_folder_name));
                                if (!folder.exists()) {
                                    folder.mkdirs();
                                }
                                final File actualFile = new File(folder, filePath);
                                // A horizontal bar with a range of 0 to 100 that the user cannot
                                // cancel.
                                final ProgressDialog progress = new ProgressDialog(context);
                                progress.setMessage("Downloading. Please wait...");
                                progress.setIndeterminate(false);
                                progress.setMax(100);
                                progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                progress.setCancelable(false);
                                // AQuery is bound to this dialog so it can show and advance the
                                // bar during the transfer.
                                AQuery aquery_file = new AQuery(context).progress(progress);

                                // The stored path is trimmed, and its backslashes are turned into
                                // forward slashes before it is used as the download address.
                                aquery_file.download(filenames.trim().replace("\\", "/"), actualFile, new AjaxCallback<File>() {
                                    @Override
                                    public void callback(String url, File file, AjaxStatus status) {
                                        // super runs AQuery's default handling before the result
                                        // is checked.
                                        super.callback(url, file, status);
                                        // A null file means the download did not produce the
                                        // target file.
                                        if (file != null) {
                                            Toast.makeText(context, "Download Completed. File downloaded to path - storage/" + context.getResources().getString(R.string.str_attachment_folder_name), Toast.LENGTH_LONG).show();
                                            // API 24 and above need a content URI through FileProvider
                                            if (Build.VERSION.SDK_INT >= 24) {
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                // The content URI authority is the package name plus
                                                // ".provider", which must match a FileProvider
                                                // declared for the app, and read permission is
                                                // granted to the viewer.
                                                intent.setDataAndType(FileProvider.getUriForFile(
                                                        context,
                                                        context.getApplicationContext()
                                                                .getPackageName() + ".provider", actualFile), finalMimetype);
                                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                // Also catches the case where no installed app
                                                // handles the MIME type, and the download is still
                                                // reported as complete.
                                                try {
                                                    startActivity(intent);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                //Sound for notification
                                                Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                                                // Generate notification for opening downloaded file
                                                Intent intent = new Intent();
                                                // Below API 24 a plain file URI is allowed, and the
                                                // file is offered through a notification instead of
                                                // being opened at once.
                                                intent.setAction(Intent.ACTION_VIEW);
                                                intent.setDataAndType(Uri.fromFile(actualFile), finalMimetype);
                                                // Request code 0 with FLAG_CANCEL_CURRENT cancels
                                                // the earlier pending intent, so the notification
                                                // opens the latest download.
                                                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                                                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
                                                mBuilder.setSmallIcon(R.drawable.notification_icon)
                                                        .setContentTitle(context.getResources().getString(R.string.app_name))
                                                        .setContentText("File saved in " + context.getResources().getString(R.string.str_attachment_folder_name) + " folder")
                                                        .setAutoCancel(true).setSound(notificationSound);
                                                mBuilder.setContentIntent(pendingIntent);
                                                // getSystemService may return null, which is why
                                                // notify is guarded below.
                                                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                                                Notification notification = mBuilder.build();
                                                // Add sound and vibration to the notification
                                                notification.defaults |= Notification.DEFAULT_VIBRATE;
                                                // Default vibration and sound are added on top of
                                                // the builder's explicit sound.
                                                notification.defaults |= Notification.DEFAULT_SOUND;
                                                if (notificationManager != null) {
                                                    // The fixed id 0 makes each new download
                                                    // notification replace the previous one.
                                                    notificationManager.notify(0, notification);
                                                }
                                            }
                                        } else {
                                            Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            } catch (Exception ex) {
                // An exception while setting up the attachment is printed, and the row keeps the
                // text already set.
                ex.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return lstBeanList.size();
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            super.setHasStableIds(hasStableIds);
        }

        @Override
        public long getItemId(int position) {
            return position;

        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so RecyclerView reuses a holder only at the same
            // position. This keeps the click listeners and visibility set in onBindViewHolder from
            // carrying over to another message's row.
            return position;
        }

        /**
         * Looks up the row's views once for each inflated custom_show_group_details layout.
         */
        class RecyclerViewHolders extends RecyclerView.ViewHolder {
            TextView commentTextView;
            TextView addedByTextView;
            TextView addedOnTextView;
            ImageView showGroupImageView;
            ImageView downloadGroupImageView;
            LinearLayout imageViewLinearLayout;
            LinearLayout downloadImageViewLayout;

            private RecyclerViewHolders(View itemView) {
                super(itemView);
                commentTextView = itemView.findViewById(R.id.commentTextView);
                addedByTextView = itemView.findViewById(R.id.addedByTextView);
                addedOnTextView = itemView.findViewById(R.id.addedOnTextView);
                imageViewLinearLayout = itemView.findViewById(R.id.imageViewLinearLayout);
                downloadImageViewLayout = itemView.findViewById(R.id.downloadImageViewLayout);
                showGroupImageView = itemView.findViewById(R.id.showGroupImageView);
                downloadGroupImageView = itemView.findViewById(R.id.downloadGroupImageView);
            }
        }
    }

    /**
     * Created in getView and reused for every full-size image.
     */
    private Dialog innerDialog;

    /*-------- Broadcast receiver for new message notifications, it refreshes the data immediately -------*/
    private BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "inactive" extra carries the action: the value "inactive" in any letter case
            // closes the screen, and any other value refreshes the list.
            String newMessage = intent.getStringExtra("inactive");
            // If user inactive
            if (newMessage.equalsIgnoreCase("inactive")) {
                // The dialog is dismissed first so it is not left showing over the closing
                // activity.
                innerDialog.dismiss();
                onBackPressed();
            } else {
                // Refresh data
                getGroupMessage();
                // Clear notification of same group after getting new data from server
                Intent myIntent = new Intent("clear_count_notification");
                // Sent right after the refresh request is started, on the same local broadcaster.
                broadcaster.sendBroadcast(myIntent);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onPostCreate so broadcasts stop reaching a destroyed
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mHandleMessageReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Registered after onCreate has finished, so getView has already built innerDialog and the
        // adapter that onReceive relies on.
        LocalBroadcastManager.getInstance(this).registerReceiver(mHandleMessageReceiver,
                new IntentFilter(CommonUtilities.DISPLAY_MESSAGE_ACTION));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide animations replace the default exit transition and must be set right after the
        // activity finishes.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
