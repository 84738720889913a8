package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import com.symetia.android.myt.views.circularprogress.MytProgressBar;

public final class ProgressRowBinding implements ViewBinding {
    public final View root;

    public final MytProgressBar progressBar;

    public final TextView label;

    /**
     * All three views are fixed at construction; getRoot() returns root rather than the progress bar.
     */
    public ProgressRowBinding(View root, MytProgressBar progressBar, TextView label) {
        this.root = root;
        this.progressBar = progressBar;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
