/*
 * Wraps a row with a single label. bind() finds lozengeLabel under the given root, casts the root
 * to FrameLayout and returns the pair, or throws naming the label's id when it is absent.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;

public final class CompactRowBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView lozengeLabel;

  public CompactRowBinding(FrameLayout rootView, TextView lozengeLabel) {
    this.rootView = rootView;
    this.lozengeLabel = lozengeLabel;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompactRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lozengeLabel;
      TextView lozengeLabel = rootView.findViewById(id);
      if (lozengeLabel == null) {
        break missingId;
      }

      return new CompactRowBinding((FrameLayout) rootView,
          lozengeLabel);
    }
    // This is reached only through the break, so id is always R.id.lozengeLabel here, and the
    // thrown NullPointerException carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
