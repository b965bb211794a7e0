/*
 * Inflates one answer option layout and holds its text view, found by id once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

public class AnswerOptionBinding {

    private final View root;

    public final TextView optionText;

    private AnswerOptionBinding(View root) {
        this.root = root;
        optionText = root.findViewById(R.id.answer_option_text);
    }

    /**
     * If attachToParent is true, inflate returns parent, so root is the parent and the text lookup
     * searches the whole parent.
     */
    public static AnswerOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new AnswerOptionBinding(inflater.inflate(R.layout.answer_option, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
