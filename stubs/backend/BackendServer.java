/*
 * Stands in for the app's backend (api.example, userservice.example, server.example, api.service.example,
 * api.payserver.example and the web pages on cms.example / pages.example), which cannot be had. One JDK
 * HttpServer answers every path the app calls from the small made-up data in backend-data.json (class path):
 * it filters and pages the rows by the request's parameters, keeps in memory what is posted (users, feedback,
 * invite codes, exports, uploaded files, web-dial records, orders) and answers like the real backend does:
 * HTTP 200 with {"code","msg","data"}, code 200 = success, any other code with a Chinese message.
 * Routes: Catalog (the api.example data paths) and Accounts (user, feedback, invite, cash, payment).
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class BackendServer {
    static final String JSON_TYPE = "application/json;charset=utf-8";

    /** Answers one request: the envelope's data, or a Raw body sent as it is. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A refused request, answered with this code and message. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A body sent without the envelope (files, web pages, unknown paths). */
    public static class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** The request's parameters (query string, form body or multipart text parts) and uploaded files. */
    public static class Req {
        public final String path, base;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        Req(String path, String base) {
            this.path = path;
            this.base = base;
        }

        /** The parameter, null when missing or empty. */
        public String get(String key) {
            String value = params.get(key);
            return value == null || value.trim().isEmpty() ? null : value.trim();
        }

        public String need(String key) {
            String value = get(key);
            if (value == null) {
                throw new Fail(400, "缺少参数" + key);
            }
            return value;
        }

        public int num(String key, int missing) {
            String value = get(key);
            try {
                return value == null ? missing : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数" + key + "格式不正确");
            }
        }
    }

    public final JSONObject db;
    public final Map<String, Handler> routes = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    /** The last SMS code sent to each phone (also printed), until it is used. */
    public final Map<String, String> smsCodes = new HashMap<>();
    int lastId = 1000;
    HttpServer http;

    public BackendServer() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("backend-data.json")) {
            db = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        }
        for (String store : new String[]{"exports", "webDials", "binds", "cashRecords", "orders"}) {
            db.putIfAbsent(store, new JSONArray());
        }
        Catalog.register(this);
        Accounts.register(this);
    }

    /** Starts a server on the port (0 = a free one) of 127.0.0.1. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Start command: BackendServer [port], default 8080 (HttpConfig's default backend address). */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend replacement listening on " + server.baseUrl());
    }

    public void on(String path, Handler handler) {
        routes.put(path.toLowerCase(), handler);
    }

    void serve(HttpExchange exchange) throws IOException {
        Raw out;
        try {
            Req r = read(exchange);
            Handler handler = routes.get(r.path.toLowerCase());
            if (r.path.startsWith("/files/")) {
                byte[] file = files.get(r.path.substring(7));
                out = file == null ? new Raw(404, "text/plain;charset=utf-8", "文件不存在".getBytes(StandardCharsets.UTF_8))
                        : new Raw(200, "application/octet-stream", file);
            } else if (handler == null) {
                out = new Raw(404, JSON_TYPE, envelope(404, "接口不存在：" + r.path, null));
            } else {
                Object data;
                synchronized (this) {
                    data = handler.handle(r);
                }
                out = data instanceof Raw ? (Raw) data : new Raw(200, JSON_TYPE, envelope(200, "success", data));
            }
        } catch (Fail f) {
            out = new Raw(200, JSON_TYPE, envelope(f.code, f.getMessage(), null));
        } catch (Exception e) {
            out = new Raw(200, JSON_TYPE, envelope(500, "服务器内部错误：" + e, null));
        }
        exchange.getResponseHeaders().set("Content-Type", out.type);
        exchange.sendResponseHeaders(out.status, out.body.length == 0 ? -1 : out.body.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out.body);
        }
    }

    static byte[] envelope(int code, String msg, Object data) {
        JSONObject answer = obj("code", code, "msg", msg, "data", data);
        return JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
    }

    Req read(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        Req r = new Req(exchange.getRequestURI().getPath(), "http://" + (host != null ? host : "127.0.0.1:" + port()));
        form(exchange.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else {
            form(new String(body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    static void form(String text, Map<String, String> params) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** multipart/form-data: text parts become parameters, file parts files (the app URL-encodes file names). */
    static void multipart(byte[] body, String boundary, Req r) throws IOException {
        // ISO-8859-1 maps every byte to one char, so the file bytes survive the split.
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            String name = head < 0 ? null : attribute(part.substring(0, head), "name");
            if (name == null) {
                continue;
            }
            String content = part.substring(head + 4);
            byte[] bytes = content.substring(0, content.endsWith("\r\n") ? content.length() - 2 : content.length())
                    .getBytes(StandardCharsets.ISO_8859_1);
            String fileName = attribute(part.substring(0, head), "filename");
            if (fileName != null) {
                r.files.put(name, bytes);
                r.fileNames.put(name, URLDecoder.decode(fileName, "UTF-8"));
            } else {
                r.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- data helpers shared by the routes ----

    public static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    /** The collection itself (changes to it are kept). */
    @SuppressWarnings("unchecked")
    public List<JSONObject> rows(String name) {
        return (List<JSONObject>) (List<?>) db.getJSONArray(name);
    }

    public int nextId() {
        return ++lastId;
    }

    public int pageSize() {
        return db.getIntValue("pageSize");
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The user named by the request's user_id. */
    public JSONObject user(Req r) {
        String id = r.need("user_id");
        for (JSONObject user : rows("users")) {
            if (id.equals(user.getString("id"))) {
                return user;
            }
        }
        throw new Fail(404, "用户不存在");
    }

    /**
     * The rows matching the request: each filter reads "param OP field|field..." with OP '=' equal, '~'
     * contains, '^' starts with (a numeric code loses its trailing "00" pairs, so city 330100 matches district
     * 330106), '?' the field is not empty when the parameter is "1". A parameter may hold "a|b" (any of them);
     * a missing or empty parameter, or -1, leaves the rows as they are.
     */
    public static List<JSONObject> select(List<JSONObject> rows, Req r, String... filters) {
        List<JSONObject> out = new ArrayList<>(rows);
        for (String filter : filters) {
            Matcher m = Pattern.compile("(.+?)([=~^?])(.+)").matcher(filter);
            m.matches();
            String value = r.get(m.group(1));
            if (value != null && !value.equals("-1")) {
                out.removeIf(row -> !matches(row, m.group(3).split("\\|"), m.group(2).charAt(0), value.split("\\|")));
            }
        }
        return out;
    }

    static boolean matches(JSONObject row, String[] fields, char op, String[] values) {
        for (String field : fields) {
            String have = row.getString(field);
            for (String value : values) {
                if (op == '?' ? !value.equals("1") || have != null && !have.isEmpty()
                        : have != null && (op == '=' ? have.equals(value) : op == '~' ? have.contains(value)
                        : have.startsWith(value.matches("\\d+") ? value.replaceFirst("(00)+$", "") : value))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static List<JSONObject> slice(List<JSONObject> rows, int index, int size) {
        if (index < 0 || size <= 0) {
            throw new Fail(400, "分页参数不正确");
        }
        int from = Math.min(rows.size(), index * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** One page (0-based) in the {totalpage, totalSize, currentPageIndex, list} shape. */
    public JSONObject page(List<JSONObject> rows, int index) {
        int size = pageSize();
        return obj("currentPageIndex", index, "totalSize", rows.size(), "totalpage", (rows.size() + size - 1) / size,
                "list", slice(rows, index, size));
    }

    public static List<JSONObject> newestFirst(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    public static List<String> distinct(List<JSONObject> rows, String field) {
        LinkedHashSet<String> values = new LinkedHashSet<>();
        for (JSONObject row : rows) {
            values.add(row.getString(field));
        }
        return new ArrayList<>(values);
    }

    /** A paged list of a collection filtered by the request. */
    public void paged(String path, String collection, String pageParam, String... filters) {
        on(path, r -> page(select(rows(collection), r, filters), r.num(pageParam, 0)));
    }

    /** The same rows written to a spreadsheet for the user; columns read "field:header,...". */
    public void exporting(String path, String title, String collection, String columns, String... filters) {
        on(path, r -> export(r, describe(title, r, filters), select(rows(collection), r, filters), columns));
    }

    static String describe(String title, Req r, String... filters) {
        StringBuilder text = new StringBuilder(title);
        for (String filter : filters) {
            String value = r.get(filter.split("[=~^?]")[0]);
            if (value != null && !value.equals("-1") && !filter.contains("?")) {
                text.append(' ').append(value);
            }
        }
        return text.toString();
    }

    public JSONObject export(Req r, String describe, List<JSONObject> rows, String columns) throws Exception {
        return record(r, describe, rows.size(), ".xls", xls(rows, columns));
    }

    /** Keeps the file under /files/ and the user's export record pointing at it. */
    public JSONObject record(Req r, String describe, int count, String extension, byte[] content) {
        JSONObject user = user(r);
        int id = nextId();
        String name = "export-" + id + extension;
        files.put(name, content);
        JSONObject record = obj("id", id, "user_id", user.getIntValue("id"), "export_num", count,
                "platform", r.get("platform"), "describe", describe, "user_phone", r.get("user_phone"),
                "create_time", now(), "file_url", r.base + "/files/" + name, "complete", 1);
        rows("exports").add(record);
        return record;
    }

    public static byte[] xls(List<JSONObject> rows, String columns) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        WritableWorkbook book = Workbook.createWorkbook(out);
        WritableSheet sheet = book.createSheet("Sheet1", 0);
        String[] cols = columns.split(",");
        for (int c = 0; c < cols.length; c++) {
            String[] col = cols[c].split(":");
            sheet.addCell(new Label(c, 0, col[1]));
            for (int i = 0; i < rows.size(); i++) {
                String value = rows.get(i).getString(col[0]);
                sheet.addCell(new Label(c, i + 1, value == null ? "" : value));
            }
        }
        book.write();
        book.close();
        return out.toByteArray();
    }
}
