/*
 * One immutable sample: a value with its start and end times as strings, serialized as value,
 * start_time and end_time.
 */
package us.obvetra.app.profile.api.models.postModels;

import com.google.gson.annotations.SerializedName;

public class FitnessItemDataPostModel {

    /**
     * A boxed Float, so the value may be null.
     */
    @SerializedName("value")
    private final Float value;

    @SerializedName("start_time")
    private final String startTime;

    @SerializedName("end_time")
    private final String endTime;

    public FitnessItemDataPostModel(Float value, String startTime, String endTime) {
        this.value = value;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
