/*
 * Holds typed references to four views of a layout that is added straight into a caller's parent
 * and has no root of its own. inflate adds the views to the parent and passes that parent to bind.
 * The parent becomes rootView, and each lookup searches its whole tree. bind either finds all four
 * views or throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.R;

public final class LastUpdatedStatusViewBinding implements ViewBinding {
  /**
   * The parent given to inflate or the view given to bind. It is kept as a plain View, so bind
   * makes no cast.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView lastUpdatedText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final TextView refreshText;

  public LastUpdatedStatusViewBinding(@NonNull View rootView,
      @NonNull TextView lastUpdatedText,
      @NonNull ProgressBar progressBar,
      @NonNull ImageView refreshIcon,
      @NonNull TextView refreshText) {
    this.rootView = rootView;
    this.lastUpdatedText = lastUpdatedText;
    this.progressBar = progressBar;
    this.refreshIcon = refreshIcon;
    this.refreshText = refreshText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LastUpdatedStatusViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The views go into parent and parent is what gets bound, so a null parent is refused before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this overload attaches the views to parent and returns parent, so the
    // result is not kept. If parent already holds views with these IDs, findViewById in bind
    // returns the first match in its tree.
    inflater.inflate(R.layout.last_updated_status_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LastUpdatedStatusViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it still holds the ID that failed. If
    // refreshIcon is absent, the first two lookups pass, the break fires at the third, and the
    // message names refreshIcon.
    missingId: {
      id = R.id.lastUpdatedText;
      TextView lastUpdatedText = rootView.findViewById(id);
      if (lastUpdatedText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshIcon;
      ImageView refreshIcon = rootView.findViewById(id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.refreshText;
      TextView refreshText = rootView.findViewById(id);
      if (refreshText == null) {
        break missingId;
      }

      return new LastUpdatedStatusViewBinding((View) rootView,
          lastUpdatedText,
          progressBar,
          refreshIcon,
          refreshText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
