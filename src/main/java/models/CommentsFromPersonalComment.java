/*
 * Public String fields for one comment entry. All start as "", so they read as empty rather than
 * null unless reassigned.
 */
package models;

public class CommentsFromPersonalComment {

    public String PCNotificationId = "";
    public String PCcomment = "";
    public String staffname = "";
    public String staffid = "";
    public String staffphotoName = "";
    public String commentid = "";
    public String ComentStatus = "";
    public String addedDate = "";
}
