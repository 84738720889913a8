package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The root is itself a TextView. The first argument becomes titleText, which getRoot returns,
     * and the second becomes subtitleText.
     */
    public SimpleTextBinding(TextView textView, TextView textView2) {
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @Override
    public View getRoot() {
        return this.titleText;
    }
}
