/*
 * Binding for a layout whose root is a single TextView, with no lookups by id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;

public final class SummaryPairBinding implements ViewBinding {
    public final TextView title;

    public final TextView value;

    public SummaryPairBinding(TextView title, TextView value) {
        this.title = title;
        this.value = value;
    }

    /**
     * The title view doubles as the root returned by getRoot().
     */
    @Override
    public View getRoot() {
        return title;
    }

    @NonNull
    public static SummaryPairBinding bind(@NonNull View rootView) {
        // The explicit null check comes before the casts. A root that is not a TextView fails with
        // ClassCastException, and the same root is passed as both title and value.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new SummaryPairBinding((TextView) rootView, (TextView) rootView);
    }
}
