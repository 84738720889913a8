package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;

/**
 * Form binding on a LinearLayout root: an action button, several text views, one EditText and a
 * nested LinearLayout.
 */
public final class ActionButtonFormBinding implements ViewBinding {
    public final LinearLayout root;
    public final ActionButton actionButton;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final EditText editText;
    public final LinearLayout linearLayout;
    public final TextView sixthTextView;

    /**
     * Arguments are positional and several share a type. Swapping two TextView arguments compiles
     * but binds the wrong views.
     */
    public ActionButtonFormBinding(LinearLayout root, ActionButton actionButton, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, EditText editText, TextView fifthTextView, LinearLayout linearLayout, TextView sixthTextView) {
        this.root = root;
        this.actionButton = actionButton;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.editText = editText;
        this.linearLayout = linearLayout;
        this.sixthTextView = sixthTextView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
