/*
 * Holds one insight page as Gson reads it from JSON: its week number, the total number of weeks, a
 * title and a description. Getters expose these fields, and there are no setters.
 */
package us.obvetra.app.insight.api.models;

import com.google.gson.annotations.SerializedName;

import us.obvetra.app.core.api.models.base.GsonParcelable;

public class InsightModel extends GsonParcelable {

    /**
     * InsightActivity treats week as one-based: at 1 it disables the previous button.
     */
    @SerializedName("week")
    private int week;

    @SerializedName("weeks")
    private int weeks;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    public int getWeek() {
        return week;
    }

    public int getWeeks() {
        return weeks;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
