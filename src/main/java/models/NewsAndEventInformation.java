/*
 * Public-field record of one news or event item, with all values kept as text, dates included. The
 * constructor sets every field to "", so none is null until it is assigned.
 */
package models;

public class NewsAndEventInformation {

    public String EventID;
    public String Title;
    public String CatID;
    public String description;
    public String CategoryName;
    public String Addedon;
    public String StartEvent;
    public String EndEvent;
    public String postedBy;
    public String photoURL;
    public NewsAndEventInformation() {
        this.EventID = "";
        this.Title = "";
        this.CatID = "";
        this.description = "";
        this.CategoryName = "";
        this.Addedon = "";
        this.StartEvent = "";
        this.EndEvent = "";
        this.postedBy = "";
        this.photoURL = "";
    }
}
