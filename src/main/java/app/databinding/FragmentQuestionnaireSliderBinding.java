/*
 * Holds the views of the slider question layout: question text, hint and a value field, each found
 * by id once in the private constructor. inflate is the only way to build it, and getRoot returns
 * whatever view the inflater returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.widget.AnswerFieldView;

import com.leanondigital.ibxrunning.R;

public class FragmentQuestionnaireSliderBinding {

    private final View root;

    public final TextView questionText;

    public final TextView answerHintText;

    public final AnswerFieldView valueField;

    private FragmentQuestionnaireSliderBinding(View root) {
        this.root = root;
        questionText = root.findViewById(R.id.question_text);
        answerHintText = root.findViewById(R.id.answer_hint_text);
        valueField = root.findViewById(R.id.value_field);
    }

    /**
     * With attachToParent true, the returned root is the parent itself.
     */
    public static FragmentQuestionnaireSliderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentQuestionnaireSliderBinding(inflater.inflate(R.layout.fragment_questionnaire_slider, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
