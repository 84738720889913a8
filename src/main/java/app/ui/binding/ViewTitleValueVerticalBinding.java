/*
 * Holds typed references to a title text, a value container and a value text from the
 * view_title_value_vertical layout, which is added into a caller's parent. inflate adds the views
 * to the parent and binds against that parent, which becomes rootView. bind throws unless all
 * three views are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.R;

public final class ViewTitleValueVerticalBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout valueContainer;

  @NonNull
  public final TextView valueTextView;

  public ViewTitleValueVerticalBinding(@NonNull View rootView,
      @NonNull TextView titleTextView,
      @NonNull LinearLayout valueContainer,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.valueContainer = valueContainer;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleValueVerticalBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to the non-null parent, so bind is handed parent
    // rather than a new root.
    inflater.inflate(R.layout.view_title_value_vertical, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTitleValueVerticalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, leaving that ID in id. With
    // valueContainer absent, titleTextView is found, the break fires, and valueTextView is never
    // searched.
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueContainer;
      LinearLayout valueContainer = rootView.findViewById(id);
      if (valueContainer == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = rootView.findViewById(id);
      if (valueTextView == null) {
        break missingId;
      }

      return new ViewTitleValueVerticalBinding((View) rootView,
          titleTextView,
          valueContainer,
          valueTextView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
