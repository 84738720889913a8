/*
 * Binds the content card layout's alert divider and icon, block, header label, call-to-action
 * button, information label and loading bar into one object. inflate attaches the layout to a
 * given parent and hands the parent to bind, which finds eight views by id in constructor order. A
 * missing id ends the search with a NullPointerException naming it, so bind returns only bindings
 * whose views were all found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.ClickableTextView;
import com.symetia.android.myt.views.GradientLoadingBar;
import com.symetia.designsystem.buttons.ActionButton;
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class ContentCardBinding implements ViewBinding {
    @NonNull
    public final ActionButton informationCta;
    @NonNull
    public final View block;
    @NonNull
    public final View alertDivider;
    @NonNull
    public final ImageView alertIcon;
    @NonNull
    public final ClickableTextView informationLabel;
    @NonNull
    public final GradientLoadingBar progressBar;
    /**
     * Holds the view bind searched from; through inflate this is the parent passed in.
     */
    @NonNull
    public final View root;
    @NonNull
    public final TextView headerLabel;

    /**
     * Arguments are positional, and their order differs from the field order. Several share a
     * type, so passing alertDivider and block swapped compiles but binds the wrong views.
     */
    public ContentCardBinding(@NonNull View rootView, @NonNull View alertDivider,
            @NonNull ImageView alertIcon, @NonNull View block, @NonNull TextView headerLabel,
            @NonNull ActionButton informationCta, @NonNull ClickableTextView informationLabel,
            @NonNull GradientLoadingBar progressBar, @NonNull RelativeLayout relativeLayout) {
        this.root = rootView;
        this.alertDivider = alertDivider;
        this.alertIcon = alertIcon;
        this.block = block;
        this.headerLabel = headerLabel;
        this.informationCta = informationCta;
        this.informationLabel = informationLabel;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static ContentCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent fails here with message "parent" instead of deeper in the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching to parent returns parent, so that return value is not needed and bind runs on
        // parent.
        inflater.inflate(R.layout.content_card, parent);
        return bind(parent);
    }

    @NonNull
    public static ContentCardBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the throw below can name whichever view was missing first.
        int id;
        missingId: {
            id = R.id.alertDivider;
            // alertDivider and block are fetched as plain View, so any view class with these ids
            // passes.
            View alertDivider = rootView.findViewById(id);
            if (alertDivider == null) {
                break missingId;
            }

            id = R.id.alertIcon;
            ImageView alertIcon = rootView.findViewById(id);
            if (alertIcon == null) {
                break missingId;
            }

            id = R.id.block;
            View block = rootView.findViewById(id);
            if (block == null) {
                break missingId;
            }

            id = R.id.headerLabel;
            TextView headerLabel = rootView.findViewById(id);
            if (headerLabel == null) {
                break missingId;
            }

            id = R.id.informationCta;
            ActionButton informationCta = rootView.findViewById(id);
            if (informationCta == null) {
                break missingId;
            }

            id = R.id.informationLabel;
            ClickableTextView informationLabel = rootView.findViewById(id);
            if (informationLabel == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // A view with this id that is not a GradientLoadingBar throws ClassCastException, not
            // the missing-view message.
            GradientLoadingBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            // relativeLayout must exist for bind to succeed even though the binding has no field
            // for it; removing it from the layout makes every bind throw.
            RelativeLayout relativeLayout = rootView.findViewById(id);
            if (relativeLayout == null) {
                break missingId;
            }

            return new ContentCardBinding((View) rootView,
                    alertDivider,
                    alertIcon,
                    block,
                    headerLabel,
                    informationCta,
                    informationLabel,
                    progressBar,
                    relativeLayout);
        }
        // For a missing headerLabel, the message ends in "id/headerLabel", from the full
        // "package:type/entry" resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
