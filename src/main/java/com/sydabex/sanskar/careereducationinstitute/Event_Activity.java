/*
 * Lists the student's events from the past year and opens a detail screen for a tapped one.
 * onCreate binds the views and reads the school, branch, year and student ids from SharedValues.
 * It then either fetches events or, when offline, shows a toast and closes. The fetch either fills
 * a RecyclerView through the inner EventAdapter or reveals a no-report message. Afterwards, if the
 * stored unread event count is nonzero, it asks the server to clear it and zeroes both
 * CountBean.EVENT and the stored value. Each row click packs the row's fields as extras for
 * EventDetailsActivity.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sydabex.sanskar.careereducationinstitute.databinding.ActivityEventBinding;
import com.sydabex.sanskar.careereducationinstitute.databinding.RowEventBinding;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.util.ArrayList;
import java.util.List;

import models.CountBean;
import models.EventBean;
import models.ResponseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.CustomProgressBar;
import support.PickDateClass;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class Event_Activity extends AppCompatActivity implements ICommonUtilities {

    /*** Read Intent String */
    String readString;

    Intent readIntent;

    String mStudentid = "";
    String eventName = "";
    SharedValues sharedValues;
    CommunicationManager cmMgr;
    ActivityEventBinding activityEventBinding;
    Typeface mTypeFace;

    List<Event> eventList;
    CustomProgressBar customProgressBar;

    /**
     * Each successful response replaces this with the server's list, while the adapter keeps its
     * own reference to the list it was given.
     */
    List<EventBean.TableBean> tableBeanList;
    String schoolid, branchid, yearid;

    Menu eventMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityEventBinding = (ActivityEventBinding) DataBindingUtil.setContentView(this, R.layout.activity_event);

        readIntent = getIntent();
        readString = readIntent.getStringExtra("CALL_TYPE");

        // This must run before the isOnline check, since cmMgr is only created inside
        // bindUiElements.
        bindUiElements();

        customProgressBar = new CustomProgressBar(this);
        if (cmMgr.isOnline(this)) {
            downloadEvent();
        } else {
            Toast.makeText(this, getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
            // Without a network the activity ends at once, so no request or notification clearing
            // happens.
            finish();

        }
    }


    @Override
    public void bindUiElements() {
        mTypeFace = Typeface.createFromAsset(getAssets(), "fonts/calibri.ttf");

        activityEventBinding.eventRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        sharedValues = SharedValues.getInstance(this);
        cmMgr = new CommunicationManager(this);

        /*** List Initialization */
        tableBeanList = new ArrayList<>();
        eventList = new ArrayList<>();

        /*** Get School Id , Branch Id , Year Id, Student Id from Shared Persistence */
        schoolid = sharedValues.getData(SharedValues.schoolId);
        branchid = sharedValues.getData(SharedValues.branchId);
        yearid = sharedValues.getData(SharedValues.yearId);
        mStudentid = sharedValues.getData(SharedValues.studentId);

    }


    /**
     * Requests events dated from one year before the stored server date up to that date. For
     * example, with serverDate D the query covers PickDateClass.getPreviousYearDate(D) through D.
     * The progress dialog shown here is dismissed on every path of the callback, including parse
     * errors and network failure.
     */
    private void downloadEvent() {
        customProgressBar.showDialog();
        String todayDate = sharedValues.getData(SharedValues.serverDate);
        String oneYearBackDate = PickDateClass.getPreviousYearDate(todayDate);


        Call<EventBean> call = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class).mobileGetStudentEvent(schoolid, branchid, yearid, mStudentid, oneYearBackDate, todayDate);
        // This URL is built by hand only for the log line; the request itself is the Retrofit call
        // above, so changing one does not change the other.
        String base = CommunicationManager.finalUrl + "mobile_GetStudentEvent?schoolid=" + schoolid + "&branchid=" + branchid + "&yearid=" + yearid + "&studentid=" + mStudentid + "&Sdate=" + oneYearBackDate + "&Edate=" + todayDate;
        Log.e("", "downloadAttendance: " + base);

        call.enqueue(new Callback<EventBean>() {
            @Override
            public void onResponse(Call<EventBean> call, Response<EventBean> response) {
                try {
                    EventBean mainModel;
                    // Any non-200 status, an empty table, or a first row whose invalid-date field
                    // reads "Invalid Date" leaves the list unshown and displays the no-report
                    // text.
                    if (response.code() == 200) {
                        mainModel = response.body();
                        tableBeanList.clear();
                        tableBeanList = mainModel.getTable();

                        if (tableBeanList.size() > 0) {
                            // Only row 0 is checked for the marker; later rows are not inspected
                            // before being shown.
                            if (tableBeanList.get(0).getInvalidDate().equalsIgnoreCase("Invalid Date")) {
                                displayMsg();
                            } else {
                                EventAdapter adapter = new EventAdapter(Event_Activity.this, tableBeanList);
                                activityEventBinding.eventRecyclerView.setAdapter(adapter);
                            }
                        } else {
                            displayMsg();
                        }
                    } else {
                        displayMsg();
                    }
                    customProgressBar.dismissDialog();
                } catch (Exception e) {
                    customProgressBar.dismissDialog();
                    displayMsg();
                }
                // This runs after the try/catch, so the count is cleared whether or not the event
                // list loaded. The count is re-read from SharedValues rather than taken from the
                // static field.
                CountBean.EVENT = sharedValues.getIntData(SharedValues.EVENT);
                if (CountBean.EVENT == 0) {
                    Log.e("", "onResponse: no need to clear notification");
                } else {
                    RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class).mobileClearNotificationCount(schoolid, mStudentid, branchid, yearid, "Events").enqueue(new Callback<List<ResponseBean>>() {
                        @Override
                        public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {

                            int code = response.code();
                            List<ResponseBean> responseBeanList = response.body();

                            Log.e("", "onResponse code: " + code);
                            if (code == 200) {
                                if (responseBeanList != null && !responseBeanList.isEmpty()) {
                                    Log.e("", "response message: " + responseBeanList.get(0).getMessage());
                                }

                                // The count is reset only on HTTP 200; on any other code or a
                                // failure the stored count stays, and the clear is sent again the
                                // next time this screen loads.
                                CountBean.EVENT = 0;
                                sharedValues.saveIntData(SharedValues.EVENT, CountBean.EVENT);
                            }
                        }

                        @Override
                        public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                            Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<EventBean> call, Throwable t) {
                customProgressBar.dismissDialog();
                displayMsg();
            }
        });


    }

    /**
     * Nothing here hides the message again; each activity instance fetches once, in onCreate.
     */
    public void displayMsg() {
        activityEventBinding.tvReport.setVisibility(View.VISIBLE);
    }

    /**
     * Binds each EventBean.TableBean to a RowEventBinding row showing date, time, title and
     * poster, and launches EventDetailsActivity on tap.
     */
    public class EventAdapter extends RecyclerView.Adapter<EventAdapter.MyViewHolder> {
        List<EventBean.TableBean> tableBeanList;

        private Activity context;

        private EventAdapter(Activity context, List<EventBean.TableBean> tableBeen) {
            this.tableBeanList = tableBeen;
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RowEventBinding itemBinding = RowEventBinding.inflate(LayoutInflater.from(context), parent, false);
            return new MyViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            final EventBean.TableBean item = tableBeanList.get(position);

            // Hides the connector line above the first row; other rows keep the layout's default
            // visibility.
            if (position == 0) {
                holder.itemBinding.viewLine1.setVisibility(View.GONE);
            }

            // Start event text is split on spaces: first four parts are the date, the next two the time
            String startEvent = item.getStartEvent();
            // The string needs at least six space-separated tokens. For tokens t0..t5 the date
            // shows "t0 t1 t2 t3" and the time "t4t5", with no space between. Fewer tokens throw
            // ArrayIndexOutOfBoundsException.
            String[] eventDAte = startEvent.split(" ");
            holder.itemBinding.tvEventDate.setText(eventDAte[0] + " " + eventDAte[1] + " " + eventDAte[2] + " " + eventDAte[3]);
            holder.itemBinding.tvEventTime.setText(eventDAte[4] + eventDAte[5]);


            holder.itemBinding.tvEventName.setText(item.getTitle());
            holder.itemBinding.tvInvitedBy.setText("Invited by - " + item.getPostedBy());

            holder.itemBinding.mainLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // These keys must match the getStringExtra keys in EventDetailsActivity;
                    // mStartTime receives the same start-event string as mStartEvent.
                    Intent EventDetailsActivity_Intent = new Intent(Event_Activity.this, EventDetailsActivity.class);

                    EventDetailsActivity_Intent.putExtra("mCategoryName", tableBeanList.get(position).getCategoryName());
                    EventDetailsActivity_Intent.putExtra("mAddedon", tableBeanList.get(position).getAddedon());
                    EventDetailsActivity_Intent.putExtra("mComment", tableBeanList.get(position).getDescription());
                    EventDetailsActivity_Intent.putExtra("mPostedBy", tableBeanList.get(position).getPostedBy());
                    EventDetailsActivity_Intent.putExtra("mTitle", tableBeanList.get(position).getTitle());
                    EventDetailsActivity_Intent.putExtra("mStartEvent", tableBeanList.get(position).getStartEvent());
                    EventDetailsActivity_Intent.putExtra("mEndEvent", tableBeanList.get(position).getEndEvent());
                    EventDetailsActivity_Intent.putExtra("mStartTime", tableBeanList.get(position).getStartEvent());

                    startActivity(EventDetailsActivity_Intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return tableBeanList.size();
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            super.setHasStableIds(hasStableIds);
        }

        /**
         * The position doubles as the id; this only matters if stable ids are turned on.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returning the position makes every row its own view type, so a holder is only recycled
         * for the same position and the GONE line from row 0 never carries over to other rows.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            RowEventBinding itemBinding;

            private MyViewHolder(RowEventBinding binding) {
                super(binding.getRoot());
                this.itemBinding = binding;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
