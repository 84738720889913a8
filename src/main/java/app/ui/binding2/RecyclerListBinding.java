/*
 * Binds a LinearLayout that holds a titled RecyclerView. inflate creates the layout and passes its
 * root to bind. bind finds the list, the title and an inner LinearLayout by id, in that order, and
 * throws naming the first missing id. The inner LinearLayout is required but not kept.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class RecyclerListBinding implements ViewBinding {
    public final RecyclerView countriesRecyclerView;
    public final LinearLayout root;
    public final TextView countriesTitle;

    /**
     * The fourth argument, a second LinearLayout, is not stored; only the first becomes root.
     */
    public RecyclerListBinding(LinearLayout linearLayout, RecyclerView countriesRecyclerView, TextView countriesTitle, LinearLayout linearLayout2) {
        this.root = linearLayout;
        this.countriesRecyclerView = countriesRecyclerView;
        this.countriesTitle = countriesTitle;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent gives the root that parent's layout parameters without attaching it. A
        // null parent with attachToParent set to true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.countriesRecyclerView;
            RecyclerView countriesRecyclerView = rootView.findViewById(id);
            if (countriesRecyclerView == null) {
                break missingId;
            }

            id = R.id.countriesTitle;
            TextView countriesTitle = rootView.findViewById(id);
            if (countriesTitle == null) {
                break missingId;
            }

            // The constructor does not keep this view, but a layout without linearLayout2 still
            // makes bind throw.
            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = rootView.findViewById(id);
            if (linearLayout2 == null) {
                break missingId;
            }

            return new RecyclerListBinding((LinearLayout) rootView,
                    countriesRecyclerView,
                    countriesTitle,
                    linearLayout2);
        }
        // Example: a layout with the list but no countriesTitle reports the countriesTitle name,
        // because id was last set there before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
