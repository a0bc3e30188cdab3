/*
 * Holds one holiday: a name, start and end dates and a total day count, all as Strings. totalDays
 * is set separately and is never derived from the start and end dates, so the three values can
 * disagree.
 */
package models;

public class Pojo_HolidayCalendar {


    /**
     * Package-private, so other classes in models can read these directly without the getters.
     */
    String holidayName;
    String startHoliday;
    String endHoliday;
    String totalDays;

    public String getHolidayName() {
        return holidayName;
    }

    public String getEndHoliday() {
        return endHoliday;
    }

    public String getTotalDays() {
        return totalDays;
    }



    public void setHolidayName(String holidayName) {
        this.holidayName = holidayName;
    }

    public String getStartHoliday() {
        return startHoliday;
    }

    public void setStartHoliday(String startHoliday) {
        this.startHoliday = startHoliday;
    }

    public void setEndHoliday(String endHoliday) {
        this.endHoliday = endHoliday;
    }

    public void setTotalDays(String totalDays) {
        this.totalDays = totalDays;
    }

}
