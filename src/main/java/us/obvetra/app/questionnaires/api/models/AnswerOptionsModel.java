/*
 * Pairs a fixed option text with a mutable selected flag. The flag starts false and changes only
 * through setSelected.
 */
package us.obvetra.app.questionnaires.api.models;

public class AnswerOptionsModel {

    private final String text;

    private boolean selected;

    public AnswerOptionsModel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
