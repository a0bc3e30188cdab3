/*
 * Stores four String fields for one admin or staff record: name, profile picture, a result value
 * and a staff id. All are null until their setters run, and none are checked.
 */
package models;

public class AdminBean {


    private String ProfilPic,AdminName,Result,staffid;

    public String getStaffid() {
        return staffid;
    }

    public void setStaffid(String staffid) {
        this.staffid = staffid;
    }

    public String getAdminName() {
        return AdminName;
    }

    public void setAdminName(String adminName) {
        AdminName = adminName;
    }

    public String getProfilPic() {
        return ProfilPic;
    }

    public void setProfilPic(String profilPic) {
        ProfilPic = profilPic;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }
}
