/*
 * Stores two RecyclerView references, a root returned by getRoot and libraryRecyclerView; the
 * constructor assigns both without checks, so the same list may fill both.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPairBinding implements ViewBinding {

    @NonNull
    public final RecyclerView rootView;

    @NonNull public final RecyclerView libraryRecyclerView;

    public RecyclerPairBinding(
            @NonNull RecyclerView rootView, @NonNull RecyclerView libraryRecyclerView) {
        this.rootView = rootView;
        this.libraryRecyclerView = libraryRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
