// Stand-in for the app's API server (which can't be had): state in memory, loaded from data.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class StubApiServer {
    private final HttpServer server;
    private final JsonObject db;
    private final Map<String, String> codes = new HashMap<>(), sent = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private String msg;

    /** A refusal: answered as code 0 with this message. */
    private static class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }

    private StubApiServer(int port, String dataFile) throws IOException {
        db = JsonParser.parseString(Files.readString(Path.of(dataFile))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubApiServer start(int port) throws IOException {
        return start(port, "stubs/server/data.json");
    }

    public static StubApiServer start(int port, String dataFile) throws IOException {
        return new StubApiServer(port, dataFile);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized String lastCode(String to) {
        return sent.get(to);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8360,
                args.length > 1 ? args[1] : "stubs/server/data.json");
        System.out.println("API stand-in at " + s.url());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        if (path.startsWith("/download/") && path.length() > 10) {
            body = new byte[4096];
            new java.util.Random(path.hashCode()).nextBytes(body);
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else if (path.startsWith("/pic/") && path.length() > 5) {
            body = picture(path);
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            Map<String, String> f = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), f);
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), f);
            JsonObject root = new JsonObject();
            msg = "成功";
            try {
                JsonElement data = answer(path.substring(1), f, tokens.get(ex.getRequestHeaders().getFirst("token")));
                root.addProperty("code", 1);
                root.addProperty("msg", msg);
                String host = ex.getRequestHeaders().getFirst("Host");
                root.add("data", absolute(data, host != null ? host : url().substring(7, url().length() - 1)));
            } catch (Refused r) {
                root.addProperty("code", 0);
                root.addProperty("msg", r.getMessage());
            }
            body = root.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A plain 120x160 picture in one colour, chosen by the path. */
    private static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        int rgb = new java.util.Random(path.hashCode()).nextInt(0x1000000);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void parse(String form, Map<String, String> f) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) f.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Copies the tree; a picture or download path starting with "/" becomes a URL on this server. */
    private static JsonElement absolute(JsonElement e, String host) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x, host));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            JsonElement v = en.getValue();
            String k = en.getKey();
            boolean link = k.endsWith("pic") || k.equals("logo") || k.equals("down_url");
            if (link && v.isJsonPrimitive() && v.getAsString().startsWith("/")) {
                o.addProperty(k, "http://" + host + v.getAsString());
            } else {
                o.add(k, absolute(v, host));
            }
        }
        return o;
    }

    private JsonElement answer(String path, Map<String, String> f, JsonObject user) {
        switch (path) {
            case "type/get_list":
                return page(list("types", x -> true), 1, Integer.MAX_VALUE);
            case "video/get_list": {
                int type = num(f, "type_id", 0);
                String name = str(f, "vod_name"), area = str(f, "vod_area"), cls = str(f, "vod_class"), year = str(f, "vod_year");
                return pageOf(f, videos(v -> (type == 0 || v.get("type_id").getAsInt() == type)
                        && v.get("vod_name").getAsString().contains(name)
                        && (area.isEmpty() || v.get("vod_area").getAsString().equals(area))
                        && v.get("vod_class").getAsString().contains(cls)
                        && (year.isEmpty() || v.get("vod_year").getAsString().equals(year))));
            }
            case "video/jingxuan":
                return array(videos(v -> v.has("featured") && v.get("featured").getAsBoolean()));
            case "video/get_detail":
                return pub(video(num(f, "vod_id", 0)));
            case "video/get_player": {
                JsonObject v = video(num(f, "vod_id", 0));
                List<JsonObject> eps = new ArrayList<>();
                for (JsonElement e : v.getAsJsonArray("episodes")) {
                    JsonObject ep = e.getAsJsonObject().deepCopy();
                    ep.add("vod_id", v.get("vod_id"));
                    eps.add(ep);
                }
                return pageOf(f, eps);
            }
            case "video/commentlist": {
                int vod = num(f, "vod_id", 0);
                JsonArray out = new JsonArray();
                for (JsonElement e : pageOf(f, list("comments", c -> is(c, "comment_rid", vod) && is(c, "comment_pid", 0))).getAsJsonArray("list")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.add("sub", array(list("comments", r -> is(r, "comment_pid", c.get("comment_id").getAsInt()))));
                    out.add(c);
                }
                return out;
            }
            case "video/comment": {
                JsonObject me = me(user), v = video(num(f, "comment_rid", 0));
                int asked = num(f, "comment_pid", 0), pid = asked;
                if (asked != 0) { // a reply goes under the top-level comment
                    List<JsonObject> p = list("comments", c -> is(c, "comment_id", asked) && c.get("comment_rid").equals(v.get("vod_id")));
                    if (p.isEmpty()) throw new Refused("评论不存在");
                    int top = p.get(0).get("comment_pid").getAsInt();
                    if (top != 0) pid = top;
                }
                String content = str(f, "comment_content").trim();
                if (content.isEmpty()) throw new Refused("评论内容不能为空");
                JsonObject c = new JsonObject();
                c.addProperty("comment_id", 1 + max("comments", "comment_id"));
                c.add("comment_rid", v.get("vod_id"));
                c.addProperty("comment_pid", pid);
                c.add("user_id", me.get("user_id"));
                c.add("comment_name", me.get("user_name"));
                c.addProperty("comment_content", content);
                c.addProperty("comment_time", System.currentTimeMillis() / 1000);
                c.addProperty("zan", false);
                db.getAsJsonArray("comments").add(c);
                msg = "评论成功";
                JsonObject out = c.deepCopy();
                out.add("sub", new JsonArray());
                return out;
            }
            case "video/scheduling": {
                int day = num(f, "datetime", 0);
                return pageOf(f, videos(v -> v.get("weekday").getAsInt() == day));
            }
            case "video/system":
                return db.get("system");
            case "video/applist":
                return db.get("versions");
            case "video/history_list":
                return pageOf(f, collected(me(user).getAsJsonArray("history")));
            case "banner/gonggao_list":
                return page(list("notices", x -> true), 1, Integer.MAX_VALUE);
            case "user/sendmsg": {
                String to = str(f, "to").trim();
                if (to.isEmpty()) throw new Refused("请输入账号");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(to, code);
                sent.put(to, code);
                System.out.println("code for " + to + ": " + code);
                msg = "验证码已发送";
                return new JsonPrimitive(msg);
            }
            case "user/register": {
                String to = str(f, "to").trim(), code = codes.get(to);
                if (code == null || !code.equals(str(f, "code").trim())) throw new Refused("验证码错误");
                codes.remove(to);
                return create(to, str(f, "user_pwd"));
            }
            case "user/nregister":
                return create(str(f, "user_name").trim(), str(f, "user_pwd"));
            case "user/login": {
                String name = str(f, "user_name").trim(), pwd = str(f, "user_pwd");
                JsonObject u = find(name);
                if (u == null || !u.get("user_pwd").getAsString().equals(pwd)) throw new Refused("账号或密码错误");
                byte[] b = new byte[16];
                random.nextBytes(b);
                StringBuilder token = new StringBuilder();
                for (byte x : b) token.append(String.format("%02x", x));
                u.addProperty("token", token.toString());
                tokens.put(token.toString(), u);
                msg = "登录成功";
                return info(u);
            }
            case "user/userinfo":
                return info(me(user));
            case "user/resetvip": {
                JsonObject me = me(user);
                long end = System.currentTimeMillis() / 1000 + 86400;
                me.addProperty("vip", 1);
                me.addProperty("vip_end_time", end);
                return new JsonPrimitive(end);
            }
            case "user/sochang": {
                JsonArray mine = me(user).getAsJsonArray("collect");
                if (!f.containsKey("video_id")) return pageOf(f, collected(mine));
                JsonElement id = video(num(f, "video_id", 0)).get("vod_id");
                if (mine.remove(id)) {
                    msg = "已取消收藏";
                } else {
                    mine.add(id);
                    msg = "收藏成功";
                }
                return new JsonObject();
            }
            case "user/del_sochang": {
                JsonArray mine = me(user).getAsJsonArray("collect");
                for (String id : str(f, "video_id").split(",")) mine.remove(new JsonPrimitive(toInt(id, 0)));
                msg = "删除成功";
                return new JsonObject();
            }
            default:
                throw new Refused("接口不存在");
        }
    }

    private static String str(Map<String, String> f, String key) {
        return f.getOrDefault(key, "");
    }

    private static int num(Map<String, String> f, String key, int fallback) {
        return toInt(f.get(key), fallback);
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static boolean is(JsonObject o, String key, int value) {
        return o.get(key).getAsInt() == value;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private List<JsonObject> list(String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) {
            if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private int max(String table, String key) {
        int m = 0;
        for (JsonObject o : list(table, x -> true)) m = Math.max(m, o.get(key).getAsInt());
        return m;
    }

    /** The videos kept by the filter, with their public fields only. */
    private List<JsonObject> videos(Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : list("videos", keep)) out.add(pub(v));
        return out;
    }

    private static JsonObject pub(JsonObject v) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> en : v.entrySet()) {
            if (en.getKey().startsWith("vod_")) o.add(en.getKey(), en.getValue());
        }
        return o;
    }

    private JsonObject video(int id) {
        List<JsonObject> v = list("videos", x -> is(x, "vod_id", id));
        if (v.isEmpty()) throw new Refused("视频不存在");
        return v.get(0);
    }

    /** ListRoot {list, total} of the page asked for (page from 1, limit default 10). */
    private static JsonObject pageOf(Map<String, String> f, List<JsonObject> all) {
        return page(all, Math.max(1, num(f, "page", 1)), Math.max(1, num(f, "limit", 10)));
    }

    private static JsonObject page(List<JsonObject> all, int page, int limit) {
        long from = Math.min(all.size(), (long) (page - 1) * limit);
        JsonObject o = new JsonObject();
        o.add("list", array(all.subList((int) from, (int) Math.min(all.size(), from + limit))));
        o.addProperty("total", all.size());
        return o;
    }

    /** CollectEntity items for the video ids (collections, history), newest first. */
    private List<JsonObject> collected(JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : ids) {
            for (JsonObject v : list("videos", x -> x.get("vod_id").equals(id))) {
                JsonObject d = new JsonObject(), c = new JsonObject();
                d.add("id", v.get("vod_id"));
                d.add("name", v.get("vod_name"));
                d.add("pic", v.get("vod_pic"));
                d.add("vod_remarks", v.get("vod_remarks"));
                c.add("ulog_rid", v.get("vod_id"));
                c.add("data", d);
                out.add(0, c);
            }
        }
        return out;
    }

    private JsonObject find(String name) {
        List<JsonObject> u = list("users", x -> x.get("user_name").getAsString().equals(name));
        return u.isEmpty() ? null : u.get(0);
    }

    private JsonElement create(String name, String pwd) {
        if (name.isEmpty() || pwd.isEmpty()) throw new Refused("账号和密码不能为空");
        if (find(name) != null) throw new Refused("用户名已存在");
        JsonObject u = new JsonObject();
        u.addProperty("user_id", 1 + max("users", "user_id"));
        u.addProperty("user_name", name);
        u.addProperty("user_pwd", pwd);
        u.addProperty("vip", 0);
        u.addProperty("vip_end_time", 0);
        u.add("collect", new JsonArray());
        u.add("history", new JsonArray());
        db.getAsJsonArray("users").add(u);
        msg = "注册成功";
        return new JsonPrimitive(msg);
    }

    private static JsonObject me(JsonObject user) {
        if (user == null) throw new Refused("请先登录");
        return user;
    }

    private static JsonObject info(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"user_id", "user_name", "token", "vip", "vip_end_time"}) o.add(k, u.get(k));
        return o;
    }
}
