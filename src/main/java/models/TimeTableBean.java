/*
 * Holds a weekly timetable as a list of rows, one per time period, and each row has a subject and
 * a staff name for every day from Monday to Sunday. Everything is read-only, so an instance gets
 * its values only by reflection, such as Gson's fromJson. The capitalised Table and TimePeriod
 * must then match the incoming keys letter for letter.
 */
package models;

import java.util.List;

public class TimeTableBean {

    /**
     * This is null, not an empty list, when no Table was supplied, so a caller must check it
     * before iterating.
     */
    private List<TableBean> Table;

    public List<TableBean> getTable() {
        return Table;
    }

    /**
     * The class is static, so a row object needs no enclosing TimeTableBean instance.
     */
    public static class TableBean {

        private String TimePeriod;
        /**
         * Days come in pairs, the subject and then the staff name, for each day from mon through
         * sun.
         */
        private String mon;
        private String monstaff;
        private String tue;
        private String tuestaff;
        private String wed;
        private String wedstaff;
        private String thu;
        private String thustaff;
        private String fri;
        private String fristaff;
        private String sat;
        private String satstaff;
        private String sun;
        private String sunstaff;

        public String getTimePeriod() {
            return TimePeriod;
        }

        public String getMon() {
            return mon;
        }

        public String getMonstaff() {
            return monstaff;
        }

        public String getTue() {
            return tue;
        }

        public String getTuestaff() {
            return tuestaff;
        }

        public String getWed() {
            return wed;
        }

        public String getWedstaff() {
            return wedstaff;
        }

        public String getThu() {
            return thu;
        }

        public String getThustaff() {
            return thustaff;
        }

        public String getFri() {
            return fri;
        }

        public String getFristaff() {
            return fristaff;
        }

        public String getSat() {
            return sat;
        }

        public String getSatstaff() {
            return satstaff;
        }

        public String getSun() {
            return sun;
        }

        public String getSunstaff() {
            return sunstaff;
        }
    }
}
