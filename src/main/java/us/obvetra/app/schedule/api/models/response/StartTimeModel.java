package us.obvetra.app.schedule.api.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * A free start time (HH:mm) on a date.
 */
public class StartTimeModel {

    @SerializedName("start_time")
    private String startTime;

    public String getStartTime() {
        return startTime;
    }
}
