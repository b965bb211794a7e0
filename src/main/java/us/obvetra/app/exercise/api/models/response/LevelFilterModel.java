package us.obvetra.app.exercise.api.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * A level that exercises and programs can be filtered by.
 */
public class LevelFilterModel {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
