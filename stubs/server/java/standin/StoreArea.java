// Stand-in for the app's backend: the store. A product and its price (products/{id}), coupons
// (coupon/{code}/{id}), the order a payment is started for (startpayment), the payment's outcome
// (processpayment: only a paid one makes the order, and the user owns the product), the user's
// orders and their bills.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class StoreArea {

    private final StandInServer server;
    /** Orders by id: started by startpayment, paid once processpayment reports success. */
    private final Map<String, JsonObject> orders = new HashMap<>();
    /** Paid order ids per user id, oldest first. */
    private final Map<Integer, List<String>> paid = new HashMap<>();
    private int nextOrder = 1;

    StoreArea(StandInServer server) {
        this.server = server;
        server.route("GET", "v3/products/{product_id}", this::product);
        server.route("GET", "v3/products/{product_id}/{rp}/{source}/{module}", this::product);
        server.route("GET", "v3/coupon/{code}/{product_id}", this::coupon);
        server.route("POST", "v3/startpayment", this::startPayment);
        server.route("POST", "v3/processpayment", this::processPayment);
        server.route("GET", "v3/orders", this::orders);
        server.open("GET", "bills/{order_id}", this::bill);
    }

    private JsonObject find(String id) {
        for (JsonElement e : server.content.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("product_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** SingleProductModel: the product as content lists it, without its coupon codes. */
    private Reply product(Call c) {
        JsonObject p = find(c.params.get("product_id"));
        if (p == null) return Reply.json(200, Reply.envelope(204, "success", "There is no product " + c.params.get("product_id") + "."));
        JsonObject data = p.deepCopy();
        data.remove("coupons");
        return Reply.ok(p.get("product_name").getAsString(), data);
    }

    /** The price after the coupon (two decimals), or null when the code is not this product's. */
    private static BigDecimal discounted(JsonObject p, String code) {
        if (!p.has("coupons") || !p.getAsJsonObject("coupons").has(code.toUpperCase())) return null;
        BigDecimal off = p.getAsJsonObject("coupons").get(code.toUpperCase()).getAsBigDecimal();
        return p.get("offer_price").getAsBigDecimal().multiply(BigDecimal.valueOf(100).subtract(off))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    /** CouponResponseModel: code 200 with result "valid" and discounted_price, else 404 and why. */
    private Reply coupon(Call c) {
        String code = c.params.get("code").trim();
        JsonObject p = find(c.params.get("product_id"));
        BigDecimal price = p == null ? null : discounted(p, code);
        if (price == null) return Reply.fail(200, 404, "The coupon " + code + " is not valid for this product.");
        JsonObject data = new JsonObject();
        data.addProperty("result", "valid");
        data.addProperty("discounted_price", price.toPlainString());
        return Reply.ok("Coupon " + code.toUpperCase() + " applied.", data);
    }

    /** Fields product_id, coupon, is_mobile, is_gst. ProductDetail: the order's Paytm parameters. */
    private Reply startPayment(Call c) {
        JsonObject p = find(c.field("product_id"));
        if (p == null) return Reply.fail(400, 400, "There is no product " + c.field("product_id") + ".");
        BigDecimal price = p.get("offer_price").getAsBigDecimal().setScale(2, RoundingMode.UNNECESSARY);
        if (!c.field("coupon").isEmpty()) {
            price = discounted(p, c.field("coupon"));
            if (price == null) return Reply.fail(400, 400, "The coupon " + c.field("coupon") + " is not valid for this product.");
        }
        String id = "ORD" + (1000 + nextOrder++);
        JsonObject order = new JsonObject();
        order.addProperty("user", c.user.id);
        order.add("product", p);
        order.addProperty("price", price.toPlainString());
        orders.put(id, order);
        JsonObject params = new JsonObject();
        params.addProperty("ORDER_ID", id);
        params.addProperty("CUST_ID", String.valueOf(c.user.id));
        params.addProperty("MSISDN", c.user.get("phone"));
        params.addProperty("EMAIL", c.user.get("email"));
        params.addProperty("price", price.toPlainString());
        params.addProperty("TXN_TOKEN", server.hex(16));
        JsonObject data = new JsonObject();
        data.add("params", params);
        data.add("txnToken", params.get("TXN_TOKEN"));
        data.addProperty("trans_id", id);
        return Reply.ok("Order " + id + " started.", data);
    }

    /** Paytm's fields as the app received them. PaytmResponse: the product's name once paid. */
    private Reply processPayment(Call c) {
        JsonObject order = orders.get(c.field("ORDERID"));
        if (order == null || order.get("user").getAsInt() != c.user.id) {
            return Reply.fail(200, 404, "There is no order " + c.field("ORDERID") + ".");
        }
        if (!c.field("STATUS").equals("TXN_SUCCESS") || c.field("TXNID").isEmpty()) {
            return Reply.fail(200, 400, "Payment for order " + c.field("ORDERID") + " was not completed.");
        }
        if (!order.has("paid")) {
            order.addProperty("paid", StandInServer.now());
            order.addProperty("txn_id", c.field("TXNID"));
            paid.computeIfAbsent(c.user.id, k -> new ArrayList<>()).add(c.field("ORDERID"));
            c.user.products.add(order.getAsJsonObject("product").get("product_id").getAsInt());
        }
        JsonObject data = new JsonObject();
        data.add("product_name", order.getAsJsonObject("product").get("product_name"));
        return Reply.ok("Payment received.", data);
    }

    /** PurchasesModel: the user's paid orders, with the licence's end and the bill's address. */
    private Reply orders(Call c) {
        JsonArray list = new JsonArray();
        for (String id : paid.getOrDefault(c.user.id, new ArrayList<>())) {
            JsonObject order = orders.get(id);
            JsonObject p = order.getAsJsonObject("product");
            JsonObject o = new JsonObject();
            o.add("product_name", p.get("product_name"));
            o.addProperty("licence", "Valid till " + LocalDate.parse(order.get("paid").getAsString().substring(0, 10))
                    .plusDays(p.get("licence_expiry_days").getAsInt()));
            o.addProperty("bill", server.url() + "bills/" + id);
            list.add(o);
        }
        return Reply.ok(list.size() + " orders.", list);
    }

    /** The bill of a paid order, as plain text. */
    private Reply bill(Call c) {
        JsonObject order = orders.get(c.params.get("order_id"));
        if (order == null || !order.has("paid")) return Reply.fail(404, 404, "There is no bill " + c.params.get("order_id") + ".");
        String text = "Bill " + c.params.get("order_id") + "\nPaid: " + order.get("paid").getAsString()
                + "\nProduct: " + order.getAsJsonObject("product").get("product_name").getAsString()
                + "\nAmount: INR " + order.get("price").getAsString() + "\nTransaction: " + order.get("txn_id").getAsString() + "\n";
        return new Reply(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
