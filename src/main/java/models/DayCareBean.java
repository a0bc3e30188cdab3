/*
 * Holds a day-care billing summary. Total time, total charge, tax, net bill and net hours are kept
 * as strings, next to a list of LstBean entries that each record in and out times for a student.
 * Nothing here computes the totals or checks them against the list, so whatever fills the bean
 * must keep them consistent. Both classes are plain mutable holders with no validation.
 */
package models;

import java.util.List;

public class DayCareBean {

    /**
     * Money and time values are text, so callers must parse them before any arithmetic. They must
     * also handle null, which is what a getter returns when its value was never set.
     */
    private String TotalTime;
    private String TotalCharge;
    private String TAXAmt;
    private String NetBillAmt;
    private String NetHours;
    /**
     * The list is null until setLst is called. The setter stores the given reference, so later
     * changes to that list show through getLst.
     */
    private List<LstBean> lst;

    public String getTotalTime() {
        return TotalTime;
    }

    public void setTotalTime(String TotalTime) {
        this.TotalTime = TotalTime;
    }

    public String getTotalCharge() {
        return TotalCharge;
    }

    public void setTotalCharge(String TotalCharge) {
        this.TotalCharge = TotalCharge;
    }

    public String getTAXAmt() {
        return TAXAmt;
    }

    public void setTAXAmt(String TAXAmt) {
        this.TAXAmt = TAXAmt;
    }

    public String getNetBillAmt() {
        return NetBillAmt;
    }

    public void setNetBillAmt(String NetBillAmt) {
        this.NetBillAmt = NetBillAmt;
    }

    public String getNetHours() {
        return NetHours;
    }

    public void setNetHours(String NetHours) {
        this.NetHours = NetHours;
    }

    public List<LstBean> getLst() {
        return lst;
    }

    public void setLst(List<LstBean> lst) {
        this.lst = lst;
    }

    /**
     * One entry of the summary. Its identifiers are ints, which read 0 when never set, and its
     * times are strings.
     */
    public static class LstBean {

        private int DivisionId;
        private int StudentId;
        /**
         * InDateTime, InTime and OutTime are separate strings, and nothing here derives one from
         * another.
         */
        private String InDateTime;
        private String InTime;
        private String OutTime;
        /**
         * NetTimeInMin and TotalHours are stored as given, with no conversion between minutes and
         * hours here.
         */
        private String NetTimeInMin;
        private String TotalHours;
        private int dcTransId;
        private int Classid;

        public int getDcTransId() {
            return dcTransId;
        }

        public void setDcTransId(int dcTransId) {
            this.dcTransId = dcTransId;
        }

        public int getClassid() {
            return Classid;
        }

        public void setClassid(int Classid) {
            this.Classid = Classid;
        }

        public int getDivisionId() {
            return DivisionId;
        }

        public void setDivisionId(int DivisionId) {
            this.DivisionId = DivisionId;
        }

        public int getStudentId() {
            return StudentId;
        }

        public void setStudentId(int StudentId) {
            this.StudentId = StudentId;
        }

        public String getInDateTime() {
            return InDateTime;
        }

        public void setInDateTime(String InDateTime) {
            this.InDateTime = InDateTime;
        }

        public String getInTime() {
            return InTime;
        }

        public void setInTime(String InTime) {
            this.InTime = InTime;
        }

        public String getOutTime() {
            return OutTime;
        }

        public void setOutTime(String OutTime) {
            this.OutTime = OutTime;
        }

        public String getNetTimeInMin() {
            return NetTimeInMin;
        }

        public void setNetTimeInMin(String NetTimeInMin) {
            this.NetTimeInMin = NetTimeInMin;
        }

        public String getTotalHours() {
            return TotalHours;
        }

        public void setTotalHours(String TotalHours) {
            this.TotalHours = TotalHours;
        }
    }
}
