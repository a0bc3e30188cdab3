/*
 * Holds the amounts and labels for a fee screen as a data-binding observable. The collected,
 * pending and total amounts are @Bindable, and their setters notify with ids 39, 10 and 34, so
 * bound views refresh when they change. The summary, fee-detail, payment-schedule, pay-fee and
 * global pending strings are plain fields that bound views do not follow after binding. Every
 * field starts null, so a view bound before the setters run receives null.
 */
package databinding;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class FeesBinding extends BaseObservable {
    private String summaryDetails;

    public String getViewPaymentSchedule() {
        return viewPaymentSchedule;
    }

    public void setViewPaymentSchedule(String viewPaymentSchedule) {
        this.viewPaymentSchedule = viewPaymentSchedule;
    }

    private String viewPaymentSchedule;

    public String getSummaryDetails() {
        return summaryDetails;
    }

    public void setSummaryDetails(String summaryDetails) {
        this.summaryDetails = summaryDetails;
    }

    public String getFeesDetails() {
        return feesDetails;
    }

    public void setFeesDetails(String feesDetails) {
        this.feesDetails = feesDetails;
    }

    private String feesDetails;
    @Bindable
    public String getCollectedAmt() {
        return collectedAmt;
    }

    public void setCollectedAmt(String collectedAmt) {
        this.collectedAmt = collectedAmt;
        notifyPropertyChanged(39);
    }

    private String collectedAmt;
    @Bindable
    public String getPendingAmt() {
        return pendingAmt;
    }

    public void setPendingAmt(String pendingAmt) {
        this.pendingAmt = pendingAmt;
        notifyPropertyChanged(10);
    }

    private String pendingAmt;

    /**
     * Kept apart from pendingAmt and never notified, so setting either one leaves the other, and
     * any view bound to it, unchanged.
     */
    public String getGlobalPendingAmt() {
        return globalPendingAmt;
    }

    public void setGlobalPendingAmt(String globalPendingAmt) {
        this.globalPendingAmt = globalPendingAmt;
    }

    private String globalPendingAmt;
    @Bindable
    public String getTotalAmt() {
        return totalAmt;
    }

    public String getPayFee() {
        return payFee;
    }

    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    private String payFee;
    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
        notifyPropertyChanged(34);
    }

    private String totalAmt;
}
