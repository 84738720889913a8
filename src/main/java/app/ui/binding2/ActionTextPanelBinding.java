/*
 * Binds a panel layout rooted at a LinearLayout: bind looks up a button, a message body, a red dot
 * icon and a title by resource ID, then hands them to the constructor, which stores all but the
 * icon. A missing view stops the lookups and throws a NullPointerException naming that view's
 * resource.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;
import com.dalvevan.mobile.norririx.R;

public final class ActionTextPanelBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull public final ActionButton button;

    @NonNull public final TextView messageBody;

    @NonNull public final TextView title;

    /**
     * messageBody and title are both TextView with redDotIcon between them, so their order here
     * must match the layout.
     */
    public ActionTextPanelBinding(
            @NonNull LinearLayout rootView,
            @NonNull ActionButton button,
            @NonNull TextView messageBody,
            @NonNull ImageView redDotIcon,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.messageBody = messageBody;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionTextPanelBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that after a break it holds the ID that failed;
        // e.g. if messageBody is absent, the error names R.id.messageBody and title is never
        // looked up.
        int id;
        missingId: {
            id = R.id.button;
            ActionButton button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.messageBody;
            TextView messageBody = rootView.findViewById(id);
            if (messageBody == null) {
                break missingId;
            }

            id = R.id.redDotIcon;
            ImageView redDotIcon = rootView.findViewById(id);
            if (redDotIcon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the given view to be a LinearLayout; any other root type raises
            // ClassCastException here.
            return new ActionTextPanelBinding((LinearLayout) rootView,
                    button,
                    messageBody,
                    redDotIcon,
                    title);
        }
        // getResourceName turns the numeric ID left in id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
