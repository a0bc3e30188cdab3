/*
 * Shows a month grid of meal-calendar dates and, below it, the breakfast, brunch, lunch and snacks
 * entries for one chosen day, from a list of MealCalenderBean records passed in the launching
 * intent under "meal". onCreate builds the CalendarAdapter for the current month and posts
 * calendarUpdater, which marks every record date on the grid and fills the meal rows for
 * todayDate. The previous and next buttons, and taps on spill-over days from a neighbouring month,
 * shift the shared month calendar and call refreshCalendar, which posts calendarUpdater again.
 * Record dates arrive as dd-MM-yyyy and are compared as yyyy-MM-dd after convertDate.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import models.MealCalenderBean;

import support.CalendarAdapter;

public class CalendarView extends AppCompatActivity {
    /**
     * Never reassigned after onCreate; setNextMonth and setPreviousMonth change it in place, and
     * refreshCalendar reads it for the title and todayDate.
     */
    public GregorianCalendar month;
    public CalendarAdapter adapter;// adapter instance
    public Handler handler;// runs calendarUpdater on the UI thread
    /**
     * Rebuilt on every calendarUpdater run with one yyyy-MM-dd string per meal record, duplicates
     * kept, and "" for a record whose date fails to parse.
     */
    public ArrayList<String> items; // container to store calendar items
    LinearLayout rLayout;
    int what = 0;
    TextView txt_bfast;
    TextView txt_brunch;
    TextView txt_lunch;
    TextView txt_snacks;
    TextView txt_dinner;
    TextView tvNoRecords;
    TableLayout mealTable;
    TableRow trNoRecords;
    TableRow bfastTableRow;
    TableRow brunchTableRow;
    TableRow snacksTableRow;
    TableRow lunchTableRow;
    /**
     * Scanned in full on every update and every tap; when several records share a date, the last
     * one in the list supplies the meal text.
     */
    List<MealCalenderBean> attendanceBeanList;

    /**
     * Date whose meals calendarUpdater shows; starts as the launch day, is reset by
     * refreshCalendar to the calendar's day in the newly shown month and set by a grid tap to the
     * tapped date.
     */
    CharSequence todayDate;
    /**
     * Launch day in yyyy-MM-dd form; refreshCalendar leaves it unchanged.
     */
    CharSequence staticTodayDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_view);

        // Views must be looked up after setContentView and before anything touches mealTable or
        // the meal rows.
        initialize();
        Intent intent = getIntent();
        // calendarUpdater and grid taps both iterate this list, so the launching intent is
        // expected to carry an ArrayList under "meal".
        attendanceBeanList = (ArrayList<MealCalenderBean>) intent.getSerializableExtra("meal");

        // Stays hidden until a day with a matching record is shown.
        mealTable.setVisibility(View.GONE);
        // Sets the process-wide default locale before the title, the cell dates and the
        // SimpleDateFormat objects in convertDate are formatted, so they use US month names and
        // digits.
        Locale.setDefault(Locale.US);

        rLayout = (LinearLayout) findViewById(R.id.text);
        month = (GregorianCalendar) GregorianCalendar.getInstance();
        items = new ArrayList<String>();

        todayDate = DateFormat.format("yyyy-MM-dd", month);
        staticTodayDate = DateFormat.format("yyyy-MM-dd", month);
        adapter = new CalendarAdapter(this, month,todayDate);
        GridView gridview = (GridView) findViewById(R.id.gridview);
        gridview.setAdapter(adapter);

        handler = new Handler();
        // Posted rather than run directly, so it runs on the UI thread after onCreate returns and
        // the adapter is attached.
        handler.post(calendarUpdater);

        TextView title = (TextView) findViewById(R.id.title);
        title.setText(DateFormat.format("MMMM yyyy", month));

        RelativeLayout previous = (RelativeLayout) findViewById(R.id.previous);
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPreviousMonth();
                refreshCalendar();
            }
        });

        RelativeLayout next = (RelativeLayout) findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNextMonth();
                refreshCalendar();
            }
        });

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {

                // Clears any views added earlier to the R.id.text container before the new day is
                // shown.
                if (rLayout.getChildCount() > 0) {

                    rLayout.removeAllViews();
                }

                ((CalendarAdapter) parent.getAdapter()).setSelected(v);
                // The adapter's static dayString holds one yyyy-MM-dd string per grid cell,
                // indexed the same way as position.
                String selectedGridDate = CalendarAdapter.dayString
                        .get(position);
                String[] separatedTime = selectedGridDate.split("-");
                String gridvalueString = separatedTime[2].replaceFirst("^0*",
                        "");// taking last part of date. ie; 2 from 2012-12-02.
                // Leading zeros are stripped first, so "02" parses as 2 and a cell for day 30
                // yields 30.
                int gridvalue = Integer.parseInt(gridvalueString);
                // navigate to next or previous month on clicking offdays.
                if ((gridvalue > 10) && (position < 8)) {
                    // A day number above 10 in the first row (positions 0 to 7) can only be a
                    // trailing day of the previous month, e.g. day 30 at position 3; likewise a
                    // day below 7 at position 29 or later belongs to the next month.
                    setPreviousMonth();
                    refreshCalendar();
                } else if ((gridvalue < 7) && (position > 28)) {
                    setNextMonth();
                    refreshCalendar();
                }
                todayDate = selectedGridDate;
                ((CalendarAdapter) parent.getAdapter())
                        .setSelected(v);
                // The tapped cell's own date is used, so after a month change the meals still come
                // from that date; with no matching record all four strings stay empty, which hides
                // the table and every row.
                String date = selectedGridDate;
                String bfast_str = "";
                String brunch_str = "";
                String lunch_str = "";
                String snacks_str = "";
                boolean isData = false;
                for (MealCalenderBean bean : attendanceBeanList) {

                    if (date.equals(convertDate(bean.getAddedon1()))) {

                        brunch_str = bean.getBrunch();
                        lunch_str = bean.getLunch();
                        snacks_str = bean.getSnacks();
                        bfast_str = bean.getBfast();
                        isData = true;

                    }

                }

                if (isData) {
                    mealTable.setVisibility(View.VISIBLE);
                } else {
                    mealTable.setVisibility(View.GONE);
                }


                // Each meal row is shown only when its text is non-empty, so a record can display
                // any subset of the four meals.
                if (bfast_str.contentEquals("")) {
                    bfastTableRow.setVisibility(View.GONE);
                } else {
                    bfastTableRow.setVisibility(View.VISIBLE);
                    txt_bfast.setText(bfast_str);
                }


                if (brunch_str.contentEquals("")) {
                    brunchTableRow.setVisibility(View.GONE);
                } else {
                    brunchTableRow.setVisibility(View.VISIBLE);
                    txt_brunch.setText(brunch_str);
                }

                if (lunch_str.contentEquals("")) {
                    lunchTableRow.setVisibility(View.GONE);
                } else {
                    lunchTableRow.setVisibility(View.VISIBLE);
                    txt_lunch.setText(lunch_str);
                }


                if (snacks_str.contentEquals("")) {
                    snacksTableRow.setVisibility(View.GONE);
                } else {
                    snacksTableRow.setVisibility(View.VISIBLE);
                    txt_snacks.setText(snacks_str);
                }

            }

        });
    }

    //-----------------------------------------------------------
    private void initialize() {
        // Binds every meal text view and table row; the display code in onCreate and
        // calendarUpdater assumes these ids exist in activity_calendar_view.
        txt_bfast = (TextView) findViewById(R.id.bfast_meal);
        txt_brunch = (TextView) findViewById(R.id.brunch_meal);
        txt_dinner = (TextView) findViewById(R.id.dinner_meal);
        txt_lunch = (TextView) findViewById(R.id.lunch_meal);
        txt_snacks = (TextView) findViewById(R.id.snacks_meal);
        tvNoRecords = (TextView) findViewById(R.id.tvNoRecords);
        bfastTableRow = (TableRow) findViewById(R.id.bfast_row);
        brunchTableRow = (TableRow) findViewById(R.id.brunch_row);
        lunchTableRow = (TableRow) findViewById(R.id.lunch_row);
        snacksTableRow = (TableRow) findViewById(R.id.snacks_row);
        trNoRecords = (TableRow) findViewById(R.id.trNoRecords);
        mealTable = (TableLayout) findViewById(R.id.meal_table);
    }

    //-----------------------------------------------

    protected void setNextMonth() {
        // getActualMaximum(MONTH) is December for this calendar, so December rolls to January of
        // the next year with the day set to 1; any other month moves on by one, its day of month
        // cut to the new month's length.
        if (month.get(GregorianCalendar.MONTH) == month
                .getActualMaximum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) + 1),
                    month.getActualMinimum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, 1);
        }
    }

    protected void setPreviousMonth() {
        // Mirror of setNextMonth: January moves to December of the year before with day 1;
        // otherwise MONTH drops by one.
        if (month.get(GregorianCalendar.MONTH) == month
                .getActualMinimum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) - 1),
                    month.getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, -1);
        }
    }

    public void refreshCalendar() {
        what = 1;
        TextView title = (TextView) findViewById(R.id.title);
        // The adapter recomputes its cells from month before the grid redraws and before
        // calendarUpdater runs.
        adapter.refreshDays();
        adapter.notifyDataSetChanged();
        // The posted runnable runs only after this method returns on the UI thread, so it already
        // sees the todayDate set below.
        handler.post(calendarUpdater); // generate some calendar items

        title.setText(DateFormat.format("MMMM yyyy", month));

        // After a move this is the calendar's day in the new month, e.g. day 1 after a year wrap,
        // so the meal table shows that day's record rather than the launch day's.
        todayDate = DateFormat.format("yyyy-MM-dd", month);

        adapter.notifyDataSetChanged();
    }

    public Runnable calendarUpdater = new Runnable() {

        @Override
        public void run() {
            // Cleared first because the list is rebuilt from scratch on each run and handed whole
            // to the adapter.
            items.clear();

            String bfast_str = "";
            String brunch_str = "";
            String lunch_str = "";
            String snacks_str = "";
            boolean isData = false;
            for (MealCalenderBean bean : attendanceBeanList) {

                // Every record's date is added, whether or not it matches todayDate, so the grid
                // can mark all days that have meals.
                items.add(convertDate(bean.getAddedon1()));

                if (todayDate.equals(convertDate(bean.getAddedon1()))) {

                    brunch_str = bean.getBrunch();
                    lunch_str = bean.getLunch();
                    snacks_str = bean.getSnacks();
                    bfast_str = bean.getBfast();
                    isData = true;

                }

            }
            adapter.setItems(items);
            adapter.notifyDataSetChanged();

            //===================================

            if (isData) {
                mealTable.setVisibility(View.VISIBLE);
            } else {
                mealTable.setVisibility(View.GONE);
            }


            if (bfast_str.contentEquals("")) {
                bfastTableRow.setVisibility(View.GONE);
            } else {
                bfastTableRow.setVisibility(View.VISIBLE);
                txt_bfast.setText(bfast_str);
            }


            if (brunch_str.contentEquals("")) {
                brunchTableRow.setVisibility(View.GONE);
            } else {
                brunchTableRow.setVisibility(View.VISIBLE);
                txt_brunch.setText(brunch_str);
            }

            if (lunch_str.contentEquals("")) {
                lunchTableRow.setVisibility(View.GONE);
            } else {
                lunchTableRow.setVisibility(View.VISIBLE);
                txt_lunch.setText(lunch_str);
            }


            if (snacks_str.contentEquals("")) {
                snacksTableRow.setVisibility(View.GONE);
            } else {
                snacksTableRow.setVisibility(View.VISIBLE);
                txt_snacks.setText(snacks_str);
            }


            //===================================

        }
    };

    // converts a dd-MM-yyyy date to yyyy-MM-dd; returns "" if it cannot be parsed
    public static String convertDate(String date) {


        // Stays "" when parsing fails, so a bad record date never equals any grid date.
        String result = "";
        try {
            SimpleDateFormat formatter12 = new SimpleDateFormat("dd-MM-yyyy");
            SimpleDateFormat formatterNew = new SimpleDateFormat("yyyy-MM-dd");

            // parse throws on null or on text not in dd-MM-yyyy shape; the catch prints the trace
            // and the empty result is returned.
            Date mDate = formatter12.parse(date);


            result = formatterNew.format(mDate);

        } catch (Exception e) {

            e.printStackTrace();

        }
        return result;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
