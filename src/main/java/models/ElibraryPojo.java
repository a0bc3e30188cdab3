/*
 * Wraps a list of e-library subject rows under Table. Each TableBean holds a subject id, a title,
 * a date string, a status string, a subject image string and a document count, stored as set.
 */
package models;

import java.util.List;

public class ElibraryPojo {

    /**
     * The list is null until setTable is called, and the getter returns the same reference that
     * was set.
     */
    private List<TableBean> Table;

    public List<TableBean> getTable() {
        return Table;
    }

    public void setTable(List<TableBean> Table) {
        this.Table = Table;
    }

    public static class TableBean {

        private int esubjectid;
        private String title;
        private String ondate1;
        /**
         * Status is text here, unlike DocBean's boolean status, so callers must compare it as a
         * string.
         */
        private String status;
        private String subjectimage;
        /**
         * The count is stored as given; nothing here counts documents, and it reads 0 when unset.
         */
        private int totalDoc;

        public int getEsubjectid() {
            return esubjectid;
        }

        public void setEsubjectid(int esubjectid) {
            this.esubjectid = esubjectid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOndate1() {
            return ondate1;
        }

        public void setOndate1(String ondate1) {
            this.ondate1 = ondate1;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSubjectimage() {
            return subjectimage;
        }

        public void setSubjectimage(String subjectimage) {
            this.subjectimage = subjectimage;
        }

        public int getTotalDoc() {
            return totalDoc;
        }

        public void setTotalDoc(int totalDoc) {
            this.totalDoc = totalDoc;
        }
    }
}
