/*
 * Robolectric checks that drive the program details questionnaire pager against a local Server.
 * open launches the activity for a program id and waits until either the pager has an adapter or a
 * dialog appears. The page, click, type, next and picker helpers act on the current page, and each
 * click idles the main looper for 100 ms. The checks cover resetting progress, deactivating a plan
 * that is no longer offered, photo answers, unit switching, kept "other" text, and a full run
 * through every question type whose answers are sent.
 */
package app.questionnaire;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static us.obvetra.app.TestSession.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.viewpager2.widget.ViewPager2;

import com.leanondigital.ibxrunning.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.questionnaire.ui.QuestionnairePagerAdapter;
import us.obvetra.app.TestSession;
import us.obvetra.app.program.ui.activities.ProgramDetailsActivity;
import us.obvetra.app.questionnaires.api.models.response.AnswerModel;

@RunWith(RobolectricTestRunner.class)
public class QuestionnaireScreenTest {

    @ClassRule
    public static final Server SERVER = new Server();

    private ProgramDetailsActivity activity;

    private void open(int programId) {
        Intent intent = new Intent().putExtra("programDetailsId", programId).putExtra("programIsActivated", true);
        activity = Robolectric.buildActivity(ProgramDetailsActivity.class, intent).setup().get();
        // Program 2 gives a questionnaire and program 3 the no-longer-available dialog, so open
        // waits for either outcome.
        waitUntil(() -> pager().getAdapter() != null || ShadowDialog.getLatestDialog() != null);
    }

    private ViewPager2 pager() {
        return activity.findViewById(R.id.questionnaire_pager);
    }

    private BaseQuestionFragment page(int position) {
        // page() calls requireView on this result, so createFragment must return a fragment that
        // already has a view for the position.
        return (BaseQuestionFragment) ((QuestionnairePagerAdapter) pager().getAdapter()).createFragment(position);
    }

    private View page() {
        return page(pager().getCurrentItem()).requireView();
    }

    private static void settle() {
        // 100 ms lets click handlers, dialogs and page changes that were posted to the main looper
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void click(int id) {
        page().findViewById(id).performClick();
        settle();
    }

    private void clickRow(int position) {
        ((ViewGroup) page().findViewById(R.id.options_list)).getChildAt(position).performClick();
        settle();
    }

    private void type(int id, String text) {
        ((EditText) page().findViewById(id)).setText(text);
    }

    private boolean nextEnabled() {
        return activity.findViewById(R.id.questionnaire_next).isEnabled();
    }

    private void next() {
        // The message names the page, so a failure shows which question was left unanswered.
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
        // The time picked is 09:05, as it appears in the time answers.
        picker.setHour(9);
        picker.setMinute(5);
        clickInDialog(R.id.time_picker_confirm);
    }

    private void addPhoto() {
        click(R.id.add_photo_button);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.photo_source_path)).setText(file("photo.png", 4).getPath());
        clickInDialog(R.id.photo_source_choose);
        // Next is enabled only once the upload has finished and the answer is set.
        waitUntil(this::nextEnabled);
    }

    @Test
    public void activePlanShowsItsQuestionnairePageByPageAndResetsItsProgress() {
        open(2);
        // Seventeen pages: page 0 shows the plan title, and the 16 question pages follow, as
        // collected in the full run below.
        assertEquals(17, pager().getAdapter().getItemCount());
        assertEquals("Lean and Fit: getting started", text(activity, R.id.title_text));
        next();
        assertEquals("What is your main goal?", text(page(), R.id.question_text));
        // The first question starts unanswered, so next is disabled.
        assertFalse(nextEnabled());

        // The class's own click(int) hides the statically imported click, so the TestSession
        // version is named in full.
        TestSession.click(activity, R.id.plan_reset);
        clickInDialog(R.id.plan_dialog_submit);
        waitUntil(() -> text(activity, R.id.questionnaire_status).equals("Your progress has been reset."));
    }

    @Test
    public void planNoLongerOfferedHasToBeDeactivated() {
        open(3);
        // For program 3 a dialog appears instead of the questionnaire.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Plan no longer available", text(ShadowDialog.getLatestDialog().findViewById(R.id.plan_dialog_title)));

        clickInDialog(R.id.plan_dialog_submit);
        waitUntil(activity::isFinishing);
        // Confirming the dialog finishes the activity with RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void photoIsUploadedAsTheAnswerAndDeleted() {
        open(2);
        // Page 9 is the photo question; false skips the scroll animation, so one settle is enough.
        pager().setCurrentItem(9, false);
        settle();
        addPhoto();
        BaseQuestionFragment photo = page(9);
        // After the upload the answer text is all digits, and the delete button is shown.
        assertTrue(photo.responseModel.getAnswers().get(0).getText().matches("\\d+"));
        assertEquals(View.VISIBLE, page().findViewById(R.id.delete_photo_button).getVisibility());

        click(R.id.delete_photo_button);
        waitUntil(() -> !nextEnabled());
        // Deleting clears the answers, brings back the add button and disables next.
        assertTrue(photo.responseModel.getAnswers().isEmpty());
        assertEquals(View.VISIBLE, page().findViewById(R.id.add_photo_button).getVisibility());
    }

    @Test
    public void switchingToCentimetersBeforeAnyHeightLeavesItUnanswered() {
        open(2);
        // Page 8 is the height question.
        pager().setCurrentItem(8, false);
        settle();
        // The tap on the segment option and then on its group's second child switches units before
        // any height has been entered.
        click(R.id.segment_option);
        ((ViewGroup) page().findViewById(R.id.segment_option).getParent()).getChildAt(1).performClick();
        // Moving to page 7 and back checks that the switch stored no height.
        pager().setCurrentItem(7, false);
        settle();
        pager().setCurrentItem(8, false);
        settle();
        assertEquals("", text(page(), R.id.height_field));
        assertFalse(nextEnabled());
    }

    @Test
    public void otherChosenAgainAnswersWithItsKeptText() {
        open(2);
        // Page 12 is the dropdown whose row 3 asks for free text.
        pager().setCurrentItem(12, false);
        settle();
        click(R.id.dropdown_toggle);
        // Row 3 is chosen and given text, then row 1, then row 3 again.
        clickRow(3);
        type(R.id.other_answer_field, "Resistance bands");
        click(R.id.dropdown_toggle);
        clickRow(1);
        click(R.id.dropdown_toggle);
        clickRow(3);
        // Choosing row 3 again answers with the text typed earlier.
        assertEquals("Resistance bands", page(12).responseModel.getAnswers().get(0).getText());
    }

    @Test
    public void everyQuestionPageTakesItsAnswerAndTheAnswersAreSent() {
        open(2);
        // Page 0 holds only the title; each next() asserts the current page is answered before
        // moving on.
        next();
        // Pages 1 to 3 take typed text, page 3 the number 45.
        type(R.id.answer_field, "Get stronger");
        next();
        type(R.id.answer_field, "Old knee injury");
        next();
        type(R.id.answer_field, "45");
        next();
        // Page 4 takes a date, page 5 a time, and page 6 a date followed by a time.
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
        // Page 7 is weight; the segment tap switches units first, and the picker's confirmed
        // default reads 200 lb, which is sent as 91, about 90.7 kg rounded.
        click(R.id.segment_option);
        click(R.id.weight_field);
        clickInDialog(R.id.number_picker_confirm);
        assertEquals("200 lb", text(page(), R.id.weight_field));
        next();
        // Page 8 is height; after the unit tap the confirmed default reads 6 ft and is sent as
        // 183, the centimetres LengthUnits gives for 6 ft 0 in.
        click(R.id.height_field);
        clickInDialog(R.id.number_picker_confirm);
        click(R.id.segment_option);
        assertEquals("6 ft", text(page(), R.id.height_field));
        next();
        addPhoto();
        next();
        // Page 10 takes its value from a picker's confirmed default, 50.
        click(R.id.value_field);
        clickInDialog(R.id.number_picker_confirm);
        next();
        click(R.id.dropdown_toggle);
        // Pages 11 and 12 are dropdowns; row 3 on page 12 needs its text field filled.
        clickRow(1);
        next();
        click(R.id.dropdown_toggle);
        clickRow(3);
        // Choosing the free-text row leaves the page unanswered until the field is filled.
        assertFalse(nextEnabled());
        type(R.id.other_answer_field, "Resistance bands");
        next();
        // Page 13 takes one row, page 14 a row with free text, page 15 rows 0 and 2 together, and
        // page 16 row 1.
        clickRow(1);
        next();
        clickRow(2);
        type(R.id.other_answer_field, "A podcast");
        next();
        clickRow(0);
        clickRow(2);
        next();
        clickRow(1);
        // Answers are read before the final next(), with several answers on one page joined by
        // "+", so that page 15 reads Monday+Friday; page 0 is skipped.
        List<String> answers = new ArrayList<>();
        for (int i = 1; i < pager().getAdapter().getItemCount(); i++) {
            List<String> texts = new ArrayList<>();
            for (AnswerModel answer : page(i).responseModel.getAnswers()) {
                texts.add(answer.getText());
            }
            answers.add(String.join("+", texts));
        }
        next();
        // The final next() sends the answers, and the status text confirms that they were saved.
        waitUntil(() -> text(activity, R.id.questionnaire_status).equals("Your answers have been saved."));

        // A date alone is sent as midnight UTC and a time alone as hh:mm.
        assertEquals(List.of("Get stronger", "Old knee injury", "45", "2024-03-05T00:00Z", "09:05"), answers.subList(0, 5));
        // Only the start of the combined date and time is checked, so whatever follows the seconds
        // may vary.
        assertTrue(answers.get(5), answers.get(5).startsWith("2024-03-05T09:05:00"));
        assertEquals(List.of("91", "183"), answers.subList(6, 8));
        assertTrue(answers.get(8).matches("\\d+"));
        assertEquals(List.of("50", "Home", "Resistance bands", "Some experience", "A podcast", "Monday+Friday", "Endurance"),
                answers.subList(9, 16));
    }
}
