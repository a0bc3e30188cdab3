/*
 * Pairs a student id with an int notification count. The count defaults to 0 and the id to null
 * until their setters are called.
 */
package models;

public class AccountNotificationCount {

    private int NotificationCounts;
    private String studentId;

    public int getNotificationCounts() {
        return NotificationCounts;
    }

    public void setNotificationCounts(int notificationCounts) {
        NotificationCounts = notificationCounts;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
