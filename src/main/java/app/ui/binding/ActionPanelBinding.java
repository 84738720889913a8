/*
 * Holds typed references to the views of the action panel layout so callers avoid repeated
 * lookups. inflate adds the layout under a parent and passes that parent to bind, which finds
 * seven views by id, in the same order the constructor takes them, and builds the binding. The
 * first id not found ends the search and becomes a NullPointerException naming it, so bind never
 * returns a binding with a null view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.symetia.designsystem.buttons.ActionButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class ActionPanelBinding implements ViewBinding {
    @NonNull
    public final ActionButton mediaCardButtonView;
    @NonNull
    public final LinearLayout mediaCardHeaderTextContainer;
    @NonNull
    public final LottieAnimationView mediaCardLottieAnimationView;
    @NonNull
    public final TextView mediaCardTitleTextView;
    @NonNull
    public final View mediaCardButtonViewDivider;
    @NonNull
    public final ImageView mediaCardImageView;
    /**
     * The view bind searched from; via inflate this is the parent given there, not a view created
     * from the layout.
     */
    @NonNull
    public final View root;
    @NonNull
    public final TextView mediaCardSubtitleTextView;

    /**
     * Arguments are positional. mediaCardSubtitleTextView and mediaCardTitleTextView share a type, as do rootView and
     * mediaCardButtonViewDivider, so a swapped pair compiles silently and binds the wrong views.
     */
    public ActionPanelBinding(@NonNull View rootView, @NonNull ActionButton mediaCardButtonView,
            @NonNull View mediaCardButtonViewDivider, @NonNull LinearLayout mediaCardHeaderTextContainer,
            @NonNull ImageView mediaCardImageView, @NonNull LottieAnimationView mediaCardLottieAnimationView,
            @NonNull TextView mediaCardSubtitleTextView, @NonNull TextView mediaCardTitleTextView) {
        this.root = rootView;
        this.mediaCardButtonView = mediaCardButtonView;
        this.mediaCardButtonViewDivider = mediaCardButtonViewDivider;
        this.mediaCardHeaderTextContainer = mediaCardHeaderTextContainer;
        this.mediaCardImageView = mediaCardImageView;
        this.mediaCardLottieAnimationView = mediaCardLottieAnimationView;
        this.mediaCardSubtitleTextView = mediaCardSubtitleTextView;
        this.mediaCardTitleTextView = mediaCardTitleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The explicit check makes a null parent fail right away with the message "parent", before
        // any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent and returns parent, so the
        // result is ignored and bind searches from parent.
        inflater.inflate(R.layout.action_panel, parent);
        return bind(parent);
    }

    @NonNull
    public static ActionPanelBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id that was not found.
        int id;
        // Every failed lookup breaks out of this labelled block to the throw below; only the
        // return leaves it with a binding.
        missingId: {
            id = R.id.mediaCardButtonView;
            // findViewById searches rootView and its descendants; a view with this id but another
            // class fails with ClassCastException, not the missing-id message.
            ActionButton mediaCardButtonView = rootView.findViewById(id);
            if (mediaCardButtonView == null) {
                break missingId;
            }

            id = R.id.mediaCardButtonViewDivider;
            // Typed as plain View, so any view class with this id is accepted.
            View mediaCardButtonViewDivider = rootView.findViewById(id);
            if (mediaCardButtonViewDivider == null) {
                break missingId;
            }

            id = R.id.mediaCardHeaderTextContainer;
            LinearLayout mediaCardHeaderTextContainer = rootView.findViewById(id);
            if (mediaCardHeaderTextContainer == null) {
                break missingId;
            }

            id = R.id.mediaCardImageView;
            ImageView mediaCardImageView = rootView.findViewById(id);
            if (mediaCardImageView == null) {
                break missingId;
            }

            id = R.id.mediaCardLottieAnimationView;
            LottieAnimationView mediaCardLottieAnimationView = rootView.findViewById(id);
            if (mediaCardLottieAnimationView == null) {
                break missingId;
            }

            id = R.id.mediaCardSubtitleTextView;
            TextView mediaCardSubtitleTextView = rootView.findViewById(id);
            if (mediaCardSubtitleTextView == null) {
                break missingId;
            }

            id = R.id.mediaCardTitleTextView;
            TextView mediaCardTitleTextView = rootView.findViewById(id);
            if (mediaCardTitleTextView == null) {
                break missingId;
            }

            return new ActionPanelBinding((View) rootView,
                    mediaCardButtonView,
                    mediaCardButtonViewDivider,
                    mediaCardHeaderTextContainer,
                    mediaCardImageView,
                    mediaCardLottieAnimationView,
                    mediaCardSubtitleTextView,
                    mediaCardTitleTextView);
        }
        // getResourceName gives the full "package:type/entry" name, so a missing title view yields
        // a message ending in "id/mediaCardTitleTextView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
