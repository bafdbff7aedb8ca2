// Stand-in for the app's backend used for runs and tests: HTTP front (JDK HttpServer on 127.0.0.1).
package backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every API call is a POST to a path such as "user/login" (form-url-encoded, or multipart for
 * user/register and upload/image) answered with {"code","msg","data"}; code 200 is success.
 * The caller's login token comes in the header "token" (or "Authorization: Bearer ..."). A GET of a
 * stored image path (e.g. "upload/ab12.png") returns its bytes.
 */
public final class BackendServer {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))", Pattern.CASE_INSENSITIVE);
    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;

    private BackendServer(HttpServer http, ExecutorService pool, Store store) {
        this.http = http;
        this.pool = pool;
        this.store = store;
    }

    /** Starts a fresh server (fresh seed data) on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        Store store = new Store();
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
                Thread t = new Thread(r, "backend-http");
                t.setDaemon(true);
                return t;
            });
            BackendServer s = new BackendServer(http, pool, store);
            http.createContext("/", s::serve);
            http.setExecutor(pool);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test hook: the uid registered under this email, or -1. */
    public int userIdByEmail(String email) { return store.userIdByEmail(email); }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + s.port() + "/");
        new CountDownLatch(1).await();
    }

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = ex.getRequestMethod();
            if (method.equals("GET")) {
                byte[] b = store.file(path);
                if (b == null) send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, Store.imageType(b), b);
                return;
            }
            if (!method.equals("POST")) {
                send(ex, 405, "text/plain", "Use POST".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Store.Req r = new Store.Req();
            r.token = token(ex.getRequestHeaders());
            parseForm(ex.getRequestURI().getRawQuery(), r.f);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Matcher m = BOUNDARY.matcher(type == null ? "" : type);
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/") && m.find())
                parseMultipart(body, m.group(1) != null ? m.group(1) : m.group(2), r);
            else parseForm(new String(body, StandardCharsets.UTF_8), r.f);
            String json = store.handle(path, r);
            if (json == null) send(ex, 404, "application/json; charset=utf-8", envelope(404, "Unknown endpoint: " + path));
            else send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            try { send(ex, 500, "application/json; charset=utf-8", envelope(500, "Server error: " + e)); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    private static byte[] envelope(int code, String msg) {
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", new com.google.gson.JsonObject());
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(b); }
    }

    private static String token(Headers h) {
        String t = h.getFirst("token");
        String auth = h.getFirst("Authorization");
        if ((t == null || t.isBlank()) && auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) t = auth.substring(7);
        return t == null || t.isBlank() ? null : t.trim();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body: parts with a filename become files, the rest text fields. */
    private static void parseMultipart(byte[] body, String boundary, Store.Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start), hdrEnd = indexOf(body, crlf2, start);
            if (next < 0 || hdrEnd < 0 || hdrEnd > next) break;
            String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2)); // minus CRLF before next delimiter
            Matcher name = NAME.matcher(headers), file = FILENAME.matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    r.files.put(name.group(1), content);
                    r.fileNames.put(name.group(1), file.group(1));
                } else r.f.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
