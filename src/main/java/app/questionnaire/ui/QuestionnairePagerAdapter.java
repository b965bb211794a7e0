/*
 * Builds the pages of a questionnaire pager up front and serves them to ViewPager2 by position.
 * populate appends an intro page, then one page for each question whose type it recognizes. Each
 * page carries a QuestionnairesBundleModel under the key questionnairesBundleModel, and question
 * pages also get the shared presenter. createFragment and getItemCount read the same list, so the
 * pager sees exactly the pages populate added.
 */
package app.questionnaire.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.questionnaire.DateTimeQuestionFragment;
import app.questionnaire.DropdownQuestionFragment;
import app.questionnaire.HeightQuestionFragment;
import app.questionnaire.InfoQuestionFragment;
import app.questionnaire.PhotoQuestionFragment;
import app.questionnaire.SelectQuestionFragment;
import app.questionnaire.SliderQuestionFragment;
import questionnaire.TextQuestionFragment;
import app.questionnaire.WeightListener;
import app.questionnaire.contract.QuestionnairePresenter;

import java.util.ArrayList;
import java.util.List;

import us.obvetra.app.questionnaires.api.models.QuestionnairesBundleModel;
import us.obvetra.app.questionnaires.api.models.response.QuestionnaireModel;

public class QuestionnairePagerAdapter extends FragmentStateAdapter {

    /**
     * Pages in display order; createFragment hands out these stored instances rather than building
     * new ones.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public QuestionnairePagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        fragments.clear();

    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // After one populate call this is one more than the number of recognized questions, for
        // example 4 for three recognized questions.
        return fragments.size();
    }

    // The first page introduces the questionnaire; each question then gets a page matching its type.
    public void populate(QuestionnaireModel questionnaireObject, QuestionnairePresenter presenter) {
        Bundle bundle = new Bundle();
        InfoQuestionFragment introFragment = new InfoQuestionFragment();
        // The intro model carries the questionnaire name and description, with the literal INTRO
        // as its third argument.
        bundle.putParcelable("questionnairesBundleModel", new QuestionnairesBundleModel(questionnaireObject.getName(), questionnaireObject.getDescription(), "INTRO"));
        introFragment.setArguments(bundle);
        fragments.add(introFragment);
        // populate only appends and does not call notifyDataSetChanged; a second call adds another
        // intro page and every question page after those already present.
        for (int i = 0; i < questionnaireObject.getQuestions().size(); i++) {
            Bundle questionBundle = new Bundle();
            questionBundle.clear();
            // Each question gets a fresh Bundle, so no two pages share an arguments object.
            questionBundle.putParcelable("questionnairesBundleModel", new QuestionnairesBundleModel(questionnaireObject.getQuestions().get(i), questionnaireObject.getQuestions().get(i)));

            // A type outside the cases below adds no page, which shifts later positions. With
            // types NUMBER, FOO, IMAGE the pages are intro, text and photo, so the IMAGE question
            // sits at position 2, not 3. A null type throws NullPointerException, as any switch on
            // a null String does.
            switch (questionnaireObject.getQuestions().get(i).getType()) {
                case "SHORT_TEXT":
                case "LONG_TEXT":
                case "NUMBER":
                    // Three text-like types share one fragment class; only the bundled question
                    // tells them apart.
                    TextQuestionFragment textQuestionFragment = new TextQuestionFragment(presenter);
                    textQuestionFragment.setArguments(questionBundle);
                    fragments.add(textQuestionFragment);
                    break;

                case "DATE":
                case "DATE_TIME":
                case "TIME":
                    DateTimeQuestionFragment dateTimeQuestionFragment = new DateTimeQuestionFragment(presenter);
                    dateTimeQuestionFragment.setArguments(questionBundle);
                    fragments.add(dateTimeQuestionFragment);
                    break;
                case "WEIGHT_IN_KG":
                    WeightListener weightQuestionFragment = new WeightListener(presenter);
                    weightQuestionFragment.setArguments(questionBundle);
                    fragments.add(weightQuestionFragment);
                    break;
                case "HEIGHT_IN_CM":
                    HeightQuestionFragment heightQuestionFragment = new HeightQuestionFragment(presenter);
                    heightQuestionFragment.setArguments(questionBundle);
                    fragments.add(heightQuestionFragment);
                    break;
                case "IMAGE":
                    PhotoQuestionFragment photoFragment = new PhotoQuestionFragment(presenter);
                    photoFragment.setArguments(questionBundle);
                    fragments.add(photoFragment);
                    break;
                case "PERCENTAGE":
                    SliderQuestionFragment sliderQuestionFragment = new SliderQuestionFragment(presenter);
                    sliderQuestionFragment.setArguments(questionBundle);
                    fragments.add(sliderQuestionFragment);
                    break;
                case "DROPDOWN":
                case "DROPDOWN_WITH_ADDITIONAL_ANSWER":
                    // Both dropdown variants use DropdownQuestionFragment; apart from the bundled
                    // question, nothing here marks the additional-answer variant.
                    DropdownQuestionFragment dropdownQuestionFragment = new DropdownQuestionFragment(presenter);
                    dropdownQuestionFragment.setArguments(questionBundle);
                    fragments.add(dropdownQuestionFragment);
                    break;
                case "SINGLE_SELECT":
                case "MULTI_SELECT_WITH_ADDITIONAL_ANSWER":
                case "SINGLE_SELECT_WITH_ADDITIONAL_ANSWER":
                case "MULTI_SELECT":
                    // All four select variants map to SelectQuestionFragment, and no separate
                    // single- or multi-select flag is passed here.
                    SelectQuestionFragment selectQuestionFragment = new SelectQuestionFragment(presenter);
                    selectQuestionFragment.setArguments(questionBundle);
                    fragments.add(selectQuestionFragment);
                    break;
            }
        }
    }
}
