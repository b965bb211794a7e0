/*
 * Builds GET URLs for the live-event calendar and for one day's events, and reports both through
 * the same listener: showLoading first, then hideLoading followed by showEvents or showError. The
 * selected month and the last calendar type are kept as state, so a month or year change refetches
 * with the same type. setListener must be called before any fetch, because load calls the listener
 * at once.
 */
package eventrepository;

import com.google.gson.Gson;

import java.time.YearMonth;

import app.event.LiveEventCalendarView;
import config.ApiConfig;
import network.BaseApiClient;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import us.obvetra.app.event.api.models.response.liveEventCalendar.LiveEventCalendarPaginationModel;

/** The live events of a month (type: a fitness.ReportPeriod name) and of a date. */
public class LiveEventCalendarRepository extends BaseApiClient {

    private static final String URL = "https://api.backend.example/api/v1.0/white-label/live-events";

    private LiveEventCalendarView listener;

    private String type;

    private YearMonth month = YearMonth.now();

    public LiveEventCalendarRepository(Gson gson, OkHttpClient client, Request.Builder requestBuilder, ApiConfig apiConfig) {
        super(gson, client, requestBuilder, apiConfig);
    }

    public void setListener(LiveEventCalendarView listener) {
        this.listener = listener;
    }

    public void fetchCalendar(String type) {
        this.type = type;
        load(URL + "/calendar?type=" + type + "&year=" + month.getYear() + "&month=" + month.getMonthValue());
    }

    /**
     * The date goes into the query exactly as given and does not change the stored month; the
     * reply is parsed as the same pagination model as the calendar.
     */
    public void fetchEvents(String date) {
        load(URL + "?date=" + date);
    }

    /**
     * Uses the type from the last fetchCalendar call. Before any such call it is null and appears
     * in the URL as the text null.
     */
    public void reloadCalendar() {
        fetchCalendar(type);
    }

    public void selectMonth(int month) {
        // Month is 1-based. Starting from January of the current year, month 3 adds 2 months and
        // gives March; 13 rolls into January of the next year, and 0 into December of the previous
        // year.
        this.month = YearMonth.of(this.month.getYear(), 1).plusMonths(month - 1);
        reloadCalendar();
    }

    public void selectYear(int year) {
        month = month.withYear(year);
        reloadCalendar();
    }

    private void load(String url) {
        listener.showLoading();
        send(getRequestBuilder().url(url).get().build(), LiveEventCalendarPaginationModel.class,
                (LiveEventCalendarPaginationModel model) -> {
                    listener.hideLoading();
                    listener.showEvents(model);
                }, error -> {
                    listener.hideLoading();
                    listener.showError(error);
                });
    }
}
