/*
 * Keeps a scrolling screen's icon, title, subtitle, action button and RecyclerView under a
 * ScrollView root, all supplied by the caller.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;

public final class ScrollListBinding implements ViewBinding {
    public final ActionButton actionButton;
    public final ImageView icon;
    public final RecyclerView recyclerView;
    public final ScrollView root;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The Barrier, the third argument, is not stored. The two TextViews after the ImageView become
     * titleText and then subtitleText, by position.
     */
    public ScrollListBinding(ScrollView scrollView, ActionButton actionButton2, Barrier barrier, ImageView imageView, TextView textView, TextView textView2, RecyclerView recyclerView2) {
        this.root = scrollView;
        this.actionButton = actionButton2;
        this.icon = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.recyclerView = recyclerView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
