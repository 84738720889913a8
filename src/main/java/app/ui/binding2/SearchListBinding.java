/*
 * Binds a search screen whose root is a NestedScrollView holding a search view, a result list and
 * a no-results block with a title and a message. bind looks up seven children by ID in order and
 * passes them to the constructor, which keeps five and drops the search icon and the status view.
 * The first missing view ends the lookups with a NullPointerException that names its resource.
 */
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
import com.dalvevan.mobile.norririx.R;

public final class SearchListBinding implements ViewBinding {

    @NonNull public final NestedScrollView rootView;

    @NonNull public final TextView emptyMessage;

    @NonNull public final TextView emptyTitle;

    @NonNull public final LinearLayout lytNoResults;

    @NonNull public final SearchView mytSearchView;

    @NonNull public final RecyclerView searchList;

    /**
     * emptyMessage and emptyTitle share a type, and statusView accepts any View, so arguments
     * passed in the wrong slots still compile.
     */
    public SearchListBinding(
            @NonNull NestedScrollView rootView,
            @NonNull TextView emptyMessage,
            @NonNull TextView emptyTitle,
            @NonNull LinearLayout lytNoResults,
            @NonNull SearchView mytSearchView,
            @NonNull ImageView searchViewIcon,
            @NonNull RecyclerView searchList,
            @NonNull View statusView) {
        // searchViewIcon and statusView are not assigned, so after construction they can be
        // reached only by searching the root again.
        this.rootView = rootView;
        this.emptyMessage = emptyMessage;
        this.emptyTitle = emptyTitle;
        this.lytNoResults = lytNoResults;
        this.mytSearchView = mytSearchView;
        this.searchList = searchList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchListBinding bind(@NonNull View rootView) {
        // id holds the ID being searched, so after a break it names the missing view; e.g. with no
        // searchList in the layout, statusView is never looked up and the error names
        // R.id.searchList.
        int id;
        missingId: {
            id = R.id.emptyMessage;
            TextView emptyMessage = rootView.findViewById(id);
            if (emptyMessage == null) {
                break missingId;
            }

            id = R.id.emptyTitle;
            TextView emptyTitle = rootView.findViewById(id);
            if (emptyTitle == null) {
                break missingId;
            }

            id = R.id.lytNoResults;
            LinearLayout lytNoResults = rootView.findViewById(id);
            if (lytNoResults == null) {
                break missingId;
            }

            id = R.id.mytSearchView;
            SearchView mytSearchView = rootView.findViewById(id);
            if (mytSearchView == null) {
                break missingId;
            }

            // The icon and statusView are still required here: bind fails if either is absent,
            // although the binding does not keep them.
            id = R.id.searchViewIcon;
            ImageView searchViewIcon = rootView.findViewById(id);
            if (searchViewIcon == null) {
                break missingId;
            }

            id = R.id.searchList;
            RecyclerView searchList = rootView.findViewById(id);
            if (searchList == null) {
                break missingId;
            }

            id = R.id.statusView;
            View statusView = rootView.findViewById(id);
            if (statusView == null) {
                break missingId;
            }

            // The cast requires the given view to be a NestedScrollView, the root of this layout.
            return new SearchListBinding((NestedScrollView) rootView,
                    emptyMessage,
                    emptyTitle,
                    lytNoResults,
                    mytSearchView,
                    searchViewIcon,
                    searchList,
                    statusView);
        }
        // getResourceName yields the resource name for the ID left in id by the failed step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
