/*
 * Keeps two TextViews: the first is itself the layout root returned by getRoot, and the second is
 * exposed as subtitleText.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding2 implements ViewBinding {
    public final TextView subtitleText;
    public final TextView root;

    public TextPairBinding2(TextView textView, TextView textView2) {
        this.root = textView;
        this.subtitleText = textView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
