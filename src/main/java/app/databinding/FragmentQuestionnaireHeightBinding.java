/*
 * Inflates the height questionnaire layout and caches its question and hint texts, the height and
 * inches answer fields and the unit toggle container as final fields. An instance is made only
 * through inflate, which forwards the parent and attach flag to LayoutInflater, and getRoot gives
 * back the inflated view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.widget.AnswerFieldView;

import com.leanondigital.ibxrunning.R;

public class FragmentQuestionnaireHeightBinding {

    private final View root;

    public final TextView questionText;

    public final TextView answerHintText;

    public final AnswerFieldView heightField;

    public final AnswerFieldView inchesField;

    public final ViewGroup unitToggleContainer;

    /**
     * findViewById gives null for ids the layout lacks, so a missing view shows up as a null field
     * rather than as an error at construction.
     */
    private FragmentQuestionnaireHeightBinding(View root) {
        this.root = root;
        questionText = root.findViewById(R.id.question_text);
        answerHintText = root.findViewById(R.id.answer_hint_text);
        heightField = root.findViewById(R.id.height_field);
        inchesField = root.findViewById(R.id.inches_field);
        unitToggleContainer = root.findViewById(R.id.unit_toggle_container);
    }

    /**
     * With attachToParent true, the value returned by LayoutInflater, and so root, is the parent
     * itself.
     */
    public static FragmentQuestionnaireHeightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentQuestionnaireHeightBinding(inflater.inflate(R.layout.fragment_questionnaire_height, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
