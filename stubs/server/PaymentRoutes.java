package server;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import static server.BackendServer.*;

/**
 * Backend stand-in routes of the upgrade screen: the payment packages, the call-to-action URL and
 * the billing stand-in, which answers unpaid unless a test's own call to setPaid set the user paid.
 */
public final class PaymentRoutes {

    private static final Set<BackendServer> PAID = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    /** Whether the store holds a purchase of the user; for tests only. */
    public static void setPaid(BackendServer server, boolean paid) {
        if (paid) {
            PAID.add(server);
        } else {
            PAID.remove(server);
        }
    }

    static void register(BackendServer server) {
        server.route("GET", API + "/package", (request, state) -> state.get("packages"));
        server.route("GET", API + "/cta_url", (request, state) -> state.get("cta_url"));
        server.route("POST", API + "/google-pay/validate", (request, state) -> {
            String productId = request.body().getAsJsonObject().get("product_id").getAsString();
            JsonObject bought = find(state.getAsJsonArray("packages"), "product_id", productId);
            errorIf(bought == null, 404, "No such package: " + productId);
            if (!PAID.contains(server)) {
                throw new ApiError(402, "The purchase of " + bought.get("title").getAsString() + " could not be verified.");
            }
            state.add("subscription", bought);
            return bought;
        });
        server.route("POST", API + "/google-pay/restore-subscription", (request, state) -> {
            errorIf(!PAID.contains(server), 402, "There is no purchase to restore.");
            return state.get("subscription");
        });
    }
}
