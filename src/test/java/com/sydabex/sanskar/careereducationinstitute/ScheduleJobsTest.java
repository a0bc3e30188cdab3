/*
 * Covers the schedule screens with the logged-in state from LoggedInScreens: marks, the timetable
 * for a chosen weekday, the holiday list, the meal calendar and events. Each test builds its
 * screen, waits for the server data to show and reads text from adapter rows. Expected dates are
 * derived from the replacement server's today, so they follow the day of the run. The meal
 * calendar is reached through the intent the report screen starts before it finishes.
 */
package com.sydabex.sanskar.careereducationinstitute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.util.List;

import models.MealCalenderBean;
import support.CalendarAdapter;

public class ScheduleJobsTest extends LoggedInScreens {

    @Test
    public void testMarks() throws Exception {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        RecyclerView marks = activity.findViewById(R.id.recyclerView);
        waitUntil(() -> marks.getAdapter() != null);
        assertEquals(3, marks.getAdapter().getItemCount());
        // The three rows are joined so the check does not depend on which subject lands in which
        // row.
        String shown = allText(row(marks, 0)) + allText(row(marks, 1)) + allText(row(marks, 2));
        assertTrue(shown, shown.contains("Mathematics") && shown.contains("42") && shown.contains("Science"));
    }

    @Test
    public void timetableForAChosenDay() throws Exception {
        Timetable_Activity activity = Robolectric.buildActivity(Timetable_Activity.class).setup().get();
        // The day is changed only after the timetable request has reached the server.
        waitUntil(() -> server.received("mobile_GetStudentTimeTable").size() == 1);
        Spinner day = activity.findViewById(R.id.sp_select_day);
        ListView periods = activity.findViewById(R.id.lv_timeTable);
        day.setSelection(1);
        // Both conditions must hold together: three periods for the second day, with the spinner
        // still on that selection.
        waitUntil(() -> periods.getAdapter().getCount() == 3 && day.getSelectedItemPosition() == 1);
        View first = periods.getAdapter().getView(0, null, periods);
        assertEquals("08:00 - 08:45", text(first, R.id.attendance_date));
        assertEquals("English", text(first, R.id.attendance_status));
        assertEquals("Mr. Das", text(first, R.id.tv_teacherName));
        // The third period of that day is a break.
        assertEquals("Break", text(periods.getAdapter().getView(2, null, periods), R.id.attendance_status));
    }

    @Test
    public void holidayList() throws Exception {
        HolidayList activity = Robolectric.buildActivity(HolidayList.class).setup().get();
        RecyclerView holidays = activity.findViewById(R.id.lvHolidayList);
        waitUntil(() -> holidays.getAdapter().getItemCount() == 3);
        String shown = allText(row(holidays, 0)) + allText(row(holidays, 1)) + allText(row(holidays, 2));
        // The festival starts ten days after the server's today. The format pads day and month to
        // two digits, so day 5 of month 3 becomes 05/03 followed by the four-digit year.
        LocalDate festival = server.today().plusDays(10);
        String start = String.format("%02d/%02d/%d", festival.getDayOfMonth(), festival.getMonthValue(), festival.getYear());
        // The start date is followed by a separator and an end date. One holiday lasts two days
        // and another a single day, and the newline ends the single-day text.
        assertTrue(shown, shown.contains("Spring Festival\n" + start + " - ") && shown.contains("2 days") && shown.contains("1 day\n"));
    }

    @Test
    public void mealCalendar() throws Exception {
        MealReport_Activity report = Robolectric.buildActivity(MealReport_Activity.class)
                .newIntent(new Intent().putExtra("ACTIVITY_NAME", "MealReport_Activity")).setup().get();
        // The report screen finishes after starting the calendar, so once it is finishing the
        // started intent can be read.
        waitUntil(() -> report.isFinishing());
        Intent started = shadowOf(report).getNextStartedActivity();
        assertEquals(CalendarView.class.getName(), started.getComponent().getClassName());
        // Two meal entries are passed to the calendar as a serializable list.
        assertEquals(2, ((List<MealCalenderBean>) started.getSerializableExtra("meal")).size());

        CalendarView calendar = Robolectric.buildActivity(CalendarView.class, started).setup().get();
        waitUntil(() -> calendar.findViewById(R.id.meal_table).getVisibility() == View.VISIBLE);
        assertEquals("Upma", text(calendar, R.id.bfast_meal));
        // On the first day shown, breakfast has a meal and the brunch row is hidden.
        assertEquals(View.GONE, calendar.findViewById(R.id.brunch_row).getVisibility());

        // Yesterday's cell is marked; a tap shows its meals.
        String yesterday = server.today().minusDays(1).toString();
        // dayString is a static list of the shown month's date strings. When yesterday lies in the
        // previous month, as on the first of a month, the calendar is moved back one month before
        // the lookup.
        if (!CalendarAdapter.dayString.contains(yesterday)) {
            calendar.findViewById(R.id.previous).performClick();
        }
        GridView grid = calendar.findViewById(R.id.gridview);
        // Yesterday's index in dayString is its cell's position in the grid.
        int position = CalendarAdapter.dayString.indexOf(yesterday);
        View cell = grid.getAdapter().getView(position, null, grid);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.date_icon).getVisibility());
        // Clicking the cell replaces the meal table with that day's meals, which include a brunch.
        grid.performItemClick(cell, position, position);
        assertEquals("Poha", text(calendar, R.id.bfast_meal));
        assertEquals("Fruit bowl", text(calendar, R.id.brunch_meal));
    }

    @Test
    public void eventsAndAnEventsDetails() throws Exception {
        Event_Activity activity = Robolectric.buildActivity(Event_Activity.class, new Intent()
                .putExtra("ACTIVITY_NAME", "Event_Activity").putExtra("CALL_TYPE", "RECENT")).setup().get();
        RecyclerView events = activity.findViewById(R.id.eventRecyclerView);
        waitUntil(() -> events.getAdapter() != null);
        // The two events can arrive in either order, so the meeting row is found by its text.
        assertEquals(2, events.getAdapter().getItemCount());
        View meeting = row(events, 0);
        if (!allText(meeting).contains("Parent Teacher Meeting")) {
            meeting = row(events, 1);
        }
        assertTrue(allText(meeting).contains("Invited by - Mrs. Anita Rao"));
        meeting.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        // The detail screen is built from the intent the row click started, and shows the title,
        // description and poster.
        EventDetailsActivity details = Robolectric.buildActivity(EventDetailsActivity.class, started).setup().get();
        assertEquals("Parent Teacher Meeting", text(details, R.id.tv_diary_titleV));
        assertEquals("Term review with the class teacher.", text(details, R.id.tv_diary_descV));
        assertEquals("Mrs. Anita Rao", text(details, R.id.tv_diary_postedbyV));
    }
}
