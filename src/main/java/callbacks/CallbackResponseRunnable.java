package callbacks;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1;
import retrofit2.Response;

public final class CallbackResponseRunnable implements Runnable {
  public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;
  public final Callback callback;
  public final Response response;

  public CallbackResponseRunnable(
      final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call,
      final Callback callback,
      final Response response) {
    this.call = call;
    this.callback = callback;
    this.response = response;
  }

  @Override
  public void run() {
    // Cancellation is checked when this runs, not when the response arrived. A call canceled in
    // between reports IOException("Canceled"), and the response is dropped.
    if (call.this$0.delegate.isCanceled()) {
      callback.onFailure(call.this$0, new IOException("Canceled"));
    } else {
      callback.onResponse(call.this$0, response);
    }
  }
}
