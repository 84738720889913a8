/*
 * Binding for a layout with an ImageView icon and a TextView title, both found by id under the
 * given root. A missing view stops bind with a NullPointerException naming its id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;

public final class IconTextBinding implements ViewBinding {
    public final View root;

    public final ImageView icon;

    public final TextView title;

    /**
     * Arguments go root, icon, title. The fields are final, so the views cannot be rebound after
     * construction.
     */
    public IconTextBinding(View root, ImageView icon, TextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // icon is checked before title, so when both are absent the message names icon.
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast to View has no effect, so any View type is accepted as the root.
            return new IconTextBinding((View) rootView,
                    icon,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
