/*
 * Home page card for an insight: it shows the title and description, and a tap opens
 * InsightActivity with the insight's week as an extra. Unlike the program cards, it has no empty
 * case.
 */
package pages;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import us.obvetra.app.home.api.models.response.HomeInsightModel;
import us.obvetra.app.insight.ui.activities.InsightActivity;

public class InsightFragment extends PageFragment<HomeInsightModel> {

    public InsightFragment() {
        super("insightModel");
    }

    @Override
    void show(HomeInsightModel insight, TextView name, TextView text, View page) {
        name.setText(insight.getTitle());
        text.setText(insight.getDescription());
        page.setOnClickListener(v -> startActivity(new Intent(requireContext(), InsightActivity.class).putExtra("week", insight.getWeek())));
    }
}
