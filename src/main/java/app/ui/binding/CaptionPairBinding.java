package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public final class CaptionPairBinding implements i0.a0.a {
    public final TextView title;

    public final TextView subtitle;

    public CaptionPairBinding(TextView title, TextView subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * The root is the title view itself, so b() returns title.
     */
    @Override
    public View b() {
        return title;
    }
}
