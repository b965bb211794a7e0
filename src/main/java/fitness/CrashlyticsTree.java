/*
 * Forwards to Crashlytics only error-priority logs that carry a throwable, recording that
 * throwable; every other log call is dropped.
 */
package fitness;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public class CrashlyticsTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable thr) {
        if (priority == Log.ERROR && thr != null) {
            FirebaseCrashlytics.getInstance().recordException(thr);
        }
    }
}
