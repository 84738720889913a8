/*
 * Binds a card-entry form whose root is a ScrollView and exposes three edit fields, two card-brand
 * images and a submit button. Either inflate overload inflates the form layout and hands its root
 * to bind. bind looks up each required child by id in a fixed order, then either builds the
 * binding or throws naming the first id it could not find. Views the constructor does not keep are
 * still looked up, so the layout must contain them too.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.InformationPanelView;
import com.symetia.android.myt.views.SymetiaEditText;
import com.symetia.designsystem.buttons.ActionButton;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class EditFormBinding implements ViewBinding {
    public final ActionButton submit;
    public final SymetiaEditText cardNumber;
    public final ImageView masterCard;
    public final SymetiaEditText expiryDate;
    public final SymetiaEditText securityCode;
    public final ImageView visaCard;
    public final ScrollView root;

    /**
     * The SymetiaEditText arguments map third to cardNumber, fifth to expiryDate and ninth to
     * securityCode. The ImageViews map seventh to masterCard and eleventh to visaCard. The
     * LinearLayout, TextView, ConstraintLayout and InformationPanelView are not stored.
     */
    public EditFormBinding(ScrollView scrollView, LinearLayout linearLayout, SymetiaEditText cardNumber, TextView textView, SymetiaEditText expiryDate, ConstraintLayout constraintLayout, ImageView masterCard, InformationPanelView informationPanelView, SymetiaEditText securityCode, ActionButton submit, ImageView visaCard) {
        this.root = scrollView;
        this.cardNumber = cardNumber;
        this.expiryDate = expiryDate;
        this.masterCard = masterCard;
        this.securityCode = securityCode;
        this.submit = submit;
        this.visaCard = visaCard;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.edit_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        // id always holds the id of the most recent lookup, so after a break it names the view
        // that was missing.
        int id;
        // A break leaves the labelled block, skips the return and falls through to the throw.
        // Lookups stop at the first miss, so if both cardNumber and visaCard are absent the
        // message names cardNumber.
        missingId: {
            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.cardNumber;
            SymetiaEditText cardNumber = rootView.findViewById(id);
            if (cardNumber == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.expiryDate;
            SymetiaEditText expiryDate = rootView.findViewById(id);
            if (expiryDate == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.masterCard;
            ImageView masterCard = rootView.findViewById(id);
            if (masterCard == null) {
                break missingId;
            }

            id = R.id.informationPanelView;
            InformationPanelView informationPanelView = rootView.findViewById(id);
            if (informationPanelView == null) {
                break missingId;
            }

            id = R.id.securityCode;
            SymetiaEditText securityCode = rootView.findViewById(id);
            if (securityCode == null) {
                break missingId;
            }

            id = R.id.submit;
            ActionButton submit = rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.visaCard;
            ImageView visaCard = rootView.findViewById(id);
            if (visaCard == null) {
                break missingId;
            }

            // rootView itself must be a ScrollView, or this cast throws ClassCastException.
            return new EditFormBinding((ScrollView) rootView,
                    linearLayout,
                    cardNumber,
                    textView,
                    expiryDate,
                    constraintLayout,
                    masterCard,
                    informationPanelView,
                    securityCode,
                    submit,
                    visaCard);
        }
        // getResourceName gives the full resource name of the missing id (package, type and
        // entry), which becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
