/*
 * Carries the fields of one activity entry, almost all as plain Strings, including numeric-looking
 * values such as page count, rating count and food percentage that callers must parse themselves.
 * The class only stores and returns values through getters and setters, with no validation or
 * conversion; the one int field is isseen.
 */
package models;

public class ActivityCenterInfo {

    /**
     * Values here are kept as text even where they look numeric. A blank or non-numeric string is
     * stored as given and fails only when a caller parses it.
     */
    private String ActivityId, IsLike, TotalPageCount, Icon, ActivityText, Rating_Count, ActivityName,File_text_type,Food_Percentage;
    /**
     * Date starts as an empty string, so getDate returns "" rather than null before setDate is
     * called. The other String fields start as null.
     */
    private String StudentPic, TemplateId, StudentName, wakeupTime, Time, Attachment,IsOnlyDate, Date = "",addedby;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int isseen;

    public int getIsseen() {
        return isseen;
    }

    public void setIsseen(int isseen) {
        this.isseen = isseen;
    }

    public String getAddedby() {
        return addedby;
    }

    public void setAddedby(String addedby) {
        this.addedby = addedby;
    }

    /**
     * Returns whatever string was set. No percent sign or range is enforced.
     */
    public String getFood_Percentage() {
        return Food_Percentage;
    }

    public void setFood_Percentage(String food_Percentage) {
        Food_Percentage = food_Percentage;
    }

    public String getFile_text_type() {
        return File_text_type;
    }

    public void setFile_text_type(String file_text_type) {
        File_text_type = file_text_type;
    }

    public String getAttachment() {
        return Attachment;
    }

    public void setAttachment(String attachment) {
        Attachment = attachment;
    }

    public String getIsOnlyDate() {
        return IsOnlyDate;
    }

    public void setIsOnlyDate(String isOnlyDate) {
        IsOnlyDate = isOnlyDate;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String activityName) {
        ActivityName = activityName;
    }

    public String getStudentPic() {
        return StudentPic;
    }

    public void setStudentPic(String studentPic) {
        StudentPic = studentPic;
    }

    public String getActivityId() {
        return ActivityId;
    }

    public void setActivityId(String activityId) {
        ActivityId = activityId;
    }

    public String getTotalPageCount() {
        return TotalPageCount;
    }

    public void setTotalPageCount(String totalPageCount) {
        TotalPageCount = totalPageCount;
    }

    public String getActivityText() {
        return ActivityText;
    }

    public void setActivityText(String activityText) {
        ActivityText = activityText;
    }

    public String getIsLike() {
        return IsLike;
    }

    public void setIsLike(String isLike) {
        IsLike = isLike;
    }

    public String getRating_Count() {
        return Rating_Count;
    }

    public void setRating_Count(String rating_Count) {
        Rating_Count = rating_Count;
    }

    public String getTemplateId() {
        return TemplateId;
    }

    public void setTemplateId(String templateId) {
        TemplateId = templateId;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    /**
     * Can return null only if setDate(null) was called, since the field is initialized to "".
     */
    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getWakeupTime() {
        return wakeupTime;
    }

    public void setWakeupTime(String wakeupTime) {
        this.wakeupTime = wakeupTime;
    }

}
