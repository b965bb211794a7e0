/*
 * The exercise currently in view, as Gson reads it: id, name and description, the planned and
 * finished set counts, a nested UserInputModel, and a list of alternative exercises as
 * ExerciseModel entries. It has getters only, so after parsing its values stay as the server sent
 * them.
 */
package us.obvetra.app.midaZoNew.api.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import us.obvetra.app.exercise.api.models.response.ExerciseModel;

public class CurrentExerciseModel {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("sets")
    private int sets;

    @SerializedName("finished_sets")
    private int finishedSets;

    @SerializedName("user_input_model")
    private UserInputModel userInputModel;

    @SerializedName("alternatives")
    private List<ExerciseModel> alternatives;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getSets() {
        return sets;
    }

    public int getFinishedSets() {
        return finishedSets;
    }

    public UserInputModel getUserInputModel() {
        return userInputModel;
    }

    public List<ExerciseModel> getAlternatives() {
        return alternatives;
    }
}
