package callbacks;

import retrofit2.Callback;
import retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1;

/**
 * Delivers the stored error to the callback when run, passing call.this$0 as the call.
 */
public final class CallbackFailureRunnable implements Runnable {
  public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;
  public final Callback callback;
  public final Throwable error;

  public CallbackFailureRunnable(
      DefaultCallAdapterFactory$ExecutorCallbackCall$1 call,
      Callback callback,
      Throwable error) {
    this.call = call;
    this.callback = callback;
    this.error = error;
  }

  @Override
  public void run() {
    callback.onFailure(call.this$0, error);
  }
}
