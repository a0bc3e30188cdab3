package helper;

import ZenteTra.MerchentPaymentInfoHandler;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * The amount to pay with one payment mode. When the merchant passes a convenience fee on to the
 * customer (customer surcharge), the gateway names the fee for each mode ("creditcard",
 * "debitcard", "netbanking", "cashcard", "debitatm", "upi", "savedcard") in the surcharge details.
 */
public class PayAmountHelper {
    private MerchentPaymentInfoHandler paymentInfoHandler;

    public PayAmountHelper(Context context) {
        paymentInfoHandler = new MerchentPaymentInfoHandler(context);
    }

    /* The amount with the mode's fee added, or 0 when the mode carries no fee. */
    public Double getPaymentAmount(String payMode) {
        double fee = getConvenienceFee(payMode);
        if (fee == 0) {
            return 0.0;
        }
        return Math.round((Double.parseDouble(paymentInfoHandler.getPayAmount().toString()) + fee) * 100) / 100.0;
    }

    /* The mode's convenience fee, or 0. */
    public Double getConvenienceFee(String payMode) {
        if (paymentInfoHandler.getIsCustomerSurcharge() != 1) {
            return 0.0;
        }
        try {
            return new JSONObject(paymentInfoHandler.getCustomerSurchargeDetails()).optDouble(payMode, 0);
        } catch (JSONException e) {
            return 0.0;
        }
    }
}
