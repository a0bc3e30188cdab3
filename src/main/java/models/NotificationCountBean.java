/*
 * Pairs a module name with its notification count. The count is an int that starts at 0 and is not
 * checked for range.
 */
package models;

public class NotificationCountBean {
    private String modulename;
    private int notificationCount;

    public String getModulename() {
        return modulename;
    }

    public void setModulename(String modulename) {
        this.modulename = modulename;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }
}
