/*
 * Checks that QuestionnairePagerAdapter gives no page to a question of an unknown type and keeps
 * the others in order.
 */
package app.questionnaire.ui;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import questionnaire.TextQuestionFragment;
import us.obvetra.app.questionnaires.api.models.QuestionnairesBundleModel;
import us.obvetra.app.questionnaires.api.models.response.QuestionnaireModel;

@RunWith(RobolectricTestRunner.class)
public class QuestionnairePagerAdapterTest {

    @Test
    public void questionOfAnUnknownTypeGetsNoPage() {
        // Three questions, with an unknown VIDEO type in the middle.
        QuestionnaireModel questionnaire = new Gson().fromJson("{\"name\": \"Start\", \"questions\": ["
                + "{\"type\": \"SHORT_TEXT\", \"text\": \"Goal?\", \"answers\": []},"
                + "{\"type\": \"VIDEO\", \"text\": \"Film yourself\", \"answers\": []},"
                + "{\"type\": \"NUMBER\", \"text\": \"Age?\", \"answers\": []}]}", QuestionnaireModel.class);
        QuestionnairePagerAdapter adapter = new QuestionnairePagerAdapter(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        // The validity callback is ignored here.
        adapter.populate(questionnaire, isValid -> { });

        // Two known questions give three pages with the extra page first, so, with VIDEO skipped,
        // position 2 holds the NUMBER question.
        assertEquals(3, adapter.getItemCount());
        QuestionnairesBundleModel last = adapter.createFragment(2).getArguments().getParcelable("questionnairesBundleModel");
        // A NUMBER question gets a TextQuestionFragment, which is built afresh for each
        // createFragment call.
        assertEquals(TextQuestionFragment.class, adapter.createFragment(2).getClass());
        assertEquals("Age?", last.getQuestionModel().getText());
    }
}
