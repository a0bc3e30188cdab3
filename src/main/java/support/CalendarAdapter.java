/*
 * Builds and draws a six-week calendar grid for an AdapterView. refreshDays fills the shared
 * dayString list, getCount and getItem read that list, and getView turns each date string into a
 * day-of-month cell. The adapter holds the caller's GregorianCalendar itself rather than a copy.
 * After that calendar is moved to another month, refreshDays must run again, followed by a
 * data-change notification, before the grid shows the new month. setSelected keeps at most one
 * highlighted cell by clearing the one before it.
 */
package support;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sydabex.sanskar.careereducationinstitute.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Month grid of CalendarView and CalendarViewNew: six weeks from the Sunday on or before the 1st of
 * the caller's month, one yyyy-MM-dd string per cell in dayString. Days of the neighbouring months
 * are grey, todayDate is highlighted and the dates given to setItems get a marker.
 */
public class CalendarAdapter extends BaseAdapter {
    /**
     * The list is static, so every CalendarAdapter shares it: building a second adapter refills
     * the list and changes the first adapter's grid too.
     */
    public static List<String> dayString = new ArrayList<String>();

    private Context context;
    private GregorianCalendar month;
    private String todayDate;
    /**
     * The list starts empty, so no markers show until setItems is called. setItems keeps the
     * caller's list itself, so later changes to that list appear the next time getView runs.
     */
    private ArrayList<String> items = new ArrayList<String>();
    private View previousView;

    public CalendarAdapter(Context context, GregorianCalendar month, CharSequence todayDate) {
        this.context = context;
        this.month = month;
        // todayDate must be in yyyy-MM-dd form to match a cell; a null argument throws
        // NullPointerException here.
        this.todayDate = todayDate.toString();
        refreshDays();
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    public void refreshDays() {
        dayString.clear();
        GregorianCalendar day = (GregorianCalendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Steps back to the Sunday on or before the 1st. Calendar.SUNDAY is 1, so if the 1st falls
        // on a Wednesday (4) the date moves back 3 days; if it falls on a Sunday it doesn't move.
        // Weeks always start on Sunday, whatever the locale.
        day.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
        // 42 cells make six rows of seven, which fits any month: a 31-day month starting on a
        // Saturday fills 1 + 28 + 2 days across six rows.
        for (int i = 0; i < 42; i++) {
            dayString.add(DateFormat.format("yyyy-MM-dd", day).toString());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    public View setSelected(View view) {
        if (previousView != null) {
            previousView.setBackgroundColor(Color.TRANSPARENT);
        }
        previousView = view;
        // The adapter remembers only the last view passed in, so selecting another cell clears the
        // old cell's background.
        view.setBackgroundColor(Color.parseColor("#FFE082"));
        return view;
    }

    @Override
    public int getCount() {
        return dayString.size();
    }

    @Override
    public Object getItem(int position) {
        return dayString.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.calendar_item, parent, false);
        }
        String date = dayString.get(position);
        TextView dayView = (TextView) v.findViewById(R.id.date);
        // substring(8) takes the day part, and parseInt drops a leading zero, so a cell ending in
        // -05 shows 5.
        dayView.setText(String.valueOf(Integer.parseInt(date.substring(8))));
        // A cell belongs to the shown month only when its yyyy-MM prefix matches the month's;
        // every other cell is drawn grey.
        boolean inMonth = date.startsWith(DateFormat.format("yyyy-MM", month).toString());
        // Both branches set the background and the text colour because a recycled view still
        // carries the colours of the cell it last showed.
        if (date.equals(todayDate)) {
            dayView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            dayView.setTextColor(Color.WHITE);
        } else {
            dayView.setBackgroundColor(Color.TRANSPARENT);
            dayView.setTextColor(inMonth ? Color.BLACK : Color.GRAY);
        }
        // contains scans the list and compares exact strings, so marker dates must use the same
        // yyyy-MM-dd form.
        v.findViewById(R.id.date_icon).setVisibility(items.contains(date) ? View.VISIBLE : View.INVISIBLE);
        return v;
    }
}
