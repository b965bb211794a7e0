package config;

/**
 * The app's feature settings, read from the bundled app_config.json asset by Gson.
 */
public class AppConfig {

    private String feedTitleText;

    private boolean messagingEnabled;

    private boolean schedulingEnabled;

    private boolean showNotificationsPage;

    private boolean programLevelFilter;

    public String getFeedTitleText() {
        return feedTitleText;
    }

    public boolean isMessagingEnabled() {
        return messagingEnabled;
    }

    public boolean isSchedulingEnabled() {
        return schedulingEnabled;
    }

    public boolean isShowNotificationsPage() {
        return showNotificationsPage;
    }

    public boolean isProgramLevelFilter() {
        return programLevelFilter;
    }
}
