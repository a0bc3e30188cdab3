/*
 * Holds device registration data and a result, all as strings that read null until set. The data
 * is a school id, a student id, a device unique id, a device type and a device token.
 */
package models;

public class GcmBean {

    /**
     * The result is stored alongside the other fields, and nothing here derives it from them.
     */
    private String result;
    private String schoolid;
    private String studentid;
    private String deviceUniqueId;
    private String devicetype;
    private String deviceTokan;

    public String getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public String getStudentid() {
        return studentid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }

    public String getDeviceTokan() {
        return deviceTokan;
    }

    public void setDeviceTokan(String deviceTokan) {
        this.deviceTokan = deviceTokan;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public String getDeviceUniqueId() {
        return deviceUniqueId;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        this.deviceUniqueId = deviceUniqueId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
