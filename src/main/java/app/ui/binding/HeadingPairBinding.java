package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public final class HeadingPairBinding implements i0.a0.a {
    public final TextView title;

    public final TextView subtitle;

    public HeadingPairBinding(TextView title, TextView subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * The title view is the root here, so b() returns it.
     */
    @Override
    public View b() {
        return title;
    }
}
