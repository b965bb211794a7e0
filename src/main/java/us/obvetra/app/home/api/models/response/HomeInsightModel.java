package us.obvetra.app.home.api.models.response;

import com.google.gson.annotations.SerializedName;

import us.obvetra.app.core.api.models.base.GsonParcelable;

/**
 * The insight of a week on the home screen.
 */
public class HomeInsightModel extends GsonParcelable {

    public static final Creator<HomeInsightModel> CREATOR = creator(HomeInsightModel.class);

    @SerializedName("week")
    private int week;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    public int getWeek() {
        return week;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
