package listeners;

import datamodels.CouponDataModel;

/* Told when the customer selects or drops a coupon. */
public interface selectedCouponListener {
    void selectedCouponPrice(CouponDataModel model, boolean isSelected, int position);
}
