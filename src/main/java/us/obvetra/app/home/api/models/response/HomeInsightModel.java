package us.obvetra.app.home.api.models.response;

import us.obvetra.app.insight.api.models.InsightModel;

/**
 * The insight of a week on the home screen.
 */
public class HomeInsightModel extends InsightModel {

    public static final Creator<HomeInsightModel> CREATOR = creator(HomeInsightModel.class);
}
