/*
 * Holds a root and four child views of a gradient-bar row, each assigned once in the constructor.
 * There is no bind or inflate, so the caller passes every view.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import com.symetia.android.myt.views.GradientLoadingBar;

public final class GradientBarBinding implements ViewBinding {
    public final View root;

    public final ImageView icon;

    public final TextView title;

    public final TextView caption;

    public final GradientLoadingBar progressBar;

    /**
     * Parameter order differs from field order: title and progressBar come before icon and
     * caption. barrier is accepted but not stored.
     */
    public GradientBarBinding(View root, Barrier barrier, TextView title, GradientLoadingBar progressBar, ImageView icon, TextView caption) {
        this.root = root;
        this.title = title;
        this.progressBar = progressBar;
        this.icon = icon;
        this.caption = caption;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
