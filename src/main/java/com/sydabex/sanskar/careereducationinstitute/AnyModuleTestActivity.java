/*
 * Shows a month calendar that starts on the server date and colours days by category, with a
 * header that names the selected or shown day. bindUiElements reads the ids and server date from
 * SharedValues, marks a fixed set of dated entries on the calendar, and wires day taps and month
 * swipes. Arrow buttons, swipes and the pick-date dialog all go through downloadAttendanceReport,
 * which sets the header text and then calls getEventColor to style the selected day. The fields
 * monthName, currentDate, serverDate and gotoDate carry the server month and the picked date
 * between these calls. An inner RecyclerView adapter lists entries that getCurrentMonthEvent
 * filters from tableBeanList.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sydabex.sanskar.careereducationinstitute.databinding.ActivityAnyModuleTestBinding;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomEventXmlBinding;
import com.sydabex.sanskar.careereducationinstitute.databinding.CustomSelectDateXmlBinding;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import models.EventBean;

import support.CustomProgressBar;
import support.PickDateClass;
import support.SharedValues;

public class AnyModuleTestActivity extends AppCompatActivity implements ICommonUtilities {

    ActivityAnyModuleTestBinding activityAnyModuleTestBinding;
    CustomProgressBar customProgressBar;
    /**
     * currentDate holds the first day of the server month as yyyy-MM-dd, and monthName holds that
     * month as "MMMM, yyyy". Both are set once in bindUiElements and tell later month changes
     * whether the view is back in the server month. gotoDate is the dd/MM/yyyy date picked in the
     * dialog, which mode 3 of downloadAttendanceReport reads.
     */
    String schoolid, branchid, yearid, mStudentid = "", currentDate, monthName, gotoDate, serverDate;
    String todaysDate;
    CommunicationManager cmMgr;
    /**
     * Source list for getCurrentMonthEvent. The shown code creates it empty in bindUiElements and
     * does not add to it.
     */
    List<EventBean.TableBean> tableBeanList;
    Intent readIntent;
    String readString;
    Menu eventMenu;
    SharedValues sharedValues;
    Typeface mTypeFace;
    PickDateClass pickDateClass;
    /**
     * Despite its name, this holds the server date itself, not day 1. getEventColor reads the
     * events on this date whenever the server month is shown.
     */
    Date globalFirstDayOfCurrentMonth;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityAnyModuleTestBinding = DataBindingUtil.setContentView(this, R.layout.activity_any_module_test);
        readIntent = getIntent();
        readString = readIntent.getStringExtra("CALL_TYPE");
        // bindUiElements runs before pickDateClass is assigned below, so nothing reached from it
        // may use pickDateClass. Only fabClick uses it, and that runs later.
        bindUiElements();
        customProgressBar = new CustomProgressBar(this);
        pickDateClass = new PickDateClass(this);
    }

    /**
     * Shows the no-records text. The visibility change is needed because getCurrentMonthEvent can
     * leave the view hidden.
     */
    public void displayMsg() {
        activityAnyModuleTestBinding.noRecordTV.setVisibility(View.VISIBLE);
        activityAnyModuleTestBinding.noRecordTV.setText(getString(R.string.str_no_records));
    }

    /**
     * bind UI elements
     * handle objects
     */
    @Override
    public void bindUiElements() {

        // Loads the calibri font from assets. It is kept in mTypeFace and is not applied to any
        // view here.
        mTypeFace = Typeface.createFromAsset(getAssets(), "fonts/calibri.ttf");
        //get control of elements
        setSupportActionBar(activityAnyModuleTestBinding.toolbar);
        activityAnyModuleTestBinding.eventRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        sharedValues = SharedValues.getInstance(this);
        cmMgr = new CommunicationManager(this);
        //initialize variables
        tableBeanList = new ArrayList<>();
        // All five values come from SharedValues. serverDate must be a yyyy-MM-dd string, because
        // it is converted from that pattern below and again in downloadAttendanceReport and
        // fabClick.
        schoolid = sharedValues.getData(sharedValues.schoolId);
        branchid = sharedValues.getData(sharedValues.branchId);
        yearid = sharedValues.getData(sharedValues.yearId);
        mStudentid = sharedValues.getData(sharedValues.studentId);
        serverDate = sharedValues.getData(sharedValues.serverDate);


        // Weeks start on Monday. Set this before setCurrentDate so the first draw uses it.
        activityAnyModuleTestBinding.compactcalendarView.setFirstDayOfWeek(Calendar.MONDAY);
        //Show the month of the server date
        String convertedCurrentDate = PickDateClass.convertDate("yyyy-MM-dd", "MM/dd/yyyy", serverDate);
        Log.e("", "onResponse: " + convertedCurrentDate);
        // Date(String) parses the MM/dd/yyyy form. For example, serverDate "2018-10-15" becomes
        // "10/15/2018", then currentDate "2018-10-01" and monthName "October, 2018".
        globalFirstDayOfCurrentMonth = new Date(convertedCurrentDate);
        activityAnyModuleTestBinding.compactcalendarView.setCurrentDate(globalFirstDayOfCurrentMonth);
        currentDate = (String) DateFormat.format("yyyy-MM-dd", activityAnyModuleTestBinding.compactcalendarView.getFirstDayOfCurrentMonth());
        monthName = (String) DateFormat.format("MMMM, yyyy", globalFirstDayOfCurrentMonth);
        activityAnyModuleTestBinding.dateTextView.setText(monthName);

        // The entries below are written day first, so "07/11/2018" parses as 7 November 2018, not
        // 11 July.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Calendar cal = Calendar.getInstance();

        // Builds a fixed list of dated entries, each with a category id from 1 to 3, which the
        // loop below turns into coloured calendar events.
        List<EventBean.TableBean> eventModelList = new ArrayList<>();
        String date = "01/10/2018";
        EventBean.TableBean tableBean = new EventBean.TableBean();
        tableBean.setEventDate(date);
        tableBean.setCatID(1);
        eventModelList.add(tableBean);

        date = "02/10/2018";
        tableBean = new EventBean.TableBean();
        tableBean.setEventDate(date);
        tableBean.setCatID(2);
        eventModelList.add(tableBean);

        date = "03/10/2018";
        tableBean = new EventBean.TableBean();
        tableBean.setEventDate(date);
        tableBean.setCatID(3);
        eventModelList.add(tableBean);

        date = "04/10/2018";
        tableBean = new EventBean.TableBean();
        tableBean.setEventDate(date);
        tableBean.setCatID(2);
        eventModelList.add(tableBean);

        date = "05/10/2018";
        tableBean = new EventBean.TableBean();
        tableBean.setEventDate(date);
        tableBean.setCatID(1);
        eventModelList.add(tableBean);

        date = "06/10/2018";
        tableBean = new EventBean.TableBean();
        tableBean.setEventDate(date);
        tableBean.setCatID(3);
        eventModelList.add(tableBean);

        date = "07/10/2018";
        tableBean = new EventBean.TableBean();
        tableBean.setEventDate(date);
        tableBean.setCatID(1);
        eventModelList.add(tableBean);

        date = "08/10/2018";
        tableBean = new EventBean.TableBean();
        tableBean.setEventDate(date);
        tableBean.setCatID(2);
        eventModelList.add(tableBean);

        date = "09/10/2018";
        tableBean = new EventBean.TableBean();
        tableBean.setEventDate(date);
        tableBean.setCatID(3);
        eventModelList.add(tableBean);

        date = "10/10/2018";
        tableBean = new EventBean.TableBean();
        tableBean.setEventDate(date);
        tableBean.setCatID(2);
        eventModelList.add(tableBean);

        date = "11/10/2018";
        tableBean = new EventBean.TableBean();
        tableBean.setEventDate(date);
        tableBean.setCatID(3);
        eventModelList.add(tableBean);

        date = "07/11/2018";
        tableBean = new EventBean.TableBean();
        tableBean.setEventDate(date);
        tableBean.setCatID(1);
        eventModelList.add(tableBean);

        date = "10/11/2018";
        tableBean = new EventBean.TableBean();
        tableBean.setEventDate(date);
        tableBean.setCatID(3);
        eventModelList.add(tableBean);

        date = "14/11/2018";
        tableBean = new EventBean.TableBean();
        tableBean.setEventDate(date);
        tableBean.setCatID(3);
        eventModelList.add(tableBean);



        // One try covers the whole loop. A date that fails to parse stops the loop, and the
        // entries after it are never added.
        try {
            for (EventBean.TableBean eventItem : eventModelList) {
                cal.setTime(sdf.parse(eventItem.getEventDate()));
                // Events are keyed by epoch milliseconds at the parsed day's local midnight, using
                // the default time zone of Calendar.getInstance().
                long epochTime = cal.getTimeInMillis();

                // Category 1 is drawn in color_present, 2 in color_absent and 3 in color_holiday.
                // Any other id adds no event.
                if (eventItem.getCatID() == 1) {
                    Event event = new Event(getResources().getColor(R.color.color_present), epochTime);
                    activityAnyModuleTestBinding.compactcalendarView.addEvent(event);
                } else if (eventItem.getCatID() == 2) {
                    Event event = new Event(getResources().getColor(R.color.color_absent), epochTime);
                    activityAnyModuleTestBinding.compactcalendarView.addEvent(event);
                } else if (eventItem.getCatID() == 3) {
                    Event event = new Event(getResources().getColor(R.color.color_holiday), epochTime);
                    activityAnyModuleTestBinding.compactcalendarView.addEvent(event);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Mode 1 sets the header to the full server date and moves the calendar to it. Mode 1 then
        // calls getEventColor on the server date.
        downloadAttendanceReport(1, currentDate, serverDate, globalFirstDayOfCurrentMonth);
        activityAnyModuleTestBinding.compactcalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // Mode 1 of getEventColor styles the tapped day from its own events only, whatever
                // month it is in.
                getEventColor(dateClicked, 1);
                String strMonth = (String) DateFormat.format("MMMM d, yyyy", dateClicked);
                activityAnyModuleTestBinding.dateTextView.setText(strMonth);
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                String strMonth = (String) DateFormat.format("MMMM d, yyyy", firstDayOfNewMonth);
                activityAnyModuleTestBinding.dateTextView.setText(strMonth);
                String monthMessage = (String) DateFormat.format("MMMM, yyyy", firstDayOfNewMonth);
                // Finds the month's first and last day as yyyy-MM-dd. For example, 2018-11-01 gets
                // getActualMaximum 30, giving lastDay "2018-11-30". In February of a leap year it
                // gives 29.
                String firstDay = (String) DateFormat.format("yyyy-MM-dd", firstDayOfNewMonth);

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                Date startDate = null;
                try {
                    startDate = df.parse(firstDay);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDate);
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                Date lastDayOfMonth = calendar.getTime();
                /* Here we format the date using SimpleDateFormat class*/
                SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
                String lastDay = dateFormatter.format(lastDayOfMonth); // date of the last day of the month
                System.out.println("First Day of Month: " + firstDay);
                System.out.println("Last Day of Month: " + lastDay);


                //the server date's month shows the server date, any other month its first day
                if (monthMessage.equals(monthName)) {
                    // Mode 1 resets the calendar to the server date, so the server day stays
                    // selected after swiping back to its month.
                    downloadAttendanceReport(1, currentDate, serverDate, firstDayOfNewMonth);
                } else {
                    downloadAttendanceReport(2, firstDay, lastDay, firstDayOfNewMonth);
                }
            }
        });
    }

    /**
     * get date color according to the value
     *
     * @param date
     */
    private void getEventColor(Date date, int value) {
        // When value is 1, the day's own events are used. For any other value, the events on the
        // server date are used in the server month, and the given day's events in any other month.
        List<Event> eventListGlobal;

        String monthMessage = (String) DateFormat.format("MMMM, yyyy", date);
        if (value == 1) {
            eventListGlobal = activityAnyModuleTestBinding.compactcalendarView.getEvents(date);
        } else {
            if (monthMessage.equals(monthName)) {
                eventListGlobal = activityAnyModuleTestBinding.compactcalendarView.getEvents(globalFirstDayOfCurrentMonth);
            } else {
                eventListGlobal = activityAnyModuleTestBinding.compactcalendarView.getEvents(date);
            }
        }


        //display specific date color
        if (eventListGlobal.size() > 0) {
            // Each event overwrites the selected-day colour, so when a day has several events the
            // last one in the list sets the colour.
            for (Event eventModel : eventListGlobal) {
                int selectedColor = eventModel.getColor();
                activityAnyModuleTestBinding.compactcalendarView.setCurrentSelectedDayBackgroundColor(selectedColor);
                activityAnyModuleTestBinding.compactcalendarView.setCurrentSelectedDayIndicatorStyle(1);
                activityAnyModuleTestBinding.compactcalendarView.setCurrentSelectedDayTextColor(getResources().getColor(R.color.Black));
            }
        } else {
            //no events: default selected day style
            activityAnyModuleTestBinding.compactcalendarView.setCurrentSelectedDayBackgroundColor(Color.parseColor("#41b4fa"));
            // With no events, the selected day gets a fixed hex background, indicator style 2 and
            // colorPrimaryDark text instead of style 1 and black.
            activityAnyModuleTestBinding.compactcalendarView.setCurrentSelectedDayIndicatorStyle(2);
            activityAnyModuleTestBinding.compactcalendarView.setCurrentSelectedDayTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    /**
     * get current month events
     */
    public void getCurrentMonthEvent(String convertedDate) {
        // Hides the list first. If tableBeanList is empty, the method returns with the list hidden
        // and noRecordTV left as it was.
        List<EventBean.TableBean> eventlList = new ArrayList<>();
        activityAnyModuleTestBinding.eventRecyclerView.setVisibility(View.GONE);
        if (tableBeanList.size() > 0) {
            for (EventBean.TableBean tableBean : tableBeanList) {
                // Matching is exact string equality, so convertedDate must be in the same format
                // as the stored eventDate strings.
                if (convertedDate.equals(tableBean.getEventDate())) {

                    activityAnyModuleTestBinding.eventRecyclerView.setVisibility(View.VISIBLE);
                    Log.e("", "onOptionsItemSelected: " + tableBeanList.size());

                    // The copy carries only title, description, start, end and category name.
                    // Event date and category id are not copied.
                    EventBean.TableBean tableBean1 = new EventBean.TableBean();
                    tableBean1.setTitle(tableBean.getTitle());
                    tableBean1.setDescription(tableBean.getDescription());
                    tableBean1.setStartEvent(tableBean.getStartEvent());
                    tableBean1.setEndEvent(tableBean.getEndEvent());
                    tableBean1.setCategoryName(tableBean.getCategoryName());
                    eventlList.add(tableBean1);
                }
            }
            // A new adapter is set even with no matches, which empties the list, and noRecordTV is
            // then shown.
            EventDetailAdapter eventDetailAdapter = new EventDetailAdapter(this, eventlList);
            activityAnyModuleTestBinding.eventRecyclerView.setAdapter(eventDetailAdapter);
            if (eventlList.size() > 0) {
                activityAnyModuleTestBinding.noRecordTV.setVisibility(View.GONE);
            } else {
                activityAnyModuleTestBinding.noRecordTV.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Both buttons pass a mode: 1 moves back one month, and nextClick passes 2.
     */
    public void previousClick(View view) {
        getPreviousNextMonthDate(1);
    }

    public void nextClick(View view) {
        getPreviousNextMonthDate(2);
    }

    /**
     * get previous and next month date
     *
     * @param i 1 for the previous month, otherwise the next month
     */
    private void getPreviousNextMonthDate(int i) {
        Date firstDayOfNewMonth;
        if (i == 1) {
            activityAnyModuleTestBinding.compactcalendarView.showPreviousMonth();
            firstDayOfNewMonth = activityAnyModuleTestBinding.compactcalendarView.getFirstDayOfCurrentMonth();
        } else {
            activityAnyModuleTestBinding.compactcalendarView.showNextMonth();
            firstDayOfNewMonth = activityAnyModuleTestBinding.compactcalendarView.getFirstDayOfCurrentMonth();
        }

        String firstDay = (String) DateFormat.format("yyyy-MM-dd", firstDayOfNewMonth);


        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = null;
        try {
            startDate = df.parse(firstDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date lastDayOfMonth = calendar.getTime();
        /* Here we format the date using SimpleDateFormat class*/
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        String lastDay = dateFormatter.format(lastDayOfMonth); // date of the last day of the month
        System.out.println("Last Day of Month: " + lastDay);

        String monthMessage = (String) DateFormat.format("MMMM, yyyy", firstDayOfNewMonth);

        // Returning to the server month uses mode 1 so the server date is reselected. Other months
        // use mode 2, and their header shows day 1.
        if (monthMessage.equals(monthName)) {
            downloadAttendanceReport(1, currentDate, serverDate, firstDayOfNewMonth);
        } else {
            downloadAttendanceReport(2, firstDay, lastDay, firstDayOfNewMonth);
        }
    }

    /**
     * show the date for the displayed month and colour the selected day
     *
     * @param i                  1 server date, 2 first day of month, 3 picked date
     * @param currentDate        first day of the month (yyyy-MM-dd)
     * @param lastDate           last date (yyyy-MM-dd)
     * @param firstDayOfNewMonth date used for the selected day colour
     */
    private void downloadAttendanceReport(int i, String currentDate, String lastDate, Date firstDayOfNewMonth) {
        System.out.println("currentDate====> " + currentDate);
        System.out.println("lastDate====> " + lastDate);
        if (i == 1) {
            // Both date strings are expected as yyyy-MM-dd. Only mode 1 also moves the calendar,
            // back to serverDate.
            String convertedDate = PickDateClass.convertDate("yyyy-MM-dd", "MM/dd/yyyy", lastDate);
            Log.e("", "onResponse: " + convertedDate);
            Date cDate = new Date(convertedDate);
            String strMonth = (String) DateFormat.format("MMMM d, yyyy", cDate);
            activityAnyModuleTestBinding.dateTextView.setText(strMonth);

            String convertedCurrentDate = PickDateClass.convertDate("yyyy-MM-dd", "MM/dd/yyyy", serverDate);
            Date fDate = new Date(convertedCurrentDate);
            activityAnyModuleTestBinding.compactcalendarView.setCurrentDate(fDate);

        } else if (i == 2) {
            String convertedDate = PickDateClass.convertDate("yyyy-MM-dd", "MM/dd/yyyy", currentDate);
            Log.e("", "onResponse: " + convertedDate);
            Date cDate = new Date(convertedDate);
            String strMonth = (String) DateFormat.format("MMMM d, yyyy", cDate);
            activityAnyModuleTestBinding.dateTextView.setText(strMonth);

        } else if (i == 3) {
            // gotoDate is read as dd/MM/yyyy, so fabClick must set it before calling mode 3. For
            // example, "14/11/2018" becomes "11/14/2018", and the header reads "November 14,
            // 2018".
            String convertedDate = PickDateClass.convertDate("dd/MM/yyyy", "MM/dd/yyyy", gotoDate);
            Log.e("", "onResponse: " + convertedDate);
            Date cDate = new Date(convertedDate);
            String strMonth = (String) DateFormat.format("MMMM d, yyyy", cDate);
            activityAnyModuleTestBinding.dateTextView.setText(strMonth);


        }

        // Runs for every mode, including values outside 1 to 3, which only change the selected-day
        // style. Using value 2 means that in the server month the style comes from the server
        // date's events.
        getEventColor(firstDayOfNewMonth, 2);
    }


    /**
     * show a dialog to pick a date and go to it
     *
     * @param view
     */
    public void fabClick(View view) {
        // The dialog cannot be cancelled by back or outside touches, so it closes only through
        // search or the close icon.
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(AnyModuleTestActivity.this);

        final CustomSelectDateXmlBinding customSelectDateXmlBinding = DataBindingUtil.inflate(LayoutInflater.from(AnyModuleTestActivity.this), R.layout.custom_select_date_xml, null, false);
        dialogBuilder.setView(customSelectDateXmlBinding.getRoot());
        dialogBuilder.setCancelable(false);

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        // Not focusable, so the keyboard never opens and the date changes only through the picker.
        // The text starts as serverDate in yyyy-MM-dd.
        customSelectDateXmlBinding.startDateEditText.setFocusable(false);
        customSelectDateXmlBinding.startDateEditText.setText(serverDate);

        customSelectDateXmlBinding.startDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickDateClass.pickDate(customSelectDateXmlBinding.startDateEditText);

            }
        });

        customSelectDateXmlBinding.searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks connectivity before anything else. Offline, a toast is shown and the
                // dialog stays open.
                if (cmMgr.isOnline(AnyModuleTestActivity.this)) {
                    if (customSelectDateXmlBinding.startDateEditText.getText().toString().trim().length() == 0) {
                        Toast.makeText(AnyModuleTestActivity.this, "Please select date", Toast.LENGTH_SHORT).show();
                    } else {
                        alertDialog.dismiss();
                        //convert date to MM/dd/yyyy
                        String convertedDate = PickDateClass.convertDate("yyyy-MM-dd", "MM/dd/yyyy", customSelectDateXmlBinding.startDateEditText.getText().toString());
                        Date currentDate = new Date(convertedDate);

                        //goto that date
                        gotoDate = PickDateClass.convertDate("yyyy-MM-dd", "dd/MM/yyyy", customSelectDateXmlBinding.startDateEditText.getText().toString());
                        // Moves the calendar first so that getFirstDayOfCurrentMonth below returns
                        // the picked date's month.
                        activityAnyModuleTestBinding.compactcalendarView.setCurrentDate(currentDate);

                        Date firstDayOfNewMonth = activityAnyModuleTestBinding.compactcalendarView.getFirstDayOfCurrentMonth();

                        String firstDay = (String) DateFormat.format("yyyy-MM-dd", firstDayOfNewMonth);

                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                        Date startDate = null;
                        try {
                            startDate = df.parse(firstDay);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(startDate);
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        Date lastDayOfMonth = calendar.getTime();
                        /* Here we format the date using SimpleDateFormat class*/
                        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
                        String lastDay = dateFormatter.format(lastDayOfMonth); // date of the last day of the month
                        System.out.println("First Day of Month: " + firstDay);
                        System.out.println("Last Day of Month: " + lastDay);

                        // Mode 3 takes its header text from gotoDate. firstDay and lastDay are
                        // passed along, but mode 3 does not read them.
                        downloadAttendanceReport(3, firstDay, lastDay, currentDate);

                    }
                } else {
                    Toast.makeText(AnyModuleTestActivity.this, getString(R.string.str_networkError), Toast.LENGTH_SHORT).show();
                }
            }
        });

        customSelectDateXmlBinding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The slide animations are set after super.onBackPressed, so they apply to this finishing
        // transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    /**
     * Adapter class
     */

    public class EventDetailAdapter extends RecyclerView.Adapter<EventDetailAdapter.MyViewHolder> {

        List<EventBean.TableBean> tableBeanList;
        private Activity context;

        /**
         * Keeps the caller's list reference as is. getCurrentMonthEvent builds a new list and a
         * new adapter on each call.
         */
        private EventDetailAdapter(Activity context, List<EventBean.TableBean> tableBeanList) {
            this.tableBeanList = tableBeanList;
            this.context = context;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CustomEventXmlBinding itemBinding = CustomEventXmlBinding.inflate(LayoutInflater.from(context), parent, false);
            return new MyViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            holder.bind(tableBeanList.get(position));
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
         * Item ids are positions, which only stay stable while the list is not changed in place.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returning the position as the view type gives each row its own type, so RecyclerView
         * never reuses a row's view for another position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            CustomEventXmlBinding itemBinding;

            private MyViewHolder(CustomEventXmlBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }

            /**
             * executePendingBindings applies the bean to the row right away instead of on the next
             * frame, so the row's size and content are right before layout.
             */
            public void bind(EventBean.TableBean tableBean) {
                itemBinding.setEventBean(tableBean);
                itemBinding.executePendingBindings();
            }
        }
    }


}
