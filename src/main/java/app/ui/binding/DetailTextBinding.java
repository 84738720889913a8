/*
 * Binding for the detail_text layout, with two TextViews found by id under the root. Both inflate
 * overloads build the layout and hand it to bind, which throws a NullPointerException naming the
 * first missing id. The one-argument inflate uses no parent and does not attach.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class DetailTextBinding implements ViewBinding {
    public final View root;

    public final TextView description;

    public final TextView heading;

    /**
     * description precedes heading; both are TextView, so reversed arguments compile without error.
     */
    public DetailTextBinding(View root, TextView description, TextView heading) {
        this.root = root;
        this.description = description;
        this.heading = heading;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DetailTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent supplies layout params, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater use the parent for the root's
        // layout params, while the attach step is left to the check below.
        View root = inflater.inflate(R.layout.detail_text, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // description is checked before heading, so when both are absent the message names
            // description.
            id = R.id.description;
            TextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            id = R.id.heading;
            TextView heading = rootView.findViewById(id);
            if (heading == null) {
                break missingId;
            }

            return new DetailTextBinding((View) rootView,
                    description,
                    heading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
