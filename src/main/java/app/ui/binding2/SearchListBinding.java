package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a NestedScrollView, and getRoot returns it. The RecyclerView inside is a separate
 * field.
 */
public final class SearchListBinding implements ViewBinding {

    @NonNull public final NestedScrollView rootView;

    @NonNull public final TextView titleText;

    @NonNull public final TextView subtitleText;

    @NonNull public final LinearLayout contentContainer;

    @NonNull public final SearchView searchView;

    @NonNull public final RecyclerView recyclerView;

    /**
     * titleText and subtitleText share a type, and statusView accepts any View, so arguments
     * passed in the wrong slots still compile.
     */
    public SearchListBinding(
            @NonNull NestedScrollView rootView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull LinearLayout contentContainer,
            @NonNull SearchView searchView,
            @NonNull ImageView searchViewIcon,
            @NonNull RecyclerView recyclerView,
            @NonNull View statusView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentContainer = contentContainer;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
