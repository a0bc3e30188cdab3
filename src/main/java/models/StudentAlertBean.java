/*
 * Wraps a list of alert rows under a single Table property. Each nested TableBean row carries
 * numeric ids for year, class, division, category, staff and alert, along with display text and a
 * seen flag. The outer class only passes the list through, storing and returning the same
 * reference.
 */
package models;

import java.io.Serializable;
import java.util.List;

public class StudentAlertBean {

    /**
     * The list given to setTable is kept as is, not copied, so later changes made through the
     * caller's reference or through getTable show in both. It is null until set.
     */
    private List<TableBean> Table;

    public List<TableBean> getTable() {
        return Table;
    }

    public void setTable(List<TableBean> table) {
        Table = table;
    }

    /**
     * Only this nested row type implements Serializable, so a row can go through Java
     * serialization on its own while the wrapper, which does not implement it, cannot.
     */
    public static class TableBean implements Serializable {
        private String categoryname;
        private String comment;
        private String postedBy;
        private String AddedOn1;
        private int yearid;
        private int classid;
        private int divisionid;
        private int categoryid;
        private int staffid;
        private int alertid;
        /**
         * A String here, while TimeLineParent.LstBean keeps its isseen as an int, so the two flags
         * are read and compared differently.
         */
        private String isseen;
        /**
         * Initialised so that it is never null before setInvalidDate runs, unlike the other String
         * fields of the row.
         */
        private String InvalidDate = "";

        public String getInvalidDate() {
            return InvalidDate;
        }

        public void setInvalidDate(String invalidDate) {
            InvalidDate = invalidDate;
        }

        public String getIsseen() {
            return isseen;
        }

        public void setIsseen(String isseen) {
            this.isseen = isseen;
        }

        public int getAlertid() {
            return alertid;
        }

        public void setAlertid(int alertid) {
            this.alertid = alertid;
        }

        public int getYearid() {
            return yearid;
        }

        public void setYearid(int yearid) {
            this.yearid = yearid;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getStaffid() {
            return staffid;
        }

        public void setStaffid(int staffid) {
            this.staffid = staffid;
        }

        public String getAddedOn1() {
            return AddedOn1;
        }

        public void setAddedOn1(String addedOn1) {
            AddedOn1 = addedOn1;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public int getClassid() {
            return classid;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public int getDivisionid() {
            return divisionid;
        }

        public void setDivisionid(int divisionid) {
            this.divisionid = divisionid;
        }

        public int getCategoryid() {
            return categoryid;
        }

        public void setCategoryid(int categoryid) {
            this.categoryid = categoryid;
        }

        public String getPostedBy() {
            return postedBy;
        }

        public void setPostedBy(String postedBy) {
            this.postedBy = postedBy;
        }
    }
}
