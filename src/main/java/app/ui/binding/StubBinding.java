package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class StubBinding implements i0.a0.a {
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
    public View b() {
        return root;
    }
}
