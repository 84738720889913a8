/*
 * Checks that a FrameLayout root contains a child frame with id modalFormContent and wraps the
 * root for ViewBinding use. bind throws with the resource name when that child is missing; getRoot
 * returns the outer frame.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dalvevan.mobile.norririx.R;

public final class FrameOnlyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FrameOnlyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout modalFormContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameOnlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.modalFormContent;
      FrameLayout modalFormContent = rootView.findViewById(id);
      if (modalFormContent == null) {
        break missingId;
      }

      // The root cast requires the passed view itself to be a FrameLayout.
      return new FrameOnlyBinding((FrameLayout) rootView,
          modalFormContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
