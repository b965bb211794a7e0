/*
 * One live event as Gson reads it. Extending GsonParcelable lets it travel through an Intent or
 * Bundle as its JSON, using a CREATOR built from this class. The calendar parses date as an ISO
 * local date and type_color with Color.parseColor, and the room screen shows the title, type, date
 * and start time.
 */
package us.obvetra.app.event.api.models.response;

import com.google.gson.annotations.SerializedName;

import us.obvetra.app.core.api.models.base.GsonParcelable;

public class LiveEventModel extends GsonParcelable {

    /**
     * Must name this class, so unparcelling yields a LiveEventModel rather than the base type.
     */
    public static final Creator<LiveEventModel> CREATOR = creator(LiveEventModel.class);

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    @SerializedName("type_color")
    private String typeColor;

    @SerializedName("date")
    private String date;

    @SerializedName("start_time")
    private String startTime;

    @SerializedName("duration")
    private int duration;

    @SerializedName("viewers")
    private int viewers;

    @SerializedName("likes")
    private int likes;

    @SerializedName("elapsed")
    private int elapsed;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getTypeColor() {
        return typeColor;
    }

    public String getDate() {
        return date;
    }

    public String getStartTime() {
        return startTime;
    }

    /** In minutes. */
    public int getDuration() {
        return duration;
    }

    public int getViewers() {
        return viewers;
    }

    public int getLikes() {
        return likes;
    }

    public int getElapsed() {
        return elapsed;
    }
}
