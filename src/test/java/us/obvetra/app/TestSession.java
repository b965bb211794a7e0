package us.obvetra.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import network.ApiConstants;
import server.BackendServer;
import us.obvetra.app.profile.api.models.response.fetchUser.FetchUserModel;

/** Test helpers: the backend stand-in, a signed-in session, and waiting for the stand-in's answers. */
public final class TestSession {

    private TestSession() {
    }

    /** Starts the stand-in and points the app at it. */
    public static BackendServer startServer() throws Exception {
        BackendServer server = BackendServer.start();
        System.setProperty(ApiConstants.BASE_URL_SETTING, server.baseUrl());
        return server;
    }

    public static void stopServer(BackendServer server) {
        server.stop();
        System.clearProperty(ApiConstants.BASE_URL_SETTING);
    }

    public static void signIn() {
        String claims = "{\"a\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        MainApplication.getUserData().setAccessToken("x." + Base64.getUrlEncoder().withoutPadding()
                .encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".x");
        MainApplication.getUserData().setUser(new FetchUserModel());
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
