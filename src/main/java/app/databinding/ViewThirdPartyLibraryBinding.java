/*
 * View binding for the view_third_party_library layout. inflate builds the layout and passes its
 * root to bind, which looks up the four TextViews by id and returns them together with the root
 * LinearLayout. bind throws a NullPointerException that names the first required view it cannot
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.R;

public final class ViewThirdPartyLibraryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final TextView copyrightDetails;

  @NonNull
  public final TextView copyrightLink;

  @NonNull
  public final TextView title;

  public ViewThirdPartyLibraryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyright,
      @NonNull TextView copyrightDetails,
      @NonNull TextView copyrightLink,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.copyright = copyright;
    this.copyrightDetails = copyrightDetails;
    this.copyrightLink = copyrightLink;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThirdPartyLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThirdPartyLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only supplies layout params.
    // Attaching is done by the addView below, and only when asked. That call dereferences parent,
    // so a parent must be given whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_third_party_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThirdPartyLibraryBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block at the first missing view, and id then holds that view's
    // id. The lines after the block turn that id into its resource name. When every view is found,
    // the method returns from inside the block.
    missingId: {
      id = R.id.copyright;
      TextView copyright = rootView.findViewById(id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.copyrightDetails;
      TextView copyrightDetails = rootView.findViewById(id);
      if (copyrightDetails == null) {
        break missingId;
      }

      id = R.id.copyrightLink;
      TextView copyrightLink = rootView.findViewById(id);
      if (copyrightLink == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ViewThirdPartyLibraryBinding((LinearLayout) rootView,
          copyright,
          copyrightDetails,
          copyrightLink,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
