package us.obvetra.app.comment.ui.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.leanondigital.ibxrunning.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import us.obvetra.app.TestSession;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    private static BackendServer server;

    private CommentActivity activity;

    private LinearLayout list;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    private void open(int postId) throws Exception {
        activity = Robolectric.buildActivity(CommentActivity.class, new Intent().putExtra("postId", postId)).setup().get();
        list = activity.findViewById(R.id.comment_list);
        awaitAnswer();
    }

    private void awaitAnswer() throws Exception {
        TestSession.waitUntil(() -> activity.findViewById(R.id.comment_progress).getVisibility() == View.GONE);
    }

    private String text(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private void tap(int row, int id) throws Exception {
        list.getChildAt(row).findViewById(id).performClick();
        awaitAnswer();
    }

    private void send(String text) throws Exception {
        ((EditText) activity.findViewById(R.id.comment_input)).setText(text);
        activity.findViewById(R.id.comment_send).performClick();
        TestSession.waitUntil(() -> ((TextView) activity.findViewById(R.id.comment_input)).length() == 0);
    }

    private void report(int row, int reason) throws Exception {
        tap(row, R.id.comment_report);
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        reasons.getListView().performItemClick(null, reason, reason);
        awaitAnswer();
    }

    private String message() {
        return ((TextView) activity.findViewById(R.id.comment_message)).getText().toString();
    }

    @Test
    public void sendsEditsDeletesReportsBlocksAndUnblocks() throws Exception {
        open(1);
        assertEquals(2, list.getChildCount());
        assertEquals("Sam Lee", text(0, R.id.comment_author));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.comment_edit).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.comment_report).getVisibility());

        send("Done, all six rounds.");
        TestSession.waitUntil(() -> list.getChildCount() == 3);
        assertEquals("Done, all six rounds.", text(2, R.id.comment_text));
        tap(2, R.id.comment_edit);
        send("Done, all seven rounds.");
        TestSession.waitUntil(() -> text(2, R.id.comment_text).contains("seven"));
        assertEquals(3, list.getChildCount());
        tap(2, R.id.comment_delete);
        TestSession.waitUntil(() -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());

        report(0, 1);
        assertEquals("Thank you. The comment was reported.", message());
        tap(0, R.id.comment_block);
        TestSession.waitUntil(() -> text(0, R.id.comment_block).equals("Unblock"));
        assertEquals("The user is blocked.", message());
        tap(0, R.id.comment_block);
        TestSession.waitUntil(() -> text(0, R.id.comment_block).equals("Block"));
        assertEquals("The user is unblocked.", message());
    }

    @Test
    public void aRefusedReportOrCommentShowsTheServersError() throws Exception {
        open(2);
        report(0, 0);
        report(0, 2);
        assertEquals("You already reported this comment.", message());

        ((EditText) activity.findViewById(R.id.comment_input)).setText(" ");
        activity.findViewById(R.id.comment_send).performClick();
        awaitAnswer();
        assertEquals("A comment can't be empty.", message());
        assertEquals(1, list.getChildCount());
    }
}
