package app.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import config.ApiConfig;
import interactor.PhotoInteractor;
import okhttp3.Request;
import server.BackendServer;
import us.obvetra.app.MainApplication;
import us.obvetra.app.TestSession;
import us.obvetra.app.questionnaires.api.models.response.PhotoModel;

@RunWith(RobolectricTestRunner.class)
public class PhotoUploadPresenterImplTest {

    private static BackendServer server;

    private final List<String> messages = new ArrayList<>();

    private final List<PhotoModel> photos = new ArrayList<>();

    private final PhotoUploadPresenterImpl presenter = new PhotoUploadPresenterImpl(new PhotoView() {
        @Override
        public void showMessage(String message) {
            messages.add(message);
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void showPhoto(PhotoModel model) {
            photos.add(model);
        }
    }, new PhotoInteractor(new Gson(), OkHttpModule.provideOkHttpClient(new NetworkModule()).get(), new Request.Builder(),
            new ApiConfig(MainApplication.getTranslateModel())));

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    private static File file(String name, long bytes) throws Exception {
        File file = new File(File.createTempFile("photo", "").getParentFile(), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(bytes);
        }
        return file;
    }

    @Test
    public void onlyPngAndJpegImagesUpToEightMegabytesAreUploaded() throws Exception {
        presenter.uploadPhoto(file("photo.gif", 10));
        presenter.uploadPhoto(file("photo", 10));
        assertEquals(List.of("Please choose a PNG or JPG image.", "Please choose a PNG or JPG image."), messages);

        messages.clear();
        presenter.uploadPhoto(file("large.JPG", 8193 * 1024));
        assertEquals(List.of("The photo is too large. The maximum size is 8 MB."), messages);
        assertTrue(photos.isEmpty());

        messages.clear();
        presenter.uploadPhoto(file("largest.Jpeg", 8192 * 1024 + 1023));
        TestSession.waitUntil(() -> !photos.isEmpty());
        assertEquals(1, photos.size());
        assertTrue(messages.isEmpty());
    }
}
