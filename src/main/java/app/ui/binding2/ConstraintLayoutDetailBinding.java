/*
 * Binds the constraint_layout_detail layout, whose ConstraintLayout root carries a message text
 * and a sign-in title text. inflate creates the tree and delegates to bind. bind finds both
 * TextViews by id and throws NullPointerException naming the first one that is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ConstraintLayoutDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView msisdnServiceMsgText;
    public final TextView msisdnServiceSigninTitle;

    /**
     * Both text arguments are TextView, so passing them in swapped order compiles but exchanges
     * the message and title fields.
     */
    public ConstraintLayoutDetailBinding(ConstraintLayout root, TextView msisdnServiceMsgText, TextView msisdnServiceSigninTitle) {
        this.root = root;
        this.msisdnServiceMsgText = msisdnServiceMsgText;
        this.msisdnServiceSigninTitle = msisdnServiceSigninTitle;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static ConstraintLayoutDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintLayoutDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Calling with attachToParent true and a null parent fails at the addView below.
        View root = inflater.inflate(R.layout.constraint_layout_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintLayoutDetailBinding bind(@NonNull View rootView) {
        int id;
        // id starts as the message text's id and is overwritten with the title's id only if the
        // message text exists, so the throw always names whichever lookup failed.
        missingId: {
            id = R.id.msisdnServiceMsgText;
            TextView msisdnServiceMsgText = rootView.findViewById(id);
            if (msisdnServiceMsgText == null) {
                break missingId;
            }

            id = R.id.msisdnServiceSigninTitle;
            TextView msisdnServiceSigninTitle = rootView.findViewById(id);
            if (msisdnServiceSigninTitle == null) {
                break missingId;
            }

            // Throws ClassCastException here if the root is not a ConstraintLayout.
            return new ConstraintLayoutDetailBinding((ConstraintLayout) rootView,
                    msisdnServiceMsgText,
                    msisdnServiceSigninTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
