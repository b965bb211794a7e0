package us.obvetra.app;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A phone with Play Services whose user has granted the Google Fit permissions (unless a test says
 * not): the host's two answers, for the tests that extend it and the run command's option.
 */
@Config(shadows = {PlayServicesDevice.PlayServices.class, PlayServicesDevice.Permissions.class}, instrumentedPackages = {
        "com.google.android.gms.common.GoogleApiAvailability", "com.google.android.gms.auth.api.signin.GoogleSignIn"})
public class PlayServicesDevice {

    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return 0;
        }
    }

    @Implements(GoogleSignIn.class)
    public static class Permissions {
        public static boolean granted = true;

        @Implementation
        protected static boolean hasPermissions(GoogleSignInAccount account, GoogleSignInOptionsExtension extension) {
            return granted;
        }
    }
}
