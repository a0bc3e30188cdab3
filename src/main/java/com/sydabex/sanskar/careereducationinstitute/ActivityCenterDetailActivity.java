/*
 * Shows one school-diary entry whose details arrive as Intent extras, and lets the parent like or
 * unlike it. init fills the header and picks the layout by entry type: "Attachment" entries load
 * their file through open, "Note" entries show the text, and anything else shows only the header.
 * Tapping the like button checks connectivity, then postLikeUnLike flips isLike optimistically and
 * sends the new state to the server, and revertLikeState undoes the flip when the call fails. On
 * success the matching rows of SchoolDiaryFragment.activityCenterInfoArrayList get the new state,
 * so the list shows it too.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.like.LikeButton;
import com.like.OnLikeListener;

import java.net.URLConnection;
import java.util.List;

import models.ResponseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class ActivityCenterDetailActivity extends AppCompatActivity {
    ImageView pic,refreshIV,viewAttachmentIV;
    TextView activitytitle, date, txt_time, description, txt_food_percentage,attachmentTextTV;
    WebView webview;
    CommunicationManager communicationManager;
    SharedValues sharedValues;
    CustomProgressBar customProgressBar;
    LinearLayout otherActivityLayout,attachmentLayout;
    LikeButton imgIsLike;
    /**
     * isLike holds the entry's like state as the string "True" or "False"; isLikeUnlike is the "1"
     * or "0" value sent to the server.
     */
    String activityId, isLike, isLikeUnlike;

    String m_parentid = "", m_schoolId = "", m_yearId = "", m_branchId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_detail);


        // Copies the current window attributes and widens them to MATCH_PARENT, so the screen
        // fills the display in both directions.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = this.getWindow();
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(params);
        communicationManager = new CommunicationManager(this);

        // init sets the button's starting state from the Islike extra before the like listener
        // below is attached.
        init();
        activityId = getIntent().getStringExtra("ActivityId");

        imgIsLike.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // When offline, the tap is undone by setting the button back to its previous
                // state; isLike is left unchanged, so it still matches the last known server
                // state.
                if (communicationManager.isOnline(ActivityCenterDetailActivity.this)) {
                    imgIsLike.setLiked(true);
                    // postLikeUnLike decides what to send from isLike, which still holds the state
                    // before this tap, not from the button.
                    postLikeUnLike();
                } else {
                    communicationManager.noNetwork();
                    imgIsLike.setLiked(false);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (communicationManager.isOnline(ActivityCenterDetailActivity.this)) {
                    imgIsLike.setLiked(false);
                    postLikeUnLike();
                } else {
                    communicationManager.noNetwork();
                    imgIsLike.setLiked(true);
                }
            }
        });

    }

    private void init() {
        pic = (ImageView) findViewById(R.id.pic);
        activitytitle = (TextView) findViewById(R.id.txt_activityTitle);
        date = (TextView) findViewById(R.id.txt_date);
        txt_time = (TextView) findViewById(R.id.txt_time);
        txt_food_percentage = (TextView) findViewById(R.id.txt_food_percentage);
        description = (TextView) findViewById(R.id.txt_description);
        attachmentTextTV = (TextView) findViewById(R.id.attachmentTextTV);
        imgIsLike = (LikeButton) findViewById(R.id.img_like);
        refreshIV = (ImageView) findViewById(R.id.refreshIV);
        viewAttachmentIV = (ImageView) findViewById(R.id.viewAttachmentIV);
        webview = (WebView) findViewById(R.id.webview);
        otherActivityLayout = (LinearLayout) findViewById(R.id.otherActivityLayout);
        attachmentLayout = (LinearLayout) findViewById(R.id.attachmentLayout);

        sharedValues = SharedValues.getInstance(this);
        customProgressBar = new CustomProgressBar(this);

        // These are stored login values; the school id is sent with each like request.
        m_parentid = sharedValues.getData(SharedValues.studentId);
        m_schoolId = sharedValues.getData(SharedValues.schoolId);
        m_yearId = sharedValues.getData(SharedValues.yearId);
        m_branchId = sharedValues.getData(SharedValues.branchId);


        Bundle bundle;
        bundle = getIntent().getExtras();
        final String activityName = bundle.getString("ActivityName");
        activitytitle.setText(activityName);
        String dateText = bundle.getString("Date");
        date.setText(dateText);
        final String Sdesc = bundle.getString("Desc");
        description.setText(Sdesc);
        attachmentTextTV.setText(Sdesc);
        String srating = bundle.getString("Rating");
        Log.e("srating", srating);
        String timeText = bundle.getString("time");
        txt_time.setText(timeText);
        isLike = bundle.getString("Islike");
        System.out.println("-----------"+isLike);
        // Only the exact string "True" counts as liked; any other value, such as "true", starts
        // the button unliked.
        if (isLike.equals("True")) {
            imgIsLike.setLiked(true);
        } else {
            imgIsLike.setLiked(false);
        }
        if (activityName.equals("Attachment")) {
            attachmentLayout.setVisibility(View.VISIBLE);
            otherActivityLayout.setVisibility(View.GONE);
            pic.setImageResource(R.drawable.attachment_green);
            final String url = bundle.getString("Attachment");
            final String fileType = bundle.getString("File");
            refreshIV.setVisibility(View.VISIBLE);
            // The client is set before the first open, so page loads it starts show and dismiss
            // the progress dialog.
            webview.setWebViewClient(new MyBrowser());
            open(url.trim(), fileType);
            // The view-text icon appears only when the description is non-null and non-empty.
            if (Sdesc != null) {
                if (Sdesc.equals("")) {
                    viewAttachmentIV.setVisibility(View.GONE);
                } else {
                    viewAttachmentIV.setVisibility(View.VISIBLE);
                }
            } else {
                viewAttachmentIV.setVisibility(View.GONE);
            }

            // Refresh repeats the same open call, so a video is handed to the player again and a
            // document is reloaded.
            refreshIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(url.trim(), fileType);
                }
            });

            viewAttachmentIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder dateBuilder = new AlertDialog.Builder(ActivityCenterDetailActivity.this);
                    LayoutInflater dateInflater = getLayoutInflater();
                    View dateView = dateInflater.inflate(R.layout.view_attachment_title_dialog, null);
                    dateBuilder.setView(dateView);
                    // The dialog is not cancelable, so it closes only through its close icon.
                    dateBuilder.setCancelable(false);
                    final AlertDialog dateDialog = dateBuilder.create();
                    TextView titleTextView = (TextView) dateView.findViewById(R.id.titleTextView);
                    TextView textView = (TextView) dateView.findViewById(R.id.attachmentTextTV);
                    ImageView closeImageView = (ImageView) dateView.findViewById(R.id.closeImageView);

                    textView.setText(Sdesc);
                    dateDialog.show();
                    closeImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dateDialog.dismiss();
                        }
                    });
                }
            });

        } else if (activityName.equals("Note")) {
            attachmentLayout.setVisibility(View.GONE);
            otherActivityLayout.setVisibility(View.VISIBLE);
            pic.setImageResource(R.drawable.notepad);

        } else {
            attachmentLayout.setVisibility(View.GONE);
            otherActivityLayout.setVisibility(View.GONE);
            pic.setImageResource(R.drawable.activity);
        }
    }

    public void open(String url, String fileType) {

        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.getSettings().setBuiltInZoomControls(false);

        Log.e("file", fileType);
        final String extn;
        // The extension is the text after the last dot of fileType: "term.report.PDF" gives "PDF",
        // and a name without a dot is used whole.
        String temp[] = fileType.split("\\.");
        extn = temp[temp.length - 1];
        Log.e("extension", extn);

        // Video detection uses the URL, not fileType: guessContentTypeFromName maps the URL's
        // ending, for example ".mp4" to "video/mp4".
        if (isVideoFile(url.trim())) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url.trim()), "video/*");
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(ActivityCenterDetailActivity.this, "No player found.", Toast.LENGTH_SHORT).show();
            }
        } else if (extn.equalsIgnoreCase("jpg") || extn.equalsIgnoreCase("png") ||
                extn.equalsIgnoreCase("gif") || extn.equalsIgnoreCase("bmp") || extn.equalsIgnoreCase("jpeg")) {
            // Overview mode together with a wide viewport scales the image down to fit the WebView
            // width.
            webview.getSettings().setLoadWithOverviewMode(true);
            webview.getSettings().setUseWideViewPort(true);
            webview.loadUrl(url);

        } else {
            // Other documents are shown through the Google Docs viewer
            System.out.println("http://docs.google.com/gview?embedded=true&url=" + url);
            // Uri.encode escapes characters such as ':', '/', '?' and '&', so the document URL,
            // including its own query string, stays inside the viewer's url parameter.
            webview.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url));


        }
    }

    private class MyBrowser extends WebViewClient {
        /**
         * Links inside the page open in this same WebView, because returning true stops the system
         * from handing them to a browser.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            customProgressBar.dismissDialog();
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The progress dialog is shown at every page start and dismissed in onPageFinished, so
            // navigation inside the WebView also shows progress.
            customProgressBar.showDialog();
            super.onPageStarted(view, url, favicon);
        }
    }

    public static boolean isVideoFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        // Names with no known type give null and count as not video.
        return mimeType != null && mimeType.startsWith("video");
    }

    /**
     * Flips isLike back to the value it had before postLikeUnLike and sets the button to match.
     * For example, a failed like turns "True" back into "False" and shows the button unliked.
     */
    private void revertLikeState() {
        isLike = isLike.equals("True") ? "False" : "True";
        imgIsLike.setLiked(isLike.equals("True"));
    }

    public void postLikeUnLike() {
        customProgressBar.showDialog();
        // isLike still holds the state before the tap. "True" means the parent is unliking, so "0"
        // is sent and isLike becomes "False"; otherwise "1" is sent and isLike becomes "True".
        if (isLike.equals("True")) {
            isLikeUnlike = "0";
            isLike = "False";
        } else {
            isLikeUnlike = "1";
            isLike = "True";
        }
        Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);
        Call<List<ResponseBean>> call = webApi.mobileParentLikeUnlike(
                m_schoolId,
                activityId,
                isLikeUnlike);
        call.enqueue(new Callback<List<ResponseBean>>() {
            @Override
            public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
                try {
                    int statusCode = response.code();
                    List<ResponseBean> list = response.body();
                    Log.e("", "onResponse code: " + statusCode);

                    // A null or empty body is treated as a failure and reverted, the same as a
                    // message other than "success".
                    if (list != null && list.size() > 0) {
                        String message = list.get(0).getMessage();

                        Log.e("", "onResponse: " + message);
                        if (message.equalsIgnoreCase("success")) {
                            for (int i = 0; i < SchoolDiaryFragment.activityCenterInfoArrayList.size(); i++) {
                                // Only rows whose isOnlyDate is "false" are compared, and each of
                                // them with this activityId receives the new like state.
                                if (SchoolDiaryFragment.activityCenterInfoArrayList.get(i).getIsOnlyDate().equals("false")) {
                                    if (SchoolDiaryFragment.activityCenterInfoArrayList.get(i).getActivityId().equals(activityId)) {
                                        SchoolDiaryFragment.activityCenterInfoArrayList.get(i).setIsLike(isLike);
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(ActivityCenterDetailActivity.this, "Something went wrong. Please try again later.", Toast.LENGTH_SHORT).show();
                            revertLikeState();
                        }
                    } else {
                        Toast.makeText(ActivityCenterDetailActivity.this, "Something went wrong. Please try again later.", Toast.LENGTH_SHORT).show();
                        revertLikeState();
                    }
                    customProgressBar.dismissDialog();

                } catch (Exception e) {
                    // An exception while reading the response only closes the dialog; isLike keeps
                    // its new value.
                    customProgressBar.dismissDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<ResponseBean>> call, Throwable t) {

                customProgressBar.dismissDialog();
                // On a network failure, the optimistic change made in postLikeUnLike is undone.
                revertLikeState();
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the slide animations to the closing transition.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

}
