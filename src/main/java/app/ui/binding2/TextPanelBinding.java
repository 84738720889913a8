/*
 * Binds a recharge summary panel rooted at a LinearLayout with three text views and a nested
 * usages layout. inflate creates the view, attaches it when asked, and calls bind, which finds the
 * four children by ID in order and builds the binding. A missing child ends the lookups with a
 * NullPointerException naming its resource.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class TextPanelBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull public final TextView rechargeExpireDate;

    @NonNull public final TextView rechargeHeader;

    @NonNull public final TextView rechargeTitle;

    @NonNull public final LinearLayout usagesLayout;

    /**
     * The three TextView arguments share a type, and usagesLayout matches rootView, so the
     * constructor relies on argument order; bind passes them in field order.
     */
    public TextPanelBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView rechargeExpireDate,
            @NonNull TextView rechargeHeader,
            @NonNull TextView rechargeTitle,
            @NonNull LinearLayout usagesLayout) {
        this.rootView = rootView;
        this.rechargeExpireDate = rechargeExpireDate;
        this.rechargeHeader = rechargeHeader;
        this.rechargeTitle = rechargeTitle;
        this.usagesLayout = usagesLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by addView rather than by inflate, so root is the layout root that
        // bind expects.
        View root = inflater.inflate(R.layout.text_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextPanelBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID under search; e.g. if rechargeTitle is absent, usagesLayout is never
        // looked up and the message names R.id.rechargeTitle.
        missingId: {
            id = R.id.rechargeExpireDate;
            TextView rechargeExpireDate = rootView.findViewById(id);
            if (rechargeExpireDate == null) {
                break missingId;
            }

            id = R.id.rechargeHeader;
            TextView rechargeHeader = rootView.findViewById(id);
            if (rechargeHeader == null) {
                break missingId;
            }

            id = R.id.rechargeTitle;
            TextView rechargeTitle = rootView.findViewById(id);
            if (rechargeTitle == null) {
                break missingId;
            }

            id = R.id.usagesLayout;
            LinearLayout usagesLayout = rootView.findViewById(id);
            if (usagesLayout == null) {
                break missingId;
            }

            return new TextPanelBinding((LinearLayout) rootView,
                    rechargeExpireDate,
                    rechargeHeader,
                    rechargeTitle,
                    usagesLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
