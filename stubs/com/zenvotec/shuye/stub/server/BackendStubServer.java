package com.zenvotec.shuye.stub.server;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonObject;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's backend hosts (BuildConfig.BASE_URL, BuildConfig.FILE_UPLOAD_URL and the upload host in
 * SystemService, all .example): an HTTP/1.1 server the app reaches through -Dhttp.proxyHost=127.0.0.1
 * -Dhttp.proxyPort=PORT, so it takes absolute-form request lines and routes on the path alone. A plain socket server,
 * since the app shows an error's reason phrase (OnHttpRequestCallback reads response.message()), which the JDK's
 * HttpServer does not let one set. Alone: main(PORT); in tests: start() on a free port, then stop().
 */
public final class BackendStubServer {

    private static final String SEED = "com/zenvotec/shuye/stub/server/seed.json";
    private static ServerSocket socket;
    private static BackendStubApi api;

    public static void main(String[] args) throws Exception {
        int port = start(Integer.parseInt(args[0]));
        System.out.println("[backend stand-in] listening on 127.0.0.1:" + port
                + "; run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port);
        Thread.currentThread().join();
    }

    /** Starts on a free port, with fresh state from the seed; returns the port. */
    public static int start() throws IOException {
        return start(0);
    }

    public static synchronized int start(int port) throws IOException {
        BackendStubApi backend = api = new BackendStubApi(seed());
        ServerSocket server = socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    // A client may still reach an accept() under way as stop() closes the socket: it gets no answer.
                    if (server.isClosed()) {
                        s.close();
                        break;
                    }
                    Thread t = new Thread(() -> serve(s, backend));
                    t.setDaemon(true);
                    t.start();
                } catch (IOException closed) {
                    // stop() closed the socket
                }
            }
        }, "backend-stand-in");
        accept.setDaemon(true);
        accept.start();
        return server.getLocalPort();
    }

    public static synchronized void stop() throws IOException {
        if (socket != null) socket.close();
        socket = null;
    }

    /** The last SMS code the server sent to a phone number (it prints each one too). */
    public static synchronized String smsCode(String phone) {
        return api.smsCodes.get(phone);
    }

    /** For tests: makes GetAppUpgrad offer another version (the seed offers the app's own, 27). */
    public static synchronized void offerVersion(int versionValue) {
        JsonObject upgrade = (JsonObject) api.call("GetAppUpgrad", new JsonObject());
        upgrade.addProperty("VersionNum", "1." + versionValue);
        upgrade.addProperty("VersionValue", String.valueOf(versionValue));
    }

    private static void serve(Socket s, BackendStubApi backend) {
        try (Socket closing = s; InputStream in = new BufferedInputStream(s.getInputStream()); OutputStream out = s.getOutputStream()) {
            String[] line = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String h; !(h = readLine(in)).isEmpty(); ) {
                headers.put(h.substring(0, h.indexOf(':')).trim().toLowerCase(), h.substring(h.indexOf(':') + 1).trim());
            }
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            URI uri = URI.create(line[1]);
            String path = uri.getPath(), last = path.substring(path.lastIndexOf('/') + 1);
            try {
                byte[] file = backend.file(last);
                if (path.contains("/Upload/Post/")) {
                    List<String> urls = upload(backend, path.split("/")[5], headers.get("content-type"), body);
                    json(out, Json.of("Status", true, "Message", "上传成功", "URL", String.join("|", urls)));
                } else if (line[0].equals("GET") && file != null) {
                    String type = URLConnection.guessContentTypeFromName(last);
                    respond(out, 200, "OK", type != null ? type : "application/octet-stream", file);
                } else {
                    json(out, backend.call(last, line[0].equals("GET") ? Json.of("data", query(uri)) : Json.parse(new String(body, UTF_8))));
                }
            } catch (RuntimeException e) {
                if (!(e instanceof BackendStubApi.Fail)) e.printStackTrace();
                String message = e instanceof BackendStubApi.Fail ? e.getMessage() : "服务器内部错误";
                respond(out, e instanceof BackendStubApi.Fail ? ((BackendStubApi.Fail) e).code : 500, message,
                        "text/plain; charset=utf-8", message.getBytes(UTF_8));
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** Stores each file part of a multipart body; returns their URLs. */
    private static List<String> upload(BackendStubApi backend, String userId, String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        List<String> urls = new ArrayList<>();
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (name.find()) urls.add(backend.store(userId, name.group(1), part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1)));
        }
        return urls;
    }

    private static JsonObject query(URI uri) {
        JsonObject params = new JsonObject();
        if (uri.getRawQuery() != null) for (String pair : uri.getRawQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            params.addProperty(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
        return params;
    }

    /** Bare JSON, or an empty body for a command that answers nothing or tells what it did in the status message. */
    private static void json(OutputStream out, Object result) throws IOException {
        boolean done = result instanceof BackendStubApi.Done;
        respond(out, 200, done ? ((BackendStubApi.Done) result).message : "OK", "application/json; charset=utf-8",
                result == null || done ? new byte[0] : Json.GSON.toJson(result).getBytes(UTF_8));
    }

    private static void respond(OutputStream out, int code, String reason, String type, byte[] body) throws IOException {
        out.write(("HTTP/1.1 " + code + " " + reason + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n").getBytes(UTF_8));
        out.write(body);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != -1 && c != '\n'; ) if (c != '\r') line.write(c);
        return line.toString(UTF_8);
    }

    private static JsonObject seed() throws IOException {
        InputStream resource = BackendStubServer.class.getClassLoader().getResourceAsStream(SEED);
        try (InputStream in = resource != null ? resource : new FileInputStream("stubs/" + SEED)) {
            return Json.parse(new String(in.readAllBytes(), UTF_8));
        }
    }
}
