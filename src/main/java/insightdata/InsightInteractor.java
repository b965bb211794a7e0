/*
 * Lets a caller register the InsightActions callback and set the current week step.
 */
package insightdata;

import insight.InsightActions;

public interface InsightInteractor {

    void setCallback(InsightActions callback);

    void setStep(int week);
}
