/*
 * Wraps a list of document rows under Table. Each TableBean carries a subject id, a document id, a
 * title, a date string, a document name and a boolean status, all stored exactly as set.
 */
package models;

import java.util.List;

public class DocBean {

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
        /**
         * These ints read 0 when never set, so a 0 here cannot be told apart from a missing value.
         */
        private int esubjectid;
        private int docid;


        public int getEsubjectid() {
            return esubjectid;
        }

        public void setEsubjectid(int esubjectid) {
            this.esubjectid = esubjectid;
        }

        public int getDocid() {
            return docid;
        }

        public void setDocid(int docid) {
            this.docid = docid;
        }

        private String title;
        private String ondate;
        private String documentname;
        /**
         * The status reads false when never set.
         */
        private boolean status;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOndate() {
            return ondate;
        }

        public void setOndate(String ondate) {
            this.ondate = ondate;
        }

        public String getDocumentname() {
            return documentname;
        }

        public void setDocumentname(String documentname) {
            this.documentname = documentname;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
