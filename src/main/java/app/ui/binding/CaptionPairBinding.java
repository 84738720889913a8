/*
 * Binding for a layout whose root is a single TextView, with no lookups by id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;

public final class CaptionPairBinding implements ViewBinding {
    public final TextView title;

    public final TextView subtitle;

    public CaptionPairBinding(TextView title, TextView subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * The root is the title view itself, so getRoot() returns title.
     */
    @Override
    public View getRoot() {
        return title;
    }

    @NonNull
    public static CaptionPairBinding bind(@NonNull View rootView) {
        // The null check comes before the casts. A root that is not a TextView fails with
        // ClassCastException, and the one root is passed as both title and subtitle.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CaptionPairBinding((TextView) rootView, (TextView) rootView);
    }
}
