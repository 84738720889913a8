/*
 * Binding for the dual_view layout, which inflate adds straight into a required parent; that
 * parent then serves as the root handed to bind. bind looks up a divider and two TextViews by id
 * in a fixed order, and the first missing id is reported in a NullPointerException. getRoot
 * returns whatever view bind received, which after inflate is the parent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class DualViewBinding implements ViewBinding {
    public final View root;

    public final View dividerView;

    public final TextView lastUpdatedPullDownToRefreshText;

    public final TextView refreshPullDownToRefreshText;

    /**
     * root and dividerView are both View and lastUpdatedPullDownToRefreshText and refreshPullDownToRefreshText both TextView, so argument order is
     * checked only by type.
     */
    public DualViewBinding(View root, View dividerView, TextView lastUpdatedPullDownToRefreshText, TextView refreshPullDownToRefreshText) {
        this.root = root;
        this.dividerView = dividerView;
        this.lastUpdatedPullDownToRefreshText = lastUpdatedPullDownToRefreshText;
        this.refreshPullDownToRefreshText = refreshPullDownToRefreshText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DualViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent becomes a NullPointerException named parent before any inflation, since
        // this inflate has no form without a parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the inflated content to parent,
        // so the lookups below search the parent rather than a separate root view.
        inflater.inflate(R.layout.dual_view, parent);
        // bind runs on the whole parent, so if an id also appears elsewhere under parent,
        // findViewById may return that other view, whichever match it reaches first.
        return bind(parent);
    }

    @NonNull
    public static DualViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order (divider, then lastUpdatedPullDownToRefreshText, then
            // refreshPullDownToRefreshText) decides which id the message names when several views
            // are absent.
            id = R.id.dividerView;
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.lastUpdatedPullDownToRefreshText;
            TextView lastUpdatedPullDownToRefreshText = rootView.findViewById(id);
            if (lastUpdatedPullDownToRefreshText == null) {
                break missingId;
            }

            id = R.id.refreshPullDownToRefreshText;
            TextView refreshPullDownToRefreshText = rootView.findViewById(id);
            if (refreshPullDownToRefreshText == null) {
                break missingId;
            }

            return new DualViewBinding((View) rootView,
                    dividerView,
                    lastUpdatedPullDownToRefreshText,
                    refreshPullDownToRefreshText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
