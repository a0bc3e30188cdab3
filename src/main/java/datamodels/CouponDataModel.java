package datamodels;

import java.io.Serializable;

/*
 * A coupon the gateway offers with the payment. coupon_price is its worth, counted against the
 * merchant's allowed worth; coupon_selectedFlag is 1 while the customer has it selected.
 */
public class CouponDataModel implements Serializable {
    public String coupon_id;
    public String coupon_brand;
    public String coupon_offer_title;
    public int coupon_price;
    public int coupon_selectedFlag;
    public String coupon_image_location;
    public String coupon_content;
    public String coupon_tnc;

    public CouponDataModel(String coupon_id, String coupon_brand, String coupon_offer_title, int coupon_price,
                           String coupon_image_location, String coupon_content, String coupon_tnc) {
        this.coupon_id = coupon_id;
        this.coupon_brand = coupon_brand;
        this.coupon_offer_title = coupon_offer_title;
        this.coupon_price = coupon_price;
        this.coupon_image_location = coupon_image_location;
        this.coupon_content = coupon_content;
        this.coupon_tnc = coupon_tnc;
    }
}
