/*
 * Binding for a FrameLayout-rooted layout holding a TextView and a ViewStub, both found by id.
 * bind throws a NullPointerException naming the first missing id, and a ClassCastException if the
 * root is not a FrameLayout.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;

public final class StubBinding implements ViewBinding {
    public final FrameLayout root;

    public final TextView lozengesText;

    /**
     * Refers to the stub as found at bind time. Inflating the stub removes it from the hierarchy,
     * so bind has to run before that happens.
     */
    public final ViewStub newTypeImage;

    public StubBinding(FrameLayout root, TextView lozengesText, ViewStub newTypeImage) {
        this.root = root;
        this.lozengesText = lozengesText;
        this.newTypeImage = newTypeImage;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static StubBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.lozengesText;
            TextView lozengesText = rootView.findViewById(id);
            if (lozengesText == null) {
                break missingId;
            }

            id = R.id.newTypeImage;
            ViewStub newTypeImage = rootView.findViewById(id);
            if (newTypeImage == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after both lookups have succeeded.
            return new StubBinding((FrameLayout) rootView,
                    lozengesText,
                    newTypeImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
