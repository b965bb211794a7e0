/*
 * Checks the photo upload presenter's file type and size rules, with a real PhotoInteractor
 * talking to the class's local Server. The anonymous PhotoView records messages and shown photos
 * into lists, so that rejected and completed uploads can be told apart.
 */
package app.photo;

import static org.junit.Assert.*;
import static us.obvetra.app.TestSession.*;

import com.google.gson.Gson;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import config.ApiConfig;
import interactor.PhotoInteractor;
import okhttp3.Request;
import us.obvetra.app.MainApplication;
import us.obvetra.app.questionnaires.api.models.response.PhotoModel;

@RunWith(RobolectricTestRunner.class)
public class PhotoUploadPresenterImplTest {

    @ClassRule
    public static final Server SERVER = new Server();

    private final List<String> messages = new ArrayList<>();

    private final List<PhotoModel> photos = new ArrayList<>();

    /**
     * Built with the app's own OkHttp module and config, so an accepted upload really goes out to
     * the server.
     */
    private final PhotoUploadPresenterImpl presenter = new PhotoUploadPresenterImpl(new PhotoView() {
        @Override
        public void showMessage(String message) {
            messages.add(message);
        }

        @Override
        public void showPhotoDeleted() {
        }

        @Override
        public void showPhoto(PhotoModel model) {
            photos.add(model);
        }
    }, new PhotoInteractor(new Gson(), OkHttpModule.provideOkHttpClient(new NetworkModule()).get(), new Request.Builder(),
            new ApiConfig(MainApplication.getTranslateModel())));

    @Test
    public void onlyPngAndJpegImagesUpToEightMegabytesAreUploaded() {
        // A GIF is refused by type, and an 8193 KB JPG by size even though its extension is upper
        // case; neither reaches the photo list.
        presenter.uploadPhoto(file("photo.gif", 10));
        presenter.uploadPhoto(file("large.JPG", 8193 * 1024));
        assertEquals(List.of("Please choose a PNG or JPG image.", "The photo is too large. The maximum size is 8 MB."), messages);
        assertTrue(photos.isEmpty());

        // 8192 KB plus 1023 bytes passes while 8193 KB was refused, and a mixed-case .Jpeg
        // extension is accepted.
        presenter.uploadPhoto(file("largest.Jpeg", 8192 * 1024 + 1023));
        waitUntil(() -> photos.size() == 1);
        // No new message was added, so the accepted upload produced no error.
        assertEquals(2, messages.size());
    }
}
