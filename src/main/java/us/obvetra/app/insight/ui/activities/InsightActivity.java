/*
 * Shows one weekly insight and lets the user step to the previous or next week. bindView first
 * builds the injection component, which fills actions, then wires the two buttons, then asks for
 * the starting week from the "week" extra, with 1 as the default. Replies arrive through
 * showInsight or showError. Both hand their UI work to runOnUiThread, so they can be called from
 * any thread.
 */
package us.obvetra.app.insight.ui.activities;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.leanondigital.ibxrunning.R;

import app.di.module.ActivityModule;
import app.insight.inject.InsightComponent;
import base.AppState;
import insight.InsightActions;
import insight.InsightView;
import insightmodules.InsightModule;
import us.obvetra.app.MainApplication;
import us.obvetra.app.insight.api.models.InsightModel;

public class InsightActivity extends AppState implements InsightView {

    InsightActions actions;

    /**
     * The week currently shown. Only showInsight sets it, so the buttons step from the last
     * insight that loaded, not the last one requested.
     */
    private int week;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insight);
    }

    @Override
    public void bindView() {
        InsightComponent.builder()
                .setInsightModule(new InsightModule(this))
                .setAppModule(new ActivityModule(this))
                .build()
                .inject(this);
        findViewById(R.id.insight_previous).setOnClickListener(v -> actions.setStep(week - 1));
        findViewById(R.id.insight_next).setOnClickListener(v -> actions.setStep(week + 1));
        actions.setStep(getIntent().getIntExtra("week", 1));
    }

    @Override
    public void showInsight(InsightModel model) {
        runOnUiThread(() -> {
            week = model.getWeek();
            ((TextView) findViewById(R.id.insight_week)).setText(String.format(
                    MainApplication.getTranslateModel().getmInsightWeek(), week, model.getWeeks()));
            ((TextView) findViewById(R.id.insight_title)).setText(model.getTitle());
            ((TextView) findViewById(R.id.insight_description)).setText(model.getDescription());
            // With week 1 of 8, previous is disabled and next is enabled. At week 8 of 8, only
            // previous stays enabled, so the buttons don't offer a step below 1 or past the total.
            findViewById(R.id.insight_previous).setEnabled(week > 1);
            findViewById(R.id.insight_next).setEnabled(week < model.getWeeks());
        });
    }

    @Override
    public void showError(String message) {
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_LONG).show());
    }
}
