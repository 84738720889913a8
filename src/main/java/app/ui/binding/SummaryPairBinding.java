package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public final class SummaryPairBinding implements i0.a0.a {
    public final TextView title;

    public final TextView value;

    public SummaryPairBinding(TextView title, TextView value) {
        this.title = title;
        this.value = value;
    }

    /**
     * The title view doubles as the root returned by b().
     */
    @Override
    public View b() {
        return title;
    }
}
