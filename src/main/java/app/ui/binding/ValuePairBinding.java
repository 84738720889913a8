package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public final class ValuePairBinding implements i0.a0.a {
    public final TextView title;

    public final TextView value;

    public ValuePairBinding(TextView title, TextView value) {
        this.title = title;
        this.value = value;
    }

    /**
     * b() returns title because that view is the root.
     */
    @Override
    public View b() {
        return title;
    }
}
