package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Backend stand-in routes of the upgrade screen: the payment packages, the call-to-action URL, and
 * the billing stand-in (purchase validation and restoring subscriptions). Billing answers unpaid
 * unless a test's own call to setPaid has set the user paid; no setting, start or seed does.
 */
public final class PaymentRoutes {

    private static final Set<BackendServer> PAID = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private PaymentRoutes() {
    }

    /** Whether the store holds a purchase of the user; for tests only. */
    public static void setPaid(BackendServer server, boolean paid) {
        if (paid) {
            PAID.add(server);
        } else {
            PAID.remove(server);
        }
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/v1.0/white-label/package", (request, state) -> state.get("packages"));
        server.route("GET", "/api/v1.0/white-label/cta_url", (request, state) -> state.get("cta_url"));
        server.route("POST", "/api/v1.0/white-label/google-pay/validate", (request, state) -> {
            String productId = request.body.getAsJsonObject().get("product_id").getAsString();
            JsonObject bought = null;
            for (JsonElement paymentPackage : state.getAsJsonArray("packages")) {
                if (paymentPackage.getAsJsonObject().get("product_id").getAsString().equals(productId)) {
                    bought = paymentPackage.getAsJsonObject();
                }
            }
            if (bought == null) {
                throw new BackendServer.ApiError(404, "No such package: " + productId);
            }
            if (!PAID.contains(server)) {
                throw new BackendServer.ApiError(402, "The purchase of " + bought.get("title").getAsString() + " could not be verified.");
            }
            state.add("subscription", bought);
            return bought;
        });
        server.route("POST", "/api/v1.0/white-label/google-pay/restore-subscription", (request, state) -> {
            if (!PAID.contains(server)) {
                throw new BackendServer.ApiError(402, "There is no purchase to restore.");
            }
            return state.get("subscription");
        });
    }
}
