// Stand-in for Firebase Crashlytics: the served SDK needs an initialised FirebaseApp and Google's crash-report
// servers, neither of which can be had here. Reports are written to the log and not sent anywhere.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
  private static final String TAG = "Crashlytics";
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
  private boolean collectionEnabled = true;

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void log(String message) {
    if (collectionEnabled) Log.i(TAG, message);
  }

  public void recordException(Throwable throwable) {
    if (collectionEnabled) Log.w(TAG, "non-fatal", throwable);
  }

  public void setCrashlyticsCollectionEnabled(boolean enabled) {
    collectionEnabled = enabled;
  }
}
