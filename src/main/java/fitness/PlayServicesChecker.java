package fitness;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServicesChecker {
    public static boolean isGooglePlayServicesAvailable(Context context) {
        // A null context gives false. Only a result of 0 counts as available.
        return context != null && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }
}
