/*
 * Describes one bus trip for tracking: bus, driver and attendant ids, names and phone numbers, the
 * trip id and date, and a list of position samples in the nested LstBean. Both classes implement
 * Serializable, so an instance and its samples can go through Java serialization together. Every
 * value except Flags is a String.
 */
package models;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding or
 * removing fields then makes previously serialized instances fail to deserialize.
 */
public class BusTrackingBean implements Serializable {

    private String BusTrackId;
    private String BusId;
    private String BusNo;
    private String DriverId;
    private String DriverName;
    private String DrvMobile;
    private String AttendorId;
    private String AttenderName;
    private String attMobile;
    private String TripID;
    private String TDate;
    /**
     * Serializing the outer bean also writes this list. That works only because LstBean is
     * Serializable and the list implementation is serializable too, as ArrayList is.
     */
    private List<LstBean> lst;

    public String getBusTrackId() {
        return BusTrackId;
    }

    public void setBusTrackId(String busTrackId) {
        BusTrackId = busTrackId;
    }

    public String getBusId() {
        return BusId;
    }

    public void setBusId(String busId) {
        BusId = busId;
    }

    public String getBusNo() {
        return BusNo;
    }

    public void setBusNo(String busNo) {
        BusNo = busNo;
    }

    public String getDriverId() {
        return DriverId;
    }

    public void setDriverId(String driverId) {
        DriverId = driverId;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getDrvMobile() {
        return DrvMobile;
    }

    public void setDrvMobile(String drvMobile) {
        DrvMobile = drvMobile;
    }

    public String getAttendorId() {
        return AttendorId;
    }

    public void setAttendorId(String attendorId) {
        AttendorId = attendorId;
    }

    public String getAttenderName() {
        return AttenderName;
    }

    public void setAttenderName(String attenderName) {
        AttenderName = attenderName;
    }

    public String getAttMobile() {
        return attMobile;
    }

    public void setAttMobile(String attMobile) {
        this.attMobile = attMobile;
    }

    public String getTripID() {
        return TripID;
    }

    public void setTripID(String tripID) {
        TripID = tripID;
    }

    public String getTDate() {
        return TDate;
    }

    public void setTDate(String TDate) {
        this.TDate = TDate;
    }

    public List<LstBean> getLst() {
        return lst;
    }

    public void setLst(List<LstBean> lst) {
        this.lst = lst;
    }

    /**
     * One tracking sample. Coordinates are Strings, so a map position needs Double.parseDouble on
     * both; for example, "12.97" and "77.59" become 12.97 and 77.59.
     */
    public static class LstBean implements Serializable {

        private String BusId;
        private String Datetime;
        private String latitude;
        private String longitude;
        /**
         * Held as a single String, so how several ids would be packed into it is left to the
         * caller.
         */
        private String StudentsId;
        /**
         * Primitive int, so it reads 0 until setFlags is called. No meaning is attached to its
         * values here.
         */
        private int Flags;
        private String DriverId;

        public String getBusId() {
            return BusId;
        }

        public void setBusId(String busId) {
            BusId = busId;
        }

        public String getDriverId() {
            return DriverId;
        }

        public void setDriverId(String driverId) {
            DriverId = driverId;
        }

        public String getDatetime() {
            return Datetime;
        }

        public void setDatetime(String datetime) {
            Datetime = datetime;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getStudentsId() {
            return StudentsId;
        }

        public void setStudentsId(String studentsId) {
            StudentsId = studentsId;
        }

        public int getFlags() {
            return Flags;
        }

        public void setFlags(int Flags) {
            this.Flags = Flags;
        }

    }
}
