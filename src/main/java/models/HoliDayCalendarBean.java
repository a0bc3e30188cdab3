/*
 * Holds one holiday: a name, start and end dates as strings, a day count and a result string.
 */
package models;

public class HoliDayCalendarBean {

    private String HolidayName;
    private String StartDate;
    private String EndDate;
    /**
     * The day count is stored as given. Nothing here derives it from StartDate and EndDate, so the
     * caller must keep the three consistent.
     */
    private int TotalDays;
    private String Result;

    public String getHolidayName() {
        return HolidayName;
    }

    public void setHolidayName(String HolidayName) {
        this.HolidayName = HolidayName;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public int getTotalDays() {
        return TotalDays;
    }

    public void setTotalDays(int TotalDays) {
        this.TotalDays = TotalDays;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }
}
