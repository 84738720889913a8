/*
 * Wraps a ConstraintLayout card and keeps just its root and a sign-in button. The two headings and
 * the icon passed to the constructor are not kept, so code holding this binding can reach only the
 * button and the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;

public final class ActionPanelBinding implements ViewBinding {
    public final ActionButton reSignInButton;
    public final ConstraintLayout root;

    public ActionPanelBinding(ConstraintLayout constraintLayout, ActionButton reSignInButton, TextView revokeTokenErrorHeading, TextView revokeTokenErrorMessage, ImageView tokenIconView) {
        this.root = constraintLayout;
        this.reSignInButton = reSignInButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
