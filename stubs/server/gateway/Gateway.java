/*
 * Stand-in for the payment gateway (a billing service, not rebuilt): the rules and the in-memory
 * state behind GatewayServer. It opens payment sessions for the merchants of gateway/seed.json,
 * lists coupons, saved cards, banks and wallets, checks what each payment brings (card number by
 * Luhn, expiry, CVV, bank codes, coupons within their worth, UPI addresses) and settles it.
 * Like every billing stand-in it answers unpaid: each payment ends failed unless test code has
 * called GatewayServer.setPaid(true).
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

class Gateway {

    /** A rule broken by a request: what the kit is told. */
    static final class Refusal extends Exception {
        final String errorStatus;

        Refusal(String errorStatus, String message) {
            super(message);
            this.errorStatus = errorStatus;
        }
    }

    /** One payment session, opened by initiatePayment and named by its access key. */
    static final class Session {
        final String accessKey;
        final JsonObject merchant;
        final Map<String, String> request;
        final long expiresAt;
        final boolean couponsEnabled;
        String status = "initiated";
        JsonObject finalResponse;
        String upiVa;
        int upiPolls;

        Session(String accessKey, JsonObject merchant, Map<String, String> request, long expiresAt, boolean couponsEnabled) {
            this.accessKey = accessKey;
            this.merchant = merchant;
            this.request = request;
            this.expiresAt = expiresAt;
            this.couponsEnabled = couponsEnabled;
        }

        String get(String key) {
            String v = request.get(key);
            return v == null ? "" : v;
        }
    }

    static final String[] CARD_TYPES = {"elo", "visaelectron", "maestro", "forbrugsforeningen", "dankort", "visa",
            "mastercard", "amex", "dinersclub", "rupay", "discover", "unionpay", "jcb"};
    /** The kit's paymentoption values and the mode names the gateway uses for them. */
    static final Map<String, String> MODES = new LinkedHashMap<>();

    static {
        MODES.put("creditcardview", "creditcard");
        MODES.put("debitcardview", "debitcard");
        MODES.put("netbankingview", "netbanking");
        MODES.put("cashcardview", "cashcard");
        MODES.put("debitatmview", "debitatm");
        MODES.put("savedcardview", "savedcard");
        MODES.put("upiview", "upi");
    }

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern VPA = Pattern.compile("[A-Za-z0-9.\\-_]{2,}@[A-Za-z0-9]{2,}");
    private static final Pattern TXNID = Pattern.compile("[A-Za-z0-9_\\-]{1,40}");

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

    /** The public key the kit encrypts card fields with: Base64 of its X.509 (SubjectPublicKeyInfo) form. */
    String publicKey() {
        return Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
    }

    // ---- session start ----------------------------------------------------------------------

    JsonObject initiatePayment(Map<String, String> p) throws Refusal {
        JsonObject m = merchant(p.get("key"));
        if (m == null) throw new Refusal("error", "Invalid merchant key.");
        for (String k : new String[]{"txnid", "amount", "productinfo", "firstname", "email", "phone", "hash"})
            if (val(p, k).isEmpty()) throw new Refusal("error", "Parameter " + k + " is missing.");
        if (!TXNID.matcher(val(p, "txnid")).matches()) throw new Refusal("error", "Invalid txnid.");
        BigDecimal amount = amount(val(p, "amount"));
        if (amount == null) throw new Refusal("error", "Invalid amount.");
        if (!EMAIL.matcher(val(p, "email")).matches()) throw new Refusal("error", "Invalid email.");
        if (!val(p, "phone").matches("\\d{10}")) throw new Refusal("error", "Invalid phone.");
        if (!requestHash(p, m).equalsIgnoreCase(val(p, "hash"))) throw new Refusal("error", "Hash mismatch.");
        for (Session s : sessions.values())
            if (s.get("txnid").equals(val(p, "txnid")) && s.merchant == m && s.status.equals("success"))
                throw new Refusal("noretry", "This txnid is already paid.");

        String accessKey = hex(bytes(24));
        long minutes = seed.get("session_minutes").getAsLong();
        boolean coupons = flag(m, "coupons") && !val(p, "is_coupon_enabled").equals("0");
        Session s = new Session(accessKey, m, new HashMap<>(p), System.currentTimeMillis() + minutes * 60000, coupons);
        sessions.put(accessKey, s);

        JsonObject options = m.getAsJsonObject("options");
        JsonArray cards = cardsOf(s);
        JsonObject out = new JsonObject();
        out.addProperty("status", "true");
        out.addProperty("access_key", accessKey);
        out.addProperty("pay_mode", m.get("mode").getAsString());
        out.addProperty("merchant_name", m.get("name").getAsString());
        out.addProperty("merchant_id", m.get("merchant_id").getAsString());
        out.addProperty("txnid", val(p, "txnid"));
        out.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        out.addProperty("credit_flag", options.get("creditcard").getAsInt());
        out.addProperty("debit_flag", options.get("debitcard").getAsInt());
        out.addProperty("net_bank_flag", options.get("netbanking").getAsInt());
        out.addProperty("cash_card_flag", options.get("cashcard").getAsInt());
        out.addProperty("debit_atm_flag", options.get("debitatm").getAsInt());
        out.addProperty("upi_flag", options.get("upi").getAsInt());
        out.addProperty("saved_card_flag", options.get("savedcard").getAsInt() == 1 && cards.size() > 0 ? 1 : 0);
        out.addProperty("saved_card_flag_main", m.get("save_card").getAsInt());
        out.add("saved_cards", cards);
        out.addProperty("coupon_enabled", coupons ? 1 : 0);
        out.addProperty("is_cancel_reason_enabled", m.get("cancel_reasons").getAsInt());
        out.add("cancel_reasons", seed.getAsJsonArray("cancel_reasons").deepCopy());
        out.addProperty("is_customer_surcharge", m.get("customer_surcharge").getAsInt());
        out.add("customer_surcharge_details", m.getAsJsonObject("surcharge").deepCopy());
        out.addProperty("cashback_percentage", m.get("cashback_percentage").getAsInt());
        out.add("bank_codes", seed.getAsJsonArray("banks").deepCopy());
        out.addProperty("rsa_public_key", publicKey());
        out.addProperty("session_minutes", minutes);
        out.addProperty("txn_initiate_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return out;
    }

    /** SHA-512 (lower-case hex) of key|txnid|amount|productinfo|firstname|email|udf1|udf2|udf3|udf4|udf5|salt. */
    static String requestHash(Map<String, String> p, JsonObject merchant) {
        StringBuilder b = new StringBuilder();
        for (String k : new String[]{"key", "txnid", "amount", "productinfo", "firstname", "email", "udf1", "udf2", "udf3", "udf4", "udf5"})
            b.append(val(p, k)).append('|');
        return sha512(b.append(merchant.get("salt").getAsString()).toString());
    }

    // ---- coupons, cancel, saved cards ---------------------------------------------------------

    JsonObject coupons(Map<String, String> p) throws Refusal {
        Session s = open(p);
        if (!s.couponsEnabled) throw new Refusal("coupons", "Coupons are not offered for this transaction.");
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
        if (!status.equals("1") && !status.equals("3")) throw new Refusal("error", "Invalid cancel status.");
        if (status.equals("3") && !s.merchant.get("mode").getAsString().equals("test"))
            throw new Refusal("error", "A failure can only be forced in test mode.");
        if (flag(s.merchant, "cancel_reasons") && reason.isEmpty()) throw new Refusal("error", "A cancellation reason is required.");
        JsonObject r = status.equals("1")
                ? settle(s, "userCancelled", "", "Transaction cancelled by the user: " + reason, null)
                : settle(s, "failure", "", "Transaction failed by the user in test mode: " + reason, null);
        r.addProperty("cancellation_reason", reason);
        JsonObject out = new JsonObject();
        out.addProperty("status", "true");
        out.addProperty("final_response", new Gson().toJson(r));
        return out;
    }

    JsonObject deleteSavedCard(Map<String, String> p) throws Refusal {
        Session s = open(p);
        JsonObject card = savedCard(s, val(p, "saved_card_id"));
        if (card == null) throw new Refusal("error", "No such saved card.");
        savedCards.remove(card);
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.addProperty("message", "Card removed.");
        return out;
    }

    // ---- the form post (cards, saved card, net banking, wallet, debit card + ATM PIN) ----------

    /** Settles a form post; a Refusal with "cardvalidation" lets the kit return to the same transaction. */
    JsonObject submitPayment(Map<String, String> p) throws Refusal {
        Session s = open(p);
        String mode = MODES.get(val(p, "paymentoption"));
        if (mode == null || mode.equals("upi")) throw new Refusal("error", "Unknown payment option.");
        if (!option(s, mode)) throw new Refusal("error", "This payment option is not offered.");
        if (s.status.equals("pending")) throw new Refusal("error", "A UPI request is pending for this transaction.");
        checkCoupons(s, val(p, "selected_coupon"));
        boolean noCvv = val(p, "checkboxdebit").equals("on");
        Map<String, String> card = new HashMap<>();
        String bank = "";
        switch (mode) {
            case "creditcard":
            case "debitcard": {
                String number = decrypt(p, "card_num").replaceAll("[\\s-]", "");
                String name = decrypt(p, "name_on_card").trim();
                String exp = decrypt(p, "exp_date");
                String cvv = decrypt(p, "cvv");
                String type = val(p, "cardType");
                if (!luhn(number)) throw new Refusal("cardvalidation", "Invalid card number.");
                if (!Arrays.asList(CARD_TYPES).contains(type)) throw new Refusal("cardvalidation", "Unknown card type.");
                if (name.isEmpty()) throw new Refusal("cardvalidation", "Name on card is missing.");
                if (noCvv && mode.equals("creditcard")) throw new Refusal("cardvalidation", "CVV is required for a credit card.");
                if (!noCvv) checkExpiryAndCvv(exp, cvv, type);
                card.put("number", number);
                card.put("name", name);
                card.put("type", type);
                card.put("exp", noCvv ? "" : exp);
                break;
            }
            case "savedcard": {
                JsonObject c = savedCard(s, val(p, "saved_card_id"));
                if (c == null) throw new Refusal("cardvalidation", "Saved card not found.");
                String cvv = val(p, "saved_card_cvv").isEmpty() ? decrypt(p, "cvv") : decrypt(p, "saved_card_cvv");
                if (!noCvv) checkExpiryAndCvv(c.get("exp_date").getAsString(), cvv, c.get("card_type").getAsString());
                card.put("number", c.get("number").getAsString());
                card.put("name", c.get("name_on_card").getAsString());
                card.put("type", c.get("card_type").getAsString());
                break;
            }
            case "netbanking":
                bank = val(p, "bankname").equals("otherbank") ? val(p, "otherbankname") : val(p, "bankname");
                if (bank(bank, "Net Banking") == null) throw new Refusal("error", "Unknown bank.");
                break;
            case "cashcard":
                bank = val(p, "bankname");
                if (bank(bank, "Cash Card") == null) throw new Refusal("error", "Unknown wallet.");
                break;
            default:
                bank = val(p, "bankname");
                if (bank(bank, "Debit Card") == null) throw new Refusal("error", "Unknown bank for debit card with ATM PIN.");
        }
        JsonObject r = settle(s, paid ? "success" : "failure", mode,
                paid ? "" : "Payment declined (the stand-in gateway answers unpaid).", card.isEmpty() ? null : card);
        r.addProperty("bankcode", bank);
        if (!bank.isEmpty()) r.addProperty("issuing_bank", bank(bank, null).get("bank_name").getAsString());
        if (paid && val(p, "checkboxcarddetail").equals("true") && flag(s.merchant, "save_card") && !card.isEmpty()
                && !mode.equals("savedcard")) {
            JsonObject saved = new JsonObject();
            saved.addProperty("saved_card_id", ++nextCardId);
            saved.addProperty("phone", s.get("phone"));
            saved.addProperty("number", card.get("number"));
            saved.addProperty("card_type", card.get("type"));
            saved.addProperty("name_on_card", card.get("name"));
            saved.addProperty("exp_date", card.get("exp"));
            savedCards.add(saved);
        }
        return r;
    }

    // ---- UPI ----------------------------------------------------------------------------------

    JsonObject submitInitiateUPI(Map<String, String> p) throws Refusal {
        Session s = open(p);
        if (!val(p, "paymentoption").equals("upiview")) throw new Refusal("error", "Unknown payment option.");
        if (!option(s, "upi")) throw new Refusal("error", "UPI is not offered.");
        String vpa = val(p, "upi_va");
        if (!VPA.matcher(vpa).matches()) throw new Refusal("error", "Invalid UPI address.");
        if (s.upiVa != null) throw new Refusal("error", "A UPI request is already pending for " + s.upiVa + ".");
        checkCoupons(s, val(p, "selected_coupon"));
        s.upiVa = vpa;
        s.upiPolls = 0;
        s.status = "pending";
        JsonObject out = new JsonObject();
        out.addProperty("status", "true");
        out.addProperty("message", "A collect request was sent to " + vpa + ". Approve it in your UPI app.");
        return out;
    }

    /** "false" while the collect request waits, "true" with payment_response once the transaction is settled. */
    JsonObject checkUpiStatus(Map<String, String> p) throws Refusal {
        Session s = session(p);
        if (s.upiVa == null || !s.upiVa.equals(val(p, "upi_va"))) throw new Refusal("error", "No UPI request was sent to this address.");
        JsonObject out = new JsonObject();
        if (s.finalResponse == null) {
            if (System.currentTimeMillis() > s.expiresAt) {
                settle(s, "failure", "upi", "Transaction timeout.", null);
            } else if (++s.upiPolls <= seed.get("upi_pending_polls").getAsInt()) {
                out.addProperty("status", "false");
                out.addProperty("message", "Waiting for " + s.upiVa + " to approve.");
                return out;
            } else {
                settle(s, paid ? "success" : "failure", "upi", paid ? "" : "Collect request declined (the stand-in gateway answers unpaid).", null);
            }
        }
        out.addProperty("status", "true");
        out.addProperty("payment_response", new Gson().toJson(s.finalResponse));
        return out;
    }

    JsonObject cancelUPIRequest(Map<String, String> p) throws Refusal {
        Session s = open(p);
        if (!s.status.equals("pending")) throw new Refusal("error", "No UPI request is pending.");
        JsonObject r = settle(s, "userCancelled", "upi", "UPI request cancelled by the user.", null);
        JsonObject out = new JsonObject();
        out.addProperty("status", "true");
        out.addProperty("payment_response", new Gson().toJson(r));
        return out;
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** Ends the session and builds the answer in the fields of the app's PaymentResponse. */
    private JsonObject settle(Session s, String status, String mode, String error, Map<String, String> card) {
        BigDecimal amount = amount(s.get("amount"));
        BigDecimal fee = BigDecimal.ZERO;
        if (!mode.isEmpty() && flag(s.merchant, "customer_surcharge")) {
            JsonObject f = s.merchant.getAsJsonObject("surcharge").getAsJsonObject(mode);
            if (f != null) fee = f.get("flat").getAsBigDecimal()
                    .add(amount.multiply(f.get("percent").getAsBigDecimal()).divide(BigDecimal.valueOf(100)));
        }
        String txnid = s.get("txnid");
        JsonObject r = new JsonObject();
        r.addProperty("flag", "0");
        r.addProperty("status", status);
        r.addProperty("unmappedstatus", status.equals("success") ? "captured" : status.equals("userCancelled") ? "userCancelled" : "failed");
        r.addProperty("txnid", txnid);
        r.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        r.addProperty("net_amount_debit", status.equals("success") ? amount.add(fee).setScale(2, RoundingMode.HALF_UP).toPlainString() : "0.00");
        r.addProperty("deduction_percentage", "0.00");
        r.addProperty("cash_back_percentage", s.merchant.get("cashback_percentage").getAsString());
        r.addProperty("key", s.get("key"));
        for (String k : new String[]{"firstname", "email", "phone", "productinfo", "surl", "furl"}) r.addProperty(k, s.get(k));
        for (int i = 1; i <= 10; i++) r.addProperty("udf" + i, s.get("udf" + i));
        r.addProperty("mode", mode);
        r.addProperty("bankcode", "");
        r.addProperty("issuing_bank", "");
        r.addProperty("cardnum", card == null ? "" : mask(card.get("number")));
        r.addProperty("card_type", card == null ? "" : card.get("type"));
        r.addProperty("name_on_card", card == null ? "" : card.get("name"));
        r.addProperty("cardCategory", mode.equals("creditcard") ? "credit" : mode.contains("debit") ? "debit" : "");
        r.addProperty("easepayid", "P" + (nextPaymentId++));
        r.addProperty("bank_ref_num", status.equals("success") ? hex(bytes(6)).toUpperCase() : "");
        r.addProperty("PG_TYPE", mode.isEmpty() ? "" : "STANDIN-" + mode.toUpperCase());
        r.addProperty("payment_source", "android");
        r.addProperty("addedon", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        r.addProperty("merchant_logo", imageBase + s.merchant.get("logo").getAsString());
        r.addProperty("error", error);
        r.addProperty("error_Message", error);
        r.addProperty("hash", sha512(s.merchant.get("salt").getAsString() + "|" + status + "|" + txnid + "|" + r.get("amount").getAsString() + "|" + s.get("key")));
        s.status = status;
        s.finalResponse = r;
        return r;
    }

    private Session session(Map<String, String> p) throws Refusal {
        Session s = sessions.get(val(p, "access_key"));
        if (s == null) throw new Refusal("error", "Invalid access key.");
        return s;
    }

    /** A session that can still take a payment or a cancel. */
    private Session open(Map<String, String> p) throws Refusal {
        Session s = session(p);
        if (s.finalResponse != null) throw new Refusal("noretry", "This transaction is already complete (" + s.status + ").");
        if (System.currentTimeMillis() > s.expiresAt) throw new Refusal("error", "Transaction timeout.");
        return s;
    }

    private JsonObject merchant(String key) {
        for (JsonElement e : seed.getAsJsonArray("merchants"))
            if (e.getAsJsonObject().get("key").getAsString().equals(key)) return e.getAsJsonObject();
        return null;
    }

    private boolean option(Session s, String mode) {
        return s.merchant.getAsJsonObject("options").get(mode).getAsInt() == 1;
    }

    private JsonObject bank(String id, String category) {
        for (JsonElement e : seed.getAsJsonArray("banks")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("bank_id").getAsString().equals(id) && (category == null || b.get("category").getAsString().equals(category))) return b;
        }
        return null;
    }

    private JsonArray cardsOf(Session s) {
        JsonArray out = new JsonArray();
        for (JsonObject c : savedCards) {
            if (!c.get("phone").getAsString().equals(s.get("phone"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("saved_card_id", c.get("saved_card_id").getAsInt());
            o.addProperty("saved_card_number", mask(c.get("number").getAsString()));
            o.addProperty("card_type", c.get("card_type").getAsString());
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
        for (String id : selected.replaceAll("[\\[\\]\"]", "").split(",")) {
            if (id.trim().isEmpty()) continue;
            if (!s.couponsEnabled) throw new Refusal("coupons", "Coupons are not offered for this transaction.");
            JsonObject c = null;
            for (JsonElement e : seed.getAsJsonArray("coupons"))
                if (e.getAsJsonObject().get("coupon_id").getAsString().equals(id.trim())) c = e.getAsJsonObject();
            if (c == null) throw new Refusal("coupons", "Unknown coupon " + id.trim() + ".");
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
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** Decrypts a Base64 RSA field with the gateway's private key (PKCS#1 v1.5, else OAEP, else no padding). */
    private String decrypt(Map<String, String> p, String field) throws Refusal {
        String v = val(p, field);
        if (v.isEmpty() || v.equals("null")) return "";
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(v);
        } catch (IllegalArgumentException e) {
            throw new Refusal("cardvalidation", "Card details could not be read.");
        }
        for (String t : new String[]{"RSA/ECB/PKCS1Padding", "RSA/ECB/OAEPWithSHA-1AndMGF1Padding", "RSA/ECB/NoPadding"}) {
            try {
                Cipher c = Cipher.getInstance(t);
                c.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
                byte[] plain = c.doFinal(data);
                int i = 0;
                if (t.endsWith("NoPadding")) while (i < plain.length && plain[i] == 0) i++;
                return new String(plain, i, plain.length - i, StandardCharsets.UTF_8);
            } catch (GeneralSecurityException ignored) {
                // try the next padding
            }
        }
        throw new Refusal("cardvalidation", "Card details could not be read.");
    }

    private static BigDecimal amount(String s) {
        try {
            BigDecimal a = new BigDecimal(s.trim());
            return a.signum() > 0 && a.scale() <= 2 ? a : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean flag(JsonObject m, String k) {
        return m.get(k).getAsInt() == 1;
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
