/*
 * Keeps references to a date text, a button and a title under a LinearLayout root, all set once in
 * the constructor; getRoot returns that LinearLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;

public final class ActionTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull public final TextView dateTextView;

    @NonNull public final ActionButton includedCountriesButton;

    @NonNull public final TextView unlimitedTitle;

    /**
     * dateTextView and unlimitedTitle are both TextView on either side of includedCountriesButton, so a swap between
     * them compiles.
     */
    public ActionTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView dateTextView,
            @NonNull ActionButton includedCountriesButton,
            @NonNull TextView unlimitedTitle) {
        // All four arguments are stored as given with no lookup or check, so the views passed must
        // already belong to the root's hierarchy for the fields to reflect it.
        this.rootView = rootView;
        this.dateTextView = dateTextView;
        this.includedCountriesButton = includedCountriesButton;
        this.unlimitedTitle = unlimitedTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
