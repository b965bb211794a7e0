/*
 * Wraps the inflated questionnaire select layout and exposes its question text, hint, option list,
 * extra answer field and scroll container as fields. The private constructor looks each child up
 * by id once, so an instance comes only from inflate. A view missing from the layout leaves its
 * field null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import app.widget.AnswerFieldView;

import com.leanondigital.ibxrunning.R;

public class FragmentQuestionnaireSelectBinding {

    private final View root;

    public final TextView questionText;

    public final TextView hintText;

    public final RecyclerView optionsList;

    public final AnswerFieldView otherAnswerField;

    public final NestedScrollView scrollContainer;

    private FragmentQuestionnaireSelectBinding(View root) {
        this.root = root;
        questionText = root.findViewById(R.id.question_text);
        hintText = root.findViewById(R.id.hint_text);
        optionsList = root.findViewById(R.id.options_list);
        otherAnswerField = root.findViewById(R.id.other_answer_field);
        scrollContainer = root.findViewById(R.id.scroll_container);
    }

    /**
     * When attachToParent is true, LayoutInflater returns the parent, so root and every lookup
     * then refer to the parent rather than the new layout.
     */
    public static FragmentQuestionnaireSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentQuestionnaireSelectBinding(inflater.inflate(R.layout.fragment_questionnaire_select, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
