package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

/** Firebase Crashlytics stand-in (not served): keeps recorded throwables in memory. */
public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> recorded = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Only kept in memory, while Crashlytics reports it as a non-fatal event.
     */
    public synchronized void recordException(Throwable throwable) {
        recorded.add(throwable);
    }

    public synchronized List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(recorded);
    }
}
