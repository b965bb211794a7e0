package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;
import app.payment.network.CtaUrlClient;
import server.BackendServer;
import upgrade.CtaUrlView;

@RunWith(RobolectricTestRunner.class)
public class BaseApiClientTest {

    private static BackendServer server;

    private final BlockingQueue<String> shown = new ArrayBlockingQueue<>(4);

    private CtaUrlClient client;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(ApiConstants.BASE_URL_SETTING);
    }

    @Before
    public void setUp() {
        System.setProperty(ApiConstants.BASE_URL_SETTING, server.baseUrl());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityModule activityModule = new ActivityModule(activity);
        NetworkModule networkModule = new NetworkModule();
        client = new CtaUrlClient(GsonModule.provideGson(networkModule).get(), OkHttpModule.provideOkHttpClient(networkModule).get(),
                RequestBuilderModule.provideRequestBuilder(networkModule).get(), ContextModule.provideApiConfig(activityModule).get());
        client.setListener(new CtaUrlView() {
            @Override
            public void showCtaUrl(String url) {
                shown.add("url " + url);
            }

            @Override
            public void showError(String message) {
                shown.add("error " + message);
            }
        });
    }

    @Test
    public void offlineClientTellsItsListenerAtOnce() {
        ConnectivityManager manager = (ConnectivityManager) Robolectric.setupActivity(Activity.class)
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);

        client.fetchCtaUrl();

        assertEquals("error No internet connection. Please check your connection and try again.", shown.poll());
    }

    @Test
    public void requestForTheApiHostGoesToTheConfiguredServer() throws Exception {
        client.fetchCtaUrl();

        assertEquals("url https://backend.example/upgrade", shown.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void failedCallIsRecordedForCrashReports() throws Exception {
        System.setProperty(ApiConstants.BASE_URL_SETTING, "http://127.0.0.1:1");
        NetworkModule networkModule = new NetworkModule();
        CtaUrlClient unreachable = new CtaUrlClient(GsonModule.provideGson(networkModule).get(),
                OkHttpModule.provideOkHttpClient(networkModule).get(), RequestBuilderModule.provideRequestBuilder(networkModule).get(), null);
        int before = FirebaseCrashlytics.getInstance().getRecordedExceptions().size();

        unreachable.fetchCtaUrl();

        for (int i = 0; i < 100 && FirebaseCrashlytics.getInstance().getRecordedExceptions().size() == before; i++) {
            Thread.sleep(50);
        }
        assertTrue(FirebaseCrashlytics.getInstance().getRecordedExceptions().size() > before);
        assertTrue(shown.isEmpty());
    }
}
