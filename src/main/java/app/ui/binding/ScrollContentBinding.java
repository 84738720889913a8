/*
 * Holds a ScrollView root and the body text view of a scrolling content layout; built only through
 * its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.symetia.android.myt.views.ClickableTextView;
import com.symetia.designsystem.buttons.ActionButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScrollContentBinding implements ViewBinding {
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final ScrollView root;

    /**
     * bodyText is the last of twelve positional arguments and shares the TextView type with
     * headingText and captionText, so passing them in the wrong slots compiles yet stores the
     * wrong view.
     */
    public ScrollContentBinding(@NonNull ScrollView scrollView, @NonNull ImageView iconView,
            @NonNull LottieAnimationView animationView, @NonNull LinearLayout linearLayout,
            @NonNull TextView headingText, @NonNull ActionButton primaryButton,
            @NonNull ActionButton secondaryButton, @NonNull ActionButton tertiaryButton,
            @NonNull ActionButton quaternaryButton, @NonNull TextView captionText,
            @NonNull ClickableTextView linkText, @NonNull TextView bodyText) {
        this.root = scrollView;
        this.bodyText = bodyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ScrollView as a plain View, as ViewBinding requires.
        return this.root;
    }
}
