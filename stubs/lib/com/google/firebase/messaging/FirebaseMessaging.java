// Stand-in for the topic subscription of Firebase Cloud Messaging: the served class needs an initialised FirebaseApp,
// and subscribing to a topic needs Google's servers, neither of which can be had here. It takes the place of the
// served firebase-messaging's class of this name (the build compiles it over it); the SDK's service and message
// classes stay the served ones. A subscription is accepted and completes at once; nothing is sent anywhere.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

  public static FirebaseMessaging getInstance() {
    return INSTANCE;
  }

  public Task<Void> subscribeToTopic(String topic) {
    return Tasks.forResult(null);
  }
}
