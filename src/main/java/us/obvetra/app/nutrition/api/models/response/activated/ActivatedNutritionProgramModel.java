/*
 * Gson-mapped state of an activated nutrition program: its weeks, days per week, progress, and the
 * server's current week and day. A local week and day selection sits on top of this. getWeek and
 * getDay return the selection once select has set it and fall back to the server's values while it
 * is 0.
 */
package us.obvetra.app.nutrition.api.models.response.activated;

import com.google.gson.annotations.SerializedName;

public class ActivatedNutritionProgramModel {

    @SerializedName("nutrition_program_id")
    private int nutritionProgramId;

    @SerializedName("name")
    private String name;

    @SerializedName("number_of_weeks")
    private int numberOfWeeks;

    @SerializedName("days_per_week")
    private int daysPerWeek;

    @SerializedName("current_week")
    private int currentWeek;

    @SerializedName("current_day")
    private int currentDay;

    @SerializedName("progress")
    private int progress;

    /**
     * transient makes Gson skip this field, so it is 0 after deserialization until select is
     * called.
     */
    private transient int week;

    private transient int day;

    public int getNutritionProgramId() {
        return nutritionProgramId;
    }

    public String getName() {
        return name;
    }

    public int getNumberOfWeeks() {
        return numberOfWeeks;
    }

    public int getDaysPerWeek() {
        return daysPerWeek;
    }

    /**
     * Counts days from week 1 day 1 starting at 0, using the server's current values and not the
     * selection. For example, week 2, day 3 at 7 days per week gives (2-1)*7+3-1 = 9.
     */
    public int getCurrentPage() {
        return (currentWeek - 1) * daysPerWeek + currentDay - 1;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * 0 means nothing is selected, so select(0, d) makes the week fall back to currentWeek.
     */
    public int getWeek() {
        return week == 0 ? currentWeek : week;
    }

    public int getDay() {
        return day == 0 ? currentDay : day;
    }

    /**
     * Week and day are stored independently. For example, select(3, 0) gives week 3 with the
     * server's currentDay.
     */
    public void select(int week, int day) {
        this.week = week;
        this.day = day;
    }
}
