package models;

/**
 * One period of the chosen day, as Timetable_Activity copies it out of TimeTableBean for
 * CustomTimetableAdapter.
 */
public class NewTimeTableBean {

    private String time;
    private String subject;
    private String staff;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getStaff() {
        return staff;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }
}
