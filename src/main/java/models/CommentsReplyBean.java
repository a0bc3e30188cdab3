/*
 * Wraps a Table list of comment rows. Each TableBean holds int ids and an int status alongside
 * String text such as the comment, staff details and image name. It also holds a local File that
 * Java serialization leaves out. Only the nested class implements Serializable; the outer wrapper
 * does not.
 */
package models;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class CommentsReplyBean {

    /**
     * Null until setTable is called.
     */
    private List<TableBean> Table;

    public List<TableBean> getTable() {
        return Table;
    }

    public void setTable(List<TableBean> Table) {
        this.Table = Table;
    }

    public static class TableBean implements Serializable {

        /**
         * Held as an int, so a missing value reads 0 rather than null.
         */
        private int PCNotificationId;
        private String PCcomment;
        private String staffname;
        private int staffid;
        private String staffphotoName;
        private int commentid;
        /**
         * Both are plain Strings. No date format is enforced for addedDate.
         */
        private String parentCheck, addedDate;
        private String imagename;
        private String imagestatus;
        /**
         * Transient, so Java serialization skips it, and a deserialized row has localImageName
         * null until it is set again.
         */
        private transient File localImageName;
        /**
         * Primitive int defaulting to 0. It is read through both getComentStatus and
         * isComentStatus, which return this same field.
         */
        private int ComentStatus;


        public File getLocalImageName() {
            return localImageName;
        }

        public void setLocalImageName(File localImageName) {
            this.localImageName = localImageName;
        }

        public int getComentStatus() {
            return ComentStatus;
        }

        public String getImagename() {
            return imagename;
        }

        public void setImagename(String imagename) {
            this.imagename = imagename;
        }

        public String getImagestatus() {
            return imagestatus;
        }

        public void setImagestatus(String imagestatus) {
            this.imagestatus = imagestatus;
        }

        public String getParentCheck() {
            return parentCheck;
        }

        public void setParentCheck(String parentCheck) {
            this.parentCheck = parentCheck;
        }

        public int getPCNotificationId() {
            return PCNotificationId;
        }

        public void setPCNotificationId(int PCNotificationId) {
            this.PCNotificationId = PCNotificationId;
        }

        public String getPCcomment() {
            return PCcomment;
        }

        public void setPCcomment(String PCcomment) {
            this.PCcomment = PCcomment;
        }

        public String getStaffname() {
            return staffname;
        }

        public void setStaffname(String staffname) {
            this.staffname = staffname;
        }

        public int getStaffid() {
            return staffid;
        }

        public void setStaffid(int staffid) {
            this.staffid = staffid;
        }

        public String getStaffphotoName() {
            return staffphotoName;
        }

        public void setStaffphotoName(String staffphotoName) {
            this.staffphotoName = staffphotoName;
        }

        public int getCommentid() {
            return commentid;
        }

        public void setCommentid(int commentid) {
            this.commentid = commentid;
        }

        /**
         * Returns the same value as getComentStatus. Despite the is prefix, it returns an int, not
         * a boolean.
         */
        public int isComentStatus() {
            return ComentStatus;
        }

        public void setComentStatus(int comentStatus) {
            this.ComentStatus = comentStatus;
        }

        public String getAddedDate() {
            return addedDate;
        }

        public void setAddedDate(String addedDate) {
            this.addedDate = addedDate;
        }
    }
}
