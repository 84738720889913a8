/*
 * Takes a LinearLayout root and three TextViews but stores only the third. Because the three share
 * a type, which view thirdTextView holds depends solely on argument position.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearLayoutLabelBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView thirdTextView;

    public LinearLayoutLabelBinding(LinearLayout root, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        this.root = root;
        this.thirdTextView = thirdTextView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
