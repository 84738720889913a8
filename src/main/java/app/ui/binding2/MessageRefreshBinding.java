/*
 * Binds the message_refresh layout, whose root is a swipe-to-refresh layout. The root holds an
 * alert message, an international data pack panel and usage list, several drill-down rows, section
 * headers, dividers and a nested header panel. inflate creates the tree and calls bind, which
 * resolves sixteen ids in order, delegates the header panel to CtaImageDualBinding.bind, then
 * calls the constructor. bind passes the same root object twice, so rootView and
 * bottomRefreshLayout refer to one layout and listeners set through either apply to both. A
 * missing id aborts with an exception naming it.
 */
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
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * The root is itself a swipe-to-refresh layout. bottomRefreshLayout is a separate field of
 * the same type, so choose refresh targets by field name. Holding this binding keeps every
 * referenced view reachable.
 */
public final class MessageRefreshBinding implements ViewBinding {
  /**
   * Returned by getRoot; when built by bind it is the same object as bottomRefreshLayout.
   */
  @NonNull
  public final SymetiaSwipeToRefreshLayout rootView;

  @NonNull
  public final MessageInlineView alertMessage;

  @NonNull
  public final View destinationTopDivider;

  @NonNull
  public final ActionButton irDataPackEligibleDestinations;

  @NonNull
  public final LinearLayout irDataPackPanel;

  @NonNull
  public final RecyclerView irDataPackUsageRecyclerView;

  @NonNull
  public final InlinePanelRefreshView irdpErrorView;

  @NonNull
  public final DrillDownRow viewAustralianUsage;

  @NonNull
  public final View purchaseCtaTopDivider;

  @NonNull
  public final DrillDownRow purchaseIRDataPackRow;

  /**
   * Only bind makes this equal rootView; a direct constructor call may pass a different layout.
   */
  @NonNull
  public final SymetiaSwipeToRefreshLayout bottomRefreshLayout;

  @NonNull
  public final SectionHeader sectionHeaderIrDataPack;

  @NonNull
  public final SectionHeader sectionHeaderMore;

  /**
   * serviceHeaderPanel is a nested binding, not a view. Reach its views through its own fields or its
   * getRoot.
   */
  @NonNull
  public final CtaImageDualBinding serviceHeaderPanel;

  @NonNull
  public final DrillDownRow manageDataUsageNotifications;

  /**
   * Eighteen positional parameters, several sharing a type (View, LinearLayout, DrillDownRow,
   * SectionHeader, SymetiaSwipeToRefreshLayout), so argument order is the only guard against
   * crossed fields. llInlineContent, rowSubtitle and sectionLayout are accepted but not assigned.
   */
  public MessageRefreshBinding(@NonNull SymetiaSwipeToRefreshLayout rootView,
      @NonNull MessageInlineView alertMessage, @NonNull View destinationTopDivider,
      @NonNull ActionButton irDataPackEligibleDestinations, @NonNull LinearLayout irDataPackPanel,
      @NonNull RecyclerView irDataPackUsageRecyclerView, @NonNull LinearLayout llInlineContent,
      @NonNull TextView rowSubtitle, @NonNull InlinePanelRefreshView irdpErrorView,
      @NonNull DrillDownRow viewAustralianUsage, @NonNull View purchaseCtaTopDivider,
      @NonNull DrillDownRow purchaseIRDataPackRow,
      @NonNull SymetiaSwipeToRefreshLayout bottomRefreshLayout,
      @NonNull LinearLayout sectionLayout, @NonNull SectionHeader sectionHeaderIrDataPack,
      @NonNull SectionHeader sectionHeaderMore, @NonNull CtaImageDualBinding serviceHeaderPanel,
      @NonNull DrillDownRow manageDataUsageNotifications) {
    this.rootView = rootView;
    this.alertMessage = alertMessage;
    this.destinationTopDivider = destinationTopDivider;
    this.irDataPackEligibleDestinations = irDataPackEligibleDestinations;
    this.irDataPackPanel = irDataPackPanel;
    this.irDataPackUsageRecyclerView = irDataPackUsageRecyclerView;
    this.irdpErrorView = irdpErrorView;
    this.viewAustralianUsage = viewAustralianUsage;
    this.purchaseCtaTopDivider = purchaseCtaTopDivider;
    this.purchaseIRDataPackRow = purchaseIRDataPackRow;
    this.bottomRefreshLayout = bottomRefreshLayout;
    this.sectionHeaderIrDataPack = sectionHeaderIrDataPack;
    this.sectionHeaderMore = sectionHeaderMore;
    this.serviceHeaderPanel = serviceHeaderPanel;
    this.manageDataUsageNotifications = manageDataUsageNotifications;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent, because attachment is the explicit addView
    // below rather than the inflater's.
    View root = inflater.inflate(R.layout.message_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageRefreshBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id first, so a break leaves id at the view that was not found. Example:
    // with alertMessage present but destinationTopDivider absent, the block exits at the second
    // step and the message names R.id.destinationTopDivider.
    missingId: {
      id = R.id.alertMessage;
      MessageInlineView alertMessage = rootView.findViewById(id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.destinationTopDivider;
      View destinationTopDivider = rootView.findViewById(id);
      if (destinationTopDivider == null) {
        break missingId;
      }

      id = R.id.irDataPackEligibleDestinations;
      ActionButton irDataPackEligibleDestinations = rootView.findViewById(id);
      if (irDataPackEligibleDestinations == null) {
        break missingId;
      }

      id = R.id.irDataPackPanel;
      LinearLayout irDataPackPanel = rootView.findViewById(id);
      if (irDataPackPanel == null) {
        break missingId;
      }

      id = R.id.irDataPackUsageRecyclerView;
      RecyclerView irDataPackUsageRecyclerView = rootView.findViewById(id);
      if (irDataPackUsageRecyclerView == null) {
        break missingId;
      }

      // Required like every other id here: if llInlineContent or rowSubtitle is absent, bind
      // throws, even though no field exposes either view.
      id = R.id.llInlineContent;
      LinearLayout llInlineContent = rootView.findViewById(id);
      if (llInlineContent == null) {
        break missingId;
      }

      id = R.id.rowSubtitle;
      TextView rowSubtitle = rootView.findViewById(id);
      if (rowSubtitle == null) {
        break missingId;
      }

      id = R.id.irdpErrorView;
      InlinePanelRefreshView irdpErrorView = rootView.findViewById(id);
      if (irdpErrorView == null) {
        break missingId;
      }

      id = R.id.viewAustralianUsage;
      DrillDownRow viewAustralianUsage = rootView.findViewById(id);
      if (viewAustralianUsage == null) {
        break missingId;
      }

      id = R.id.purchaseCtaTopDivider;
      View purchaseCtaTopDivider = rootView.findViewById(id);
      if (purchaseCtaTopDivider == null) {
        break missingId;
      }

      id = R.id.purchaseIRDataPackRow;
      DrillDownRow purchaseIRDataPackRow = rootView.findViewById(id);
      if (purchaseIRDataPackRow == null) {
        break missingId;
      }

      id = R.id.sectionLayout;
      LinearLayout sectionLayout = rootView.findViewById(id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.sectionHeaderIrDataPack;
      SectionHeader sectionHeaderIrDataPack = rootView.findViewById(id);
      if (sectionHeaderIrDataPack == null) {
        break missingId;
      }

      id = R.id.sectionHeaderMore;
      SectionHeader sectionHeaderMore = rootView.findViewById(id);
      if (sectionHeaderMore == null) {
        break missingId;
      }

      // The header panel is looked up as a plain View and then wrapped by its own binding, so
      // resolving its children is left to CtaImageDualBinding.bind.
      id = R.id.serviceHeaderPanel;
      View serviceHeaderPanel = rootView.findViewById(id);
      if (serviceHeaderPanel == null) {
        break missingId;
      }
      // The nested binding is built before the last lookup; if manageDataUsageNotifications is
      // then missing, the exception path discards it.
      CtaImageDualBinding binding_serviceHeaderPanel = CtaImageDualBinding.bind(serviceHeaderPanel);

      id = R.id.manageDataUsageNotifications;
      DrillDownRow manageDataUsageNotifications = rootView.findViewById(id);
      if (manageDataUsageNotifications == null) {
        break missingId;
      }

      // rootView is cast once for the root and again for bottomRefreshLayout, so both fields hold
      // the same swipe layout; a root of any other type throws ClassCastException.
      return new MessageRefreshBinding((SymetiaSwipeToRefreshLayout) rootView,
          alertMessage,
          destinationTopDivider,
          irDataPackEligibleDestinations,
          irDataPackPanel,
          irDataPackUsageRecyclerView,
          llInlineContent,
          rowSubtitle,
          irdpErrorView,
          viewAustralianUsage,
          purchaseCtaTopDivider,
          purchaseIRDataPackRow,
          (SymetiaSwipeToRefreshLayout) rootView,
          sectionLayout,
          sectionHeaderIrDataPack,
          sectionHeaderMore,
          binding_serviceHeaderPanel,
          manageDataUsageNotifications);
    }
    // getResourceName converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
