package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds direct references to views of one inflated layout, so callers skip repeated lookups. It
 * does not inflate the views, and it does not remove them.
 */
public final class FormSwitchRecyclerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Switch formSwitch;

  @NonNull
  public final RecyclerView recyclerView;

  public FormSwitchRecyclerBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull Switch formSwitch, @NonNull EditText editText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.editText = editText;
    this.formSwitch = formSwitch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
