/*
 * Holds typed references to a usage bar card, with a progress bar with text, left and right icons,
 * title and subtitle; it is built only through its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.GradientLoadingBarWithText;
import com.symetia.android.myt.views.UsageBarView;

public final class UsageBarBinding implements ViewBinding {
    @NonNull
    public final ImageView rightIconImageView;
    @NonNull
    public final ImageView leftImageView;
    /**
     * The first constructor argument, returned by getRoot.
     */
    @NonNull
    public final View root;
    @NonNull
    public final GradientLoadingBarWithText cardProgress;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subTitle;

    /**
     * leftImageView comes before rightIconImageView, and subTitle before title. Each pair shares a type,
     * so a swapped order compiles but binds the wrong views.
     */
    public UsageBarBinding(@NonNull View rootView,
            @NonNull GradientLoadingBarWithText cardProgress,
            @NonNull ImageView leftImageView, @NonNull UsageBarView mytCardProgressBar,
            @NonNull ConstraintLayout parentLayoutProfileCard, @NonNull ImageView rightIconImageView,
            @NonNull TextView subTitle, @NonNull TextView title) {
        // mytCardProgressBar and parentLayoutProfileCard sit between leftImageView and
        // rightIconImageView in the argument list, so count positions carefully when calling.
        this.root = rootView;
        this.cardProgress = cardProgress;
        this.leftImageView = leftImageView;
        this.rightIconImageView = rightIconImageView;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the stored root unchanged; the binding finds no views itself.
        return this.root;
    }
}
