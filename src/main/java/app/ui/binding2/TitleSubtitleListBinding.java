/*
 * Binds a LinearLayout list of five title-subtitle items. bind looks each item up by id, in the
 * order the constructor takes them, and either returns the binding or throws naming the first item
 * not found. There is no inflate here, so the caller must supply a view that is already inflated.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;

public final class TitleSubtitleListBinding implements ViewBinding {
    public final TitleSubtitleWithLeftRightImageView messageUs;
    public final TitleSubtitleWithLeftRightImageView giveFeedback;
    public final TitleSubtitleWithLeftRightImageView activateSim;
    public final TitleSubtitleWithLeftRightImageView findRetailer;
    public final TitleSubtitleWithLeftRightImageView coverageUpdate;
    public final LinearLayout root;

    /**
     * The items are assigned in argument order: the second argument is activateSim and the sixth is
     * messageUs. Declaration order says nothing about argument order.
     */
    public TitleSubtitleListBinding(LinearLayout linearLayout, TitleSubtitleWithLeftRightImageView activateSim, TitleSubtitleWithLeftRightImageView coverageUpdate, TitleSubtitleWithLeftRightImageView findRetailer, TitleSubtitleWithLeftRightImageView giveFeedback, TitleSubtitleWithLeftRightImageView messageUs) {
        this.root = linearLayout;
        this.activateSim = activateSim;
        this.coverageUpdate = coverageUpdate;
        this.findRetailer = findRetailer;
        this.giveFeedback = giveFeedback;
        this.messageUs = messageUs;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static TitleSubtitleListBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves the block with id still set to the lookup that returned null, and
        // control drops to the throw below.
        missingId: {
            id = R.id.activateSim;
            TitleSubtitleWithLeftRightImageView activateSim = rootView.findViewById(id);
            if (activateSim == null) {
                break missingId;
            }

            id = R.id.coverageUpdate;
            TitleSubtitleWithLeftRightImageView coverageUpdate = rootView.findViewById(id);
            if (coverageUpdate == null) {
                break missingId;
            }

            id = R.id.findRetailer;
            TitleSubtitleWithLeftRightImageView findRetailer = rootView.findViewById(id);
            if (findRetailer == null) {
                break missingId;
            }

            id = R.id.giveFeedback;
            TitleSubtitleWithLeftRightImageView giveFeedback = rootView.findViewById(id);
            if (giveFeedback == null) {
                break missingId;
            }

            id = R.id.messageUs;
            TitleSubtitleWithLeftRightImageView messageUs = rootView.findViewById(id);
            if (messageUs == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new TitleSubtitleListBinding((LinearLayout) rootView,
                    activateSim,
                    coverageUpdate,
                    findRetailer,
                    giveFeedback,
                    messageUs);
        }
        // Example: if only giveFeedback is absent, the first three lookups pass, id is set to
        // giveFeedback, and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
