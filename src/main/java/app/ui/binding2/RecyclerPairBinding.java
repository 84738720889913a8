package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Both fields are RecyclerView, and the first constructor argument is the one getRoot returns.
 */
public final class RecyclerPairBinding implements ViewBinding {

    @NonNull
    public final RecyclerView rootView;

    @NonNull public final RecyclerView secondRecyclerView;

    public RecyclerPairBinding(
            @NonNull RecyclerView rootView, @NonNull RecyclerView secondRecyclerView) {
        this.rootView = rootView;
        this.secondRecyclerView = secondRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
