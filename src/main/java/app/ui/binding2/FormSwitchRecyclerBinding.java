/*
 * Binds the form_switch_recycler layout: a LinearLayout root holding a search field, an override
 * switch and a RecyclerView of toggles. inflate creates the layout and passes it to bind. bind
 * finds each child by id, throws on the first one missing, and otherwise calls the constructor.
 * getRoot returns the LinearLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class FormSwitchRecyclerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText searchToggle;

  @NonNull
  public final Switch overrideToggleSwitch;

  @NonNull
  public final RecyclerView togglesContainerRecyclerView;

  public FormSwitchRecyclerBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull Switch overrideToggleSwitch, @NonNull EditText searchToggle,
      @NonNull RecyclerView togglesContainerRecyclerView) {
    this.rootView = rootView;
    this.searchToggle = searchToggle;
    this.overrideToggleSwitch = overrideToggleSwitch;
    this.togglesContainerRecyclerView = togglesContainerRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment, so layout attributes that depend on a
   * parent are not applied and the caller adds the root itself.
   */
  @NonNull
  public static FormSwitchRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormSwitchRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here lets parent supply layout params while insertion is left to the explicit
    // addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.form_switch_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormSwitchRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: divider, overrideToggleSwitch, searchToggle,
    // togglesContainerRecyclerView. id always holds the one just tried, so a break reports the
    // first absent view by its resource name.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.overrideToggleSwitch;
      Switch overrideToggleSwitch = rootView.findViewById(id);
      if (overrideToggleSwitch == null) {
        break missingId;
      }

      id = R.id.searchToggle;
      EditText searchToggle = rootView.findViewById(id);
      if (searchToggle == null) {
        break missingId;
      }

      id = R.id.togglesContainerRecyclerView;
      RecyclerView togglesContainerRecyclerView = rootView.findViewById(id);
      if (togglesContainerRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FormSwitchRecyclerBinding((LinearLayout) rootView,
          divider,
          overrideToggleSwitch,
          searchToggle,
          togglesContainerRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
