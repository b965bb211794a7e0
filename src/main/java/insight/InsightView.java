/*
 * The screen side of the insight flow, which the presenter tells to show a model or an error
 * message.
 */
package insight;

import us.obvetra.app.insight.api.models.InsightModel;

public interface InsightView {
    void showInsight(InsightModel model);
    void showError(String message);
}
