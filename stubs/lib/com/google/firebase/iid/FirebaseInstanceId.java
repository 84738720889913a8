// Stand-in for Firebase Instance ID: the served firebase-iid class needs an initialised FirebaseApp, and its tokens come
// from Google's servers, neither of which can be had here. It takes the place of the served class of this name (the
// build compiles it over it). The instance id is made on this device and kept until it is deleted; it serves as the
// token too. Nothing is sent anywhere.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseInstanceId {
  private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
  private String id;

  public static FirebaseInstanceId getInstance() {
    return INSTANCE;
  }

  public synchronized Task<InstanceIdResult> getInstanceId() {
    if (id == null) id = UUID.randomUUID().toString();
    String current = id;
    return Tasks.forResult(new InstanceIdResult() {
      @Override public String getId() { return current; }
      @Override public String getToken() { return current; }
    });
  }

  public synchronized void deleteInstanceId() {
    id = null;
  }
}
