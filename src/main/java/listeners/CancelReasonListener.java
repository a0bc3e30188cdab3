package listeners;

import datamodels.CancellationReasonModel;

/* Told which cancellation reason the customer tapped. */
public interface CancelReasonListener {
    void selectReason(CancellationReasonModel model, boolean isSelected, int position);
}
