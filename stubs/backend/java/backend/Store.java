// Stand-in for the app's backend used for runs and tests: in-memory state and the 25 endpoints.
package backend;

import backend.Model.*;
import com.google.gson.*;
import com.google.gson.reflect.TypeToken;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import javax.imageio.ImageIO;

/** All state lives here; {@link #handle} is synchronized, so requests run one at a time. */
final class Store {
    static final int PASS = 0, LIKE = 1, SUPERLIKE = 2, BLOCK = 3, PAID = 1, PAGE = 10, ANYWHERE = 500000;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().registerTypeAdapterFactory(new UserNulls()).create();
    /** Writes the envelope; the only JSON nulls in it are the unset fields of users (see UserNulls). */
    private static final Gson OUT = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static final Set<String> PATHS = Set.of("user/login", "user/register", "user/getUserProfile",
            "edit/getProfileEditOptions", "upload/image", "edit/updateImage", "edit/deleteImage", "edit/submit",
            "user/updateVerifyImage", "user/deleteAccount", "search/getPreferences", "search/updatePreferences",
            "search/getList", "match/getList", "match/select", "user/viewed", "chat/getUserList", "report/submit",
            "chat/getToken", "chat/refreshToken", "chat/permission", "recharge/getPayList", "recharge/createOrder",
            "recharge/paySuccess", "recharge/payResult");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    /** A parsed request: form/multipart text fields, uploaded files, and the caller's login token. */
    static final class Req {
        final Map<String, String> f = new HashMap<>(), fileNames = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        String token;
        String str(String k) {
            String v = f.get(k);
            if (v == null) throw bad("Missing field: " + k);
            return v;
        }
        int num(String k) {
            try { return Integer.parseInt(str(k).trim()); } catch (NumberFormatException e) { throw bad("Invalid number: " + k); }
        }
        int num(String k, int def) { return f.get(k) == null || f.get(k).isBlank() ? def : num(k); }
        double dbl(String k) {
            try { return Double.parseDouble(str(k).trim()); } catch (NumberFormatException e) { throw bad("Invalid number: " + k); }
        }
    }

    private final Map<Integer, User> users = new TreeMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, String> chatTokens = new HashMap<>();
    private final LinkedHashMap<String, Act> acts = new LinkedHashMap<>(), visits = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<Integer, Order> orders = new HashMap<>();
    private final Set<String> paidTids = new HashSet<>();
    private final Set<Integer> likesNewUsers = new HashSet<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private final SecureRandom rnd = new SecureRandom();
    private final JsonArray options;
    private final List<Plan> plans;
    private int nextUid, nextImg = 1, nextOid = 1;
    private long seq;

    Store() {
        options = data("options.json");
        Set<Integer> cfg = new HashSet<>();
        for (JsonElement item : options)
            for (JsonElement o : item.getAsJsonObject().getAsJsonArray("optionList"))
                for (JsonElement c : o.getAsJsonObject().getAsJsonArray("configList"))
                    if (!cfg.add(c.getAsJsonObject().get("id").getAsInt())) throw new IllegalStateException("duplicate config id " + c);
        plans = GSON.fromJson(data("paylist.json"), new TypeToken<List<Plan>>() {}.getType());
        for (Plan p : plans)
            if (p.pid == null || p.price == null || p.product_id == null || p.month == null) throw new IllegalStateException("bad plan " + p.pid);
        long now = now();
        JsonArray seeds = data("users.json");
        for (JsonElement e : seeds) {
            JsonObject s = e.getAsJsonObject();
            User u = GSON.fromJson(s, User.class);
            u.email = s.get("email").getAsString();
            u.password = s.get("password").getAsString();
            u.prefs.seek_gender = s.has("seek_gender") ? s.get("seek_gender").getAsString() : "";
            u.prefs.latitude = u.latitude; u.prefs.longitude = u.longitude; u.prefs.show_city = u.city;
            fillDefaults(u, now - 30 * 86400L);
            u.last_time = (int) (now - 3600L * (s.has("activeHoursAgo") ? s.get("activeHoursAgo").getAsInt() : 0));
            Color c = Color.decode(s.get("color").getAsString());
            int n = s.has("photos") ? s.get("photos").getAsInt() : 1;
            for (int i = 0; i < n; i++, c = c.darker()) addImage(u, storeFile(png(c), "seed.png"), n - i);
            if (s.has("likesNewUsers") && s.get("likesNewUsers").getAsBoolean()) likesNewUsers.add(u.uid);
            users.put(u.uid, u);
        }
        for (JsonElement e : seeds)
            if (e.getAsJsonObject().has("likes"))
                for (JsonElement t : e.getAsJsonObject().getAsJsonArray("likes")) act(e.getAsJsonObject().get("uid").getAsInt(), t.getAsInt(), LIKE);
        nextUid = users.keySet().stream().mapToInt(i -> i).max().orElse(0) + 1;
    }

    private static JsonArray data(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name)) {
            if (in == null) throw new IllegalStateException("missing resource /backend/" + name);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("data");
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    // ---- request entry ----

    /** Returns the envelope JSON, or null when the path is no endpoint. */
    synchronized String handle(String path, Req r) {
        if (!PATHS.contains(path)) return null;
        int code = 200;
        String msg = "success";
        Object data;
        try {
            data = dispatch(path, r);
        } catch (ApiError e) {
            code = e.code; msg = e.getMessage(); data = new JsonObject();
        } catch (RuntimeException e) { // malformed JSON and the like
            code = 500; msg = "Bad request: " + e.getMessage(); data = new JsonObject();
        }
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.add("data", data == null ? new JsonObject() : GSON.toJsonTree(data));
        return OUT.toJson(env);
    }

    /**
     * Users go out with an explicit null for every unset field: the app's UserVo adapter fills a
     * missing key with its default (0 or ""), which would read as an answered question.
     */
    private static final class UserNulls implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (type.getRawType() != User.class) return null;
            TypeAdapter<T> plain = gson.getDelegateAdapter(this, type);
            return new TypeAdapter<T>() {
                @Override
                public void write(com.google.gson.stream.JsonWriter out, T value) throws IOException {
                    boolean nulls = out.getSerializeNulls();
                    out.setSerializeNulls(true);
                    plain.write(out, value);
                    out.setSerializeNulls(nulls);
                }

                @Override
                public T read(com.google.gson.stream.JsonReader in) throws IOException { return plain.read(in); }
            };
        }
    }

    private Object dispatch(String p, Req r) {
        switch (p) {
            case "user/login": return login(r.str("email"), r.str("password"));
            case "user/register": return register(r);
            case "edit/getProfileEditOptions": return options;
            case "recharge/getPayList": return plans;
            default: break;
        }
        Integer uid = r.token == null ? null : tokens.get(r.token);
        User me = uid == null ? null : users.get(uid);
        if (me == null) throw new ApiError(401, "Please log in again");
        me.last_time = (int) now();
        Object ok = new JsonObject();
        switch (p) {
            case "user/getUserProfile": return user(r.num("uid", me.uid));
            case "upload/image": return new Upload(storeUpload(r));
            case "edit/updateImage": return updateImages(me, JsonParser.parseString(r.str("jsonData")).getAsJsonArray());
            case "edit/deleteImage": {
                int id = r.num("id");
                if (!me.imageArray.removeIf(i -> i.id == id)) throw err("Photo not found");
                me.update_time = now();
                return ok;
            }
            case "edit/submit":
                for (Map.Entry<Integer, String> e : idContent(r.str("jsonData")).entrySet()) setAttr(me, e.getKey(), e.getValue());
                me.update_time = now();
                return ok;
            case "user/updateVerifyImage": {
                String url = r.str("imageUrl").trim();
                if (url.isEmpty()) throw bad("imageUrl is empty");
                me.faceImageUrl = url;
                me.verified = 1;
                return ok;
            }
            case "user/deleteAccount":
                if (!me.password.equals(r.str("password"))) throw err("Incorrect password");
                delete(me.uid);
                return ok;
            case "search/getPreferences": {
                int u = r.num("uid", me.uid);
                return user(u > 0 ? u : me.uid).prefs;
            }
            case "search/updatePreferences": {
                JsonObject merged = GSON.toJsonTree(me.prefs).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(r.str("jsonData")).getAsJsonObject().entrySet())
                    if (e.getValue().isJsonNull()) merged.remove(e.getKey()); // null: back to the default
                    else merged.add(e.getKey(), e.getValue());
                me.prefs = GSON.fromJson(merged, Prefs.class);
                return ok;
            }
            case "search/getList": return search(me, r.num("start", 1), r.num("sortType", 0));
            case "match/getList": return deck(me);
            case "match/select": return select(me, r.num("type"), r.num("uid"));
            case "user/viewed": {
                int t = user(r.num("uid")).uid;
                if (t != me.uid) { // re-insert so the newest visit comes last
                    visits.remove(key(me.uid, t));
                    visits.put(key(me.uid, t), new Act(me.uid, t, -1, ++seq));
                }
                return new SelectType(typeOf(me.uid, t));
            }
            case "chat/getUserList": return page(connections(me.uid, r.num("type")), r.num("start", 1));
            case "report/submit": {
                int t = r.num("uid", -1);
                if (t != -1) user(t);
                reports.add(Map.of("from", me.uid, "uid", t, "reason", r.str("reason"), "desc", r.f.getOrDefault("desc", ""), "time", now()));
                return ok;
            }
            case "chat/getToken": return chatTokens.computeIfAbsent(me.uid, k -> k + ":" + hex(12));
            case "chat/refreshToken": chatTokens.put(me.uid, me.uid + ":" + hex(12)); return chatTokens.get(me.uid);
            case "chat/permission":
                user(r.num("uid"));
                if (!vip(me)) throw new ApiError(403, "Upgrade to VIP to chat freely");
                return ok;
            case "recharge/createOrder": {
                Order o = new Order();
                o.pid = plan(r.num("pid")).pid;
                o.price = r.dbl("price");
                o.uid = me.uid;
                o.oid = nextOid++;
                orders.put(o.oid, o);
                return o.oid;
            }
            case "recharge/paySuccess": return paySuccess(me, r.num("oid"), r.f.getOrDefault("tid", ""), r.f.getOrDefault("tr", ""));
            case "recharge/payResult": {
                Order o = order(me, r.num("oid"));
                int status = r.num("status");
                if (o.status != PAID) o.status = status;
                return ok;
            }
            default: throw err("Unknown endpoint " + p);
        }
    }

    // ---- accounts and profile ----

    private Token login(String email, String password) {
        User u = byEmail(email);
        if (u == null || !u.password.equals(password)) throw err("Incorrect email or password");
        String t = hex(16);
        tokens.put(t, u.uid);
        return new Token(u.uid, now() + 30 * 86400L, t, hex(16));
    }

    private String register(Req r) {
        Map<Integer, String> o = idContent(r.str("jsonData"));
        String email = o.getOrDefault(-100, "").trim(), pw = o.getOrDefault(-101, "").trim();
        if (!email.contains("@")) throw bad("A valid email is required");
        if (pw.isEmpty()) throw bad("A password is required");
        if (byEmail(email) != null) throw err("This email is already registered");
        User u = new User();
        u.uid = nextUid++;
        u.email = email;
        u.password = pw;
        u.alias = email.substring(0, email.indexOf('@'));
        o.forEach((k, v) -> setAttr(u, k, v));
        fillDefaults(u, now());
        if (u.prefs.seek_gender.isEmpty() && u.gender != null) u.prefs.seek_gender = u.gender == 156 ? "157" : "156";
        u.prefs.latitude = u.latitude; u.prefs.longitude = u.longitude; u.prefs.show_city = u.city;
        String photo = r.files.isEmpty() ? null : storeUpload(r);
        if (photo != null) addImage(u, photo, 1);
        users.put(u.uid, u);
        for (int s : likesNewUsers) if (users.containsKey(s) && in(users.get(s).prefs.seek_gender, u.gender)) act(s, u.uid, LIKE);
        return String.valueOf(u.uid);
    }

    private static void fillDefaults(User u, long created) {
        u.create_time = TIME.format(Instant.ofEpochSecond(created));
        if (u.enable == null) u.enable = 1;
        if (u.passed == null) u.passed = 1;
        if (u.mark == null) u.mark = 0;
        if (u.verified == null) u.verified = 0;
        if (u.vip_expire_time == null) u.vip_expire_time = 0L;
        u.last_time = (int) now();
        u.update_time = now();
    }

    /** Option id -> field, as the app's UserVo.setAttr, plus -3 city, 24 height, -104 seek gender. */
    private static void setAttr(User u, int id, String v) {
        switch (id) {
            case -104 -> u.prefs.seek_gender = v;
            case -3 -> u.city = v;
            case -2 -> u.longitude = toD(v);
            case -1 -> u.latitude = toD(v);
            case 1 -> u.interests_ids = v;
            case 3 -> u.bodytype_id = toI(v);
            case 4 -> u.relationship_id = toI(v);
            case 5 -> u.ethnicity_id = toI(v);
            case 6 -> u.languages_ids = v;
            case 7 -> u.religion_id = toI(v);
            case 8 -> u.education_id = toI(v);
            case 9 -> u.political_id = toI(v);
            case 10 -> u.smoking_id = toI(v);
            case 11 -> u.drinking_id = toI(v);
            case 12 -> u.exercise_id = toI(v);
            case 13 -> u.haskids_id = toI(v);
            case 14 -> u.wantskids_id = toI(v);
            case 16 -> u.alias = v;
            case 17 -> u.summary = v;
            case 21 -> u.gender = toI(v);
            case 22 -> u.birthday = v.matches("-?\\d+") ? Long.valueOf(v) : null;
            case 23 -> { u.city = v; u.position_desc = v; }
            case 24 -> u.height = v;
            case 26 -> u.occupation_id = toI(v);
            case 27 -> u.income_id = toI(v);
            default -> { }
        }
    }

    /** Parses [{"id":k,"content":v}] into k -> v as text (numbers keep their JSON text). */
    private static Map<Integer, String> idContent(String json) {
        Map<Integer, String> m = new LinkedHashMap<>();
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            JsonObject x = e.getAsJsonObject();
            JsonElement c = x.get("content");
            if (x.has("id") && c != null && !c.isJsonNull()) m.put(x.get("id").getAsInt(), c.isJsonPrimitive() ? c.getAsString() : c.toString());
        }
        return m;
    }

    private List<Img> updateImages(User me, JsonArray arr) {
        Map<Integer, Img> old = new HashMap<>();
        for (Img i : me.imageArray) old.put(i.id, i);
        List<Img> out = new ArrayList<>();
        for (JsonElement e : arr) {
            JsonObject x = e.getAsJsonObject();
            String url = x.has("url") ? x.get("url").getAsString().trim() : "";
            if (url.isEmpty()) throw bad("Photo url is empty");
            Img i = old.remove(x.has("pid") ? x.get("pid").getAsInt() : -1);
            if (i == null) { i = new Img(); i.id = i.pid = nextImg++; i.uid = me.uid; }
            i.url = url;
            i.sort = x.has("sort") ? x.get("sort").getAsInt() : out.size() + 1;
            out.add(i);
        }
        me.imageArray = out;
        sortImages(me);
        me.update_time = now();
        return me.imageArray;
    }

    private void addImage(User u, String url, int sort) {
        Img i = new Img();
        i.id = i.pid = nextImg++;
        i.uid = u.uid; i.url = url; i.sort = sort;
        u.imageArray.add(i);
        sortImages(u);
    }

    /** Highest sort first (the app sorts the same way); the first photo is the avatar. */
    private static void sortImages(User u) {
        u.imageArray.sort(Comparator.comparingInt((Img i) -> -i.sort).thenComparingInt(i -> i.id));
    }

    private void delete(int uid) {
        users.remove(uid);
        tokens.values().removeIf(v -> v == uid);
        chatTokens.remove(uid);
        likesNewUsers.remove(uid);
        acts.values().removeIf(a -> a.from() == uid || a.to() == uid);
        visits.values().removeIf(a -> a.from() == uid || a.to() == uid);
    }

    // ---- search, deck, actions ----

    private ListBean search(User me, int start, int sortType) {
        List<User> c = new ArrayList<>();
        for (User u : users.values())
            if (visible(me, u) && fits(me, u) && (sortType != 6 || Objects.equals(u.verified, 2))) c.add(u);
        Comparator<User> active = Comparator.comparingInt((User u) -> -u.last_time);
        Comparator<User> cmp = switch (sortType) {
            case 2 -> Comparator.comparingInt((User u) -> -u.uid);
            case 3 -> Comparator.comparingInt((User u) -> -u.imageArray.size());
            case 4 -> Comparator.comparingDouble((User u) -> dist(me, u));
            case 5 -> Comparator.comparingLong((User u) -> -acts.values().stream().filter(a -> a.to() == u.uid && liked(a.type())).count());
            case 1, 6 -> active;
            default -> Comparator.comparingInt((User u) -> -((liked(typeOf(u.uid, me.uid)) ? 10 : 0)
                    + (Objects.equals(u.verified, 2) ? 5 : 0) + Math.min(5, u.imageArray.size())));
        };
        c.sort(cmp.thenComparing(active).thenComparingInt(u -> u.uid));
        return page(c, start);
    }

    /** Not the caller, and no block either way. */
    private boolean visible(User me, User u) {
        return u.uid != me.uid && !Objects.equals(typeOf(me.uid, u.uid), BLOCK) && !Objects.equals(typeOf(u.uid, me.uid), BLOCK);
    }

    /** The caller's search preferences: seek gender, age, distance, height, and the multi-choice id filters. */
    private static boolean fits(User me, User u) {
        Prefs p = me.prefs;
        if (!in(p.seek_gender, u.gender) || !in(p.bodytype_ids, u.bodytype_id) || !in(p.ethnicity_ids, u.ethnicity_id)
                || !in(p.drinking_ids, u.drinking_id) || !in(p.exercise_ids, u.exercise_id)
                || !in(p.smoking_ids, u.smoking_id) || !in(p.religion_ids, u.religion_id)) return false;
        if (u.birthday != null) {
            int age = Year.now(ZoneOffset.UTC).getValue() - Instant.ofEpochSecond(u.birthday).atZone(ZoneOffset.UTC).getYear();
            if (p.age_floor != null && age < p.age_floor || p.age_upper != null && age > p.age_upper) return false;
        }
        int h = inches(u.height), lo = inches(p.height_floor), hi = inches(p.height_upper);
        if (h > 0 && (lo > 0 && h < lo || hi > 0 && h > hi)) return false;
        return p.distance == null || p.distance >= ANYWHERE || !hasLoc(me) || dist(me, u) <= p.distance;
    }

    private List<User> deck(User me) {
        List<User> out = new ArrayList<>();
        for (User u : users.values())
            if (u.uid != me.uid && !acts.containsKey(key(me.uid, u.uid)) && !Objects.equals(typeOf(u.uid, me.uid), BLOCK)
                    && in(me.prefs.seek_gender, u.gender)) out.add(u);
        out.sort(Comparator.comparingInt((User u) -> -u.last_time).thenComparingInt(u -> u.uid));
        return out.size() > 20 ? new ArrayList<>(out.subList(0, 20)) : out;
    }

    private SelectResult select(User me, int type, int uid) {
        if (type < PASS || type > BLOCK) throw bad("Unknown action type " + type);
        if (uid == me.uid) throw bad("You cannot select yourself");
        user(uid);
        act(me.uid, uid, type);
        return new SelectResult(liked(type) && liked(typeOf(uid, me.uid)) ? 1 : 0, type);
    }

    /** chat/getUserList: 1 liked me, 2 I liked, 3 visitors, 4 matches, 5 blocked; newest first. */
    private List<User> connections(int me, int type) {
        List<Act> all = new ArrayList<>((type == 3 ? visits : acts).values());
        Collections.reverse(all);
        List<User> out = new ArrayList<>();
        for (Act a : all) {
            boolean take = switch (type) {
                case 1 -> a.to() == me && liked(a.type()) && !Objects.equals(typeOf(me, a.from()), BLOCK);
                case 2 -> a.from() == me && liked(a.type());
                case 3 -> a.to() == me && !Objects.equals(typeOf(me, a.from()), BLOCK) && !Objects.equals(typeOf(a.from(), me), BLOCK);
                case 4 -> a.from() == me && liked(a.type()) && liked(typeOf(a.to(), me));
                case 5 -> a.from() == me && a.type() == BLOCK;
                default -> throw bad("Unknown list type " + type);
            };
            User u = users.get(a.to() == me ? a.from() : a.to());
            if (take && u != null) out.add(u);
        }
        return out;
    }

    private void act(int from, int to, int type) {
        acts.remove(key(from, to));
        acts.put(key(from, to), new Act(from, to, type, ++seq));
    }

    private Integer typeOf(int from, int to) {
        Act a = acts.get(key(from, to));
        return a == null ? null : a.type();
    }

    private static boolean liked(Integer t) { return t != null && (t == LIKE || t == SUPERLIKE); }

    private static String key(int from, int to) { return from + ">" + to; }

    private static ListBean page(List<User> all, int start) {
        int page = Math.max(1, start), from = Math.min(all.size(), (page - 1) * PAGE);
        return new ListBean(all.size(), page, PAGE, new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE))));
    }

    // ---- recharge ----

    private Object paySuccess(User me, int oid, String tid, String tr) {
        Plan plan = null;
        if (oid != 0) {
            Order o = order(me, oid);
            if (o.status == PAID) return new JsonObject();
            o.status = PAID; o.tid = tid; o.tr = tr;
            plan = plan(o.pid);
        } else {
            try { // restore: the purchase json names the product
                JsonObject j = JsonParser.parseString(tr).getAsJsonObject();
                Set<String> ids = new HashSet<>();
                if (j.has("productId")) ids.add(j.get("productId").getAsString());
                if (j.has("productIds")) j.getAsJsonArray("productIds").forEach(x -> ids.add(x.getAsString()));
                for (Plan p : plans) if (ids.contains(p.product_id)) plan = p;
            } catch (RuntimeException ignored) { }
        }
        if (!tid.isBlank() && !paidTids.add(tid)) return new JsonObject(); // this purchase was already applied
        long base = Math.max(now(), me.vip_expire_time == null ? 0 : me.vip_expire_time);
        me.vip_expire_time = Instant.ofEpochSecond(base).atZone(ZoneOffset.UTC).plusMonths(plan == null ? 1 : plan.month).toEpochSecond();
        return new JsonObject();
    }

    private Order order(User me, int oid) {
        Order o = orders.get(oid);
        if (o == null || o.uid != me.uid) throw err("Order not found");
        return o;
    }

    private Plan plan(int pid) {
        for (Plan p : plans) if (p.pid == pid) return p;
        throw bad("Unknown plan " + pid);
    }

    private static boolean vip(User u) { return u.vip_expire_time != null && u.vip_expire_time > now(); }

    // ---- files ----

    private String storeUpload(Req r) {
        String part = r.files.containsKey("image") ? "image" : r.files.keySet().stream().findFirst().orElse(null);
        if (part == null || r.files.get(part).length == 0) throw bad("No image uploaded (multipart part 'image')");
        return storeFile(r.files.get(part), r.fileNames.get(part));
    }

    private String storeFile(byte[] bytes, String fileName) {
        String n = fileName == null ? "" : fileName.toLowerCase(Locale.ROOT);
        String ext = n.endsWith(".jpg") || n.endsWith(".jpeg") ? ".jpg" : n.endsWith(".webp") ? ".webp" : n.endsWith(".gif") ? ".gif" : ".png";
        String path = "upload/" + hex(8) + ext;
        files.put(path, bytes);
        return path;
    }

    synchronized byte[] file(String path) { return files.get(path); }

    synchronized int userIdByEmail(String email) {
        User u = byEmail(email);
        return u == null ? -1 : u.uid;
    }

    static String imageType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        if (b.length > 11 && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') return "image/webp";
        return "image/png";
    }

    private static byte[] png(Color c) {
        BufferedImage im = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = im.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(im, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return out.toByteArray();
    }

    // ---- small helpers ----

    private User user(int uid) {
        User u = users.get(uid);
        if (u == null) throw err("User not found");
        return u;
    }

    private User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    private static boolean in(String csv, Integer v) {
        Set<String> s = new HashSet<>();
        for (String x : (csv == null ? "" : csv).split(",")) if (!x.isBlank()) s.add(x.trim());
        return s.isEmpty() || v != null && s.contains(v.toString());
    }

    private static int inches(String h) {
        String[] p = h == null ? new String[0] : h.split(",");
        try { return p.length == 2 ? Integer.parseInt(p[0].trim()) * 12 + Integer.parseInt(p[1].trim()) : 0; }
        catch (NumberFormatException e) { return 0; }
    }

    private static boolean hasLoc(User u) {
        return u.latitude != null && u.longitude != null && (u.latitude != 0 || u.longitude != 0);
    }

    /** Kilometres between two users; unknown locations sort last. */
    private static double dist(User a, User b) {
        if (!hasLoc(a) || !hasLoc(b)) return Double.MAX_VALUE;
        double la1 = Math.toRadians(a.latitude), la2 = Math.toRadians(b.latitude), dl = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dl / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static Integer toI(String v) {
        try { return Integer.valueOf(v.trim()); } catch (NumberFormatException e) { return null; }
    }

    private static Double toD(String v) {
        try { return Double.valueOf(v.trim()); } catch (NumberFormatException e) { return null; }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static ApiError err(String msg) { return new ApiError(400, msg); }

    static ApiError bad(String msg) { return new ApiError(400, msg); }
}
