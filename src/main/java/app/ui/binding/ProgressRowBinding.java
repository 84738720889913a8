/*
 * Binding for the progress_row layout. inflate attaches it into a required parent, and bind finds
 * an MytProgressBar and a TextView by id under that parent. getRoot returns the view given to
 * bind, which after inflate is the parent itself. A missing view ends bind with a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import com.symetia.android.myt.views.circularprogress.MytProgressBar;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class ProgressRowBinding implements ViewBinding {
    public final View root;

    public final MytProgressBar circularProgressView;

    public final TextView progressTextView;

    /**
     * All three views are fixed at construction; getRoot() returns root rather than the progress bar.
     */
    public ProgressRowBinding(View root, MytProgressBar circularProgressView, TextView progressTextView) {
        this.root = root;
        this.circularProgressView = circularProgressView;
        this.progressTextView = progressTextView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ProgressRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is refused up front, since this inflate has no detached form and bind
        // searches the parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent adds the inflated content to that
        // parent.
        inflater.inflate(R.layout.progress_row, parent);
        return bind(parent);
    }

    @NonNull
    public static ProgressRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // circularProgressView is checked first, so when both views are absent the message
            // names it rather than progressTextView.
            id = R.id.circularProgressView;
            MytProgressBar circularProgressView = rootView.findViewById(id);
            if (circularProgressView == null) {
                break missingId;
            }

            id = R.id.progressTextView;
            TextView progressTextView = rootView.findViewById(id);
            if (progressTextView == null) {
                break missingId;
            }

            return new ProgressRowBinding((View) rootView,
                    circularProgressView,
                    progressTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
