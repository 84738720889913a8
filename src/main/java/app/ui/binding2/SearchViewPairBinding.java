/*
 * Holds two search views of the same custom type: rootView, returned by getRoot, and
 * secondSearchView. The constructor assigns both as passed, and no method here finds them by ID.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.views.MytSearchView;

public final class SearchViewPairBinding implements ViewBinding {

    @NonNull
    public final MytSearchView rootView;

    @NonNull public final MytSearchView secondSearchView;

    public SearchViewPairBinding(
            @NonNull MytSearchView rootView, @NonNull MytSearchView secondSearchView) {
        this.rootView = rootView;
        this.secondSearchView = secondSearchView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
