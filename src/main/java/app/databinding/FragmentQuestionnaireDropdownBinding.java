/*
 * Inflates the dropdown questionnaire layout and caches its question and "select one" texts, the
 * selected-option text, the toggle, the options RecyclerView and the free-text answer field as
 * final fields. Callers get an instance only through inflate and read the inflated view through
 * getRoot. The binding only holds these views; wiring the list and toggle is left to its users.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.widget.AnswerFieldView;

import com.leanondigital.ibxrunning.R;

public class FragmentQuestionnaireDropdownBinding {

    private final View root;

    public final TextView questionText;

    public final TextView selectOneText;

    public final TextView selectedOptionText;

    public final View dropdownToggle;

    public final RecyclerView optionsList;

    public final AnswerFieldView otherAnswerField;

    /**
     * Each lookup runs once, here. A view whose id is absent from the layout leaves its field null
     * rather than throwing.
     */
    private FragmentQuestionnaireDropdownBinding(View root) {
        this.root = root;
        questionText = root.findViewById(R.id.question_text);
        selectOneText = root.findViewById(R.id.select_one_text);
        selectedOptionText = root.findViewById(R.id.selected_option_text);
        dropdownToggle = root.findViewById(R.id.dropdown_toggle);
        optionsList = root.findViewById(R.id.options_list);
        otherAnswerField = root.findViewById(R.id.other_answer_field);
    }

    /**
     * When attachToParent is true, LayoutInflater returns the parent, so the lookups then search
     * the whole parent rather than only the new layout.
     */
    public static FragmentQuestionnaireDropdownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentQuestionnaireDropdownBinding(inflater.inflate(R.layout.fragment_questionnaire_dropdown, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
