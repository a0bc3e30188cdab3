/*
 * Holds one timeline page for a student: the student's name and picture, the report date, a total
 * page count and a list of activity entries. Each LstBean entry keeps its values as text, apart
 * from isseen, which is an int. The outer class passes its list through by reference without
 * copying.
 */
package models;

import java.util.List;

public class TimeLineParent {

    private String studentname;
    private String reportdate;
    /**
     * A plain int set by the caller. Nothing here checks it against the size of the entry list or
     * keeps it non-negative, and it reads 0 until set.
     */
    private int total_pagecount;
    private String studentpic;
    /**
     * The field is named lst but is exposed through getList and setList, so the accessor-based
     * property is list. Code matching by field name and code matching by accessor therefore see
     * different names.
     */
    private List<LstBean> lst;

    public String getStudentname() {
        return studentname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public String getStudentpic() {
        return studentpic;
    }

    public void setStudentpic(String studentpic) {
        this.studentpic = studentpic;
    }

    public String getReportdate() {
        return reportdate;
    }

    public void setReportdate(String reportdate) {
        this.reportdate = reportdate;
    }

    public int getTotal_pagecount() {
        return total_pagecount;
    }

    public void setTotal_pagecount(int total_pagecount) {
        this.total_pagecount = total_pagecount;
    }

    /**
     * Returns the stored reference itself, which is null until setList runs, so callers that loop
     * over it need a null check.
     */
    public List<LstBean> getList() {
        return lst;
    }

    public void setList(List<LstBean> lst) {
        this.lst = lst;
    }

    public static class LstBean {

        private String activitytext;
        private String time;
        private String file_text_type;
        private String icon;
        private String rating_img;
        private String islike;
        /**
         * Unlike the String flags such as islike, isseen is an int and reads 0 before it is set.
         */
        private int isseen;
        private String WakeupTime;
        private String activityname;
        private String activityid;
        /**
         * rating_count and Food_Percentage are Strings, so any count or percentage arithmetic
         * needs parsing first. For example, "75" parses to 75, but non-numeric text makes
         * Integer.parseInt throw NumberFormatException.
         */
        private String rating_count;
        private String attachment;
        private String Food_Percentage;
        /**
         * TemplateId and WakeupTime start with an uppercase letter, but their accessors imply the
         * lowercase properties templateId and wakeupTime under JavaBeans naming. Field-based and
         * accessor-based mappings see these two names differently.
         */
        private String TemplateId;
        private String addedby;

        public String getAddedby() {
            return addedby;
        }

        public void setAddedby(String addedby) {
            this.addedby = addedby;
        }

        public int getIsseen() {
            return isseen;
        }

        public void setIsseen(int isseen) {
            this.isseen = isseen;
        }

        public String getActivityid() {
            return activityid;
        }

        public void setActivityid(String activityid) {
            this.activityid = activityid;
        }

        public String getActivityname() {
            return activityname;
        }

        public void setActivityname(String activityname) {
            this.activityname = activityname;
        }

        public String getActivitytext() {
            return activitytext;
        }

        public void setActivitytext(String activitytext) {
            this.activitytext = activitytext;
        }

        public String getFile_text_type() {
            return file_text_type;
        }

        public void setFile_text_type(String file_text_type) {
            this.file_text_type = file_text_type;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getRating_img() {
            return rating_img;
        }

        public void setRating_img(String rating_img) {
            this.rating_img = rating_img;
        }

        public String getIslike() {
            return islike;
        }

        public void setIslike(String islike) {
            this.islike = islike;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getWakeupTime() {
            return WakeupTime;
        }

        public void setWakeupTime(String wakeupTime) {
            WakeupTime = wakeupTime;
        }

        public String getRating_count() {
            return rating_count;
        }

        public void setRating_count(String rating_count) {
            this.rating_count = rating_count;
        }

        public String getAttachment() {
            return attachment;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        public String getTemplateId() {
            return TemplateId;
        }

        public void setTemplateId(String templateId) {
            TemplateId = templateId;
        }

        public String getFood_Percentage() {
            return Food_Percentage;
        }

        public void setFood_Percentage(String food_Percentage) {
            Food_Percentage = food_Percentage;
        }
    }
}
