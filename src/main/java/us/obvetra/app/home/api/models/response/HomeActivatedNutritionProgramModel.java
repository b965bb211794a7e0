package us.obvetra.app.home.api.models.response;

import com.google.gson.annotations.SerializedName;

import us.obvetra.app.core.api.models.base.GsonParcelable;

/**
 * The activated nutrition program on the home screen and how much of it is done; an empty one
 * stands for none.
 */
public class HomeActivatedNutritionProgramModel extends GsonParcelable {

    public static final Creator<HomeActivatedNutritionProgramModel> CREATOR = creator(HomeActivatedNutritionProgramModel.class);

    @SerializedName("name")
    private String name;

    @SerializedName("progress")
    private int progress;

    private boolean empty;

    public String getName() {
        return name;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
