// Stand-in for the app's backend: the products recommended after a workout (relatedproducts;
// helper D's endpoint, written here because it was missing): the store's products, without their
// coupon codes.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class RelatedProductsArea {

    RelatedProductsArea(StandInServer server) {
        server.route("GET", "v3/relatedproducts", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : server.content.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.remove("coupons");
                list.add(p);
            }
            return Reply.ok(list.size() + " products.", list);
        });
    }
}
