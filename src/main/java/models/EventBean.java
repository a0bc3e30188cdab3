/*
 * Wraps a list of event rows under Table. Each TableBean holds ids, a title, a description,
 * category details, a poster and several date strings. All values pass through unchanged, and no
 * date is parsed or checked here.
 */
package models;

import java.util.List;

public class EventBean {

    private List<TableBean> Table;

    public List<TableBean> getTable() {
        return Table;
    }

    public void setTable(List<TableBean> Table) {
        this.Table = Table;
    }

    public static class TableBean {

        /**
         * EventID and CatID are ints and read 0 when never set.
         */
        private int EventID;
        private String Title;
        private int CatID;
        private String description;
        private String CategoryName;
        /**
         * addedon, StartEvent, EndEvent and EventDate are independent strings. Nothing here checks
         * their format or that the start comes before the end.
         */
        private String addedon;
        private String StartEvent;
        private String EndEvent;
        private String postedBy;
        private String EventDate;
        /**
         * This is the only field with a default. It reads as an empty string until it is set,
         * while every other string field reads null.
         */
        private String InvalidDate = "";

        public String getEventDate() {
            return EventDate;
        }

        /**
         * The field is assigned without "this" because the parameter name differs from the field
         * in case.
         */
        public void setEventDate(String eventDate) {
            EventDate = eventDate;
        }

        public String getInvalidDate() {
            return InvalidDate;
        }

        public void setInvalidDate(String invalidDate) {
            InvalidDate = invalidDate;
        }

        public int getEventID() {
            return EventID;
        }

        public void setEventID(int EventID) {
            this.EventID = EventID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getCatID() {
            return CatID;
        }

        public void setCatID(int CatID) {
            this.CatID = CatID;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public String getAddedon() {
            return addedon;
        }

        public void setAddedon(String addedon) {
            this.addedon = addedon;
        }

        public String getStartEvent() {
            return StartEvent;
        }

        public void setStartEvent(String StartEvent) {
            this.StartEvent = StartEvent;
        }

        public String getEndEvent() {
            return EndEvent;
        }

        public void setEndEvent(String EndEvent) {
            this.EndEvent = EndEvent;
        }

        public String getPostedBy() {
            return postedBy;
        }

        public void setPostedBy(String postedBy) {
            this.postedBy = postedBy;
        }
    }
}
