/*
 * Screen-side contract: it receives comment pages, report types, errors and progress changes, plus
 * data-free success signals for report, block and unblock.
 */
package comment;

import java.util.List;

import us.obvetra.app.comment.api.models.response.CommentModel;
import us.obvetra.app.comment.api.models.response.ReportTypeDataModel;

public interface CommentView {
    void showComments(List<CommentModel> comments, boolean isAppend);
    void showReportType(ReportTypeDataModel reportTypeDataModel);
    void showError(String text);
    void hideProgress();
    void onReportCommentSuccess();
    void onBlockUserSuccess();
    void onUnblockUserSuccess();
}
