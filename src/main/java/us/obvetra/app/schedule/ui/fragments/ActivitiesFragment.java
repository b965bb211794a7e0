/*
 * Shows meal and training activities in two columns, with a presenter built on an
 * ActivitiesRepository wired from network providers. Creation builds the presenter with that
 * repository, then starts the fetch on the repository itself. showActivities rebuilds both columns
 * in one posted runnable. Each row's button sends the opposite state through
 * presenter.saveActivity. onDestroyView cancels the presenter before the view is torn down.
 */
package us.obvetra.app.schedule.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import java.util.List;

import activities.ActivitiesRepository;
import app.activities.bridge.ActivitiesDisplay;
import app.activities.bridge.ActivitiesPresenter;
import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;
import base.BaseFragment;
import us.obvetra.app.schedule.api.models.response.ActivitiesModel;
import us.obvetra.app.schedule.api.models.response.ActivityModel;

public class ActivitiesFragment extends BaseFragment implements ActivitiesDisplay {

    private ActivitiesPresenter presenter;

    private LinearLayout meals;

    private LinearLayout trainings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activities, container, false);
        meals = view.findViewById(R.id.activities_meals);
        trainings = view.findViewById(R.id.activities_trainings);
        NetworkModule network = new NetworkModule();
        // The repository gets the unwrapped Gson, OkHttp client, request builder and
        // activity-based API config.
        ActivitiesRepository repository = new ActivitiesRepository(GsonModule.provideGson(network).get(),
                OkHttpModule.provideOkHttpClient(network).get(), RequestBuilderModule.provideRequestBuilder(network).get(),
                ContextModule.provideApiConfig(new ActivityModule(requireActivity())).get());
        // The presenter receives this display and the repository before fetchActivities starts.
        presenter = new ActivitiesPresenter(this, repository);
        repository.fetchActivities();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels before super.onDestroyView, while the column views are still held.
        presenter.cancel();
        super.onDestroyView();
    }

    @Override
    public void showActivities(ActivitiesModel activitiesModel) {
        // Posting through the meals view runs both fills together on the main thread, whatever
        // thread called.
        meals.post(() -> {
            fill(meals, activitiesModel.getMealsList());
            fill(trainings, activitiesModel.getTrainingsList());
        });
    }

    private void fill(LinearLayout list, List<ActivityModel> activities) {
        // Clears old rows first, so each call shows only the given activities.
        list.removeAllViews();
        for (ActivityModel activity : activities) {
            View item = getLayoutInflater().inflate(R.layout.item_activity, list, false);
            ((TextView) item.findViewById(R.id.activity_name)).setText(activity.getName());
            // The state button shows the translated done or open label and toggles on click.
            Button state = item.findViewById(R.id.activity_state);
            // The constant comes first, so a null state counts as not done. For example, "done"
            // shows the done label and a tap sends "open", while "pending" or null shows open and
            // a tap sends "done".
            boolean done = "done".equals(activity.getState());
            state.setText(done ? translations.getmActivityDone() : translations.getmActivityOpen());
            // The done value is captured when the row is built, so every tap sends the same state
            // until showActivities rebuilds the row.
            state.setOnClickListener(v -> presenter.saveActivity(activity.getId(), done ? "open" : "done"));
            list.addView(item);
        }
    }

    @Override
    public void showError(String error) {
        // Uses BaseFragment's showMessage, posted through meals so it runs on the main thread.
        meals.post(() -> showMessage(error));
    }
}
