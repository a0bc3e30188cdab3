/*
 * Holds one group entry: a group id and name, a subject id and name, a notification count and a
 * status.
 */
package models;

public class GroupDetailBean {

    /**
     * The int fields read 0 when never set, so a fresh bean shows zero notifications, status 0 and
     * ids of 0.
     */
    private int notificationCount;
    private int groupid;
    private int subjectid;
    private String subjectname;
    private int status;
    private String groupname;

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    public int getGroupid() {
        return groupid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }


    public int getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(int subjectid) {
        this.subjectid = subjectid;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
