/*
 * Turns a JSON response string into a PaymentResponse bean and then back into a JSON string with
 * Gson. Three parsers read the same long list of keys from the input, copy them through the bean's
 * setters and serialize the bean. They differ only in which extra key must be present and in how a
 * parse failure reaches the caller. A fourth method builds a much smaller bean from the error key
 * plus four values the caller passes in. No state is kept between calls: each call creates its own
 * JSONObject, bean and Gson instance.
 */
package parser;

import com.google.gson.Gson;

import models.PaymentResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, so every method works only from its arguments and the result depends on nothing
 * but the input.
 */
public class HandleResponse {

    /**
     * Requires every listed key to be present, because each getString throws JSONException on an
     * absent key; the first missing one ends the parse and no partial bean is returned. The flag
     * key must also be present and readable as an int (a value of "abc" fails too), though its
     * value is not kept. On success the result is the Gson text of the filled bean; on failure the
     * caller gets an exception, never an empty string.
     */
    public String successParser(String response){
        String result = "";
        try {

            // The whole string is parsed up front, so malformed text, such as a truncated body,
            // fails here before any key is read.
            JSONObject jsonObject = new JSONObject(response);
            // The read order decides which key the exception names: for an input lacking both
            // txnid and email, the message mentions txnid because it is read first.
            String name_on_card=jsonObject.getString("name_on_card");
            String deduction_percentage=jsonObject.getString("deduction_percentage");
            String net_amount_debit=jsonObject.getString("net_amount_debit");
            String txnid=jsonObject.getString("txnid");
            String issuing_bank=jsonObject.getString("issuing_bank");
            String cardCategory=jsonObject.getString("cardCategory");
            String unmappedstatus=jsonObject.getString("unmappedstatus");
            String PG_TYPE=jsonObject.getString("PG_TYPE");
            String addedon=jsonObject.getString("addedon");
            String card_type=jsonObject.getString("card_type");
            String error=jsonObject.getString("error");
            String cash_back_percentage=jsonObject.getString("cash_back_percentage");
            String amount=jsonObject.getString("amount");
            String furl=jsonObject.getString("furl");
            result="";
            String productinfo=jsonObject.getString("productinfo");
            String email=jsonObject.getString("email");
            String status=jsonObject.getString("status");
            String bank_ref_num=jsonObject.getString("bank_ref_num");
            String hash=jsonObject.getString("hash");
            String firstname=jsonObject.getString("firstname");
            String surl=jsonObject.getString("surl");
            String phone=jsonObject.getString("phone");
            String easepayid=jsonObject.getString("easepayid");
            String cardnum=jsonObject.getString("cardnum");
            String key=jsonObject.getString("key");
            String bankcode=jsonObject.getString("bankcode");
            String merchant_logo=jsonObject.getString("merchant_logo");
            String payment_source=jsonObject.getString("payment_source");
            String udf1=jsonObject.getString("udf1");
            String udf2=jsonObject.getString("udf2");
            String udf3=jsonObject.getString("udf3");
            String udf4=jsonObject.getString("udf4");
            String udf5=jsonObject.getString("udf5");
            String udf6=jsonObject.getString("udf6");
            String udf7=jsonObject.getString("udf7");
            String udf8=jsonObject.getString("udf8");
            String udf9=jsonObject.getString("udf9");
            String udf10=jsonObject.getString("udf10");
            String mode=jsonObject.getString("mode");
            // only checked for presence, the value is not used
            jsonObject.getInt("flag");
            String error_Message=jsonObject.getString("error_Message");

            // Every value read above except flag goes onto the bean, so a key added to the reads
            // also needs a setter call here to reach the output.
            PaymentResponse paymentResponse = new PaymentResponse();
            paymentResponse.setName_on_card(name_on_card);
            paymentResponse.setDeduction_percentage(deduction_percentage);
            paymentResponse.setNet_amount_debit(net_amount_debit);
            paymentResponse.setTxnid(txnid);
            paymentResponse.setIssuing_bank(issuing_bank);
            paymentResponse.setCardCategory(cardCategory);
            paymentResponse.setUnmappedstatus(unmappedstatus);
            paymentResponse.setPG_TYPE(PG_TYPE);
            paymentResponse.setAddedon(addedon);
            paymentResponse.setCard_type(card_type);
            paymentResponse.setError(error);
            paymentResponse.setCash_back_percentage(cash_back_percentage);
            paymentResponse.setAmount(amount);
            paymentResponse.setFurl(furl);
            paymentResponse.setProductinfo(productinfo);
            paymentResponse.setEmail(email);
            paymentResponse.setStatus(status);
            paymentResponse.setBank_ref_num(bank_ref_num);
            paymentResponse.setHash(hash);
            paymentResponse.setFirstname(firstname);
            paymentResponse.setSurl(surl);
            paymentResponse.setError_Message(error_Message);
            paymentResponse.setPhone(phone);
            paymentResponse.setEasepayid(easepayid);
            paymentResponse.setCardnum(cardnum);
            paymentResponse.setKey(key);
            paymentResponse.setBankcode(bankcode);
            paymentResponse.setMerchant_logo(merchant_logo);
            paymentResponse.setPayment_source(payment_source);
            paymentResponse.setMode(mode);
            paymentResponse.setUdf1(udf1);
            paymentResponse.setUdf2(udf2);
            paymentResponse.setUdf3(udf3);
            paymentResponse.setUdf4(udf4);
            paymentResponse.setUdf5(udf5);
            paymentResponse.setUdf6(udf6);
            paymentResponse.setUdf7(udf7);
            paymentResponse.setUdf8(udf8);
            paymentResponse.setUdf9(udf9);
            paymentResponse.setUdf10(udf10);

            // A fresh Gson with default settings is used on each call; with those defaults, fields
            // whose value is null are left out of the output.
            Gson gson = new Gson();
            result = gson.toJson(paymentResponse);

        } catch (JSONException e) {
            e.printStackTrace();
            // The stack trace is printed and the checked JSONException is wrapped in an unchecked
            // one, so the method needs no throws clause yet still stops the caller; the return
            // below is only reached after serialization succeeds.
            throw new RuntimeException(e);
        }
        return result;
    }

    /**
     * Performs the same reads, checks and setter calls as successParser, so for one input both
     * return the same string or both throw; a change to the key list has to be repeated here and
     * in userCancelledParser to keep the three outputs aligned.
     */
    public String failedParser(String response){
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject(response);

            String name_on_card=jsonObject.getString("name_on_card");
            String deduction_percentage=jsonObject.getString("deduction_percentage");
            String net_amount_debit=jsonObject.getString("net_amount_debit");
            String txnid=jsonObject.getString("txnid");
            String issuing_bank=jsonObject.getString("issuing_bank");
            String cardCategory=jsonObject.getString("cardCategory");
            String unmappedstatus=jsonObject.getString("unmappedstatus");
            String PG_TYPE=jsonObject.getString("PG_TYPE");
            String addedon=jsonObject.getString("addedon");
            String card_type=jsonObject.getString("card_type");
            // error and error_Message are separate keys, and both must be present even when a
            // caller needs only one of them.
            String error=jsonObject.getString("error");
            String cash_back_percentage=jsonObject.getString("cash_back_percentage");
            String amount=jsonObject.getString("amount");
            String furl=jsonObject.getString("furl");
            result="";
            String productinfo=jsonObject.getString("productinfo");
            String email=jsonObject.getString("email");
            String status=jsonObject.getString("status");
            String bank_ref_num=jsonObject.getString("bank_ref_num");
            String hash=jsonObject.getString("hash");
            String firstname=jsonObject.getString("firstname");
            String surl=jsonObject.getString("surl");
            String phone=jsonObject.getString("phone");
            String easepayid=jsonObject.getString("easepayid");
            String cardnum=jsonObject.getString("cardnum");
            String key=jsonObject.getString("key");
            String bankcode=jsonObject.getString("bankcode");
            String merchant_logo=jsonObject.getString("merchant_logo");
            String payment_source=jsonObject.getString("payment_source");
            String udf1=jsonObject.getString("udf1");
            String udf2=jsonObject.getString("udf2");
            String udf3=jsonObject.getString("udf3");
            String udf4=jsonObject.getString("udf4");
            String udf5=jsonObject.getString("udf5");
            String udf6=jsonObject.getString("udf6");
            String udf7=jsonObject.getString("udf7");
            String udf8=jsonObject.getString("udf8");
            String udf9=jsonObject.getString("udf9");
            String udf10=jsonObject.getString("udf10");
            String mode=jsonObject.getString("mode");
            // only checked for presence, the value is not used
            jsonObject.getInt("flag");
            String error_Message=jsonObject.getString("error_Message");

            PaymentResponse paymentResponse = new PaymentResponse();
            paymentResponse.setName_on_card(name_on_card);
            paymentResponse.setDeduction_percentage(deduction_percentage);
            paymentResponse.setNet_amount_debit(net_amount_debit);
            paymentResponse.setTxnid(txnid);
            paymentResponse.setIssuing_bank(issuing_bank);
            paymentResponse.setCardCategory(cardCategory);
            paymentResponse.setUnmappedstatus(unmappedstatus);
            paymentResponse.setPG_TYPE(PG_TYPE);
            paymentResponse.setAddedon(addedon);
            paymentResponse.setCard_type(card_type);
            paymentResponse.setError(error);
            paymentResponse.setCash_back_percentage(cash_back_percentage);
            paymentResponse.setAmount(amount);
            paymentResponse.setFurl(furl);
            paymentResponse.setProductinfo(productinfo);
            paymentResponse.setEmail(email);
            paymentResponse.setStatus(status);
            paymentResponse.setBank_ref_num(bank_ref_num);
            paymentResponse.setHash(hash);
            paymentResponse.setFirstname(firstname);
            paymentResponse.setSurl(surl);
            paymentResponse.setError_Message(error_Message);
            paymentResponse.setPhone(phone);
            paymentResponse.setEasepayid(easepayid);
            paymentResponse.setCardnum(cardnum);
            paymentResponse.setKey(key);
            paymentResponse.setBankcode(bankcode);
            paymentResponse.setMerchant_logo(merchant_logo);
            paymentResponse.setPayment_source(payment_source);
            paymentResponse.setMode(mode);
            paymentResponse.setUdf1(udf1);
            paymentResponse.setUdf2(udf2);
            paymentResponse.setUdf3(udf3);
            paymentResponse.setUdf4(udf4);
            paymentResponse.setUdf5(udf5);
            paymentResponse.setUdf6(udf6);
            paymentResponse.setUdf7(udf7);
            paymentResponse.setUdf8(udf8);
            paymentResponse.setUdf9(udf9);
            paymentResponse.setUdf10(udf10);

            Gson gson = new Gson();
            result = gson.toJson(paymentResponse);

        } catch (JSONException e) {
            e.printStackTrace();
            // As in successParser, a missing or malformed key reaches the caller as a
            // RuntimeException whose cause is the JSONException.
            throw new RuntimeException(e);
        }
        return result;
    }

    /**
     * Reads the same keys as the other two parsers, except that it requires cancellation_reason in
     * place of flag, so an input carrying flag but lacking cancellation_reason fails here yet
     * passes the other two. A JSONException is printed and not rethrown, and the method then
     * returns the empty string, so callers must treat "" as a failed parse rather than expect an
     * exception.
     */
    public String userCancelledParser(String response){
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            String name_on_card=jsonObject.getString("name_on_card");
            String deduction_percentage=jsonObject.getString("deduction_percentage");
            String net_amount_debit=jsonObject.getString("net_amount_debit");
            String txnid=jsonObject.getString("txnid");
            String issuing_bank=jsonObject.getString("issuing_bank");
            String cardCategory=jsonObject.getString("cardCategory");
            String unmappedstatus=jsonObject.getString("unmappedstatus");
            String PG_TYPE=jsonObject.getString("PG_TYPE");
            String addedon=jsonObject.getString("addedon");
            String card_type=jsonObject.getString("card_type");
            String error=jsonObject.getString("error");
            String cash_back_percentage=jsonObject.getString("cash_back_percentage");
            String amount=jsonObject.getString("amount");
            String furl=jsonObject.getString("furl");
            result="";
            String productinfo=jsonObject.getString("productinfo");
            String email=jsonObject.getString("email");
            String status=jsonObject.getString("status");
            String bank_ref_num=jsonObject.getString("bank_ref_num");
            String hash=jsonObject.getString("hash");
            String firstname=jsonObject.getString("firstname");
            String surl=jsonObject.getString("surl");
            String phone=jsonObject.getString("phone");
            String easepayid=jsonObject.getString("easepayid");
            String cardnum=jsonObject.getString("cardnum");
            String key=jsonObject.getString("key");
            String bankcode=jsonObject.getString("bankcode");
            String merchant_logo=jsonObject.getString("merchant_logo");
            String payment_source=jsonObject.getString("payment_source");
            // only checked for presence, the value is not used
            jsonObject.getString("cancellation_reason");
            String udf1=jsonObject.getString("udf1");
            String udf2=jsonObject.getString("udf2");
            String udf3=jsonObject.getString("udf3");
            String udf4=jsonObject.getString("udf4");
            String udf5=jsonObject.getString("udf5");
            String udf6=jsonObject.getString("udf6");
            String udf7=jsonObject.getString("udf7");
            String udf8=jsonObject.getString("udf8");
            String udf9=jsonObject.getString("udf9");
            String udf10=jsonObject.getString("udf10");
            String mode=jsonObject.getString("mode");
            String error_Message=jsonObject.getString("error_Message");

            PaymentResponse paymentResponse = new PaymentResponse();
            paymentResponse.setName_on_card(name_on_card);
            paymentResponse.setDeduction_percentage(deduction_percentage);
            paymentResponse.setNet_amount_debit(net_amount_debit);
            paymentResponse.setTxnid(txnid);
            paymentResponse.setIssuing_bank(issuing_bank);
            paymentResponse.setCardCategory(cardCategory);
            paymentResponse.setUnmappedstatus(unmappedstatus);
            paymentResponse.setPG_TYPE(PG_TYPE);
            paymentResponse.setAddedon(addedon);
            paymentResponse.setCard_type(card_type);
            paymentResponse.setError(error);
            paymentResponse.setCash_back_percentage(cash_back_percentage);
            paymentResponse.setAmount(amount);
            paymentResponse.setFurl(furl);
            paymentResponse.setProductinfo(productinfo);
            paymentResponse.setEmail(email);
            paymentResponse.setStatus(status);
            paymentResponse.setBank_ref_num(bank_ref_num);
            paymentResponse.setHash(hash);
            paymentResponse.setFirstname(firstname);
            paymentResponse.setSurl(surl);
            paymentResponse.setError_Message(error_Message);
            paymentResponse.setPhone(phone);
            paymentResponse.setEasepayid(easepayid);
            paymentResponse.setCardnum(cardnum);
            paymentResponse.setKey(key);
            paymentResponse.setBankcode(bankcode);
            paymentResponse.setMerchant_logo(merchant_logo);
            paymentResponse.setPayment_source(payment_source);
            paymentResponse.setMode(mode);
            paymentResponse.setUdf1(udf1);
            paymentResponse.setUdf2(udf2);
            paymentResponse.setUdf3(udf3);
            paymentResponse.setUdf4(udf4);
            paymentResponse.setUdf5(udf5);
            paymentResponse.setUdf6(udf6);
            paymentResponse.setUdf7(udf7);
            paymentResponse.setUdf8(udf8);
            paymentResponse.setUdf9(udf9);
            paymentResponse.setUdf10(udf10);

            Gson gson = new Gson();
            result = gson.toJson(paymentResponse);

        } catch (JSONException e) {
            // Example: for the input "{}" the getString on name_on_card throws, the stack trace is
            // printed, and result still holds its initial "", which the method then returns.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds a bean from one response key, error, plus four udf values that come from the caller
     * rather than from the response; every other bean field keeps whatever default PaymentResponse
     * gives it. The throws clause names Exception, but the catch rethrows only the JSONException
     * it caught, so a missing error key reaches the caller as that original exception.
     */
    public String allConditionParser(String response,String udf1,String udf2,String udf3,String udf4) throws Exception {
        String result = "";
        try {

            // Example: the response {"error":"x","txnid":"1"} with udf1 "a" gives a bean whose
            // error is x and whose udf1 is a; txnid is ignored because only error is read. If the
            // bean's defaults are null, Gson's default settings leave those fields out of the
            // result.
            JSONObject jsonObject = new JSONObject(response);
            String error = jsonObject.getString("error");
            PaymentResponse paymentResponse = new PaymentResponse();
            paymentResponse.setError(error);
            paymentResponse.setUdf1(udf1);
            paymentResponse.setUdf2(udf2);
            paymentResponse.setUdf3(udf3);
            paymentResponse.setUdf4(udf4);
            Gson gson = new Gson();
            result = gson.toJson(paymentResponse);
        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("json parse exception ====> " + e.getMessage());
            // The same object is rethrown rather than wrapped, so a caller can catch JSONException
            // directly; its message is also printed to standard output first.
            throw e;
        }
        return result;
    }
}
