package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

public final class SummaryPairBinding implements ViewBinding {
    public final TextView title;

    public final TextView value;

    public SummaryPairBinding(TextView title, TextView value) {
        this.title = title;
        this.value = value;
    }

    /**
     * The title view doubles as the root returned by getRoot().
     */
    @Override
    public View getRoot() {
        return title;
    }
}
