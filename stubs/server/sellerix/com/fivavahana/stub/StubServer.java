/*
 * Stand-in for the app's server, which cannot be reached from here. It listens on 127.0.0.1 and
 * answers the /api/ calls the app makes, from data/churches.json, data/catalogue.json and the users
 * it registers in memory. Every reply except the privacy page is a JSON object.
 */
package sellerix.com.fivavahana.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StubServer {
    private static final String DATA_DIR = "stubs/server/data";
    private static final String[] USER_FIELDS = {"display_name", "email", "church", "mobile_number"};
    private static final String PRIVACY_PAGE = "<html><head><title>Privacy policy</title></head><body>"
            + "<h1>Privacy policy</h1><p>The app sends your name, email, phone number, church and phone serial"
            + " only to keep your account and your texts up to date.</p><p>These details are never sold or"
            + " shared, and you can delete them at any time from the settings.</p></body></html>";

    /**
     * One registered phone: its user and which edited catalogue rows it has been sent and has
     * acknowledged. Row keys are "title:<id>" and "content:<id>".
     */
    private static class Device {
        final JSONObject user = new JSONObject();
        final long registration = System.currentTimeMillis() / 1000;
        final Set<String> acknowledged = new HashSet<>();
        Set<String> sent = new HashSet<>();
    }

    private static class Reply {
        final int status;
        final String type;
        final String body;

        Reply(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final JSONArray churchs;
    private final TreeMap<Long, JSONObject> chapters = new TreeMap<>();
    private final TreeMap<Long, JSONObject> titles = new TreeMap<>();
    private final TreeMap<Long, JSONObject> contents = new TreeMap<>();
    private final long defaultDateAdd;
    private final long defaultDateUpd;
    /** Registered phones by serial. */
    private final Map<String, Device> devices = new HashMap<>();

    private StubServer(int port, File dataDir) throws IOException {
        try {
            churchs = new JSONArray(read(new File(dataDir, "churches.json")));
            JSONObject catalogue = new JSONObject(read(new File(dataDir, "catalogue.json")));
            defaultDateAdd = catalogue.getLong("dateAdd");
            defaultDateUpd = catalogue.getLong("dateUpd");
            index(catalogue.getJSONArray("chapters"), chapters);
            index(catalogue.getJSONArray("titles"), titles);
            index(catalogue.getJSONArray("contents"), contents);
        } catch (JSONException e) {
            throw new IOException("Bad data file in " + dataDir, e);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) throws IOException {
        return start(port, DATA_DIR);
    }

    public static StubServer start(int port, String dataDir) throws IOException {
        return new StubServer(port, new File(dataDir));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String apiBase() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public synchronized void reset() {
        devices.clear();
    }

    public void stop() {
        server.stop(0);
    }

    /** A copy of the user stored for this serial, or null. */
    public synchronized JSONObject user(String serial) {
        Device device = devices.get(serial);
        return device == null ? null : copy(device.user);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : DATA_DIR);
        System.out.println(stub.apiBase());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String body = read(exchange.getRequestBody());
            String serial = exchange.getRequestHeaders().getFirst("X-AUTH-TOKEN");
            if (serial == null || serial.isEmpty()) {
                serial = query.get("mobile");
            }
            synchronized (this) {
                reply = path.startsWith("/api/")
                        ? route(exchange.getRequestMethod(), path.substring(5), query, serial, body)
                        : error(404, "Not found");
            }
        } catch (JSONException e) {
            reply = error(400, "Malformed JSON: " + e.getMessage());
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.type + "; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(String method, String path, Map<String, String> query, String serial, String body) throws JSONException {
        boolean get = method.equals("GET");
        boolean post = method.equals("POST");
        if (path.startsWith("church/upd/")) {
            return get ? setChurch(serial, path.substring(11)) : error(405, "Use GET");
        }
        switch (path) {
            case "church/list.json":
                return get ? json(ok().put("churchs", churchs)) : error(405, "Use GET");
            case "get-mobile-user":
                return get ? mobileUser(serial) : error(405, "Use GET");
            case "register.json":
                return post ? register(serial, new JSONObject(body)) : error(405, "Use POST");
            case "find-maj.json":
                return get ? findMaj(serial, query.get("count_content")) : error(405, "Use GET");
            case "success-maj":
                return get ? successMaj(serial) : error(405, "Use GET");
            case "update-info.json":
                return post ? updateInfo(serial, body) : error(405, "Use POST");
            case "remove-info.json":
                return post ? removeInfo(serial, body) : error(405, "Use POST");
            case "privacy-policy":
                return get ? new Reply(200, "text/html", PRIVACY_PAGE) : error(405, "Use GET");
            default:
                return error(404, "Not found");
        }
    }

    private Reply mobileUser(String serial) throws JSONException {
        Device device = devices.get(serial);
        if (device == null) {
            return json(new JSONObject().put("success", false));
        }
        return json(ok().put("user", copy(device.user)));
    }

    /** Creates or updates the user of the serial; fields missing from the body keep their value. */
    private Reply register(String serial, JSONObject body) throws JSONException {
        if (serial == null) {
            JSONArray mobiles = body.optJSONArray("mobiles");
            JSONObject first = mobiles == null ? null : mobiles.optJSONObject(0);
            serial = first == null ? "" : first.optString("serial");
        }
        if (serial.isEmpty()) {
            return error(400, "No device serial");
        }
        Device device = devices.get(serial);
        if (device == null) {
            device = new Device();
            devices.put(serial, device);
        }
        for (String field : USER_FIELDS) {
            device.user.put(field, body.optString(field, device.user.optString(field, "")));
        }
        device.user.put("mobiles", new JSONArray().put(new JSONObject().put("serial", serial)));
        return json(ok().put("user", copy(device.user)).put("registration", device.registration));
    }

    /**
     * Stores the church's name (not its id) as the user's church. A phone that is not registered
     * yet (the registration form picks its church first) only has the church checked.
     */
    private Reply setChurch(String serial, String churchId) throws JSONException {
        for (int i = 0; i < churchs.length(); i++) {
            JSONObject church = churchs.getJSONObject(i);
            if (church.getString("id").equals(churchId)) {
                JSONObject reply = ok().put("church", church);
                Device device = devices.get(serial);
                if (device != null) {
                    device.user.put("church", church.getString("name"));
                    reply.put("user", copy(device.user));
                }
                return json(reply);
            }
        }
        return error(404, "Unknown church");
    }

    /**
     * insert: the catalogue contents after the phone's first count contents by id. update: the
     * edited titles (with all their contents) and edited contents the phone has not acknowledged.
     */
    private Reply findMaj(String serial, String count) throws JSONException {
        Device device = devices.get(serial);
        if (device == null) {
            return error(401, "Unknown device");
        }
        int held;
        try {
            held = Integer.parseInt(count);
        } catch (NumberFormatException e) {
            held = -1;
        }
        if (held < 0) {
            return error(400, "count_content must be a number of at least 0");
        }
        JSONObject insert = new JSONObject();
        int totalInsert = 0;
        int skipped = 0;
        for (JSONObject content : contents.values()) {
            if (skipped++ >= held) {
                addContent(insert, content);
                totalInsert++;
            }
        }
        JSONObject update = new JSONObject();
        Set<String> sent = new HashSet<>();
        for (JSONObject title : titles.values()) {
            String key = "title:" + title.getLong("id");
            if (title.optBoolean("edited") && !device.acknowledged.contains(key)) {
                titleEntry(update, title);
                for (JSONObject content : contents.values()) {
                    if (content.getLong("titleId") == title.getLong("id")) {
                        addContent(update, content);
                    }
                }
                sent.add(key);
            }
        }
        for (JSONObject content : contents.values()) {
            String key = "content:" + content.getLong("id");
            if (content.optBoolean("edited") && !device.acknowledged.contains(key)) {
                addContent(update, content);
                sent.add(key);
            }
        }
        device.sent = sent;
        JSONObject maj = new JSONObject()
                .put("total_insert", totalInsert)
                .put("total_upd", sent.size())
                .put("message_insert", message(totalInsert, "new text"))
                .put("message_upd", message(sent.size(), "corrected text"))
                .put("insert", insert)
                .put("update", update);
        return json(ok().put("maj", maj));
    }

    /** The edited rows sent in the last find-maj reply count as received from now on. */
    private Reply successMaj(String serial) throws JSONException {
        Device device = devices.get(serial);
        if (device == null) {
            return error(401, "Unknown device");
        }
        device.acknowledged.addAll(device.sent);
        device.sent = new HashSet<>();
        return json(ok());
    }

    private Reply updateInfo(String serial, String body) throws JSONException {
        Device device = devices.get(serial);
        if (device == null) {
            return error(401, "Unknown device");
        }
        JSONObject changes = new JSONObject(body);
        boolean changed = false;
        for (String field : USER_FIELDS) {
            if (changes.has(field)) {
                device.user.put(field, changes.optString(field));
                changed = true;
            }
        }
        if (!changed) {
            return error(400, "No known field to update");
        }
        return json(ok().put("user", copy(device.user)));
    }

    /** Forgets the user and its acknowledgements; the reason is only checked to be JSON. */
    private Reply removeInfo(String serial, String body) throws JSONException {
        if (!devices.containsKey(serial)) {
            return error(401, "Unknown device");
        }
        new JSONObject(body);
        devices.remove(serial);
        return json(ok());
    }

    /** Adds a content row under its title and chapter, once. */
    private void addContent(JSONObject target, JSONObject content) throws JSONException {
        JSONArray list = titleEntry(target, titles.get(content.getLong("titleId"))).getJSONArray("contents");
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getLong("id") == content.getLong("id")) {
                return;
            }
        }
        list.put(new JSONObject()
                .put("id", content.getLong("id"))
                .put("ct_page_number", content.getLong("page"))
                .put("subtext", content.getString("subtext"))
                .put("lyrics", content.getString("lyrics"))
                .put("dateAdd", content.optLong("dateAdd", defaultDateAdd))
                .put("dateUpd", content.optLong("dateUpd", defaultDateUpd)));
    }

    /** The entry of a title in target, made with its chapter's entry when missing. */
    private JSONObject titleEntry(JSONObject target, JSONObject title) throws JSONException {
        JSONObject chapter = chapters.get(title.getLong("chapterId"));
        String chapterKey = String.valueOf(chapter.getLong("id"));
        if (!target.has(chapterKey)) {
            target.put(chapterKey, new JSONObject()
                    .put("title", chapter.getString("title"))
                    .put("bookId", chapter.getLong("bookId"))
                    .put("nbrContent", chapter.getLong("nbrContent"))
                    .put("dateAdd", chapter.optLong("dateAdd", defaultDateAdd))
                    .put("dateUpd", chapter.optLong("dateUpd", defaultDateUpd))
                    .put("titles", new JSONObject()));
        }
        JSONObject chapterTitles = target.getJSONObject(chapterKey).getJSONObject("titles");
        String titleKey = String.valueOf(title.getLong("id"));
        if (!chapterTitles.has(titleKey)) {
            chapterTitles.put(titleKey, new JSONObject()
                    .put("text", title.getString("text"))
                    .put("number", title.getLong("number"))
                    .put("dateAdd", title.optLong("dateAdd", defaultDateAdd))
                    .put("dateUpd", title.optLong("dateUpd", defaultDateUpd))
                    .put("contents", new JSONArray()));
        }
        return chapterTitles.getJSONObject(titleKey);
    }

    /** For example "<b>2</b> corrected texts.<br/>" or "<b>1</b> new text.<br/>". */
    private static String message(int count, String what) {
        return "<b>" + count + "</b> " + what + (count == 1 ? "" : "s") + ".<br/>";
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("success", true);
    }

    private static Reply json(JSONObject body) {
        return new Reply(200, "application/json", body.toString());
    }

    private static Reply error(int status, String message) {
        try {
            return new Reply(status, "application/json", new JSONObject().put("success", false).put("error", message).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject copy(JSONObject object) {
        try {
            return new JSONObject(object.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void index(JSONArray rows, TreeMap<Long, JSONObject> target) throws JSONException {
        for (int i = 0; i < rows.length(); i++) {
            target.put(rows.getJSONObject(i).getLong("id"), rows.getJSONObject(i));
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream body = in) {
            return new String(body.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
