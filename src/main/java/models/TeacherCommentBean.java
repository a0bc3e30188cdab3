/*
 * Wraps a list of teacher comment rows under a Table property. Each row pairs a comment with the
 * posting staff member's id and name, the student, class and division names, and photo data. The
 * wrapper only stores and returns the list, and the rows hold plain values with no checks.
 */
package models;

import java.util.List;

public class TeacherCommentBean {

    /**
     * getTable returns the same list object that was given to setTable, so changes made through
     * either reference show in both.
     */
    private List<TableBean> Table;

    public List<TableBean> getTable() {
        return Table;
    }

    public void setTable(List<TableBean> table) {
        Table = table;
    }

    public static class TableBean {
        private String classname;
        private String divisionname;
        /**
         * photoname and photoURL are separate fields, and nothing here derives one from the other,
         * so a caller that needs both must set both.
         */
        private String photoname;
        private String comment;
        private String photoURL;
        private String staffname;
        private String addedon1;
        /**
         * The trailing 1 in studentname1 and addedon1 carries into getStudentname1 and
         * getAddedon1, so renaming either field or accessor changes the property name that an
         * accessor-based mapping sees.
         */
        private String studentname1;
        private int staffid;
        private int commentid;
        /**
         * Empty by default rather than null, unlike the other String fields of the row.
         */
        private String InvalidDate = "";

        public String getInvalidDate() {
            return InvalidDate;
        }

        public void setInvalidDate(String invalidDate) {
            InvalidDate = invalidDate;
        }

        public int getCommentid() {
            return commentid;
        }

        public void setCommentid(int commentid) {
            this.commentid = commentid;
        }

        public String getStaffname() {
            return staffname;
        }

        public void setStaffname(String staffname) {
            this.staffname = staffname;
        }

        public String getAddedon1() {
            return addedon1;
        }

        public void setAddedon1(String addedon1) {
            this.addedon1 = addedon1;
        }

        public String getStudentname1() {
            return studentname1;
        }

        public void setStudentname1(String studentname1) {
            this.studentname1 = studentname1;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getDivisionname() {
            return divisionname;
        }

        public void setDivisionname(String divisionname) {
            this.divisionname = divisionname;
        }

        public String getPhotoname() {
            return photoname;
        }

        public void setPhotoname(String photoname) {
            this.photoname = photoname;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getPhotoURL() {
            return photoURL;
        }

        public void setPhotoURL(String photoURL) {
            this.photoURL = photoURL;
        }

        public int getStaffid() {
            return staffid;
        }

        public void setStaffid(int staffid) {
            this.staffid = staffid;
        }
    }
}
