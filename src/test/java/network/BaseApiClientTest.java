/*
 * Tests the shared failure handling of API clients through CtaUrlClient, collecting its listener
 * calls in a list. When offline, the client reports the connection message to the listener without
 * making a call. When the call itself fails, the error is recorded in Crashlytics and the listener
 * hears nothing. The base URL is overridden through a system property, which is cleared after each
 * test.
 */
package network;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static us.obvetra.app.TestSession.waitUntil;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.payment.network.CtaUrlClient;
import config.ApiConfig;
import okhttp3.Request;
import upgrade.CtaUrlView;
import us.obvetra.app.MainApplication;

@RunWith(RobolectricTestRunner.class)
public class BaseApiClientTest {

    /**
     * Every url or error message the listener receives, in order, so a test can assert the whole
     * sequence.
     */
    private final List<String> shown = new ArrayList<>();

    private CtaUrlClient client() {
        CtaUrlClient client = new CtaUrlClient(new Gson(), OkHttpModule.provideOkHttpClient(new NetworkModule()).get(), new Request.Builder(),
                new ApiConfig(MainApplication.getTranslateModel()));
        client.setListener(new CtaUrlView() {
            @Override
            public void showCtaUrl(String url) {
                shown.add(url);
            }

            @Override
            public void showError(String message) {
                shown.add(message);
            }
        });
        return client;
    }

    @After
    public void clearSetting() {
        // The property is JVM-wide; left set, it would point later tests at the unreachable
        // address.
        System.clearProperty(ApiConstants.BASE_URL_SETTING);
    }

    @Test
    public void offlineClientTellsItsListenerAtOnce() {
        // A null active network is the offline case the client is expected to detect before
        // calling.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);

        client().fetchCtaUrl();

        assertEquals(List.of("No internet connection. Please check your connection and try again."), shown);
    }

    @Test
    public void failedCallIsRecordedForCrashReports() {
        // Port 1 on loopback normally refuses connections, so the request fails quickly.
        System.setProperty(ApiConstants.BASE_URL_SETTING, "http://127.0.0.1:1");
        // Recorded exceptions can accumulate across tests, so the wait compares against the count
        // from before the call rather than against zero.
        int before = FirebaseCrashlytics.getInstance().getRecordedExceptions().size();

        client().fetchCtaUrl();

        waitUntil(() -> FirebaseCrashlytics.getInstance().getRecordedExceptions().size() > before);
        assertTrue(shown.isEmpty());
    }
}
