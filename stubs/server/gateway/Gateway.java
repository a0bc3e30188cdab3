/*
 * Stand-in for the payment gateway (a billing service, not rebuilt): the rules and the in-memory
 * state behind GatewayServer. It opens payment sessions for the merchants of gateway/seed.json,
 * offers coupons, saved cards, banks and wallets, checks what each payment brings (card number by
 * Luhn, expiry, CVV, bank codes, coupons within their worth, UPI address) and settles it.
 * It answers unpaid: each payment ends failed unless test code has called GatewayServer.setPaid(true).
 */
package gateway;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

class Gateway {

    /** A request the gateway turns down; errorStatus tells the kit what to do next. */
    static final class Refusal extends Exception {
        private static final long serialVersionUID = 1L;
        final String errorStatus;

        Refusal(String errorStatus, String message) {
            super(message);
            this.errorStatus = errorStatus;
        }
    }

    /** One payment session, opened by initiatePayment and named by its access key. */
    static final class Session {
        JsonObject merchant;
        Map<String, String> request;
        long expiresAt;
        boolean coupons;
        String status = "initiated";
        JsonObject finalResponse;
        String upiVa;
        int upiPolls;

        String get(String key) {
            return val(request, key);
        }

        int flag(String name) {
            return merchant.getAsJsonObject("flags").get(name).getAsInt();
        }
    }

    static final List<String> CARD_TYPES = Arrays.asList("elo", "visaelectron", "maestro", "forbrugsforeningen", "dankort",
            "visa", "mastercard", "amex", "dinersclub", "rupay", "discover", "unionpay", "jcb");
    /** The kit's paymentoption, the gateway's mode name (also the surcharge key) and the merchant flag. */
    static final String[][] MODES = {{"creditcardview", "creditcard", "credit_flag"}, {"debitcardview", "debitcard", "debit_flag"},
            {"netbankingview", "netbanking", "net_bank_flag"}, {"cashcardview", "cashcard", "cash_card_flag"},
            {"debitatmview", "debitatm", "debit_atm_flag"}, {"savedcardview", "savedcard", "saved_card_flag"}, {"upiview", "upi", "upi_flag"}};

    final Map<String, Session> sessions = new HashMap<>();
    final List<JsonObject> savedCards = new ArrayList<>();
    boolean paid;
    private final JsonObject seed;
    private final KeyPair rsa;
    private final String imageBase;
    private final SecureRandom random = new SecureRandom();
    private int nextCardId = 900;
    private long nextPaymentId = 70000001;

    Gateway(JsonObject seed, String imageBase) throws GeneralSecurityException {
        this.seed = seed;
        this.imageBase = imageBase;
        for (JsonElement c : seed.getAsJsonArray("saved_cards")) savedCards.add(c.getAsJsonObject().deepCopy());
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        rsa = gen.generateKeyPair();
    }

    JsonObject initiatePayment(Map<String, String> p) throws Refusal {
        JsonObject m = null;
        for (JsonElement e : seed.getAsJsonArray("merchants"))
            if (e.getAsJsonObject().get("key").getAsString().equals(val(p, "key"))) m = e.getAsJsonObject();
        if (m == null) throw no("Invalid merchant key.");
        for (String k : new String[]{"txnid", "amount", "productinfo", "firstname", "email", "phone", "hash"})
            if (val(p, k).isEmpty()) throw no("Parameter " + k + " is missing.");
        if (!val(p, "txnid").matches("[A-Za-z0-9_\\-]{1,40}")) throw no("Invalid txnid.");
        if (amount(val(p, "amount")) == null) throw no("Invalid amount.");
        if (!val(p, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw no("Invalid email.");
        if (!val(p, "phone").matches("\\d{10}")) throw no("Invalid phone.");
        if (!requestHash(p, m.get("salt").getAsString()).equalsIgnoreCase(val(p, "hash"))) throw no("Hash mismatch.");
        for (Session s : sessions.values())
            if (s.merchant == m && s.get("txnid").equals(val(p, "txnid")) && s.status.equals("success"))
                throw new Refusal("noretry", "This txnid is already paid.");

        String accessKey = hex(bytes(24));
        long minutes = seed.get("session_minutes").getAsLong();
        Session s = new Session();
        s.merchant = m;
        s.request = new HashMap<>(p);
        s.expiresAt = System.currentTimeMillis() + minutes * 60000;
        s.coupons = s.flag("coupon_enabled") == 1 && !val(p, "is_coupon_enabled").equals("0");
        sessions.put(accessKey, s);

        JsonArray cards = cardsOf(s);
        JsonObject out = new JsonObject();
        put(out, "status", "true", "access_key", accessKey, "txnid", s.get("txnid"), "amount", money(amount(s.get("amount"))),
                "rsa_public_key", Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded()),
                "txn_initiate_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        for (String k : new String[]{"merchant_id", "merchant_name", "pay_mode"}) out.add(k, m.get(k));
        for (Map.Entry<String, JsonElement> e : m.getAsJsonObject("flags").entrySet()) out.add(e.getKey(), e.getValue());
        out.addProperty("saved_card_flag", s.flag("saved_card_flag") == 1 && cards.size() > 0 ? 1 : 0);
        out.addProperty("coupon_enabled", s.coupons ? 1 : 0);
        out.addProperty("session_minutes", minutes);
        out.add("saved_cards", cards);
        out.add("cancel_reasons", seed.get("cancel_reasons").deepCopy());
        out.add("customer_surcharge_details", m.get("customer_surcharge_details").deepCopy());
        JsonArray banks = seed.getAsJsonArray("banks").deepCopy();
        for (JsonElement e : banks) e.getAsJsonObject().addProperty("image", "/images/banks/" + e.getAsJsonObject().get("bank_id").getAsString() + ".png");
        out.add("bank_codes", banks);
        return out;
    }

    /** SHA-512 (lower-case hex) of key|txnid|amount|productinfo|firstname|email|udf1|udf2|udf3|udf4|udf5|salt. */
    static String requestHash(Map<String, String> p, String salt) {
        StringBuilder b = new StringBuilder();
        for (String k : new String[]{"key", "txnid", "amount", "productinfo", "firstname", "email", "udf1", "udf2", "udf3", "udf4", "udf5"})
            b.append(val(p, k)).append('|');
        return sha512(b + salt);
    }

    JsonObject coupons(Map<String, String> p) throws Refusal {
        Session s = open(p);
        if (!s.coupons) throw new Refusal("coupons", "Coupons are not offered for this transaction.");
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("coupon_image_location", imageBase + c.remove("coupon_image").getAsString());
            list.add(c);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "true");
        out.addProperty("coupon_allowed_worth", allowedWorth(s));
        out.add("coupons", list);
        return out;
    }

    JsonObject userCancel(Map<String, String> p) throws Refusal {
        Session s = open(p);
        String status = val(p, "status");
        String reason = val(p, "cancellation_reason");
        if (!status.equals("1") && !status.equals("3")) throw no("Invalid cancel status.");
        if (status.equals("3") && !s.merchant.get("pay_mode").getAsString().equals("test")) throw no("A failure can only be forced in test mode.");
        if (s.flag("is_cancel_reason_enabled") == 1 && reason.isEmpty()) throw no("A cancellation reason is required.");
        JsonObject r = status.equals("1") ? settle(s, "userCancelled", "", "Transaction cancelled by the user: " + reason, null)
                : settle(s, "failure", "", "Transaction failed by the user in test mode: " + reason, null);
        r.addProperty("cancellation_reason", reason);
        JsonObject out = new JsonObject();
        put(out, "status", "true", "final_response", new Gson().toJson(r));
        return out;
    }

    JsonObject deleteSavedCard(Map<String, String> p) throws Refusal {
        JsonObject card = savedCard(open(p), val(p, "saved_card_id"));
        if (card == null) throw no("No such saved card.");
        savedCards.remove(card);
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.addProperty("message", "Card removed.");
        return out;
    }

    /** Settles a form post; a Refusal with "cardvalidation" lets the kit go back to the same transaction. */
    JsonObject submitPayment(Map<String, String> p) throws Refusal {
        Session s = open(p);
        String mode = mode(s, val(p, "paymentoption"));
        if (mode.equals("upi")) throw no("Unknown payment option.");
        if (s.status.equals("pending")) throw no("A UPI request is pending for this transaction.");
        checkCoupons(s, val(p, "selected_coupon"));
        boolean noCvv = val(p, "checkboxdebit").equals("on");
        Map<String, String> card = new HashMap<>();
        String bank = val(p, "bankname");
        String category = null;
        if (mode.equals("creditcard") || mode.equals("debitcard")) {
            card.put("number", decrypt(p, "card_num").replaceAll("[\\s-]", ""));
            card.put("name", decrypt(p, "name_on_card").trim());
            card.put("type", val(p, "cardType"));
            card.put("exp", noCvv ? "" : decrypt(p, "exp_date"));
            if (!luhn(card.get("number"))) throw new Refusal("cardvalidation", "Invalid card number.");
            if (!CARD_TYPES.contains(card.get("type"))) throw new Refusal("cardvalidation", "Unknown card type.");
            if (card.get("name").isEmpty()) throw new Refusal("cardvalidation", "Name on card is missing.");
            if (noCvv && mode.equals("creditcard")) throw new Refusal("cardvalidation", "CVV is required for a credit card.");
            if (!noCvv) checkExpiryAndCvv(card.get("exp"), decrypt(p, "cvv"), card.get("type"));
        } else if (mode.equals("savedcard")) {
            JsonObject c = savedCard(s, val(p, "saved_card_id"));
            if (c == null) throw new Refusal("cardvalidation", "Saved card not found.");
            String cvv = decrypt(p, val(p, "saved_card_cvv").isEmpty() ? "cvv" : "saved_card_cvv");
            if (!noCvv) checkExpiryAndCvv(c.get("exp_date").getAsString(), cvv, c.get("card_type").getAsString());
            card.put("number", c.get("number").getAsString());
            card.put("name", c.get("name_on_card").getAsString());
            card.put("type", c.get("card_type").getAsString());
        } else if (mode.equals("netbanking")) {
            category = "Net Banking";
            if (bank.equals("otherbank")) bank = val(p, "otherbankname");
        } else {
            category = mode.equals("cashcard") ? "Cash Card" : "Debit Card";
        }
        JsonObject b = category == null ? null : bank(bank, category);
        if (category != null && b == null) throw no("Unknown bank or wallet " + bank + ".");
        JsonObject r = settle(s, paid ? "success" : "failure", mode,
                paid ? "" : "Payment declined (the stand-in gateway answers unpaid).", card.isEmpty() ? null : card);
        if (b != null) put(r, "bankcode", bank, "issuing_bank", b.get("bank_name").getAsString());
        if (paid && val(p, "checkboxcarddetail").equals("true") && s.flag("saved_card_flag_main") == 1
                && card.containsKey("exp")) { // a card typed in, not a saved one
            JsonObject saved = new JsonObject();
            saved.addProperty("saved_card_id", ++nextCardId);
            put(saved, "phone", s.get("phone"), "number", card.get("number"), "card_type", card.get("type"),
                    "name_on_card", card.get("name"), "exp_date", card.get("exp"));
            savedCards.add(saved);
        }
        return r;
    }

    JsonObject submitInitiateUPI(Map<String, String> p) throws Refusal {
        Session s = open(p);
        if (!mode(s, val(p, "paymentoption")).equals("upi")) throw no("Unknown payment option.");
        String vpa = val(p, "upi_va");
        if (!vpa.matches("[A-Za-z0-9.\\-_]{2,}@[A-Za-z0-9]{2,}")) throw no("Invalid UPI address.");
        if (s.upiVa != null) throw no("A UPI request is already pending for " + s.upiVa + ".");
        checkCoupons(s, val(p, "selected_coupon"));
        s.upiVa = vpa;
        s.status = "pending";
        JsonObject out = new JsonObject();
        put(out, "status", "true", "message", "A collect request was sent to " + vpa + ". Approve it in your UPI app.");
        return out;
    }

    /** "false" while the collect request waits, "true" with payment_response once the transaction is settled. */
    JsonObject checkUpiStatus(Map<String, String> p) throws Refusal {
        Session s = session(p);
        if (s.upiVa == null || !s.upiVa.equals(val(p, "upi_va"))) throw no("No UPI request was sent to this address.");
        JsonObject out = new JsonObject();
        if (s.finalResponse == null) {
            if (System.currentTimeMillis() > s.expiresAt) {
                settle(s, "failure", "upi", "Transaction timeout.", null);
            } else if (++s.upiPolls <= seed.get("upi_pending_polls").getAsInt()) {
                put(out, "status", "false", "message", "Waiting for " + s.upiVa + " to approve.");
                return out;
            } else {
                settle(s, paid ? "success" : "failure", "upi", paid ? "" : "Collect request declined (the stand-in gateway answers unpaid).", null);
            }
        }
        put(out, "status", "true", "payment_response", new Gson().toJson(s.finalResponse));
        return out;
    }

    JsonObject cancelUPIRequest(Map<String, String> p) throws Refusal {
        Session s = open(p);
        if (!s.status.equals("pending")) throw no("No UPI request is pending.");
        JsonObject out = new JsonObject();
        put(out, "status", "true", "payment_response", new Gson().toJson(settle(s, "userCancelled", "upi", "UPI request cancelled by the user.", null)));
        return out;
    }

    /** Ends the session and builds its outcome in the fields of the app's PaymentResponse. */
    private JsonObject settle(Session s, String status, String mode, String error, Map<String, String> card) {
        BigDecimal amount = amount(s.get("amount"));
        BigDecimal fee = BigDecimal.ZERO;
        JsonObject f = s.merchant.getAsJsonObject("customer_surcharge_details").getAsJsonObject(mode);
        if (s.flag("is_customer_surcharge") == 1 && f != null)
            fee = f.get("flat").getAsBigDecimal().add(amount.multiply(f.get("percent").getAsBigDecimal()).divide(BigDecimal.valueOf(100)));
        String amt = money(amount);
        boolean ok = status.equals("success");
        JsonObject r = new JsonObject();
        put(r, "flag", "0", "status", status, "unmappedstatus", ok ? "captured" : status.equals("failure") ? "failed" : status,
                "txnid", s.get("txnid"), "amount", amt, "net_amount_debit", ok ? money(amount.add(fee)) : "0.00",
                "deduction_percentage", "0.00", "cash_back_percentage", s.merchant.getAsJsonObject("flags").get("cashback_percentage").getAsString(),
                "mode", mode, "bankcode", "", "issuing_bank", "", "cardnum", card == null ? "" : mask(card.get("number")),
                "card_type", card == null ? "" : card.get("type"), "name_on_card", card == null ? "" : card.get("name"),
                "cardCategory", mode.equals("creditcard") ? "credit" : mode.startsWith("debit") ? "debit" : "",
                "easepayid", "P" + (nextPaymentId++), "bank_ref_num", ok ? hex(bytes(6)).toUpperCase() : "",
                "PG_TYPE", mode.isEmpty() ? "" : "STANDIN-" + mode.toUpperCase(), "payment_source", "android",
                "addedon", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                "merchant_logo", imageBase + s.merchant.get("logo").getAsString(), "error", error, "error_Message", error,
                "hash", sha512(s.merchant.get("salt").getAsString() + "|" + status + "|" + s.get("txnid") + "|" + amt + "|" + s.get("key")));
        for (String k : new String[]{"key", "firstname", "email", "phone", "productinfo", "surl", "furl"}) r.addProperty(k, s.get(k));
        for (int i = 1; i <= 10; i++) r.addProperty("udf" + i, s.get("udf" + i));
        s.status = status;
        s.finalResponse = r;
        return r;
    }

    private Session session(Map<String, String> p) throws Refusal {
        Session s = sessions.get(val(p, "access_key"));
        if (s == null) throw no("Invalid access key.");
        return s;
    }

    /** A session that can still take a payment or a cancel. */
    private Session open(Map<String, String> p) throws Refusal {
        Session s = session(p);
        if (s.finalResponse != null) throw new Refusal("noretry", "This transaction is already complete (" + s.status + ").");
        if (System.currentTimeMillis() > s.expiresAt) throw no("Transaction timeout.");
        return s;
    }

    /** The mode of a paymentoption the merchant offers. */
    private static String mode(Session s, String paymentoption) throws Refusal {
        for (String[] m : MODES) {
            if (!m[0].equals(paymentoption)) continue;
            if (s.flag(m[2]) != 1) throw no("This payment option is not offered.");
            return m[1];
        }
        throw no("Unknown payment option.");
    }

    private JsonObject bank(String id, String category) {
        for (JsonElement e : seed.getAsJsonArray("banks")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("bank_id").getAsString().equals(id) && b.get("category").getAsString().equals(category)) return b;
        }
        return null;
    }

    private JsonArray cardsOf(Session s) {
        JsonArray out = new JsonArray();
        for (JsonObject c : savedCards) {
            if (!c.get("phone").getAsString().equals(s.get("phone"))) continue;
            JsonObject o = new JsonObject();
            o.add("saved_card_id", c.get("saved_card_id"));
            put(o, "saved_card_number", mask(c.get("number").getAsString()), "card_type", c.get("card_type").getAsString());
            out.add(o);
        }
        return out;
    }

    private JsonObject savedCard(Session s, String id) {
        for (JsonObject c : savedCards)
            if (c.get("saved_card_id").getAsString().equals(id) && c.get("phone").getAsString().equals(s.get("phone"))) return c;
        return null;
    }

    private long allowedWorth(Session s) {
        return Math.min(s.merchant.get("coupon_allowed_worth").getAsLong(), amount(s.get("amount")).longValue());
    }

    /** selected_coupon comes as the kit's list text, e.g. "[CPN101, CPN102]" or "[]". */
    private void checkCoupons(Session s, String selected) throws Refusal {
        long worth = 0;
        for (String id : selected.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
            if (id.isEmpty()) continue;
            if (!s.coupons) throw new Refusal("coupons", "Coupons are not offered for this transaction.");
            JsonObject c = null;
            for (JsonElement e : seed.getAsJsonArray("coupons"))
                if (e.getAsJsonObject().get("coupon_id").getAsString().equals(id)) c = e.getAsJsonObject();
            if (c == null) throw new Refusal("coupons", "Unknown coupon " + id + ".");
            worth += c.get("coupon_price").getAsLong();
        }
        if (worth > allowedWorth(s)) throw new Refusal("coupons", "The selected coupons are worth more than allowed.");
    }

    private static void checkExpiryAndCvv(String exp, String cvv, String type) throws Refusal {
        if (!exp.matches("(0[1-9]|1[0-2])/\\d{4}")
                || YearMonth.of(Integer.parseInt(exp.substring(3)), Integer.parseInt(exp.substring(0, 2))).isBefore(YearMonth.now()))
            throw new Refusal("cardvalidation", "Invalid expiry date.");
        if (!cvv.matches(type.equals("amex") ? "\\d{4}" : "\\d{3}")) throw new Refusal("cardvalidation", "Invalid CVV.");
    }

    static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? d : d * 2 > 9 ? d * 2 - 9 : d * 2;
        }
        return sum % 10 == 0;
    }

    /** Decrypts a Base64 field that the kit encrypted with the session's rsa_public_key (RSA/ECB/PKCS1Padding). */
    private String decrypt(Map<String, String> p, String field) throws Refusal {
        String v = val(p, field);
        if (v.isEmpty() || v.equals("null")) return "";
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
            return new String(c.doFinal(Base64.getMimeDecoder().decode(v)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new Refusal("cardvalidation", "Card details could not be read.");
        }
    }

    private static BigDecimal amount(String s) {
        try {
            BigDecimal a = new BigDecimal(s);
            return a.signum() > 0 && a.scale() <= 2 ? a : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String money(BigDecimal a) {
        return a.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static Refusal no(String message) {
        return new Refusal("error", message);
    }

    private static void put(JsonObject o, String... kv) {
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
    }

    static String val(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    private static String mask(String number) {
        return number.substring(0, 4) + "-XXXX-XXXX-" + number.substring(number.length() - 4);
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    static String sha512(String s) {
        try {
            return hex(MessageDigest.getInstance("SHA-512").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
