/*
 * Keeps a title and a subtitle text under a LinearLayout root. The constructor also takes a
 * titleImage but does not store it, so only the two texts and the root can be reached.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding3 implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull public final TextView titleText;

    /**
     * titleText and subtitleText share a type, so argument order alone decides which is which.
     */
    @NonNull public final TextView subtitleText;

    public TextPairBinding3(
            @NonNull LinearLayout rootView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull ImageView titleImage) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
