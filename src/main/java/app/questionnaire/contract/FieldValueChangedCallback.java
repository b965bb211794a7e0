package app.questionnaire.contract;

/**
 * Told by an answer field each time the user edits its text.
 */
public interface FieldValueChangedCallback {

    void onFieldValueChanged();
}
