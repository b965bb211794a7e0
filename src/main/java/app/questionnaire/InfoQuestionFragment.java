/*
 * Shows an informational page with the bundle's name and description, and collects no answer.
 */
package app.questionnaire;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.FragmentQuestionnaireInfoBinding;

import us.obvetra.app.questionnaires.api.models.QuestionnairesBundleModel;

/**
 * It has no constructor taking a presenter, and nothing in it calls setAnswerValid.
 */
public class InfoQuestionFragment extends BaseQuestionFragment {

    private FragmentQuestionnaireInfoBinding binding;

    @Override
    protected void onBundleLoaded(QuestionnairesBundleModel bundle) {
        // A missing or empty name or description leaves the layout's own text in place.
        if (bundle.getName() != null && !bundle.getName().isEmpty()) {
            binding.titleText.setText(bundle.getName());
        }
        if (bundle.getDescription() != null && !bundle.getDescription().isEmpty()) {
            binding.descriptionText.setText(bundle.getDescription());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentQuestionnaireInfoBinding.inflate(inflater, container, false);
        loadBundle();
        return binding.getRoot();
    }
}
