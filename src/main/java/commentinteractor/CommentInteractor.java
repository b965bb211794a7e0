/*
 * Sends comment, report and block requests over HTTP and routes each parsed reply to the
 * presenter. Each request method goes through execute, which checks connectivity, builds an
 * optional JSON body and tags the request with an Answer naming the reply class and the success
 * callback. onResponse reads that tag back, parses the body, and either runs the callback or shows
 * the error, then hides progress. setPresenter must be called before any request, since every path
 * calls the presenter.
 */
package commentinteractor;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.function.Consumer;

import comment.CommentPresenter;
import config.ApiConfig;
import network.ApiConstants;
import network.BaseApiClient;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import timber.log.Timber;
import us.obvetra.app.comment.api.models.postModels.SendCommentPostModel;
import us.obvetra.app.comment.api.models.response.BlockUserDataModel;
import us.obvetra.app.comment.api.models.response.CommentModelData;
import us.obvetra.app.comment.api.models.response.ReportCommentDataModel;
import us.obvetra.app.comment.api.models.response.ReportTypeDataModel;
import us.obvetra.app.comment.api.models.response.UnblockUserDataModel;
import us.obvetra.app.core.api.models.base.AbstractDataModel;
import us.obvetra.app.core.api.models.base.BaseDataModel;

public class CommentInteractor extends BaseApiClient {

    private static final String URL = "https://api.backend.example/api/v1.0/white-label/";

    /**
     * Pairs the class Gson parses a reply into with the callback for a successful reply, so one
     * shared onResponse can hand each caller a correctly typed model.
     */
    private static final class Answer<T extends AbstractDataModel<?>> {
        final Class<T> type;
        final Consumer<T> onSuccess;

        Answer(Class<T> type, Consumer<T> onSuccess) {
            this.type = type;
            this.onSuccess = onSuccess;
        }
    }

    /**
     * Post whose comments loadComments fetches; the write methods build their URL from their own
     * postId argument, but the reload that follows each of them uses this one.
     */
    private final int postId;

    private CommentPresenter presenter;

    public CommentInteractor(Gson gson, OkHttpClient httpClient, Request.Builder requestBuilder, ApiConfig apiConfig, int postId) {
        super(gson, httpClient, requestBuilder, apiConfig);
        this.postId = postId;
    }

    public void setPresenter(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    public void loadComments() {
        execute("GET", "posts/" + postId + "/comments", null,
                new Answer<>(CommentModelData.class, data -> presenter.showComments(data.getData(), false)));
    }

    public void sendComment(int postId, SendCommentPostModel comment) {
        execute("POST", "posts/" + postId + "/comments", comment, new Answer<>(BaseDataModel.class, data -> loadComments()));
    }

    public void editComment(int postId, int commentId, SendCommentPostModel comment) {
        execute("PUT", "posts/" + postId + "/comments/" + commentId, comment,
                new Answer<>(BaseDataModel.class, data -> loadComments()));
    }

    public void deleteComment(int postId, int commentId) {
        execute("DELETE", "posts/" + postId + "/comments/" + commentId, null,
                new Answer<>(BaseDataModel.class, data -> loadComments()));
    }

    public void loadReportTypes() {
        execute("GET", "comments/report-types", null, new Answer<>(ReportTypeDataModel.class, presenter::showReportType));
    }

    /**
     * Gson writes ReportBody as an object with a single reason field; a null reason is left out,
     * giving an empty object.
     */
    public void reportComment(int id, String reason) {
        execute("POST", "comments/" + id + "/report", new ReportBody(reason),
                new Answer<>(ReportCommentDataModel.class, presenter::onReportCommentSuccess));
    }

    public void blockUser(String userId) {
        execute("POST", "users/" + userId + "/block", null, new Answer<>(BlockUserDataModel.class, presenter::onBlockUserSuccess));
    }

    public void unblockUser(String userId) {
        execute("POST", "users/" + userId + "/unblock", null,
                new Answer<>(UnblockUserDataModel.class, presenter::onUnblockUserSuccess));
    }

    private static final class ReportBody {
        final String reason;

        ReportBody(String reason) {
            this.reason = reason;
        }
    }

    private void execute(String method, String path, Object body, Answer<?> answer) {
        // Without a connection no request is made: progress is hidden and the no-connection
        // message is shown at once.
        if (!isConnected()) {
            presenter.hideProgress();
            presenter.showError(messages.getmNoInternetConnection());
            return;
        }
        // A non-null body is serialized to JSON. A POST without a body gets emptyBody because
        // OkHttp rejects a POST with a null body, while GET and DELETE go out with none. For
        // example, blockUser posts emptyBody and deleteComment sends a bodiless DELETE.
        RequestBody content = body != null ? RequestBody.create(getGson().toJson(body), ApiConstants.JSON)
                : "POST".equals(method) ? emptyBody : null;
        // The Answer rides on the request as a tag keyed by Answer.class, which is how onResponse
        // learns how to parse this reply. enqueue runs the call asynchronously and reports back to
        // this object's onResponse or onFailure.
        getClient().newCall(getRequestBuilder()
                .url(URL + path)
                .method(method, content)
                .tag(Answer.class, answer)
                .build()).enqueue(this);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Any exception here is shown as an error, such as from a null or empty body,
            // malformed JSON or a throwing success callback. HTTP status is not checked, so error
            // statuses are parsed like any other reply. hideProgress runs in finally whatever the
            // outcome.
            read(call.request().tag(Answer.class), response.body().string());
        } catch (Exception e) {
            presenter.showError(e.getMessage());
            Timber.e(e);
        } finally {
            presenter.hideProgress();
        }
    }

    /**
     * The body is parsed into answer.type. The callback runs only when the model reports success;
     * otherwise the model's own error message is shown.
     */
    private <T extends AbstractDataModel<?>> void read(Answer<T> answer, String body) {
        T data = getGson().fromJson(body, answer.type);
        if (data.isSuccess()) {
            answer.onSuccess.accept(data);
        } else {
            presenter.showError(data.getErrorMessage());
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        presenter.hideProgress();
        presenter.showError(messages.getmNoInternetConnection());
    }
}
