/*
 * Holds the single text view of the view_country_list_items layout, whose root is a LinearLayout.
 * inflate builds the row detached, adds it to a parent when asked, and passes it to bind. bind
 * throws if the text view is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.R;

public final class ViewCountryListItemsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView countryNameText;

  public ViewCountryListItemsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countryNameText) {
    this.rootView = rootView;
    this.countryNameText = countryNameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountryListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the row unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountryListItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false even with a parent, so the row is added at most once, by the check below.
    View root = inflater.inflate(R.layout.view_country_list_items, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountryListItemsBinding bind(@NonNull View rootView) {
    int id;
    // The block has one lookup, so any break here reports countryNameText.
    missingId: {
      id = R.id.countryNameText;
      TextView countryNameText = rootView.findViewById(id);
      if (countryNameText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ViewCountryListItemsBinding((LinearLayout) rootView,
          countryNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
