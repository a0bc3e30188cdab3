/*
 * Tests the attendance report and subject-wise report screens against the school server, whose
 * seeded records are placed relative to server.today(). Month views request MONTH with the month's
 * first and last dates. lastMonthRequest reads the newest such request so a test sees the month
 * after a step, and label formats a date the way the date text shows it. tapDay draws the calendar
 * and computes touch coordinates for a day cell, since CompactCalendarView picks days by touch
 * position.
 */
package com.sydabex.sanskar.careereducationinstitute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import school.SchoolServer;

public class AttendanceJobsTest extends LoggedInScreens {
    private static final String MONTH = "mobile_GetStudentAttendanceInfoNew";

    private AttendanceReport_Activity openAttendance() throws Exception {
        AttendanceReport_Activity activity = Robolectric.buildActivity(AttendanceReport_Activity.class).setup().get();
        // The presence layout becomes visible only once the month's data has arrived.
        waitUntil(() -> activity.findViewById(R.id.presentyLayout).getVisibility() == View.VISIBLE);
        return activity;
    }

    private SchoolServer.Received lastMonthRequest() {
        List<SchoolServer.Received> requests = server.received(MONTH);
        // Takes the newest request, because stepping months adds requests while the log keeps the
        // earlier ones.
        return requests.get(requests.size() - 1);
    }

    private static String label(LocalDate day) {
        // The US locale keeps month names in English whatever the JVM's default, giving a full
        // month name, an unpadded day and a four-digit year.
        return day.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US));
    }

    @Test
    public void monthShowsPresentAbsentAndHolidayCounts() throws Exception {
        AttendanceReport_Activity activity = openAttendance();
        LocalDate today = server.today();
        // For the current month the request runs from the 1st to today, not to the month's end.
        assertEquals(today.withDayOfMonth(1).toString(), lastMonthRequest().get("currentDate"));
        assertEquals(today.toString(), lastMonthRequest().get("lastDate"));
        // The seed marks these days before today present, 3 and 10 absent, and 7 a holiday.
        int present = 0;
        // A seeded day counts only if it falls in this month, meaning daysAgo is less than today's
        // day of month. With today the 10th, the days 0, 1, 2, 4, 8 and 9 ago give 6 present; 3
        // ago is absent but 10 ago is not counted, giving 1; and 7 ago gives one holiday.
        for (int daysAgo : new int[]{0, 1, 2, 4, 8, 9, 11, 14, 15, 16}) {
            present += daysAgo < today.getDayOfMonth() ? 1 : 0;
        }
        int absent = (3 < today.getDayOfMonth() ? 1 : 0) + (10 < today.getDayOfMonth() ? 1 : 0);
        assertEquals(String.valueOf(present), text(activity, R.id.presentCountTV));
        assertEquals(String.valueOf(absent), text(activity, R.id.absentCountTV));
        assertEquals(7 < today.getDayOfMonth() ? "1" : "0", text(activity, R.id.holidayCountTV));
        CompactCalendarView calendar = activity.findViewById(R.id.compactcalendar_view);
        // Today's calendar event has the present colour, matching the seeded day 0.
        assertEquals(activity.getResources().getColor(R.color.color_present), calendar.getEvents(new Date()).get(0).getColor());
    }

    @Test
    public void previousAndNextMonth() throws Exception {
        AttendanceReport_Activity activity = openAttendance();
        LocalDate today = server.today();
        LocalDate first = today.withDayOfMonth(1).minusMonths(1);
        activity.previousClick(null);
        // Waits for the request for that month and then for either the counts or the no-record
        // text, since the previous month may have no seeded days.
        waitUntil(() -> first.toString().equals(lastMonthRequest().get("currentDate"))
                && (activity.findViewById(R.id.presentyLayout).getVisibility() == View.VISIBLE
                || activity.findViewById(R.id.noRecordTV).getVisibility() == View.VISIBLE));
        // A past month is requested through its last day, whether that is the 28th, 29th, 30th or
        // 31st.
        assertEquals(first.withDayOfMonth(first.lengthOfMonth()).toString(), lastMonthRequest().get("lastDate"));
        assertEquals(label(first), text(activity, R.id.dateTextView));

        activity.nextClick(null);
        // Stepping forward returns to the current month, whose last date is today again.
        waitUntil(() -> today.toString().equals(lastMonthRequest().get("lastDate")));
        assertEquals(today.withDayOfMonth(1).toString(), lastMonthRequest().get("currentDate"));
        assertEquals(label(today), text(activity, R.id.dateTextView));
    }

    @Test
    public void listView() throws Exception {
        AttendanceReport_Activity activity = openAttendance();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar action switches to the list view, which calls a different endpoint for today
        // only.
        toolbar.getMenu().performIdentifierAction(R.id.attendanceListView, 0);
        ListView list = activity.findViewById(R.id.list3);
        waitUntil(() -> list.getAdapter() != null);
        SchoolServer.Received request = server.received("mobile_GetStudentAttendanceInfo").get(0);
        assertEquals(server.today().toString(), request.get("currentDate"));
        assertEquals(server.today().toString(), request.get("lastDate"));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Present", text(list.getAdapter().getView(0, null, list), R.id.attendance_status));
        // After the switch, the same menu item offers the way back to the calendar.
        assertEquals("Calendar View", toolbar.getMenu().findItem(R.id.attendanceListView).getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.attendanceCalendarReportLayout).getVisibility());
    }

    @Test
    public void subjectWiseAttendanceForADay() throws Exception {
        SubjectWiseReportActivity activity = Robolectric.buildActivity(SubjectWiseReportActivity.class).setup().get();
        // The seed has Mathematics (present) and English (absent) two days before today.
        LocalDate day = server.today().minusDays(2);
        // If two days ago falls in the previous month, the test steps back so the calendar shows
        // that month.
        if (day.getMonthValue() != server.today().getMonthValue()) {
            activity.previousClick(null);
        }
        CompactCalendarView calendar = activity.findViewById(R.id.compactcalendar_view);
        Date date = Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
        // Waits for the day's event so the calendar holds its data before the tap.
        waitUntil(() -> !calendar.getEvents(date).isEmpty());
        // Calendar.MONDAY must match the week start the calendar draws with, or the computed cell
        // shifts by the difference.
        tapDay(calendar, day, Calendar.MONDAY);

        assertEquals(label(day), text(activity, R.id.dateTextView));
        RecyclerView records = activity.findViewById(R.id.eventRecyclerView);
        assertEquals(View.VISIBLE, records.getVisibility());
        assertEquals(2, records.getAdapter().getItemCount());
        String shown = allText(row(records, 0)) + allText(row(records, 1));
        assertTrue(shown, shown.contains("Mathematics") && shown.contains("English") && shown.contains("Absent"));
        // The subject request carries class id 5 from the logged-in session.
        assertEquals("5", server.received("mobile_GetStudentAttendanceInfoForSubject").get(0).get("classid"));
    }

    @Test
    public void subjectWiseMonthStepShowsEachRecordOnce() throws Exception {
        SubjectWiseReportActivity activity = Robolectric.buildActivity(SubjectWiseReportActivity.class).setup().get();
        // Each step asks for the month twice; the two records two days before today must show once each.
        LocalDate day = server.today().minusDays(2);
        // Steps back, then forward again if the day is in this month, so the day's month is always
        // reached by at least one step.
        activity.previousClick(null);
        if (day.getMonthValue() == server.today().getMonthValue()) {
            activity.nextClick(null);
        }
        CompactCalendarView calendar = activity.findViewById(R.id.compactcalendar_view);
        Date date = Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
        waitUntil(() -> !calendar.getEvents(date).isEmpty());
        // Waits a further second so a second answer for the same month has time to arrive; showing
        // each record twice would make the count 4.
        long settled = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(2, calendar.getEvents(date).size());
    }

    /** Taps a day of the shown month where CompactCalendarView draws it (a header row, then the weeks). */
    private static void tapDay(CompactCalendarView calendar, LocalDate day, int firstDayOfWeek) {
        // Draws the calendar once into a bitmap, so the month has been rendered before touches are
        // sent.
        calendar.draw(new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888)));
        // getDayOfWeek runs from 1 (Monday) to 7 (Sunday), and % 7 + 1 turns that into Calendar
        // numbering (Sunday 1 to Saturday 7). Subtracting the week start gives the column of the
        // 1st. For example, a month starting on Wednesday gives 3 % 7 + 1 = 4, then (4 - 2 + 7) %
        // 7 = 2, so the 1st is in the third column.
        int offset = (day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + 1 - firstDayOfWeek + 7) % 7;
        int index = day.getDayOfMonth() - 1 + offset;
        // The width is split into seven columns (with integer division), and x is the centre of
        // the day's column.
        float x = (index % 7 + 0.5f) * (calendar.getWidth() / 7);
        // The height is split into seven rows with a header row first, so week w is centred at w +
        // 1.5 rows. For example, index 9 is in week 1, so y is at 2.5 row heights.
        float y = (index / 7 + 1.5f) * (calendar.getHeight() / 7);
        long now = SystemClock.uptimeMillis();
        // A down event followed 50 ms later by an up event at the same point makes a tap on that
        // cell.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
