/*
 * Stand-in replacement of the school's web API, for tests and local runs only. It is not the
 * school's server: a small HTTP server (JDK com.sun.net.httpserver, 127.0.0.1 only) that answers
 * every call of support.WebApi under /api/ from the data in school/seed.json (see School), keeps
 * what the app posts in memory, serves the files the data names under /files/, and records every
 * request it receives in `received`.
 */
package school;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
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
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SchoolServer {

    /** One request as the server received it. */
    public static final class Received {
        public final String method;
        /** Endpoint name, the path after /api/, e.g. "GetParentLogin". */
        public final String path;
        /** Query, form and multipart text parameters and the top-level keys of a JSON object body (keys ignore case). */
        public final Map<String, String> params;
        /** Multipart file parts: part name to file name. */
        public final Map<String, String> files;
        /** A JSON body as text, else "". */
        public final String body;

        Received(String method, String path, Map<String, String> params, Map<String, String> files, String body) {
            this.method = method;
            this.path = path;
            this.params = Collections.unmodifiableMap(params);
            this.files = Collections.unmodifiableMap(files);
            this.body = body;
        }

        public String get(String key) {
            return params.get(key);
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params + (files.isEmpty() ? "" : " files=" + files) + (body.isEmpty() ? "" : " " + body);
        }
    }

    /** A request as the handlers read it. */
    static final class Req {
        final Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Map<String, Upload> files = new LinkedHashMap<>();
        JsonElement json;

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }
    }

    static final class Upload {
        final String filename;
        final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** Every request in arrival order. */
    public final List<Received> received = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final School school;

    private SchoolServer(int port) throws IOException {
        InputStream in = SchoolServer.class.getResourceAsStream("/school/seed.json");
        if (in == null) throw new IOException("school/seed.json is not on the classpath");
        JsonObject seed;
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "school-server");
            t.setDaemon(true);
            return t;
        });
        school = new School(seed, LocalDate.now(), "http://127.0.0.1:" + port() + "/files/", files);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static SchoolServer start(int port) {
        try {
            return new SchoolServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL the app's CommunicationManager.finalUrl should hold. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The server's date (seed dates are moved so that the seed's "today" falls on it). */
    public LocalDate today() {
        return school.today;
    }

    /** The requests received for one endpoint, e.g. received("GetParentLogin"). */
    public List<Received> received(String path) {
        List<Received> out = new ArrayList<>();
        for (Received r : received) if (r.path.equals(path)) out.add(r);
        return out;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        SchoolServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("School stand-in server at " + server.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] b = files.get(path.substring(7));
                if (b == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, contentType(path), b);
                return;
            }
            if (!path.startsWith("/api/")) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String name = path.substring(5).replaceAll("/+$", "");
            Req req = new Req();
            String body = read(ex, req);
            Map<String, String> names = new LinkedHashMap<>();
            for (Map.Entry<String, Upload> e : req.files.entrySet()) names.put(e.getKey(), e.getValue().filename);
            received.add(new Received(ex.getRequestMethod(), name, new TreeMap<>(req.p), names, body));
            JsonElement out;
            synchronized (school) {
                out = school.answer(name, req);
            }
            if (out == null) {
                send(ex, 404, "application/json; charset=utf-8", "{\"Message\":\"Unknown method\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                String text = new GsonBuilder().disableHtmlEscaping().create().toJson(out);
                send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Reads query, form, multipart and JSON parameters into req; returns a JSON body as text. */
    private static String read(HttpExchange ex, Req req) throws IOException {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) query(q, req);
        byte[] b = bytes(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (b.length == 0) return "";
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) multipart(b, m.group(1), req);
            return "";
        }
        String text = new String(b, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            query(text, req);
            return "";
        }
        req.json = JsonParser.parseString(text);
        if (req.json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : req.json.getAsJsonObject().entrySet())
                if (e.getValue().isJsonPrimitive()) req.p.put(e.getKey(), e.getValue().getAsString());
        }
        return text;
    }

    private static void query(String s, Req req) throws IOException {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            req.p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void multipart(byte[] b, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
        Pattern file = Pattern.compile("filename=\"([^\"]*)\"");
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(b, delim, start);
            int headEnd = indexOf(b, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.ISO_8859_1);
            byte[] content = Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher n = name.matcher(head);
            Matcher f = file.matcher(head);
            if (n.find()) {
                if (f.find()) req.files.put(n.group(1), new Upload(f.group(1), content));
                else req.p.put(n.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (b[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".pdf")) return "application/pdf";
        if (p.endsWith(".txt")) return "text/plain";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
