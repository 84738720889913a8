/*
 * Binding for a layout with a GradientLoadingBar and a progress TextView. bind finds both by id
 * under the given root, and the constructor keeps the root and the text view. A missing view
 * produces a NullPointerException naming its id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import com.symetia.android.myt.views.GradientLoadingBar;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;

public final class BarTextBinding implements ViewBinding {
    public final View root;

    public final TextView progressTextView;

    /**
     * root comes first and progressTextView last; getRoot() returns that root.
     */
    public BarTextBinding(View root, GradientLoadingBar bar, TextView progressTextView) {
        this.root = root;
        this.progressTextView = progressTextView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static BarTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // bar is looked up first, so when both views are absent the message names bar, not
            // progressTextView.
            id = R.id.bar;
            GradientLoadingBar bar = rootView.findViewById(id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.progressTextView;
            TextView progressTextView = rootView.findViewById(id);
            if (progressTextView == null) {
                break missingId;
            }

            // The bar must exist for bind to succeed, even though the constructor stores no field
            // for it.
            return new BarTextBinding((View) rootView,
                    bar,
                    progressTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
