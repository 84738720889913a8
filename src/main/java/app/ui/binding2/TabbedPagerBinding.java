package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.symetia.android.myt.views.LockableViewPager;

/**
 * Pairs a TabLayout with a LockableViewPager under a LinearLayout root. getRoot returns that root,
 * not either child.
 */
public final class TabbedPagerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull public final TabLayout tabLayout;

    @NonNull public final LockableViewPager viewPager;

    public TabbedPagerBinding(
            @NonNull LinearLayout rootView,
            @NonNull TabLayout tabLayout,
            @NonNull LockableViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
