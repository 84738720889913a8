/*
 * Delivers a stored response to its callback when run, or a failure if the call was canceled by
 * then.
 */
package callbacks;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public final class CallbackResponseRunnable implements Runnable {
  public final Call call;
  public final Callback callback;
  public final Response response;

  public CallbackResponseRunnable(
      final Call call,
      final Callback callback,
      final Response response) {
    this.call = call;
    this.callback = callback;
    this.response = response;
  }

  @Override
  public void run() {
    // A cancel before run wins: onFailure gets a fresh IOException instead of the response.
    if (call.isCanceled()) {
      callback.onFailure(call, new IOException("Canceled"));
    } else {
      callback.onResponse(call, response);
    }
  }
}
