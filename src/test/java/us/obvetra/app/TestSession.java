package us.obvetra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import network.ApiConstants;
import server.BackendServer;
import us.obvetra.app.core.ui.activities.MainActivity;
import us.obvetra.app.profile.api.models.response.fetchUser.FetchUserModel;

/** Test helpers: the backend stand-in, a signed-in session, waiting for the stand-in's answers, tapping and reading views. */
public final class TestSession {

    private TestSession() {
    }

    /** One stand-in per test class ({@code @ClassRule}), with the app pointed at it. */
    public static final class Server extends ExternalResource {
        public BackendServer server;

        @Override
        protected void before() throws Exception {
            server = BackendServer.start();
            System.setProperty(ApiConstants.BASE_URL_SETTING, server.baseUrl());
        }

        @Override
        protected void after() {
            server.stop();
            System.clearProperty(ApiConstants.BASE_URL_SETTING);
        }
    }

    /** Points the screens made from now on at a server that answers every request with an HTML error page, until closed. */
    public static AutoCloseable errorPage() throws IOException {
        String baseUrl = System.getProperty(ApiConstants.BASE_URL_SETTING);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            byte[] page = "<html><body>Internal Server Error</body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        http.start();
        System.setProperty(ApiConstants.BASE_URL_SETTING, "http://127.0.0.1:" + http.getAddress().getPort());
        return () -> {
            http.stop(0);
            System.setProperty(ApiConstants.BASE_URL_SETTING, baseUrl);
        };
    }

    public static void signIn() {
        String claims = "{\"a\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        MainApplication.getUserData().setAccessToken("x." + Base64.getUrlEncoder().withoutPadding()
                .encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".x");
        MainApplication.getUserData().setUser(new FetchUserModel());
    }

    /** Signs in and starts MainActivity as the launcher does. */
    public static MainActivity main() {
        signIn();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Signs in and opens the screen behind the More list's button. */
    public static MainActivity openFromMore(int button) {
        MainActivity activity = main();
        click(activity, R.id.nav_more);
        click(activity, button);
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    public static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    public static String text(View view, int id) {
        return text(view.findViewById(id));
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The intent of the activity started last, which must be of that class. */
    public static Intent started(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A file of that name and length, as a picker would hand it over. */
    public static File file(String name, long length) {
        File file = new File(System.getProperty("java.io.tmpdir"), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }

    /** Runs the main looper until the condition holds, which it must within ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            LockSupport.parkNanos(50_000_000);
        }
        idle();
        assertTrue("waited ten seconds", condition.getAsBoolean());
    }
}
