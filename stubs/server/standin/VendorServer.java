// Stand-in for the vendor's servers (the API host, the sign-in host, the offline database
// download, the picture host and the web pages), not the vendor's code: one HTTP server on
// 127.0.0.1 serving the calls the app makes, from the data in stubs/server/data.json. It searches,
// filters, pages and stores (favorite lists, devices, tokens) in memory. Point the app at it with
// -Dvendor.url=<its URL>. Run alone: see main().
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public final class VendorServer {
    public static final String OFFLINE_DB_PATH = "/mobileapp/offlineDataProd/sma.offlinedump_v2.sqlite";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String[] SEARCHED = {"ItemNumber", "EDPNo", "Designation", "DesignationAnsi", "Grade"};

    private final HttpServer http;
    private final JsonObject data;
    private final List<JsonObject> products = new ArrayList<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> favorites = new HashMap<>();
    /** Registered push handles and the device id given to each. */
    public final Map<String, String> devices = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    /** The PKCE code challenge (S256) that a code from the sign-in page is bound to. */
    private final Map<String, String> codeChallenges = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, Object[]> accessTokens = new HashMap<>();
    private final byte[] offlineDb;
    /** Each request as "METHOD path?query", in the order they came. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final String offlineDbMd5;
    /** For tests: the download of the offline database is refused (404; its HEAD still answers). */
    public volatile boolean refuseOfflineDb;
    /** For tests: when set, the download sends half of the file and waits for this latch before the rest. */
    public volatile CountDownLatch holdOfflineDb;

    private VendorServer(String dataFile, int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement p : data.getAsJsonArray("products")) products.add(p.getAsJsonObject());
        for (JsonElement s : data.getAsJsonArray("productSeries")) { // Count products from one template; Numbered fields formatted with 1..Count
            JsonObject series = s.getAsJsonObject();
            for (int i = 1; i <= series.get("Count").getAsInt(); i++) {
                JsonObject p = series.getAsJsonObject("Product").deepCopy();
                p.addProperty("Id", series.get("FirstId").getAsInt() + i - 1);
                for (Map.Entry<String, JsonElement> f : series.getAsJsonObject("Numbered").entrySet()) p.addProperty(f.getKey(), String.format(f.getValue().getAsString(), i));
                products.add(p);
            }
        }
        for (JsonElement u : data.getAsJsonArray("users")) users.put(str(u.getAsJsonObject(), "Username"), u.getAsJsonObject());
        for (Map.Entry<String, JsonElement> user : data.getAsJsonObject("favorites").entrySet()) {
            Map<String, JsonObject> lists = new LinkedHashMap<>();
            for (JsonElement list : user.getValue().getAsJsonArray()) lists.put(str(list.getAsJsonObject(), "Id"), list.getAsJsonObject());
            favorites.put(user.getKey(), lists);
        }
        offlineDb = OfflineDatabase.build(data, products);
        try {
            offlineDbMd5 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(offlineDb));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stand-in server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    /** Starts the server on 127.0.0.1, on a free port when port is 0. */
    public static VendorServer start(int port) throws IOException {
        return new VendorServer(System.getProperty("standin.data", "stubs/server/data.json"), port);
    }

    public static void main(String[] args) throws IOException {
        VendorServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in vendor server at " + server.url() + " (point the app at it: -Dvendor.url=" + server.url() + ")");
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The one-time code the sign-in page hands out when this user signs in. */
    public synchronized String issueCode(String username) {
        String code = UUID.randomUUID().toString();
        codes.put(code, username);
        return code;
    }

    /** The app version below which the version check answers MustUpdate. */
    public synchronized void setMinimumVersion(String version) {
        data.getAsJsonObject("version").addProperty("MinimumVersion", version);
    }

    /** Lets every access token expire now, as time would; refresh tokens stay valid. */
    public synchronized void expireAccessTokens() {
        for (Object[] token : accessTokens.values()) token[1] = 0L;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            String[] parts = path.substring(1).split("/");
            requests.add(method + " " + exchange.getRequestURI());
            if (path.equals(OFFLINE_DB_PATH) && method.equals("GET") && refuseOfflineDb) {
                throw new Fail(404);
            } else if (path.equals(OFFLINE_DB_PATH) && method.equals("GET") && holdOfflineDb != null) {
                exchange.getResponseHeaders().set("Content-MD5", offlineDbMd5);
                exchange.sendResponseHeaders(200, offlineDb.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(offlineDb, 0, offlineDb.length / 2);
                    out.flush();
                    holdOfflineDb.await();
                    out.write(offlineDb, offlineDb.length / 2, offlineDb.length - offlineDb.length / 2);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            } else if (path.equals(OFFLINE_DB_PATH)) {
                exchange.getResponseHeaders().set("Content-MD5", offlineDbMd5);
                send(exchange, 200, "application/octet-stream", offlineDb);
            } else if (path.startsWith("/api/")) {
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(api(exchange, method, parts, query)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/oauth2/")) {
                signIn(exchange, parts[1], query);
            } else if (path.startsWith("/pictures/") || path.startsWith("/img/")) {
                send(exchange, 200, path.endsWith(".svg") ? "image/svg+xml" : path.endsWith(".png") ? "image/png" : "image/jpeg", picture(path));
            } else if (path.startsWith("/article/") || path.startsWith("/dashboard/")) {
                JsonObject product = parts[1].startsWith("p_") ? product(parts[1].substring(2)) : null;
                String title = product != null ? title(product) : parts[parts.length - 1];
                html(exchange, 200, "<h1>" + title + "</h1><p>" + (query.isEmpty() ? "" : query) + "</p>");
            } else {
                throw new Fail(404);
            }
        } catch (Fail fail) {
            send(exchange, fail.code, "application/json", ("{\"error\":\"" + fail.getMessage() + "\"}").getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized Object api(HttpExchange exchange, String method, String[] parts, Map<String, String> query) throws IOException {
        String route = method + " " + parts[1] + (parts.length > 2 ? "/" + parts[2] : "");
        switch (route) {
            case "GET cultures":
                return data.get("cultures");
            case "GET version": {
                String agent = query.getOrDefault("userAgentInfo", exchange.getRequestHeaders().getFirst("User-Agent"));
                Matcher version = Pattern.compile("/([0-9.]+)").matcher(agent == null ? "" : agent);
                JsonObject status = data.getAsJsonObject("version");
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("MustUpdate", version.find() && compareVersions(version.group(1), str(status, "MinimumVersion")) < 0);
                out.put("VersionMessage", status.get("VersionMessage"));
                out.put("LaunchMessage", status.get("LaunchMessage"));
                return out;
            }
            case "POST devices": {
                String handle = str(JsonParser.parseString(body(exchange)).getAsJsonObject(), "DeviceHandle");
                if (handle == null || handle.isEmpty()) throw new Fail(400);
                return devices.computeIfAbsent(handle, h -> "device-" + (devices.size() + 1));
            }
            case "GET user/authentication":
                Map<String, Object> status = new LinkedHashMap<>();
                status.put("IsAuthenticated", bool(users.get(user(exchange)), "MyPages"));
                return status;
            case "GET products/search":
                return search(required(query, "searchTerm"), query.get("productMarket"), "true".equals(query.get("naftaSearch")));
            case "GET products/details": {
                JsonObject product = product(required(query, "itemNumber"));
                if (product == null || !(inMarket(product, query.get("market")) || bool(product, "IsPhasedOut"))) throw new Fail(404);
                return details(product, query.get("language"));
            }
            case "POST products/summary": {
                List<Object> summaries = new ArrayList<>();
                for (Map<String, String> item : indexed(form(body(exchange))).values()) {
                    JsonObject product = product(item.get("ItemNumber"));
                    if (product != null) summaries.add(summary(product));
                }
                return summaries;
            }
            case "GET manufacturing":
                for (JsonElement m : data.getAsJsonArray("manufacturing")) {
                    if (str(m.getAsJsonObject(), "DataMatrix").equals(query.get("dataMatrix"))) {
                        JsonObject out = m.getAsJsonObject().deepCopy();
                        out.remove("DataMatrix");
                        return out;
                    }
                }
                throw new Fail(404);
            case "GET favorites":
                return new ArrayList<>(favorites(user(exchange)).values());
            case "POST favorites": {
                Map<String, String> fields = form(body(exchange));
                Map<String, JsonObject> lists = favorites(user(exchange));
                JsonObject list = new JsonObject();
                list.addProperty("Id", required(fields, "Id"));
                list.addProperty("Name", required(fields, "Name"));
                list.addProperty("ListNote", fields.get("ListNote"));
                JsonArray items = new JsonArray();
                for (Map<String, String> entry : indexed(fields).values()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("ItemNumber", entry.get("ItemNumber"));
                    item.addProperty("Note", entry.get("Note"));
                    items.add(item);
                }
                list.add("Items", items);
                lists.put(fields.get("Id"), list);
                return new LinkedHashMap<>();
            }
            case "GET producttree":
                return nodes(null, query.get("language"));
            default:
                break;
        }
        if (method.equals("DELETE") && parts[1].equals("favorites") && parts.length == 3) {
            if (favorites(user(exchange)).remove(URLDecoder.decode(parts[2], "UTF-8")) == null) throw new Fail(404);
            return new LinkedHashMap<>();
        }
        if (parts.length == 3 && parts[1].equals("producttree") && parts[2].equals("filters")) parts = new String[]{parts[0], parts[1], required(query, "id"), "filters"};
        if (parts[1].equals("producttree") && parts.length >= 3) {
            JsonObject node = node(Integer.parseInt(parts[2]));
            String language = query.get("language");
            if (parts.length == 3 && method.equals("GET")) {
                Map<String, Object> out = nodeJson(node, language);
                List<Object> ancestors = new ArrayList<>();
                for (JsonObject a = parent(node); a != null; a = parent(a)) ancestors.add(0, nodeJson(a, language));
                out.put("Ancestors", ancestors);
                out.put("Children", nodes(node.get("NodeId").getAsInt(), language));
                return out;
            }
            if (parts.length == 4 && method.equals("POST")) {
                Set<String> smgs = new HashSet<>();
                Set<String> applications = new HashSet<>();
                for (JsonElement filter : JsonParser.parseString(body(exchange)).getAsJsonArray()) {
                    String type = str(filter.getAsJsonObject(), "Type");
                    ("smg".equals(type) ? smgs : applications).add(str(filter.getAsJsonObject(), "Value"));
                }
                List<JsonObject> inNode = treeProducts(node, query.get("market"));
                if (parts[3].equals("products")) return treeProductPage(inNode, smgs, applications, query);
                if (parts[3].equals("filters")) return treeFilters(inNode, smgs, applications, language);
            }
        }
        throw new Fail(404);
    }

    // ---- products

    private List<Map<String, Object>> search(String term, String market, boolean nafta) {
        String upper = term.toUpperCase(Locale.ROOT);
        List<JsonObject> hits = products.stream().filter(p -> !bool(p, "IsPhasedOut") && inMarket(p, market)
            && (matches(p, field -> field != null && field.toUpperCase(Locale.ROOT).contains(upper))
                || strings(p, "Barcodes").stream().anyMatch(code -> gtin14(code).equals(gtin14(upper))))).collect(Collectors.toList());
        if (hits.isEmpty()) {
            hits = products.stream().filter(p -> bool(p, "IsPhasedOut") && matches(p, field -> upper.equalsIgnoreCase(field)))
                .collect(Collectors.toList());
        }
        String designation = nafta ? "DesignationAnsi" : "Designation";
        hits.sort(Comparator.comparing((JsonObject p) -> !bool(p, "IsSelection"))
            .thenComparing(p -> String.valueOf(str(p, designation))).thenComparing(p -> String.valueOf(str(p, "Grade"))));
        return hits.stream().limit(100).map(this::summary).collect(Collectors.toList());
    }

    /** A GTIN (EAN-13, UPC-A, ITF-14) in its 14-digit form, so a code matches across the symbologies. */
    private static String gtin14(String code) {
        return String.format("%14s", code).replace(' ', '0');
    }

    private static boolean matches(JsonObject product, java.util.function.Predicate<String> test) {
        for (String field : SEARCHED) if (test.test(str(product, field))) return true;
        return false;
    }

    private static boolean inMarket(JsonObject product, String market) {
        return market == null || market.equals("XX") || strings(product, "Markets").contains(market);
    }

    private JsonObject product(String itemNumber) {
        for (JsonObject p : products) if (str(p, "ItemNumber").equals(itemNumber)) return p;
        return null;
    }

    private Map<String, Object> summary(JsonObject p) {
        Map<String, Object> out = copy(p, "ItemNumber", "EDPNo", "Designation", "DesignationAnsi", "Grade", "GlobalDiscountGroup");
        out.put("GDGDescription", str(data.getAsJsonObject("discountGroups"), str(p, "GlobalDiscountGroup")));
        out.put("Image", p.getAsJsonArray("Images").size() > 0 ? p.getAsJsonArray("Images").get(0) : null);
        out.put("IsSelection", bool(p, "IsSelection"));
        return out;
    }

    private Map<String, Object> details(JsonObject p, String language) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Id", str(p, "Id"));
        out.putAll(summary(p));
        out.remove("Image");
        out.put("Images", p.get("Images"));
        out.putAll(copy(p, "Tooltype", "InventoryClassCode"));
        List<Object> attributes = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("attributes")) {
            JsonObject a = element.getAsJsonObject();
            String value = str(p.getAsJsonObject("AttributeValues"), str(a, "Id"));
            if (value == null) continue;
            Map<String, Object> attribute = copy(a, "Name", "DisplayName", "Description", "Unit", "DataType", "DisplayDecimals", "DisplayDecimalsInch");
            attribute.put("DisplayName", text(a, "DisplayName", language));
            attribute.put("Description", text(a, "Description", language));
            attribute.put("Value", value);
            attributes.add(attribute);
        }
        out.put("Attributes", attributes);
        JsonObject replacement = obj(p, "Replacement");
        Map<String, Object> replacementJson = null;
        if (replacement != null) {
            replacementJson = copy(product(str(replacement, "ItemNumber")), "ItemNumber", "EDPNo", "Designation", "DesignationAnsi", "Grade");
            replacementJson.put("IsIGuide", bool(replacement, "IsIGuide"));
            replacementJson.put("ReplacementDate", str(replacement, "Date"));
        }
        out.put("ReplacementProduct", replacementJson);
        out.put("IsPhasedOut", bool(p, "IsPhasedOut"));
        out.putAll(copy(p, "PriceBookCode"));
        out.put("Description", text(p, "Description", language));
        JsonObject counts = p.getAsJsonObject("Counts");
        for (String count : new String[]{"Machine", "Workpiece", "Peripheral", "Applicable"}) {
            out.put("NumberOf" + count + "Products", counts.get(count).getAsInt());
        }
        return out;
    }

    // ---- product tree

    private JsonObject node(int id) {
        for (JsonElement n : data.getAsJsonArray("tree")) if (n.getAsJsonObject().get("NodeId").getAsInt() == id) return n.getAsJsonObject();
        throw new Fail(404);
    }

    private JsonObject parent(JsonObject node) {
        JsonElement parent = node.get("ParentId");
        return parent == null || parent.isJsonNull() ? null : node(parent.getAsInt());
    }

    private List<JsonObject> children(Integer parentId) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonElement n : data.getAsJsonArray("tree")) {
            JsonElement parent = n.getAsJsonObject().get("ParentId");
            Integer p = parent == null || parent.isJsonNull() ? null : parent.getAsInt();
            if (parentId == null ? p == null : parentId.equals(p)) children.add(n.getAsJsonObject());
        }
        return children;
    }

    private List<Object> nodes(Integer parentId, String language) {
        return children(parentId).stream().map(n -> nodeJson(n, language)).collect(Collectors.toList());
    }

    private Map<String, Object> nodeJson(JsonObject node, String language) {
        int id = node.get("NodeId").getAsInt();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("NodeId", id);
        out.put("Title", text(node, "Title", language));
        out.put("Description", text(node, "Description", language));
        out.put("IsEdgeNode", children(id).isEmpty());
        out.put("ImageUrl", url() + "/img/" + id + ".png");
        out.put("IconUrl", url() + "/img/" + id + ".svg");
        return out;
    }

    private List<JsonObject> treeProducts(JsonObject node, String market) {
        Set<Integer> ids = new HashSet<>();
        List<JsonObject> pending = new ArrayList<>(Collections.singletonList(node));
        while (!pending.isEmpty()) {
            int id = pending.remove(0).get("NodeId").getAsInt();
            ids.add(id);
            pending.addAll(children(id));
        }
        return products.stream().filter(p -> ids.contains(p.get("TreeNode").getAsInt()) && !bool(p, "IsPhasedOut") && inMarket(p, market))
            .collect(Collectors.toList());
    }

    private static boolean passes(JsonObject p, Set<String> smgs, Set<String> applications) {
        return (smgs.isEmpty() || !Collections.disjoint(smgs, strings(p, "SMGs")))
            && (applications.isEmpty() || !Collections.disjoint(applications, strings(p, "Applications")));
    }

    private Map<String, Object> treeProductPage(List<JsonObject> inNode, Set<String> smgs, Set<String> applications, Map<String, String> query) {
        int skip = Integer.parseInt(query.getOrDefault("skip", "0"));
        int take = Integer.parseInt(query.getOrDefault("take", "20"));
        List<JsonObject> hits = inNode.stream().filter(p -> passes(p, smgs, applications))
            .sorted(Comparator.comparing((JsonObject p) -> !bool(p, "IsSelection")).thenComparing(VendorServer::title))
            .collect(Collectors.toList());
        List<Object> page = new ArrayList<>();
        for (JsonObject p : hits.subList(Math.min(skip, hits.size()), Math.min(skip + take, hits.size()))) {
            Map<String, Object> product = copy(p, "ItemNumber");
            product.put("Title", title(p));
            product.put("ImageUrl", url() + "/pictures/" + str(p, "ItemNumber") + ".jpg");
            product.put("IsSelection", bool(p, "IsSelection"));
            page.add(product);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("HasMore", skip + take < hits.size());
        out.put("Products", page);
        return out;
    }

    private Map<String, Object> treeFilters(List<JsonObject> inNode, Set<String> smgs, Set<String> applications, String language) {
        Set<String> smgsLeft = new TreeSet<>();
        Set<String> applicationsLeft = new HashSet<>();
        int count = 0;
        for (JsonObject p : inNode) {
            if (passes(p, Collections.emptySet(), applications)) smgsLeft.addAll(strings(p, "SMGs"));
            if (passes(p, smgs, Collections.emptySet())) applicationsLeft.addAll(strings(p, "Applications"));
            if (passes(p, smgs, applications)) count++;
        }
        List<Object> applicationJson = new ArrayList<>();
        for (JsonElement a : data.getAsJsonArray("applications")) {
            String id = str(a.getAsJsonObject(), "Id");
            if (!applicationsLeft.contains(id)) continue;
            Map<String, Object> application = copy(a.getAsJsonObject(), "Id");
            application.put("DisplayName", text(a.getAsJsonObject(), "DisplayName", language));
            application.put("ImageUrl", url() + "/img/" + id + ".png");
            applicationJson.add(application);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("SMGs", smgsLeft);
        out.put("Applications", applicationJson);
        out.put("ProductCount", count);
        return out;
    }

    private static String title(JsonObject p) {
        String grade = str(p, "Grade");
        return str(p, "Designation") + (grade == null ? "" : " " + grade);
    }

    // ---- users, favorites and sign-in

    private String user(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        Object[] token = header == null || !header.startsWith("Bearer ") ? null : accessTokens.get(header.substring(7));
        // A missing, unknown or expired token gets a 401 through Fail with a JSON error body but
        // no WWW-Authenticate header. A bearer-token resource server is required to send that
        // header with a 401 for a request that lacks a usable access token.
        if (token == null || (Long) token[1] < System.currentTimeMillis()) throw new Fail(401);
        return (String) token[0];
    }

    /** The user's stored lists by id (tests read and seed them while holding this server's lock). */
    public Map<String, JsonObject> favorites(String user) {
        return favorites.computeIfAbsent(user, u -> new LinkedHashMap<>());
    }

    private synchronized void signIn(HttpExchange exchange, String endpoint, Map<String, String> query) throws IOException {
        String method = exchange.getRequestMethod();
        Map<String, String> fields = method.equals("POST") ? form(body(exchange)) : query;
        if (endpoint.equals("authorize")) {
            String redirect = required(fields, "redirect_uri");
            JsonObject user = users.get(fields.get("username"));
            if (method.equals("GET") || user == null || !str(user, "Password").equals(fields.get("password"))) {
                required(fields, "client_id");
                html(exchange, 200, "<h1>Sign in</h1>" + (method.equals("POST") ? "<p>Wrong user name or password.</p>" : "")
                    + "<form method=\"post\" action=\"/oauth2/authorize\">"
                    + "<input name=\"username\" placeholder=\"User name\"><input name=\"password\" type=\"password\" placeholder=\"Password\">"
                    + hidden("client_id", fields.get("client_id")) + hidden("redirect_uri", redirect) + hidden("state", fields.get("state"))
                    + hidden("code_challenge", fields.get("code_challenge")) + hidden("code_challenge_method", fields.get("code_challenge_method"))
                    + "<button type=\"submit\">Sign in</button></form>");
                return;
            }
            String state = fields.get("state");
            String code = issueCode(str(user, "Username"));
            if (fields.get("code_challenge") != null) codeChallenges.put(code, fields.get("code_challenge"));
            exchange.getResponseHeaders().set("Location", redirect + "?code=" + code
                + (state == null ? "" : "&state=" + URLEncoder.encode(state, "UTF-8")));
            send(exchange, 302, "text/plain", new byte[0]);
            return;
        }
        if (!endpoint.equals("token") || !method.equals("POST")) throw new Fail(404);
        // Only the presence of client_id is checked here. Neither client_id nor redirect_uri is
        // compared with the values from the authorization request, which an OAuth 2.0 token
        // endpoint is required to do when a code is redeemed. An authorization code also never
        // expires here; it stays valid until it is redeemed.
        required(fields, "client_id");
        String grant = fields.get("grant_type");
        String user;
        String refreshToken;
        if ("authorization_code".equals(grant)) {
            user = codes.remove(String.valueOf(fields.get("code")));
            String challenge = codeChallenges.remove(String.valueOf(fields.get("code")));
            // The stored challenge is always checked as S256, whatever code_challenge_method the
            // sign-in page received. Under PKCE a challenge sent with no method, or with method
            // plain, is compared to the verifier as is. A verifier sent for such a code fails this
            // comparison and the exchange ends in invalid_grant.
            if (challenge != null && !challenge.equals(s256(fields.get("code_verifier")))) user = null;
            refreshToken = UUID.randomUUID().toString();
            if (user != null) refreshTokens.put(refreshToken, user);
        } else if ("refresh_token".equals(grant)) {
            refreshToken = fields.get("refresh_token");
            user = refreshTokens.get(String.valueOf(refreshToken));
        } else {
            throw new Fail(400, "unsupported_grant_type");
        }
        if (user == null) throw new Fail(400, "invalid_grant");
        long lifetime = data.get("tokenLifetimeSeconds").getAsLong();
        String accessToken = UUID.randomUUID().toString();
        accessTokens.put(accessToken, new Object[]{user, System.currentTimeMillis() + lifetime * 1000});
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("sub", user);
        claims.put("iat", now);
        claims.put("exp", now + lifetime);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("access_token", accessToken);
        // This id_token has header alg none, an empty signature part and only the sub, iat and exp
        // claims. An OpenID Connect ID token also carries iss and aud. A client that verifies a
        // signature or checks those two claims would reject this token.
        out.put("id_token", base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
            + base64.encodeToString(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8)) + ".");
        out.put("refresh_token", refreshToken);
        out.put("expires_in", lifetime);
        out.put("token_type", "Bearer");
        send(exchange, 200, "application/json", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static String s256(String verifier) {
        if (verifier == null) return null;
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hidden(String name, String value) {
        return value == null ? "" : "<input type=\"hidden\" name=\"" + name + "\" value=\"" + value.replace("\"", "&quot;") + "\">";
    }

    // ---- plumbing

    /** A placeholder picture: one solid colour taken from the name, so different pictures differ. */
    private static byte[] picture(String path) throws IOException {
        Color color = Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.5f, 0.8f);
        if (path.endsWith(".svg")) {
            return String.format("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"48\" height=\"48\"><rect width=\"48\" height=\"48\" fill=\"#%06x\"/></svg>",
                color.getRGB() & 0xffffff).getBytes(StandardCharsets.UTF_8);
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, path.endsWith(".png") ? "png" : "jpg", out);
        return out.toByteArray();
    }

    private static void html(HttpExchange exchange, int code, String body) throws IOException {
        send(exchange, code, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
            + "</head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(code, head ? -1 : body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) out.write(body);
        }
    }

    private static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        }
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) return fields;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return fields;
    }

    /** Form fields named Items[i][Key], grouped by i in index order. */
    private static Map<Integer, Map<String, String>> indexed(Map<String, String> fields) {
        Map<Integer, Map<String, String>> items = new TreeMap<>();
        Pattern item = Pattern.compile("Items\\[(\\d+)]\\[(\\w+)]");
        for (Map.Entry<String, String> field : fields.entrySet()) {
            Matcher m = item.matcher(field.getKey());
            if (m.matches()) items.computeIfAbsent(Integer.valueOf(m.group(1)), i -> new HashMap<>()).put(m.group(2), field.getValue());
        }
        return items;
    }

    private static String required(Map<String, String> fields, String key) {
        String value = fields.get(key);
        if (value == null || value.isEmpty()) throw new Fail(400, "missing " + key);
        return value;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    /** A field in the given language: its translation under Translations, by full tag or language, else the field. */
    private static String text(JsonObject o, String key, String language) {
        JsonObject translations = obj(o, "Translations");
        if (translations != null && language != null) {
            for (String tag : new String[]{language, language.split("-")[0]}) {
                JsonObject translation = obj(translations, tag);
                if (translation != null && str(translation, key) != null) return str(translation, key);
            }
        }
        return str(o, key);
    }

    private static Map<String, Object> copy(JsonObject o, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : keys) out.put(key, o.has(key) ? o.get(key) : null);
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsJsonObject();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement s : e.getAsJsonArray()) out.add(s.getAsString());
        return out;
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code) {
            this(code, "status " + code);
        }

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
