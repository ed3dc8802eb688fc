/*
 * Stand-in for the app's shop server (the real backend is not available): a small working replacement on the
 * JDK's built-in HTTP server with Gson, keeping its state in memory, loaded at start from shop-data.json beside
 * this class. Every path the app posts answers {code, msg, data}; code 1 success, 0 with a msg when it refuses.
 * pay/notify is the payment provider's notice of a paid trade (out_trade_no); no billing service runs here, so
 * only a test that has set the payment stand-in to paid posts it.
 * It also serves the images it names (/img/..., plain generated PNGs), QR codes (/qr/..., made with zxing core)
 * and the dish pages (/dish/<id>.html). Start: java -cp <classes>:gson.jar:zxing-core.jar shopserver.ShopServer [port]
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static ShopServer running;

    // ---- data model, as in shop-data.json ----
    static class Row { int id; }
    static class Shop extends Row { String name; String address; double lat; double lng; }
    static class Sub extends Row { String name; }
    static class Channel extends Row { String name; List<Sub> sub_list; }
    static class Unit extends Row { String name; int parent_id; }
    static class Dish extends Row { String name; String color; int images; int unit_id; String unit_str; String content; }
    static class ShopDish extends Row {
        int shop_id; int dish_id; int channel_id; int channel_sub_id; int price; int price_ori;
        int count_sub; int remain_count_sub; int readCount;
    }
    static class User extends Row { String phone; String nick_name; }
    static class ShopUser extends Row { int user_id; int shop_id; }
    static class Cart extends Row { int user_id; int shop_dish_id; int count; }
    /** One order line. check_status: 0 no refund, 1 under review, 2 refunded. */
    static class Order extends Row {
        int user_id; int shop_id; int shop_dish_id; int count; int check_count; int price; int price_ori;
        int pay_status; int deleted; int check_status; String refund_reason; String etc; int refund_total;
        String out_trade_no; String name; String phone; int pay_pos_type; String createTime; int days_ago; String time;
    }
    /** A pickup request; status 1 once staff confirmed it. */
    static class Check extends Row { int user_id; String code; int status; String createTime; int days_ago; String time; }
    static class CheckOrder extends Row { int check_id; int order_id; int count; }
    /** A write-off record: units of an order line handed out by a staff member of a shop. */
    static class Record extends Row {
        int check_id; int check_order_id; int order_id; int shop_id; int shop_user_id; int count;
        String createTime; int days_ago; String time;
    }
    static class Data {
        List<Shop> shops; List<Channel> channels; List<Unit> units; List<Dish> dishes; List<ShopDish> shop_dishes;
        List<User> users; List<ShopUser> shop_users; List<Cart> carts; List<Order> orders; List<Check> checks;
        List<CheckOrder> check_orders; List<Record> check_records;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    /** Cart lines of each unpaid trade, by out_trade_no. */
    private final Map<String, List<Integer>> tradeCarts = new HashMap<String, List<Integer>>();
    private final HttpServer http;
    private final String base;
    private Data data;
    private int tradeSeq;

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::serve);
        reset();
    }

    public static void main(String[] args) {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Shop server listening on " + server.baseUrl());
    }

    /** Starts a new server on the port (0 picks a free one) with freshly loaded data. */
    public static synchronized ShopServer start(int port) {
        try {
            ShopServer server = new ShopServer(port);
            server.http.start();
            running = server;
            return server;
        } catch (IOException e) {
            throw new RuntimeException("cannot start shop server on port " + port, e);
        }
    }

    /** Returns the running server, starting one on the port if none runs. */
    public static synchronized ShopServer ensureStarted(int port) {
        return running != null ? running : start(port);
    }

    /** "http://127.0.0.1:<port>/" */
    public String baseUrl() {
        return base;
    }

    /** Reloads shop-data.json and forgets every change and every SMS code. */
    public synchronized void reset() {
        InputStream in = ShopServer.class.getResourceAsStream("shop-data.json");
        if (in == null) {
            throw new IllegalStateException("shop-data.json not on the classpath next to ShopServer");
        }
        data = gson.fromJson(new InputStreamReader(in, UTF8), Data.class);
        LocalDate today = LocalDate.now();
        for (Order o : data.orders) {
            o.createTime = today.minusDays(o.days_ago) + " " + o.time;
        }
        for (Check c : data.checks) {
            c.createTime = today.minusDays(c.days_ago) + " " + c.time;
        }
        for (Record r : data.check_records) {
            r.createTime = today.minusDays(r.days_ago) + " " + r.time;
        }
        smsCodes.clear();
        tradeCarts.clear();
    }

    /** The last SMS code sent to the phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/") || path.startsWith("/qr/")) {
                byte[] png;
                synchronized (this) {
                    png = path.startsWith("/img/") ? image(path) : qr(path);
                }
                send(ex, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
                return;
            }
            if (path.startsWith("/dish/")) {
                String page;
                synchronized (this) {
                    page = dishPage(path);
                }
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8", (page == null ? "" : page).getBytes(UTF8));
                return;
            }
            Map<String, String> p = new HashMap<String, String>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            parseForm(new String(readAll(ex.getRequestBody()), UTF8), p);
            Object answer;
            synchronized (this) {
                answer = api(path.replaceAll("^/+", ""), p);
            }
            byte[] json = gson.toJson(answer == null ? fail("no such path: " + path) : answer).getBytes(UTF8);
            send(ex, answer == null ? 404 : 200, "application/json; charset=utf-8", json);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", gson.toJson(fail("server error: " + e)).getBytes(UTF8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> p) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private Object api(String path, Map<String, String> p) {
        switch (path) {
            case "sms/smsAdd": return smsAdd(p);
            case "user/userLogin": return userLogin(p);
            case "user/userFindOne": return userFindOne(p);
            case "shop/shopFindList": return shopFindList(p);
            case "appHome": return appHome(p);
            case "appCategoryHome": return appCategoryHome(p);
            case "shopDish/shopDishFindList": return shopDishFindList(p);
            case "shopDish/shopDishFindOne": return shopDishFindOne(p);
            case "cartDish/cartDishSaveAndUpdate": return cartSave(p);
            case "cartDish/cartDishFindList": return cartFindList(p);
            case "cartDish/cartDishDelete": return cartDelete(p);
            case "order/orderPre": return orderPre(p);
            case "order/orderPay": return orderPay(p);
            case "pay/notify": return payNotify(p);
            case "order/orderFindList": return orderFindList(p);
            case "order/orderDelete": return orderDelete(p);
            case "order/orderRefundAdd": return orderRefundAdd(p);
            case "order/orderFindList2": return orderFindList2(p);
            case "order/orderFindOne": return orderFindOne(p);
            case "check/checkAdd": return checkAdd(p);
            case "check/checkStatus": return checkStatus(p);
            case "checkOrder/checkOrderFindList": return checkOrderFindList(p);
            case "checkRecord/checkRecordAdd": return checkRecordAdd(p);
            case "checkRecord/checkRecordFindList": return checkRecordFindList(p);
            case "shop/shopStatus": return shopStatus(p);
            case "rpt/shopPayTotalRptQuery": return payTotalRpt(p);
            default: return null;
        }
    }

    // ---- users ----

    private Object smsAdd(Map<String, String> p) {
        String phone = p.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        // No SMS goes out: the code is only printed to standard output and kept for lastSmsCode,
        // where a real SMS service would deliver it to the phone.
        System.out.println("SMS code for " + phone + ": " + code);
        return ok(null);
    }

    private Object userLogin(Map<String, String> p) {
        String phone = p.get("phone");
        String sent = smsCodes.get(phone);
        if (sent == null || !sent.equals(p.get("code"))) {
            return fail("验证码错误");
        }
        User u = null;
        for (User each : data.users) {
            if (each.phone.equals(phone)) {
                u = each;
            }
        }
        if (u == null) {
            u = new User();
            u.id = nextId(data.users);
            u.phone = phone;
            u.nick_name = "用户" + phone.substring(7);
            data.users.add(u);
        }
        return ok(userJson(u));
    }

    private Object userFindOne(Map<String, String> p) {
        User u = find(data.users, num(p, "id", -1));
        return u == null ? fail("用户不存在") : ok(userJson(u));
    }

    private Map<String, Object> userJson(User u) {
        Map<String, Object> m = map("id", u.id, "phone", u.phone, "nick_name", u.nick_name);
        for (ShopUser su : data.shop_users) {
            if (su.user_id == u.id) {
                m.put("shopUser", map("id", su.id, "user_id", su.user_id, "shop_id", su.shop_id,
                        "shop", shopJson(find(data.shops, su.shop_id))));
            }
        }
        return m;
    }

    // ---- shops and dishes ----

    private Object shopFindList(Map<String, String> p) {
        final double lat = dbl(p, "gps_lat"), lng = dbl(p, "gps_lng");
        List<Shop> shops = new ArrayList<Shop>(data.shops);
        Collections.sort(shops, Comparator.comparingDouble((Shop s) -> metres(lat, lng, s.lat, s.lng)));
        List<Object> list = new ArrayList<Object>();
        for (Shop s : page(shops, p)) {
            Map<String, Object> m = shopJson(s);
            m.put("lat", s.lat);
            m.put("lng", s.lng);
            m.put("distance", String.valueOf(Math.round(metres(lat, lng, s.lat, s.lng))));
            list.add(m);
        }
        return ok(list);
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Map<String, Object> shopJson(Shop s) {
        return s == null ? null : map("id", s.id, "name", s.name, "address", s.address);
    }

    private Object appHome(Map<String, String> p) {
        Shop shop = find(data.shops, num(p, "shop_id", -1));
        if (shop == null) {
            return fail("门店不存在");
        }
        // The home grid is page 0 of the list that the home tab's load more pages through.
        Map<String, String> firstPage = new HashMap<String, String>();
        firstPage.put("shop_id", String.valueOf(shop.id));
        firstPage.put("sortParam", "readCount");
        firstPage.put("pageSize", "10");
        return ok(map("shop", shopJson(shop), "shop_dish_list", ((Map<?, ?>) shopDishFindList(firstPage)).get("data")));
    }

    private Object appCategoryHome(Map<String, String> p) {
        Shop shop = find(data.shops, num(p, "shop_id", -1));
        if (shop == null) {
            return fail("门店不存在");
        }
        List<Object> channels = new ArrayList<Object>();
        for (Channel c : data.channels) {
            for (ShopDish sd : data.shop_dishes) {
                if (sd.shop_id == shop.id && sd.channel_id == c.id) {
                    channels.add(c);
                    break;
                }
            }
        }
        return ok(map("channel_list", channels, "shop_dish_list", shopDishes(shop.id)));
    }

    private List<Object> shopDishes(int shopId) {
        List<Object> list = new ArrayList<Object>();
        for (ShopDish sd : data.shop_dishes) {
            if (sd.shop_id == shopId) {
                list.add(shopDishJson(sd));
            }
        }
        return list;
    }

    private Object shopDishFindList(Map<String, String> p) {
        int shopId = num(p, "shop_id", -1), channel = num(p, "channel_id", -1), sub = num(p, "channel_sub_id", -1);
        List<ShopDish> found = new ArrayList<ShopDish>();
        for (ShopDish sd : data.shop_dishes) {
            if (sd.shop_id == shopId && (channel < 0 || sd.channel_id == channel) && (sub < 0 || sd.channel_sub_id == sub)) {
                found.add(sd);
            }
        }
        Comparator<ShopDish> order = "price".equals(p.get("sortParam"))
                ? Comparator.comparingInt((ShopDish sd) -> sd.price) : Comparator.comparingInt((ShopDish sd) -> sd.readCount);
        Collections.sort(found, "desc".equals(p.get("sort")) ? order.reversed() : order);
        List<Object> list = new ArrayList<Object>();
        for (ShopDish sd : page(found, p)) {
            list.add(shopDishJson(sd));
        }
        return ok(list);
    }

    private Object shopDishFindOne(Map<String, String> p) {
        ShopDish sd = find(data.shop_dishes, num(p, "id", -1));
        if (sd == null) {
            return fail("商品不存在");
        }
        sd.readCount++;
        return ok(shopDishJson(sd));
    }

    private Map<String, Object> shopDishJson(ShopDish sd) {
        return map("id", sd.id, "shop_id", sd.shop_id, "dish_id", sd.dish_id, "channel_id", sd.channel_id,
                "channel_sub_id", sd.channel_sub_id, "price", sd.price, "price_ori", sd.price_ori,
                "readCount", sd.readCount, "count_sub", sd.count_sub, "remain_count_sub", sd.remain_count_sub,
                "remain_count", sd.remain_count_sub, "is_online", 1,
                "qr_image_url", base + "qr/dish/" + sd.id + ".png", "dish", dishJson(find(data.dishes, sd.dish_id)));
    }

    private Map<String, Object> dishJson(Dish d) {
        List<Object> images = new ArrayList<Object>();
        for (int i = 1; i <= d.images; i++) {
            images.add(map("url", base + "img/dish/" + d.id + "-" + i + ".png"));
        }
        Unit unit = find(data.units, d.unit_id);
        Unit parent = unit == null ? null : find(data.units, unit.parent_id);
        return map("id", d.id, "name", d.name, "image_url", base + "img/dish/" + d.id + ".png", "images", images,
                "link", base + "dish/" + d.id + ".html", "unit_id", d.unit_id, "unit_str", d.unit_str, "content", d.content,
                "unit", unit == null ? null : map("id", unit.id, "name", unit.name,
                        "parent", parent == null ? null : map("id", parent.id, "name", parent.name)));
    }

    // ---- cart ----

    private Object cartSave(Map<String, String> p) {
        int userId = num(p, "user_id", -1), count = num(p, "count", 1);
        ShopDish sd = find(data.shop_dishes, num(p, "shop_dish_id", -1));
        if (find(data.users, userId) == null || sd == null) {
            return fail("用户或商品不存在");
        }
        Cart line = null;
        for (Cart c : data.carts) {
            if (c.user_id == userId && c.shop_dish_id == sd.id) {
                line = c;
            }
        }
        if (line == null) {
            line = new Cart();
            line.id = nextId(data.carts);
            line.user_id = userId;
            line.shop_dish_id = sd.id;
            data.carts.add(line);
        }
        line.count += count;
        if (line.count <= 0) {
            data.carts.remove(line);
        }
        return ok(map("id", line.id, "count", line.count));
    }

    private Object cartFindList(Map<String, String> p) {
        int userId = num(p, "user_id", -1), shopId = num(p, "shop_id", -1);
        List<Cart> found = new ArrayList<Cart>();
        for (Cart c : data.carts) {
            ShopDish sd = find(data.shop_dishes, c.shop_dish_id);
            if (c.user_id == userId && sd != null && sd.shop_id == shopId) {
                found.add(c);
            }
        }
        List<Object> list = new ArrayList<Object>();
        for (Cart c : page(found, p)) {
            list.add(map("id", c.id, "user_id", c.user_id, "shop_dish_id", c.shop_dish_id, "count", c.count,
                    "shopDish", shopDishJson(find(data.shop_dishes, c.shop_dish_id))));
        }
        return ok(list);
    }

    private Object cartDelete(Map<String, String> p) {
        List<Integer> ids = ids(p.get("ids_str"));
        for (Iterator<Cart> it = data.carts.iterator(); it.hasNext(); ) {
            if (ids.contains(it.next().id)) {
                it.remove();
            }
        }
        return ok(null);
    }

    // ---- orders ----

    /** count_list_str as [id, count] pairs, or null when it is not a JSON list of {id, count}. */
    private static List<int[]> countList(String json) {
        try {
            JsonElement e = new Gson().fromJson(json == null ? "" : json, JsonElement.class);
            if (e == null || !e.isJsonArray()) {
                return null;
            }
            List<int[]> list = new ArrayList<int[]>();
            for (JsonElement item : (JsonArray) e) {
                JsonObject o = item.getAsJsonObject();
                list.add(new int[]{o.get("id").getAsInt(), o.has("count") ? o.get("count").getAsInt() : 1});
            }
            return list;
        } catch (RuntimeException bad) {
            return null;
        }
    }

    private Object orderPre(Map<String, String> p) {
        List<int[]> items = countList(p.get("count_list_str"));
        if (items == null || items.isEmpty()) {
            return fail("没有要购买的商品");
        }
        boolean fromCart = num(p, "type", 0) == 1;
        List<Object> list = new ArrayList<Object>();
        for (int[] item : items) {
            Cart cart = fromCart ? find(data.carts, item[0]) : null;
            ShopDish sd = find(data.shop_dishes, fromCart ? (cart == null ? -1 : cart.shop_dish_id) : item[0]);
            if (sd == null) {
                return fail("商品不存在");
            }
            list.add(map("id", sd.id, "price", sd.price, "price_ori", sd.price_ori, "count", item[1],
                    "dish", dishJson(find(data.dishes, sd.dish_id))));
        }
        return ok(map("shop_dish_list", list));
    }

    private Object orderPay(Map<String, String> p) {
        int userId = num(p, "user_id", -1), payType = num(p, "pay_pos_type", 1);
        List<int[]> items = countList(p.get("count_list_str"));
        if (find(data.users, userId) == null) {
            return fail("用户不存在");
        }
        if (items == null || items.isEmpty()) {
            return fail("没有要购买的商品");
        }
        int sum = 0;
        for (int[] item : items) {
            ShopDish sd = find(data.shop_dishes, item[0]);
            if (sd == null || item[1] <= 0) {
                return fail("商品或数量不正确");
            }
            if (sd.remain_count_sub < item[1]) {
                return fail(find(data.dishes, sd.dish_id).name + " 库存不足");
            }
            sum += sd.price * item[1];
        }
        double payTotal;
        try {
            payTotal = Double.parseDouble(p.get("pay_total").trim());
        } catch (RuntimeException bad) {
            return fail("支付金额不正确");
        }
        if (Math.abs(payTotal - sum) > 0.001) {
            return fail("支付金额不符，应付" + sum);
        }
        String now = LocalDateTime.now().format(TIME);
        String tradeNo = "CP" + now.replaceAll("\\D", "") + String.format("%03d", ++tradeSeq % 1000);
        for (int[] item : items) {
            ShopDish sd = find(data.shop_dishes, item[0]);
            Order o = new Order();
            o.id = nextId(data.orders);
            o.user_id = userId;
            o.shop_id = sd.shop_id;
            o.shop_dish_id = sd.id;
            o.count = item[1];
            o.price = sd.price;
            o.price_ori = sd.price_ori;
            o.out_trade_no = tradeNo;
            o.name = p.get("name");
            o.phone = p.get("phone");
            o.pay_pos_type = payType;
            o.createTime = now;
            data.orders.add(o);
        }
        // The cart lines stay until the payment provider's notice says the trade is paid.
        List<Integer> asked = ids(p.get("cart_dish_ids_str")), cartIds = new ArrayList<Integer>();
        for (Cart c : data.carts) {
            if (c.user_id == userId && asked.contains(c.id)) {
                cartIds.add(c.id);
            }
        }
        tradeCarts.put(tradeNo, cartIds);
        if (payType == 0) {
            return ok(map("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + tradeNo,
                    "noncestr", Long.toHexString(random.nextLong()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "package", "Sign=WXPay", "sign", "STAND-IN"));
        }
        return ok("app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + tradeNo
                + "&total_amount=" + sum + (payType == 2 ? "&hb_fq_num=3" : "") + "&sign=STAND-IN");
    }

    /** The payment provider's notice of a paid trade: its lines are paid, the cart lines it was ordered from go. */
    private Object payNotify(Map<String, String> p) {
        // No signature or amount is checked: any post naming a pending out_trade_no marks that
        // trade paid, whereas real Alipay and WeChat Pay notices are signed and verified before
        // they are trusted.
        String tradeNo = p.get("out_trade_no");
        List<Integer> cartIds = tradeCarts.remove(tradeNo);
        if (cartIds == null) {
            return fail("交易不存在");
        }
        for (Order o : data.orders) {
            if (tradeNo.equals(o.out_trade_no)) {
                o.pay_status = 1;
            }
        }
        for (Iterator<Cart> it = data.carts.iterator(); it.hasNext(); ) {
            if (cartIds.contains(it.next().id)) {
                it.remove();
            }
        }
        return ok(null);
    }

    private int left(Order o) {
        return o.check_status == 0 ? Math.max(0, o.count - o.check_count) : 0;
    }

    private int finished(Order o) {
        return o.check_count >= o.count || o.check_status == 2 ? 1 : 0;
    }

    private Object orderFindList(Map<String, String> p) {
        int userId = num(p, "user_id", -1), type = num(p, "type", 0);
        List<Order> found = new ArrayList<Order>();
        for (Order o : data.orders) {
            if (o.user_id == userId && o.pay_status == 1 && o.deleted == 0
                    && (type == 0 || type == 1 && left(o) > 0 || type == 2 && finished(o) == 1)) {
                found.add(o);
            }
        }
        return ok(lines(page(newestFirst(found), p)));
    }

    private Object orderFindList2(Map<String, String> p) {
        int userId = num(p, "user_id", -1), type = num(p, "type", 0);
        List<Order> found = new ArrayList<Order>();
        for (Order o : data.orders) {
            if (o.user_id == userId && o.pay_status == 1 && o.deleted == 0 && o.check_status != 0
                    && (type == 0 || o.check_status == type)) {
                found.add(o);
            }
        }
        return ok(lines(page(newestFirst(found), p)));
    }

    private static List<Order> newestFirst(List<Order> orders) {
        Collections.sort(orders, Comparator.comparing((Order o) -> o.createTime).thenComparingInt(o -> o.id).reversed());
        return orders;
    }

    private List<Object> lines(List<Order> orders) {
        List<Object> list = new ArrayList<Object>();
        for (Order o : orders) {
            list.add(lineJson(o));
        }
        return list;
    }

    /** One order line: amount = units bought, check_count = units picked up (both text), dish.count = units bought. */
    private Map<String, Object> lineJson(Order o) {
        ShopDish sd = find(data.shop_dishes, o.shop_dish_id);
        Map<String, Object> dish = dishJson(find(data.dishes, sd.dish_id));
        dish.put("count", o.count);
        int refund = o.check_status != 0 ? o.refund_total : left(o) > 0 ? left(o) * o.price : -1;
        return map("id", String.valueOf(o.id), "user_id", o.user_id, "shop_id", o.shop_id, "shop_dish_id", o.shop_dish_id,
                "price", o.price, "price_ori", o.price_ori, "count", o.count, "amount", String.valueOf(o.count),
                "check_count", String.valueOf(o.check_count), "pay_total", o.price * o.count, "pay_status", o.pay_status,
                "finish_status", finished(o), "check_status", o.check_status, "refund_reason", o.refund_reason,
                "etc", o.etc, "refund_total", refund, "out_trade_no", o.out_trade_no, "name", o.name, "phone", o.phone,
                "pay_pos_type", o.pay_pos_type, "createTime", o.createTime,
                "shop", shopJson(find(data.shops, o.shop_id)), "dish", dish);
    }

    private Object orderDelete(Map<String, String> p) {
        for (int id : ids(p.get("ids_str"))) {
            Order o = find(data.orders, id);
            if (o != null) {
                o.deleted = 1;
            }
        }
        return ok(null);
    }

    private Object orderRefundAdd(Map<String, String> p) {
        Order o = find(data.orders, num(p, "id", -1));
        if (o == null || o.pay_status != 1 || o.deleted == 1) {
            return fail("订单不存在");
        }
        if (o.check_status != 0) {
            return fail(o.check_status == 1 ? "退款审核中" : "已退款");
        }
        if (left(o) <= 0) {
            return fail("没有可退款的商品");
        }
        o.refund_total = left(o) * o.price;
        o.check_status = 1;
        o.refund_reason = p.get("refund_reason");
        o.etc = p.get("etc");
        return ok(null);
    }

    private Object orderFindOne(Map<String, String> p) {
        Order o = find(data.orders, num(p, "id", -1));
        return o == null ? fail("订单不存在") : ok(lineJson(o));
    }

    // ---- pickup ----

    private Object checkAdd(Map<String, String> p) {
        int userId = num(p, "user_id", -1);
        List<Order> lines = new ArrayList<Order>();
        for (int id : ids(p.get("order_ids_str"))) {
            Order o = find(data.orders, id);
            if (o != null && o.user_id == userId && o.pay_status == 1 && o.deleted == 0 && left(o) > 0) {
                lines.add(o);
            }
        }
        if (lines.isEmpty()) {
            return fail("所选订单没有可提货的商品");
        }
        Check c = new Check();
        c.id = nextId(data.checks);
        c.user_id = userId;
        c.code = String.format("%06d", random.nextInt(1000000));
        c.createTime = LocalDateTime.now().format(TIME);
        data.checks.add(c);
        for (Order o : lines) {
            CheckOrder co = new CheckOrder();
            co.id = nextId(data.check_orders);
            co.check_id = c.id;
            co.order_id = o.id;
            co.count = left(o);
            data.check_orders.add(co);
        }
        return ok(map("id", c.id, "code", c.code, "status", c.status, "qr_image_url", base + "qr/check/" + c.id + ".png"));
    }

    private Object checkStatus(Map<String, String> p) {
        Check c = find(data.checks, num(p, "id", -1));
        if (c == null) {
            return fail("提货单不存在");
        }
        int finish = 1;
        for (CheckOrder co : data.check_orders) {
            if (co.check_id == c.id && finished(find(data.orders, co.order_id)) == 0) {
                finish = 0;
            }
        }
        return ok(map("id", c.id, "status", c.status, "finish_status", finish));
    }

    private Object checkOrderFindList(Map<String, String> p) {
        int checkId = num(p, "check_id", -1);
        if (find(data.checks, checkId) == null) {
            return fail("提货单不存在");
        }
        List<Object> list = new ArrayList<Object>();
        for (CheckOrder co : data.check_orders) {
            if (co.check_id == checkId) {
                Order o = find(data.orders, co.order_id);
                Map<String, Object> order = lineJson(o);
                order.put("price_sub", String.valueOf(o.price * co.count));
                list.add(map("id", co.id, "check_id", co.check_id, "order_id", co.order_id, "count", co.count, "order", order));
            }
        }
        return ok(list);
    }

    private Object checkRecordAdd(Map<String, String> p) {
        ShopUser staff = find(data.shop_users, num(p, "shop_user_id", -1));
        Check c = find(data.checks, num(p, "check_id", -1));
        if (staff == null) {
            return fail("不是商家账号");
        }
        if (c == null) {
            return fail("提货单不存在");
        }
        if (!c.code.equals(p.get("code"))) {
            return fail("提货码错误");
        }
        List<Integer> ids = ids(p.get("check_order_ids_str"));
        String now = LocalDateTime.now().format(TIME);
        int confirmed = 0;
        for (CheckOrder co : data.check_orders) {
            Order o = find(data.orders, co.order_id);
            int units = Math.min(co.count, left(o));
            if (co.check_id != c.id || !ids.contains(co.id) || units <= 0) {
                continue;
            }
            o.check_count += units;
            Record r = new Record();
            r.id = nextId(data.check_records);
            r.check_id = c.id;
            r.check_order_id = co.id;
            r.order_id = o.id;
            r.shop_id = staff.shop_id;
            r.shop_user_id = staff.id;
            r.count = units;
            r.createTime = now;
            data.check_records.add(r);
            confirmed++;
        }
        if (confirmed == 0) {
            return fail("所选商品已提货或不可提货");
        }
        c.status = 1;
        return ok(null);
    }

    @SuppressWarnings("unchecked")
    private Object checkRecordFindList(Map<String, String> p) {
        int shopId = num(p, "shop_id", -1);
        String day = p.get("date_str") == null ? "" : p.get("date_str");
        List<Record> found = new ArrayList<Record>();
        for (Record r : data.check_records) {
            if (r.shop_id == shopId && r.createTime.startsWith(day)) {
                found.add(r);
            }
        }
        Collections.sort(found, Comparator.comparing((Record r) -> r.createTime).thenComparingInt(r -> r.id).reversed());
        List<Object> list = new ArrayList<Object>();
        for (Record r : page(found, p)) {
            Order o = find(data.orders, r.order_id);
            Map<String, Object> order = lineJson(o);
            order.put("price_sub", String.valueOf(o.price * r.count));
            ((Map<String, Object>) order.get("dish")).put("count", r.count);
            list.add(map("id", r.id, "check_id", r.check_id, "shop_user_id", r.shop_user_id, "count", r.count,
                    "createTime", r.createTime, "shop", shopJson(find(data.shops, r.shop_id)), "order", order));
        }
        return ok(list);
    }

    // ---- takings ----

    private Object shopStatus(Map<String, String> p) {
        int shopId = num(p, "id", -1);
        if (find(data.shops, shopId) == null) {
            return fail("门店不存在");
        }
        int sum = 0;
        for (Order o : data.orders) {
            if (o.shop_id == shopId && o.pay_status == 1) {
                sum += o.price * o.count;
            }
        }
        return ok(map("shop_id", shopId, "sum_pay_total", sum));
    }

    private Object payTotalRpt(Map<String, String> p) {
        int shopId = num(p, "shop_id", -1);
        Matcher m = Pattern.compile("(\\d{4})-(\\d{1,2})").matcher(p.get("date_str") == null ? "" : p.get("date_str"));
        if (!m.find()) {
            return fail("月份格式不正确");
        }
        String month = String.format("%s-%02d", m.group(1), Integer.parseInt(m.group(2)));
        TreeMap<String, Integer> days = new TreeMap<String, Integer>();
        for (Order o : data.orders) {
            if (o.shop_id == shopId && o.pay_status == 1 && o.createTime.startsWith(month)) {
                String day = o.createTime.substring(0, 10);
                days.put(day, (days.containsKey(day) ? days.get(day) : 0) + o.price * o.count);
            }
        }
        List<Object> list = new ArrayList<Object>();
        for (Map.Entry<String, Integer> e : page(new ArrayList<Map.Entry<String, Integer>>(days.entrySet()), p)) {
            list.add(map("c_date", e.getKey(), "pay_total", String.valueOf(e.getValue())));
        }
        return ok(map("list", list));
    }

    // ---- images and pages ----

    /** /img/dish/<id>.png, /img/dish/<id>-<n>.png (solid squares in the dish's colour). */
    private byte[] image(String path) throws IOException {
        Matcher m = Pattern.compile("/img/dish/(\\d+)(?:-(\\d+))?\\.png").matcher(path);
        if (m.matches()) {
            Dish d = find(data.dishes, Integer.parseInt(m.group(1)));
            if (d == null) {
                return null;
            }
            int rgb = Integer.parseInt(d.color.substring(1), 16);
            int shade = m.group(2) == null ? 0 : Math.min(3, Integer.parseInt(m.group(2)));
            int r = (rgb >> 16 & 0xff) * (4 - shade) / 4, g = (rgb >> 8 & 0xff) * (4 - shade) / 4, b = (rgb & 0xff) * (4 - shade) / 4;
            final int colour = r << 16 | g << 8 | b;
            return png(240, (x, y) -> colour);
        }
        return null;
    }

    /** /qr/dish/<shop dish id>.png: {"type":1,"id":..}; /qr/check/<check id>.png: {"type":2,"id":..,"code":".."}. */
    private byte[] qr(String path) throws Exception {
        Matcher m = Pattern.compile("/qr/(dish|check)/(\\d+)\\.png").matcher(path);
        if (!m.matches()) {
            return null;
        }
        int id = Integer.parseInt(m.group(2));
        String text;
        if (m.group(1).equals("dish")) {
            text = find(data.shop_dishes, id) == null ? null : "{\"type\":1,\"id\":" + id + "}";
        } else {
            Check c = find(data.checks, id);
            text = c == null ? null : "{\"type\":2,\"id\":" + id + ",\"code\":\"" + c.code + "\"}";
        }
        if (text == null) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 2);
        final BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, hints);
        return png(matrix.getWidth(), (x, y) -> matrix.get(x, y) ? 0x000000 : 0xffffff);
    }

    interface Pixels { int rgb(int x, int y); }

    private static byte[] png(int size, Pixels pixels) throws IOException {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                img.setRGB(x, y, pixels.rgb(x, y));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private String dishPage(String path) {
        Matcher m = Pattern.compile("/dish/(\\d+)\\.html").matcher(path);
        Dish d = m.matches() ? find(data.dishes, Integer.parseInt(m.group(1))) : null;
        if (d == null) {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + d.name + "</title></head><body><h1>" + d.name + "</h1><p>" + d.unit_str + "</p><p>"
                + d.content + "</p><img src=\"" + base + "img/dish/" + d.id + ".png\" width=\"100%\"></body></html>";
    }

    // ---- helpers ----

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = map("code", 1, "msg", "成功");
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> fail(String msg) {
        return map("code", 0, "msg", msg);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static <T extends Row> T find(List<T> rows, int id) {
        for (T row : rows) {
            if (row.id == id) {
                return row;
            }
        }
        return null;
    }

    private static int nextId(List<? extends Row> rows) {
        int max = 0;
        for (Row row : rows) {
            max = Math.max(max, row.id);
        }
        return max + 1;
    }

    /** Page of a list: pageIndex from 0, pageSize (all when missing). */
    private static <T> List<T> page(List<T> list, Map<String, String> p) {
        int size = num(p, "pageSize", 0), index = Math.max(0, num(p, "pageIndex", 0));
        if (size <= 0) {
            return list;
        }
        int from = Math.min(list.size(), index * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    /** Ids from "[3, 7]" or "[3,7]". */
    private static List<Integer> ids(String text) {
        List<Integer> ids = new ArrayList<Integer>();
        Matcher m = Pattern.compile("-?\\d+").matcher(text == null ? "" : text);
        while (m.find()) {
            ids.add(Integer.parseInt(m.group()));
        }
        return ids;
    }

    private static int num(Map<String, String> p, String key, int def) {
        try {
            return (int) Double.parseDouble(p.get(key).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static double dbl(Map<String, String> p, String key) {
        try {
            return Double.parseDouble(p.get(key).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
