/*
 * Inflates a validation screen layout whose root is a ScrollView and captures its message, icon
 * and title views. inflate creates the view, adds it to the parent when asked, then looks up the
 * three children in turn. If all exist, the constructor stores them; otherwise a
 * NullPointerException names the first missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.R;

public final class CaldaDorValidationsBinding implements ViewBinding {

    @NonNull public final ScrollView rootView;

    @NonNull public final TextView message;

    @NonNull public final ImageView sadSmileyIcon;

    @NonNull public final TextView title;

    public CaldaDorValidationsBinding(
            @NonNull ScrollView rootView,
            @NonNull TextView message,
            @NonNull ImageView sadSmileyIcon,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.message = message;
        this.sadSmileyIcon = sadSmileyIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CaldaDorValidationsBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, while
        // parent still supplies layout params; addView then attaches it when requested.
        View root = inflater.inflate(R.layout.fragment_auto_recharge_validations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId:
        {
            id = R.id.message;
            TextView message = (TextView) root.findViewById(R.id.message);
            if (message != null) {
                id = R.id.sadSmileyIcon;
                ImageView sadSmileyIcon = (ImageView) root.findViewById(R.id.sadSmileyIcon);
                if (sadSmileyIcon != null) {
                    id = R.id.title;
                    TextView title = (TextView) root.findViewById(R.id.title);
                    if (title != null) {
                        return new CaldaDorValidationsBinding((ScrollView) root, message, sadSmileyIcon, title);
                    }
                }
            }
            // Reached only when one of the nested null checks fails; id then holds the ID of the
            // view that was missing.
            break missingId;
        }
        String missingId2 = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
