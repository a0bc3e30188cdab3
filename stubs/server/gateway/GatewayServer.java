/*
 * Stand-in for the payment gateway, for tests and local runs only. The gateway is a billing
 * service and is not rebuilt: this is a small HTTP server (JDK com.sun.net.httpserver, 127.0.0.1
 * only) that answers the payment kit's calls under /webservice/ and /upi/ (form or query
 * parameters) from the seed gateway/seed.json (see Gateway), keeps sessions, coupons, saved cards
 * and UPI requests in memory and records every request it receives in `received`.
 * It answers unpaid: every payment comes back failed. Only test code may call setPaid(true).
 */
package gateway;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GatewayServer {

    /** One request as the server received it (path e.g. "/upi/cancelUPIRequest"; parameter keys ignore case), and its answer. */
    public static final class Received {
        public final String method, path, answer;
        public final Map<String, String> params;

        Received(String method, String path, Map<String, String> params, String answer) {
            this.method = method;
            this.path = path;
            this.params = Collections.unmodifiableMap(params);
            this.answer = answer;
        }

        public String get(String key) {
            return params.get(key);
        }
    }

    /** Every request in arrival order. */
    public final List<Received> received = new CopyOnWriteArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final Gateway gateway;

    private GatewayServer(int port) throws IOException, GeneralSecurityException {
        InputStream in = GatewayServer.class.getResourceAsStream("/gateway/seed.json");
        if (in == null) throw new IOException("gateway/seed.json is not on the classpath");
        JsonObject seed;
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "gateway-server");
            t.setDaemon(true);
            return t;
        });
        gateway = new Gateway(seed, baseUrl());
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static GatewayServer start(int port) {
        try {
            return new GatewayServer(port);
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * "http://127.0.0.1:PORT", without a trailing slash like StaticDataModel.REST_BASE_URL and
     * REST_BASE_URL_TEST, which the kit joins with "/webservice/" and "/upi/".
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Test code only: from now on payments are settled as paid (true) or failed (false, the default). */
    public void setPaid(boolean paid) {
        synchronized (gateway) {
            gateway.paid = paid;
        }
    }

    /** The requests received for one endpoint, e.g. received("userCancelRequest"). */
    public List<Received> received(String name) {
        List<Received> out = new ArrayList<>();
        for (Received r : received) if (r.path.endsWith("/" + name)) out.add(r);
        return out;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        GatewayServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Payment gateway stand-in at " + server.baseUrl() + " (answers unpaid)");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // The raw target, as a base URL ending in "/" gives "//webservice/..." (not a host).
            String[] target = ex.getRequestURI().toString().split("\\?", 2);
            String path = target[0].replaceAll("/{2,}", "/").replaceAll("(.)/$", "$1");
            Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            if (target.length > 1) form(target[1], p);
            form(new String(bytes(ex.getRequestBody()), StandardCharsets.UTF_8), p);
            String type = "application/json; charset=utf-8";
            String answer;
            int code = 200;
            synchronized (gateway) {
                if (path.equals("/webservice/submitInitiatePayment")) {
                    type = "text/html; charset=utf-8";
                    answer = page(p);
                } else {
                    JsonObject out = call(path, p);
                    if (out == null) {
                        code = 404;
                        out = new JsonObject();
                        out.addProperty("status", "false");
                        out.addProperty("error", "Unknown method " + path);
                    }
                    answer = new Gson().toJson(out);
                }
            }
            received.add(new Received(ex.getRequestMethod(), path, new TreeMap<>(p), answer));
            send(ex, code, type, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    /** The REST calls; null for an unknown path. A refused call answers status "false" with the reason. */
    private JsonObject call(String path, Map<String, String> p) {
        try {
            switch (path) {
                case "/webservice/initiatePayment": return gateway.initiatePayment(p);
                case "/webservice/getCoupons": return gateway.coupons(p);
                case "/webservice/userCancelRequest": return gateway.userCancel(p);
                case "/webservice/deleteSavedCard": return gateway.deleteSavedCard(p);
                case "/webservice/submitInitiateUPI": return gateway.submitInitiateUPI(p);
                case "/upi/checkUpiTransactionStatus": return gateway.checkUpiStatus(p);
                case "/upi/cancelUPIRequest": return gateway.cancelUPIRequest(p);
                default: return null;
            }
        } catch (Gateway.Refusal r) {
            JsonObject out = new JsonObject();
            // "false" means "still waiting" to the kit's UPI poll, so a refused poll says "error".
            if (path.endsWith("/deleteSavedCard")) out.addProperty("status", false);
            else out.addProperty("status", path.endsWith("/checkUpiTransactionStatus") ? "error" : "false");
            out.addProperty("error", r.getMessage());
            out.addProperty("error_status", r.errorStatus);
            out.addProperty("msg", r.getMessage());
            out.addProperty("msg_desc", "Kindly initiate a new transaction.");
            return out;
        }
    }

    /**
     * The page the form post of the kit's WebView lands on. It hands its outcome to the kit's
     * JavaScript bridge; the same JSON sits in the script element with id "pwe-response".
     */
    private String page(Map<String, String> p) {
        JsonObject out;
        try {
            out = gateway.submitPayment(p);
        } catch (Gateway.Refusal r) {
            out = new JsonObject();
            out.addProperty("flag", "1");
            out.addProperty("error_status", r.errorStatus);
            out.addProperty("msg", r.getMessage());
            out.addProperty("msg_desc", r.errorStatus.equals("cardvalidation")
                    ? "Please check the details and try again." : "Kindly initiate a new transaction.");
        }
        // Gson escapes <, > and & inside strings, so the JSON cannot close the script element.
        return "<html>\n<head><meta charset=\"UTF-8\"><title>Payment</title></head>\n<body>\n"
                + "<script id=\"pwe-response\" type=\"application/json\">" + new Gson().toJson(out) + "</script>\n"
                + "<script>window.PwePayStatus.onResponse(document.getElementById('pwe-response').textContent);</script>\n"
                + "</body>\n</html>\n";
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }
}
