package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.InformationPanelView;

public final class ScrollRecyclerBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView mobileServicesRecyclerView;

  /**
   * The root is a NestedScrollView. Of the views passed in, only mobileServicesRecyclerView is exposed as a
   * field beside it.
   */
  public ScrollRecyclerBinding(@NonNull NestedScrollView rootView,
      @NonNull InformationPanelView mobileServicesDescription, @NonNull RecyclerView mobileServicesRecyclerView,
      @NonNull TextView mobileServicesTitle) {
    this.rootView = rootView;
    this.mobileServicesRecyclerView = mobileServicesRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
