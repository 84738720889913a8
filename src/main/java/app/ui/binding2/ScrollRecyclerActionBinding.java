package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;

public final class ScrollRecyclerActionBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ActionButton actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters are positional: the ScrollView root, then actionButton, with recyclerView last.
   * Only these three are stored as fields.
   */
  public ScrollRecyclerActionBinding(@NonNull ScrollView rootView,
      @NonNull ActionButton actionButton, @NonNull ImageView ivInfo,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull RecyclerView recyclerView) {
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
