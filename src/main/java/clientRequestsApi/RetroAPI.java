package clientRequestsApi;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/*
 * The payment gateway's REST calls, as the kit's screens make them. Every call is a form post and
 * every answer a JSON text. The base is the gateway host (StaticDataModel.REST_BASE_URL or
 * REST_BASE_URL_TEST) with "/webservice/" or, for the UPI status and cancel calls, "/upi/".
 */
public interface RetroAPI {

    /* Opens the payment session: the merchant's transaction and the hash made with its salt. */
    @FormUrlEncoded
    @POST("initiatePayment")
    Call<String> initiatePayment(@Field("key") String key, @Field("txnid") String txnid, @Field("amount") String amount,
                                 @Field("productinfo") String productinfo, @Field("firstname") String firstname,
                                 @Field("email") String email, @Field("phone") String phone,
                                 @Field("udf1") String udf1, @Field("udf2") String udf2, @Field("udf3") String udf3,
                                 @Field("udf4") String udf4, @Field("udf5") String udf5,
                                 @Field("address1") String address1, @Field("address2") String address2,
                                 @Field("city") String city, @Field("state") String state, @Field("country") String country,
                                 @Field("zipcode") String zipcode, @Field("unique_id") String uniqueId,
                                 @Field("is_coupon_enabled") int isCouponEnabled, @Field("hash") String hash);

    /* The coupons on offer with the session's payment and the worth the customer may select. */
    @FormUrlEncoded
    @POST("getCoupons")
    Call<String> getCoupons(@Field("access_key") String accessKey);

    @FormUrlEncoded
    @POST("userCancelRequest")
    Call<String> userCancelRequest(@Field("access_key") String accessKey, @Field("status") int status,
                                   @Field("cancellation_reason") String cancellationReason);

    @FormUrlEncoded
    @POST("submitInitiateUPI")
    Call<String> submitInitiateUPI(@Field("paymentoption") String paymentoption, @Field("upi_va") String upiVA,
                                   @Field("access_key") String accessKey, @Field("selected_coupon") String selectedCoupon,
                                   @Field("userAgent") String userAgent, @Field("device") String device,
                                   @Field("ismobile") String ismobile);

    @FormUrlEncoded
    @POST("checkUpiTransactionStatus")
    Call<String> checkUpiTransactionStatus(@Field("paymentoption") String paymentoption, @Field("upi_va") String upiVA,
                                           @Field("access_key") String accessKey, @Field("selected_coupon") String selectedCoupon,
                                           @Field("userAgent") String userAgent, @Field("device") String device);

    @FormUrlEncoded
    @POST("cancelUPIRequest")
    Call<String> cancelUPIRequest(@Field("access_key") String accessKey);

    @FormUrlEncoded
    @POST("deleteSavedCard")
    Call<String> deleteSavedCard(@Field("access_key") String accessKey, @Field("saved_card_id") String cardId);
}
