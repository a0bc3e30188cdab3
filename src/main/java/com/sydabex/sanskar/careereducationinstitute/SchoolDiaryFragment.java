/*
 * Shows a student's diary as one scrolling list where each date is a header row followed by that
 * date's entries, loaded page by page from a web service. A refresh (swipe, or the "Diary_Refresh"
 * local broadcast) resets the page counters and calls getData, which starts a background thread
 * that enqueues the Retrofit call. The response flattens each date into rows of the shared static
 * list, and refreshList then reads the total page count and advances currentCount. The scroll
 * listener requests further pages while currentCount does not exceed serverCount, using the
 * loading flag so only one page request is in flight at a time. The inner adapter draws both row
 * kinds, posts like/unlike changes to the server, and downloads and opens attachments; item clicks
 * open a detail screen and mark the entry as seen.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import models.ActivityCenterInfo;
import models.ResponseBean;
import models.TimeLineParent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import support.CustomAlertDialog;
import support.CustomProgressBar;
import support.RetrofitBuilder;
import support.SharedValues;
import support.WebApi;

public class SchoolDiaryFragment extends Fragment {
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	private String mParam1;
	private String mParam2;
	private OnFragmentInteractionListener mListener;
	/**
	 * Static, so it is shared by every instance of this fragment; init replaces it with a new
	 * empty list, and the adapter, the scroll and click listeners and all network callbacks read
	 * and write this same list.
	 */
	static ArrayList<ActivityCenterInfo> activityCenterInfoArrayList;
	TextView tvNoRecords;
	SharedValues sharedValues;
	private String SchoolName;
	ListView mActivity_list;
	/**
	 * Row count after the previous page was shown; refreshList uses it to choose which row to
	 * scroll to after a later page is appended.
	 */
	private int PrevListSize = 0;
	ActivityAdapter activityAdapter;
	/**
	 * True while a page request is outstanding; set by the scroll listener and cleared in every
	 * response or failure path, so the end-of-list check cannot start a second request.
	 */
	boolean loading = false;
	/**
	 * Like flag sent to the server by likeUnLike: "0" or "1".
	 */
	String flag = "1";
	SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * currentCount is the next page number to request (starting at 1) and serverCount the total
	 * page count reported by the server. serverCount stays 0 until a response has been shown, so
	 * the scroll listener cannot fetch page 1; only refresh does that.
	 */
	int currentCount = 1, serverCount = 0;
	MyReceiver myReceiver;
	CommunicationManager communicationManager;

	/**
	 * Ids read from SharedValues by getData; updateIsSeen reuses them, so it relies on getData
	 * having run first, which holds whenever rows exist.
	 */
	String m_parentid, m_schoolId, m_yearId, m_branchId;
	CustomProgressBar customProgressBar;


	public SchoolDiaryFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 * @return A new instance of fragment SchoolDiaryFragment.
	 */
	public static SchoolDiaryFragment newInstance(String param1, String param2) {
		// Stores both parameters in the arguments bundle so onCreate can read them back, including
		// after the fragment is recreated.
		SchoolDiaryFragment fragment = new SchoolDiaryFragment();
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
		// Passes false to inflate because the fragment manager attaches the view to the container
		// itself.
		View view = inflater.inflate(R.layout.fragment_school_diary,
				container, false);
		init(view);
		return view;
	}

	/**
	 * Builds fresh state for a new view: a new empty shared list, the adapter bound to it, and the
	 * scroll, click and swipe listeners. It does not request data itself.
	 */
	private void init(View view) {
		activityCenterInfoArrayList = new ArrayList<>();
		sharedValues = SharedValues.getInstance(getActivity());
		SchoolName = sharedValues.getData(SharedValues.classDivision);
		customProgressBar = new CustomProgressBar(getActivity());
		communicationManager = new CommunicationManager(getActivity());
		mActivity_list = (ListView) view.findViewById(R.id.lv_activity);
		tvNoRecords = (TextView) view.findViewById(R.id.tvNoRecords);
		swipeRefreshLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.swipeRefreshLayout);

		 // The adapter keeps a reference to this same list object, so later add and clear calls on
		 // the list followed by notifyDataSetChanged are enough to redraw it.
		 activityAdapter = new ActivityAdapter(getActivity(),
				android.R.layout.simple_list_item_1, activityCenterInfoArrayList);
		mActivity_list.setAdapter(activityAdapter);
		activityAdapter.notifyDataSetChanged();

		// Drives paging and controls swipe-to-refresh, both from the scroll position.
		mActivity_list.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				Log.e("in scroll", "kk");
				// load the next page once the end of the list is visible
				if (visibleItemCount + firstVisibleItem >= totalItemCount) {
					// Reached when the last row is on screen: for example, first visible row 12
					// with 8 rows visible and 20 in total gives 20 >= 20.
					if (!loading) {
						// currentCount is already one past the last page shown, so with
						// serverCount 3 pages 2 and 3 are fetched and then requests stop.
						if (currentCount <= serverCount) {
							loading = true;
							getData(currentCount);
						}
					}
				}
				// Pull-to-refresh is enabled only while the first row is the first visible one, so
				// a downward drag in the middle of the list scrolls instead of reloading.
				if (firstVisibleItem == 0) {
					swipeRefreshLayout.setEnabled(true);
				} else {
					swipeRefreshLayout.setEnabled(false);
				}
			}

		});

		// Only entry rows react; date headers (isOnlyDate "true") do nothing. When offline, a
		// toast is shown instead.
		mActivity_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(communicationManager.isOnline(getActivity())) {
					if (activityCenterInfoArrayList.get(position).getIsOnlyDate().equals("false")) {
						// Copies the row's fields into extras so the detail screen can show the
						// entry without another fetch.
						Intent intent = new Intent(getActivity(), ActivityCenterDetailActivity.class);
						intent.putExtra("ActivityId", activityCenterInfoArrayList.get(position).getActivityId());
						intent.putExtra("ActivityName", activityCenterInfoArrayList.get(position).getActivityName());
						intent.putExtra("Date", activityCenterInfoArrayList.get(position).getDate());
						intent.putExtra("Desc", activityCenterInfoArrayList.get(position).getActivityText());
						intent.putExtra("Rating", activityCenterInfoArrayList.get(position).getRating_Count());
						intent.putExtra("Islike", activityCenterInfoArrayList.get(position).getIsLike());
						intent.putExtra("Attachment", activityCenterInfoArrayList.get(position).getAttachment());
						intent.putExtra("File", activityCenterInfoArrayList.get(position).getFile_text_type());
						intent.putExtra("time", activityCenterInfoArrayList.get(position).getTime());
						intent.putExtra("wakeuptime", activityCenterInfoArrayList.get(position).getWakeupTime());
						intent.putExtra("Food_Percentage", activityCenterInfoArrayList.get(position).getFood_Percentage());
						startActivity(intent);
						getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
						// Marks an unread entry as seen on the server; the row's read icon changes
						// only after updateIsSeen gets a "success" reply.
						if (activityCenterInfoArrayList.get(position).getIsseen() == 0)
							updateIsSeen(position, activityCenterInfoArrayList.get(position).getActivityId());
					}
				}else{
					Toast.makeText(getActivity(),getString(R.string.str_networkError),Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		// The spinner is stopped at once because loading progress is shown by the custom progress
		// dialog instead.
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				swipeRefreshLayout.setRefreshing(false);
				refresh();
			}
		});
		
	}

	/**
	 * Re-reads the ids from SharedValues on every call and stores them in fields that updateIsSeen
	 * also uses.
	 */
	private void getData(int currentCount) {
		m_parentid=sharedValues.getData(SharedValues.studentId);
		m_schoolId=sharedValues.getData(SharedValues.schoolId);
		m_yearId=sharedValues.getData(SharedValues.yearId);
		m_branchId=sharedValues.getData(SharedValues.branchId);
		updateData(m_schoolId,m_yearId,m_parentid,String.valueOf(currentCount));
	}
	
	/**
	 * Restarts paging from page 1 with an empty list.
	 */
	public void refresh(){
		if(communicationManager.isOnline(getActivity())) {
			Log.i("Refresh", "YES");
			// Sends a "fragment_Refresh" broadcast whose extras are "frag_Count" = "clear_diary"
			// and "diary_position" = 1.
			clearDiaryCount();
			currentCount = 1;
			serverCount = 0;
			activityCenterInfoArrayList.clear();
			getData(currentCount);
		}else
		{
			Toast.makeText(getActivity(),getString(R.string.str_networkError),Toast.LENGTH_SHORT).show();
			// Without a connection the host activity is closed, not just the list.
			getActivity().finish();
		}
	}

	/**
	 * Fetches one page and appends its rows to the shared list. It is called from the background
	 * thread started in updateData, which is why the UI work below is posted to the UI thread.
	 */
	public void mobileGetTimelineDateByParentId(String schoolId, String yearId, String parentId, final String pageNumber){
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				customProgressBar.showDialog();
				// For page 1 the list is emptied again before the request, so a refresh never
				// keeps old rows.
				if(pageNumber.equals("1")) {
					activityCenterInfoArrayList.clear();
					activityAdapter.notifyDataSetChanged();
				}
			}
		});
		WebApi apiService = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);
		Call<List<TimeLineParent>> call = apiService.mobileGetTimelineDateByParentId(schoolId,yearId,parentId,pageNumber);
		// The request URL is built only for logging; the request itself goes through the Retrofit
		// call above.
		String link =CommunicationManager.finalUrl + "Mobile_getTimelinedatebyParentId?schoolid="+schoolId+
				"&yearId="+yearId+
				"&parentid="+parentId+
				"&pagenumber="+pageNumber;
		Log.e("", "schoolId: "+link);
		// Every path of both callbacks dismisses the progress dialog and clears loading, so paging
		// can continue after any outcome.
		call.enqueue(new Callback<List<TimeLineParent>>() {
			@Override
			public void onResponse(Call<List<TimeLineParent>> call, Response<List<TimeLineParent>> response) {
				try{
					int statusCode = response.code();
					List<TimeLineParent> list = response.body();

					Log.e("", "onResponse code: " + statusCode);
					Log.e("", "onResponse: " + list);
					customProgressBar.dismissDialog();
					loading = false;
					// A non-200 status or an empty page shows the "no records" text but leaves
					// rows from earlier pages in the list.
					if(statusCode==200){
						if(list.size()>0){
							// Flattens each date: one header row and then one row per entry. A
							// page with two dates holding 3 and 2 entries adds 2 + 3 + 2 = 7 rows.
							for(TimeLineParent message:list){
								List<TimeLineParent.LstBean> lstBeen = message.getList();
								String reportdate = message.getReportdate();
								String studentname = message.getStudentname();
								String studentpic = message.getStudentpic();
								int total_pagecount = message.getTotal_pagecount();

								// date header row
								ActivityCenterInfo activityCenterInfo = new ActivityCenterInfo();
								// The header row carries the total page count; refreshList reads
								// it from row 0 to set serverCount.
								activityCenterInfo.setDate(reportdate);
								activityCenterInfo.setStudentName(studentname);
								activityCenterInfo.setStudentPic(studentpic);
								activityCenterInfo.setTotalPageCount(String.valueOf(total_pagecount));
								activityCenterInfo.setIsOnlyDate("true");
								activityCenterInfoArrayList.add(activityCenterInfo);

								// Each entry row copies the date of its header so the detail
								// screen gets it on click.
								for(TimeLineParent.LstBean bean : lstBeen){
									ActivityCenterInfo child = new ActivityCenterInfo();
									child.setActivityName(bean.getActivityname());
									child.setIsLike(bean.getIslike());
									child.setIcon(bean.getIcon());
									child.setActivityText(bean.getActivitytext());
									child.setActivityId(bean.getActivityid());
									child.setTemplateId(bean.getTemplateId());
									child.setRating_Count(bean.getRating_count());
									child.setAttachment(bean.getAttachment());
									child.setTime(bean.getTime());
									child.setWakeupTime(bean.getWakeupTime());
									child.setDate(reportdate);
									child.setIsOnlyDate("false");
									child.setFile_text_type(bean.getFile_text_type());
									child.setFood_Percentage(bean.getFood_Percentage());
									child.setIsseen(bean.getIsseen());
									// The "Added By: " prefix is stored in the model, so the
									// adapter shows the value as it is.
									child.setAddedby("Added By: " + bean.getAddedby());

									activityCenterInfoArrayList.add(child);
								}
							}

							if (activityCenterInfoArrayList.size() > 0) {
								refreshList();
							}
							else{
								tvNoRecords.setVisibility(View.GONE);
							}

						}else {
							tvNoRecords.setVisibility(View.VISIBLE);
						}
					}else {
						tvNoRecords.setVisibility(View.VISIBLE);
					}
				}catch (Exception e){
					// Any exception while reading the response, such as a null body, is handled
					// like a failed load: the dialog is closed, loading is cleared and the "no
					// records" text is shown.
					customProgressBar.dismissDialog();
					loading = false;
					e.printStackTrace();
					tvNoRecords.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onFailure(Call<List<TimeLineParent>> call, Throwable t) {
				customProgressBar.dismissDialog();
				loading = false;
				tvNoRecords.setVisibility(View.VISIBLE);
				Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
			}
		});
	}
	
	/**
	 * Runs the request method on a new thread so the caller returns at once.
	 */
	public void updateData(final String schoolId, final String yearId, final String parentid, final String pageNumber) {

		new Thread(new Runnable() {
			@Override
			public void run() {

				mobileGetTimelineDateByParentId(schoolId,yearId,parentid,pageNumber);

			}
		}).start();
	}

	/**
	 * Shows the rows that were just added and moves paging forward. It must run once per page
	 * shown, since it is the only place currentCount advances.
	 */
	public void refreshList() {
		getActivity().runOnUiThread(new Runnable() {
			public void run() {

				if (activityCenterInfoArrayList.size() > 0) {
					tvNoRecords.setVisibility(View.GONE);
					Log.e("student Pic", activityCenterInfoArrayList.get(0).getStudentPic());
					loading = false;

					// After later pages, selects the row at new size minus old size; for example,
					// 10 rows before and 25 now selects index 15.
					if (currentCount > 1) {
						mActivity_list.setSelection(activityCenterInfoArrayList.size() - PrevListSize);
					}
					PrevListSize = activityCenterInfoArrayList.size();
					activityAdapter.notifyDataSetChanged();
					mActivity_list.invalidateViews();
					// Row 0 is always a header row, which is the one holding the total page count;
					// parseInt throws if that value is not numeric.
					serverCount = Integer.parseInt(activityCenterInfoArrayList
							.get(0).getTotalPageCount());
					currentCount++;

				} else {
					tvNoRecords.setVisibility(View.VISIBLE);
				}
			}
		});

	}

	/**
	 * Draws header and entry rows from the same list item layout by switching parts of it on and
	 * off; because views are recycled, each branch sets the state it depends on.
	 */
	private class ActivityAdapter extends ArrayAdapter<ActivityCenterInfo> {
		Context context;
		ArrayList<ActivityCenterInfo> MainEvalList;

		public ActivityAdapter(@NonNull Context context,
                               @LayoutRes int resource,
                               @NonNull ArrayList<ActivityCenterInfo> objects) {
			super(context, resource, objects);
			this.context = context;
			this.MainEvalList = objects;
		}

		/**
		 * Caches the row's child views in the view tag so recycled rows skip findViewById.
		 */
		private class ViewHolder {
			public TextView txt_headingDate;
			public TextView txt_activity_title;
			public TextView addedByTextView;
			public TextView txt_description;
			public ImageView img_activity;
			public ImageView img_head;
			public com.like.LikeButton img_Like;
			public RatingBar ratingBar;
			public TextView txt_time;
			public LinearLayout ll_date, ll_act;
			public ImageView ivDownload;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			ViewHolder viewHolder = null;
			// Inflates and fills a holder only when no recycled view is supplied; otherwise the
			// holder is taken from the tag.
			if (convertView == null) {
				LayoutInflater li = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = li.inflate(R.layout.eval_detail_row, null);
				viewHolder = new ViewHolder();
				viewHolder.txt_headingDate = (TextView) convertView
						.findViewById(R.id.txt_date);
				viewHolder.txt_activity_title = (TextView) convertView
						.findViewById(R.id.activity_title);
				viewHolder.addedByTextView = (TextView) convertView
						.findViewById(R.id.addedByTextView);
				viewHolder.txt_description = (TextView) convertView
						.findViewById(R.id.activity_descrption);
				viewHolder.img_activity = (ImageView) convertView
						.findViewById(R.id.activity_img);
				viewHolder.img_head = (ImageView) convertView
						.findViewById(R.id.img_head);
				viewHolder.img_Like = convertView.findViewById(R.id.like_img);
				viewHolder.ratingBar = (RatingBar) convertView
						.findViewById(R.id.ratingbar);
				viewHolder.txt_time = (TextView) convertView
						.findViewById(R.id.activity_time);

				viewHolder.ll_date = (LinearLayout) convertView.findViewById(R.id.ll_daterow);
				viewHolder.ll_act = (LinearLayout) convertView.findViewById(R.id.ll_activityrow);
				viewHolder.ivDownload=(ImageView)convertView.findViewById(R.id.ivDownload);
				convertView.setTag(viewHolder);

			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			// Alternates the entry background between white and grey by list position, headers
			// included in the count.
			if (position % 2 == 0) {
				viewHolder.ll_act.setBackgroundColor(Color.WHITE);
			}
			else {

				viewHolder.ll_act.setBackgroundColor(Color.parseColor("#D9D6D6"));
			}

			// Header rows show the date band and hide the entry part; their date text is
			// reformatted below.
			if(MainEvalList.get(position).getIsOnlyDate().equals("true"))
			{
				viewHolder.ll_date.setVisibility(View.VISIBLE);
				viewHolder.ll_act.setVisibility(View.GONE);
				viewHolder.txt_headingDate.setVisibility(View.VISIBLE);
				viewHolder.img_head.setVisibility(View.VISIBLE);

				// Parses the stored date in "MMM dd, yyyy" form and shows the full month name
				// followed by the day and year in blue through Html.fromHtml. If parsing fails,
				// only a stack trace is printed and the text view keeps its previous text.
				SimpleDateFormat dft = new SimpleDateFormat("MMM dd, yyyy");
				String inputString1 =MainEvalList.get(position).getDate();
				Date date1 = null;
				try {
					date1 = dft.parse(inputString1);
					SimpleDateFormat myDateFormat = new SimpleDateFormat("MMMM");
					String StrMonthName = myDateFormat.format(date1);

					SimpleDateFormat myDateFormat1 = new SimpleDateFormat("dd");
					String StrDay = myDateFormat1.format(date1);
					SimpleDateFormat myDateFormat2 = new SimpleDateFormat("yyyy");
					String StrYear = myDateFormat2.format(date1);

					String edittext = StrMonthName+" "+"<font color='blue'>"+StrDay+", "+StrYear+"</font>";
					viewHolder.txt_headingDate.setText(Html.fromHtml(edittext));

					Log.e("Month", StrMonthName);
				} catch (ParseException e1) {
					e1.printStackTrace();
				}

				viewHolder.txt_activity_title.setVisibility(View.GONE);
				viewHolder.txt_description.setVisibility(View.GONE);
				viewHolder.img_activity.setVisibility(View.GONE);
				viewHolder.img_Like.setVisibility(View.GONE);
				viewHolder.ratingBar.setVisibility(View.GONE);
				viewHolder.txt_time.setVisibility(View.GONE);
				// The first row gets the top calendar image and later header rows get the middle
				// one.
				if(position==0)
				{
					viewHolder.img_head.setImageResource(R.drawable.topcal);
				}else
				viewHolder.img_head.setImageResource(R.drawable.midcal);
			}
			else {
				// Entry rows hide the date band and show the activity part.
				viewHolder.ll_date.setVisibility(View.GONE);
				viewHolder.ll_act.setVisibility(View.VISIBLE);
				viewHolder.txt_headingDate.setVisibility(View.GONE);

				viewHolder.img_activity.setVisibility(View.VISIBLE);
				viewHolder.img_head.setVisibility(View.GONE);
				viewHolder.txt_activity_title.setVisibility(View.VISIBLE);
				viewHolder.txt_activity_title.setText(activityCenterInfoArrayList
						.get(position).getActivityName());

				viewHolder.txt_time.setVisibility(View.VISIBLE);
				viewHolder.txt_time.setText(activityCenterInfoArrayList
						.get(position).getTime());
				viewHolder.addedByTextView.setText(activityCenterInfoArrayList
						.get(position).getAddedby());

				// isseen 0 puts the unread drawable below the time and any other value puts the
				// read one.
				if (activityCenterInfoArrayList
						.get(position).getIsseen() == 0)
				{
					viewHolder.txt_time.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.drawable.unread);
				}else
				viewHolder.txt_time.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.drawable.read);

				// The description is hidden when the text is empty; a null text would throw here.
				if (activityCenterInfoArrayList
						.get(position)
						.getActivityText().equals("")) {
					viewHolder.txt_description.setVisibility(View.GONE);
				} else {

					viewHolder.txt_description.setVisibility(View.VISIBLE);
					viewHolder.txt_description.setText(activityCenterInfoArrayList
							.get(position).getActivityText());

				}
				viewHolder.img_Like.setVisibility(View.VISIBLE);

				// Like state comes from the stored string, compared case-sensitively with "True".
				if (activityCenterInfoArrayList.get(position).getIsLike()
						.equals("True")) {
					viewHolder.img_Like.setLiked(true);
				}
				else
				{
					viewHolder.img_Like.setLiked(false);
				}

				// The activity name picks the icon and which extras appear. Only "Activities" can
				// show a rating (hidden when the count is "0"), and only "Attachment" shows the
				// download icon. Unknown names get the activity icon.
				if(activityCenterInfoArrayList.get(position).getActivityName().equals("Activities")) {
					String israting = activityCenterInfoArrayList.get(position).getRating_Count();

					if (!israting.equals("0")) {
						viewHolder.ratingBar.setVisibility(View.VISIBLE);

						// The rating count string must parse as a float, or parseFloat throws.
						viewHolder.ratingBar.setRating(Float.parseFloat(israting));
					} else
						viewHolder.ratingBar.setVisibility(View.GONE);

					viewHolder.img_activity.setImageResource(R.drawable.activity_connect);
					viewHolder.ivDownload.setVisibility(View.INVISIBLE);
				}else if(activityCenterInfoArrayList.get(position).getActivityName().equals("Attachment")){
					viewHolder.ratingBar.setVisibility(View.GONE);
					viewHolder.img_activity.setImageResource(R.drawable.attachment);
					viewHolder.txt_description.setVisibility(View.VISIBLE);
					viewHolder.ivDownload.setVisibility(View.VISIBLE);

					String attText=activityCenterInfoArrayList.get(position).getAttachment();
					// Normalises backslashes to slashes and keeps the text after the last one; for
					// a stored path "docs\report.PDF" the file name shown is "report.PDF". The
					// substring indexes match because the replacement keeps the length the same.
					String fileName =attText.substring(attText.replace("\\", "/").lastIndexOf("/") + 1);
					viewHolder.txt_description.setText(fileName);

					String acattext = activityCenterInfoArrayList.get(position).getAttachment();
					String fileExtn= acattext.lastIndexOf(".") >= 0 ? acattext.substring(acattext.lastIndexOf(".")) : "";
					String fileType = "";

					// MIME type used to open the downloaded file
					if (fileExtn.equalsIgnoreCase(".jpg") || fileExtn.equalsIgnoreCase(".jpeg")
							|| fileExtn.equalsIgnoreCase(".png") || fileExtn.equalsIgnoreCase(".gif")
							|| fileExtn.equalsIgnoreCase(".bmp") ) {
						fileType = "image/*";
					} else if (fileExtn.equalsIgnoreCase(".pdf")) {
						fileType = "application/pdf";
					} else if (fileExtn.equalsIgnoreCase(".doc") || fileExtn.equalsIgnoreCase(".docx")) {
						fileType = "application/msword";
					}else if (fileExtn.equalsIgnoreCase(".xlsx") || fileExtn.equalsIgnoreCase(".xls")) {
						fileType = "application/vnd.ms-excel";
					}else if (fileExtn.equalsIgnoreCase(".txt")) {
						fileType = "text/plain";
					} else if (fileExtn.equalsIgnoreCase(".mp4") || fileExtn.equalsIgnoreCase(".3gp")
							|| fileExtn.equalsIgnoreCase(".flv") || fileExtn.equalsIgnoreCase(".avi")
							|| fileExtn.equalsIgnoreCase(".mov") || fileExtn.equalsIgnoreCase(".mpg")
							|| fileExtn.equalsIgnoreCase(".mpeg") || fileExtn.equalsIgnoreCase(".wmv")
							|| fileExtn.equalsIgnoreCase(".mpeg4")) {
						fileType = "video/*";
					} else {
						fileType = "*/*";
					}

					// Final copy so the download callback below can use the chosen MIME type.
					final String finalFileType = fileType;
					viewHolder.ivDownload.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// Downloads go to a folder named by the attachment-folder string
							// resource at the root of external storage; the saved file name is
							// that same string followed by the attachment's file name.
							final String extStorage = Environment.getExternalStorageDirectory().
									toString() + "/"+ getResources().getString(R.string.str_attachment_folder_name);
							String Filename = getResources().getString(R.string.str_attachment_folder_name) + MainEvalList
									.get(position)
									.getAttachment()
									.substring(MainEvalList.get(position).getAttachment().replace("\\", "/").lastIndexOf("/") + 1);
							File path = new File(extStorage);
							// Creates the folder, including missing parents, before the download
							// writes into it.
							if (!path.exists()) {
								path.mkdirs();
							}
							final File targetFile = new File(path, Filename);

							//region webservice to download
							ProgressDialog progressDialog = new ProgressDialog(getActivity());
							progressDialog.setMessage("Downloading. Please wait...");
							progressDialog.setIndeterminate(false);
							progressDialog.setMax(100);
							progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
							progressDialog.setCancelable(false);
							final AQuery aq = new AQuery(getActivity());
							// The URL is the stored attachment path, trimmed and with backslashes
							// turned into slashes.
							aq.progress(progressDialog).download(MainEvalList
											.get(position)
											.getAttachment().toString().trim().replace("\\", "/"),
									targetFile, new AjaxCallback<File>() {

										@Override
										public void callback(String url, File file, AjaxStatus status) {
											super.callback(url, file, status);
											// A null file means the download failed.
											if (file != null) {
												Toast.makeText(getActivity(),"Download Completed. File downloaded to path - storage/"+getResources().getString(R.string.str_attachment_folder_name),Toast.LENGTH_LONG).show();
												if (Build.VERSION.SDK_INT >=24 ){
													Intent intent = new Intent(Intent.ACTION_VIEW);
													intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

													Uri path = FileProvider.getUriForFile(getActivity(),
															getActivity().getApplicationContext().getPackageName() + ".provider",
															targetFile);
													intent.setDataAndType(path, finalFileType);
													intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

													try {
														startActivity(intent);
													} catch (Exception e) {
														e.printStackTrace();
													}
												}else {
													// Below API 24 the file is not opened directly; a
													// notification is posted whose tap opens it through
													// a plain file URI.
													Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
													Intent intent = new Intent();
													intent.setAction(android.content.Intent.ACTION_VIEW);
													intent.setDataAndType(Uri.fromFile(targetFile), finalFileType);

													PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
													NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity());
													builder.setSmallIcon(R.drawable.notification_icon)
															.setContentTitle(getString(R.string.app_name))
															.setContentText("File saved in " + getString(R.string.str_attachment_folder_name) + " folder")
															.setAutoCancel(true)
															.setSound(alarmSound);
													builder.setContentIntent(pIntent);

													NotificationManager manager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
													Notification notification = builder.build();
													notification.defaults |= Notification.DEFAULT_VIBRATE;
													notification.defaults |= Notification.DEFAULT_SOUND;
													if (manager != null) {
														// The notification id is always 0, so each new
														// download notification replaces the previous one.
														manager.notify(0, notification);
													}
												}
											}
											else
												Toast.makeText(getActivity(),"Download Failed",Toast.LENGTH_SHORT).show();
										}
									});
							//endregion
						}
					});
				}else if(activityCenterInfoArrayList.get(position).getActivityName().equals("Naps")){
					viewHolder.ratingBar.setVisibility(View.GONE);
					viewHolder.ivDownload.setVisibility(View.INVISIBLE);
					viewHolder.img_activity.setImageResource(R.drawable.naps_connect);
				}
				else if(activityCenterInfoArrayList.get(position).getActivityName().equals("Note")){
					viewHolder.ratingBar.setVisibility(View.GONE);
					viewHolder.ivDownload.setVisibility(View.INVISIBLE);
					viewHolder.img_activity.setImageResource(R.drawable.note_connect);
				}
				else if(activityCenterInfoArrayList.get(position).getActivityName().equals("Food")){
					viewHolder.ratingBar.setVisibility(View.GONE);
					viewHolder.ivDownload.setVisibility(View.INVISIBLE);
					viewHolder.img_activity.setImageResource(R.drawable.food_connect);
				}
				else if(activityCenterInfoArrayList.get(position).getActivityName().equals("Moods")){
					viewHolder.ratingBar.setVisibility(View.GONE);
					viewHolder.ivDownload.setVisibility(View.INVISIBLE);
					viewHolder.img_activity.setImageResource(R.drawable.mood_connect);
				}
				else if(activityCenterInfoArrayList.get(position).getActivityName().equals("Medications")){
					viewHolder.ratingBar.setVisibility(View.GONE);
					viewHolder.ivDownload.setVisibility(View.INVISIBLE);
					viewHolder.img_activity.setImageResource(R.drawable.medications_connect);
				}
				else {
					viewHolder.img_activity.setImageResource(R.drawable.activity_connect);
					viewHolder.ivDownload.setVisibility(View.INVISIBLE);
				}
				// Final copy so the like listener can reach this row's button.
				final ViewHolder finalViewHolder = viewHolder;
				// The button shows the new state at once, and likeUnLike then sends the change;
				// the stored isLike value decides the request, not the button.
				viewHolder.img_Like.setOnLikeListener(new OnLikeListener() {
					@Override
					public void liked(LikeButton likeButton) {
						finalViewHolder.img_Like.setLiked(true);
						likeUnLike(position);
					}

					@Override
					public void unLiked(LikeButton likeButton) {
						finalViewHolder.img_Like.setLiked(false);
						likeUnLike(position);
					}
				});

			}
			return convertView;
		}

		/**
		 * Toggles the like on the server for one entry: a stored "True" sends flag "0" and
		 * anything else sends "1". The stored value changes only when the reply's first message is
		 * "success", and redrawing then shows it.
		 */
		public void likeUnLike(int position )
		{
			m_schoolId=sharedValues.getData(SharedValues.schoolId);
			
			// toggle: "0" removes the like, "1" adds it
			if (activityCenterInfoArrayList.get(position).getIsLike()
					.equals("True")) {
				flag = "0";
			}

			else {
				flag = "1";
			}
			// Final copy of the flag sent, so the response is read against this request even if
			// another tap changes the field first.
			final String likeFlag = flag;

			WebApi apiService = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);
			Call<List<ResponseBean>> call = apiService.mobileLikeUnlikeTimeline(m_schoolId,activityCenterInfoArrayList.get(position).getActivityId(),flag);
			String link =CommunicationManager.finalUrl + "Mobile_LikeUnlikeTimeline?schoolid="+m_schoolId+
					"&Activityid="+activityCenterInfoArrayList.get(position).getActivityId()+
					"&flag="+flag;
			Log.e("", "likeUnLike: "+link);
			call.enqueue(new Callback<List<ResponseBean>>() {
				@Override
				public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
					try{
						int statusCode = response.code();
						List<ResponseBean> list = response.body();

						Log.e("", "onResponse code: " + statusCode);
						if(statusCode==200){
							if(list.size()>0){
								// On success the stored state is set to the opposite of what was
								// there, matching the flag that was sent.
								if(list.get(0).getMessage().equals("success")){
									if(likeFlag.equals("0"))
									{
										activityCenterInfoArrayList.get(position).setIsLike("False");
									}
									else {
										activityCenterInfoArrayList.get(position).setIsLike("True");
									}
									
									notifyDataSetChanged();

								}
							}
						}
					}catch (Exception e){
						e.printStackTrace();
					}
				}

				// Redrawing on failure draws the button from the unchanged stored value, which
				// undoes the state set when it was tapped.
				@Override
				public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
					Log.e("failed", "yes " + t.getMessage() + " === " + t.toString());
					notifyDataSetChanged();
					Toast.makeText(context, context.getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
				}
			});
		}

	}
	/**
	 * Tells the server an entry was seen and, on a "success" reply, sets isseen to 1 on the row at
	 * the given position so the read icon is drawn. Other replies and failures leave the row
	 * unread.
	 */
	public void updateIsSeen(final int position, String activityId) {

		WebApi apiService = RetrofitBuilder.getInstance().getRetrofit(CommunicationManager.finalUrl).create(WebApi.class);
		// Uses the ids stored by the last getData call.
		Call<List<ResponseBean>> call = apiService.mobileSeenTimelineByActivityIdForParent(m_schoolId,m_yearId,m_parentid,activityId);
		call.enqueue(new Callback<List<ResponseBean>>() {
			@Override
			public void onResponse(Call<List<ResponseBean>> call, Response<List<ResponseBean>> response) {
				int statusCode = response.code();
				if (statusCode==200){
					List<ResponseBean> list = response.body();
					if(list.size() > 0) {
						if(list.get(0).getMessage().equals("success")){
							activityCenterInfoArrayList.get(position).setIsseen(1);
							activityAdapter.notifyDataSetChanged();
						}
					}
				}
			}

			@Override
			public void onFailure(Call<List<ResponseBean>> call, Throwable t) {
				Log.e("","onFailure: "+t.getMessage());
			}
		});
	}

	/**
	 * Forwards a URI to the host activity when one is attached.
	 */
	public void onButtonPressed(Uri uri) {
		if (mListener != null) {
			mListener.onFragmentInteraction(uri);
		}
	}

	/**
	 * The host activity must implement OnFragmentInteractionListener, or attaching fails with a
	 * RuntimeException.
	 */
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
	/**
	 * This interface must be implemented by activities that contain this
	 * fragment to allow an interaction in this fragment to be communicated
	 * to the activity.
	 */
	public interface OnFragmentInteractionListener {
		void onFragmentInteraction(Uri uri);
	}

	/**
	 * Reloads the diary from page 1 when a "Diary_Refresh" local broadcast arrives.
	 */
	private class MyReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			refresh();
		}

	}

	/**
	 * Both local receivers are unregistered here and registered again in onResume, so they only
	 * fire while the fragment is resumed.
	 */
	@Override
	public void onPause() {
		super.onPause();
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(myReceiver);
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(sessionReceiver);
	}

	/**
	 * A new MyReceiver is created on each resume, and the field keeps the one that onPause will
	 * unregister.
	 */
	@Override
	public void onResume() {
		super.onResume();
		myReceiver = new MyReceiver();
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(myReceiver,new IntentFilter("Diary_Refresh"));
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(sessionReceiver,new IntentFilter("sessionClear"));
		try {
			// Redraws rows whose stored state may have changed while the fragment was paused.
			activityAdapter.notifyDataSetChanged();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The broadcast's receiver is not part of this class; only the action and the two extras are
	 * set here.
	 */
	private void clearDiaryCount() {
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("fragment_Refresh").putExtra("frag_Count","clear_diary").putExtra("diary_position",1));
	}

	/**
	 * Shows a deactivated-account dialog when a "sessionClear" local broadcast arrives while the
	 * fragment is resumed.
	 */
	private BroadcastReceiver sessionReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			sessionClear();
		}
	};

	private void sessionClear() {
		new CustomAlertDialog(getActivity()).showDialog("Your account is deactivated.Kindly contact to administrator.");
	}

}
