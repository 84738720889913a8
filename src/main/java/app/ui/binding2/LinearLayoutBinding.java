/*
 * Binds a LinearLayout root that must contain a TextView with id textView. bind checks for that
 * view and throws NullPointerException naming it if absent, but the binding exposes only the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;

public final class LinearLayoutBinding implements ViewBinding {
    public final LinearLayout root;

    public LinearLayoutBinding(LinearLayout root, TextView textView) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static LinearLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new LinearLayoutBinding((LinearLayout) rootView,
                    textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
