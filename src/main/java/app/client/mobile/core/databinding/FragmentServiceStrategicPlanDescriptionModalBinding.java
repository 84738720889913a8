/*
 * View binding over an already inflated layout whose root is a LinearLayout. bind finds the one
 * required planTitle TextView and wraps it together with the root, and getRoot returns that root.
 * The class offers bind only, so callers inflate the view themselves and pass its root in.
 */
package app.client.mobile.core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.R;

public final class FragmentServiceStrategicPlanDescriptionModalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView planTitle;

  public FragmentServiceStrategicPlanDescriptionModalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView planTitle) {
    this.rootView = rootView;
    this.planTitle = planTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceStrategicPlanDescriptionModalBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labelled block to the throw below, with id still naming
    // planTitle.
    missingId: {
      id = R.id.planTitle;
      TextView planTitle = rootView.findViewById(id);
      if (planTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new FragmentServiceStrategicPlanDescriptionModalBinding((LinearLayout) rootView,
          planTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
