package insightdata;

import insight.InsightActions;

/**
 * Fetches the insight of a week of the user's program for the presenter.
 */
public interface InsightInteractor {

    void setCallback(InsightActions callback);

    void setStep(int week);
}
