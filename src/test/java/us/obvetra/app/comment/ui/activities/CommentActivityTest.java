/*
 * Drives the comment screen of a post under Robolectric. open builds CommentActivity with a postId
 * extra and keeps its comment list. Each helper that clicks something (tap, send, report) then
 * calls awaitAnswer, whose condition is the progress view being GONE. The tests depend on that
 * order: a row index or message is read only after the previous action has finished. Rows are
 * addressed by their child index in the list as it stands at that moment.
 */
package us.obvetra.app.comment.ui.activities;

import static org.junit.Assert.assertEquals;
import static us.obvetra.app.TestSession.*;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.leanondigital.ibxrunning.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    private CommentActivity activity;

    private LinearLayout list;

    /**
     * awaitAnswer runs after the list field is set, so the first row count is read from the loaded
     * comments and not from an empty list.
     */
    private void open(int postId) {
        activity = Robolectric.buildActivity(CommentActivity.class, new Intent().putExtra("postId", postId)).setup().get();
        list = activity.findViewById(R.id.comment_list);
        awaitAnswer();
    }

    private void awaitAnswer() {
        waitUntil(() -> activity.findViewById(R.id.comment_progress).getVisibility() == View.GONE);
    }

    /**
     * row is the child index at the time of the call; after a delete, later rows move down by one.
     */
    private void tap(int row, int id) {
        list.getChildAt(row).findViewById(id).performClick();
        awaitAnswer();
    }

    private void send(String text) {
        type(activity, R.id.comment_input, text);
        activity.findViewById(R.id.comment_send).performClick();
        awaitAnswer();
    }

    /**
     * Opens the report dialog of a row and clicks the dialog item at position reason, passing the
     * same value as its id. For example, report(0, 1) picks the second reason for the first
     * comment.
     */
    private void report(int row, int reason) {
        tap(row, R.id.comment_report);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, reason, reason);
        awaitAnswer();
    }

    @Test
    public void sendsEditsDeletesReportsBlocksAndUnblocks() {
        // Row 0 is another user's comment, so its edit button is hidden; row 1 is the user's own,
        // so its report button is hidden.
        open(1);
        assertEquals(2, list.getChildCount());
        assertEquals("Sam Lee", text(list.getChildAt(0), R.id.comment_author));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.comment_edit).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.comment_report).getVisibility());

        send("Done, all six rounds.");
        waitUntil(() -> list.getChildCount() == 3 && text(list.getChildAt(2), R.id.comment_text).equals("Done, all six rounds."));
        // Editing goes through the same input and send button, but the count of 3 below shows that
        // the sent text replaces row 2 instead of adding a row.
        tap(2, R.id.comment_edit);
        send("Done, all seven rounds.");
        waitUntil(() -> text(list.getChildAt(2), R.id.comment_text).contains("seven"));
        assertEquals(3, list.getChildCount());
        tap(2, R.id.comment_delete);
        waitUntil(() -> list.getChildCount() == 2);

        report(0, 1);
        assertEquals("Thank you. The comment was reported.", text(activity, R.id.comment_message));
        // One button toggles blocking: its label reads Unblock while the user is blocked and Block
        // again after the second tap.
        tap(0, R.id.comment_block);
        waitUntil(() -> text(list.getChildAt(0), R.id.comment_block).equals("Unblock"));
        assertEquals("The user is blocked.", text(activity, R.id.comment_message));
        tap(0, R.id.comment_block);
        waitUntil(() -> text(list.getChildAt(0), R.id.comment_block).equals("Block"));
        assertEquals("The user is unblocked.", text(activity, R.id.comment_message));
    }

    @Test
    public void aRefusedReportShowsTheServersError() {
        // The first report of row 0 is accepted; the second, with a different reason, is refused,
        // so the message shown is the refusal text instead of the thank-you.
        open(2);
        report(0, 0);
        report(0, 2);
        assertEquals("You already reported this comment.", text(activity, R.id.comment_message));
    }
}
