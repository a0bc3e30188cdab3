/*
 * Lists a student's alerts fetched over Retrofit for a date window, using the school, branch, year
 * and student ids read from SharedValues. The window starts as the fifteen days before the stored
 * server date. The "view previous" button widens it to a start date from PickDateClass, and
 * swipe-to-refresh or an "Alert_Refresh" local broadcast reloads it. Each download first empties
 * the list, broadcasts a request to clear the alert count, then swaps in a new adapter over the
 * returned rows. Otherwise it shows a no-records message. Tapping a row marks it seen on the
 * server when its isseen flag is "0" and opens AlertDetailsActivity with the row's fields. The two
 * local receivers are registered in onResume and removed in onPause.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import models.ResponseBean;
import models.StudentAlertBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.CustomAlertDialog;
import support.CustomListAlertAdapter;
import support.CustomProgressBar;
import support.PickDateClass;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class AlertFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    CustomProgressBar customProgressBar;

    TextView tv_report;
    ListView alertListView;
    Typeface mTypeFace;

    /**
     * Only mStudentid has an initial value; all four ids are filled from SharedValues in
     * onCreateView.
     */
    String schoolid, yearid, mStudentid = "";
    SharedValues sharedValues;
    String branchid;

    private OnFragmentInteractionListener mListener;
    CommunicationManager cmMgr;
    /**
     * Replaced by the response table on each successful download, so the adapter made in
     * bindUiElements and later adapters may hold different list objects.
     */
    List<StudentAlertBean.TableBean> studentAlertBeanList;
    CustomListAlertAdapter customListAlertAdapter;

    String mCategoryName = "";
    String mAddedon = "";
    String mComment = "";
    String mPostedBy = "";
    String mTitle = "";
    int alertId;
    /**
     * Start of the requested window. It stays empty, like lastDate, if the server date fails to
     * parse.
     */
    String currentDate = "";
    /**
     * End of the requested window, always set to the stored server date.
     */
    String lastDate = "";
    Button btnViewPrevious;

    String readString;
    MyReceiver myReceiver;
    SwipeRefreshLayout swipeRefreshLayout;

    public AlertFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AlertFragment.
     */
    public static AlertFragment newInstance(String param1, String param2) {
        // The two strings travel in the fragment arguments so they survive recreation, and
        // onCreate reads them back into mParam1 and mParam2.
        AlertFragment fragment = new AlertFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_alert, container, false);

        // Created before bindUiElements, and shown and dismissed by downloadStudentAlert.
        customProgressBar = new CustomProgressBar(getActivity());

        // Must run before any listener below is attached, because it assigns the views, cmMgr and
        // the initial empty list and adapter.
        bindUiElements(view);

        tv_report.setVisibility(View.GONE);

        sharedValues = SharedValues.getInstance(getActivity());
        schoolid = sharedValues.getData(SharedValues.schoolId);
        mStudentid = sharedValues.getData(SharedValues.studentId);
        branchid = sharedValues.getData(SharedValues.branchId);
        yearid = sharedValues.getData(SharedValues.yearId);

        String serverDate = sharedValues.getData(SharedValues.serverDate);

        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = dateFormat.parse(serverDate);
            // Subtracts fifteen days as a long count of milliseconds: 15 × 24 × 3600 × 1000 =
            // 1,296,000,000. Formatting it back with the same pattern yields the start date.
            long fifteenDaysEarlier = d1.getTime() - (15L * 24 * 3600 * 1000);
            String fifteenDaysEarlierOut = dateFormat.format(new Date(fifteenDaysEarlier));

            currentDate = fifteenDaysEarlierOut;
            lastDate = serverDate;

        } catch (Exception pe) {
            pe.printStackTrace();
        }

        Log.e(currentDate, "onCreateView: " + currentDate);
        Log.e(lastDate, "onCreateView: " + lastDate);

        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        // The spinner is stopped immediately. The progress dialog from
                        // downloadStudentAlert stands in for it.
                        swipeRefreshLayout.setRefreshing(false);

                        if (cmMgr.isOnline(getActivity())) {
                            downloadStudentAlert();
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
                            // Without a connection the toast is shown and the whole host activity
                            // is closed, not only this fragment.
                            getActivity().finish();
                        }
                    }
                }
        );

        // On List View Scroll Enable / Disable Refresh
        alertListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Enables swipe refresh only while the first row is visible, so an upward scroll
                // inside the list is not taken as a refresh gesture.
                if (firstVisibleItem == 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });


        alertListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                mCategoryName = studentAlertBeanList.get(position).getCategoryname();
                mAddedon = studentAlertBeanList.get(position).getAddedOn1();
                mComment = studentAlertBeanList.get(position).getComment();
                mPostedBy = studentAlertBeanList.get(position).getPostedBy();
                // The title is filled from the category name, the same value as mCategoryName.
                mTitle = studentAlertBeanList.get(position).getCategoryname();
                alertId = studentAlertBeanList.get(position).getAlertid();

                // Only unseen rows trigger the server update. The details screen opens right away
                // without waiting for the reply.
                if (studentAlertBeanList.get(position).getIsseen().equals("0")) {
                    updateIsSeen(position);
                }

                Intent i = new Intent(getActivity(), AlertDetailsActivity.class);
                i.putExtra("mCategoryName", mCategoryName);
                i.putExtra("mAddedon", mAddedon);
                i.putExtra("mComment", mComment);
                i.putExtra("mPostedBy", mPostedBy);
                i.putExtra("mTitle", mTitle);
                // An empty picture URL makes AlertDetailsActivity show its default image.
                i.putExtra("teacherPic", "");
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        btnViewPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String serverDate = sharedValues.getData(SharedValues.serverDate);

                lastDate = serverDate;
                // Only the start date changes. The end stays at the server date, so the window
                // runs from the PickDateClass result up to the server date.
                currentDate = PickDateClass.getPreviousYearDate(serverDate);

                if (cmMgr.isOnline(getActivity())) {
                    downloadStudentAlert();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
            }
        });

        return view;
    }

    /**
     * position is final so the callback can flip the same row after the reply. alertId is read
     * from the field set by the last row click, not from the row at position.
     */
    public void updateIsSeen(final int position) {

        WebApi webApi = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);

        webApi.mobileSeenAlertByStudentId(schoolid, mStudentid, alertId).enqueue(new Callback<List<ResponseBean>>() {
            @Override
            public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {

                // Only an HTTP 200 whose first element carries the message "success" marks the
                // row. Any other reply, and any failure, leaves the row unseen.
                if (response.code() == 200) {

                    List<ResponseBean> tableBeanList = response.body();

                    if (tableBeanList.size() > 0) {
                        if (tableBeanList.get(0).getMessage().equals("success")) {

                            studentAlertBeanList.get(position).setIsseen("1");
                            customListAlertAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
                Log.e("", "onFailure: " + t.getMessage());
            }
        });
    }

    public void downloadStudentAlert() {

        customProgressBar.showDialog();
        // Empties the list the current adapter holds and redraws it, so old rows vanish while the
        // request runs.
        studentAlertBeanList.clear();
        customListAlertAdapter.notifyDataSetChanged();

        // Sent on every download, before the server answers.
        clearAlertCount();

        WebApi webApi = RetrofitBuilder.getInstance
                ().getRetrofit(CommunicationManager.finalUrl
        ).create(WebApi.class
        );

        // Built only for the log line below. The request itself is made from the same values by
        // the Retrofit call.
        String stringUrl = CommunicationManager.finalUrl + "mobile_GetStudentAlert?"
                + "schoolid=" + schoolid
                + "&branchid=" + branchid
                + "&yearid=" + yearid
                + "&studentid=" + mStudentid
                + "&Sdate=" + currentDate
                + "&Edate=" + lastDate;

        Log.e("", "schoolId: " + stringUrl);

        webApi.mobileGetStudentAlert(schoolid, branchid, yearid, mStudentid, currentDate, lastDate).enqueue(new Callback<StudentAlertBean>() {
            @Override
            public void onResponse(Call<StudentAlertBean> call, Response<StudentAlertBean> response) {
                try {

                    if (response.code() == 200) {

                        // Replaces the field with the response table, so later clicks and
                        // seen-updates index into the new rows.
                        studentAlertBeanList = response.body().getTable();

                        if (studentAlertBeanList.size() > 0) {

                            // The server signals a bad date range through the first row's
                            // invalid-date text rather than an empty table, and that case is shown
                            // as no records.
                            if (studentAlertBeanList.get(0).getInvalidDate().equalsIgnoreCase("Invalid Date")) {
                                DisplayMsg();
                            } else {
                                tv_report.setVisibility(View.GONE);
                                // A new adapter is bound because the list object changed; the
                                // adapter made before still points at the emptied list.
                                customListAlertAdapter = new CustomListAlertAdapter(getActivity(), android.R.layout.simple_list_item_1, studentAlertBeanList);
                                alertListView.setAdapter(customListAlertAdapter);

                                customListAlertAdapter.notifyDataSetChanged();
                            }

                        } else {
                            DisplayMsg();
                        }
                    } else {
                        DisplayMsg();
                    }

                    // The dialog is dismissed on every path through this callback: here, in the
                    // catch block, and in onFailure.
                    customProgressBar.dismissDialog();

                } catch (Exception e) {
                    customProgressBar.dismissDialog();
                    e.getMessage();
                    DisplayMsg();
                }
            }

            @Override
            public void onFailure(Call<StudentAlertBean> call, Throwable t) {
                customProgressBar.dismissDialog();
                DisplayMsg();
            }
        });

    }

    /**
     * Only shows the message; the list has already been emptied at the start of the download.
     */
    public void DisplayMsg() {
        tv_report.setVisibility(View.VISIBLE);
        tv_report.setText(R.string.str_no_records);
    }

    public void bindUiElements(View convertView) {
        mTypeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/calibri.ttf");

        tv_report = (TextView) convertView.findViewById(R.id.tv_report);
        alertListView = (ListView) convertView.findViewById(R.id.list1);
        btnViewPrevious = (Button) convertView.findViewById(R.id.btnViewPrevious);
        swipeRefreshLayout = (SwipeRefreshLayout) convertView.findViewById(R.id.swipeRefreshLayout);

        btnViewPrevious.setVisibility(View.VISIBLE);

        tv_report.setTypeface(mTypeFace);

        cmMgr = new CommunicationManager(getActivity());

        // Starts empty so the list view has an adapter before the first download.
        studentAlertBeanList = new ArrayList<>();
        customListAlertAdapter = new CustomListAlertAdapter(getActivity(), android.R.layout.simple_list_item_1, studentAlertBeanList);

        alertListView.setAdapter(customListAlertAdapter);
    }

    public void refresh(){
        // Rebinds an adapter to the current list before downloading, which then empties it and
        // replaces it with the reply.
        customListAlertAdapter = new CustomListAlertAdapter(getActivity(), android.R.layout.simple_list_item_1, studentAlertBeanList);
        alertListView.setAdapter(customListAlertAdapter);

        Log.i("Refresh","YES");

        if (cmMgr.isOnline(getActivity())) {
            downloadStudentAlert();

        } else {
            Toast.makeText(getActivity(), getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, or attaching throws at once.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters both receivers from onResume so broadcasts are not handled while the
        // fragment is paused.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(sessionReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new MyReceiver is made each time, while sessionReceiver is one instance kept in a
        // field. Both are removed in onPause.
        myReceiver = new MyReceiver();
        LocalBroadcastManager.getInstance(getActivity()).
                registerReceiver(myReceiver, new IntentFilter("Alert_Refresh"));

        LocalBroadcastManager.getInstance(getActivity()).
                registerReceiver(sessionReceiver, new IntentFilter("sessionClear"));
    }

    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Any "Alert_Refresh" broadcast reloads the alerts, including the offline path that
            // closes the activity.
            refresh();
        }

    }

    private void clearAlertCount() {

        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        Intent mIntent = new Intent("fragment_Refresh");
        mIntent.putExtra("frag_Count", "clear_alert");
        // Puts the action key and the integer 2 for whichever receiver handles "fragment_Refresh".
        mIntent.putExtra("alert_position", 2);
        mLocalBroadcastManager.sendBroadcast(mIntent);
    }

    private BroadcastReceiver sessionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A "sessionClear" broadcast, received while resumed, shows the account-deactivated
            // dialog.
            sessionClear();
        }
    };

    private void sessionClear() {
        new CustomAlertDialog(getActivity()).showDialog("Your account is deactivated.Kindly contact to administrator.");
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p>
     * See the Android Training lesson <a href=
     * "http://developer.android.com/training/basics/fragments/communicating.html"
     * >Communicating with Other Fragments</a> for more information.
     */
    public interface OnFragmentInteractionListener {
        /**
         * onButtonPressed forwards a Uri through this method only while the listener is attached.
         */
        void onFragmentInteraction(Uri uri);
    }
}
