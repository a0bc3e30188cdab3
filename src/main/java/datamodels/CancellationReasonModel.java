/*
 * Pairs a reason text with a mutable selection flag. The id is set once and has no getter, so
 * after construction only the reason and the flag can be read, and only the flag can change.
 */
package datamodels;

/* One cancellation reason in the cancel panel of the payment screens. */
public class CancellationReasonModel {
    private int id;
    private String reason;
    private boolean selected_flag;

    public CancellationReasonModel(int id, String reason, boolean selected_flag) {
        this.id = id;
        this.reason = reason;
        this.selected_flag = selected_flag;
    }

    public String getReason() {
        return reason;
    }

    public boolean isSelected_flag() {
        return selected_flag;
    }

    public void setSelected_flag(boolean selected_flag) {
        this.selected_flag = selected_flag;
    }
}
