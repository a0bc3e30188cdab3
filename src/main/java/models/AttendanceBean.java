/*
 * Groups attendance totals with two lists of per-day entries. The totals are Strings. The nested
 * LstBean and TableBean each pair an AttendanceStatus with a date: LstBean uses AttendanceDate,
 * and TableBean uses AddedOn plus an InvalidDate. Both lists are null until set.
 */
package models;

import java.util.List;

public class AttendanceBean {

    /**
     * Kept as text, so computing a rate means parsing them first. For example, presentday "18"
     * over totalworkingdays "20" gives 90 percent only after both are converted to numbers.
     */
    private String presentday, absent, totalworkingdays, avgPresentDays, holidays;
    private List<TableBean> Table;
    private List<LstBean> lst;

    /**
     * Returns the list itself, so changes a caller makes to it show up in this bean.
     */
    public List<TableBean> getTable() {
        return Table;
    }

    public void setTable(List<TableBean> table) {
        Table = table;
    }

    public String getPresentday() {
        return presentday;
    }

    public void setPresentday(String presentday) {
        this.presentday = presentday;
    }

    public String getAbsent() {
        return absent;
    }

    public void setAbsent(String absent) {
        this.absent = absent;
    }

    public String getTotalworkingdays() {
        return totalworkingdays;
    }

    public void setTotalworkingdays(String totalworkingdays) {
        this.totalworkingdays = totalworkingdays;
    }

    public String getAvgPresentDays() {
        return avgPresentDays;
    }

    public void setAvgPresentDays(String avgPresentDays) {
        this.avgPresentDays = avgPresentDays;
    }

    public String getHolidays() {
        return holidays;
    }

    public void setHolidays(String holidays) {
        this.holidays = holidays;
    }

    public List<LstBean> getLst() {
        return lst;
    }

    public void setLst(List<LstBean> lst) {
        this.lst = lst;
    }

    /**
     * Static nested class, so it can be created without an AttendanceBean instance.
     */
    public static class LstBean {

        private String AttendanceStatus;
        private String AttendanceDate;

        public String getAttendanceStatus() {
            return AttendanceStatus;
        }

        public void setAttendanceStatus(String attendanceStatus) {
            AttendanceStatus = attendanceStatus;
        }

        public String getAttendanceDate() {
            return AttendanceDate;
        }

        public void setAttendanceDate(String attendanceDate) {
            AttendanceDate = attendanceDate;
        }


    }

    public static class TableBean {

        private String AddedOn;
        private String AttendanceStatus;
        /**
         * Defaults to an empty string, so getInvalidDate returns "" rather than null unless it is
         * set otherwise.
         */
        private String InvalidDate="";

        public String getInvalidDate() {
            return InvalidDate;
        }

        public void setInvalidDate(String invalidDate) {
            InvalidDate = invalidDate;
        }

        public String getAddedOn() {
            return AddedOn;
        }

        public void setAddedOn(String addedOn) {
            AddedOn = addedOn;
        }

        public String getAttendanceStatus() {
            return AttendanceStatus;
        }

        public void setAttendanceStatus(String attendanceStatus) {
            AttendanceStatus = attendanceStatus;
        }




    }
}
