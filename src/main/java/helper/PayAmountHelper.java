package helper;

import ZenteTra.MerchentPaymentInfoHandler;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * The amount to pay with one payment mode. When the merchant passes a convenience fee on to the
 * customer (customer surcharge), the gateway's surcharge details name the fee of each mode
 * ("creditcard", "debitcard", "netbanking", "cashcard", "debitatm", "upi", "savedcard") as a flat
 * part and a percent of the amount: {"netbanking":{"flat":10,"percent":0}, ...}.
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
        return Math.round((amount() + fee) * 100) / 100.0;
    }

    /* The mode's convenience fee, or 0. */
    public Double getConvenienceFee(String payMode) {
        if (paymentInfoHandler.getIsCustomerSurcharge() != 1) {
            return 0.0;
        }
        try {
            JSONObject fee = new JSONObject(paymentInfoHandler.getCustomerSurchargeDetails()).optJSONObject(payMode);
            if (fee == null) {
                return 0.0;
            }
            return Math.round((fee.getDouble("flat") + amount() * fee.getDouble("percent") / 100) * 100) / 100.0;
        } catch (JSONException e) {
            return 0.0;
        }
    }

    private double amount() {
        return Double.parseDouble(paymentInfoHandler.getPayAmount().toString());
    }
}
