/*
 * Holds a LinearLayout root with a section header and a title view with left and right images.
 * Built only by its constructor, whose order is root, title view, then header; getRoot returns the
 * LinearLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView;
import com.symetia.designsystem.patterns.SectionHeader;

public final class SectionTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SectionHeader sectionHeader;

  @NonNull
  public final TitleSubtitleWithLeftRightImageView titleView;

  public SectionTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TitleSubtitleWithLeftRightImageView titleView,
      @NonNull SectionHeader sectionHeader) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
