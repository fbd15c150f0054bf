// Stand-in for Firebase Crashlytics: reports are written to the log and sent nowhere.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final Map<String, String> keys = new HashMap<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable t) {
        Log.e(TAG, "recordException " + keys, t);
    }

    public void setCustomKey(String key, String value) {
        keys.put(key, value);
        Log.d(TAG, key + "=" + value);
    }
}
