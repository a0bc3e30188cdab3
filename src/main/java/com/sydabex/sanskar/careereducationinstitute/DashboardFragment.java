package com.sydabex.sanskar.careereducationinstitute;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import models.CountBean;
import models.NotificationCountBean;
import models.ParentStatusBean;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

import support.CustomAlertDialog;
import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class DashboardFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    CommunicationManager cmMgr;
    String schoolid, branchid, yearid, mStudentid, password;
    SharedValues sharedValues;
    CustomProgressBar customProgressBar;
    CustomAlertDialog customAlertDialog;
    String parentStatus = "";
    String planId = "";
    Intent intent;
    String Version;
    ImageView ivSubjectNew, ivAttendanceNew, ivTestNew;
    RelativeLayout absenteeCountRelativeLayout, commentCountRelativeLayout, eventCountRelativeLayout, galleryCountRelativeLayout, subjectCountRelativeLayout, testCountRelativeLayout, subjectWiseReportCountRelativeLayout;
    TextView absenteeCountTextView, commentCountTextView, eventCountTextView, galleryCountTextView, subjectCountTextView, testCountTextView, subjectWiseReportCountTextView;
    LinearLayout llAttendance, llComment, llTimeTable, llMealCalendar, llEvents, llGallery, feesLayout, subjectCommunicationLayout, loanLinearLayout, testLinearLayout,
            llSubjectWiseReport, elibraryLayout, busLayout;
    MyReceiver myReceiver;
    SwipeRefreshLayout swipeRefreshLayout;
    ImageView ivCommentsNew, ivTimeTableNew, ivMealCalendarNew, ivEventsNew, ivGalleryNew, busIV, feesIV, iv_SubjectWiseReport_new;

    public DashboardFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DashboardFragment.
     */
    public static DashboardFragment newInstance(String param1, String param2) {
        DashboardFragment fragment = new DashboardFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        init(view);

        Version = getResources().getString(R.string.new_Version);
        return view;
    }

    private void getNotificationCount() {
        Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);

        Call<List<NotificationCountBean>> call = webApi.mobileGetNotificationCount(schoolid, branchid, mStudentid, yearid);

        call.enqueue(new retrofit2.Callback<List<NotificationCountBean>>() {
            @Override
            public void onResponse(Call<List<NotificationCountBean>> call, retrofit2.Response<List<NotificationCountBean>> response) {
                int statusCode = response.code();
                List<NotificationCountBean> notificationCountBeanList = response.body();
                Log.e("", "onResponse code: " + statusCode);
                Log.e("", "onResponse: " + notificationCountBeanList);
                if (statusCode == 200) {
                    if (notificationCountBeanList.size() > 0) {
                        getStaff(notificationCountBeanList);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<NotificationCountBean>> call, Throwable t) {
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }

    private void init(View view) {
        sharedValues = SharedValues.getInstance(getActivity());
        cmMgr = new CommunicationManager(getActivity());
        customProgressBar = new CustomProgressBar(getActivity());
        customAlertDialog = new CustomAlertDialog(getActivity());
        schoolid = sharedValues.getData(SharedValues.schoolId);
        branchid = sharedValues.getData(SharedValues.branchId);
        yearid = sharedValues.getData(SharedValues.yearId);
        mStudentid = sharedValues.getData(SharedValues.studentId);
        password = sharedValues.getData(SharedValues.password);

        llAttendance = view.findViewById(R.id.ll_Attendance);
        llSubjectWiseReport = view.findViewById(R.id.ll_SubjectWiseReport);
        llComment = view.findViewById(R.id.ll_Comment);
        llTimeTable = view.findViewById(R.id.ll_TimeTable);
        llMealCalendar = view.findViewById(R.id.ll_MealCalendar);
        llEvents = view.findViewById(R.id.ll_Events);
        llGallery = view.findViewById(R.id.ll_Gallery);
        busLayout = view.findViewById(R.id.busLayout);
        feesLayout = view.findViewById(R.id.feesLayout);
        loanLinearLayout = view.findViewById(R.id.loanLinearLayout);
        subjectCommunicationLayout = view.findViewById(R.id.subjectCommunicationLayout);
        testLinearLayout = view.findViewById(R.id.testLinearLayout);
        elibraryLayout = view.findViewById(R.id.elibraryLayout);
        absenteeCountRelativeLayout = view.findViewById(R.id.absenteeCountRelativeLayout);
        commentCountRelativeLayout = view.findViewById(R.id.commentCountRelativeLayout);
        eventCountRelativeLayout = view.findViewById(R.id.eventCountRelativeLayout);
        galleryCountRelativeLayout = view.findViewById(R.id.galleryCountRelativeLayout);
        subjectCountRelativeLayout = view.findViewById(R.id.subjectCountRelativeLayout);
        testCountRelativeLayout = view.findViewById(R.id.testCountRelativeLayout);
        subjectWiseReportCountRelativeLayout = view.findViewById(R.id.subjectWiseReportCountRelativeLayout);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        ivCommentsNew = view.findViewById(R.id.iv_comments_new);
        ivTimeTableNew = view.findViewById(R.id.iv_time_table_new);
        ivMealCalendarNew = view.findViewById(R.id.iv_meal_calendar_new);
        ivEventsNew = view.findViewById(R.id.iv_events_new);
        ivGalleryNew = view.findViewById(R.id.iv_gallery_new);
        busIV = view.findViewById(R.id.busIV);
        feesIV = view.findViewById(R.id.feesIV);
        ivSubjectNew = view.findViewById(R.id.iv_subject_new);
        ivAttendanceNew = view.findViewById(R.id.iv_attendance_new);
        ivTestNew = view.findViewById(R.id.iv_test_new);
        iv_SubjectWiseReport_new = view.findViewById(R.id.iv_SubjectWiseReport_new);
        absenteeCountTextView = view.findViewById(R.id.absenteeCountTextView);
        commentCountTextView = view.findViewById(R.id.commentCountTextView);
        eventCountTextView = view.findViewById(R.id.eventCountTextView);
        galleryCountTextView = view.findViewById(R.id.galleryCountTextView);
        subjectCountTextView = view.findViewById(R.id.subjectCountTextView);
        testCountTextView = view.findViewById(R.id.testCountTextView);
        subjectWiseReportCountTextView = view.findViewById(R.id.subjectWiseReportCountTextView);
        llAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedValues.countService = true;
                ivAttendanceNew.setVisibility(View.INVISIBLE);
                absenteeCountRelativeLayout.setVisibility(View.GONE);
                intent = new Intent(getActivity(), AttendanceReport_Activity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        llSubjectWiseReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedValues.countService = true;
                subjectWiseReportCountRelativeLayout.setVisibility(View.GONE);
                iv_SubjectWiseReport_new.setVisibility(View.INVISIBLE);
                startActivity(new Intent(getActivity(), SubjectWiseReportActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedValues.countService = true;
                ivCommentsNew.setVisibility(View.INVISIBLE);
                commentCountRelativeLayout.setVisibility(View.GONE);
                intent = new Intent(getActivity(), PersonalComment_Activity.class);
                intent.putExtra("ACTIVITY_NAME", "PersonalComment_Activity");
                intent.putExtra("CALL_TYPE", "RECENT");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        llTimeTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedValues.countService = true;
                startActivity(new Intent(getActivity(), Timetable_Activity.class));
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        llMealCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedValues.countService = true;
                intent = new Intent(getActivity(), MealReport_Activity.class);
                intent.putExtra("ACTIVITY_NAME", "MealReport_Activity");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        llEvents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedValues.countService = true;
                ivEventsNew.setVisibility(View.INVISIBLE);
                eventCountRelativeLayout.setVisibility(View.GONE);
                intent = new Intent(getActivity(), Event_Activity.class);
                intent.putExtra("ACTIVITY_NAME", "Event_Activity");
                intent.putExtra("CALL_TYPE", "RECENT");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        llGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedValues.countService = true;
                ivGalleryNew.setVisibility(View.INVISIBLE);
                galleryCountRelativeLayout.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), GalleryListActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        feesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedValues.countService = true;
                Intent intent1 = new Intent(getActivity(), FeesActivity.class);
                startActivity(intent1);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        elibraryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedValues.countService = true;
                Intent intent1 = new Intent(getActivity(), ElibraryActivity.class);
                startActivity(intent1);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        subjectCommunicationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedValues.countService = true;
                ivSubjectNew.setVisibility(View.INVISIBLE);
                subjectCountRelativeLayout.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), SubjectCommunicationActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        testLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedValues.countService = true;
                ivTestNew.setVisibility(View.INVISIBLE);
                testCountRelativeLayout.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), TestActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        loanLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedValues.countService = true;
                startActivity(new Intent(getActivity(), LoanDashboardActivity.class).putExtra("key", "insert"));
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
                getNotificationCount();
                mobileGetParentStatusPass(1);
            }
        });

        mobileGetParentStatusPass(2);
        new GetVersionCode().execute();
    }

    private void badgeCount() {
        CountBean.ABSEN = sharedValues.getIntData(SharedValues.ABSEN);
        CountBean.COMMENT = sharedValues.getIntData(SharedValues.COMMENT);
        CountBean.EVENT = sharedValues.getIntData(SharedValues.EVENT);
        CountBean.GALLERY = sharedValues.getIntData(SharedValues.GALLERY);
        CountBean.SUBCOMMUNICATION = sharedValues.getIntData(SharedValues.SUBCOMMUNICATION);
        CountBean.SubjectWiseAbsentee = sharedValues.getIntData(SharedValues.SubjectWiseAbsentee);
        CountBean.TestReport = sharedValues.getIntData(SharedValues.TestReport);

        int attendance = CountBean.ABSEN;
        if (attendance == 0) {
            Log.e("", "badgeCount: count zero");
        } else {
            absenteeCountRelativeLayout.setVisibility(View.VISIBLE);
            ivAttendanceNew.setVisibility(View.VISIBLE);
            if (CountBean.ABSEN >= 99) {
                absenteeCountTextView.setText("99+");
            } else {
                absenteeCountTextView.setText("" + CountBean.ABSEN);
            }
        }

        int comment = CountBean.COMMENT;
        if (comment == 0) {
            Log.e("", "badgeCount: count zero");
        } else {
            commentCountRelativeLayout.setVisibility(View.VISIBLE);
            ivCommentsNew.setVisibility(View.VISIBLE);
            if (CountBean.COMMENT >= 99) {
                commentCountTextView.setText("99+");
            } else {
                commentCountTextView.setText("" + CountBean.COMMENT);
            }
        }

        int event = CountBean.EVENT;
        if (event == 0) {
            Log.e("", "badgeCount: count zero");
        } else {
            eventCountRelativeLayout.setVisibility(View.VISIBLE);
            ivEventsNew.setVisibility(View.VISIBLE);
            if (CountBean.EVENT >= 99) {
                eventCountTextView.setText("99+");
            } else {
                eventCountTextView.setText("" + CountBean.EVENT);
            }
        }

        int gallery = CountBean.GALLERY;
        if (gallery == 0) {
            Log.e("", "badgeCount: count zero");
        } else {
            galleryCountRelativeLayout.setVisibility(View.VISIBLE);
            ivGalleryNew.setVisibility(View.VISIBLE);
            if (CountBean.GALLERY >= 99) {
                galleryCountTextView.setText("99+");
            } else {
                galleryCountTextView.setText("" + CountBean.GALLERY);
            }
        }

        int sub_communication = CountBean.SUBCOMMUNICATION;
        if (sub_communication == 0) {
            Log.e("", "badgeCount: count zero");
        } else {
            subjectCountRelativeLayout.setVisibility(View.VISIBLE);
            ivSubjectNew.setVisibility(View.VISIBLE);
            if (CountBean.SUBCOMMUNICATION >= 99) {
                subjectCountTextView.setText("99+");
            } else {
                subjectCountTextView.setText("" + CountBean.SUBCOMMUNICATION);
            }
        }

        int subjectWiseAbsentee = CountBean.SubjectWiseAbsentee;
        if (subjectWiseAbsentee == 0) {
            Log.e("", "badgeCount: count zero");
        } else {
            subjectWiseReportCountRelativeLayout.setVisibility(View.VISIBLE);
            iv_SubjectWiseReport_new.setVisibility(View.VISIBLE);
            if (CountBean.SubjectWiseAbsentee >= 99) {
                subjectWiseReportCountTextView.setText("99+");
            } else {
                subjectWiseReportCountTextView.setText("" + CountBean.SubjectWiseAbsentee);
            }
        }

        int test_report = CountBean.TestReport;
        if (test_report == 0) {
            Log.e("", "badgeCount: count zero");
        } else {
            testCountRelativeLayout.setVisibility(View.VISIBLE);
            ivTestNew.setVisibility(View.VISIBLE);
            if (CountBean.TestReport >= 99) {
                testCountTextView.setText("99+");
            } else {
                testCountTextView.setText("" + CountBean.TestReport);
            }
        }
    }

    public void mobileGetParentStatusPass(final int flag) {
        if (flag == 1) {
            customProgressBar.showDialog();
        }

        Retrofit retrofit = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl);
        WebApi webApi = retrofit.create(WebApi.class);

        ParentStatusBean parentStatusBean = new ParentStatusBean();
        parentStatusBean.setSchoolid(schoolid);
        parentStatusBean.setPlanID("0");
        parentStatusBean.setResult("");
        parentStatusBean.setStudentid(mStudentid);
        parentStatusBean.setBranchid(branchid);
        parentStatusBean.setYearid(yearid);
        parentStatusBean.setPassword(password);
        parentStatusBean.setTodaysDate("");

        Call<List<ParentStatusBean>> call = webApi.mobileGetParentStatusPass(parentStatusBean);

        call.enqueue(new Callback<List<ParentStatusBean>>() {
            @Override
            public void onResponse(Call<List<ParentStatusBean>> call, retrofit2.Response<List<ParentStatusBean>> response) {
                int statusCode = response.code();
                List<ParentStatusBean> parentStatusBean = response.body();
                Log.e("", "onResponse code: " + statusCode);
                Log.e("", "onResponse: " + parentStatusBean);

                if (statusCode == 200 && isAdded()) {
                    parentStatus = parentStatusBean.get(0).getResult();
                    planId = parentStatusBean.get(0).getPlanID();
                    if (parentStatus.equalsIgnoreCase("true")) {
                        Log.d("", "onResponse() returned: " + "okkk ");
                        String todaysDate = parentStatusBean.get(0).getTodaysDate();
                        sharedValues.saveData(SharedValues.serverDate, todaysDate);
                    } else if (parentStatus.equalsIgnoreCase("password has been changed.")) {
                        if (flag == 1) {
                            customProgressBar.dismissDialog();
                        }
                        String string = getResources().getString(R.string.str_logout_pswdchange);
                        customAlertDialog.showDialog(string);
                    } else if (parentStatus.equalsIgnoreCase("false")) {
                        if (flag == 1) {
                            customProgressBar.dismissDialog();
                        }
                        String string = "Your account is deactivated.Kindly contact to administrator.";
                        customAlertDialog.showDialog(string);
                    } else if (parentStatus.equalsIgnoreCase("failure") || parentStatus.equalsIgnoreCase("Error")) {
                        if (flag == 1) {
                            customProgressBar.dismissDialog();
                        }
                        String string = "Your account is deactivated.Kindly contact to administrator.";
                        customAlertDialog.showDialog(string);
                    }
                }
                if (flag == 1) {
                    customProgressBar.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<List<ParentStatusBean>> call, Throwable t) {
                if (flag == 1) {
                    customProgressBar.dismissDialog();
                }
                Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
            }
        });
    }


    public void getStaff(List<NotificationCountBean> notificationCountBeanList) {
        if (notificationCountBeanList.size() != 0) {
            CountBean.ABSEN = notificationCountBeanList.get(0).getNotificationCount();
            CountBean.DIARY = notificationCountBeanList.get(1).getNotificationCount();
            CountBean.COMMENT = notificationCountBeanList.get(2).getNotificationCount();
            CountBean.fragAlertCount = notificationCountBeanList.get(3).getNotificationCount();
            CountBean.fragDiaryCount = notificationCountBeanList.get(6).getNotificationCount();
            CountBean.EVENT = notificationCountBeanList.get(5).getNotificationCount();
            CountBean.GALLERY = notificationCountBeanList.get(7).getNotificationCount();
            CountBean.DAYCARE = notificationCountBeanList.get(8).getNotificationCount();
            CountBean.FEEDBACK = notificationCountBeanList.get(10).getNotificationCount();
            CountBean.SUBCOMMUNICATION = notificationCountBeanList.get(11).getNotificationCount();
            CountBean.SubjectWiseAbsentee = notificationCountBeanList.get(12).getNotificationCount();
            CountBean.TestReport = notificationCountBeanList.get(13).getNotificationCount();

            sharedValues.saveIntData(SharedValues.ABSEN, notificationCountBeanList.get(0).getNotificationCount());
            sharedValues.saveIntData(SharedValues.DIARY, notificationCountBeanList.get(1).getNotificationCount());
            sharedValues.saveIntData(SharedValues.COMMENT, notificationCountBeanList.get(2).getNotificationCount());
            sharedValues.saveIntData(SharedValues.fragAlertCount, notificationCountBeanList.get(3).getNotificationCount());
            sharedValues.saveIntData(SharedValues.fragDiaryCount, notificationCountBeanList.get(6).getNotificationCount());
            sharedValues.saveIntData(SharedValues.EVENT, notificationCountBeanList.get(5).getNotificationCount());
            sharedValues.saveIntData(SharedValues.GALLERY, notificationCountBeanList.get(7).getNotificationCount());
            sharedValues.saveIntData(SharedValues.DAYCARE, notificationCountBeanList.get(8).getNotificationCount());
            sharedValues.saveIntData(SharedValues.FEEDBACK, notificationCountBeanList.get(10).getNotificationCount());
            sharedValues.saveIntData(SharedValues.SUBCOMMUNICATION, notificationCountBeanList.get(11).getNotificationCount());
            sharedValues.saveIntData(SharedValues.SubjectWiseAbsentee, notificationCountBeanList.get(12).getNotificationCount());
            sharedValues.saveIntData(SharedValues.TestReport, notificationCountBeanList.get(13).getNotificationCount());
        }
        badgeCount();

        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        Intent intent = new Intent("fragment_Refresh");
        intent.putExtra("frag_Count", "notCount");
        intent.putExtra("diary_position", 1);
        intent.putExtra("todays_position", 0);
        intent.putExtra("alert_position", 2);
        broadcastManager.sendBroadcast(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        myReceiver = new MyReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myReceiver, new IntentFilter("set_count"));
        if (SharedValues.countService) {
            badgeCount();
        }
    }

    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            badgeCount();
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

    // Reads the version shown on the Play Store page and offers an update when it is newer
    private class GetVersionCode extends AsyncTask<Void, String, String> {
        @Override
        protected String doInBackground(Void... voids) {
            String newVersion = null;
            try {
                Document document = Jsoup.connect(CommunicationManager.storePageUrl + getActivity().getPackageName() + "&hl=it")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                newVersion = document.select(".hAyfc .htlgb").get(7).ownText();
            } catch (Exception e) {
                return newVersion;
            }
            return newVersion;
        }


        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            if (isAdded() && onlineVersion != null && onlineVersion.matches("\\d+(\\.\\d+)?")) {
                if (Double.valueOf(Version) < Double.valueOf(onlineVersion)) {
                    ShowUpdateDialog();
                }
            }
            Log.d("Update", "Current version " + Version + " playstore version " + onlineVersion);
        }
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    public void ShowUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_negative_layout, null);
        Button btnDialog = dialogView.findViewById(R.id.btnDialog);

        builder.setView(dialogView);
        final AlertDialog alertDialogNumInst = builder.create();

        alertDialogNumInst.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialogNumInst.show();

        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPlayStore();
            }
        });
    }


    public void goToPlayStore() {
        final String appPackageName = getActivity().getPackageName();
        try {
            Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.android.vending");
            if (launchIntent != null) {
                launchIntent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
                launchIntent.setData(Uri.parse("market://details?id=" + appPackageName));
            } else {
                launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            }
            startActivity(launchIntent);
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
