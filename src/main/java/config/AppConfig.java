/*
 * Read-only holder of a feed title and four feature switches. Nothing in this class assigns the
 * fields, so unless they are set from outside, the title reads as null and every switch as false.
 */
package config;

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
