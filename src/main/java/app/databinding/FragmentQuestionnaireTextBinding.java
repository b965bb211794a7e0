/*
 * Gives typed access to the text question layout's question, hint and answer field, each looked up
 * by id once when the private constructor runs. Build it through inflate, then read the public
 * fields; findViewById yields null for any id the layout lacks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.widget.AnswerFieldView;

import com.leanondigital.ibxrunning.R;

public class FragmentQuestionnaireTextBinding {

    private final View root;

    public final TextView questionText;

    public final TextView answerHintText;

    public final AnswerFieldView answerField;

    /**
     * Runs after inflation, so every lookup sees the finished view tree.
     */
    private FragmentQuestionnaireTextBinding(View root) {
        this.root = root;
        questionText = root.findViewById(R.id.question_text);
        answerHintText = root.findViewById(R.id.answer_hint_text);
        answerField = root.findViewById(R.id.answer_field);
    }

    public static FragmentQuestionnaireTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentQuestionnaireTextBinding(inflater.inflate(R.layout.fragment_questionnaire_text, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
