/*
 * Holds one message posted in a group. It carries a message id, a group id, a group name, the
 * message text, a filenames string, the sender's full name and an added-on string.
 */
package models;

public class GroupMessageBean {

    /**
     * msgid and groupid read 0 when never set.
     */
    private int msgid;
    private int groupid;
    /**
     * filenames is held as one string, and nothing here splits it into separate names.
     */
    private String filenames;
    private String groupmsg;
    private String fullname;
    private String addedon;
    private String groupname;

    public int getGroupid() {
        return groupid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public int getMsgid() {
        return msgid;
    }

    public void setMsgid(int msgid) {
        this.msgid = msgid;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getGroupmsg() {
        return groupmsg;
    }

    public void setGroupmsg(String groupmsg) {
        this.groupmsg = groupmsg;
    }

    public String getFilenames() {
        return filenames;
    }

    public void setFilenames(String filenames) {
        this.filenames = filenames;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getAddedon() {
        return addedon;
    }

    public void setAddedon(String addedon) {
        this.addedon = addedon;
    }
}
