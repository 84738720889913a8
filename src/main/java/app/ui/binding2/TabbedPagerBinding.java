/*
 * Binds a LinearLayout holding a TabLayout and a lockable pager. inflate creates the layout,
 * attaches it to a parent when asked, and passes the root to bind. bind finds both children by ID
 * and builds the binding, or throws a NullPointerException naming the first missing one.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.symetia.android.myt.views.LockableViewPager;
import com.dalvevan.mobile.norririx.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class TabbedPagerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull public final TabLayout baseTabLayout;

    @NonNull public final LockableViewPager baseTabPager;

    public TabbedPagerBinding(
            @NonNull LinearLayout rootView,
            @NonNull TabLayout baseTabLayout,
            @NonNull LockableViewPager baseTabPager) {
        this.rootView = rootView;
        this.baseTabLayout = baseTabLayout;
        this.baseTabPager = baseTabPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned root is detached and its
        // root layout attributes are not resolved against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate is told not to attach so that it returns the layout root; addView does the
        // attaching when asked.
        View root = inflater.inflate(R.layout.tabbed_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabbedPagerBinding bind(@NonNull View rootView) {
        int id;
        // If baseTabLayout is missing, the block is left with id set to R.id.baseTabLayout and
        // baseTabPager is never searched.
        missingId: {
            id = R.id.baseTabLayout;
            TabLayout baseTabLayout = rootView.findViewById(id);
            if (baseTabLayout == null) {
                break missingId;
            }

            id = R.id.baseTabPager;
            LockableViewPager baseTabPager = rootView.findViewById(id);
            if (baseTabPager == null) {
                break missingId;
            }

            return new TabbedPagerBinding((LinearLayout) rootView,
                    baseTabLayout,
                    baseTabPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
