package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

public final class HeadingPairBinding implements ViewBinding {
    public final TextView title;

    public final TextView subtitle;

    public HeadingPairBinding(TextView title, TextView subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * The title view is the root here, so getRoot() returns it.
     */
    @Override
    public View getRoot() {
        return title;
    }
}
