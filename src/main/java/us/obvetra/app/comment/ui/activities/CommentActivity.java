/*
 * Comment screen for one post, whose id comes from the postId intent extra. It builds a presenter
 * over a comment interactor made from the network helpers. Each user action (send, edit, delete,
 * report, block) shows the progress view and then goes to the presenter. The presenter answers
 * through the CommentView callbacks, which do their view work through runOnUiThread so they can be
 * called from any thread. Three fields carry state between taps and answers: editingId picks
 * create or edit for the next send, reportingId remembers which comment a chosen reason applies
 * to, and sending marks that the next comment list answers a send.
 */
package us.obvetra.app.comment.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.leanondigital.ibxrunning.R;

import java.util.List;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;
import base.AppState;
import comment.CommentPresenter;
import comment.CommentPresenterImpl;
import comment.CommentView;
import commentinteractor.CommentInteractor;
import us.obvetra.app.MainApplication;
import us.obvetra.app.comment.api.models.postModels.SendCommentPostModel;
import us.obvetra.app.comment.api.models.response.CommentModel;
import us.obvetra.app.comment.api.models.response.ReportTypeDataModel;

public class CommentActivity extends AppState implements CommentView {

    private CommentPresenter presenter;

    /**
     * Set to -1 when the intent has no postId extra. It is passed both to the interactor and to
     * each comment request.
     */
    private int postId;

    /** -1 while a new comment is written. */
    private int editingId = -1;

    /**
     * Set when a row's report button is tapped and read when a reason is picked in the dialog, so
     * the last tapped comment is the one reported.
     */
    private int reportingId;

    /**
     * True from send until the next comment list or error. It decides whether showComments clears
     * the input and the editing state.
     */
    private boolean sending;

    private LinearLayout list;

    private TextView message;

    private View progress;

    private EditText input;

    private Button send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        postId = getIntent().getIntExtra("postId", -1);
        list = findViewById(R.id.comment_list);
        message = findViewById(R.id.comment_message);
        progress = findViewById(R.id.comment_progress);
        input = findViewById(R.id.comment_input);
        send = findViewById(R.id.comment_send);
        NetworkModule network = new NetworkModule();
        presenter = new CommentPresenterImpl(this, new CommentInteractor(GsonModule.provideGson(network).get(),
                OkHttpModule.provideOkHttpClient(network).get(), RequestBuilderModule.provideRequestBuilder(network).get(),
                ContextModule.provideApiConfig(new ActivityModule(this)).get(), postId));
        send.setOnClickListener(v -> send());
        startProgress();
        presenter.loadComments();
    }

    /**
     * Hides any earlier message so an old error or notice doesn't stay visible during a new
     * request. Only hideProgress hides the progress view again.
     */
    private void startProgress() {
        message.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
    }

    private void send() {
        startProgress();
        sending = true;
        // The text is sent as typed, including when it is empty.
        SendCommentPostModel comment = new SendCommentPostModel(input.getText().toString());
        // Example: after tapping edit on comment 42, editingId is 42, so this calls editComment
        // with 42. Once the next list arrives it is back to -1, and the following send creates a
        // new comment.
        if (editingId < 0) {
            presenter.sendComment(postId, comment);
        } else {
            presenter.editComment(postId, editingId, comment);
        }
    }

    @Override
    public void showComments(List<CommentModel> comments, boolean isAppend) {
        runOnUiThread(() -> {
            // Runs only after a send: it empties the input, leaves edit mode and restores the send
            // label. A plain reload keeps what the user is typing.
            if (sending) {
                sending = false;
                editingId = -1;
                input.setText("");
                send.setText(R.string.comment_send);
            }
            // A full list replaces all rows; an append keeps the existing rows and adds the new
            // ones after them.
            if (!isAppend) {
                list.removeAllViews();
            }
            for (CommentModel comment : comments) {
                list.addView(row(comment));
            }
        });
    }

    private View row(CommentModel comment) {
        // Inflated with the list as parent for layout params but not attached; showComments adds
        // it.
        View row = getLayoutInflater().inflate(R.layout.item_comment, list, false);
        ((TextView) row.findViewById(R.id.comment_author)).setText(comment.getUserName());
        ((TextView) row.findViewById(R.id.comment_text)).setText(comment.getText());
        Button block = row.findViewById(R.id.comment_block);
        block.setText(comment.isUserBlocked() ? R.string.comment_unblock : R.string.comment_block);
        // Own comments get edit and delete, other comments get report and block, and a row never
        // shows both pairs.
        int own = comment.isOwn() ? View.VISIBLE : View.GONE;
        int other = comment.isOwn() ? View.GONE : View.VISIBLE;
        row.findViewById(R.id.comment_edit).setVisibility(own);
        row.findViewById(R.id.comment_delete).setVisibility(own);
        row.findViewById(R.id.comment_report).setVisibility(other);
        block.setVisibility(other);
        // Editing only loads the text into the input and switches the button label; nothing is
        // sent until send is tapped.
        row.findViewById(R.id.comment_edit).setOnClickListener(v -> {
            editingId = comment.getId();
            input.setText(comment.getText());
            send.setText(R.string.comment_save);
        });
        row.findViewById(R.id.comment_delete).setOnClickListener(v -> {
            startProgress();
            presenter.deleteComment(postId, comment.getId());
        });
        row.findViewById(R.id.comment_report).setOnClickListener(v -> {
            reportingId = comment.getId();
            startProgress();
            presenter.loadReportTypes();
        });
        block.setOnClickListener(v -> {
            startProgress();
            // Reads the blocked flag captured when this row was built. A successful block or
            // unblock reloads the list, so the rebuilt row sees the new state.
            if (comment.isUserBlocked()) {
                presenter.unblockUser(comment.getUserId());
            } else {
                presenter.blockUser(comment.getUserId());
            }
        });
        return row;
    }

    @Override
    public void showReportType(ReportTypeDataModel reportTypeDataModel) {
        // Converted once so the dialog items and its click handler index the same array; which is
        // the tapped item's position in it.
        String[] reasons = reportTypeDataModel.getData().toArray(new String[0]);
        runOnUiThread(() -> new AlertDialog.Builder(this)
                .setTitle(MainApplication.getTranslateModel().getmCommentReportTitle())
                .setItems(reasons, (dialog, which) -> {
                    startProgress();
                    presenter.reportComment(reportingId, reasons[which]);
                })
                .show());
    }

    @Override
    public void showError(String text) {
        runOnUiThread(() -> {
            // Cleared so a later reload doesn't wipe the input; the typed text stays for a retry.
            sending = false;
            showMessage(text);
        });
    }

    private void showMessage(String text) {
        message.setText(text);
        message.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        runOnUiThread(() -> progress.setVisibility(View.GONE));
    }

    @Override
    public void onReportCommentSuccess() {
        runOnUiThread(() -> showMessage(MainApplication.getTranslateModel().getmCommentReported()));
    }

    @Override
    public void onBlockUserSuccess() {
        runOnUiThread(() -> showMessage(MainApplication.getTranslateModel().getmCommentUserBlocked()));
        // Reloading rebuilds every row, so block labels and flags match the new state. The unblock
        // callback below does the same.
        presenter.loadComments();
    }

    @Override
    public void onUnblockUserSuccess() {
        runOnUiThread(() -> showMessage(MainApplication.getTranslateModel().getmCommentUserUnblocked()));
        presenter.loadComments();
    }
}
