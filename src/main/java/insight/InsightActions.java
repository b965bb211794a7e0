/*
 * Calls the insight presenter accepts: results and errors to show, and a week step to pass on.
 */
package insight;

import us.obvetra.app.insight.api.models.InsightModel;

public interface InsightActions {
    void showError(String message);
    void showInsight(InsightModel model);
    void setStep(int week);
}
