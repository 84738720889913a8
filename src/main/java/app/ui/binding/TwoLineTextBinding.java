/*
 * Binding for the two_line_text layout. inflate attaches it into a required parent, and bind finds
 * two TextViews by id under that parent. getRoot returns the view given to bind, which after
 * inflate is the parent. The first missing id is reported in a NullPointerException.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class TwoLineTextBinding implements ViewBinding {
    public final View root;

    public final TextView sharedHeader;

    public final TextView sharedServiceSubText;

    /**
     * sharedHeader and sharedServiceSubText share a type, so swapping these positional arguments compiles unnoticed.
     */
    public TwoLineTextBinding(View root, TextView sharedHeader, TextView sharedServiceSubText) {
        this.root = root;
        this.sharedHeader = sharedHeader;
        this.sharedServiceSubText = sharedServiceSubText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TwoLineTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is refused before inflation, because the views are searched for inside it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated content to parent. Calling inflate twice on one parent adds a
        // second copy, and findViewById then returns whichever match it reaches first.
        inflater.inflate(R.layout.two_line_text, parent);
        return bind(parent);
    }

    @NonNull
    public static TwoLineTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // sharedHeader is checked first, so it is the one named when both views are absent.
            id = R.id.sharedHeader;
            TextView sharedHeader = rootView.findViewById(id);
            if (sharedHeader == null) {
                break missingId;
            }

            id = R.id.sharedServiceSubText;
            TextView sharedServiceSubText = rootView.findViewById(id);
            if (sharedServiceSubText == null) {
                break missingId;
            }

            return new TwoLineTextBinding((View) rootView,
                    sharedHeader,
                    sharedServiceSubText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
