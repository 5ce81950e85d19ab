package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Crashlytics, which the package registry does not serve: the crash log of
 * the default Firebase app, with the members the app calls. Nothing is sent anywhere: the custom log
 * lines and the non-fatal exceptions recorded are kept in memory, in the order they came, and can
 * be read back.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<String> logs = new ArrayList<>();
    private final List<Throwable> exceptions = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** A custom log line, sent with the next crash or non-fatal report. */
    public synchronized void log(String message) {
        logs.add(message);
    }

    /** A non-fatal exception. */
    public synchronized void recordException(Throwable throwable) {
        // Here a null throws. The SDK logs a warning and ignores it.
        if (throwable == null) {
            throw new NullPointerException("recordException called with a null Throwable");
        }
        exceptions.add(throwable);
    }

    public synchronized List<String> getLogs() {
        return new ArrayList<>(logs);
    }

    public synchronized List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(exceptions);
    }
}
