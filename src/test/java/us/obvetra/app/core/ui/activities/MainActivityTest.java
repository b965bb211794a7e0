package us.obvetra.app.core.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.leanondigital.ibxrunning.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.obvetra.app.MainApplication;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsWithTextsAndSettingsLoaded() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNotNull(activity.findViewById(R.id.main_container));
        assertTrue(MainActivity.isReady());
        assertEquals("Cancel", MainApplication.getTranslateModel().getDialogCancel());
        assertEquals("Feed", MainApplication.getAppConfig().getFeedTitleText());
    }
}
