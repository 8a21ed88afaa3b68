/*
 * Stands in for the school's web servers the app talks to (test.school-portal.example,
 * test.portal.example, and the gallery / report hosts if they are mapped to 127.0.0.1): an HTTPS
 * server (JDK com.sun.net.httpserver) on 127.0.0.1:443 (or the -Dstub.address loopback address), or on a free port when 443 cannot be
 * bound. It accepts GET query strings and POST form bodies and hands each call to SchoolService.
 *
 * Use: SchoolServer.start() (idempotent, returns the port), stop(), reset() (reloads the data
 * file), lastOtp(studentId), get/set(table, row, key[, value]). The key store is the PKCS12 file
 * named by -Dstub.keystore (default target/test-server.p12, password changeit); the data is
 * school-data.json from the class path, or the file named by -Dstub.data. The running server is
 * registered JVM-wide, so classes loaded again by another class loader (e.g. a second Robolectric
 * sandbox) reach the same server.
 */
package com.alsania.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class SchoolServer {

    private static final String REGISTRY = "com.alsania.stub.SchoolServer";
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final String PDF = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";

    private final HttpsServer mServer;
    private final ExecutorService mExecutor;
    private volatile SchoolService mService;

    private SchoolServer() throws Exception {
        mService = new SchoolService(load());
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/test-server.p12"))) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        warmUp(ssl);
        String address = System.getProperty("stub.address", "127.0.0.1");
        HttpsServer server;
        try {
            server = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        } catch (IOException e) {
            server = HttpsServer.create(new InetSocketAddress(address, 0), 0);
        }
        mServer = server;
        mServer.setHttpsConfigurator(new HttpsConfigurator(ssl));
        mServer.createContext("/", this::handle);
        mExecutor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "school-server");
            t.setDaemon(true);
            return t;
        });
        mServer.setExecutor(mExecutor);
        mServer.start();
    }

    /**
     * Under Robolectric, Conscrypt is the first security provider and cannot build the JDK's binary
     * EC curves, which breaks the JDK TLS classes' one-time set-up. Set them up once without it.
     */
    private static void warmUp(SSLContext ssl) {
        java.security.Provider[] providers = java.security.Security.getProviders();
        int position = 0;
        while (position < providers.length && !providers[position].getName().equals("Conscrypt")) position++;
        if (position == providers.length) return;
        java.security.Security.removeProvider("Conscrypt");
        try {
            ssl.createSSLEngine().getSession();
        } finally {
            java.security.Security.insertProviderAt(providers[position], position + 1);
        }
    }

    // ************************** static API **************************

    /** Starts the server unless one already runs in this JVM; returns its port. */
    public static int start() {
        return Integer.parseInt(command(true, "port"));
    }

    public static void stop() {
        command(false, "stop");
    }

    /** The port served, or -1 when not started. */
    public static int port() {
        String port = command(false, "port");
        return port == null ? -1 : Integer.parseInt(port);
    }

    /** Drops everything the write calls stored and issued OTPs, reloading the data file. */
    public static void reset() {
        command(true, "reset");
    }

    /** The OTP last issued for a student id, or null. */
    public static String lastOtp(String studentId) {
        return command(true, "otp\t" + studentId);
    }

    /** A value of a data row, e.g. get("students", 0, "Password"); table "school" is the school object. */
    public static String get(String table, int row, String key) {
        return command(true, "get\t" + table + "\t" + row + "\t" + key);
    }

    /** Changes a value of a data row, e.g. set("appVersions", 0, "APPCODE", "2") to announce an update. */
    public static void set(String table, int row, String key, String value) {
        command(true, "set\t" + table + "\t" + row + "\t" + key + "\t" + value);
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("School web service stand-in on https://127.0.0.1:" + start() + "/");
        Thread.currentThread().join();
    }

    @SuppressWarnings("unchecked")
    private static String command(boolean create, String command) {
        synchronized (System.getProperties()) {
            Function<String, String> server = (Function<String, String>) System.getProperties().get(REGISTRY);
            if (server == null) {
                if (!create) return null;
                try {
                    server = new SchoolServer()::control;
                } catch (Exception e) {
                    throw new IllegalStateException("School server stand-in failed to start", e);
                }
                System.getProperties().put(REGISTRY, server);
            }
            return server.apply(command);
        }
    }

    private String control(String command) {
        String[] a = command.split("\t", -1);
        switch (a[0]) {
            case "port": return String.valueOf(mServer.getAddress().getPort());
            case "stop":
                mServer.stop(0);
                mExecutor.shutdownNow();
                System.getProperties().remove(REGISTRY);
                return null;
            case "reset":
                mService = new SchoolService(load());
                return null;
            case "otp": return mService.lastOtp(a[1]);
            case "get": return mService.get(a[1], Integer.parseInt(a[2]), a[3]);
            default:
                mService.set(a[1], Integer.parseInt(a[2]), a[3], a[4]);
                return null;
        }
    }

    private static String load() {
        try {
            String file = System.getProperty("stub.data");
            if (file != null) return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            try (InputStream in = SchoolServer.class.getResourceAsStream("/school-data.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the school server data", e);
        }
    }

    // ************************** HTTP **************************

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        SchoolService service = mService;
        try {
            String path = ex.getRequestURI().getPath();
            String lower = path.toLowerCase(Locale.ROOT);
            Map<String, String> p = params(ex);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "https://" + (host == null ? "test.school-portal.example" : host);
            if (lower.matches("/v1/orders/?")) {
                // The payment gateway's order API (api.razorpay.com): creates the order Checkout opens with.
                body = json(service.razorpayOrder(ex.getRequestHeaders().getFirst("Authorization"), p.get("")));
            } else if (lower.endsWith("/mobileapp.php")) {
                body = json(service.call(SchoolService.v(p, "methodname"), p, base));
            } else if (lower.endsWith("/events.php")) {
                body = json(service.call("GetSchoolEvents", p, base));
            } else if (lower.endsWith("/feereceiptmobileapp/default.aspx")) {
                body = service.receiptPage(p).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (lower.endsWith("/downloadreportcard/default.aspx")) {
                body = service.reportCardPage(p).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (lower.contains(".asmx/")) {
                body = json(service.call(path.substring(path.lastIndexOf('/') + 1), p, base));
            } else if (service.hasFile(path)) {
                String ext = lower.substring(lower.lastIndexOf('.') + 1);
                body = file(path, ext);
                type = ext.equals("png") ? "image/png" : ext.startsWith("jp") ? "image/jpeg"
                        : ext.equals("pdf") ? "application/pdf" : "text/plain";
            } else {
                code = 404;
                type = "text/plain";
                body = ("Not found: " + path).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // The callers read every reply as JSON, so an internal error still answers 200 with a status.
            JsonObject error = new JsonObject();
            error.addProperty("Status Code", "00");
            error.addProperty("Message", String.valueOf(e));
            body = json(error);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query string and form body parameters under lower-case names; the first value of a name wins. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        addPairs(p, ex.getRequestURI().getRawQuery());
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) raw.write(buf, 0, n);
        }
        String text = new String(raw.toByteArray(), StandardCharsets.UTF_8);
        if (contentType.contains("json")) p.put("", text);
        else addPairs(p, text);
        return p;
    }

    private static void addPairs(Map<String, String> p, String pairs) {
        if (pairs == null) return;
        for (String pair : pairs.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq)).toLowerCase(Locale.ROOT);
            p.putIfAbsent(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    private static byte[] json(JsonElement element) {
        return element.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A small placeholder for a file the data names: a 16x16 image coloured by its name, a one-page PDF or text. */
    private static byte[] file(String path, String ext) throws IOException {
        if (ext.equals("png") || ext.equals("jpg") || ext.equals("jpeg")) {
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, path.hashCode() & 0xFFFFFF);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, ext.equals("png") ? "png" : "jpg", out);
            return out.toByteArray();
        }
        return (ext.equals("pdf") ? PDF : "Placeholder for " + path + "\n").getBytes(StandardCharsets.UTF_8);
    }
}
