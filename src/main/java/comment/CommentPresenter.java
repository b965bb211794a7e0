/*
 * Declares the comment presenter contract, which runs in two directions. Callbacks such as the
 * list, report-type, error, progress and success methods carry interactor results toward the
 * screen, while requests to load, send, edit, delete or report comments and to block or unblock
 * users go toward the interactor. The append flag on the list callback lets one method serve both
 * a full reload and an added page.
 */
package comment;

import java.util.List;

import us.obvetra.app.comment.api.models.postModels.SendCommentPostModel;
import us.obvetra.app.comment.api.models.response.BlockUserDataModel;
import us.obvetra.app.comment.api.models.response.CommentModel;
import us.obvetra.app.comment.api.models.response.ReportCommentDataModel;
import us.obvetra.app.comment.api.models.response.ReportTypeDataModel;
import us.obvetra.app.comment.api.models.response.UnblockUserDataModel;

public interface CommentPresenter {
    /**
     * The append flag is passed on unchanged to the view, which decides between replacing and
     * extending its list.
     */
    void showComments(List<CommentModel> comments, boolean append);
    void showReportType(ReportTypeDataModel reportTypeDataModel);
    void showError(String text);
    void hideProgress();
    void onReportCommentSuccess(ReportCommentDataModel reportCommentDataModel);
    void onBlockUserSuccess(BlockUserDataModel blockUserDataModel);
    void onUnblockUserSuccess(UnblockUserDataModel unblockUserDataModel);
    void reportComment(int id, String reason);
    void loadReportTypes();
    void blockUser(String userId);
    void unblockUser(String userId);

    void loadComments();
    void sendComment(int postId,SendCommentPostModel sendCommentPostModel);
    void editComment(int postId,int commentId,SendCommentPostModel sendCommentPostModel);
    void deleteComment(int postId,int commentId);
}
