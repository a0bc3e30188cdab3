/*
 * Loads the replies to one comment through a Retrofit call keyed by school, branch, year, staff
 * and comment id, and shows them through the inner ChatAdapter. A new reply goes as a multipart
 * form. Ids come from SharedValues and the starting intent. An image picked through
 * ACTION_GET_CONTENT is copied to a local file, held in imageFile and attached to the next post.
 * After a successful post the thread is fetched again, so the list shows what the server now
 * holds.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import models.CommentsReplyBean;
import models.ResponseBean;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.CustomProgressBar;
import support.FileUtils;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

/**
 * The thread of one teacher comment, started by PersonalComment_Activity: the comment and its
 * replies from mobile_GetCommentsfromPersonalComment, and a reply with an optional image posted
 * through mobile_PostCommentsReplyNew. A tapped image opens in NewFullScreenViewActivity.
 */
public class DisplayChat extends AppCompatActivity {
    /**
     * The request code for the image picker, checked in onActivityResult.
     */
    private static final int PICK_IMAGE = 1;

    /**
     * mStaffId is read as a single String from the staffIdArrayList extra.
     */
    String schoolid, branchid, yearid, mStudentid, mStaffId, mCommentId;
    /**
     * The fetch callback replaces this list's contents, and the adapter reads rows from it.
     */
    List<CommentsReplyBean.TableBean> tableBeanList;
    ChatAdapter chatAdapter;
    RecyclerView rv_chat;
    EditText et_comment;
    TextView tv_image_name;
    /**
     * The image waiting to go with the next reply; it is null when none is chosen.
     */
    File imageFile;
    SharedValues sharedValues;
    CommunicationManager cmMgr;
    CustomProgressBar customProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_chat);

        Intent intent = getIntent();
        mCommentId = intent.getStringExtra("mCommentId");
        mStaffId = intent.getStringExtra("staffIdArrayList");
        ((TextView) findViewById(R.id.tv_posted_by)).setText(intent.getStringExtra("mPostedBy"));
        ((TextView) findViewById(R.id.tv_student_name)).setText(intent.getStringExtra("mStudentName"));
        // The staff photo shows no_photo_icon while it loads and when loading fails.
        Glide.with(this).load(intent.getStringExtra("URL")).placeholder(R.drawable.no_photo_icon)
                .error(R.drawable.no_photo_icon).dontAnimate().into((ImageView) findViewById(R.id.iv_staff_photo));

        sharedValues = SharedValues.getInstance(this);
        cmMgr = new CommunicationManager(this);
        customProgressBar = new CustomProgressBar(this);
        schoolid = sharedValues.getData(SharedValues.schoolId);
        branchid = sharedValues.getData(SharedValues.branchId);
        yearid = sharedValues.getData(SharedValues.yearId);
        mStudentid = sharedValues.getData(SharedValues.studentId);

        et_comment = findViewById(R.id.et_comment);
        tv_image_name = findViewById(R.id.tv_image_name);
        tableBeanList = new ArrayList<>();
        chatAdapter = new ChatAdapter();
        rv_chat = findViewById(R.id.rv_chat);
        rv_chat.setLayoutManager(new LinearLayoutManager(this));
        rv_chat.setAdapter(chatAdapter);

        findViewById(R.id.btn_attach).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
            }
        });
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postReply();
            }
        });

        // Without a connection the screen closes at once, right after the toast.
        if (cmMgr.isOnline(this)) {
            downloadThread();
        } else {
            Toast.makeText(this, getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void downloadThread() {
        customProgressBar.showDialog();
        RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class)
                .mobileGetCommentsfromPersonalComment(schoolid, branchid, yearid, mStaffId, mCommentId)
                .enqueue(new Callback<CommentsReplyBean>() {
                    @Override
                    public void onResponse(Call<CommentsReplyBean> call, Response<CommentsReplyBean> response) {
                        customProgressBar.dismissDialog();
                        // Only a 200 answer that has a table replaces the list; otherwise the old
                        // rows stay and a toast is shown.
                        if (response.code() == 200 && response.body() != null && response.body().getTable() != null) {
                            tableBeanList.clear();
                            tableBeanList.addAll(response.body().getTable());
                            chatAdapter.notifyDataSetChanged();
                            // This scrolls to the last row, which is the newest reply when the
                            // server lists them oldest first.
                            rv_chat.scrollToPosition(tableBeanList.size() - 1);
                        } else {
                            Toast.makeText(DisplayChat.this, "Record not found", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CommentsReplyBean> call, Throwable t) {
                        customProgressBar.dismissDialog();
                        // A failed fetch is only logged, and the list keeps whatever it already
                        // had.
                        Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                    }
                });
    }

    private void postReply() {
        String comment = et_comment.getText().toString().trim();
        // While the firstTime flag is set, posting is blocked and the inactive-status message is
        // shown.
        if (sharedValues.getBooleanData(SharedValues.firstTime)) {
            Toast.makeText(this, getString(R.string.str_status_inactive), Toast.LENGTH_SHORT).show();
        } else if (comment.isEmpty() && imageFile == null) {
            Toast.makeText(this, "Write a reply or choose an image", Toast.LENGTH_SHORT).show();
        } else if (!cmMgr.isOnline(this)) {
            Toast.makeText(this, getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
        } else {
            customProgressBar.showDialog();
            // The image is sent as the form part "file", named after the file. With no image the
            // part is null.
            MultipartBody.Part filePart = imageFile == null ? null
                    : MultipartBody.Part.createFormData("file", imageFile.getName(), RequestBody.create(MediaType.parse("file/*"), imageFile));
            RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class)
                    .mobilePostCommentsReply(text(schoolid), text(branchid), text(yearid), text(mStaffId), text(mCommentId),
                            text(mStudentid), text(comment), text(imageFile == null ? "" : imageFile.getName()),
                            text(imageFile == null ? "0" : "1"), filePart)
                    .enqueue(new Callback<List<ResponseBean>>() {
                        @Override
                        public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                            customProgressBar.dismissDialog();
                            List<ResponseBean> responseBeanList = response.body();
                            if (response.code() == 200 && responseBeanList != null && responseBeanList.size() > 0
                                    && responseBeanList.get(0).getMessage().equalsIgnoreCase("success")) {
                                // Clearing the form and imageFile before reloading keeps the same
                                // image from being sent twice.
                                et_comment.setText("");
                                tv_image_name.setText("");
                                imageFile = null;
                                downloadThread();
                            } else {
                                Toast.makeText(DisplayChat.this, "Reply not posted, please try again", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                            customProgressBar.dismissDialog();
                            Toast.makeText(DisplayChat.this, "Reply not posted, please try again", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Wraps each plain form field as a text/plain body for the multipart request.
     */
    private static RequestBody text(String s) {
        return RequestBody.create(MediaType.parse("text/plain"), s);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // The picked content is copied into the cache so that a File can be uploaded. If
                // the copy fails, the earlier choice stays.
                File file = FileUtils.copyToCache(this, data.getData());
                imageFile = file;
                tv_image_name.setText(file.getName());
            } catch (Exception e) {
                Toast.makeText(this, "Oops please select another image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after the back press has finished the screen, so the slide animation applies
        // to the exit.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_display_chat, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final CommentsReplyBean.TableBean item = tableBeanList.get(position);
            // Rows whose ParentCheck is "Parent", in any case, are the user's own: they are
            // aligned to the end, get the first bubble colour and are named "You". Other rows are
            // aligned to the start and show the staff name.
            boolean fromParent = "Parent".equalsIgnoreCase(item.getParentCheck());
            holder.row.setGravity(fromParent ? Gravity.END : Gravity.START);
            holder.bubble.setBackgroundColor(fromParent ? 0xFFDCF8C6 : 0xFFECEFF1);
            holder.name.setText(fromParent ? "You" : item.getStaffname());
            holder.message.setText(item.getPCcomment());
            // A null or empty comment hides the message view, as for a reply that carries only an
            // image.
            holder.message.setVisibility(item.getPCcomment() == null || item.getPCcomment().isEmpty() ? View.GONE : View.VISIBLE);
            holder.date.setText(item.getAddedDate());
            if (item.getImagename() == null || item.getImagename().isEmpty()) {
                holder.image.setVisibility(View.GONE);
            } else {
                holder.image.setVisibility(View.VISIBLE);
                Glide.with(DisplayChat.this).load(item.getImagename()).placeholder(R.drawable.no_icon)
                        .error(R.drawable.no_icon).dontAnimate().into(holder.image);
                // A tap collects only the rows that have an image and opens the viewer at this
                // row's index among them. For example, the third image row starts at 2, even when
                // text-only rows lie between.
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list is built at tap time, so it matches the rows as they are at
                        // that moment.
                        ArrayList<CommentsReplyBean.TableBean> images = new ArrayList<>();
                        for (CommentsReplyBean.TableBean bean : tableBeanList) {
                            if (bean.getImagename() != null && !bean.getImagename().isEmpty()) {
                                images.add(bean);
                            }
                        }
                        startActivity(new Intent(DisplayChat.this, NewFullScreenViewActivity.class)
                                .putExtra("galleryList", images)
                                .putExtra("position", images.indexOf(item)));
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The count comes straight from the shared list, so it follows each refetch once
            // notifyDataSetChanged runs.
            return tableBeanList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout row, bubble;
            TextView name, message, date;
            ImageView image;

            ViewHolder(View itemView) {
                super(itemView);
                row = itemView.findViewById(R.id.ll_chat_row);
                bubble = itemView.findViewById(R.id.ll_chat_bubble);
                name = itemView.findViewById(R.id.tv_chat_name);
                message = itemView.findViewById(R.id.tv_chat_message);
                date = itemView.findViewById(R.id.tv_chat_date);
                image = itemView.findViewById(R.id.iv_chat_image);
            }
        }
    }
}
