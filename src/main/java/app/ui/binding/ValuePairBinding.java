/*
 * Binding for a layout whose root is a single TextView, with no lookups by id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;

public final class ValuePairBinding implements ViewBinding {
    public final TextView title;

    public final TextView value;

    public ValuePairBinding(TextView title, TextView value) {
        this.title = title;
        this.value = value;
    }

    /**
     * getRoot() returns title because that view is the root.
     */
    @Override
    public View getRoot() {
        return title;
    }

    @NonNull
    public static ValuePairBinding bind(@NonNull View rootView) {
        // The null check runs before the casts. A root that is not a TextView fails with
        // ClassCastException, and the same root is passed as both title and value.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ValuePairBinding((TextView) rootView, (TextView) rootView);
    }
}
