package app.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.viewpager2.widget.ViewPager2;

import com.leanondigital.ibxrunning.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.questionnaire.ui.QuestionnairePagerAdapter;
import server.BackendServer;
import us.obvetra.app.TestSession;
import us.obvetra.app.program.ui.activities.ProgramDetailsActivity;
import us.obvetra.app.questionnaires.api.models.response.AnswerModel;

@RunWith(RobolectricTestRunner.class)
public class QuestionnaireScreenTest {

    private static BackendServer server;

    private ProgramDetailsActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSession.startServer();
    }

    @AfterClass
    public static void stopServer() {
        TestSession.stopServer(server);
    }

    private void open(int programId) throws Exception {
        Intent intent = new Intent().putExtra("programDetailsId", programId).putExtra("programIsActivated", true);
        activity = Robolectric.buildActivity(ProgramDetailsActivity.class, intent).setup().get();
        TestSession.waitUntil(() -> pager().getAdapter() != null || ShadowDialog.getLatestDialog() != null);
    }

    private ViewPager2 pager() {
        return activity.findViewById(R.id.questionnaire_pager);
    }

    private BaseQuestionFragment page() {
        return (BaseQuestionFragment) ((QuestionnairePagerAdapter) pager().getAdapter()).createFragment(pager().getCurrentItem());
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void click(int id) {
        page().requireView().findViewById(id).performClick();
        settle();
    }

    private void clickRow(int position) {
        ((ViewGroup) page().requireView().findViewById(R.id.options_list)).getChildAt(position).performClick();
        settle();
    }

    private void type(int id, String text) {
        ((EditText) page().requireView().findViewById(id)).setText(text);
    }

    private static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        settle();
    }

    private boolean nextEnabled() {
        return activity.findViewById(R.id.questionnaire_next).isEnabled();
    }

    private void next() {
        assertTrue("page " + pager().getCurrentItem() + " is not answered", nextEnabled());
        activity.findViewById(R.id.questionnaire_next).performClick();
        settle();
    }

    private void pickDate() {
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.date_picker)).updateDate(2024, 2, 5);
        clickInDialog(R.id.date_picker_ok);
    }

    private void pickTime() {
        TimePicker picker = ShadowDialog.getLatestDialog().findViewById(R.id.time_picker);
        picker.setHour(9);
        picker.setMinute(5);
        clickInDialog(R.id.time_picker_confirm);
    }

    private String status() {
        return ((TextView) activity.findViewById(R.id.questionnaire_status)).getText().toString();
    }

    private void addPhoto(File file) throws Exception {
        click(R.id.add_photo_button);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.photo_source_path)).setText(file.getPath());
        clickInDialog(R.id.photo_source_choose);
        TestSession.waitUntil(this::nextEnabled);
    }

    private static File photo() throws Exception {
        File file = File.createTempFile("photo", ".png");
        Files.write(file.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        return file;
    }

    @Test
    public void activePlanShowsItsQuestionnairePageByPageAndResetsItsProgress() throws Exception {
        open(2);
        assertEquals(17, pager().getAdapter().getItemCount());
        assertEquals("Lean and Fit: getting started", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        next();
        assertEquals("What is your main goal?", ((TextView) page().requireView().findViewById(R.id.question_text)).getText().toString());
        assertFalse(nextEnabled());

        activity.findViewById(R.id.plan_reset).performClick();
        settle();
        clickInDialog(R.id.plan_dialog_submit);
        TestSession.waitUntil(() -> !status().isEmpty());
        assertEquals("Your progress has been reset.", status());
    }

    @Test
    public void planNoLongerOfferedHasToBeDeactivated() throws Exception {
        open(3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Plan no longer available", ((TextView) dialog.findViewById(R.id.plan_dialog_title)).getText().toString());

        clickInDialog(R.id.plan_dialog_submit);
        TestSession.waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void photoIsUploadedAsTheAnswerAndDeleted() throws Exception {
        open(2);
        pager().setCurrentItem(9, false);
        settle();
        File gif = File.createTempFile("photo", ".gif");
        click(R.id.add_photo_button);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.photo_source_path)).setText(gif.getPath());
        clickInDialog(R.id.photo_source_choose);
        assertEquals(View.VISIBLE, page().requireView().findViewById(R.id.add_photo_button).getVisibility());
        assertTrue(page().responseModel.getAnswers().isEmpty());

        addPhoto(photo());
        String id = page().responseModel.getAnswers().get(0).getText();
        assertTrue(id, id.matches("\\d+"));
        assertEquals(View.VISIBLE, page().requireView().findViewById(R.id.delete_photo_button).getVisibility());

        click(R.id.delete_photo_button);
        TestSession.waitUntil(() -> !nextEnabled());
        assertFalse(nextEnabled());
        assertTrue(page().responseModel.getAnswers().isEmpty());
        assertEquals(View.VISIBLE, page().requireView().findViewById(R.id.add_photo_button).getVisibility());
    }

    @Test
    public void everyQuestionPageTakesItsAnswerAndTheAnswersAreSent() throws Exception {
        open(2);
        next();
        type(R.id.answer_field, "Get stronger");
        next();
        type(R.id.answer_field, "Old knee injury");
        next();
        type(R.id.answer_field, "45");
        next();
        click(R.id.date_field);
        pickDate();
        next();
        click(R.id.time_field);
        pickTime();
        next();
        click(R.id.date_field);
        pickDate();
        pickTime();
        next();
        click(R.id.segment_option);
        click(R.id.weight_field);
        clickInDialog(R.id.number_picker_confirm);
        assertEquals("200 lb", ((TextView) page().requireView().findViewById(R.id.weight_field)).getText().toString());
        next();
        click(R.id.height_field);
        clickInDialog(R.id.number_picker_confirm);
        click(R.id.segment_option);
        assertEquals("6 ft", ((TextView) page().requireView().findViewById(R.id.height_field)).getText().toString());
        next();
        addPhoto(photo());
        next();
        click(R.id.value_field);
        clickInDialog(R.id.number_picker_confirm);
        next();
        click(R.id.dropdown_toggle);
        clickRow(1);
        next();
        click(R.id.dropdown_toggle);
        clickRow(3);
        assertFalse(nextEnabled());
        type(R.id.other_answer_field, "Resistance bands");
        next();
        clickRow(1);
        next();
        clickRow(2);
        type(R.id.other_answer_field, "A podcast");
        next();
        clickRow(0);
        clickRow(2);
        next();
        clickRow(1);
        List<String> answers = new ArrayList<>();
        for (int i = 1; i < pager().getAdapter().getItemCount(); i++) {
            List<String> texts = new ArrayList<>();
            for (AnswerModel answer : ((BaseQuestionFragment) ((QuestionnairePagerAdapter) pager().getAdapter()).createFragment(i)).responseModel.getAnswers()) {
                texts.add(answer.getText());
            }
            answers.add(String.join("+", texts));
        }
        next();
        TestSession.waitUntil(() -> !status().isEmpty());

        assertEquals("Your answers have been saved.", status());
        assertEquals(List.of("Get stronger", "Old knee injury", "45", "2024-03-05T00:00Z", "09:05"), answers.subList(0, 5));
        assertTrue(answers.get(5), answers.get(5).startsWith("2024-03-05T09:05:00"));
        assertEquals(List.of("91", "183"), answers.subList(6, 8));
        assertTrue(answers.get(8).matches("\\d+"));
        assertEquals(List.of("50", "Home", "Resistance bands", "Some experience", "A podcast", "Monday+Friday", "Endurance"),
                answers.subList(9, 16));
    }
}
