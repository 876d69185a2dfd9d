// Stand-in for the app's backend (IBackendService, base URL .../api2/): a local HTTP server with its own data set and media files.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    private static final Set<String> NESTED = new HashSet<>(Arrays.asList("user", "excursion", "guide", "payment"));
    /** Calls served without a session token. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "POST hello", "POST textlabels", "POST last_update", "POST list_new", "GET popularsearch", "GET promobanner",
            "POST search", "POST excursion/full", "GET excursion/getFeedbacks", "GET user/getFeedbacks", "GET guide/profile",
            "POST user/login", "POST user/registration", "POST user/connect", "POST user/log_array", "POST user/log"));
    /** Calls that need the session token of an account (anonymous from hello, or signed in). */
    private static final Set<String> AUTH = new HashSet<>(Arrays.asList(
            "POST user/profile", "POST user/password", "POST user/avatar", "GET user/getmoney", "POST payment/recharge",
            "POST set_push_token", "GET set_location", "POST user/list", "POST user/flist", "POST user/favorite",
            "POST apply_promo", "POST excursion/buy", "POST excursion/promo", "POST excursion/delete", "GET excursion/listen",
            "GET excursion/clear_progress", "POST excursion/progress", "POST excursion/result", "POST excursion/setFeedback"));

    /** One request as it reached the server; header names are lower case. */
    public static final class RecordedRequest {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, String> headers;
        public final String body;

        RecordedRequest(String method, String path, String query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query.isEmpty() ? "" : "?" + query) + " " + body;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Catalogue catalogue;
    private final long updated = System.currentTimeMillis() / 1000;
    private final List<RecordedRequest> requests = new ArrayList<>();
    private final Map<Long, Account> accounts = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, String> deviceTokens = new HashMap<>();
    private final Map<String, Account> providers = new HashMap<>();
    private final List<JsonObject> reviews = new ArrayList<>();
    private final List<JsonObject> logs = new ArrayList<>();
    private final List<JsonObject> questResults = new ArrayList<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    private long nextId = 1000;
    /** The request being served (api runs one at a time): its lat/lng headers give each tour's distance_to. */
    private RecordedRequest current;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        catalogue = new Catalogue("http://127.0.0.1:" + http.getAddress().getPort());
        for (JsonElement e : catalogue.users) {
            JsonObject u = e.getAsJsonObject();
            Account a = new Account(u.get("id").getAsLong());
            a.email = str(u, "email");
            a.name = str(u, "name");
            a.passwordHash = sha256Hex(str(u, "password"));
            a.money = u.get("money").getAsInt();
            a.lang = str(u, "lang");
            a.img = catalogue.render(u.get("img"), "en").getAsString();
            a.created = str(u, "created");
            accounts.put(a.id, a);
            nextId = Math.max(nextId, a.id + 1);
        }
        for (JsonElement e : catalogue.reviews) {
            reviews.add(e.getAsJsonObject());
        }
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend replacement serving " + server.baseUrl());
        Thread.currentThread().join();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api2/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public synchronized List<RecordedRequest> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized Account account(String email) {
        for (Account a : accounts.values()) {
            if (email.equalsIgnoreCase(a.email)) return a;
        }
        return null;
    }

    public synchronized Account account(long id) {
        return accounts.get(id);
    }

    public synchronized List<JsonObject> logs() {
        return new ArrayList<>(logs);
    }

    public synchronized List<JsonObject> questResults() {
        return new ArrayList<>(questResults);
    }

    public synchronized List<JsonObject> reviews() {
        return new ArrayList<>(reviews);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getRawPath();
            String query = exchange.getRequestURI().getRawQuery() == null ? "" : exchange.getRequestURI().getRawQuery();
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
            RecordedRequest request = new RecordedRequest(exchange.getRequestMethod(), path, query, headers,
                    new String(body, StandardCharsets.UTF_8));
            if (path.startsWith("/api2/")) {
                String json;
                synchronized (this) {
                    requests.add(request);
                    json = api(request, path.substring("/api2/".length()), body);
                }
                send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/media/")) {
                String name = path.substring("/media/".length());
                byte[] file;
                synchronized (this) {
                    file = name.startsWith("avatar/") ? avatars.get(name) : catalogue.media(name);
                }
                if (file == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, name.endsWith(".wav") ? "audio/wav" : name.endsWith(".png") ? "image/png" : "image/jpeg", file);
                }
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String api(RecordedRequest r, String rel, byte[] raw) {
        String[] seg = rel.split("/");
        for (int i = 0; i < seg.length; i++) {
            seg[i] = decode(seg[i]);
        }
        current = r;
        String key = r.method + " " + (NESTED.contains(seg[0]) && seg.length > 1 ? seg[0] + "/" + seg[1] : seg[0]);
        String lang = Catalogue.lang(r.headers.get("lang"));
        String token = r.headers.get("token");
        Account a = token == null ? null : tokens.get(token);
        if (a != null && r.headers.containsKey("uid") && !r.headers.get("uid").equals(String.valueOf(a.id))) a = null;
        if (!OPEN.contains(key) && !AUTH.contains(key)) return envelope("404", null, "not-found");
        if (a == null && AUTH.contains(key)) return envelope("401", null, "unauthorized");
        try {
            return route(key, seg, r, raw, a, token, lang);
        } catch (RuntimeException e) {
            return envelope("400", null, "bad-request");
        }
    }

    private String route(String key, String[] seg, RecordedRequest r, byte[] raw, Account a, String token, String lang) {
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        String p2 = seg.length > 2 ? seg[2] : null;
        switch (key) {
            case "POST hello": {
                String device = query(r.query, "device");
                if (device == null) device = String.valueOf(r.headers.get("device"));
                String anonymous = deviceTokens.get(device);
                if (anonymous == null) {
                    anonymous = newToken();
                    deviceTokens.put(device, anonymous);
                    tokens.put(anonymous, create(null, ""));
                }
                return ok(login(tokens.get(anonymous), anonymous));
            }
            case "POST user/login": {
                JsonObject b = json(r).getAsJsonObject();
                Account user = account(String.valueOf(str(b, "email")));
                if (user == null || user.passwordHash == null || !user.passwordHash.equalsIgnoreCase(str(b, "password"))) {
                    return envelope("400", a == null ? null : login(a, token), "email", "fe-incorrect-login-password");
                }
                user.lastLogin = now;
                return ok(login(user, issue(user)));
            }
            case "POST user/registration": {
                JsonObject b = json(r).getAsJsonObject();
                String email = str(b, "email");
                if (isEmpty(str(b, "name")) || isEmpty(str(b, "password")) || email == null || !email.contains("@")) {
                    return envelope("400", null, "empty-or-invalid-fields");
                }
                if (account(email) != null) return envelope("400", null, "email", "fe-email-not-unique");
                Account user = create(email, str(b, "name"));
                user.passwordHash = str(b, "password");
                return ok(login(user, null));
            }
            case "POST user/connect": {
                JsonObject b = json(r).getAsJsonObject();
                String uid = str(b, "uid");
                String id = isEmpty(uid) ? str(b, "token") : uid;
                if (isEmpty(str(b, "type")) || isEmpty(id)) {
                    return envelope("400", a == null ? null : login(a, token), "empty-social-token");
                }
                String provider = str(b, "type") + ":" + id;
                Account user = providers.get(provider);
                if (user == null && uid != null && uid.contains("@")) user = account(uid);
                if (user == null) user = create(uid != null && uid.contains("@") ? uid : null, isEmpty(uid) ? "Guest" : uid);
                providers.put(provider, user);
                user.lastLogin = now;
                return ok(login(user, issue(user)));
            }
            case "POST user/profile": {
                JsonObject b = json(r).getAsJsonObject();
                String email = str(b, "email");
                if (!isEmpty(email)) {
                    Account other = account(email);
                    if (other != null && other != a) return envelope("400", null, "email-exists");
                    a.email = email;
                }
                if (!isEmpty(str(b, "name"))) a.name = str(b, "name");
                if (!isEmpty(str(b, "lang"))) a.lang = str(b, "lang");
                if (b.has("languages")) {
                    a.languages.clear();
                    for (JsonElement e : b.getAsJsonArray("languages")) {
                        a.languages.add(e.getAsString());
                    }
                }
                a.lastModified = now;
                return ok(user(a, token));
            }
            case "POST user/password": {
                String hash = firstString(json(r).getAsJsonObject(), "password");
                if (isEmpty(hash)) return envelope("400", null, "empty-password");
                a.passwordHash = hash;
                a.lastModified = now;
                return ok(new JsonObject());
            }
            case "POST user/avatar": {
                byte[] file = filePart(r.headers.get("content-type"), raw);
                if (file == null || file.length == 0) return envelope("400", null, "no-file");
                String name = "avatar/" + a.id + "-" + (avatars.size() + 1) + (file[0] == (byte) 0x89 ? ".png" : ".jpg");
                avatars.put(name, file);
                a.img = catalogue.media + "/" + name;
                a.lastModified = now;
                JsonObject data = new JsonObject();
                data.addProperty("img", a.img);
                return ok(data);
            }
            case "GET user/getmoney": {
                JsonObject data = new JsonObject();
                data.addProperty("money", String.valueOf(a.money));
                return ok(data);
            }
            case "POST payment/recharge": {
                String sku = null;
                try {
                    String receipt = json(r).getAsJsonObject().getAsJsonObject("receipt-data").get("receipt").getAsString();
                    sku = str(JsonParser.parseString(receipt).getAsJsonObject(), "productId");
                } catch (RuntimeException ignored) {
                }
                JsonObject data = new JsonObject();
                data.addProperty("coins", String.valueOf(a.money));
                return envelope("400", data, knownSku(sku) ? "not-paid" : "bad-receipt");
            }
            case "POST set_push_token":
                a.pushToken = str(json(r).getAsJsonObject(), "token");
                return ok(new JsonObject());
            case "GET set_location":
                a.locations.add(r.headers.get("lat") + "," + r.headers.get("lng"));
                return ok(new JsonObject());
            case "POST user/log_array":
            case "POST user/log": {
                JsonElement body = json(r);
                for (JsonElement e : body.isJsonArray() ? body.getAsJsonArray() : Collections.singletonList(body)) {
                    JsonObject log = e.getAsJsonObject().deepCopy();
                    log.addProperty("account", a == null ? 0 : a.id);
                    logs.add(log);
                }
                return ok(new JsonObject());
            }
            case "POST textlabels": {
                JsonObject labels = catalogue.labels.getAsJsonObject("en").deepCopy();
                for (Map.Entry<String, JsonElement> e : catalogue.labels.getAsJsonObject(lang).entrySet()) {
                    labels.add(e.getKey(), e.getValue());
                }
                return ok(labels);
            }
            case "POST last_update": {
                JsonObject data = new JsonObject();
                data.addProperty("excursion_count", catalogue.tours.size());
                data.addProperty("update", updated);
                return ok(data);
            }
            case "POST list_new":
                return ok(screen(catalogue.tours.keySet(), lang, a));
            case "POST user/list":
                return ok(screen(a.purchases.keySet(), lang, a));
            case "POST user/flist":
                return ok(screen(a.favourites, lang, a));
            case "POST search": {
                String q = firstString(json(r).getAsJsonObject(), "text");
                q = q == null ? "" : q.trim();
                if (q.length() < 3) return envelope("400", screen(Collections.emptyList(), lang, a), "short");
                List<String> found = new ArrayList<>();
                for (String id : catalogue.tours.keySet()) {
                    if (catalogue.matches(id, q)) found.add(id);
                }
                return ok(screen(found, lang, a));
            }
            case "GET popularsearch": {
                JsonObject data = new JsonObject();
                data.add("texts", catalogue.render(catalogue.popular, lang));
                return ok(data);
            }
            case "GET promobanner": {
                JsonObject data = new JsonObject();
                data.add("banner", catalogue.render(catalogue.banner, lang));
                return ok(data);
            }
            case "GET guide/profile": {
                JsonObject guide = catalogue.guides.get(p2);
                if (guide == null) return envelope("400", null, "not-found");
                List<String> ids = new ArrayList<>();
                for (JsonObject t : catalogue.tours.values()) {
                    if (p2.equals(str(t, "_guide"))) ids.add(str(t, "id"));
                }
                JsonObject data = new JsonObject();
                data.add("guide", catalogue.render(guide, lang));
                data.add("excursions", screen(ids, lang, a).get("excursions"));
                return ok(data);
            }
            case "POST excursion/full": {
                JsonObject tour = tour(p2, lang, a);
                return tour == null ? envelope("400", null, "not-found") : ok(tour);
            }
            case "POST user/favorite":
                if (!catalogue.tours.containsKey(p2)) return envelope("400", null, "not-found");
                if (!a.favourites.remove(p2)) a.favourites.add(p2);
                return ok(new JsonObject());
            case "POST apply_promo": {
                String id = seg.length > 1 ? seg[1] : null;
                if (!catalogue.tours.containsKey(id)) return envelope("400", null, "not-found");
                Integer price = codePrice(id, p2);
                if (price == null) return envelope("400", null, "bad-code");
                a.promos.put(id, price);
                return ok(tour(id, lang, a));
            }
            case "POST excursion/buy":
                return buy(a, p2, seg.length > 3 ? seg[3] : null, lang);
            case "POST excursion/promo":
                return buy(a, p2, seg.length > 3 ? seg[3] : "", lang);
            case "POST excursion/delete": {
                JsonObject data = new JsonObject();
                data.addProperty("scalar", a.purchases.remove(p2) != null ? "1" : "0");
                return ok(data);
            }
            case "GET excursion/listen": {
                Account.Purchase purchase = a.purchases.get(p2);
                int left = 0;
                if (purchase != null) {
                    left = Math.max(0, purchase.listens - 1);
                    purchase.listens = left;
                    if (left == 0) a.purchases.remove(p2);
                }
                return ok(listen(left));
            }
            case "GET excursion/clear_progress": {
                a.progress.remove(p2);
                Account.Purchase purchase = a.purchases.get(p2);
                return ok(listen(purchase == null ? 0 : purchase.listens));
            }
            case "POST excursion/progress": {
                if (!catalogue.tours.containsKey(p2)) return envelope("400", null, "not-found");
                JsonObject b = json(r).getAsJsonObject();
                JsonObject progress = a.progress.get(p2);
                if (progress == null) {
                    progress = new JsonObject();
                    progress.add("items", new JsonObject());
                    a.progress.put(p2, progress);
                }
                progress.addProperty("progress_points", b.has("progress_points") ? b.get("progress_points").getAsInt() : 0);
                progress.addProperty("progress_hints", b.has("progress_hints") ? b.get("progress_hints").getAsInt() : 0);
                if (b.has("objects")) {
                    for (JsonElement e : b.getAsJsonArray("objects")) {
                        JsonObject item = e.getAsJsonObject();
                        String list = list(str(item, "type"));
                        if (list != null) progress.getAsJsonObject("items").add(list + ":" + str(item, "id"), item);
                    }
                }
                return ok(new JsonObject());
            }
            case "POST excursion/result": {
                JsonObject result = json(r).getAsJsonObject().deepCopy();
                result.addProperty("account", a.id);
                result.addProperty("time", now);
                questResults.add(result);
                return ok(new JsonObject());
            }
            case "POST excursion/setFeedback": {
                JsonObject b = json(r).getAsJsonObject();
                String id = str(b, "id");
                float stars = b.has("stars") ? b.get("stars").getAsFloat() : 0;
                if (!catalogue.tours.containsKey(id)) return envelope("400", null, "not-found");
                if (stars < 1 || stars > 5) return envelope("400", null, "bad-stars");
                JsonObject review = new JsonObject();
                review.addProperty("excursion_fk", id);
                review.addProperty("user_fk", String.valueOf(a.id));
                review.addProperty("name", isEmpty(a.name) ? "Guest" : a.name);
                review.addProperty("image", a.img);
                review.addProperty("stars", stars == Math.rint(stars) ? String.valueOf((int) stars) : String.valueOf(stars));
                review.addProperty("text", str(b, "text") == null ? "" : str(b, "text"));
                review.addProperty("created", now);
                reviews.add(0, review);
                return ok(new JsonObject());
            }
            case "GET excursion/getFeedbacks": {
                JsonArray list = new JsonArray();
                for (JsonObject review : reviews) {
                    if (str(review, "excursion_fk").equals(p2)) list.add(catalogue.render(review, lang));
                }
                JsonObject data = new JsonObject();
                data.add("reviews", list);
                return ok(data);
            }
            case "GET user/getFeedbacks": {
                JsonArray list = new JsonArray();
                for (JsonObject review : reviews) {
                    JsonObject tour = catalogue.tours.get(str(review, "excursion_fk"));
                    if (tour == null || !str(tour, "_guide").equals(p2)) continue;
                    JsonObject item = new JsonObject();
                    item.addProperty("id", String.valueOf(list.size() + 1));
                    item.addProperty("created", Long.parseLong(str(review, "created")));
                    item.addProperty("name", str(review, "name"));
                    item.addProperty("fullname", str(review, "name"));
                    item.addProperty("parent", 0);
                    item.addProperty("tfk", Long.parseLong(str(review, "excursion_fk")));
                    item.addProperty("ufk", Long.parseLong(str(review, "user_fk")));
                    item.addProperty("text", str(review, "text"));
                    item.addProperty("rating", str(review, "stars"));
                    item.add("img", catalogue.render(review.get("image"), lang));
                    item.addProperty("answered", 0);
                    list.add(item);
                }
                JsonObject data = new JsonObject();
                data.add("feedbacks", list);
                JsonObject o = new JsonObject();
                o.addProperty("time", now);
                o.addProperty("code", "200");
                o.add("options", new JsonArray());
                o.add("data", data);
                o.add("error", new JsonArray());
                return o.toString();
            }
            default:
                return envelope("404", null, "not-found");
        }
    }

    /** Buys with coins; a code (promo or coupon) first sets the tour's price for this account. */
    private String buy(Account a, String id, String code, String lang) {
        JsonObject src = catalogue.tours.get(id);
        if (src == null) return envelope("400", null, "not-found");
        if (code != null) {
            Integer price = codePrice(id, code);
            if (price == null) return envelope("400", bought(a, "false", null), "bad-code");
            a.promos.put(id, price);
        }
        if (!a.purchases.containsKey(id)) {
            int price = a.promos.containsKey(id) ? a.promos.get(id) : Integer.parseInt(str(src, "price"));
            if (a.money < price) return envelope("400", bought(a, "false", null), "not-enough");
            a.money -= price;
            a.purchases.put(id, new Account.Purchase(src.get("_listens").getAsInt(), (int) (System.currentTimeMillis() / 1000)));
        }
        return ok(bought(a, "true", tour(id, lang, a)));
    }

    private static JsonObject bought(Account a, String success, JsonObject tour) {
        JsonObject data = new JsonObject();
        data.addProperty("success", success);
        data.addProperty("coins", String.valueOf(a.money));
        data.add("excursion", tour == null ? JsonNull.INSTANCE : tour);
        return data;
    }

    private static JsonObject listen(int left) {
        JsonObject data = new JsonObject();
        data.addProperty("listen", String.valueOf(left));
        return data;
    }

    /** A tour as the given account sees it: language, guide, rating, purchase, promo, bookmark and progress. */
    private JsonObject tour(String id, String lang, Account a) {
        JsonObject src = id == null ? null : catalogue.tours.get(id);
        if (src == null) return null;
        JsonObject t = catalogue.render(src, lang).getAsJsonObject();
        t.addProperty("lang", lang);
        if (current.headers.containsKey("lat") && current.headers.containsKey("lng")) t.addProperty("distance_to", km(current, src));
        t.add("guide", catalogue.render(catalogue.guides.get(str(src, "_guide")), lang));
        int votes = 0;
        double sum = 0;
        for (JsonObject review : reviews) {
            if (id.equals(str(review, "excursion_fk"))) {
                votes++;
                sum += Double.parseDouble(str(review, "stars"));
            }
        }
        t.addProperty("votes", String.valueOf(votes));
        t.addProperty("stars", votes == 0 ? "0" : String.format(Locale.ROOT, "%.1f", sum / votes));
        long[] files = catalogue.files(t);
        t.addProperty("files_count", String.valueOf(files[0]));
        t.addProperty("files_size", String.valueOf(files[1]));
        t.addProperty("havePromo", src.getAsJsonObject("_codes").size() > 0 ? 1 : 0);
        Integer promo = a == null ? null : a.promos.get(id);
        t.addProperty("price_promo", promo == null ? -1 : promo);
        Account.Purchase purchase = a == null ? null : a.purchases.get(id);
        t.addProperty("bought", purchase == null ? 0 : 1);
        t.addProperty("listen", String.valueOf(purchase == null ? src.get("_listens").getAsInt() : purchase.listens));
        t.addProperty("purchase_date", purchase == null ? 0 : purchase.date);
        t.addProperty("isBookmark", a != null && a.favourites.contains(id));
        JsonObject progress = a == null ? null : a.progress.get(id);
        if (progress != null) {
            t.add("progress_points", progress.get("progress_points"));
            t.add("progress_hints", progress.get("progress_hints"));
            if ("2".equals(str(t, "type"))) t.addProperty("points", progress.get("progress_points").getAsString());
            JsonObject items = progress.getAsJsonObject("items");
            for (String list : new String[]{"objects", "transitions", "stantions", "exhibits"}) {
                for (JsonElement e : t.getAsJsonArray(list)) {
                    JsonObject o = e.getAsJsonObject();
                    JsonObject done = items.getAsJsonObject(list + ":" + str(o, "id"));
                    if (done == null) continue;
                    if (done.has("isAutoPlayed")) o.add("isAutoPlayed", done.get("isAutoPlayed"));
                    if (done.has("answerId") && (list.equals("objects") || list.equals("stantions"))) o.add("answerId", done.get("answerId"));
                    if (list.equals("stantions")) {
                        if (done.has("hints")) o.add("hints", done.get("hints"));
                        o.addProperty("isDone", String.valueOf(str(o, "answerId")).equals(str(o, "right_answer")) ? 1 : 0);
                    } else {
                        o.addProperty("isDone", 1);
                    }
                }
            }
        }
        return t;
    }

    /** Great-circle (haversine) distance in km from the request's lat/lng headers to the tour's lat/lng. */
    private static double km(RecordedRequest r, JsonObject tour) {
        double lat1 = Math.toRadians(Double.parseDouble(r.headers.get("lat"))), lat2 = Math.toRadians(tour.get("lat").getAsDouble());
        double dLng = Math.toRadians(tour.get("lng").getAsDouble() - Double.parseDouble(r.headers.get("lng")));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(2 * 6371.0 * Math.asin(Math.sqrt(h)) * 1000) / 1000.0;
    }

    private JsonObject screen(Collection<String> ids, String lang, Account a) {
        JsonArray excursions = new JsonArray();
        JsonArray guides = new JsonArray();
        Set<String> guideIds = new LinkedHashSet<>();
        boolean priceChanged = false;
        for (String id : ids) {
            excursions.add(tour(id, lang, a));
            guideIds.add(str(catalogue.tours.get(id), "_guide"));
            priceChanged |= a != null && a.promos.containsKey(id);
        }
        for (String id : guideIds) {
            guides.add(catalogue.render(catalogue.guides.get(id), lang));
        }
        JsonObject data = new JsonObject();
        data.add("excursions", excursions);
        data.add("guides", guides);
        data.addProperty("priecechange", priceChanged ? "1" : "0");
        data.addProperty("bannerid", str(catalogue.banner, "id"));
        return data;
    }

    private JsonObject login(Account a, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("name", a.name);
        o.addProperty("token", token);
        o.addProperty("email", a.email);
        o.addProperty("lastlogin", a.lastLogin);
        o.addProperty("created", a.created);
        o.addProperty("lastupdated", a.lastModified);
        o.addProperty("money", String.valueOf(a.money));
        o.addProperty("img", a.img);
        o.addProperty("promo_registration", false);
        o.addProperty("lang", a.lang);
        return o;
    }

    private JsonObject user(Account a, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("id", a.id);
        o.addProperty("email", a.email);
        o.addProperty("name", a.name);
        o.addProperty("lang", a.lang);
        o.addProperty("img", a.img);
        o.addProperty("lastmodified", a.lastModified);
        o.addProperty("lastlogin", a.lastLogin);
        o.addProperty("created", a.created);
        o.addProperty("active", "1");
        o.addProperty("money", String.valueOf(a.money));
        return o;
    }

    private Account create(String email, String name) {
        Account a = new Account(nextId++);
        a.email = email;
        a.name = name;
        accounts.put(a.id, a);
        return a;
    }

    private String issue(Account a) {
        String token = newToken();
        tokens.put(token, a);
        return token;
    }

    private Integer codePrice(String tourId, String code) {
        JsonObject codes = catalogue.tours.get(tourId).getAsJsonObject("_codes");
        return code != null && codes.has(code) ? codes.get(code).getAsInt() : null;
    }

    private boolean knownSku(String sku) {
        if (sku == null) return false;
        if (sku.startsWith("qwixicoinsx")) return true;
        for (JsonElement pack : catalogue.coinPacks) {
            if (sku.equals(str(pack.getAsJsonObject(), "sku"))) return true;
        }
        return false;
    }

    /** Progress item type → the tour list it belongs to. */
    private static String list(String type) {
        if (type == null) return null;
        switch (type) {
            case "0":
            case "1":
                return "objects";
            case "2":
                return "transitions";
            case "8":
            case "11":
                return "stantions";
            case "14":
                return "exhibits";
            default:
                return null;
        }
    }

    private static String envelope(String code, JsonElement data, String error) {
        return envelope(code, data, "", error);
    }

    private static String envelope(String code, JsonElement data, String field, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        JsonArray errors = new JsonArray();
        if (error != null) {
            JsonObject e = new JsonObject();
            e.addProperty("field", field);
            e.addProperty("msg", error);
            errors.add(e);
        }
        o.add("error", errors);
        return o.toString();
    }

    private static String ok(JsonElement data) {
        return envelope("200", data, null);
    }

    private static JsonElement json(RecordedRequest r) {
        return JsonParser.parseString(r.body);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The named string field, or else the first string field of the body. */
    private static String firstString(JsonObject o, String key) {
        if (o.has(key)) return str(o, key);
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()) return e.getValue().getAsString();
        }
        return null;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String query(String query, String name) {
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && decode(pair.substring(0, eq)).equals(name)) return decode(pair.substring(eq + 1));
        }
        return null;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** Bytes of the first multipart part that carries a file name. */
    private static byte[] filePart(String contentType, byte[] body) {
        if (contentType == null || !contentType.contains("boundary=")) return null;
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote("--" + boundary))) {
            int start = part.indexOf("\r\n\r\n");
            if (start < 0 || !part.substring(0, start).toLowerCase(Locale.ROOT).contains("filename=")) continue;
            String data = part.substring(start + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            return data.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String sha256Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
