/*
 * Holds a single start time read from the JSON key start_time.
 */
package us.obvetra.app.schedule.api.models.response;

import com.google.gson.annotations.SerializedName;

public class StartTimeModel {

    @SerializedName("start_time")
    private String startTime;

    public String getStartTime() {
        return startTime;
    }
}
