/*
 * Calendar answer holding a year, a month and the events. A null date marks a month view and a set
 * date marks a single day's list; the calendar fragment branches on this.
 */
package us.obvetra.app.event.api.models.response.liveEventCalendar;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import us.obvetra.app.event.api.models.response.LiveEventModel;

public class LiveEventCalendarPaginationModel {

    @SerializedName("year")
    private int year;

    @SerializedName("month")
    private int month;

    @SerializedName("date")
    private String date;

    @SerializedName("events")
    private List<LiveEventModel> events;

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public String getDate() {
        return date;
    }

    public List<LiveEventModel> getEvents() {
        return events;
    }
}
