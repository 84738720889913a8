/*
 * View binding for the fragment_support layout. inflate loads the layout, bind looks up every
 * required child by id and builds the binding, and the public fields hold those views with
 * rootView as the RelativeLayout root. The helpListItems child is held as its own
 * TitleSubtitleListBinding rather than as a raw view. bind checks the children in a fixed order
 * and stops at the first one not found, throwing NullPointerException with that id's resource
 * name.
 */
package app.client.main.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.R;
import com.dalvevan.mobile.norririx.views.SignInFooter;

import app.ui.binding2.TitleSubtitleListBinding;

public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SignInFooter bottomView;

  /**
   * An included layout, held as the nested binding that bind makes from its root view.
   */
  @NonNull
  public final TitleSubtitleListBinding helpListItems;

  @NonNull
  public final RecyclerView rvSupportTiles;

  @NonNull
  public final TextView searchAlert;

  @NonNull
  public final TextView searchTextView;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final EditText searchViewText;

  @NonNull
  public final ImageView simoChat;

  @NonNull
  public final ScrollView supportScrollView;

  /**
   * Takes views already found and does no lookups itself; bind checks that each view exists before
   * calling this.
   */
  public FragmentSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull SignInFooter bottomView,
      @NonNull TitleSubtitleListBinding helpListItems,
      @NonNull RecyclerView rvSupportTiles,
      @NonNull TextView searchAlert,
      @NonNull TextView searchTextView,
      @NonNull LinearLayout searchView,
      @NonNull EditText searchViewText,
      @NonNull ImageView simoChat,
      @NonNull ScrollView supportScrollView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.helpListItems = helpListItems;
    this.rvSupportTiles = rvSupportTiles;
    this.searchAlert = searchAlert;
    this.searchTextView = searchTextView;
    this.searchView = searchView;
    this.searchViewText = searchViewText;
    this.simoChat = simoChat;
    this.supportScrollView = supportScrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root params are not resolved against a container and
   * nothing is attached.
   */
  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only resolves layout params and bind
    // receives the layout's own root rather than the parent. When attaching is wanted, the view is
    // added by hand below.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was not found.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below, and getting through every
    // lookup returns from inside it.
    missingId: {
      id = R.id.bottomView;
      SignInFooter bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.helpListItems;
      View helpListItems = rootView.findViewById(id);
      if (helpListItems == null) {
        break missingId;
      }
      // Bound only after the null check, so the nested binding is always given a non-null root.
      TitleSubtitleListBinding binding_helpListItems = TitleSubtitleListBinding.bind(helpListItems);

      id = R.id.rvSupportTiles;
      RecyclerView rvSupportTiles = rootView.findViewById(id);
      if (rvSupportTiles == null) {
        break missingId;
      }

      id = R.id.searchAlert;
      TextView searchAlert = rootView.findViewById(id);
      if (searchAlert == null) {
        break missingId;
      }

      id = R.id.searchTextView;
      TextView searchTextView = rootView.findViewById(id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.searchViewText;
      EditText searchViewText = rootView.findViewById(id);
      if (searchViewText == null) {
        break missingId;
      }

      id = R.id.simoChat;
      ImageView simoChat = rootView.findViewById(id);
      if (simoChat == null) {
        break missingId;
      }

      id = R.id.supportScrollView;
      ScrollView supportScrollView = rootView.findViewById(id);
      if (supportScrollView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentSupportBinding((RelativeLayout) rootView,
          bottomView,
          binding_helpListItems,
          rvSupportTiles,
          searchAlert,
          searchTextView,
          searchView,
          searchViewText,
          simoChat,
          supportScrollView);
    }
    // getResourceName returns the full name in the form package:id/entry, for example ending in
    // id/searchAlert.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
