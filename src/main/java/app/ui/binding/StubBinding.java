package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class StubBinding implements ViewBinding {
    public final FrameLayout root;

    public final TextView title;

    /**
     * Once inflated, a ViewStub leaves the view tree; use the view inflate() returns instead of
     * this field.
     */
    public final ViewStub stub;

    public StubBinding(FrameLayout root, TextView title, ViewStub stub) {
        this.root = root;
        this.title = title;
        this.stub = stub;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
