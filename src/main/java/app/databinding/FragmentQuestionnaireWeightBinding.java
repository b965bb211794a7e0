/*
 * Binds the weight question layout: question and hint text, the weight field, and an empty
 * container that the unit toggle is added to at runtime. Instances come only from inflate, which
 * hands the inflated view to the private constructor for a single by-id lookup of each child.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.widget.AnswerFieldView;

import com.leanondigital.ibxrunning.R;

public class FragmentQuestionnaireWeightBinding {

    private final View root;

    public final TextView questionText;

    public final TextView answerHintText;

    public final AnswerFieldView weightField;

    public final ViewGroup unitToggleContainer;

    private FragmentQuestionnaireWeightBinding(View root) {
        this.root = root;
        questionText = root.findViewById(R.id.question_text);
        answerHintText = root.findViewById(R.id.answer_hint_text);
        weightField = root.findViewById(R.id.weight_field);
        // A plain ViewGroup, so any toggle view can be added to it.
        unitToggleContainer = root.findViewById(R.id.unit_toggle_container);
    }

    public static FragmentQuestionnaireWeightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentQuestionnaireWeightBinding(inflater.inflate(R.layout.fragment_questionnaire_weight, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
