/*
 * Builds the JSON body for a scheduled event: id, date and start time. It also carries a local
 * action string that is kept out of the JSON. Two checks gate it: isDateValid and isValid.
 */
package us.obvetra.app.schedule.api.models.postModels;

import com.google.gson.annotations.SerializedName;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

public class ScheduledEventPostModel {

    @SerializedName("id")
    private final int id;

    @SerializedName("date")
    private final String date;

    @SerializedName("start_time")
    private final String startTime;

    /**
     * transient keeps this field out of Gson's JSON, so the action stays local to the app.
     */
    private final transient String action;

    public ScheduledEventPostModel(int id, String date, String startTime, String action) {
        this.id = id;
        this.date = date;
        this.startTime = startTime;
        this.action = action;
    }

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getAction() {
        return action;
    }

    /**
     * Parses the date as ISO yyyy-MM-dd. Today or a later date is valid; an earlier date is not. A
     * null or unparsable date returns false through the caught exceptions.
     */
    public boolean isDateValid() {
        try {
            return !LocalDate.parse(date).isBefore(LocalDate.now());
        } catch (DateTimeParseException | NullPointerException e) {
            return false;
        }
    }

    public boolean isValid() {
        // Needs a valid date and a non-empty start time. A null or empty start time fails even
        // when the date is in the future.
        return isDateValid() && startTime != null && !startTime.isEmpty();
    }
}
