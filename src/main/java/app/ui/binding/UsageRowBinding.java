package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import com.symetia.android.myt.views.UsageBarView;

public final class UsageRowBinding implements ViewBinding {
    public final View root;

    public final TextView title;

    public final TextView subtitle;

    public final UsageBarView usageBar;

    public final TextView value;

    public final TextView limit;

    public final TextView footer;

    /**
     * Five TextViews arrive as title, subtitle, value, limit, footer, with usageBar between
     * subtitle and value; swapping any two TextViews compiles unnoticed.
     */
    public UsageRowBinding(View root, Barrier barrier, TextView title, TextView subtitle, UsageBarView usageBar, TextView value, TextView limit, TextView footer) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.usageBar = usageBar;
        this.value = value;
        this.limit = limit;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
