/*
 * Gives typed access to an action button and a RecyclerView under a ConstraintLayout root, and
 * getRoot returns that root. Instances come only from the constructor, so the caller finds the
 * views and passes them in; the pageTitle argument is kept in no field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;

public final class ActionRecyclerBinding implements ViewBinding {
  /**
   * The value getRoot returns, fixed for the instance's lifetime because the field is final.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters are positional: root, pageTitle, actionButton, recyclerView. actionButton and recyclerView are
   * exposed as fields alongside the root.
   */
  public ActionRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pageTitle,
      @NonNull ActionButton actionButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
