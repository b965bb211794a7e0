/*
 * Holds a questionnaire's name, description, question list and must-deactivate flag from the
 * matching JSON keys. All four are read-only through getters.
 */
package us.obvetra.app.questionnaires.api.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionnaireModel {

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("questions")
    private List<QuestionModel> questions;

    /**
     * A primitive, so it reads false when the key is absent from the JSON.
     */
    @SerializedName("must_deactivate")
    private boolean mustDeactivate;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<QuestionModel> getQuestions() {
        return questions;
    }

    public boolean isMustDeactivate() {
        return mustDeactivate;
    }
}
