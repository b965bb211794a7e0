/*
 * Notified by AnswerFieldView after each text change while the field is editable.
 */
package app.questionnaire.contract;

public interface FieldValueChangedCallback {

    void onFieldValueChanged();
}
