/*
 * Binding for a layout whose root view is a single TextView, with no lookups by id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;

public final class HeadingPairBinding implements ViewBinding {
    public final TextView title;

    public final TextView subtitle;

    public HeadingPairBinding(TextView title, TextView subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * The title view is the root here, so getRoot() returns it.
     */
    @Override
    public View getRoot() {
        return title;
    }

    @NonNull
    public static HeadingPairBinding bind(@NonNull View rootView) {
        // The null check fires before the casts. Any root other than a TextView fails with
        // ClassCastException, and the cast root is passed as both title and subtitle.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new HeadingPairBinding((TextView) rootView, (TextView) rootView);
    }
}
