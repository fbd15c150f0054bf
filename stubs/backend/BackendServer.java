// Stand-in for the app's REST backend: answers every ApiService endpoint from data.json and keeps orders (first those of data.json) in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {
    private final HttpServer server;
    private JsonObject data;
    private byte[] png;
    private final Map<Integer, JsonObject> orders = new LinkedHashMap<>();
    private final List<Map<String, String>> contacts = new ArrayList<>();
    private final List<Map<String, String>> requirements = new ArrayList<>();
    private int nextOrderId = 1;

    private BackendServer(HttpServer server) {
        this.server = server;
    }

    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer backend = new BackendServer(http);
        Path dataFile = Paths.get(System.getProperty("backend.data", "stubs/backend/data.json"));
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        backend.data = JsonParser.parseString(text.replace("{base}", backend.baseUrl())).getAsJsonObject();
        backend.png = Files.readAllBytes(dataFile.resolveSibling("placeholder.png"));
        for (JsonElement order : backend.data.getAsJsonArray("orders")) {
            int id = order.getAsJsonObject().get("id").getAsInt();
            backend.orders.put(id, order.getAsJsonObject());
            backend.nextOrderId = Math.max(backend.nextOrderId, id + 1);
        }
        http.createContext("/", backend::handle);
        http.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(backend.baseUrl());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/images/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png);
                return;
            }
            Map<String, String> p = parse(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod()))
                p.putAll(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            JsonObject answer = path.startsWith("/api/") ? route(ex.getRequestMethod(), path.substring(5).split("/"), p) : null;
            if (answer == null)
                send(ex, 404, "application/json", result(false, "Not found").toString().getBytes(StandardCharsets.UTF_8));
            else
                send(ex, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", result(false, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject route(String method, String[] s, Map<String, String> p) {
        String first = s[0];
        boolean get = "GET".equals(method);
        if (get && s.length == 1) {
            switch (first) {
                case "data": return catalogue(p.get("product_id"));
                case "get-settings": return with(result(true, ""), "settings", data.get("settings"));
                case "countries": return with(result(true, ""), "countries", data.get("countries"));
                case "faq": return faq(p.get("language"));
                case "imei-services": return imeiServices(p.get("is_offer"));
                case "imei_check": return imeiCheck(p.getOrDefault("imei", ""));
                case "exist-imei": return existImei(p.getOrDefault("imei", ""));
            }
        }
        if (get && s.length == 3 && first.equals("manufacture-apps") && s[2].equals("menus"))
            return menus(s[1]);
        if (get && s.length == 2 && first.equals("orders"))
            return orderDetail(s[1]);
        if (!get && s.length == 1) {
            switch (first) {
                case "orders": return createOrder(p);
                case "check-order-status": return checkOrders(p);
                case "contact": return store(contacts, p, "Thank you, we will get back to you soon.", "name", "email", "phone", "subject", "message");
                case "newRequermentData": return store(requirements, p, "Your request has been received.", "network", "name", "email", "country", "mobile_no");
            }
        }
        if (!get && s.length == 3 && first.equals("orders") && s[2].equals("pay"))
            return payOrder(s[1], p);
        if (!get && String.join("/", s).equals("freeimeiapp/imei-service/orders"))
            return createServiceOrder(p);
        return null;
    }

    // "paid": products with paid models; a numeric id: that product; anything else: the whole catalogue.
    private JsonObject catalogue(String productId) {
        JsonArray products = new JsonArray();
        JsonArray models = new JsonArray();
        boolean paidOnly = "paid".equals(productId);
        Integer only = productId != null && productId.matches("\\d+") ? Integer.valueOf(productId) : null;
        for (JsonElement product : data.getAsJsonArray("products")) {
            int id = product.getAsJsonObject().get("id").getAsInt();
            if (only != null && only != id)
                continue;
            int before = models.size();
            for (JsonElement model : data.getAsJsonArray("models")) {
                JsonObject m = model.getAsJsonObject();
                if (m.get("product_id").getAsInt() == id && (!paidOnly || m.get("is_paid").getAsInt() == 1))
                    models.add(m);
            }
            if (!paidOnly || models.size() > before)
                products.add(product);
        }
        JsonObject answer = result(products.size() > 0, products.size() > 0 ? "" : "Product not found");
        answer.add("settings", data.get("settings"));
        answer.add("products", products);
        answer.add("models", models);
        answer.add("manufacturers", used(products, "manufacturer_id", "manufacturers"));
        answer.add("networks", used(products, "network_id", "networks"));
        answer.add("countries", used(products, "country_id", "countries"));
        return answer;
    }

    private JsonArray used(JsonArray products, String key, String table) {
        JsonArray list = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(table))
            for (JsonElement product : products)
                if (product.getAsJsonObject().get(key).getAsInt() == row.getAsJsonObject().get("id").getAsInt()) {
                    list.add(row);
                    break;
                }
        return list;
    }

    private JsonObject faq(String language) {
        JsonObject faq = data.getAsJsonObject("faq");
        JsonElement text = language != null && faq.has(language) ? faq.get(language) : faq.get("en");
        return with(result(true, ""), "faq", text);
    }

    private JsonObject menus(String appId) {
        JsonArray ids = data.getAsJsonObject("menus").getAsJsonArray(appId);
        if (ids == null)
            return with(result(false, "No menus for this app"), "services", new JsonArray());
        JsonArray services = new JsonArray();
        for (JsonElement id : ids)
            services.add(service(id.getAsString()));
        return with(result(true, ""), "services", services);
    }

    private JsonObject imeiServices(String isOffer) {
        JsonArray services = new JsonArray();
        for (JsonElement service : data.getAsJsonArray("imei_services"))
            if (!"1".equals(isOffer) || service.getAsJsonObject().get("is_offer").getAsInt() == 1)
                services.add(service);
        return with(result(true, ""), "services", services);
    }

    private JsonObject service(String id) {
        for (JsonElement service : data.getAsJsonArray("imei_services"))
            if (service.getAsJsonObject().get("id").getAsString().equals(id))
                return service.getAsJsonObject();
        return null;
    }

    private JsonObject imeiCheck(String imei) {
        if (!luhnValid(imei))
            return with(result(false, "The IMEI is not valid"), "imei", new JsonPrimitive(imei));
        JsonObject device = device(imei);
        if (device == null)
            return with(result(false, "No device is known for this IMEI"), "imei", new JsonPrimitive(imei));
        JsonObject info = new JsonObject();
        info.addProperty("created", false);
        info.addProperty("tac", imei.substring(0, 8));
        info.addProperty("type", device.get("type").getAsString());
        info.addProperty("device_id", device.get("device_id").getAsInt());
        info.addProperty("device_image", device.get("image").getAsString());
        info.addProperty("device_slug", device.get("device_slug").getAsString());
        info.addProperty("device_make", device.get("device_make").getAsString());
        info.addProperty("device_name", device.get("device_name").getAsString());
        JsonObject answer = with(result(true, "IMEI is valid"), "imei", new JsonPrimitive(imei));
        answer.add("image", device.get("image"));
        answer.add("data", info);
        return answer;
    }

    private JsonObject device(String imei) {
        for (JsonElement device : data.getAsJsonArray("devices"))
            if (imei.length() >= 8 && device.getAsJsonObject().get("tac").getAsString().equals(imei.substring(0, 8)))
                return device.getAsJsonObject();
        return null;
    }

    static boolean luhnValid(String imei) {
        if (!imei.matches("\\d{15}"))
            return false;
        int sum = 0;
        for (int i = 0; i < 15; i++) {
            int d = imei.charAt(14 - i) - '0';
            if (i % 2 == 1)
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private JsonObject existImei(String imei) {
        for (JsonObject order : orders.values())
            if (order.get("imei").getAsString().equals(imei))
                return result(true, "An order for this IMEI already exists");
        return result(false, "");
    }

    private JsonObject createOrder(Map<String, String> p) {
        String missing = missing(p, "email", "imei", "model_id");
        if (missing != null)
            return result(false, "The " + missing + " field is required");
        JsonObject model = row("models", p.get("model_id"));
        if (model == null)
            return result(false, "Model not found");
        JsonObject product = row("products", model.get("product_id").getAsString());
        JsonObject order = newOrder(p);
        order.addProperty("model_id", model.get("id").getAsInt());
        order.addProperty("cost", model.get("cost").getAsString());
        order.addProperty("delivery_time", model.get("delivery_time").getAsString());
        order.addProperty("is_imei_service", 0);
        order.add("manufacturer", row("manufacturers", product.get("manufacturer_id").getAsString()));
        order.add("country", row("countries", product.get("country_id").getAsString()));
        order.add("network", row("networks", product.get("network_id").getAsString()));
        boolean paid = !isEmpty(p.get("payment_id")) && isEmpty(p.get("pending_payment"));
        if (model.get("is_paid").getAsInt() == 0 || paid)
            complete(order, paid);
        return with(result(true, "Your order has been placed successfully"), "order", order);
    }

    private JsonObject createServiceOrder(Map<String, String> p) {
        String missing = missing(p, "email", "imei_service_id");
        if (missing != null)
            return result(false, "The " + missing + " field is required");
        JsonObject service = service(p.get("imei_service_id"));
        if (service == null)
            return result(false, "IMEI service not found");
        JsonObject order = newOrder(p);
        order.addProperty("serial_number", p.getOrDefault("serial_number", ""));
        order.addProperty("service_type", isEmpty(p.get("service_type")) ? service.get("service_type").getAsString() : p.get("service_type"));
        order.addProperty("cost", service.get("cost").getAsString());
        order.addProperty("delivery_time", service.get("delivery_time").getAsString());
        order.addProperty("is_imei_service", 1);
        order.add("imei_service", service);
        if (service.get("is_free").getAsInt() == 1)
            complete(order, false);
        return with(result(true, "Your order has been placed successfully"), "order", order);
    }

    private JsonObject newOrder(Map<String, String> p) {
        JsonObject order = new JsonObject();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        order.addProperty("id", nextOrderId++);
        order.addProperty("created_at", now);
        order.addProperty("updated_at", now);
        for (String key : new String[]{"email", "imei", "prd", "mep", "device_id", "mobile", "payment_id", "payment_gateway", "product_name"})
            order.addProperty(key, p.getOrDefault(key, ""));
        order.addProperty("order_status", "pending");
        order.addProperty("is_paid", 0);
        orders.put(order.get("id").getAsInt(), order);
        return order;
    }

    // Device orders get an unlock code computed from IMEI and model; service orders get a short report.
    private void complete(JsonObject order, boolean paid) {
        String imei = order.get("imei").getAsString();
        String code;
        if (order.has("imei_service")) {
            JsonObject device = device(imei);
            code = "IMEI: " + imei + "<br>Device: " + (device == null ? "unknown" : device.get("device_name").getAsString())
                    + "<br>Service: " + order.getAsJsonObject("imei_service").get("title").getAsString() + "<br>Report: completed";
        } else {
            code = String.format("%08d", Math.floorMod((imei + "#" + order.get("model_id").getAsInt()).hashCode(), 100000000));
        }
        order.addProperty("unlock_code", code);
        order.addProperty("order_status", "success");
        order.addProperty("is_paid", paid ? 1 : 0);
    }

    private JsonObject payOrder(String id, Map<String, String> p) {
        JsonObject order = id.matches("\\d+") ? orders.get(Integer.parseInt(id)) : null;
        if (order == null)
            return result(false, "Order not found");
        for (String key : new String[]{"payment_id", "payment_gateway", "payment_data", "purchase_token", "product_name", "package_name"})
            order.addProperty(key, p.getOrDefault(key, ""));
        complete(order, true);
        order.addProperty("updated_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return with(result(true, "Payment received, your order is complete"), "order", order);
    }

    private JsonObject orderDetail(String id) {
        JsonObject order = id.matches("\\d+") ? orders.get(Integer.parseInt(id)) : null;
        if (order == null)
            return result(false, "Order not found");
        return with(result(true, "Order #" + id + " is " + order.get("order_status").getAsString()), "order", order);
    }

    private JsonObject checkOrders(Map<String, String> p) {
        String email = p.getOrDefault("email", "");
        String imei = p.getOrDefault("imei", "");
        if (email.isEmpty() && imei.isEmpty())
            return result(false, "E-mail or IMEI is required");
        JsonArray found = new JsonArray();
        for (JsonObject order : orders.values())
            if (email.isEmpty() ? order.get("imei").getAsString().equals(imei) : order.get("email").getAsString().equalsIgnoreCase(email))
                found.add(order);
        return with(result(true, found.size() + " order(s) found"), "orders", found);
    }

    private JsonObject store(List<Map<String, String>> list, Map<String, String> p, String message, String... required) {
        String missing = missing(p, required);
        if (missing != null)
            return result(false, "The " + missing + " field is required");
        list.add(p);
        return result(true, message);
    }

    private JsonObject row(String table, String id) {
        for (JsonElement row : data.getAsJsonArray(table))
            if (row.getAsJsonObject().get("id").getAsString().equals(id))
                return row.getAsJsonObject();
        return null;
    }

    private static String missing(Map<String, String> p, String... keys) {
        for (String key : keys)
            if (isEmpty(p.get(key)))
                return key;
        return null;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JsonObject result(boolean status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject with(JsonObject o, String key, JsonElement value) {
        o.add(key, value);
        return o;
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.isEmpty())
            return map;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("application/json") ? "; charset=utf-8" : ""));
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
