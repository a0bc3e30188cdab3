/*
 * Holds one feedback entry as strings: an image URL, a comment, a reply comment, a send-file id, a
 * parent status and an added-on string. None of these has a default, so each reads null until it
 * is set.
 */
package models;

public class FeedbackBean {

    /**
     * The fields are package-private, so other classes in models can read and write them directly
     * and bypass the accessors.
     */
    String imageUrl;
    String comment;
    String sendfileid;
    String parentstatus;
    String replayComment;
    String addedon;

    public String getParentstatus() {
        return parentstatus;
    }

    public void setParentstatus(String parentstatus) {
        this.parentstatus = parentstatus;
    }

    public String getSendfileid() {
        return sendfileid;
    }

    public void setSendfileid(String sendfileid) {
        this.sendfileid = sendfileid;
    }

    public String getAddedon() {
        return addedon;
    }

    public void setAddedon(String addedon) {
        this.addedon = addedon;
    }

    public String getReplayComment() {
        return replayComment;
    }

    public void setReplayComment(String replayComment) {
        this.replayComment = replayComment;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
