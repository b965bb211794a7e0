/*
 * Screen for one live event. onCreate sets the layout, and bindView builds the controls from the
 * network helpers and the event id in the intent, then hands them to a presenter. The presenter
 * drives this class through the view callbacks, and onDestroy tells the controls to leave. The id
 * arrives in the eventId extra that the calendar fragment sets.
 */
package us.obvetra.app.event.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.leanondigital.ibxrunning.R;

import app.di.module.ActivityModule;
import app.di.module.ContextModule;
import app.di.module.GsonModule;
import app.di.module.NetworkModule;
import app.di.module.OkHttpModule;
import app.di.module.RequestBuilderModule;
import app.liveevent.LiveEventPresenter;
import app.liveevent.LiveEventRoomView;
import base.AppState;
import livecontrols.LiveEventControls;
import us.obvetra.app.MainApplication;
import us.obvetra.app.event.api.models.response.LiveEventModel;

public class LiveEventRoomActivity extends AppState implements LiveEventRoomView {

    private LiveEventControls controls;

    private TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_event_room);
    }

    @Override
    public void bindView() {
        message = findViewById(R.id.live_message);
        NetworkModule network = new NetworkModule();
        controls = new LiveEventControls(GsonModule.provideGson(network).get(), OkHttpModule.provideOkHttpClient(network).get(),
                RequestBuilderModule.provideRequestBuilder(network).get(),
                ContextModule.provideApiConfig(new ActivityModule(this)).get(),
                getIntent().getIntExtra("eventId", 0), findViewById(R.id.live_controls));
        new LiveEventPresenter(this, controls);
    }

    @Override
    protected void onDestroy() {
        // Null if bindView never ran, so the check avoids a NullPointerException on teardown.
        if (controls != null) {
            controls.leave();
        }
        super.onDestroy();
    }

    @Override
    public void showError(String error) {
        message.setText(error);
    }

    @Override
    public void showContent() {
        findViewById(R.id.live_content).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideContent() {
        // Hides the event views and replaces the message with the translated ended text.
        findViewById(R.id.live_content).setVisibility(View.GONE);
        message.setText(MainApplication.getTranslateModel().getmLiveEventEnded());
    }

    /**
     * The details line is the raw type, a comma, the date, a space and the start time.
     */
    @Override
    public void showEvent(LiveEventModel event) {
        ((TextView) findViewById(R.id.live_title)).setText(event.getTitle());
        ((TextView) findViewById(R.id.live_details)).setText(event.getType() + ", " + event.getDate() + " " + event.getStartTime());
    }
}
