/*
 * Inflates the date-and-time questionnaire layout and looks up the question text, hint, date and
 * time answer fields and divider once, exposing them as final fields. Instances come only from
 * inflate, which passes the parent and attach flag straight to LayoutInflater. getRoot returns the
 * view those lookups started from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.widget.AnswerFieldView;

import com.leanondigital.ibxrunning.R;

public class FragmentQuestionnaireDateTimeBinding {

    private final View root;

    public final TextView questionText;

    public final TextView answerHintText;

    public final AnswerFieldView dateField;

    public final AnswerFieldView timeField;

    public final View dateTimeDivider;

    /**
     * findViewById returns null for any id missing from the layout, so a missing view leaves its
     * field null instead of failing here.
     */
    private FragmentQuestionnaireDateTimeBinding(View root) {
        this.root = root;
        questionText = root.findViewById(R.id.question_text);
        answerHintText = root.findViewById(R.id.answer_hint_text);
        dateField = root.findViewById(R.id.date_field);
        timeField = root.findViewById(R.id.time_field);
        dateTimeDivider = root.findViewById(R.id.date_time_divider);
    }

    /**
     * With attachToParent true, LayoutInflater returns the parent rather than the inflated layout,
     * so root and every lookup start from the parent.
     */
    public static FragmentQuestionnaireDateTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentQuestionnaireDateTimeBinding(inflater.inflate(R.layout.fragment_questionnaire_date_time, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
