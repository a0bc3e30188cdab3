/*
 * Wraps a list of per-subject attendance rows under a Table property. Each row is text only,
 * holding a subject name, an attendance status and two dates, and nothing in it is parsed or
 * checked.
 */
package models;

import java.util.List;

public class SubjectWiseReportBean {

    /**
     * Stored and returned as the same list reference without copying; null until setTable is
     * called.
     */
    private List<TableBean> Table;

    public List<TableBean> getTable() {
        return Table;
    }

    public void setTable(List<TableBean> table) {
        Table = table;
    }

    public static class TableBean {

        private String AddedOn;
        private String AttendanceStatus;
        private String SubjectName;
        private String AttendanceDate;
        /**
         * Starts as an empty string while the other row fields start null, so it alone is non-null
         * on a fresh row.
         */
        private String InvalidDate = "";

        public String getAttendanceDate() {
            return AttendanceDate;
        }

        public void setAttendanceDate(String attendanceDate) {
            AttendanceDate = attendanceDate;
        }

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

        public String getSubjectName() {
            return SubjectName;
        }

        public void setSubjectName(String subjectName) {
            SubjectName = subjectName;
        }
    }
}
