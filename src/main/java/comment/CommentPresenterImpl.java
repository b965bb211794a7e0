/*
 * Joins a CommentView to a CommentInteractor and relays calls between them without keeping any
 * state of its own. User actions such as loading, sending, editing, deleting, reporting, blocking
 * and unblocking go straight to the interactor. Results and errors the interactor reports come
 * back through the callback methods and are passed to the view. The interactor learns of this
 * presenter only through the constructor, so each instance must be built before the interactor can
 * answer any request.
 */
package comment;

import java.util.List;

import commentinteractor.CommentInteractor;

import us.obvetra.app.comment.api.models.postModels.SendCommentPostModel;
import us.obvetra.app.comment.api.models.response.BlockUserDataModel;
import us.obvetra.app.comment.api.models.response.CommentModel;
import us.obvetra.app.comment.api.models.response.ReportCommentDataModel;
import us.obvetra.app.comment.api.models.response.ReportTypeDataModel;
import us.obvetra.app.comment.api.models.response.UnblockUserDataModel;

public class CommentPresenterImpl implements CommentPresenter {
    /**
     * Receives every result and error; the presenter holds it for its whole life and never swaps
     * or clears it.
     */
    private CommentView view;
    private CommentInteractor model;

    public CommentPresenterImpl(CommentView view, CommentInteractor model) {
        this.view = view;
        this.model = model;
        // Registering here, before any request method can be called, means the interactor always
        // has a presenter to report back to.
        model.setPresenter(this);
    }

    @Override
    public void showComments(List<CommentModel> comments, boolean isAppend) {
        view.showComments(comments,isAppend);
    }

    @Override
    public void showReportType(ReportTypeDataModel reportTypeDataModel) {
        view.showReportType(reportTypeDataModel);
    }

    @Override
    public void showError(String text) {
        view.showError(text);
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void onReportCommentSuccess(ReportCommentDataModel reportCommentDataModel) {
        // The response model is dropped; the view learns only that the report succeeded, not its
        // contents.
        view.onReportCommentSuccess();
    }

    @Override
    public void onBlockUserSuccess(BlockUserDataModel blockUserDataModel) {
        // Like the report callback, the block response data goes no further than this method.
        view.onBlockUserSuccess();
    }

    @Override
    public void onUnblockUserSuccess(UnblockUserDataModel unblockUserDataModel) {
        view.onUnblockUserSuccess();
    }

    @Override
    public void reportComment(int id, String reason) {
        // The id and reason go to the interactor unchanged; no checks happen at this layer.
        model.reportComment(id, reason);
    }

    @Override
    public void loadReportTypes() {
        model.loadReportTypes();
    }

    @Override
    public void blockUser(String userId) {
        model.blockUser(userId);
    }

    @Override
    public void unblockUser(String userId) {
        model.unblockUser(userId);
    }

    @Override
    public void loadComments() {
        model.loadComments();
    }

    @Override
    public void sendComment(int postId, SendCommentPostModel sendCommentPostModel) {
        model.sendComment(postId,sendCommentPostModel);
    }

    @Override
    public void editComment(int postId, int commentId, SendCommentPostModel sendCommentPostModel) {
        model.editComment(postId,commentId,sendCommentPostModel);
    }

    @Override
    public void deleteComment(int postId, int commentId) {
        model.deleteComment(postId,commentId);
    }
}
