/*
 * Shows a month calendar grid with previous and next buttons and nothing more: no meal records are
 * read, the meal table is hidden at start and never shown, and grid taps are not handled. month is
 * changed in place by setNextMonth or setPreviousMonth, then refreshCalendar has the adapter
 * recompute its days and rewrites the title.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;

import support.CalendarAdapter;

public class CalendarViewNew extends AppCompatActivity {
    public GregorianCalendar month;
    public CalendarAdapter adapter;// adapter instance
    public Handler handler;

    TableLayout mealTable;
    CharSequence todayDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_view_new);

        mealTable = (TableLayout) findViewById(R.id.meal_table);
        mealTable.setVisibility(View.GONE);
        month = (GregorianCalendar) GregorianCalendar.getInstance();

        // Fixed at launch; refreshCalendar here does not update it, unlike in CalendarView.
        todayDate = DateFormat.format("yyyy-MM-dd", month);
        adapter = new CalendarAdapter(this, month, todayDate);

        GridView gridview = (GridView) findViewById(R.id.gridview);
        gridview.setAdapter(adapter);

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

    }



    protected void setNextMonth() {
        // December rolls to January of the next year with the day reset to 1; any other month only
        // steps MONTH up by one.
        if (month.get(GregorianCalendar.MONTH) == month
                .getActualMaximum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) + 1),
                    month.getActualMinimum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, 1);
        }
    }

    protected void setPreviousMonth() {
        // January rolls to December of the previous year with the day reset to 1; any other month
        // only steps MONTH down by one.
        if (month.get(GregorianCalendar.MONTH) == month
                .getActualMinimum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) - 1),
                    month.getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, -1);
        }
    }

    public void refreshCalendar() {
        TextView title = (TextView) findViewById(R.id.title);
        // Days are rebuilt before notifyDataSetChanged so the grid redraws with the new month.
        adapter.refreshDays();
        adapter.notifyDataSetChanged();

        title.setText(DateFormat.format("MMMM yyyy", month));
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
