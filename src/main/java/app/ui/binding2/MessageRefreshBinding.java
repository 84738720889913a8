package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.InlinePanelRefreshView;
import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout;
import com.symetia.designsystem.buttons.ActionButton;
import com.symetia.designsystem.patterns.DrillDownRow;
import com.symetia.designsystem.patterns.MessageInlineView;
import com.symetia.designsystem.patterns.SectionHeader;

/**
 * The root is itself a swipe-to-refresh layout. bottomSwipeToRefreshLayout is a separate field of
 * the same type, so choose refresh targets by field name. Holding this binding keeps every
 * referenced view reachable.
 */
public final class MessageRefreshBinding implements ViewBinding {
  @NonNull
  public final SymetiaSwipeToRefreshLayout rootView;

  @NonNull
  public final MessageInlineView messageInlineView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ActionButton btnInlineError;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final InlinePanelRefreshView mobilePlaceholder;

  @NonNull
  public final DrillDownRow rowUsage;

  @NonNull
  public final View placeholderSpacer;

  @NonNull
  public final DrillDownRow secondRow;

  @NonNull
  public final SymetiaSwipeToRefreshLayout bottomSwipeToRefreshLayout;

  @NonNull
  public final SectionHeader firstSectionHeader;

  @NonNull
  public final SectionHeader secondSectionHeader;

  /**
   * includedLayout is a nested binding, not a view. Reach its views through its own fields or its
   * getRoot.
   */
  @NonNull
  public final IncludedLayoutBinding includedLayout;

  @NonNull
  public final DrillDownRow thirdRow;

  /**
   * There are eighteen positional parameters, and types repeat: three DrillDownRow, two
   * SectionHeader, two swipe-to-refresh layouts, three LinearLayout and two plain View. A swapped
   * pair compiles silently.
   */
  public MessageRefreshBinding(@NonNull SymetiaSwipeToRefreshLayout rootView,
      @NonNull MessageInlineView messageInlineView, @NonNull View topDivider,
      @NonNull ActionButton btnInlineError, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout llInlineContent,
      @NonNull TextView rowSubtitle, @NonNull InlinePanelRefreshView mobilePlaceholder,
      @NonNull DrillDownRow rowUsage, @NonNull View placeholderSpacer,
      @NonNull DrillDownRow secondRow,
      @NonNull SymetiaSwipeToRefreshLayout bottomSwipeToRefreshLayout,
      @NonNull LinearLayout sectionLayout, @NonNull SectionHeader firstSectionHeader,
      @NonNull SectionHeader secondSectionHeader, @NonNull IncludedLayoutBinding includedLayout,
      @NonNull DrillDownRow thirdRow) {
    this.rootView = rootView;
    this.messageInlineView = messageInlineView;
    this.topDivider = topDivider;
    this.btnInlineError = btnInlineError;
    this.contentLayout = contentLayout;
    this.recyclerview = recyclerview;
    this.mobilePlaceholder = mobilePlaceholder;
    this.rowUsage = rowUsage;
    this.placeholderSpacer = placeholderSpacer;
    this.secondRow = secondRow;
    this.bottomSwipeToRefreshLayout = bottomSwipeToRefreshLayout;
    this.firstSectionHeader = firstSectionHeader;
    this.secondSectionHeader = secondSectionHeader;
    this.includedLayout = includedLayout;
    this.thirdRow = thirdRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
