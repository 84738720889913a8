package callbacks;

import retrofit2.Callback;
import retrofit2.Call;

/**
 * Delivers the stored error to the callback when run, passing the call.
 */
public final class CallbackFailureRunnable implements Runnable {
  public final Call call;
  public final Callback callback;
  public final Throwable error;

  public CallbackFailureRunnable(
      Call call,
      Callback callback,
      Throwable error) {
    this.call = call;
    this.callback = callback;
    this.error = error;
  }

  @Override
  public void run() {
    callback.onFailure(call, error);
  }
}
