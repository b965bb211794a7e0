package fitness;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import logging.Logger;

public class CrashlyticsTree extends Logger.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable thr) {
        // Only error-priority logs that carry a throwable are recorded. A plain message is
        // dropped.
        if (priority == Log.ERROR && thr != null) {
            FirebaseCrashlytics.getInstance().recordException(thr);
        }
    }
}
