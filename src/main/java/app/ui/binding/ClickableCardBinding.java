/*
 * Binds the clickable card layout's icon, information text and title into one object. inflate
 * attaches the layout to a parent and binds from that parent; bind looks up the three ids in
 * constructor order and throws NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.ClickableTextView;
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class ClickableCardBinding implements ViewBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ClickableTextView information;
    /**
     * Whatever view bind was given; after inflate it is the parent rather than a view from the
     * layout.
     */
    @NonNull
    public final View root;

    /**
     * Pass icon before information and title. This order differs from the field declaration
     * order.
     */
    public ClickableCardBinding(@NonNull View rootView, @NonNull ImageView icon,
            @NonNull ClickableTextView information, @NonNull TextView title) {
        this.root = rootView;
        this.icon = icon;
        this.information = information;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static ClickableCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.clickable_card, parent);
        return bind(parent);
    }

    @NonNull
    public static ClickableCardBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null breaks to the throw below, with id still naming it; for
        // example a layout without information reports that id after icon was found.
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.information;
            // information must be a ClickableTextView; any other class with this id fails the
            // assignment with ClassCastException.
            ClickableTextView information = rootView.findViewById(id);
            if (information == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new ClickableCardBinding((View) rootView,
                    icon,
                    information,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
