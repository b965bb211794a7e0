/*
 * Keeps the answer in value, apart from the shown text. When editable, each text change is copied
 * into value and reported to the callback. When not, typing is disabled, and setText stores the
 * bare value while displaying it with the unit appended. getValue and isEmpty therefore read the
 * answer without the unit.
 */
package app.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.questionnaire.contract.FieldValueChangedCallback;

/** A questionnaire answer field: typed for text and number questions, else picked. */
public class AnswerFieldView extends AppCompatEditText {

    private String value = "";

    private String unit = "";

    /**
     * Starts true; only the default branch of setQuestionType changes it.
     */
    private boolean editable = true;

    private FieldValueChangedCallback callback;

    public AnswerFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editable) {
                    value = s.toString();
                    if (callback != null) {
                        callback.onFieldValueChanged();
                    }
                }
            }
        });
    }

    public void setQuestionType(String questionType) {
        switch (questionType) {
            case "SHORT_TEXT":
                setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "LONG_TEXT":
                setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                setMinLines(3);
                break;
            case "NUMBER":
                setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            default:
                // Types ending in _WITH_ADDITIONAL_ANSWER take typed text. Any other unlisted type
                // becomes read-only, with no key input, focus or cursor.
                editable = questionType.endsWith("_WITH_ADDITIONAL_ANSWER");
                if (editable) {
                    setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    setKeyListener(null);
                    setFocusable(false);
                    setCursorVisible(false);
                }
        }
    }

    public void setQuestionTypeAndUnit(String questionType, String unit) {
        setQuestionType(questionType);
        this.unit = unit;
        // Reapplies the stored value so the display picks up the new unit, which is why unit must
        // be assigned first.
        setText(value);
    }

    public void setOnClick(OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setFieldValueChangedCallback(FieldValueChangedCallback callback) {
        this.callback = callback;
    }

    /**
     * Only calls with a String argument reach this overload. In read-only mode, value 70 with unit
     * kg displays "70 kg", while empty text is shown without a unit.
     */
    public void setText(String text) {
        if (editable) {
            super.setText(text);
        } else {
            value = text;
            super.setText(text.isEmpty() || unit.isEmpty() ? text : text + " " + unit);
        }
    }

    public String getValue() {
        return value;
    }

    public boolean isEmpty() {
        // Text made only of whitespace counts as empty.
        return value.trim().isEmpty();
    }
}
