/*
 * Inflates a usage layout whose root is a custom usage display view and wraps it; the same view
 * fills both rootView and secondUsageView.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.R;
import com.symetia.android.myt.views.UsageDisplayView;

import java.util.Objects;

public final class UsageDisplayBinding2 implements ViewBinding {

    @NonNull public final UsageDisplayView rootView;

    @NonNull public final UsageDisplayView secondUsageView;

    public UsageDisplayBinding2(
            @NonNull UsageDisplayView rootView, @NonNull UsageDisplayView secondUsageView) {
        this.rootView = rootView;
        this.secondUsageView = secondUsageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UsageDisplayBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the view is returned detached and the caller must add it
        // to a hierarchy.
        View root = inflater.inflate(R.layout.ir_roaming_usage_view, null, false);
        // requireNonNull throws a NullPointerException with the message rootView if inflate
        // returned null.
        Objects.requireNonNull(root, "rootView");
        UsageDisplayView usageDisplayView = (UsageDisplayView) root;
        return new UsageDisplayBinding2(usageDisplayView, usageDisplayView);
    }
}
