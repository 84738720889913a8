/*
 * Binding for the home_card layout. inflate adds the layout into a required parent, and bind then
 * resolves nineteen child views by id under that parent. The constructor keeps the root and twelve
 * of those views, six of them ViewStubs, as public final fields; the five barriers, shimmerLoading
 * and spacer are checked but not stored. The lookups run in a fixed order inside the labeled block
 * missingId, and the first one that returns null leaves id pointing at the missing view. That id's
 * resource name is then thrown in a NullPointerException.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.symetia.android.myt.views.LozengesView;
import com.symetia.designsystem.buttons.ActionButton;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class HomeCardBinding implements ViewBinding {
    public final View divider;

    public final LinearLayout container;

    public final ImageView icon;

    /**
     * Each ViewStub field holds the stub as found at bind time. Once a stub is inflated, it is
     * removed from the hierarchy, so this reference then points at a detached view.
     */
    public final ViewStub bodyTextStub;

    public final ViewStub ctaStub;

    public final ViewStub descriptionStub;

    public final ViewStub descriptionStubWithInlineError;

    public final ViewStub subTitleStub;

    public final ViewStub titleStub;

    public final LozengesView lozengesView;

    public final ImageView badge;

    public final ActionButton actionButton;

    /**
     * Set to the view passed to bind, which after inflate is the caller's parent, not a view
     * created here.
     */
    public final View rootView;

    public HomeCardBinding(View rootView, Barrier barrier1, Barrier barrier2, ViewStub bodyTextStub, Barrier barrier3, ViewStub ctaStub, ViewStub descriptionStub, ViewStub descriptionStubWithInlineError, View divider, ImageView icon, Barrier barrier4, LozengesView lozengesView, ActionButton actionButton, Barrier barrier, ImageView badge, ShimmerFrameLayout shimmerLoading, ViewStub subTitleStub, View spacer, ViewStub titleStub, LinearLayout container) {
        this.rootView = rootView;
        this.bodyTextStub = bodyTextStub;
        this.ctaStub = ctaStub;
        this.descriptionStub = descriptionStub;
        this.descriptionStubWithInlineError = descriptionStubWithInlineError;
        this.divider = divider;
        this.icon = icon;
        this.lozengesView = lozengesView;
        this.actionButton = actionButton;
        this.badge = badge;
        this.subTitleStub = subTitleStub;
        this.titleStub = titleStub;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException named parent, because the layout must be attached
        // somewhere for bind to search it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent, and bind then searches
        // the whole parent.
        inflater.inflate(R.layout.home_card, parent);
        return bind(parent);
    }

    @NonNull
    public static HomeCardBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the code after the block can name the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.barrier1;
            Barrier barrier1 = rootView.findViewById(id);
            if (barrier1 == null) {
                break missingId;
            }

            id = R.id.barrier2;
            Barrier barrier2 = rootView.findViewById(id);
            if (barrier2 == null) {
                break missingId;
            }

            // Every stub must still be in place at bind time. An already inflated stub is no
            // longer in the hierarchy, so bind has to run before any of the six stubs is inflated.
            id = R.id.bodyTextStub;
            ViewStub bodyTextStub = rootView.findViewById(id);
            if (bodyTextStub == null) {
                break missingId;
            }

            id = R.id.barrier3;
            Barrier barrier3 = rootView.findViewById(id);
            if (barrier3 == null) {
                break missingId;
            }

            id = R.id.ctaStub;
            ViewStub ctaStub = rootView.findViewById(id);
            if (ctaStub == null) {
                break missingId;
            }

            id = R.id.descriptionStub;
            ViewStub descriptionStub = rootView.findViewById(id);
            if (descriptionStub == null) {
                break missingId;
            }

            id = R.id.descriptionStubWithInlineError;
            ViewStub descriptionStubWithInlineError = rootView.findViewById(id);
            if (descriptionStubWithInlineError == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.barrier4;
            Barrier barrier4 = rootView.findViewById(id);
            if (barrier4 == null) {
                break missingId;
            }

            id = R.id.lozengesView;
            LozengesView lozengesView = rootView.findViewById(id);
            if (lozengesView == null) {
                break missingId;
            }

            id = R.id.actionButton;
            ActionButton actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = rootView.findViewById(id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.badge;
            ImageView badge = rootView.findViewById(id);
            if (badge == null) {
                break missingId;
            }

            // shimmerLoading must exist for bind to succeed, even though no field keeps it.
            id = R.id.shimmerLoading;
            ShimmerFrameLayout shimmerLoading = rootView.findViewById(id);
            if (shimmerLoading == null) {
                break missingId;
            }

            id = R.id.subTitleStub;
            ViewStub subTitleStub = rootView.findViewById(id);
            if (subTitleStub == null) {
                break missingId;
            }

            id = R.id.spacer;
            View spacer = rootView.findViewById(id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.titleStub;
            ViewStub titleStub = rootView.findViewById(id);
            if (titleStub == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups have returned non-null. The arguments follow
            // the constructor's parameter order, which mixes the stored views with the barriers,
            // shimmerLoading and spacer.
            return new HomeCardBinding((View) rootView,
                    barrier1,
                    barrier2,
                    bodyTextStub,
                    barrier3,
                    ctaStub,
                    descriptionStub,
                    descriptionStubWithInlineError,
                    divider,
                    icon,
                    barrier4,
                    lozengesView,
                    actionButton,
                    barrier,
                    badge,
                    shimmerLoading,
                    subTitleStub,
                    spacer,
                    titleStub,
                    container);
        }
        // Example: with only container absent, eighteen lookups succeed, the last break leaves id
        // equal to R.id.container, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
